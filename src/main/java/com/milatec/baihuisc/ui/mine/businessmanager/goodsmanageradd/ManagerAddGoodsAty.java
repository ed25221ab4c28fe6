/*
 * Hosts a four-page editor for a shop's goods item. It adds a new item, or edits an existing one
 * when the launching intent carries a non-empty "id" extra. In edit mode onCreate first fetches
 * the item's detail and builds the tabs and pages only after it arrives; in add mode it builds
 * them at once. ViewPagerAdapter owns the four page fragments and keeps the activity's typed
 * fields pointing at the live instances. onViewClicked reads those fields to assemble a single
 * update request. The anonymous updateInterface builds each POST and reports back through the
 * nested listener interfaces.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.DetailModel;
import com.milatec.baihuisc.model.goods.GetDescModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ManagerAddGoodsAty extends BaseAty {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpageer)
    ViewPager viewpageer;
    /**
     * Page currently selected, to which onActivityResult forwards results. It is set by initView
     * and onTabSelected, and moved to the restored instance by instantiateItem.
     */
    private BaseFragment mFgt;
    /**
     * Typed handles to the four pages, created in ViewPagerAdapter's constructor and replaced in
     * instantiateItem by the instance the fragment manager actually attached.
     */
    private ManagerAddGoodBaseInfoFgt mBaseInfoFgt;
    private ManagerAddGoodImgTextDetailFgt mImgTextFgt;
    private ManagerAddDetailAttributeFgt mMFgt2;
    private NewGuiGeFgt mGuiGeFgt;
    private NewShangPinFgt mShangPinFgt;
    /**
     * Starts as an empty model; in edit mode onCreate replaces it with the server's detail result
     * before any page is built.
     */
    public DetailModel mDetailModel = new DetailModel();
    public GetDescModel mGetDescModel = new GetDescModel();
    private ViewPagerAdapter mAdapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_manager_add_goods;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both cases mean add mode.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            setTitle("添加商品");
            initView();
        } else {
            setTitle("编辑商品");
            // The progress indicator stays up until detailFinished runs, and initView is deferred
            // until mDetailModel holds the loaded item.
            showProgress();
            mUpdateInterface.detail(getIntent().getStringExtra("id"), DataSet.getInstance().getUser().getShop_id(), new updateInterface.OnRequestFinihsedListener1() {
                @Override
                public void detailFinished(DetailModel model) {
                    mDetailModel = model;
                    removeProgress();
                    initView();
                }
            });
        }


    }

    private void initView() {
        // These four tabs make getTabCount() return 4, which becomes the adapter's page count;
        // setupWithViewPager below then rebuilds the tabs from the adapter's getPageTitle.
        tablayout.addTab(tablayout.newTab().setText("基本信息"));
        tablayout.addTab(tablayout.newTab().setText("图文详情"));
        tablayout.addTab(tablayout.newTab().setText("规格属性"));
        tablayout.addTab(tablayout.newTab().setText("商品参数"));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tablayout.getTabCount());
        viewpageer.setAdapter(mAdapter);
        // With four pages, a limit of 4 covers every other page, so no fragment loses its views
        // off screen and onViewClicked can read all of them from any tab.
        viewpageer.setOffscreenPageLimit(4);
        tablayout.setupWithViewPager(viewpageer);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the scroll animation.
                viewpageer.setCurrentItem(tab.getPosition(), false);
                // getItem returns the stored instance from mFgts rather than creating one, so mFgt
                // refers to the page object the adapter holds.
                mFgt = (BaseFragment) mAdapter.getItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Page 0 starts selected, and no tab event fires for it, so mFgt is set here directly.
        mFgt = (BaseFragment) mAdapter.getItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the selected page; mFgt only has a value once initView has
        // run.
        mFgt.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects every page's input into one update call, sending the text fields exactly as typed
     * and type_id as an empty string. In add mode the id argument is whatever getStringExtra
     * returns, null when the extra is missing. AppManager.instance is pointed at this activity
     * before the request starts.
     */
    public void onViewClicked() {

        Log.e("222",mGuiGeFgt.getAttrJson());
        AppManager.instance = this;

        showProgress();
        mUpdateInterface.update(DataSet.getInstance().getUser().getShop_id(),
                getIntent().getStringExtra("id"),
                mBaseInfoFgt.goodsNameEdt.getText().toString(),
                mBaseInfoFgt.goodsSnEdt.getText().toString(),
                mBaseInfoFgt.goods_cate_id,
                mBaseInfoFgt.shop_goods_cate_id,
                mBaseInfoFgt.brand_id,
                mBaseInfoFgt.goodsPriceEdt.getText().toString(),
                mBaseInfoFgt.goodsSaveEdt.getText().toString(),
                mBaseInfoFgt.goodsKeywordEdt.getText().toString(),
                mBaseInfoFgt.goodsSortEdt.getText().toString(),
                mBaseInfoFgt.mCoverId,
                mBaseInfoFgt.getmPicIdListStr(),
                mBaseInfoFgt.tuijianEdt.getText().toString(),
                mImgTextFgt.getPicStr(),
                "",
                mGuiGeFgt.getAttrJson(),
                mShangPinFgt.getParam_name_list(),
                mShangPinFgt.getParam_value_list(),
                mShangPinFgt.getParam_sort_list(),
                new updateInterface.OnRequestFinishedLisenter() {
                    @Override
                    public void updateFinished(String message) {
                        // new Handler() binds to the calling thread's Looper. The returned message
                        // is not used here; the activity simply closes 1500 ms after the update
                        // completes.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });


    }

    /**
     * Request contract: each call takes plain string parameters plus a listener that receives the
     * parsed result when the request finishes.
     */
    interface updateInterface {
        void update(String shop_id, String id, String goods_name, String goods_sn, String goods_cate_id,
                    String shop_goods_cate_id, String brand_id, String price, String stock, String keywords,
                    String sort_by_shop, String cover, String pictures, String recommend_reason, String goods_desc_ids,
                    String type_id, String attr_json, String[] param_name_list, String[] param_value_list,
                    String[] param_sort_list, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            void updateFinished(String message);
        }

        void detail(String id, String shop_id, OnRequestFinihsedListener1 listener1);

        interface OnRequestFinihsedListener1 {
            void detailFinished(DetailModel model);
        }

        void getDesc(String shop_id, String id, OnRequestFinihsedListener2 listener2);

        interface OnRequestFinihsedListener2 {
            void getDescFinished(GetDescModel model);
        }

    }

    /**
     * Each method copies its listener into a final local so the anonymous ApiListener can capture
     * it, fills HttpParams and posts to its endpoint through a new ApiTool.
     */
    private updateInterface mUpdateInterface = new updateInterface() {

        @Override
        public void update(String shop_id, String id, String goods_name, String goods_sn, String goods_cate_id,
                           String shop_goods_cate_id, String brand_id, String price, String stock, String keywords,
                           String sort_by_shop, String cover, String pictures, String recommend_reason, String goods_desc_ids,
                           String type_id, String attr_json, String[] param_name_list, String[] param_value_list,
                           String[] param_sort_list, OnRequestFinishedLisenter lisenter) {

            final OnRequestFinishedLisenter lisenter1 = lisenter;
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("id", id);
            params.put("goods_name", goods_name);
            params.put("goods_sn", goods_sn);
            params.put("goods_cate_id", goods_cate_id);
            params.put("shop_goods_cate_id", shop_goods_cate_id);
            params.put("brand_id", brand_id);
            params.put("price", price);
            params.put("stock", stock);
            params.put("keywords", keywords);
            params.put("sort_by_shop", sort_by_shop);
            params.put("cover", cover);
            params.put("pictures", pictures);
            params.put("recommend_reason", recommend_reason);
            params.put("goods_desc_ids", goods_desc_ids);
            params.put("type_id", type_id);
            params.put("attr_json", attr_json);
            // Arrays are flattened into indexed keys, so names {"color","size"} become
            // param_name_list[0]=color and param_name_list[1]=size. The three loops run
            // separately, so the arrays' lengths need not match.
            for (int i=0;i<param_name_list.length;i++) {
                params.put("param_name_list["+i+"]", param_name_list[i]);
            }
            for (int i=0;i<param_value_list.length;i++) {
                params.put("param_value_list["+i+"]", param_value_list[i]);
            }
            for (int i=0;i<param_sort_list.length;i++) {
                params.put("param_sort_list["+i+"]", param_sort_list[i]);
            }
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.mall.example/Goods/update", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // On success only the response message is forwarded; removeProgress is called
                    // only from onError.
                    lisenter1.updateFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String e, Call call, Response response) {
                    super.onError(e, call, response);
                    removeProgress();
                }
            });


        }

        @Override
        public void detail(String id, String shop_id, OnRequestFinihsedListener1 listener1) {
            final OnRequestFinihsedListener1 listener2 = listener1;
            HttpParams params = new HttpParams();
            params.put("id", id);
            params.put("shop_id", shop_id);


            ApiTool<MilaTecResponse<DetailModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.mall.example/Goods/detail", params, new ApiListener<MilaTecResponse<DetailModel>>() {
                @Override
                public void onComplete(MilaTecResponse<DetailModel> detailModelMilaTecResponse, Call call, Response response) {
                    // Only the data payload is passed on; onCreate's listener stores it in
                    // mDetailModel and then builds the pages.
                    listener2.detailFinished(detailModelMilaTecResponse.getData());
                }
            });


        }

        @Override
        public void getDesc(String shop_id, String id, OnRequestFinihsedListener2 listener2) {
            final OnRequestFinihsedListener2 listener3 = listener2;
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("id", id);
            ApiTool<MilaTecResponse<GetDescModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.mall.example/Goods/getDesc", params, new ApiListener<MilaTecResponse<GetDescModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetDescModel> getDescModelMilaTecResponse, Call call, Response response) {
                    // Same pattern as detail, handing the GetDescModel payload to the listener.
                    listener3.getDescFinished(getDescModelMilaTecResponse.getData());
                }
            });


        }
    };

    /**
     * Serves a fixed list of four pages. Their order must match the tab titles and the position
     * checks in both the constructor and instantiateItem.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private String[] tabs = new String[]{"基本信息", "图文详情", "规格属性", "商品参数"};
        private int num;
        public List<BaseFragment> mFgts = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, int num) {
            super(fm);
            this.num = num;
            // On a newly created activity all four fields are null, so each page is created once
            // and appended in order, and index i of mFgts is page position i.
            for (int i = 0; i < tabs.length; i++) {
                if (i == 0) {
                    if (mBaseInfoFgt == null) {
                        mBaseInfoFgt = new ManagerAddGoodBaseInfoFgt();
                        mFgts.add(mBaseInfoFgt);
                    }
                } else if (i == 1) {
                    if (mImgTextFgt == null) {
                        mImgTextFgt = new ManagerAddGoodImgTextDetailFgt();
                        mFgts.add(mImgTextFgt);
                    }
                }
                 else if (i == 2) {
                    if (mGuiGeFgt == null) {
                        mGuiGeFgt = new NewGuiGeFgt();
                        mFgts.add(mGuiGeFgt);
                    }
                }else if (i == 3) {
                    if (mShangPinFgt == null) {
                        mShangPinFgt = new NewShangPinFgt();
                        mFgts.add(mShangPinFgt);
                    }
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet, and it returns the stored instance.
            return mFgts.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager hands back the restored fragment; keep the fields on it.
            BaseFragment f = (BaseFragment) super.instantiateItem(container, position);
            // If the selected page pointed at the constructor's instance for this slot, it moves
            // to the restored one as well, so results reach the attached fragment.
            if (mFgt == mFgts.get(position)) {
                mFgt = f;
            }
            // The list and typed fields are updated together; the casts below depend on each
            // position always holding the same page type.
            mFgts.set(position, f);
            if (position == 0) {
                mBaseInfoFgt = (ManagerAddGoodBaseInfoFgt) f;
            } else if (position == 1) {
                mImgTextFgt = (ManagerAddGoodImgTextDetailFgt) f;
            } else if (position == 2) {
                mGuiGeFgt = (NewGuiGeFgt) f;
            } else if (position == 3) {
                mShangPinFgt = (NewShangPinFgt) f;
            }
            return f;
        }

        @Override
        public int getCount() {
            // num comes from the tab count at construction time, which is 4.
            return num;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses these titles to label the rebuilt tabs.
            return tabs[position];
        }
    }
}

/*
 * Shows the shop's discount-activity goods in a list that supports pull-to-refresh and load-more,
 * and lets the user remove a good or open it for editing. onResume and onRefresh reset the page to
 * 1, and onLoadMore advances it; all of them go through refreshInterface. refreshInterface posts
 * the request through mGetActivityGoodsInterface, then on reply either replaces or extends mList
 * and hands it to SwipeAdapter. A confirmed removal posts removeFromActivity and then reloads from
 * page 1. The add menu item opens EdtFullSubstractRulerAty.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.activity.GetActivityGoodsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.EdtFullSubstractRulerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.Zhekou2Aty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ZhekouAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {



    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;

    private SwipeAdapter mSwipeAdapter;
    /**
     * Holds the 1-based page for the next request. onRefresh sets it to 1 and onLoadMore
     * increments it before requesting, so a load-more after page 2 sends "p" as 3.
     */
    private int page = 1;
    /**
     * Accumulates every page loaded since the last page-1 reply. After the first setData the
     * adapter holds this same list object, so clearing or adding to it changes what the adapter
     * sees.
     */
    List<GetActivityGoodsModel.ListBean> mList = new ArrayList<>();

    /**
     * Both methods post form parameters and hand the parsed reply to the caller's listener, and
     * only from onComplete.
     */
    private getActivityGoodsInterface mGetActivityGoodsInterface = new getActivityGoodsInterface() {
        @Override
        public void getActivityGoods(String shop_id,
                                     String activity_type,
                                     String full2cut_rule_id,
                                     String spe_id,
                                     String shop_stn_id,
                                     String page,
                                     OnRequestFinishedListener listener) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shop_id);//商户ID
            httpParams.put("activity_type", activity_type);//活动类型
            httpParams.put("full2cut_rule_id", full2cut_rule_id);//满减ID（满减规则相关）
            httpParams.put("spe_id", spe_id);//分类ID
            httpParams.put("shop_stn_id", shop_stn_id);//店内分类ID
            // The page goes out under the key "p", as the decimal string that refreshInterface
            // builds.
            httpParams.put("p", page);

            ApiTool<MilaTecResponse<GetActivityGoodsModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/Activity/getActivityGoods", httpParams, new ApiListener<MilaTecResponse<GetActivityGoodsModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetActivityGoodsModel> getActivityGoodsModelMilaTecResponse, Call call, Response response) {
                    // Only the data part of the reply reaches the listener; the wrapper, Call and
                    // Response are not passed on.
                    listener.getActivityGoodsFinished(getActivityGoodsModelMilaTecResponse.getData());
                }
            });
        }

        @Override
        public void removeFromActivity(String shop_id, String activity_type, String goods_id, String full2cut_rule_id, String spe_id, String shop_stn_id, OnRequestFinishedListener2 listener2) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shop_id);//商户ID
            httpParams.put("activity_type", activity_type);//活动类型
            httpParams.put("goods_id", goods_id);//商品ID
            httpParams.put("full2cut_rule_id", full2cut_rule_id);//满减ID（满减规则相关）
            httpParams.put("spe_id", spe_id);//分类ID
            httpParams.put("shop_stn_id", shop_stn_id);//店内分类ID

            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/Activity/removeFromActivity", httpParams, new ApiListener<MilaTecResponse<String>>() {

                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Only the reply's message text is passed on; the caller in the adapter
                    // ignores it and refreshes regardless of its content.
                    listener2.removeFromActivityFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("折扣活动");
        // swipe is dereferenced here, so it must already be bound when super.onCreate returns. No
        // load starts here; the first one comes from onResume.
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_zhekou;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace mList instead of being appended to it.
        page = 1;
        refreshInterface();

    }

    @Override
    public void onLoadMore() {
        page += 1;
        refreshInterface();
    }

    /**
     * Inflates listitem_hot_activity for each good. Each row's remove button leads to the removal
     * request, and its edit button leads to Zhekou2Aty.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder>{
        private List<GetActivityGoodsModel.ListBean> mModel = new ArrayList<>();

        public void setData(List<GetActivityGoodsModel.ListBean> model){
            // Keeps the caller's list itself rather than a copy. refreshInterface always passes
            // mList, so the activity and the adapter share one list.
            mModel = model;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ZhekouAty.this).inflate(R.layout.listitem_hot_activity, parent,  false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            ImageLoader.loadUrl2Image(ZhekouAty.this, mModel.get(position).getCover_path(), holder.bigImg, R.drawable.a_1);
            holder.nameTv.setText(mModel.get(position).getGoods_name());
            // Both prices are the raw strings from the item's activity part, each with a yuan sign
            // in front.
            holder.jifenTv.setText("￥"+mModel.get(position).getActivity().getPrice());
            holder.oldJifenTv.setText("￥" + mModel.get(position).getActivity().getOriginal_price());
            // Adds strike-through to the existing paint flags.
            holder.oldJifenTv.setPaintFlags(holder.oldJifenTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // These visibilities are set on every bind because holders are recycled. On this
            // screen the delete icon is always hidden, and the action row and divider are always
            // shown.
            holder.deleteImg.setVisibility(View.GONE);
            holder.under_ll.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.VISIBLE);

            holder.del_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent only from the positive button; the negative button gets
                    // no listener.
                    showDialog(null, "确认要移除该商品吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Activity type "1" is fixed here, and the rule ID, category ID and
                            // in-shop category ID are all sent empty. Once the reply arrives the
                            // list reloads from page 1.
                            mGetActivityGoodsInterface.removeFromActivity(DataSet.getInstance().getUser().getShop_id(),
                                    "1",
                                    mModel.get(position).getGoods_id(),
                                    "",
                                    "",
                                    "",
                                    new getActivityGoodsInterface.OnRequestFinishedListener2() {
                                        @Override
                                        public void removeFromActivityFinished(String message) {
                                            onRefresh();
                                        }
                                    });
                        }
                    }, null);

                }
            });

            holder.edt_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Zhekou2Aty receives seven parallel string lists, each holding this one
                    // item's value at index 0, under the keys set below.
                    ArrayList<String> zhekouCoverPathList = new ArrayList<String>();
                    ArrayList<String> zhekouGoodsNameList = new ArrayList<String>();
                    ArrayList<String> zhekouItgPriceList = new ArrayList<String>();
                    ArrayList<String> zhekouGoodsIdList = new ArrayList<String>();
                    ArrayList<String> zhekouyuanjia = new ArrayList<String>();
                    ArrayList<String> discount = new ArrayList<String>();
                    ArrayList<String> limit_quantity = new ArrayList<String>();
                    zhekouCoverPathList.add(mModel.get(position).getCover_path());
                    zhekouGoodsNameList.add(mModel.get(position).getGoods_name());
                    zhekouItgPriceList.add(mModel.get(position).getActivity().getPrice());
                    zhekouGoodsIdList.add(mModel.get(position).getGoods_id());
                    zhekouyuanjia.add(mModel.get(position).getActivity().getOriginal_price());
                    discount.add(mModel.get(position).getActivity().getDiscount());
                    limit_quantity.add(mModel.get(position).getActivity().getLimit_quantity());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("zhekouCoverPathList", zhekouCoverPathList);
                    bundle.putStringArrayList("zhekouGoodsNameList", zhekouGoodsNameList);
                    bundle.putStringArrayList("zhekouItgPriceList", zhekouItgPriceList);
                    bundle.putStringArrayList("zhekouGoodsIdList", zhekouGoodsIdList);
                    bundle.putStringArrayList("zhekouyuanjia", zhekouyuanjia);
                    bundle.putStringArrayList("discount", discount);
                    bundle.putStringArrayList("limit_quantity", limit_quantity);
                    startActivity(Zhekou2Aty.class,bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(mModel);
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.sel_img)
            ImageView selImg;
            @BindView(R.id.big_img)
            ImageView bigImg;
            @BindView(R.id.name_tv)
            TextView  nameTv;
            @BindView(R.id.jifen_tv)
            TextView  jifenTv;
            @BindView(R.id.old_jifen_tv)
            TextView  oldJifenTv;
            @BindView(R.id.delete_img)
            ImageView deleteImg;
            @BindView(R.id.zhe_img)
            ImageView zheImg;
            @BindView(R.id.zhe_img2)
            ImageView zheImg2;
            @BindView(R.id.under_ll)
            LinearLayout under_ll;
            @BindView(R.id.del_btn)
            TextView del_btn;
            @BindView(R.id.edt_btn)
            FButton edt_btn;
            @BindView(R.id.line_view)
            View line_view;
            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields below from the row view. Every field is required, so
                // a missing ID fails at construction.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_add item before the base class builds the rest of the menu.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            //点击加号
            case R.id.menu_add:
                Bundle bundle = new Bundle();
                // The editor is opened with a status of "1".
                bundle.putString("status", "1");
                startActivity(EdtFullSubstractRulerAty.class, bundle);
                break;
        }
        // Every item, menu_add included, is still passed on to the base class after any handling
        // here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, including when it
        // returns from the edit and add screens it opens.
        onRefresh();
    }

    /*
    * 请求当前页的活动商品
    * */
    public void refreshInterface(){
        // Shows progress before the request is sent; the reply handler below stops only the list's
        // refresh and load-more indicators.
        showProgress();
        // Captures the page this request is for, so the reply decides between replacing and
        // appending by its own page even if page changes before it arrives. For example, a page-1
        // reply clears mList and refills it, while a page-3 reply only appends.
        final int requestPage = page;
        mGetActivityGoodsInterface.getActivityGoods
                (DataSet.getInstance().getUser().getShop_id(),
                        getIntent().getStringExtra("status"),
                        "",
                        "",
                        "",
                        String.valueOf(page),
                        new getActivityGoodsInterface.OnRequestFinishedListener() {
                            @Override
                            public void getActivityGoodsFinished(GetActivityGoodsModel model) {
                                if (requestPage == 1) {
                                    mList.clear();
                                    mList.addAll(model.getList());
                                }else{
                                    mList.addAll(model.getList());
                                }
                                // Both indicators are stopped, whichever gesture started the
                                // request.
                                swipe.stopRefreshing();
                                swipe.stopLoadMore();
                                // The same mList object is passed every time, so this call mostly
                                // serves to trigger notifyDataSetChanged.
                                mSwipeAdapter.setData(mList);
                            }
                        });
    }

    /**
     * The request contract, with one callback type per call. The only implementation in this class
     * is the anonymous mGetActivityGoodsInterface above.
     */
    interface getActivityGoodsInterface{
        /*
        * 接口请求返回值处理函数
        * */
        interface OnRequestFinishedListener{
            void getActivityGoodsFinished(GetActivityGoodsModel model);
        }

        interface OnRequestFinishedListener2{
            void removeFromActivityFinished(String message);
        }
        //请求接口
        void getActivityGoods(String shop_id,
                              String activity_type,
                              String full2cut_rule_id,
                              String spe_id,
                              String shop_stn_id,
                              String page,
                              OnRequestFinishedListener listener);
        /**
         * Takes the same IDs as getActivityGoods, except that goods_id takes the place of page;
         * its callback receives the server's message text.
         */
        void removeFromActivity(String shop_id,
                                String activity_type,
                                String goods_id,
                                String full2cut_rule_id,
                                String spe_id,
                                String shop_stn_id,
                                OnRequestFinishedListener2 listener2);
    }

}

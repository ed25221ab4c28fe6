/*
 * Lists the home page sections of the signed-in user's shop and lets the user toggle, delete, edit
 * or fill each one. onResume asks the ShopHomepageSection index endpoint for the shop's sections
 * and gives the returned model to SwipeAdapter, which redraws the whole list. Toggle and delete
 * call their endpoints and, when the reply arrives, call onResume again, so the list is reloaded
 * from the server instead of being patched locally. Edit, add goods and the menu's add item open
 * other screens, and returning from them also passes through onResume, which refreshes the list.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.homepagerecommendation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.shophomepagesection.IndexModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.addbankuai.AddBankuaiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.AddGoodsItemListAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主页推荐
 */

public class HomepageRecommendation extends BaseAty {
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView emptyTv;
    private SwipeAdapter mSwipeAdapter;

    /**
     * swipe and emptyTv must already be bound when super.onCreate returns, because they are used
     * right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("主页推荐");
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        AutoUtils.auto(emptyTv);
        swipe.setEmptyView(emptyTv);
    }

    /**
     * Fetching on every resume, instead of once in onCreate, covers the first display, the return
     * from the add and edit screens, and the direct calls made after a toggle or a delete.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSectionInterface.index(DataSet.getInstance().getUser().getShop_id(), new ShopHomepageSectionInterface.OnRequestFinishedLisenter() {
            @Override
            public void indexFinished(IndexModel model) {
                mSwipeAdapter.setData(model);
            }
        });
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens AddBankuaiAty with no bundle and so no id. The row edit button opens the same screen
     * but passes the section id.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            startActivity(AddBankuaiAty.class,null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_homepage_recommendation;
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

    /**
     * Adapter over the rows of one IndexModel. Every bind and every click reads mModel.getList()
     * at the moment it runs, so replacing the model through setData changes what the existing
     * listeners act on.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        /**
         * Starts as an empty model so that getItemCount can be asked for a count before the first
         * response arrives.
         */
        private IndexModel mModel = new IndexModel();

        /**
         * Replaces the whole model and redraws every row; nothing is diffed, so each reload
         * rebinds all rows.
         */
        public void setData(IndexModel model) {
            this.mModel = model;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(HomepageRecommendation.this).inflate(R.layout.listitem_add_mudule, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Sets new click listeners on every bind, because a recycled holder still carries the
         * listeners from the position it showed before. Each listener captures the position, not
         * the item, so a click reads whichever row sits at that index in mModel at that time.
         */
        @Override
        public void onBindViewHolder( ViewHolder holder, final int position) {
            ImageLoader.loadUrl2Image(HomepageRecommendation.this, mModel.getList().get(position).getCover_path(), holder.img1, R.drawable.a_2);
            holder.bankuaiNameTv.setText(mModel.getList().get(position).getName());
            holder.sortTv.setText(mModel.getList().get(position).getSort_by_shop());
            // Status "0" shows the 隐藏 label with the unselected flag icon. Any other value,
            // including null, shows 已启用 with the selected flag icon and a different text color.
            if (TextUtils.equals("0", mModel.getList().get(position).getStatus_by_shop())) {
                holder.statusTv.setText("隐藏");
                holder.statusTv.setTextColor(Color.parseColor("#323232"));
                holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_unselect, 0, 0, 0);
            } else {
                holder.statusTv.setText("已启用");
                holder.statusTv.setTextColor(Color.parseColor("#fa4b9b"));
                holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_select, 0, 0, 0);
            }
            holder.statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    showProgress();
                    // Sends the opposite status for the status_by_shop field: a row at "0" sends
                    // "1", and any other row sends "0". Nothing changes locally; the row changes
                    // only when the reload through onResume rebinds it with the server's data.
                    mSectionInterface.forbidResume(DataSet.getInstance().getUser().getShop_id(), mModel.getList().get(position).getId(), "status_by_shop", (TextUtils.equals("0", mModel.getList().get(position).getStatus_by_shop())) ? "1" : "0", new ShopHomepageSectionInterface.OnRequestFinishedLisenter2() {
                        @Override
                        public void forbidResumeFinished(String message) {
                            HomepageRecommendation.this.onResume();
                        }
                    });
                }
            });
            holder.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    // Deletion waits for the dialog's confirm button. The cancel button is given
                    // no listener, so cancelling sends no request.
                    showDialog(null, "您确认要删除该模块吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which) {
                            mSectionInterface.delete(DataSet.getInstance().getUser().getShop_id(), mModel.getList().get(position).getId(), new ShopHomepageSectionInterface.OnRequestFinishedLisenter3() {
                                @Override
                                public void deleteFinished(String message) {
                                    HomepageRecommendation.this.onResume();
                                }
                            });
                        }
                    }, null);
                }
            });

            holder.addGoodsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    Bundle bundle = new Bundle();
                    // Unlike the edit button, which passes the section id, this passes the row's
                    // shop_stn_id together with a fixed status of "6".
                    bundle.putString("status", "6");
                    bundle.putString("shop_stn_id", mModel.getList().get(position).getShop_stn_id());
                    startActivity(AddGoodsItemListAty.class, bundle);
                }
            });

            holder.edtTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",mModel.getList().get(position).getId());
                    startActivity(AddBankuaiAty.class,bundle);
                }
            });

        }

        /**
         * The count comes from the list inside the current model, so it follows whatever setData
         * last stored.
         */
        @Override
        public int getItemCount() {
            return ListUtils.getSize(mModel.getList());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img1)
            ImageView img1;
            @BindView(R.id.bankuai_name_tv)
            TextView bankuaiNameTv;
            @BindView(R.id.sort_tv)
            TextView sortTv;
            @BindView(R.id.status_tv)
            TextView statusTv;
            @BindView(R.id.add_goods_tv)
            TextView addGoodsTv;
            @BindView(R.id.edt_tv)
            TextView edtTv;
            @BindView(R.id.del_tv)
            TextView delTv;
            @BindView(R.id.ll)
            LinearLayout ll;

            /**
             * Binding has to happen here in the constructor, before any onBindViewHolder call uses
             * the fields.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Request contract for the three section operations. Each takes the shop id and reports
     * through its own single-method listener when the server replies.
     */
    interface ShopHomepageSectionInterface {
        void index(String shop_id, OnRequestFinishedLisenter lisenter);

        void forbidResume(String shop_id, String id, String field, String value, OnRequestFinishedLisenter2 lisente2);

        void delete(String shop_id, String id, OnRequestFinishedLisenter3 lisenter3);

        interface OnRequestFinishedLisenter {
            void indexFinished(IndexModel model);
        }

        interface OnRequestFinishedLisenter2 {
            void forbidResumeFinished(String message);
        }

        interface OnRequestFinishedLisenter3 {
            void deleteFinished(String message);
        }
    }

    /**
     * Each method builds a POST form from its arguments. index forwards the response's data, while
     * forbidResume and delete forward its message. Only onComplete is handled, so a listener runs
     * only for completed requests.
     */
    private ShopHomepageSectionInterface mSectionInterface = new ShopHomepageSectionInterface() {
        @Override
        public void index(String shop_id, OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            ApiTool<MilaTecResponse<IndexModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopHomepageSection/index", params, new ApiListener<MilaTecResponse<IndexModel>>() {
                @Override
                public void onComplete(MilaTecResponse<IndexModel> indexModelMilaTecResponse, Call call, Response response) {
                    lisenter.indexFinished(indexModelMilaTecResponse.getData());
                }
            });
        }

        @Override
        public void forbidResume(String shop_id, String id, String field, String value, final OnRequestFinishedLisenter2 lisente2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("id", id);
            params.put("field", field);
            params.put("value", value);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopHomepageSection/forbidResume", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisente2.forbidResumeFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void delete(String shop_id, String id, final OnRequestFinishedLisenter3 lisenter3) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("id", id);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopHomepageSection/delete", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter3.deleteFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };
}

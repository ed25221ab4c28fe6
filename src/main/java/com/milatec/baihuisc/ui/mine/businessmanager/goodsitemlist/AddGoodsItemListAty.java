/*
 * Lists the shop's goods that take part in one activity, loads them page by page through pull to
 * refresh and load more, and lets each goods be removed from that activity after a confirmation.
 * The intent's status sets the title and the activity type that is sent; the rule, special or
 * section id in the intent selects which activity of that type. The add menu opens the edit screen
 * for the same activity, and the list reloads on every resume. Requests go through a small inline
 * interface whose calls post to the server and hand back the data or the message.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist;

import android.content.DialogInterface;
import android.graphics.Paint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.activity.GetActivityGoodsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.EdtFullSubstractRulerAty;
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

public class AddGoodsItemListAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    /**
     * Page to request next: onRefresh sets it to 1 and onLoadMore raises it by one before each
     * request.
     */
    private int p = 1;
    /**
     * Holds the loaded pages in order; the adapter is given this same list object, not a copy.
     */
    List<GetActivityGoodsModel.ListBean> mList = new ArrayList<>();
    private SwipeAdapter mSwipeAdapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_add_goods_item_list;
    }

    @Override
    protected void initialized() {
        onRefresh();

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; this activity makes its requests itself.
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加货品");
        // Statuses 3 to 6 get their own title; any other status, or none, keeps the default title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            switch (getIntent().getStringExtra("status")) {
                case "3":
                    setTitle("包邮活动");
                    break;
                case "4":
                    setTitle("店铺热销");
                    break;
                case "5":
                    setTitle("专题活动");
                    break;
                case "6":
                    setTitle("板块商品");
                    break;
            }

        }
        // This activity is both the refresh and the load-more listener, so both gestures end in
        // refreshInterface.
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // Each status opens the edit screen with the same status plus the id of its kind: the
            // rule id for 2, the special id for 5 and the section id for 6, with no id for 3 and
            // 4; any other status does nothing.
            switch (getIntent().getStringExtra("status")) {
                case "2": {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "2");
                    bundle.putString("full2cut_rule_id", getIntent().getStringExtra("full2cut_rule_id"));
                    startActivity(EdtFullSubstractRulerAty.class, bundle);
                }
                    break;
                case "3": {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "3");
                    startActivity(EdtFullSubstractRulerAty.class, bundle);
                }
                    break;
                case "4": {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "4");
                    startActivity(EdtFullSubstractRulerAty.class, bundle);
                }
                    break;
                case "5": {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "5");
                    bundle.putString("spe_id", getIntent().getStringExtra("spe_id"));
                    startActivity(EdtFullSubstractRulerAty.class, bundle);
                }
                    break;
                case "6": {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "6");
                    bundle.putString("shop_stn_id", getIntent().getStringExtra("shop_stn_id"));
                    startActivity(EdtFullSubstractRulerAty.class, bundle);
                }
                    break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, so only the first page is shown
        // again after returning from the add screen.
        onRefresh();
    }

    public void refreshInterface() {
        showProgress();
        // The page is copied into a final local so the callback knows which page it answers, even
        // if p changes before the answer arrives.
        final int page = p;

        mGetActivityGoodsInterface.getActivityGoods(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("status")
                , getIntent().getStringExtra("full2cut_rule_id"), getIntent().getStringExtra("spe_id"), getIntent().getStringExtra("shop_stn_id"),
                String.valueOf(page), new getActivityGoodsInterface.OnRequestFinishedListener() {
                    @Override
                    public void getActivityGoodsFinished(GetActivityGoodsModel model) {
                        // Page 1 replaces the list and any other page is appended, so the shown
                        // order follows the order in which the answers arrive.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(model.getList());
                        } else {
                            mList.addAll(model.getList());
                        }
                        // Both indicators are stopped whatever gesture started the request.
                        swipe.stopRefreshing();
                        swipe.stopLoadMore();
                        mSwipeAdapter.setData(mList);
                    }
                });
    }

    @Override
    public void onRefresh() {
        p = 1;
        refreshInterface();
    }

    @Override
    public void onLoadMore() {
        p++;
        refreshInterface();
    }

    /**
     * Every call sends the status as activity_type and all three optional ids from the intent,
     * whichever one the status needs.
     */
    interface getActivityGoodsInterface {
        void getActivityGoods(String shop_id, String activity_type, String full2cut_rule_id, String spe_id, String shop_stn_id, String p, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void getActivityGoodsFinished(GetActivityGoodsModel model);
        }

        void removeFromActivity(String shop_id, String activity_type, String goods_id, String full2cut_rule_id, String spe_id, String shop_stn_id, OnRequestFinishedListener2 listener);

        interface OnRequestFinishedListener2 {
            void removeFromActivityFinished(String message);
        }

    }

    /**
     * Posts both requests and passes on only the data of the list answer or the message of the
     * removal answer.
     */
    private getActivityGoodsInterface mGetActivityGoodsInterface = new getActivityGoodsInterface() {
        @Override
        public void getActivityGoods(String shop_id, String activity_type, String full2cut_rule_id, String spe_id, String shop_stn_id, String p, OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("activity_type", activity_type);
            params.put("full2cut_rule_id", full2cut_rule_id);
            params.put("spe_id", spe_id);
            params.put("shop_stn_id", shop_stn_id);
            params.put("p", p);
            ApiTool<MilaTecResponse<GetActivityGoodsModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Activity/getActivityGoods", params, new ApiListener<MilaTecResponse<GetActivityGoodsModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetActivityGoodsModel> result, Call call, Response response) {
                    listener.getActivityGoodsFinished(result.getData());
                }
            });
        }

        @Override
        public void removeFromActivity(String shop_id, String activity_type, String goods_id, String full2cut_rule_id, String spe_id, String shop_stn_id, OnRequestFinishedListener2 listener2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("activity_type", activity_type);
            params.put("goods_id", goods_id);
            params.put("full2cut_rule_id", full2cut_rule_id);
            params.put("spe_id", spe_id);
            params.put("shop_stn_id", shop_stn_id);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Activity/removeFromActivity", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> result, Call call, Response response) {
                    listener2.removeFromActivityFinished(result.getMessage());
                }
            });
        }
    };

    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        private List<GetActivityGoodsModel.ListBean> mModel = new ArrayList<>();

        /**
         * Keeps the given list itself, so the list that holds the loaded pages is what gets drawn
         * after each notify.
         */
        public void setData(List<GetActivityGoodsModel.ListBean> model) {
            mModel = model;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddGoodsItemListAty.this).inflate(R.layout.listitem_hot_activity, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageLoader.loadUrl2Image(AddGoodsItemListAty.this, mModel.get(position).getCover_path(), holder.bigImg,R.drawable.a_1);
            holder.nameTv.setText(mModel.get(position).getGoods_name());
            // A discounted goods, one whose is_discount is not "0", shows the activity price and
            // any other shows its own price; e.g. is_discount "1" with activity price 8 shows
            // "￥8".
            if (TextUtils.equals(mModel.get(position).getActivity().getIs_discount(), "0")) {
                holder.jifenTv.setText("￥" + mModel.get(position).getPrice());
            } else {
                holder.jifenTv.setText("￥" + mModel.get(position).getActivity().getPrice());
            }


            // The original price line is shown, struck through, only when the activity carries an
            // original price; otherwise it is hidden.
            if (TextUtils.isEmpty(mModel.get(position).getActivity().getOriginal_price())) {
                holder.oldJifenTv.setVisibility(View.GONE);
            } else {
                holder.oldJifenTv.setVisibility(View.VISIBLE);
                holder.oldJifenTv.setText("￥" + mModel.get(position).getActivity().getOriginal_price());
                // Adds strike-through to the existing paint flags.
                holder.oldJifenTv.setPaintFlags(holder.oldJifenTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The delete button is shown on every row of this list.
            holder.deleteImg.setVisibility(View.VISIBLE);

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal waits for the dialog's confirm button; the cancel button does
                    // nothing.
                    showDialog(null, "确认要移除该商品吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The rule, special and section ids go from the intent, as in the
                            // list request, so the server knows which one to remove from.
                            mGetActivityGoodsInterface.removeFromActivity(DataSet.getInstance().getUser().getShop_id(),
                                    getIntent().getStringExtra("status"), mModel.get(position).getGoods_id(), getIntent().getStringExtra("full2cut_rule_id"), getIntent().getStringExtra("spe_id"), getIntent().getStringExtra("shop_stn_id"),
                                    new getActivityGoodsInterface.OnRequestFinishedListener2() {
                                        @Override
                                        public void removeFromActivityFinished(String message) {
                                            // Reloads from page 1 so that the list matches the
                                            // server after the removal.
                                            onRefresh();
                                        }
                                    });
                        }
                    }, null);

                }
            });

            // The discount badge follows the same is_discount test as the price above, so a badge
            // shows exactly when the activity price is shown.
            if (TextUtils.equals("0", mModel.get(position).getActivity().getIs_discount())) {
                holder.zheImg.setVisibility(View.GONE);
            } else {
                holder.zheImg.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list last passed to setData.
            return ListUtils.getSize(mModel);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sel_img)
            ImageView selImg;
            @BindView(R.id.big_img)
            ImageView bigImg;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.jifen_tv)
            TextView jifenTv;
            @BindView(R.id.old_jifen_tv)
            TextView oldJifenTv;
            @BindView(R.id.delete_img)
            ImageView deleteImg;
            @BindView(R.id.zhe_img)
            ImageView zheImg;
            @BindView(R.id.zhe_img2)
            ImageView zheImg2;

            /**
             * Binds the row's views by id into these fields and lets AutoUtils scale the row to
             * the screen.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

}

/*
 * Pages through the goods that can join an activity while keeping the ticked goods in a separate
 * list, so ticks survive a new search or another page. requestData starts at page 1 through
 * onRefresh; pull-to-refresh resets the page and load-more advances it. Each load sends the
 * intent's activity extras with the current page and search term. The adapter takes its rows from
 * mList and its tick state from mSelected, matching by goods_id, so goods that come back in a
 * fresh list object still show as ticked. On confirm, the status extra decides between handing the
 * ticked goods to the discount screen and posting them straight to the join request.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.activity.GetCanJoinGoodsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择商品: picks the shop's goods to put in an activity or section (extra "status": 1 discount,
 * 2 full reduction with "full2cut_rule_id", 3 free shipping, 4 hot sale, 5 special with "spe_id",
 * 6 homepage section with "shop_stn_id"). Lists Activity/getCanJoinGoods, searchable by name, with
 * ticks. On 确定 a discount goes on to Zhekou2Aty (which closes this screen when it has joined
 * them); the other kinds join at once with Activity/joinActivity.
 */
public class EdtFullSubstractRulerAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView emptyTv;
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;

    /**
     * Page number of the current load: set to 1 by a refresh, advanced by onLoadMore, and stepped
     * back when a load-more request fails.
     */
    private int p = 1;
    /**
     * Empty until the search tap copies the trimmed search box into it; later load-more pages
     * reuse it, so they page through the same search.
     */
    private String goodsName = "";
    /**
     * Rows the adapter shows: a page-1 reply clears and refills it, and later pages append to it.
     */
    private final List<GetCanJoinGoodsModel.ListBean> mList = new ArrayList<>();
    /** The ticked goods, in the order they were ticked; kept across searches and pages. */
    private final List<GetCanJoinGoodsModel.ListBean> mSelected = new ArrayList<>();
    private final SwipeAdapter mAdapter = new SwipeAdapter();

    /**
     * Only wires up the list here; loading is started by requestData.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("选择商品");
        swipe.setAdapter(mAdapter);
        swipe.setEmptyView(emptyTv);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_edt_full_substract_ruler;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Starts from page 1 through onRefresh, so the first load and a pull-to-refresh share one
     * path.
     */
    @Override
    protected void requestData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting the page makes the load callback clear mList before adding, which replaces the
        // list instead of appending to it.
        p = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; if that request fails, onError steps p back, so the
        // next load-more asks for the same page again.
        p++;
        load();
    }

    /**
     * Reads a string extra from the launching intent; a key the caller did not set yields null,
     * which is then put into the params as is.
     */
    private String extra(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * Posts one page request with all three activity-specific ids, whichever of them the status
     * uses, plus the search term and page.
     */
    private void load() {
        HttpParams params = new HttpParams();
        params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        params.put("activity_type", extra("status"));
        params.put("goods_name", goodsName);
        params.put("full2cut_rule_id", extra("full2cut_rule_id"));
        params.put("spe_id", extra("spe_id"));
        params.put("shop_stn_id", extra("shop_stn_id"));
        params.put("p", String.valueOf(p));
        // Captures the page this request is for, because p can change through another refresh or
        // load-more before the reply arrives.
        final int page = p;
        new ApiTool<MilaTecResponse<GetCanJoinGoodsModel>>().postApi("http://shop.example/Activity/getCanJoinGoods", params,
                new ApiListener<MilaTecResponse<GetCanJoinGoodsModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<GetCanJoinGoodsModel> response, Call call, Response r) {
                        // Only a first-page reply replaces the list; later pages append. For
                        // example, a refresh followed by one load-more shows page 1's rows and
                        // then page 2's.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(response.getData().getList());
                        mAdapter.notifyDataSetChanged();
                        // Both indicators are stopped because the same callback serves both
                        // refresh and load-more.
                        swipe.stopRefreshing();
                        swipe.stopLoadMore();
                    }

                    @Override
                    public void onError(String error, Call call, Response response) {
                        super.onError(error, call, response);
                        // Steps back only for a failed load-more that is still the latest request.
                        // If this call was for page 3 and p is still 3, p becomes 2; if a refresh
                        // has since set p to 1, p is left alone.
                        if (page > 1 && p == page) {
                            p--;
                        }
                        swipe.stopRefreshing();
                        swipe.stopLoadMore();
                    }
                });
    }

    /**
     * Matches ticked goods by goods_id rather than by object, because each reload builds new
     * ListBean objects; returns -1 when the goods are not ticked. TextUtils.equals treats two null
     * ids as equal.
     */
    private int indexOfSelected(String goodsId) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (TextUtils.equals(goodsId, mSelected.get(i).getGoods_id())) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.search_tv, R.id.sure_fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // The text is trimmed, so a box holding only spaces searches with an empty name;
                // the refresh then restarts at page 1 with the new term.
                goodsName = searchEdt.getText().toString().trim();
                onRefresh();
                break;
            case R.id.sure_fbtn:
                // With nothing ticked, confirm only shows a toast.
                if (mSelected.isEmpty()) {
                    showToast("请选择商品");
                } else if (TextUtils.equals("1", extra("status"))) {
                    toDiscount();
                } else {
                    join();
                }
                break;
        }
    }

    /** A discount needs its rate and limit first: Zhekou2Aty asks for them and joins the goods. */
    private void toDiscount() {
        // Builds five parallel lists in one pass over mSelected, so index i in each list belongs
        // to the same goods, in the order they were ticked.
        ArrayList<String> covers = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> originals = new ArrayList<>();
        for (GetCanJoinGoodsModel.ListBean goods : mSelected) {
            covers.add(goods.getCover_path());
            names.add(goods.getGoods_name());
            prices.add(goods.getPrice());
            ids.add(goods.getGoods_id());
            // A missing original price is stored as an empty string, so every list keeps exactly
            // one entry per goods.
            originals.add(goods.getOriginal_price() == null ? "" : goods.getOriginal_price());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("zhekouCoverPathList", covers);
        bundle.putStringArrayList("zhekouGoodsNameList", names);
        bundle.putStringArrayList("zhekouItgPriceList", prices);
        bundle.putStringArrayList("zhekouGoodsIdList", ids);
        bundle.putStringArrayList("zhekouyuanjia", originals);
        startActivity(Zhekou2Aty.class, bundle);
    }

    /**
     * Collects the ticked ids into one goods_ids value and posts them with the same activity
     * extras the list request uses.
     */
    private void join() {
        List<String> ids = new ArrayList<>();
        for (GetCanJoinGoodsModel.ListBean goods : mSelected) {
            ids.add(goods.getGoods_id());
        }
        HttpParams params = new HttpParams();
        params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        params.put("activity_type", extra("status"));
        params.put("goods_ids", ListUtils.join(ids));
        params.put("full2cut_rule_id", extra("full2cut_rule_id"));
        params.put("spe_id", extra("spe_id"));
        params.put("shop_stn_id", extra("shop_stn_id"));
        showProgress();
        new ApiTool<MilaTecResponse<String>>().postApi("http://shop.example/Activity/joinActivity", params,
                new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> response, Call call, Response r) {
                        // Shows the server's message, then closes the screen 1500 ms later.
                        showToast(response.getMessage());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * Takes rows from mList and looks up tick state in mSelected on every bind, so a recycled row
     * shows the correct tick.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(EdtFullSubstractRulerAty.this)
                    .inflate(R.layout.listitem_hot_activity, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final GetCanJoinGoodsModel.ListBean goods = mList.get(position);
            ImageLoader.loadUrl2Image(EdtFullSubstractRulerAty.this, goods.getCover_path(), holder.bigImg, R.drawable.a_1);
            holder.nameTv.setText(goods.getGoods_name());
            holder.jifenTv.setText("￥" + goods.getPrice());
            // The original price is hidden when it is empty or null and otherwise shown struck
            // through; visibility is set in both branches because rows are recycled.
            if (TextUtils.isEmpty(goods.getOriginal_price())) {
                holder.oldJifenTv.setVisibility(View.GONE);
            } else {
                holder.oldJifenTv.setVisibility(View.VISIBLE);
                holder.oldJifenTv.setText("￥" + goods.getOriginal_price());
                // ORs the strike-through flag into the existing paint flags, so the view's other
                // flags are kept.
                holder.oldJifenTv.setPaintFlags(holder.oldJifenTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // In this picker the delete icon is always hidden and the tick icon always shown.
            holder.deleteImg.setVisibility(View.GONE);
            holder.selImg.setVisibility(View.VISIBLE);
            holder.selImg.setImageResource(indexOfSelected(goods.getGoods_id()) >= 0
                    ? R.drawable.flag_adress_choose_select : R.drawable.flag_adress_choose);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tick state is looked up at tap time, not bind time, because ticks can change
                    // while the row is on screen.
                    int at = indexOfSelected(goods.getGoods_id());
                    if (at >= 0) {
                        mSelected.remove(at);
                    } else {
                        mSelected.add(goods);
                    }
                    // The icon follows the state before the tap: at >= 0 means the goods were
                    // ticked and are now unticked, and the reverse. Only this row's icon is
                    // redrawn.
                    holder.selImg.setImageResource(at >= 0 ? R.drawable.flag_adress_choose : R.drawable.flag_adress_choose_select);
                    // Shows the tick count on the button, for example 确定(3) for three ticks, and
                    // plain 确定 for none.
                    sureFbtn.setText(mSelected.isEmpty() ? "确定" : "确定(" + mSelected.size() + ")");
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds each row's views, looked up once when the row is inflated, so binding does not
         * repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView selImg;
            ImageView bigImg;
            TextView nameTv;
            TextView jifenTv;
            TextView oldJifenTv;
            ImageView deleteImg;

            public ViewHolder(View itemView) {
                super(itemView);
                selImg = itemView.findViewById(R.id.sel_img);
                bigImg = itemView.findViewById(R.id.big_img);
                nameTv = itemView.findViewById(R.id.name_tv);
                jifenTv = itemView.findViewById(R.id.jifen_tv);
                oldJifenTv = itemView.findViewById(R.id.old_jifen_tv);
                deleteImg = itemView.findViewById(R.id.delete_img);
            }
        }
    }
}

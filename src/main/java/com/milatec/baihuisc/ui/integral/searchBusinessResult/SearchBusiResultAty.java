/*
 * Shows the shops found for the search keywords passed in the launching Intent, in a swipe list
 * that the user can switch between one column and a two-column grid and sort by default, sales or
 * rating. The activity only forwards user actions (sort tab, refresh, load more, layout toggle) to
 * its presenter. The presenter calls back showStatus to color the tabs and showData with the rows
 * to draw. On a sort tab or refresh the presenter resets to page 1, on load more it raises the
 * page, and it passes the list it keeps to showData, so the adapter ends up holding that same list
 * object. Tapping a row opens the shop's detail screen with its id.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.integral.BusinessList;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBusiResultAty extends BaseAty<SearchBusiResultView, SearchBusiResultPresenterImpl> implements OnRefreshListener, SearchBusiResultView, OnLoadMoreListener {


    @BindView(R.id.search_title_bar)
    AutoLinearLayout         mTitleBar;
    @BindView(R.id.search_title_tabs)
    AutoLinearLayout         mTitleTabs;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView  mResultList;
    private MyResultAdapter adapter;
    /**
     * True for the one-column list, false for the two-column grid; the layout toggle flips it, and
     * it picks the adapter mode and the toggle button icon.
     */
    private boolean isChangeVertical = true;
    /**
     * Holds either a LinearLayoutManager or its GridLayoutManager subclass, replaced on each
     * toggle.
     */
    private LinearLayoutManager linlayManager;
    @BindView(R.id.search_result_change)
    ImageButton imBtnChange;
    @BindView(R.id.search_title)
    AppBarLayout mBarLayout;
    @BindView(R.id.in_search_default_click)
    TextView     tvDefaultClick;
    @BindView(R.id.in_search_sales_click)
    TextView     tvSalesClick;
    @BindView(R.id.in_search_evaluate_click)
    TextView     tvEvaluateClick;
    @BindView(R.id.in_search_keywords)
    TextView     tvKeyWords;
    @BindView(R.id.empty)
    TextView     tvEmpty;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        // Scales the title bar, tabs and empty view to the screen with AutoUtils; rows are scaled
        // separately in ViewHolder.
        AutoUtils.auto(mTitleBar);
        AutoUtils.auto(mTitleTabs);
        AutoUtils.auto(tvEmpty);
        // The list shows tvEmpty when it has no rows; showData also sets its visibility directly
        // from the list it receives.
        mResultList.setEmptyView(tvEmpty);
        mResultList.setEnabled(false);
        // The keywords extra is read here, in getPresenter and in requestData, and all three use
        // the same key.
        tvKeyWords.setText(getIntent().getStringExtra("keywords"));
        mResultList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Starts in list mode, matching isChangeVertical = true and the LinearLayoutManager set
        // just above.
        adapter = new MyResultAdapter(true);
        mResultList.setAdapter(adapter);
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayoutm, int i) {

            }
        });
        mResultList.setOnRefreshListener(this);
        // Selects the default tab and issues the first page-1 request, so the list fills without
        // any user action.
        presenter.onStatusClick(0);
        mResultList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_business_search_result;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected SearchBusiResultPresenterImpl getPresenter() {
        // These keywords seed the presenter; requestData passes them again through getData, which
        // also shows progress.
        return new SearchBusiResultPresenterImpl(getIntent().getStringExtra("keywords"));
    }

    @Override
    protected void requestData() {
        presenter.getData(getIntent().getStringExtra("keywords"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and both click handlers to this activity's views through
        // SearchBusiResultAty_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.search_result_change, R.id.in_search_keywords})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back has no break and falls through to the keywords case, so tapping either one
            // closes this screen.
            case R.id.back:
                //返回
            case R.id.in_search_keywords:
                //关键字
                finish();
                break;

            case R.id.search_result_change:

                //瀑布流
                isChangeVertical = !isChangeVertical;
                tvEmpty.setVisibility(View.GONE);
                // A new adapter is built instead of changing isChange on the old one because
                // onCreateViewHolder reads the flag when it creates holders, and existing holders
                // would keep the other row layout.
                adapter = null;
                if (isChangeVertical) {
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyResultAdapter(true);
                    mResultList.setPadding(0, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_tiling);
                } else {
                    // Grid mode uses two columns; the 30-pixel left padding set below is removed
                    // again in list mode.
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyResultAdapter(false);
                    mResultList.setPadding(30, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_list);
                }
                mResultList.getRecyclerView().setLayoutManager(linlayManager);
                // The new adapter starts with an empty list, so the current page is requested
                // again with the current sort, and showData fills it in.
                mResultList.setAdapter(adapter);

                presenter.onUrlRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Redraws the rows, then asks the presenter for page 1 again; the refresh indicator is
        // stopped at once, and the reply arrives later through showData.
        adapter.notifyDataSetChanged();
        presenter.onRefresh();
        mResultList.stopRefreshing();
    }

    @Override
    public void showData(List<BusinessList.ListBean> list) {
        // Rows change through replace, and tvEmpty is shown only when the received list is empty.
        adapter.replace(list);
        tvEmpty.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);


    }

    @Override
    public void showStatus(int colorDefault, int colorSales, int colorEvaluate) {
        tvDefaultClick.setTextColor(colorDefault);
        tvSalesClick.setTextColor(colorSales);
        tvEvaluateClick.setTextColor(colorEvaluate);
    }

    @OnClick({R.id.in_search_default_click, R.id.in_search_sales_click, R.id.in_search_evaluate_click})
    public void onStatusClicked(View view) {
        // The tab views map to statuses 0, 1 and 2; the presenter turns each into its sort value,
        // recolors the tabs and reloads from page 1.
        switch (view.getId()) {
            case R.id.in_search_default_click:
                //默认排序
                presenter.onStatusClick(0);
                break;
            case R.id.in_search_sales_click:
                //销量排序
                presenter.onStatusClick(1);
                break;
            case R.id.in_search_evaluate_click:
                //好评排序
                presenter.onStatusClick(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The load-more indicator is stopped first, then the presenter raises the page and
        // requests it. If that page comes back empty, the presenter steps the page back, so the
        // next load more asks for the same page again.
        mResultList.stopLoadMore();
        presenter.onLoadMore();
    }

    /**
     * Holds the rows for one layout mode: isChange true inflates the list row and false the grid
     * row. Both row layouts bind through the same ViewHolder ids.
     */
    public class MyResultAdapter extends RecyclerView.Adapter<MyResultAdapter.ViewHolder> {
        private List<BusinessList.ListBean> list = new ArrayList<>();
        boolean isChange;

        public MyResultAdapter(boolean isChange) {
            this.isChange = isChange;
        }

        /**
         * Stores the given list itself, not a copy, and redraws all rows, so later appends that
         * the presenter makes to that same list show up on the next notify.
         */
        public void replace(List<BusinessList.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<BusinessList.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            if (isChange) {
                layout = R.layout.listitem_integral_business_search_result;
            } else {
                layout = R.layout.listitem_i_b_s_result_grid;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BusinessList.ListBean listBean = list.get(position);
            holder.tvName.setText(listBean.getShop_name());
            holder.tvMainName.setText(listBean.getMain_business());
            holder.tvNum.setText(listBean.getGoods_quantity());
            holder.tvSales.setText(listBean.getSales());
            // The praise rate is shown with a percent sign, so 98 becomes "98%".
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");
            // Loads the cover URL into the row image through ImageLoader, using the activity's
            // glide field.
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            // A new listener is set on every bind so that a recycled row opens the shop it
            // currently shows, passed as shop_id to BusinessDetailAty.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", listBean.getShop_id());
                    startActivity(BusinessDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_in_search_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_search_name)
            TextView tvName;
            @BindView(R.id.list_in_search_main_name)
            TextView tvMainName;
            @BindView(R.id.list_in_search_num)
            TextView tvNum;
            @BindView(R.id.list_in_search_sales)
            TextView tvSales;
            @BindView(R.id.list_in_search_evaluate)
            TextView tvEvaluate;
            @BindView(R.id.list_in_search_content1)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the row fields through
                // SearchBusiResultAty$MyResultAdapter$ViewHolder_ViewBinding, then scales the row
                // with AutoUtils.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}

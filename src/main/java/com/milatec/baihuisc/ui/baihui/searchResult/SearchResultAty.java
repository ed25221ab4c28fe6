/*
 * Shows product search results for the keywords passed in the intent, with sort tabs, a list/grid
 * toggle, a side drawer of filters and a bottom add-to-cart panel. User actions go to the
 * presenter, which calls back through the SearchResultView methods such as showResultData,
 * showScreenMenu and showGoodsDetail to update adapters and views. attachView attaches the
 * add-to-cart panel and its mask to the window decor view. The panel then slides in and out
 * through translationY animations that share panelHeight and navigationBarHeight. Brand, style and
 * category screens are opened for a result, and onActivityResult hands each result to the
 * presenter.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.brand.BrandAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.searchStyle.SearchStyleAty;
import com.milatec.baihuisc.ui.screenClassify.ScreenClassifyAty;
import com.milatec.baihuisc.ui.tools.Utils;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Commonly;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * descripe： 搜索结果
 */
public class SearchResultAty extends BaseAty<SearchResultView, SearchResultPresenterImpl> implements OnRefreshListener, SearchResultView, OnLoadMoreListener {
    @BindView(R.id.back)
    ImageButton back;
    /**
     * Registered as the swipe list's empty view, and also shown or hidden directly by
     * showResultData and by the list/grid switch.
     */
    @BindView(R.id.empty)
    TextView       tvEmpty;
    @BindView(R.id.search_coor_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.search_title)
    AppBarLayout      appBarLayout;
    @BindView(R.id.search_title_bar)
    LinearLayout      linlayBar;
    @BindView(R.id.search_title_tabs)
    LinearLayout      linlayTabs;
    @BindView(R.id.search_result_change)
    ImageButton       imBtnChange;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mSwipeList;
    @BindView(R.id.search_default_click)
    TextView tvDefaultClick;
    @BindView(R.id.search_sales_click)
    TextView tvSalesClick;
    @BindView(R.id.search_evaluate_click)
    TextView tvEvaluateClick;
    @BindView(R.id.search_price)
    TextView tvPriceClick;
    @BindView(R.id.search_result_search)
    TextView     editResult;
    @BindView(R.id.search_result_drawer)
    DrawerLayout mDrawerlay;
    /**
     * The drawer panel itself; onViewClicked opens and closes the drawer by passing this view.
     */
    @BindView(R.id.search_result_scroll)
    ScrollView   mScrollView;
    @BindView(R.id.search_result_style_list)
    LinearListView linlayList;
    @BindView(R.id.search_result_brand)
    TextView       tvBread;
    @BindView(R.id.search_record_type)
    TextView       tvType;
    /**
     * Read as text when the filter is confirmed, and cleared when the user confirms clearing the
     * filters.
     */
    @BindView(R.id.search_record_min_price)
    EditText       etxtMinPrice;
    @BindView(R.id.search_record_max_price)
    EditText       etxtMaxPrice;


    private MyScreenMenuAdapter                             menuAdapter;
    private MyVerticalAdapter                               adapter;
    private MySpecAdapter                                   specAdapter;
    /**
     * Full-window mask behind the add-to-cart panel; its visibility doubles as the flag
     * onBackPressed uses to tell whether the panel is open.
     */
    private View                                            fullMaskView;
    /**
     * Add-to-cart panel; after the first hide it stays VISIBLE and is moved below the window by
     * translation rather than set to GONE.
     */
    private View                                            addGoods;
    private TextView                                        tvDetailName, tvDetailHasCount, tvDetailIntegral, tvDetailPrice, tvDetailNum, tvDetailReduce, tvDetailPlus;
    private FButton                                         fBtnGoodsToCart;
    private ImageView                                       imgvDetailCover;
    private LinearListView                                  linlayDetailSpec;
    /**
     * Distance the panel travels when sliding; measured in showAddGoods and reused by
     * hideAddGoods, so it stays 0 until the panel has been shown once.
     */
    private int panelHeight = 0;

    private LinearLayoutManager linlayManager; // 侧滑加载 列表 布局管理控制
    /**
     * Decides both the layout manager and the item layout, and is flipped on every tap of the
     * change button.
     */
    private boolean             isChangeVertical = true; // 是否是纵向列表

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The layout supplies its own title bar with a back button and a search field, so the
        // action bar is hidden.
        mActionBar.hide();

        AutoUtils.auto(tvEmpty);
        mSwipeList.setEmptyView(tvEmpty);

        linlayManager = new LinearLayoutManager(this);
        mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
        // Starts in list mode to match isChangeVertical = true; the adapter's list is empty until
        // the presenter delivers results.
        adapter = new MyVerticalAdapter(true);

        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnRefreshListener(this);

        // 适配屏幕 3/4
        WindowManager wm = this.getWindowManager();
        ViewGroup.LayoutParams params = mScrollView.getLayoutParams();
        // Divides before multiplying, so the remainder is dropped first: a 1081 px wide display
        // gives 1081 / 4 = 270, then 270 * 3 = 810 px of drawer width.
        params.width = wm.getDefaultDisplay().getWidth() / 4 * 3;
        params.height = wm.getDefaultDisplay().getHeight();
        mScrollView.setLayoutParams(params);

        AutoUtils.auto(coordinatorLayout);
        AutoUtils.auto(appBarLayout);
        AutoUtils.auto(linlayTabs);
        AutoUtils.auto(linlayBar);

        // Starts locked closed so a swipe cannot open it; lock mode only limits gestures, so
        // openDrawer from the filter button still works. Once open, the drawer is unlocked so it
        // can be swiped shut, and closing locks it again.
        mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerlay.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        menuAdapter = new MyScreenMenuAdapter();
        linlayList.setAdapter(menuAdapter);

        mSwipeList.setOnLoadMoreListener(this); // 上拉加载更多

        // Creates fullMaskView and addGoods; onBackPressed, showGoodsDetail and the other panel
        // methods dereference them, so this must run before any of those.
        attachView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search_result;
    }

    @Override
    protected void initialized() {
        // requestData reads this field's text as the query, so the keywords extra becomes the
        // search term once this has run.
        editResult.setText(getIntent().getStringExtra("keywords"));
    }

    @Override
    protected SearchResultPresenterImpl getPresenter() {
        return new SearchResultPresenterImpl();
    }

    @Override
    protected void requestData() {
        // Loads results for the current search text, then selects the default sort tab. Tabs map
        // to 0 default, 1 sales, 2 evaluation and 3 price, as in onViewClicked.
        presenter.onGetData(editResult.getText().toString());
        presenter.onStatusClick(0);
    }

    /**
     * Amount the panel is lifted so it ends above the system navigation bar; it stays 0 when the
     * device has none.
     */
    private int navigationBarHeight = 0;

    /**
     * 添加商品详情布局
     */
    private void attachView() {
        // Added to the decor view so the mask covers the whole window, title bar included; it
        // starts hidden, and tapping it closes the panel.
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });
        // The panel goes into the same decor view after the mask, so it is drawn on top of it.
        addGoods = View.inflate(this, R.layout.aty_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空实现 阻止向父级层的穿透
            }
        });
        ImageView imgvClose = (ImageView) addGoods.findViewById(R.id.add_goods_close);
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });
        fBtnGoodsToCart = (FButton) addGoods.findViewById(R.id.add_goods_to_cart);
        imgvDetailCover = (ImageView) addGoods.findViewById(R.id.add_goods_cover);
        tvDetailPrice = (TextView) addGoods.findViewById(R.id.add_goods_price);
        tvDetailIntegral = (TextView) addGoods.findViewById(R.id.add_goods_integral);
        tvDetailName = (TextView) addGoods.findViewById(R.id.add_goods_name);
        tvDetailHasCount = (TextView) addGoods.findViewById(R.id.add_goods_has_count);
        tvDetailPlus = (TextView) addGoods.findViewById(R.id.list_cart_plus);
        tvDetailNum = (TextView) addGoods.findViewById(R.id.list_cart_edit_num);
        tvDetailReduce = (TextView) addGoods.findViewById(R.id.list_cart_reduce);
        linlayDetailSpec = (LinearListView) addGoods.findViewById(R.id.add_goods_spec_list);
        specAdapter = new MySpecAdapter();
        linlayDetailSpec.setAdapter(specAdapter);

        // The decor view is a FrameLayout, so these params pin the full-width, content-height
        // panel to the bottom of the window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, params);
        addGoods.setVisibility(View.GONE);

        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /**
     * Makes the mask and panel visible, then waits for the next layout pass to learn where the
     * panel sits before animating it in. The listeners on the plus, minus and add-to-cart controls
     * are set again on each show and replace the earlier ones.
     */
    private void showAddGoods() {
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        addGoods.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the measurement and slide happen once
                        // per show rather than on every later layout.
                        addGoods.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        ViewGroup parent = (ViewGroup) addGoods.getParent();
                        // With bottom gravity the panel's top is the parent height minus its own
                        // height. For a 1920 px parent and a top of 1320, panelHeight is 600, and
                        // the slide runs in 200 ms from 600 (just below the window) to
                        // -navigationBarHeight (for example -144, just above the navigation bar).
                        panelHeight = parent.getHeight() - addGoods.getTop();
                        ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200)
                                .start();
                    }
                });
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the quantity currently shown, which must be plain integer text; the label
                // itself changes only through showNum.
                int count = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(count);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tvDetailNum.getText()
                                                     .toString());
                presenter.onCartReduce(count);
            }
        });
        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the quantity as raw text and leaves any parsing to the presenter.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /**
     * Reverses the slide-in: the mask is hidden at once, and the panel moves from
     * -navigationBarHeight down to panelHeight, off the bottom of the window. The panel's
     * visibility is left VISIBLE.
     */
    private void hideAddGoods() {
        fullMaskView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight)
                      .setDuration(200)
                      .start();
    }

    @Override
    public void onBackPressed() {
        // The mask's visibility shows whether the panel is open, so back first closes the panel
        // and leaves the screen only when the panel is already closed.
        if (fullMaskView.getVisibility() == View.VISIBLE) {
            hideAddGoods();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.back, R.id.search_result_screen, R.id.search_result_change,
            R.id.search_result_brand_click, R.id.search_record_type_click, R.id.search_result_sure,
            R.id.search_result_clear, R.id.search_result_search, R.id.search_default_click,
            R.id.search_sales_click, R.id.search_evaluate_click, R.id.search_price_click
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_result_screen: // 侧滑筛选menu
                if (mDrawerlay.isDrawerOpen(mScrollView)) {
                    mDrawerlay.closeDrawer(mScrollView);
                } else {
                    mDrawerlay.openDrawer(mScrollView);
                }
                break;
            case R.id.search_result_change: // 列表改变
                isChangeVertical = !isChangeVertical; // false -->横  true -->纵
                // The old adapter is discarded and the new one starts empty, so items appear again
                // only when showResultData is called.
                adapter = null;
                tvEmpty.setVisibility(View.GONE);
                if (isChangeVertical) {
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyVerticalAdapter(true);
                    mSwipeList.setPadding(0, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_tiling);
                } else {
                    // Grid mode shows two items per row and gives the list 30 px of left padding;
                    // list mode removes that padding.
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyVerticalAdapter(false);
                    mSwipeList.setPadding(30, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_list);
                }
                // The layout manager and the adapter are swapped together, because each adapter
                // inflates the item layout meant for one of the two managers.
                mSwipeList.getRecyclerView()
                                   .setLayoutManager(linlayManager);
                mSwipeList.setAdapter(adapter);
                presenter.verticalChange();
                break;
            case R.id.search_result_brand_click:
                presenter.openBrand();
                break;
            case R.id.search_record_type_click:
                presenter.onClassifyClick();
                break;
            case R.id.search_result_sure:
                // Sends the min and max price text to the presenter and closes the drawer right
                // away.
                presenter.onConfirmClick(Commonly.getViewText(etxtMinPrice), Commonly.getViewText(etxtMaxPrice));
                mDrawerlay.closeDrawer(mScrollView);
                break;
            case R.id.search_result_clear:
                // Asks for confirmation first; only the positive button clears both price fields
                // and tells the presenter, and the negative button has no listener.
                showDialog("提示", "确定清空搜索条件？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etxtMaxPrice.setText("");
                        etxtMinPrice.setText("");
                        presenter.onClearClick();
                    }
                }, null);
                break;
            case R.id.search_result_search:
                finish(); // 关闭 当前界面
                break;
            case R.id.search_default_click:
                presenter.onStatusClick(0);
                break;
            case R.id.search_sales_click:
                presenter.onStatusClick(1);
                break;
            case R.id.search_evaluate_click:
                presenter.onStatusClick(2);
                break;
            case R.id.search_price_click:
                presenter.onStatusClick(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, including those from the brand, style and category screens,
        // which were started with TAG as their request code.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped before the reload, so it does not wait for the
        // presenter's data.
        mSwipeList.stopRefreshing();
        presenter.onRefresh();
    }

    @Override
    public void openBrand(int TAG, Bundle bundle) {
        // TAG is the request code, so the chosen brand comes back through onActivityResult to the
        // presenter.
        startActivityForResult(BrandAty.class, bundle, TAG);
    }

    @Override
    public void openStyle(int TAG, Bundle bundle) {
        startActivityForResult(SearchStyleAty.class, bundle, TAG);
    }

    @Override
    public void showResultData(List<GoodsList.ListBean> list) {
        // replace swaps the adapter's list reference and redraws everything, so the list that
        // arrives here becomes the whole content; the empty label follows whether it has items.
        adapter.replace(list);
        tvEmpty.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showScreenMenu(List<GoodsScreen.ListBean> list) {
        menuAdapter.replace(list);
    }

    @Override
    public void showSelStyle(List<Map<String, String>> list) {
        // Selected values are matched to menu rows by attribute name in
        // MyScreenMenuAdapter.getView.
        menuAdapter.replaceSel(list);
    }

    @Override
    public void showBrandName(String brand) {
        tvBread.setText(brand);
    }

    @Override
    public void showStatus(int defaultState, int salesState, int evaluateState, int priceState) {
        // The four arguments are color values, not resource ids, one for each sort tab.
        tvDefaultClick.setTextColor(defaultState);
        tvSalesClick.setTextColor(salesState);
        tvEvaluateClick.setTextColor(evaluateState);
        tvPriceClick.setTextColor(priceState);
    }

    @Override
    public void showPriceStatus(int Rid) {
        // Rid is a drawable resource placed on the right of the price tab; 0 removes the icon.
        tvPriceClick.setCompoundDrawablesWithIntrinsicBounds(0, 0, Rid, 0);
    }

    @Override
    public void openClassify(int TAG, Bundle bundle) {
        startActivityForResult(ScreenClassifyAty.class, bundle, TAG);
    }

    @Override
    public void showClassifyName(String name) {
        tvType.setText(name);
    }

    @Override
    public void showGoodsDetail(GoodsDetail detail) {
        // Fills the panel from the product detail, loads the spec rows with their preselected
        // attribute ids, and then slides the panel in.
        tvDetailName.setText(detail.getGoods_name());
        tvDetailHasCount.setText(detail.getStock());
        tvDetailIntegral.setText(detail.getRbt_quota() + "");
        tvDetailPrice.setText(detail.getPrice());
        // 网络图片
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/" + detail.getCover(), imgvDetailCover, R.drawable.a_1);
        // The second list holds goods_attr_id values, and MySpecAdapter preselects any tag whose
        // id matches one of them.
        specAdapter.setList(detail.getGoods_attr(), detail.getGoods_attr_ids_arr());
        showAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String stock, String integral) {
        // Updates only stock, integral and price after a spec choice; name, cover and spec rows
        // stay as showGoodsDetail set them.
        tvDetailHasCount.setText(stock);
        tvDetailIntegral.setText(integral);
        tvDetailPrice.setText(price);
    }

    @Override
    public void showNum(String num) {
        tvDetailNum.setText(num);
    }

    @Override
    public void onShowFinished() {
        hideAddGoods();
    }

    @Override
    public void showFbtn(boolean isclick) {
        // Inverted: passing true disables the add-to-cart button, and false enables it.
        fBtnGoodsToCart.setEnabled(!isclick);
    }

    @Override
    public void showCover(String cover) {
        ImageLoader.loadUrl2Image(glide, cover, imgvDetailCover, R.drawable.a_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's @BindView fields and connects the @OnClick handler after the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }

/*===================================== 商品列表 适配器 of:纵向</横向> ========================================*/

    public class MyVerticalAdapter extends RecyclerView.Adapter<MyVerticalAdapter.ViewHolder> {
        /**
         * Replaced by reference in setList and never copied; getItemCount and onBindViewHolder
         * read whichever list was given last.
         */
        private List<GoodsList.ListBean> list = new ArrayList<>();
        /**
         * true inflates the list row layout and false the grid cell layout. The value is fixed for
         * the adapter's life, so switching mode creates a new adapter.
         */
        public  boolean                  isChange;

        public MyVerticalAdapter(boolean isChange) {
            this.isChange = isChange;
        }

        public void replace(List<GoodsList.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<GoodsList.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            if (isChange) {
                layout = R.layout.listitem_search_result;
            } else {
                layout = R.layout.listitem_search_result_grid;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // bean is final so the listeners below capture this position's item; they are set on
            // every bind so that a recycled holder does not keep the previous item's listeners.
            final GoodsList.ListBean bean = list.get(position);
            ImageLoader.loadUrl2Image(glide, bean.getCover_path(), holder.imgvCover, 0);
            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter for this product's data by id; showGoodsDetail is the
                    // view method that fills and opens the add-to-cart panel.
                    presenter.onGetGoodsData(bean.getGoods_id());
                }
            });
            holder.tvName.setText(bean.getGoods_name());
            holder.tvPrice.setText(bean.getPrice());
            holder.tvIntegral.setText(bean.getRbt_quota() + "");
            holder.tvSales.setText(bean.getSales());
            // The praise rate gets a percent sign appended, so 98 is shown as "98%".
            holder.tvRate.setText(bean.getPraise_rate() + "%");
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Tapping the item body opens the detail screen, passing the product id under
                    // the goods_id key.
                    bundle.putString("goods_id", bean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_s_r_cover)
            ImageView     imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView      tvName;
            @BindView(R.id.list_s_r_price)
            TextView      tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton   imBtnAdd;
            @BindView(R.id.list_s_r_integral)
            TextView      tvIntegral;
            @BindView(R.id.list_s_r_rate)
            TextView      tvRate;
            @BindView(R.id.list_s_r_sales)
            TextView      tvSales;
            @BindView(R.id.list_s_r_content1)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds this holder's fields by id through its _ViewBinding class, then scales the
                // item with AutoUtils.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }


/*===================================== 侧滑menu 适配器 ========================================*/

    public class MyScreenMenuAdapter extends BaseAdapter {
        /**
         * Menu rows, one for each filter attribute.
         */
        private List<GoodsScreen.ListBean> list     = new ArrayList<>();
        /**
         * Each map is read for the keys attr_name and sel_name; a row whose attribute name equals
         * attr_name shows sel_name as its chosen value.
         */
        private List<Map<String, String>>  selList  = new ArrayList<>();
        /**
         * Holder of the row drawn most recently; it is reassigned on each getView call.
         */
        private ViewHolder                 holder;

        public void replace(List<GoodsScreen.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<GoodsScreen.ListBean> list) {
            this.list = list;
        }

        public void replaceSel(List<Map<String, String>> list) {
            setSelList(list);
            notifyDataSetChanged();
        }

        public void setSelList(List<Map<String, String>> selList) {
            this.selList = selList;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row gets a holder stored as its tag, and a recycled row reads that holder
            // back.
            if (view == null) {
                view = LayoutInflater.from(SearchResultAty.this)
                                     .inflate(R.layout.listitem_screen_menu, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsScreen.ListBean bean = list.get(i);
            holder.tvMenu.setText(bean.getAttr_name());
            holder.linlayMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openStyle(bean.getAttr_id());
                }
            });
            // Checks every selection against this row; if two maps share the row's name, the later
            // one's sel_name is left showing. For example, a row named Color with the selection
            // {attr_name: Color, sel_name: Red} shows Red.
            if (!ListUtils.isEmpty(selList)) {
                for (int i1 = 0; i1 < ListUtils.getSize(selList); i1++) {
                    if (StringUtils.equals(bean.getAttr_name(), selList.get(i1).get("attr_name"))) {
                        holder.tvContent.setText(selList.get(i1).get("sel_name"));
                    }
                }
            }
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_s_menu)
            TextView      tvMenu;
            @BindView(R.id.list_s_menu_content)
            TextView      tvContent;
            @BindView(R.id.list_s_menu_click)
            LinearLayout linlayMenu;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

/*===================================== 规格 适配器 ========================================*/

    public class MySpecAdapter extends BaseAdapter {
        /**
         * Spec rows of the product shown in the panel; the list reference is kept as passed.
         */
        private List<GoodsDetail.GoodsAttrBean> list    = new ArrayList<>();
        /**
         * goods_attr_id values to show as already chosen when the rows are drawn.
         */
        private List<String>                    selSpec = new ArrayList<>();
        private ViewHolder                      holder;

        /**
         * Both lists are set together before the redraw, so the rows and their preselection always
         * come from the same call.
         */
        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> selSpec) {
            this.list = list;
            this.selSpec = selSpec;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(SearchResultAty.this)
                                     .inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new tag adapter is built on every getView, and each value cell is inflated from
            // listitem_add_goods with its value text.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View view = LayoutInflater.from(SearchResultAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                // Reports the row index, value index, attribute name, value text and goods_attr_id
                // to the presenter.
                @Override
                public boolean onTagClick(View view, int i, FlowLayout parent) {
                    // 外层 position 为规格行，i 为该行中被点的规格值
                    presenter.onSpecItemClick(position, i, listBean.getAttr_name(), listBean.getAttr_values().get(i).getAttr_value(), listBean.getAttr_values().get(i).getGoods_attr_id());
                    // Marks only the tapped value as selected in this row, replacing any earlier
                    // choice, and returns true to consume the click.
                    int[] ints = {i};
                    tagAdapter.setSelectedList(ints);
                    return true;
                }
            });
            // Preselects values whose goods_attr_id appears in selSpec. Each match calls
            // setSelectedList with a single index, so with several matches the last one wins; ids
            // [11, 12, 13] with selSpec [12] select index 1.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int i1 = 0; i1 < ListUtils.getSize(selSpec); i1++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(i1))) {
                        tagAdapter.setSelectedList(new int[]{i});
                    }
                }
            }
            // Limits each row to one selected value.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;
            @BindView(R.id.list_goods_detail_spec_name)
            TextView      tvSpec;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

        /**
         * List adapter for spec values that highlights one position. setSelPosition redraws so
         * that index selPosition gets the flag_list_collect background and every other cell gets
         * shape_goods_spec. selPosition starts at 0, so the first cell is highlighted until it is
         * changed.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list        = new ArrayList<>();
            private ViewHolder viewHolder;
            private int        selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            public void setSelPosition(int selPosition) {
                this.selPosition = selPosition;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return ListUtils.getSize(list);
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(SearchResultAty.this)
                                         .inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                if (i == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(i);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return view;
            }

            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                    AutoUtils.auto(view);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // 上拉加载更多
        presenter.onLoadMore();
        // The load-more indicator is stopped right after the request, without waiting for the
        // presenter's data.
        mSwipeList.stopLoadMore();
    }
}

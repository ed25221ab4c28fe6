/*
 * Shows a category's integral goods in a swipe-to-load list that switches between one column and a
 * two-column grid. The screen also has sort tabs, a row of sibling categories, a filter drawer and
 * a slide-up add-to-cart panel. Clicks are passed to the presenter, which is built from the intent
 * extras, and the presenter answers through the show and open methods of the view interface. The
 * filter drawer is locked shut against swipes and is opened from its button. The add-to-cart panel
 * and a full-screen mask are added to the window's decor view. The mask's visibility marks the
 * panel as open, both for the back key and for hiding.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.brand.BrandAty;
import com.milatec.baihuisc.ui.baihui.searchStyle.SearchStyleAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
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
 * Acts as the presenter's view and also receives the swipe list's refresh and load-more callbacks.
 */
public class ClassifyNextAty extends BaseAty<ClassifyNextView, ClassifyNextPresenterImpl> implements OnRefreshListener, ClassifyNextView, OnLoadMoreListener {

    @BindView(R.id.search_result_change)
    ImageButton         imBtnChange;
    @BindView(R.id.search_coor_layout)
    CoordinatorLayout   coordinatorLayout;
    @BindView(R.id.search_title)
    AppBarLayout        appBarLayout;
    @BindView(R.id.search_title_tabs)
    LinearLayout        linlayTabs;
    @BindView(R.id.search_title_bar)
    RelativeLayout      linlayBar;
    @BindView(R.id.search_result_drawer)
    DrawerLayout        mDrawerlay;
    @BindView(R.id.search_result_scroll)
    ScrollView          mScrollView;
    @BindView(R.id.bh_goods_min_price)
    EditText            etxtMinPrice;
    @BindView(R.id.bh_goods_max_price)
    EditText            etxtMaxPrice;
    @BindView(R.id.integral_search_discount)
    CheckBox            cbDiscount;
    @BindView(R.id.integral_search_reduce)
    CheckBox            cbReduce;
    @BindView(R.id.integral_search_mail)
    CheckBox            cbMail;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mSwipeList;
    @BindView(R.id.back)
    ImageButton         back;
    @BindView(R.id.bh_classify_next_tag_scroll)
    HorizontalScrollView mHorScrollView;
    @BindView(R.id.classify_next_title)
    TextView            tvTitle;
    @BindView(R.id.bh_classify_next_tag_list)
    LinearListView      linList;
    @BindView(R.id.empty)
    TextView            tvEmpty;
    @BindView(R.id.bh_goods_type)
    TextView            tvClassify;
    @BindView(R.id.search_result_style_list)
    LinearListView      linlayList;
    @BindView(R.id.bh_goods_default_click)
    TextView tvDefaultClick;
    @BindView(R.id.bh_goods_sales_click)
    TextView tvSalesClick;
    @BindView(R.id.bh_goods_evaluate_click)
    TextView tvEvaluateClick;
    @BindView(R.id.bh_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.bh_goods_brand)
    TextView tvBrand;
    /**
     * How far the add-to-cart panel is lifted above the bottom edge. It stays 0 when the device
     * reports no navigation bar.
     */
    private int navigationBarHeight = 0;
    /**
     * Distance from the panel's laid-out top to the bottom of its parent. It is measured on each
     * show and reused by hideAddGoods to slide the panel back out of sight.
     */
    private int panelHeight = 0;

    /**
     * Full-window mask behind the panel. While it is VISIBLE, the panel counts as open.
     */
    private View           fullMaskView;
    private LinearLayoutManager linlayManager;
    /**
     * true selects the one-column list and false the two-column grid. The change button flips it.
     */
    private boolean        isChangeVertical = true;
    /**
     * A new instance replaces this on every layout switch, and showData always fills the adapter
     * attached at that moment.
     */
    private MyVerticalAdapter adapter;
    private MyTypeAdapter   typeAdapter;
    private MyScreenMenuAdapter      menuAdapter;
    private ImageView imgvDetailCover;
    private TextView  tvDetailName, tvDetailPrice, tvDetailHasCount, tvDetailShipping, tvDetailNum, tvDetailPlus, tvDetailReduce;
    private View addGoods;
    private TextView           tvDetailOldPrice;
    private ImageView          tvDetailShippingIcon, tvDetailReduceIcon;
    private LinearLayout       linlayDetailShipping;
    private LinearListView     linlayDetailSpec;
    /**
     * Lists the attribute groups of the goods shown in the add-to-cart panel.
     */
    private MySpecAdapter      specAdapter;
    private FButton            fBtnGoodsToCart;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The base activity's action bar is hidden, because this screen uses its own back button
        // and title views.
        mActionBar.hide();
        AutoUtils.auto(tvEmpty);
        mSwipeList.setEmptyView(tvEmpty);
        linlayManager = new LinearLayoutManager(this);
        mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
        // Starts in list mode, which matches isChangeVertical being true.
        adapter = new MyVerticalAdapter(true);
        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnRefreshListener(this);
        WindowManager wm = this.getWindowManager();
        ViewGroup.LayoutParams layoutParams = mScrollView.getLayoutParams();
        // The drawer panel is three quarters of the display width. The division runs first in
        // integer arithmetic, so a width of 1080 gives 270 * 3 = 810, and 1079 gives 269 * 3 =
        // 807.
        layoutParams.width = wm.getDefaultDisplay().getWidth() / 4 * 3;
        layoutParams.height = wm.getDefaultDisplay().getHeight();
        mScrollView.setLayoutParams(layoutParams);
        AutoUtils.auto(coordinatorLayout);
        AutoUtils.auto(appBarLayout);
        AutoUtils.auto(linlayTabs);
        AutoUtils.auto(linlayBar);
        // Locked closed so that an edge swipe cannot open the drawer. The filter button still
        // opens it with openDrawer, because lock modes only limit user gestures.
        mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerlay.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can close the drawer by gesture.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Locked again once closed, which restores the rule set up above.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        typeAdapter = new MyTypeAdapter();
        linList.setAdapter(typeAdapter);
        // Applies sort state 0 at start-up, the same call the default tab makes in onTagClicked.
        presenter.onStatusClick(0);
        menuAdapter = new MyScreenMenuAdapter();
        linlayList.setAdapter(menuAdapter);
        mSwipeList.setOnLoadMoreListener(this);
        // 附着fullmask的View
        attachView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_classify_next;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ClassifyNextPresenterImpl getPresenter() {
        // The presenter gets the cart, shop, category and brand ids from the intent extras.
        // getStringExtra gives null for any extra the caller did not put.
        return new ClassifyNextPresenterImpl(getIntent().getStringExtra("cart_id"), getIntent().getStringExtra("shop_id"),
                getIntent().getStringExtra("shop_goods_cate_id"), getIntent().getStringExtra("brand_id"));
    }

    @Override
    protected void requestData() {
            // Reads the cart_id extra again and hands it to the presenter's data request.
            presenter.onGetData(getIntent().getStringExtra("cart_id"));
    }

    /**
     * Builds the mask and the add-to-cart panel once and adds both to the decor view, above the
     * activity content. Both start GONE, and only showAddGoods makes them visible.
     */
    private void attachView() {
        // 遮罩view
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        // 添加到contentView
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        // 默认隐藏
        fullMaskView.setVisibility(View.GONE);
        // 添加点击隐藏事件
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });

        // 添加商品View
        addGoods = View.inflate(this, R.layout.aty_in_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // This empty listener makes the panel body consume taps. Without it, touches inside the
        // panel would fall through to the mask added beneath it and close the panel.
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        tvDetailOldPrice = (TextView) addGoods.findViewById(R.id.in_add_goods_old_price);
        tvDetailName = (TextView) addGoods.findViewById(R.id.add_goods_name);
        tvDetailHasCount = (TextView) addGoods.findViewById(R.id.add_goods_has_count);
        tvDetailPlus = (TextView) addGoods.findViewById(R.id.list_cart_plus);
        tvDetailNum = (TextView) addGoods.findViewById(R.id.list_cart_edit_num);
        tvDetailReduce = (TextView) addGoods.findViewById(R.id.list_cart_reduce);
        tvDetailShippingIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_shipping_icon);
        tvDetailShipping = (TextView) addGoods.findViewById(R.id.in_goods_detail_shipping);
        tvDetailReduceIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_reduce_icon);
        linlayDetailShipping = (LinearLayout) addGoods.findViewById(R.id.in_goods_detail_shipping_content);
        linlayDetailSpec = (LinearListView) addGoods.findViewById(R.id.add_goods_spec_list);
        specAdapter = new MySpecAdapter();
        linlayDetailSpec.setAdapter(specAdapter);
        // The panel spans the full width, wraps its content height and sits at the bottom of the
        // decor view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // 添加到contentView
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, params);
        // 默认隐藏
        addGoods.setVisibility(View.GONE);
        // Without a navigation bar, navigationBarHeight stays 0 and the panel rests on the screen
        // bottom.
        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /**
     * 显示加入购物车
     */
    private void showAddGoods() {
        // View显示
        fullMaskView.setVisibility(View.VISIBLE);
        // Making the panel visible starts a layout pass. The listener below waits for it so that
        // getTop and the parent height hold laid-out values.
        addGoods.setVisibility(View.VISIBLE);
        // 开启关闭动画
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the slide runs once per show and
                // listeners do not pile up across shows.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The panel slides from just below the bottom edge up to -navigationBarHeight. For
                // example, a parent 1920 px high with the panel top at 1320 gives panelHeight 600,
                // and with a 96 px navigation bar the animation runs from 600 to -96 over 200 ms.
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // 当前需要移动的距离
                panelHeight = parent.getHeight() - addGoods.getTop();
                // 移动到底部
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });
        // Listeners are set again on every show. setOnClickListener replaces the previous
        // listener, so each button keeps a single handler.
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count text must hold a plain integer, because parseInt throws
                // NumberFormatException otherwise. The presenter receives the current count, not a
                // changed one.
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(num);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parsing rule as the plus button.
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartReduce(num);
            }
        });
        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes to the presenter as raw text, without parsing.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /**
     * 隐藏加入购物车
     */
    private void hideAddGoods() {
        // Only the mask is hidden. The panel stays VISIBLE and slides from -navigationBarHeight
        // down by the panelHeight measured at the last show, which puts its top at the parent's
        // bottom edge.
        fullMaskView.setVisibility(View.GONE);
        // 关闭动画
        // 移动到底部
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }

    @Override
    public void onBackPressed() {
        // The mask doubles as the open flag. Back first closes an open panel, and only leaves the
        // screen when the mask is already hidden.
        if (fullMaskView.getVisibility() == View.VISIBLE) {
            hideAddGoods();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.back, R.id.classify_next_title, R.id.search_result_change, R.id.search_result_sure,
            R.id.search_result_screen, R.id.search_result_clear, R.id.search_result_brand_click,
            R.id.search_record_type_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.classify_next_title:
                presenter.onTitleClick(false);
                break;
            case R.id.search_result_screen:
                // The drawer is toggled here by hand, since it is locked against opening by swipe.
                if (mDrawerlay.isDrawerOpen(mScrollView)) {
                    mDrawerlay.closeDrawer(mScrollView);
                } else {
                    mDrawerlay.openDrawer(mScrollView);
                }
                break;
            case R.id.search_result_change:
                // A layout switch needs a new adapter. MyVerticalAdapter picks its row layout from
                // isChange only when a holder is created, so holders of the old layout would
                // otherwise stay in use.
                isChangeVertical = !isChangeVertical;
                // The empty label is hidden while the list reloads. showData shows it again when
                // the result is empty.
                tvEmpty.setVisibility(View.GONE);
                adapter = null;
                if (isChangeVertical) {
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyVerticalAdapter(true);
                    mSwipeList.setPadding(0, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_tiling);
                } else {
                    // Two columns. The 30 px left padding is used only in grid mode, and list mode
                    // resets the padding to 0.
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyVerticalAdapter(false);
                    mSwipeList.setPadding(30, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_list);
                }
                mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
                mSwipeList.setAdapter(adapter);
                // The new adapter starts with an empty list, so the data is fetched again through
                // the presenter.
                presenter.onRefresh();
                break;
            case R.id.search_result_brand_click:
                presenter.openBrand();
                break;
            case R.id.search_record_type_click:
                presenter.onClassifyClick();
                break;
            case R.id.search_result_sure:
                // Passes the three checkbox states and the raw min and max price text. The drawer
                // closes right away, without waiting for new results.
                presenter.onConfirmClick(cbDiscount.isChecked(), cbReduce.isChecked(), cbMail.isChecked(), Commonly.getViewText(etxtMinPrice), Commonly.getViewText(etxtMaxPrice));
                mDrawerlay.closeDrawer(mScrollView);
                break;
            case R.id.search_result_clear:
                // Asks for confirmation first. Only the positive button empties both price fields,
                // unchecks the three boxes and then tells the presenter; no listener is given for
                // the other button.
                showDialog("提示", "确定清空搜索条件？", "确定", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etxtMaxPrice.setText("");
                                etxtMinPrice.setText("");
                                cbDiscount.setChecked(false);
                                cbMail.setChecked(false);
                                cbReduce.setChecked(false);
                                presenter.onClearClick();
                            }
                        }, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped as soon as the request is handed to the presenter, not
        // when showData arrives.
        presenter.onRefresh();
        mSwipeList.stopRefreshing();
    }

    @Override
    public void openBrand(int TAG, Bundle bundle) {
        // TAG is the request code, and the result returns through onActivityResult to the
        // presenter.
        startActivityForResult(BrandAty.class, bundle, TAG);
    }

    @Override
    public void openStyle(int TAG, Bundle bundle) {
        startActivityForResult(SearchStyleAty.class, bundle, TAG);
    }

    @Override
    public void showTitleClickResult(int tabVisible, int listVisble, int Rid) {
        // The visibility arguments are View constants. Rid is a drawable resource drawn to the
        // right of the title, and 0 shows none.
        mHorScrollView.setVisibility(listVisble);
        linlayTabs.setVisibility(tabVisible);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, Rid, 0);
    }

    @Override
    public void showData(List<GoodsList.ListBean> list) {
        // The list goes to whichever adapter is attached now, list or grid.
        adapter.replace(list);
        // Shows the empty label again after the change button hid it, only when there are no goods.
        tvEmpty.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showType(List<Classify.ListBean> list, String title, int selPosition) {
        tvTitle.setText(title);
        // selPosition picks the highlighted category chip.
        typeAdapter.replace(list, selPosition);
    }

    @Override
    public void showStatus(int defaultState, int salesState, int evaluateState, int priceState) {
        // Each argument is a color value, not a resource id, because setTextColor(int) takes a
        // color.
        tvDefaultClick.setTextColor(defaultState);
        tvSalesClick.setTextColor(salesState);
        tvEvaluateClick.setTextColor(evaluateState);
        tvGoodsPrice.setTextColor(priceState);
    }

    @Override
    public void showPriceStatus(int Rid) {
        // Rid is a drawable resource id shown to the right of the price tab, and 0 removes it.
        tvGoodsPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, Rid, 0);
    }

    @Override
    public void showBrandName(String brand) {
        tvBrand.setText(brand);
    }

    @Override
    public void showScreenMenu(List<GoodsScreen.ListBean> list) {
        menuAdapter.replace(list);
    }

    @Override
    public void showSelStyle(List<Map<String, String>> list) {
        // Each map holds an attr_name and its chosen sel_name, and the menu rows are matched on
        // attr_name.
        menuAdapter.replaceSel(list);
    }

    @Override
    public void openClassify(int TAG, Bundle bundle) {
        startActivityForResult(ScreenClassifyAty.class, bundle, TAG);
    }

    @Override
    public void showClassifyName(String name) {
        tvClassify.setText(name);
    }

    @Override
    public void openGoodsDetail(Bundle bundle) {
        startActivity(GoodsDetailAty.class, bundle);
    }

    @Override
    public void showNum(String num) {
        // Sets the quantity text that the plus, minus and add-to-cart handlers read back.
        tvDetailNum.setText(num);
    }

    @Override
    public void showReduce(int reduceVisible) {
        tvDetailReduceIcon.setVisibility(reduceVisible);
    }

    @Override
    public void showShipping(int iconVisible, int contentVisible, String shipping) {
        tvDetailShippingIcon.setVisibility(iconVisible);
        linlayDetailShipping.setVisibility(contentVisible);
        // The shipping amount is shown with the integral unit appended.
        tvDetailShipping.setText(shipping + "积分");
    }

    @Override
    public void showActivity(String oldPrice, int visible) {
        tvDetailOldPrice.setText(oldPrice);
        // Adds strike-through to the existing paint flags.
        tvDetailOldPrice.setPaintFlags(tvDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDetailOldPrice.setVisibility(visible);
    }

    @Override
    public void showGoodsData(GoodsDetail goodsDetail) {
        tvDetailName.setText(goodsDetail.getGoods_name());
        // The second argument lists goods_attr_id values whose tags start selected in their
        // groups.
        specAdapter.setList(goodsDetail.getGoods_attr(), goodsDetail.get_$Goods_attr_ids_arr148());
        tvDetailHasCount.setText(goodsDetail.getStock());
        // Shows the activity integral price when the activity has is_discount equal to 1, and the
        // normal integral price otherwise. getActivity must return an object here.
        tvDetailPrice.setText(goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getItg_price() : goodsDetail.getItg_price());
        // 加载封面
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.shop.example/System/loadImg/id/" + goodsDetail.getCover(), imgvDetailCover,
                R.drawable.a_1);
        // The panel is filled first and only then opened through showAddGoods.
        showAddGoods();
    }

    @Override
    public void showFinishedExit() {
        // Lets the presenter close the panel with the same slide a mask tap uses.
        hideAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String stock) {
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(stock);
    }

    @Override
    public void showFbtn(boolean isclick) {
        // The flag is inverted: true disables the add-to-cart button and false enables it.
        fBtnGoodsToCart.setEnabled(!isclick);
    }

    @Override
    public void showCover(String cover) {
        // Loads the cover string as given, with a_1 as the placeholder, into the same panel image
        // that showGoodsData fills.
        ImageLoader.loadUrl2Image(glide, cover, imgvDetailCover, R.drawable.a_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ClassifyNextAty.this);
    }

    /**
     * 默认、销量、评价、价格
     *
     * @param view
     */
    @OnClick({R.id.bh_goods_default_click, R.id.bh_goods_sales_click, R.id.bh_goods_evaluate_click,
            R.id.bh_goods_price_click})
    public void onTagClicked(View view) {
        // The four sort tabs map to status codes 0 to 3: default, sales, evaluation and price.
        switch (view.getId()) {
            case R.id.bh_goods_default_click:
                presenter.onStatusClick(0);
                break;
            case R.id.bh_goods_sales_click:
                presenter.onStatusClick(1);
                break;
            case R.id.bh_goods_evaluate_click:
                presenter.onStatusClick(2);
                break;
            case R.id.bh_goods_price_click:
                presenter.onStatusClick(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter whatever its request code. The request codes
        // are the TAG values passed to openBrand, openStyle and openClassify.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
        // As in onRefresh, the footer indicator stops right after the request is handed over.
        mSwipeList.stopLoadMore();
    }

    /**
     * Lists the attribute groups of the goods in the add-to-cart panel. Each group gets one row,
     * with its values in a single-choice tag layout.
     */
    public class MySpecAdapter extends BaseAdapter {

        /**
         * Shared holder that points at the row being bound only during getView.
         */
        private ViewHolder            holder;
        private List<GoodsAttrBean> list = new ArrayList<>();
        /**
         * goods_attr_id values whose tags start selected.
         */
        private List<String> selSpec= new ArrayList<>();

        public void setList(List<GoodsAttrBean> list, List<String> selSpec) {
            // Both lists are stored as the references passed in, not copied.
            this.list = list;
            this.selSpec = selSpec;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are recycled through the view tag, which holds the ViewHolder made when the row
            // was first inflated.
            if (view == null) {
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is built on every bind, so the tags and selection of a recycled row
            // are replaced.
            final TagAdapter<GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsAttrBean.AttrValuesBean>(attr_values) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    // position is the group row and position1 the tapped value. The presenter gets
                    // both, plus the group name, the value text and its goods_attr_id.
                    presenter.onSpecItemClick(position, position1, listBean.getAttr_name(), listBean.getAttr_values().get(position1).getAttr_value(), listBean.getAttr_values().get(position1).getGoods_attr_id());
                    // Selects only the tapped value. Returning true marks the click as handled.
                    tagAdapter.setSelectedList(new int[]{position1});
                    return true;
                }
            });
            // Preselects values whose goods_attr_id appears in selSpec. Each match replaces the
            // selection, so the last matching value in group order wins. With value ids a, b, c
            // and selSpec holding c then b, index 1 is selected and then index 2, which leaves c
            // selected.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(),selSpec.get(j))) {
                        tagAdapter.setSelectedList(new int[]{i});
                    }
                }
            }
            // At most one tag per group can be selected.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return view;
        }

        /**
         * Single-choice list of one group's values, where the row at selPosition gets the
         * highlighted background.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            private ViewHolder viewHolder;
            List<GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            /**
             * Defaults to 0, so the first value is highlighted until setSelPosition is called.
             */
            private int selPosition = 0;

            public void setList(List<GoodsAttrBean.AttrValuesBean> list) {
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
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // The background is set in both branches, so a recycled row never keeps the
                // highlight of its earlier position.
                if (position == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect1);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return view;
            }

            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View itemView) {
                    ButterKnife.bind(this, itemView);
                    AutoUtils.auto(itemView);
                }
            }
        }

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView        tvSpec;
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }

        }

    }

    /**
     * Rows of the filter drawer: one per screening attribute, each with a slot for the value
     * picked for it.
     */
    public class MyScreenMenuAdapter extends BaseAdapter {

        private ViewHolder holder;
        private List<GoodsScreen.ListBean> list = new ArrayList<>();
        /**
         * Selections as maps with the keys attr_name and sel_name, set through replaceSel.
         */
        private List<Map<String, String>> selList = new ArrayList<>();

        /**
         * replace and replaceSel redraw the list, while setList and setSelList only store the
         * reference.
         */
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_screen_menu, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsScreen.ListBean bean = list.get(position);
            holder.tvMenu.setText(bean.getAttr_name());

            holder.linlayMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row asks the presenter to open the style choice for that attribute
                    // id.
                    presenter.openStyle(bean.getAttr_id());
                }
            });
            // Rows are matched to selections by attr_name. If several maps share a name, the last
            // one's sel_name is shown.
            if (!ListUtils.isEmpty(selList)) {
                for (int i = 0; i < ListUtils.getSize(selList); i++) {
                    if (StringUtils.equals(bean.getAttr_name(), selList.get(i).get("attr_name"))) {
                        holder.tvContent.setText(selList.get(i).get("sel_name"));
                    }
                }
            }
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_s_menu)
            TextView tvMenu;
            @BindView(R.id.list_s_menu_content)
            TextView tvContent;
            @BindView(R.id.list_s_menu_click)
            LinearLayout  linlayMenu;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }

        }
    }


    /**
     * Row of sibling categories, where the chip at selPosition uses the main-color background and
     * all others the plain background.
     */
    public class MyTypeAdapter extends BaseAdapter {
        private ViewHolder               holder;
        private List<Classify.ListBean> list        = new ArrayList<>();
        private int                      selPosition = 0;

        public void replace(List<Classify.ListBean> list, int selPosition) {
            setList(list);
            this.selPosition = selPosition;
            notifyDataSetChanged();
        }

        public void setList(List<Classify.ListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_classify_next_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (position == selPosition) {
                holder.tvContent.setBackgroundResource(R.drawable.shape_rectangle_clr_main);
            } else {
                holder.tvContent.setBackgroundResource(R.drawable.shape_rectangle_clr_bg);
            }
            holder.tvContent.setText(list.get(position).getName());
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selPosition is stored without a redraw, so the highlight moves at the next
                    // notifyDataSetChanged, such as the one in replace. The tapped category's
                    // goods_cate_id is passed to the presenter.
                    selPosition = position;
                    presenter.onTypeItemClick(list.get(position).getGoods_cate_id());
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_classify_next_content)
            TextView tvContent;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }


    /**
     * Goods adapter for both layouts: isChange true inflates the list row and false the grid row.
     */
    public class MyVerticalAdapter extends RecyclerView.Adapter<MyVerticalAdapter.ViewHolder> {

        /**
         * Read only in onCreateViewHolder, so changing it later does not affect holders that
         * already exist.
         */
        public  boolean                 isChange = true;
        private List<GoodsList.ListBean> list     = new ArrayList<>();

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
            int              layout;
            if (isChange) {
                layout = R.layout.listitem_integral_goods_search_result;
            } else {
                layout = R.layout.listitem_i_g_search_result_grid;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isChange) {
            }
            // Every item needs an activity object, because its discount, free-shipping and
            // full-reduction flags are read below.
            final GoodsList.ListBean listBean = list.get(position);

            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart button asks the presenter for this goods' detail. showGoodsData is
                    // the view method that fills and opens the panel.
                    presenter.onGetGoodsData(listBean.getGoods_id());
                }
            });

            // 加载图片
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            // Integral price is the activity price when is_discount is 1, otherwise the normal
            // integral price. With is_discount 1, activity price 80 and original 100, the row
            // shows 80 and a struck-out 100积分.
            holder.tvPrice.setText(listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price());
            // Strike-through is ORed into the existing flags, so setting it again on a recycled
            // row changes nothing.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSales.setText(listBean.getSales());
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");
            // The discount badge and the old integral price are shown together and hidden
            // together, so recycled rows do not keep them.
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvPrice.setText(listBean.getActivity().getItg_price());
                holder.imgvDiscount.setVisibility(View.VISIBLE);
                holder.tvOldPrice.setText(listBean.getActivity().getOriginal_itg_price() + "积分");
                holder.tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.imgvDiscount.setVisibility(View.GONE);
                holder.tvOldPrice.setVisibility(View.GONE);
            }
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(listBean.getGoods_id());
                }
            });

            // The free-shipping and full-reduction icons are shown only when their activity flag
            // equals 1.
            holder.tvShipping.setVisibility(listBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility(listBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            // Money price starts as the normal price. When is_discount is 1, it is replaced by the
            // activity price, and the original price is shown struck out with a currency sign.
            holder.tvMPrice.setText(listBean.getPrice());
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvMOldPrice.setVisibility(View.VISIBLE);
                holder.tvMPrice.setText(listBean.getActivity().getPrice());
                holder.tvMOldPrice.setText("￥" + listBean.getActivity().getOriginal_price());
                holder.tvMOldPrice.setPaintFlags(holder.tvMOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvMOldPrice.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_s_r_cover)
            ImageView   imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView    tvName;
            @BindView(R.id.list_s_r_price)
            TextView    tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imBtnAdd;
            @BindView(R.id.list_in_goods_sales)
            TextView    tvSales;
            @BindView(R.id.list_in_goods_evaluate)
            TextView    tvEvaluate;
            @BindView(R.id.list_s_r_integral)
            TextView    tvOldPrice;
            @BindView(R.id.list_in_goods_discount_img)
            ImageView   imgvDiscount;
            @BindView(R.id.list_s_r_content1)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView    tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView    tvReduce;
            @BindView(R.id.list_s_price)
            TextView     tvMPrice;
            @BindView(R.id.list_s_old_price)
            TextView     tvMOldPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}

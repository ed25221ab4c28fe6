/*
 * Shows goods search results as either a single-column list or a two-column grid. Around the
 * results it provides a side drawer of filters, four sort tabs, and a bottom sheet for adding a
 * chosen item to the cart. The activity forwards user actions (clicks, refresh, load more,
 * activity results, spec picks) to its presenter, and the presenter calls back the show* methods
 * with data. Those callbacks fill the results adapter, the filter-menu adapter and the spec
 * adapter. The bottom sheet and a full-window mask are added straight onto the window's decor view
 * in attachView; showAddGoods shows them and slides the sheet in, and hideAddGoods slides it out.
 * The sheet's inner views are found only in attachView, so showGoodsData relies on attachView
 * having already run.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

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
import cn.zero.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.integral.GoodsDetail;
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
 * 积分有礼 - 商品搜索结果
 */
public class SearchResultAty extends BaseAty<SearchResultView, SearchResultPresenterImpl> implements OnRefreshListener,
        SearchResultView, OnItemClickListener, OnLoadMoreListener {

    /**
     * Shows the keyword passed in the intent. requestData reads it back as the search term, and
     * tapping it closes the screen.
     */
    @BindView(R.id.integral_search_result)
    TextView editResult;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mSwipeList;
    @BindView(R.id.search_result_change)
    ImageButton imBtnChange;
    @BindView(R.id.integral_search_result_brand)
    TextView tvBrand;
    @BindView(R.id.integral_goods_type)
    TextView tvClassify;
    @BindView(R.id.integral_search_reduce)
    CheckBox cbReduce;
    @BindView(R.id.integral_search_discount)
    CheckBox cbDiscount;
    @BindView(R.id.integral_search_mail)
    CheckBox cbMail;
    /**
     * The text of both price fields is sent as-is to the presenter when the filter is confirmed,
     * and emptied when the filter is cleared.
     */
    @BindView(R.id.integral_search_min_price)
    EditText etxtMinPrice;
    @BindView(R.id.integral_search_max_price)
    EditText etxtMaxPrice;
    /**
     * Holds mScrollView as its filter drawer. It is locked closed except while open; see the
     * listener in onCreateActivity.
     */
    @BindView(R.id.search_result_drawer)
    DrawerLayout mDrawerlay;
    @BindView(R.id.search_result_scroll)
    ScrollView mScrollView;
    @BindView(R.id.i_g_s_r_screen_list)
    LinearListView mScreenList;
    @BindView(R.id.search_title_bar)
    LinearLayout linlayBar;
    @BindView(R.id.search_title)
    AppBarLayout appBarLayout;
    @BindView(R.id.search_title_tabs)
    LinearLayout linlayTabs;
    @BindView(R.id.search_coor_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * These four sort tabs get their text colours together from showStatus.
     */
    @BindView(R.id.in_search_sales_click)
    TextView tvSalesClick;
    @BindView(R.id.in_search_default_click)
    TextView tvDefaultClick;
    @BindView(R.id.in_search_evaluate_click)
    TextView tvEvaluateClick;
    @BindView(R.id.in_search_price)
    TextView tvPriceClick;
    /**
     * Full-window overlay added to the decor view. It is visible only while the cart sheet is
     * shown, and tapping it hides the sheet.
     */
    private View fullMaskView;
    /**
     * Bottom add-to-cart sheet, also added to the decor view. After the first show it stays
     * VISIBLE and is moved in and out only by its translationY.
     */
    private View addGoods;
    /**
     * Empty-state label registered with the list. It is toggled by showResultData and hidden on
     * each layout switch.
     */
    @BindView(R.id.empty)
    TextView tvEmpty;

    /**
     * Views inside the cart sheet. They are looked up once in attachView and then written by the
     * show* callbacks.
     */
    private ImageView imgvDetailCover;
    private TextView tvDetailPrice;
    private TextView tvDetailOldPrice;
    private TextView tvDetailName;
    private TextView tvDetailHasCount;
    private TextView tvDetailPlus;
    private TextView tvDetailNum;
    private TextView tvDetailReduce;
    private LinearListView linlayDetailSpec;
    private TextView tvDetailShipping;
    private ImageView tvDetailShippingIcon;
    private ImageView tvDetailReduceIcon;
    private LinearLayout linlayDetailShipping;
    private FButton fBtnGoodsToCart;
    /**
     * Results adapter. It is replaced with a new instance whenever list/grid mode is switched, so
     * its data must then be reloaded.
     */
    private MyVerticalAdapter adapter;

    private MyScreenAdapter screenAdapter;
    private LinearLayoutManager linlayManager;
    private MySpecAdapter specAdapter;
    /**
     * True for the single-column list, false for the two-column grid; flipped by the change
     * button.
     */
    private boolean isChangeVertical = true;
    /**
     * Extra upward offset so the sheet rests above a navigation bar; it stays 0 when the device
     * has none.
     */
    private int navigationBarHeight = 0;
    /**
     * Distance from the sheet's top to the bottom of its parent. It is measured on each show and
     * reused as the end point of the slide-out.
     */
    private int panelHeight = 0;

    @OnClick({R.id.back, R.id.search_result_screen, R.id.search_result_change, R.id.search_result_brand_click,
            R.id.search_result_sure, R.id.search_result_clear, R.id.integral_search_result,
            R.id.integral_search_record_type_click})
    public void onViewClicked(View view) {
        // Single click handler for the toolbar and filter-drawer buttons, dispatching on view id.
        // Each case either changes UI locally or hands off to the presenter.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_result_screen://筛选
                // The drawer is locked against swipes, but opening it in code still works. The
                // drawer listener unlocks it once it is open.
                if (mDrawerlay.isDrawerOpen(mScrollView)) {
                    mDrawerlay.closeDrawer(mScrollView);
                } else {
                    mDrawerlay.openDrawer(mScrollView);
                }
                break;
            case R.id.search_result_change://改变形式
                isChangeVertical = !isChangeVertical;
                tvEmpty.setVisibility(View.GONE);
                // A new adapter is needed because the row layout is fixed per instance by
                // isChange. The old adapter's items are not carried over, so
                // presenter.onUrlLoading is asked to supply them again.
                adapter = null;
                if (isChangeVertical) {
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyVerticalAdapter(true);
                    mSwipeList.setPadding(0, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_tiling);
                } else {
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyVerticalAdapter(false);
                    // Grid mode adds a 30-pixel left padding to the list, and list mode resets it
                    // to 0.
                    mSwipeList.setPadding(30, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_list);
                }
                mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
                mSwipeList.setAdapter(adapter);
                presenter.onUrlLoading();
                break;
            case R.id.search_result_brand_click://品牌
                presenter.openBrand();
                break;
            case R.id.search_result_sure://确定
                // Arguments go in the order discount, reduce, mail, min price text, max price
                // text; the drawer closes right after.
                presenter.onConfirmClick(cbDiscount.isChecked(), cbReduce.isChecked(), cbMail.isChecked(), Commonly.getViewText(etxtMinPrice), Commonly.getViewText(etxtMaxPrice));
                mDrawerlay.closeDrawer(mScrollView);
                break;
            case R.id.search_result_clear://清空
                // Fields and presenter state are cleared only in the positive-button listener; the
                // negative button is given no listener here.
                showDialog("提示", "确定清空搜索条件？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        etxtMaxPrice.setText("");
                        etxtMinPrice.setText("");
                        cbDiscount.setChecked(false);
                        cbMail.setChecked(false);
                        cbReduce.setChecked(false);
                        presenter.onClearClick();
                    }
                }, null);
                break;
            // Tapping the keyword box leaves the screen, just like the back button.
            case R.id.integral_search_result:
                finish();
                break;
            case R.id.integral_search_record_type_click:
                presenter.onClassifyClick();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // stopRefreshing is called right after handing off to the presenter, not from a data
        // callback.
        presenter.onRefresh();
        mSwipeList.stopRefreshing();
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        AutoUtils.auto(tvEmpty);
        mSwipeList.setEmptyView(tvEmpty);

        // The default mode matches the initial true value of isChangeVertical: a linear manager
        // plus a list-row adapter.
        linlayManager = new LinearLayoutManager(this);
        mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
        adapter = new MyVerticalAdapter(true);
        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnRefreshListener(this);

        WindowManager wm = getWindowManager();
        ViewGroup.LayoutParams params = mScrollView.getLayoutParams();
        // The drawer gets three quarters of the display width and the full display height. The
        // division happens first, e.g. a width of 1082 gives 1082 / 4 = 270, then 270 * 3 = 810.
        params.width = wm.getDefaultDisplay().getWidth() / 4 * 3;
        params.height = wm.getDefaultDisplay().getHeight();
        mScrollView.setLayoutParams(params);

        AutoUtils.auto(coordinatorLayout);
        AutoUtils.auto(appBarLayout);
        AutoUtils.auto(linlayTabs);
        AutoUtils.auto(linlayBar);

        // Locked closed so the drawer cannot be swiped open; only the screen button opens it.
        mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerlay.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int state) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open, so the user can swipe it shut or tap outside to close it.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocked on close, so edge swipes cannot reopen it.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });

        screenAdapter = new MyScreenAdapter();
        mScreenList.setAdapter(screenAdapter);

        mSwipeList.setOnItemClickListener(this);
        mSwipeList.setOnLoadMoreListener(this);
        // Runs last and places the mask and sheet on the decor view, above all activity content.
        attachView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_goods_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the BindView fields from the activity's content view, so the layout
        // must already be set when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initialized() {
        // A missing keywords extra leaves the box empty, so requestData would then send an empty
        // search term.
        editResult.setText(getIntent().getStringExtra("keywords"));
    }

    @Override
    protected SearchResultPresenterImpl getPresenter() {
        return new SearchResultPresenterImpl();
    }

    @Override
    protected void requestData() {
        // The search term is read back from the displayed text rather than from the intent.
        presenter.onGetData(editResult.getText().toString());
    }

    @Override
    public void openBrand(int TAG, Bundle bundle) {
        // The request code chosen by the presenter comes back through onActivityResult, which
        // hands the result straight to presenter.onResult.
        startActivityForResult(BrandAty.class, bundle, TAG);
    }

    @Override
    public void openStyle(int TAG, Bundle bundle) {
        startActivityForResult(SearchStyleAty.class, bundle, TAG);
    }

    /**
     * Builds the mask and the add-to-cart sheet once and attaches both directly to the decor view,
     * each starting GONE. It also looks up every sheet view and records the navigation bar height
     * used by the slide animation.
     */
    private void attachView() {
        // 添加遮罩view到DecorView上，以显示禁用用户内容中
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });

        // 加载商品加入购物车界面
        addGoods = View.inflate(this, R.layout.aty_in_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // This empty listener takes taps on the sheet body. Without it, those taps would reach the
        // mask beneath and close the sheet.
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView imgvClose = (ImageView) addGoods.findViewById(R.id.add_goods_close);
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Full width, content height and bottom gravity pin the sheet to the bottom edge of the
        // decor view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, layoutParams);

        addGoods.setVisibility(View.GONE);

        // Without a navigation bar, navigationBarHeight stays 0 and the sheet slides to
        // translation 0.
        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /**
     * Shows the mask and sheet, animates the sheet up once its layout is known, and attaches the
     * quantity and cart-button listeners again on every show.
     */
    private void showAddGoods() {
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        // The height is read in a one-shot global layout listener, because the sheet is not
        // measured until after it becomes visible.
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the animation runs once per show, not on every later layout
                // pass.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // With the sheet pinned to the bottom, parent height minus its top equals its own
                // height. For example, parent 1920 and top 1320 give 600, so the sheet slides from
                // 600 below its slot up to -navigationBarHeight.
                panelHeight = parent.getHeight() - addGoods.getTop();
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });

        // 以下为商品加入购物车里面 操作
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is parsed from the displayed text and passed on as is; text
                // that is not an integer throws NumberFormatException.
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(num);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartReduce(num);
            }
        });

        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is sent as the raw displayed text, without parsing.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    private void hideAddGoods() {
        fullMaskView.setVisibility(View.GONE);
        // The mask hides at once, while the sheet slides back down from -navigationBarHeight to
        // panelHeight over 200 ms.
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }

    @Override
    public void showResultData(List<GoodsList.ListBean> listBeens) {
        // Replaces the adapter's list outright rather than appending, so load-more pages must
        // reach this method already merged. The empty label follows ListUtils.isEmpty of the same
        // list.
        adapter.replace(listBeens);
        tvEmpty.setVisibility(ListUtils.isEmpty(listBeens) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBrandName(String name) {
        tvBrand.setText(name);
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
    public void showScreenMenu(List<GoodsScreen.ListBean> listBeen) {
        screenAdapter.replace(listBeen);
    }

    @Override
    public void showSelStyle(List<Map<String, String>> selStyle) {
        // Updates only the chosen-value text; the attribute rows stay as set by showScreenMenu.
        screenAdapter.replaceSel(selStyle);
    }

    @Override
    public void showStatus(int type0, int type1, int type2, int type3) {
        // The four arguments are text colours applied in tab order default, sales, evaluate,
        // price. This matches the indices 0 to 3 sent by onStatusClicked.
        tvDefaultClick.setTextColor(type0);
        tvSalesClick.setTextColor(type1);
        tvEvaluateClick.setTextColor(type2);
        tvPriceClick.setTextColor(type3);
    }

    @Override
    public void showPriceStatus(int ResID) {
        // Sets only the right-hand drawable; passing 0 for the other sides leaves them without a
        // drawable.
        tvPriceClick.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResID, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the presenter. The codes it chose when
        // opening the brand, style or classify screens therefore come back to it here.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the current adapter's list, so it must match the data last given to
        // replace.
        bundle.putString("goods_id", adapter.list.get(position).getGoods_id());
        startActivity(GoodsDetailAty.class, bundle);
    }

    @OnClick({R.id.in_search_default_click, R.id.in_search_sales_click, R.id.in_search_evaluate_click, R.id.in_search_price_click})
    public void onStatusClicked(View view) {
        switch (view.getId()) {
            case R.id.in_search_default_click:
                presenter.onStatusClick(0);
                break;
            case R.id.in_search_sales_click:
                presenter.onStatusClick(1);
                break;
            case R.id.in_search_evaluate_click:
                presenter.onStatusClick(2);
                break;
            case R.id.in_search_price_click:
                // The listened id here is in_search_price_click, while the view coloured by
                // showStatus as tvPriceClick is bound to in_search_price.
                presenter.onStatusClick(3);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
        // As in onRefresh, the footer is stopped immediately rather than when data arrives.
        mSwipeList.stopLoadMore();
    }

    @Override
    public void showNum(String num) {
        // The plus, minus and cart-button handlers parse or send this exact text.
        tvDetailNum.setText(num);
    }

    @Override
    public void showReduce(int visibility) {
        tvDetailReduceIcon.setVisibility(visibility);
    }

    @Override
    public void showShipping(int Shipping_img, int Shipping_content, String Shipping) {
        // Visibility values pass straight through, so callers send View constants; the shipping
        // text gets a fixed suffix appended.
        tvDetailShippingIcon.setVisibility(Shipping_img);
        linlayDetailShipping.setVisibility(Shipping_content);
        tvDetailShipping.setText(Shipping + "佣金");
    }

    @Override
    public void showActivity(String oldPrice, int visibility) {
        tvDetailOldPrice.setText(oldPrice);
        // Strike-through is ORed into the existing paint flags, so other flags already set on the
        // view stay intact.
        tvDetailOldPrice.setPaintFlags(tvDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDetailOldPrice.setVisibility(visibility);
    }

    @Override
    public void showGoodsData(GoodsDetail goodsDetail) {
        tvDetailName.setText(goodsDetail.getGoods_name());
        // Spec rows and their preselected goods_attr_id list come from the same detail object;
        // MySpecAdapter.getView matches the two.
        specAdapter.setList(goodsDetail.getGoods_attr(), goodsDetail.get_$Goods_attr_ids_arr148());
        tvDetailHasCount.setText(goodsDetail.getStock());
        // For example, is_discount 1 shows the activity itg_price; 0 or any other value shows the
        // goods' own itg_price.
        tvDetailPrice.setText(goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getItg_price() : goodsDetail.getItg_price());
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/" + goodsDetail.getCover(), imgvDetailCover, R.drawable.a_1);
        // The sheet is shown last, after every view in it has been filled.
        showAddGoods();
    }

    @Override
    public void showFinishedExit() {
        // Closes the cart sheet the same way as the close icon or a tap on the mask.
        hideAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String stock) {
        // Overwrites the price and stock set by showGoodsData with the values passed for the
        // chosen spec.
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(stock);
    }

    @Override
    public void showFbtn(boolean isSoldOut) {
        // The cart button stays disabled while isSoldOut is true.
        fBtnGoodsToCart.setEnabled(!isSoldOut);
    }

    @Override
    public void showCover(String url) {
        // Uses the same placeholder drawable as the first cover load in showGoodsData.
        ImageLoader.loadUrl2Image(glide, url, imgvDetailCover, R.drawable.a_1);
    }

    /**
     * Adapter for the results list in both modes. isChange picks the row layout (true for list
     * rows, false for grid cells) and is meant to stay fixed for the adapter's life, which is why
     * a mode switch builds a new adapter.
     */
    public class MyVerticalAdapter extends RecyclerView.Adapter<MyVerticalAdapter.ViewHolder> {
        /**
         * setList stores the caller's list by reference, so the adapter and the caller share one
         * list.
         */
        private List<GoodsList.ListBean> list = new ArrayList<>();
        public boolean isChange = true;

        public MyVerticalAdapter(boolean isChange) {
            this.isChange = isChange;
        }

        public void replace(List<GoodsList.ListBean> listBeen) {
            setList(listBeen);
            notifyDataSetChanged();
        }

        /**
         * Does not notify the view; use replace once the adapter is attached.
         */
        public void setList(List<GoodsList.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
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

            // Captured as final for the click listeners. Both listeners are set again on every
            // bind, so a recycled holder always acts on its current item.
            final GoodsList.ListBean listBean = list.get(position);

            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add button only asks the presenter for goods detail; the sheet opens
                    // when showGoodsData is called back.
                    presenter.onGetGoodsData(listBean.getGoods_id());
                }
            });

            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });

            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            // For example, with is_discount 1, tvPrice shows the activity itg_price, tvOldPrice
            // shows getOriginal_itg_price struck through with the suffix, and the discount icon
            // appears. Otherwise the old price and the icon are GONE.
            holder.tvPrice.setText(listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price());
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSales.setText(listBean.getSales());
            // The praise rate is shown with a percent sign appended, so 98 displays as 98%.
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");
            holder.tvOldPrice.setText(listBean.getActivity().getOriginal_itg_price() + "佣金");
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvPrice.setText(listBean.getActivity().getItg_price());
                //处理促销
                holder.imgvDiscount.setVisibility(View.VISIBLE);
                holder.tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.imgvDiscount.setVisibility(View.GONE);
                holder.tvOldPrice.setVisibility(View.GONE);
            }
            // Each badge flag is compared with 1; any other value hides that icon.
            holder.tvShipping.setVisibility(listBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility(listBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            // The second price pair uses getPrice and activity getPrice under the same is_discount
            // rule, with a currency sign before the struck-through old value.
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
            ImageView imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView tvName;
            @BindView(R.id.list_s_r_price)
            TextView tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imBtnAdd;
            @BindView(R.id.list_in_goods_sales)
            TextView tvSales;
            @BindView(R.id.list_in_goods_evaluate)
            TextView tvEvaluate;
            @BindView(R.id.list_s_r_integral)
            TextView tvOldPrice;
            @BindView(R.id.list_in_goods_discount_img)
            ImageView imgvDiscount;
            @BindView(R.id.list_s_r_content1)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_s_price)
            TextView tvMPrice;
            @BindView(R.id.list_s_old_price)
            TextView tvMOldPrice;

            /**
             * Binding runs against the item view, so both the list and grid layouts must contain
             * all thirteen ids; AutoUtils is then applied to the row.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Filter drawer list with one row per attribute from the screen data. The chosen value for
     * each row is looked up by attribute name in selList.
     */
    public class MyScreenAdapter extends BaseAdapter {
        private List<GoodsScreen.ListBean> list = new ArrayList<>();
        private List<Map<String, String>> selList = new ArrayList<>();

        /**
         * Holder of the row being built in the current getView call; it has no meaning outside
         * that call.
         */
        private ViewHolder holder;

        public void replace(List<GoodsScreen.ListBean> listBeen) {
            setList(listBeen);
            notifyDataSetChanged();
        }

        public void setList(List<GoodsScreen.ListBean> list) {
            this.list = list;
        }

        public void replaceSel(List<Map<String, String>> selList) {
            setSelList(selList);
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
            // getItem returns null and getItemId returns 0 for every row; getView reads list
            // directly instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Convert-view reuse: a new holder is stored as the view's tag on first inflate and
            // read back on reuse.
            if (view == null) {
                view = LayoutInflater.from(SearchResultAty.this).inflate(R.layout.listitem_screen_menu, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final GoodsScreen.ListBean bean = list.get(i);
            holder.tvMenu.setText(bean.getAttr_name());
            holder.linlayMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The attribute id, not its name, identifies the menu the presenter opens.
                    presenter.openStyle(bean.getAttr_id());
                }
            });

            // Matches rows by attr_name, and a later map with the same name overwrites an earlier
            // one. For example, a map with attr_name Color and sel_name Red writes Red into the
            // Color row.
            if (!ListUtils.isEmpty(selList)) {
                for (int j = 0; j < ListUtils.getSize(selList); j++) {
                    if (StringUtils.equals(bean.getAttr_name(), selList.get(j).get("attr_name"))) {
                        holder.tvContent.setText(selList.get(j).get("sel_name"));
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
            LinearLayout linlayMenu;

            public ViewHolder(View itemView) {
                AutoUtils.auto(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds the spec rows of the cart sheet: one row per attribute, each holding a tag flow of
     * its values with at most one selectable.
     */
    public class MySpecAdapter extends BaseAdapter {
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        /**
         * goods_attr_id strings of the values to preselect; each is compared against every value
         * of every row.
         */
        private List<String> selSpec = new ArrayList<>();

        private ViewHolder holder;

        /**
         * Both lists are swapped before the single notify, so the rows are rebuilt against
         * matching data.
         */
        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> selSpecList) {
            this.list = list;
            this.selSpec = selSpecList;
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

        /**
         * 一项商品规格及其可选值
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchResultAty.this).inflate(R.layout.listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // position and listBean are final so the tag click listener reports this row's index
            // and values.
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();

            // A new TagAdapter is built on every getView. Tag selection therefore lives only in
            // this instance and is rebuilt from selSpec each time the row is redrawn.
            final TagAdapter tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean s) {
                    View convertView = LayoutInflater.from(SearchResultAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(convertView);

                    TextView tvColor = (TextView) convertView.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBean = attr_values.get(position);
                    tvColor.setText(attrValuesBean.getAttr_value());

                    return convertView;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);

            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int pos, FlowLayout parent) {
                    // Sends the row index, tag index, attribute name, chosen value and its
                    // goods_attr_id. For example, tapping the third value in the first row passes
                    // position 0 and pos 2.
                    presenter.onSpecItemClick(position, pos, listBean.getAttr_name(), listBean.getAttr_values().get(pos).getAttr_value(), listBean.getAttr_values().get(pos).getGoods_attr_id());
                    // The tag's selected state is set directly here, and returning true reports
                    // the click as handled.
                    tagAdapter.setSelectedList(pos);
                    return true;
                }
            });

            // A nested scan compares each value's goods_attr_id with every id in selSpec, and
            // marks each match selected on the tag adapter.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }

            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }

        /**
         * 商品规格其中一项的适配器
         */
        public class MySpecItemAdapter extends BaseAdapter {
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private ViewHolder viewHolder;
            /**
             * Index drawn with the selected background. It starts at 0, so the first value is
             * highlighted until setSelPosition is called.
             */
            private int selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            /**
             * Redraws every row so the previous highlight is replaced.
             */
            public void setSelPosition(int position) {
                this.selPosition = position;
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
                    view = LayoutInflater.from(SearchResultAty.this).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // For example, with selPosition 2, row 2 gets the selected drawable and every
                // other row gets the plain spec shape. Both branches set a background, so reused
                // views never keep an old one.
                if (i == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBean = list.get(i);
                viewHolder.tvColor.setText(attrValuesBean.getAttr_value());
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
}

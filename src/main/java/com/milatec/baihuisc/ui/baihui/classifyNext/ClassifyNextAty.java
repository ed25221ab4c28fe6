/*
 * Shows a goods list for one category, with a collapsible row of sort tabs and sibling-category
 * tags under the title, a right-side drawer of brand, category, price and attribute filters, and a
 * bottom panel for picking specs and quantity before adding to the cart. The activity is the view
 * half of a view/presenter pair: clicks and list callbacks go to the presenter, and the presenter
 * answers through the show* and open* methods, which fill adapters and text. The cart panel and a
 * full-screen mask are added straight to the window's decor view in attachView, so that must run
 * before showAddGoods, hideAddGoods or onBackPressed touch them. One product adapter is swapped
 * between single-column and two-column grid forms.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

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
import cn.zero.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.classify.Classify;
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
 * The activity is its own refresh and load-more listener, so pull-down and pull-up on the swipe
 * list come back to onRefresh and onLoadMore here.
 */
public class ClassifyNextAty extends BaseAty<ClassifyNextView, ClassifyNextPresenterImpl> implements OnRefreshListener, ClassifyNextView, OnLoadMoreListener {

    //<editor-fold desc="基础控件">
    @BindView(R.id.back)
    ImageButton back;

    //<editor-fold desc="下拉列表控件">
    @BindView(R.id.search_coor_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.search_title)
    AppBarLayout appBarLayout;
    @BindView(R.id.search_title_bar)
    RelativeLayout linlayBar;
    @BindView(R.id.classify_next_title)
    TextView tvTitle;
    @BindView(R.id.search_result_change)
    ImageButton imBtnChange;
    @BindView(R.id.search_result_drawer)
    DrawerLayout mDrawerlay;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mSwipeList;
    @BindView(R.id.empty)
    TextView tvEmpty;
    //</editor-fold>

    //<editor-fold desc="标题栏点击能展开的布局，默认隐藏">
    @BindView(R.id.search_title_tabs)
    LinearLayout linlayTabs;
    @BindView(R.id.bh_goods_default_click)
    TextView tvDefaultClick;
    @BindView(R.id.bh_goods_sales_click)
    TextView tvSalesClick;
    @BindView(R.id.bh_goods_evaluate_click)
    TextView tvEvaluateClick;
    @BindView(R.id.bh_goods_price)
    TextView tvGoodsPrice;
    /**
     * Wraps linList; showTitleClickResult sets its visibility together with linlayTabs, so the
     * tags and the sort tabs are shown or hidden from one presenter call.
     */
    @BindView(R.id.bh_classify_next_tag_scroll)
    HorizontalScrollView mHorScrollView;
    @BindView(R.id.bh_classify_next_tag_list)
    LinearListView linList; // 商品分类名称列表
    //</editor-fold>

    //<editor-fold desc="右侧边栏">
    @BindView(R.id.search_result_scroll)
    ScrollView mScrollView;
    @BindView(R.id.bh_goods_brand)
    TextView tvBrand;// 品牌
    @BindView(R.id.bh_goods_type)
    TextView tvClassify;// 品类
    @BindView(R.id.bh_goods_min_price)
    EditText etxtMinPrice;// 最低价格输入框
    @BindView(R.id.bh_goods_max_price)
    EditText etxtMaxPrice;// 最高价格输入框
    @BindView(R.id.search_result_style_list)
    LinearListView linlayList;// 属性列表
    //</editor-fold>

    //<editor-fold desc="规格框点击之后弹出的控件">
    private ImageView imgvDetailCover; // 商品图片
    private TextView tvDetailPrice; // 商品价格
    private TextView tvDetailIntegral; // 商品共享积分
    private TextView tvDetailName; // 商品名称
    private TextView tvDetailHasCount; // 商品库存
    private TextView tvDetailPlus; // 数量 +
    private TextView tvDetailNum; // 数量
    private TextView tvDetailReduce; // 数量 -
    private LinearListView linlayDetailSpec; // 商品属性列表
    //</editor-fold>

    private View fullMaskView; // 遮罩view 点击后隐藏加入购物车面板
    private View addGoods; // 加入购物车的view
    /**
     * True selects the single-column list, false the two-column grid; it is flipped by the
     * search_result_change button and handed to each new MyVerticalAdapter.
     */
    private boolean isChangeVertical = true; // 是否是竖向线性列表
    /**
     * Holds either a LinearLayoutManager or a GridLayoutManager, which is a subclass of it; a new
     * one is built on every list/grid switch.
     */
    private LinearLayoutManager linlayManager;
    /**
     * Replaced on every list/grid switch, and showData writes into whichever adapter is current at
     * that moment.
     */
    private MyVerticalAdapter adapter;
    private MyTypeAdapter typeAdapter; // 类型标签
    private MyScreenMenuAdapter menuAdapter; // 筛选栏表头＋内容
    private MySpecAdapter specAdapter; // 加入购物车规格适配器
    private FButton fBtnGoodsToCart; // 加入购物车按钮
    //</editor-fold>

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The bound layout carries its own back button and title, and the default action bar is
        // hidden.
        mActionBar.hide();

        AutoUtils.auto(tvEmpty);
        // The swipe list manages tvEmpty as its empty view, and showData also sets its visibility
        // directly from the size of each result.
        mSwipeList.setEmptyView(tvEmpty);
        //<editor-fold desc="竖向列表布局">
        linlayManager = new LinearLayoutManager(this);
        mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
        mSwipeList.setOnLoadMoreListener(this);
        // Starts in list form to match the initial true of isChangeVertical.
        adapter = new MyVerticalAdapter(true);
        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnRefreshListener(this);
        //</editor-fold>

        //<editor-fold desc="设置右侧滑动列表宽度适应屏幕">
        WindowManager wm = this.getWindowManager();
        ViewGroup.LayoutParams layoutParams = mScrollView.getLayoutParams();
        // Integer division runs before the multiply, so a 1080-pixel display gives 1080 / 4 = 270,
        // times 3 = 810; for 1081 the remainder is dropped and the result is still 810.
        layoutParams.width = wm.getDefaultDisplay().getWidth() / 4 * 3;
        layoutParams.height = wm.getDefaultDisplay().getHeight();
        mScrollView.setLayoutParams(layoutParams);

        AutoUtils.auto(coordinatorLayout);
        AutoUtils.auto(appBarLayout);
        AutoUtils.auto(linlayTabs);
        AutoUtils.auto(linlayBar);

        // Locked closed, the drawer cannot be opened by an edge swipe; only the
        // search_result_screen button opens it.
        mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerlay.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Once the drawer is open it is unlocked, so a swipe can close it.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocks on close, so the next open again has to come from the button.
                mDrawerlay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //</editor-fold>

        //<editor-fold desc="标题点击展开适配器">
        typeAdapter = new MyTypeAdapter();
        linList.setAdapter(typeAdapter);
        // The listener is empty; taps on product rows are handled by the click listeners that
        // MyVerticalAdapter.onBindViewHolder sets on each row's views.
        mSwipeList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        //</editor-fold>

        presenter.onStatusClick(0); // P层第一次初始化标签栏字体颜色
        menuAdapter = new MyScreenMenuAdapter();
        linlayList.setAdapter(menuAdapter);

        attachView();
    }

    /**
     * 加入购物车面板的高度和导航栏高度，用于面板的显示和隐藏动画
     */
    private int panelHeight = 0;
    /**
     * Stays 0 when Utils.hasNavigationBar reports no bar; otherwise it lifts the resting panel by
     * the bar height.
     */
    private int navigationBarHeight = 0;

    /**
     * 添加额外View
     */
    private void attachView() {
        // Inflated without a parent and added to the decor view, the mask covers the whole window,
        // the activity layout included, and a tap on it closes the cart panel.
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });

        addGoods = View.inflate(this, R.layout.aty_add_goods, null);
        LinearLayout linlayContent = addGoods.findViewById(R.id.add_cart_content);
        // An empty click listener still makes the content area clickable, so taps inside the panel
        // are consumed there and do not reach the mask or the views beneath.
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ImageView imgvClose = addGoods.findViewById(R.id.add_goods_close);
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAddGoods();
            }
        });
        fBtnGoodsToCart = addGoods.findViewById(R.id.add_goods_to_cart);

        imgvDetailCover = addGoods.findViewById(R.id.add_goods_cover);
        tvDetailPrice = addGoods.findViewById(R.id.add_goods_price);
        tvDetailIntegral = addGoods.findViewById(R.id.add_goods_integral);
        tvDetailName = addGoods.findViewById(R.id.add_goods_name);
        tvDetailHasCount = addGoods.findViewById(R.id.add_goods_has_count);
        tvDetailPlus = addGoods.findViewById(R.id.list_cart_plus);
        tvDetailNum = addGoods.findViewById(R.id.list_cart_edit_num);
        tvDetailReduce = addGoods.findViewById(R.id.list_cart_reduce);
        linlayDetailSpec = addGoods.findViewById(R.id.add_goods_spec_list);
        specAdapter = new MySpecAdapter();
        linlayDetailSpec.setAdapter(specAdapter);

        // The decor view is a FrameLayout, so these params pin the panel to the bottom at full
        // width; it is added after the mask and therefore draws above it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, params);

        // The panel starts hidden and is made visible only by showAddGoods.
        addGoods.setVisibility(View.GONE);

        // The bar height is read once here and used as the resting offset in both panel
        // animations.
        if (Utils.hasNavigationBar(this))
            navigationBarHeight = Utils.getNavigationBarHeight(this);
    }

    /**
     * 显示加入购物车view
     */
    private void showAddGoods() {
        // The mask is shown first because onBackPressed uses its visibility to decide whether the
        // panel is open.
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);

        // addGoods.getTop is not valid until a layout pass after the panel becomes visible, so the
        // measurement waits for global layout; the listener removes itself so it runs once per
        // show, and each show adds a fresh one.
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // With a parent 1920 pixels high and the panel's top at 1320, panelHeight is 600,
                // and the panel slides from 600 below its place up to -navigationBarHeight, for
                // example -144, which clears the navigation bar.
                panelHeight = parent.getHeight() - addGoods.getTop(); // 能用部分的高度
                // 面板上升动画
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });

        // The listeners are set again on every show, which replaces the previous ones; parseInt
        // throws NumberFormatException if tvDetailNum does not hold a plain integer, such as empty
        // text.
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                // The presenter gets the current count and decides the next one; showNum is what
                // writes a new value back into tvDetailNum.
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
                // The quantity is passed as raw text here, unlike plus and minus, which parse it
                // first.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /**
     * 隐藏加入购物车view
     */
    private void hideAddGoods() {
        // The mask disappears at once while the panel slides down by panelHeight; the panel itself
        // stays VISIBLE, only translated out of view.
        fullMaskView.setVisibility(View.GONE);
        // 面板下降动画
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }

    @Override
    public void onBackPressed() {
        // Mask visibility is the only record of whether the cart panel is open, so back closes the
        // panel first and leaves the activity only on the next press.
        if (fullMaskView.getVisibility() == View.VISIBLE)
            hideAddGoods();
        else
            super.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_bh_classify_next;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ClassifyNextPresenterImpl getPresenter() {
        // getStringExtra returns null when the intent has no brand_id, and the presenter then
        // receives null.
        return new ClassifyNextPresenterImpl(getIntent().getStringExtra("brand_id"));
    }

    @Override
    protected void requestData() {
        // Reads the cart_id extra, which is null when absent.
        presenter.onGetData(getIntent().getStringExtra("cart_id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds views through the activity window, so the layout has to be in
        // place when it runs; calling it after super.onCreate keeps that order.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back,
            R.id.classify_next_title,
            R.id.search_result_screen,
            R.id.search_result_change,
            R.id.search_result_brand_click,
            R.id.search_record_type_click,
            R.id.search_result_sure,
            R.id.search_result_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.classify_next_title: // 标题内容
                presenter.onTitleClick(false);
                break;
            case R.id.search_result_screen: // 右侧打开筛选框
                // Toggles the drawer; opening it this way fires onDrawerOpened, which unlocks
                // swiping.
                if (mDrawerlay.isDrawerOpen(mScrollView))
                    mDrawerlay.closeDrawer(mScrollView);
                else
                    mDrawerlay.openDrawer(mScrollView);
                break;
            case R.id.search_result_change: // 切换竖向列表和横向列表
                // MyVerticalAdapter picks its row layout only when it creates holders, so
                // switching form needs a new adapter and layout manager instead of changing the
                // current one. tvEmpty is hidden here, and showData is what shows it again. The
                // new adapter starts with an empty list, so presenter.onRefresh is called to
                // request the goods once more.
                isChangeVertical = !isChangeVertical;
                tvEmpty.setVisibility(View.GONE);
                adapter = null;
                if (isChangeVertical) {// 线性列表
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyVerticalAdapter(true);
                    mSwipeList.setPadding(0, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_tiling);
                } else {// 网格列表
                    // The grid form puts two product cells in each row.
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyVerticalAdapter(false);
                    // Only the grid form gets a 30-pixel left padding; the list form resets all
                    // padding to 0.
                    mSwipeList.setPadding(30, 0, 0, 0);
                    imBtnChange.setImageResource(R.drawable.flag_list_list);
                }
                mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
                mSwipeList.setAdapter(adapter);
                presenter.onRefresh();
                break;
            case R.id.search_result_brand_click: // 品牌选择
                presenter.openBrand();
                break;
            case R.id.search_record_type_click: // 类别选择
                presenter.onClassifyClick();
                break;
            case R.id.search_result_sure: // 确定
                // Both price fields are read as text and handed over without parsing, and the
                // drawer closes whatever the presenter does with them.
                presenter.onConfirmClick(Commonly.getViewText(etxtMinPrice), Commonly.getViewText(etxtMaxPrice));
                mDrawerlay.closeDrawer(mScrollView);
                break;
            case R.id.search_result_clear: // 重置
                // The fields are cleared and the presenter told only when the positive button is
                // pressed; the negative button has no listener.
                showDialog("提示", "确定清空搜索条件？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        etxtMaxPrice.setText("");
                        etxtMinPrice.setText("");
                        presenter.onClearClick();
                    }
                }, null);
                break;
        }
    }

    /**
     * Builds the spec groups in the cart panel: each row is one attribute with its values laid out
     * as tags, and the ids in selSpec decide which tag starts selected.
     */
    public class MySpecAdapter extends BaseAdapter {
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        private List<String> selSpec = new ArrayList<>();

        /**
         * Replaces both the groups and the selected goods_attr_id list, then redraws.
         */
        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> selSpec) {
            this.list = list;
            this.selSpec = selSpec;
            notifyDataSetChanged();
        }

        /**
         * Shared by every row and reassigned on each getView call, so it refers to the right row
         * only during that call.
         */
        private MySpecAdapter.ViewHolder holder;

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
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new MySpecAdapter.ViewHolder(view);
                view.setTag(holder);
            } else
                holder = (MySpecAdapter.ViewHolder) view.getTag();
            // Each row is one attribute group; position is kept final so the tag click listener
            // can report which group was tapped.
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // 规格内容列表
            final TagAdapter tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(listBean.getAttr_values()) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = view.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    // Marks the tapped tag selected before reporting the group index, tag index,
                    // attribute name, value and goods_attr_id to the presenter.
                    tagAdapter.setSelectedList(tagPosition);
                    presenter.onSpecItemClick(position, tagPosition, listBean.getAttr_name(), listBean.getAttr_values().get(tagPosition).getAttr_value(), listBean.getAttr_values().get(tagPosition).getGoods_attr_id());
                    return true;
                }
            });
            // Each value id is compared with every selected id: values with ids 11, 12 and 13 and
            // selSpec holding 12 and 40 select only index 1.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j)))
                        tagAdapter.setSelectedList(i);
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

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;// 规格名称
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;// 每一项的 list列表

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

        /**
         * A plain list of spec values in which exactly one item, selPosition, gets the highlight
         * background; it starts at 0, so the first item is highlighted before any call to
         * setSelPosition.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            private MySpecItemAdapter.ViewHolder viewHolder;
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private int selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            /**
             * Redraws so the highlight moves to the new position.
             */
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
            public View getView(int position, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new MySpecItemAdapter.ViewHolder(view);
                    view.setTag(viewHolder);
                } else
                    viewHolder = (MySpecItemAdapter.ViewHolder) view.getTag();

                // With selPosition 2, the row at position 2 gets flag_list_collect and every other
                // row gets shape_goods_spec.
                if (position == selPosition)
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                else
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);

                GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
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

    /**
     * Lists the filter attributes in the drawer and, for each row, shows the value chosen for it;
     * a row tap asks the presenter to open that attribute's choices.
     */
    public class MyScreenMenuAdapter extends BaseAdapter {
        private List<GoodsScreen.ListBean> list = new ArrayList<>();
        /**
         * Each map is read through the keys attr_name, which matches a row's attribute name, and
         * sel_name, the text shown as that row's choice.
         */
        private List<Map<String, String>> selList = new ArrayList<>(); // 已选择的属性

        /**
         * replace redraws; setList alone swaps the data without notifying, so the rows stay stale
         * until something else triggers a redraw.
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

        public void setSelList(List<Map<String, String>> list) {
            this.selList = list;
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

        private ViewHolder holder;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_screen_menu, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else
                holder = (MyScreenMenuAdapter.ViewHolder) view.getTag();
            final GoodsScreen.ListBean bean = list.get(i);
            holder.tvMenu.setText(bean.getAttr_name());
            holder.linlayMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The attribute id is captured from this row's bean, so a recycled view
                    // reports the id of the row it currently shows.
                    presenter.openStyle(bean.getAttr_id());
                }
            });

            // The loop does not stop at the first match, so the last matching map wins; for a row
            // named Color and entries attr_name Color with sel_name Red, then Color with Blue, the
            // row shows Blue. If nothing matches, tvContent keeps its earlier text.
            if (!ListUtils.isEmpty(selList)) {
                for (int j = 0; j < ListUtils.getSize(selList); j++) {
                    if (StringUtils.equals(bean.getAttr_name(), selList.get(j).get("attr_name"))) { // 找到对应的filed name
                        holder.tvContent.setText(selList.get(j).get("sel_name"));
                    }
                }
            }
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_s_menu_click)
            LinearLayout linlayMenu;
            @BindView(R.id.list_s_menu)
            TextView tvMenu;
            @BindView(R.id.list_s_menu_content)
            TextView tvContent;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * Draws the sibling-category tags under the title, with the tag at selPosition highlighted; a
     * tap passes that category's goods_cate_id to the presenter.
     */
    public class MyTypeAdapter extends BaseAdapter {
        private List<Classify.ListBean> list = new ArrayList<>();
        /**
         * Starts at 0 and is set either by replace or by a tap.
         */
        private int selPosition = 0;

        /**
         * Sets the list and the highlighted index together, then redraws once.
         */
        public void replace(List<Classify.ListBean> list, int selectedPosition) {
            setList(list);
            this.selPosition = selectedPosition;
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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private ViewHolder holder;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(ClassifyNextAty.this).inflate(R.layout.listitem_classify_next_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else
                holder = (MyTypeAdapter.ViewHolder) view.getTag();

            // Index i equal to selPosition gets shape_rectangle_clr_main, every other one
            // shape_rectangle_clr_bg.
            if (i == selPosition)
                holder.tvContent.setBackgroundResource(R.drawable.shape_rectangle_clr_main);
            else
                holder.tvContent.setBackgroundResource(R.drawable.shape_rectangle_clr_bg);

            holder.tvContent.setText(list.get(i).getName());
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new index is stored without notifyDataSetChanged, so the highlight moves
                    // on the next redraw, for example when showType calls replace.
                    selPosition = i;
                    presenter.onTypeItemClick(list.get(i).getGoods_cate_id());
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


    @Override
    public void onRefresh() {
        // The refresh indicator is stopped right after the presenter call returns, without waiting
        // for showData.
        presenter.onRefresh();
        mSwipeList.stopRefreshing();
    }

    @Override
    public void openBrand(int TAG, Bundle bundle) {
        // TAG becomes the request code, and the result comes back through onActivityResult to
        // presenter.onResult.
        startActivityForResult(BrandAty.class, bundle, TAG);
    }

    @Override
    public void openStyle(int TAG, Bundle bundle) {
        startActivityForResult(SearchStyleAty.class, bundle, TAG);
    }

    @Override
    public void showTitleClickResult(int tabVisible, int listVisble, int Rid) {
        // The first two arguments are View visibility constants; Rid is a drawable shown to the
        // right of the title, and 0 removes it.
        mHorScrollView.setVisibility(listVisble);
        linlayTabs.setVisibility(tabVisible);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, Rid, 0);
    }

    @Override
    public void showData(List<GoodsList.ListBean> list) {
        // Writes into the adapter current at this moment, so after a list/grid switch the data
        // goes to the new form.
        adapter.replace(list);
        tvEmpty.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showType(List<Classify.ListBean> list, String title, int selPosition) {
        // The title text and the highlighted tag change together in one presenter call.
        tvTitle.setText(title);
        typeAdapter.replace(list, selPosition);
    }

    @Override
    public void showStatus(int defaultState, int salesState, int evaluateState, int priceState) {
        // setTextColor takes color values, so the presenter must pass resolved colors, not
        // resource ids.
        tvDefaultClick.setTextColor(defaultState);
        tvSalesClick.setTextColor(salesState);
        tvEvaluateClick.setTextColor(evaluateState);
        tvGoodsPrice.setTextColor(priceState);
    }

    @Override
    public void showPriceStatus(int Rid) {
        // Sets the drawable to the right of the price tab, or clears it when Rid is 0.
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
    public void showSelStyle(List<Map<String, String>> selList) {
        menuAdapter.replaceSel(selList);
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
    public void showGoodsDetail(GoodsDetail detail) {
        // Fills the cart panel from one GoodsDetail before it slides in.
        tvDetailName.setText(detail.getGoods_name());
        tvDetailHasCount.setText(detail.getStock());
        tvDetailIntegral.setText(detail.getRbt_quota() + "");
        tvDetailPrice.setText(detail.getPrice());
        // The image address is built by appending the cover id, with a_1 as the placeholder.
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.shop.example/System/loadImg/id/" + detail.getCover(), imgvDetailCover, R.drawable.a_1);
        // goods_attr becomes the spec rows and goods_attr_ids_arr the ids preselected in them.
        specAdapter.setList(detail.getGoods_attr(), detail.getGoods_attr_ids_arr());
        // The panel is shown only after its texts and spec list are filled.
        showAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String stock, String integral) {
        // Updates only price, stock and integral, leaving name, image and quantity as they are.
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
        // The flag is inverted: showFbtn(true) disables the add-to-cart button and showFbtn(false)
        // enables it.
        fBtnGoodsToCart.setEnabled(!isclick);
    }

    @Override
    public void showCover(String cover_path) {
        // Loads cover_path into the panel image, with the same placeholder as showGoodsDetail.
        ImageLoader.loadUrl2Image(glide, cover_path, imgvDetailCover, R.drawable.a_1);
    }

    @OnClick({R.id.bh_goods_default_click, R.id.bh_goods_sales_click,
            R.id.bh_goods_evaluate_click, R.id.bh_goods_price_click})
    public void onTagClicked(View view) {
        switch (view.getId()) {
            // The sort tabs map to codes 0 to 3 from left to right, so tapping the sales tab sends
            // 1.
            case R.id.bh_goods_default_click: // 综合排序
                presenter.onStatusClick(0);
                break;
            case R.id.bh_goods_sales_click:// 销量优先
                presenter.onStatusClick(1);
                break;
            case R.id.bh_goods_evaluate_click  :// 评价优先
                presenter.onStatusClick(2);
                break;
            case R.id.bh_goods_price_click://价格优先
                presenter.onStatusClick(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, from brand, style or category screens, goes to the presenter after the
        // base handling.
        presenter.onResult(requestCode, resultCode, data);
    }


    /**
     * Shows the goods as rows or grid cells; the form is fixed at construction, and the
     * add-to-cart and content-area taps on each item go to the presenter and the detail screen.
     */
    public class MyVerticalAdapter extends RecyclerView.Adapter<MyVerticalAdapter.ViewHolder> {
        private List<GoodsList.ListBean> list = new ArrayList<>();
        /**
         * True inflates listitem_search_result, false listitem_search_result_grid.
         */
        public boolean isChange = true;

        public MyVerticalAdapter(boolean isChangeVertical) {
            this.isChange = isChangeVertical;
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
            // The layout is chosen when the holder is created, so changing isChange later would
            // not alter holders that already exist.
            int layout = 0;
            if (isChange)
                layout = R.layout.listitem_search_result;
            else
                layout = R.layout.listitem_search_result_grid;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            if (isChange) {

            }
            // listBean is final so both click listeners act on the goods shown at this position.
            final GoodsList.ListBean listBean = list.get(position);
            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取商品数据后显示加入购物车
                    presenter.onGetGoodsData(listBean.getGoods_id());
                }
            });
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText(listBean.getPrice());
            // Concatenating an empty string hands setText a String whatever the value's type; were
            // it an int, setText(int) would treat it as a resource id.
            holder.tvIntegral.setText(listBean.getRbt_quota() + "");
            holder.tvSales.setText(listBean.getSales());
            // A praise_rate of 98 is shown as 98%.
            holder.tvRate.setText(listBean.getPraise_rate() + "%");
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the goods under the key goods_id.
                    bundle.putString("goods_id", listBean.getGoods_id());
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
            ImageView imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView tvName;
            @BindView(R.id.list_s_r_price)
            TextView tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imBtnAdd;
            @BindView(R.id.list_s_r_integral)
            TextView tvIntegral;
            @BindView(R.id.list_s_r_rate)
            TextView tvRate;
            @BindView(R.id.list_s_r_sales)
            TextView tvSales;
            @BindView(R.id.list_s_r_content1)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The load-more indicator is stopped before the presenter is asked for the next page.
        mSwipeList.stopLoadMore();
        presenter.onLoadMore();
    }
}

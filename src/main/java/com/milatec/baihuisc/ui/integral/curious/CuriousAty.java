/*
 * Shows one brand: a header with cover, name and a collapsible description above a two-column grid
 * of goods, with pull-to-refresh and load-more passed to a presenter built from the launching
 * intent's "brand_id" extra. Tapping a cell's add button asks the presenter for the goods'
 * details, and showGoodsData fills a bottom add-to-cart panel and slides it up over a dimming
 * mask. Both the panel and the mask are added to the window's decor view by attachView, which must
 * run before any of the panel's show methods. The plus, reduce and add-to-cart buttons send the
 * displayed quantity to the presenter, which answers through the show methods of CuriousView, and
 * the collect menu item's icon is set through showCollect.
 */
package com.milatec.baihuisc.ui.integral.curious;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.tools.Utils;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 好奇扩展 Activity
 */
public class CuriousAty extends BaseAty<CuriousView, CuriousPresenterImpl> implements CuriousView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Hosts the header, the grid adapter and a blank footer; its refresh and load-more callbacks
     * come back to this activity.
     */
    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;
    // header
    private TextView tvContent;
    private ImageView imgvCover;
    private MyAdapter adapter;
    /**
     * False at start, so the first tap on the description shows all of its lines and the next tap
     * limits it to two again.
     */
    private boolean isLines;
    // 收藏
    private MenuItem item;
    /** The collect icon last chosen, 0 before the brand has answered. */
    private int collectIcon;
    // 加入购物车
    private View fullMaskView;
    /**
     * Bottom add-to-cart panel in the decor view, stacked above fullMaskView; both are GONE until
     * showAddGoods runs.
     */
    private View addGoods;
    private ImageView imgvDetailCover;
    private TextView tvDetailPrice, tvDetailOldPrice;
    private TextView tvDetailName;
    private TextView tvDetailHasCount;
    private TextView tvDetailPlus;
    private TextView tvDetailNum;
    private TextView tvDetailReduce;
    private ImageView tvDetailReduceIcon;
    private ImageView tvDetailShippingIcon;
    private TextView tvDetailShipping;
    private LinearLayout linlayDetailShipping;
    private LinearListView linlayDetailSpec;
    private MySpecAdapter specAdapter;
    private FButton fBtnGoodsToCart;
    /**
     * Stays 0 on devices without a navigation bar; otherwise the panel slides to a translationY of
     * minus this value so it ends up above the bar.
     */
    private int navigationBarHeight = 0;
    /**
     * Measured again on each showAddGoods, and used by hideAddGoods as the end point of the
     * slide-out.
     */
    private int panelHeight = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.include_swipe_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("好奇扩展");
        // Two columns, which is why onBindViewHolder pads cells by whether their position is even
        // or odd.
        mSwipeList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_curious, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the list's width and is
        // as tall as its content.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        tvContent = (TextView) headerView.findViewById(R.id.curious_content);
        imgvCover = (ImageView) headerView.findViewById(R.id.curious_cover);
        mSwipeList.addHeaderView(headerView);
        adapter = new MyAdapter();
        mSwipeList.setAdapter(adapter);
        // Blank footer, 80 AutoUtils percent-height units tall, that adds space below the last row
        // of goods.
        View footerView = new LinearLayout(this);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(-1, AutoUtils.getPercentHeightSize(80)));
        mSwipeList.addFooterView(footerView);
        tvContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isLines = !isLines;
                tvContent.setMaxLines(isLines ? Integer.MAX_VALUE : 2);
            }
        });
        mSwipeList.setOnRefreshListener(this);
        mSwipeList.setOnLoadMoreListener(this);

        // Builds the mask and the add panel now, so the later showGoodsData and showNum calls have
        // views to fill.
        attachView();
    }

    @Override
    protected CuriousPresenterImpl getPresenter() {
        // The brand id is read once when the presenter is created, and every request the presenter
        // makes uses it.
        return new CuriousPresenterImpl(getIntent().getStringExtra("brand_id"));
    }

    @Override
    protected void requestData() {
        presenter.onGetData();
    }


    /**
     * Inflates the mask and the panel, looks up every panel view into the fields, and adds both to
     * the decor view. The mask is added first, so the panel is drawn on top of it.
     */
    private void attachView() {
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the mask outside the panel closes the panel.
                hideAddGoods();
            }
        });

        addGoods = View.inflate(this, R.layout.aty_in_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // An empty listener makes the panel body clickable, so taps on it are consumed there
        // instead of reaching the mask behind it, which would close the panel.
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

        // Full width and wrapped height, pinned to the bottom of the decor view, which is a
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, params);
        addGoods.setVisibility(View.GONE);

        // Measured once here; showAddGoods and hideAddGoods reuse it.
        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /**
     * Shows the mask and the panel, then waits for the next layout pass to measure the panel
     * before animating it. The button listeners are set again on every call; setOnClickListener
     * replaces the previous one, so they do not pile up.
     */
    private void showAddGoods() {
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the slide-in plays once per show, not on every
                // later relayout.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup motherLayout = (ViewGroup) addGoods.getParent();
                // Example: a 1920-pixel parent with the panel's top at 1320 gives 600, so the
                // panel slides from 600 (just out of sight below) to -navigationBarHeight, for
                // instance -144, in 200 ms.
                panelHeight = motherLayout.getHeight() - addGoods.getTop();
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quantity is taken from the displayed text, which showNum updates, so
                // that text is the only stored copy of the count.
                int g_num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(g_num);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int g_num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartReduce(g_num);
            }
        });
        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is passed as raw text; showFbtn is what turns the button on and off.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /**
     * Only the mask is hidden. The panel stays VISIBLE but moves panelHeight down and out of
     * sight, so the mask's visibility is the open flag that onBackPressed checks.
     */
    private void hideAddGoods() {
        fullMaskView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }

    @Override
    public void onBackPressed() {
        // While the panel is open, Back closes it instead of leaving the screen.
        if (fullMaskView.getVisibility() == View.VISIBLE) {
            hideAddGoods();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collect, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu item is kept so that showCollect can swap its icon later; an icon chosen
        // before the menu existed is put on now.
        item = menu.findItem(R.id.menu_collect);
        if (collectIcon != 0) {
            item.setIcon(collectIcon);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_collect:
                presenter.onCollectClick();
                break;
            default:
                break;
        }
        // The presenter handles the collect tap, and every item still passes on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showData(String cover, String name, String content) {
        setTitle(name);
        ImageLoader.loadUrl2Image(glide, cover, imgvCover, R.drawable.a_1);
        tvContent.setText(content);
    }

    @Override
    public void showList(List<GoodsList.ListBean> list) {
        // Both are stopped because either a refresh or a load-more may have led to this list.
        mSwipeList.stopLoadMore();
        mSwipeList.stopRefreshing();
        // setList replaces the list instead of appending to it, so the grid shows exactly the rows
        // in this list.
        adapter.setList(list);
    }

    @Override
    public void showLogin() {
        showToast("请登陆账号");
        // The login screen opens 500 ms later, so the toast appears first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginAty.class, null);
            }
        }, 500);
    }

    @Override
    public void showCollect(int Rid) {
        // The brand may answer before the menu is made; the icon then waits for it.
        collectIcon = Rid;
        if (item != null) {
            item.setIcon(Rid);
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }

    @Override
    public void showNum(String num) {
        tvDetailNum.setText(num);
    }

    @Override
    public void showReduce(int visible) {
        tvDetailReduceIcon.setVisibility(visible);
    }

    @Override
    public void showShipping(int icon, int line, String shipping) {
        tvDetailShippingIcon.setVisibility(icon);
        linlayDetailShipping.setVisibility(line);
        tvDetailShipping.setText(shipping + "佣金");
    }

    @Override
    public void showActivity(String oldPrice, int is_dir) {
        tvDetailOldPrice.setText(oldPrice);
        // Adds strike-through to the existing paint flags.
        tvDetailOldPrice.setPaintFlags(tvDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDetailOldPrice.setVisibility(is_dir);
    }

    @Override
    public void showGoodsData(GoodsDetail data) {
        tvDetailName.setText(data.getGoods_name());
        // The second list holds the goods_attr_ids that MySpecAdapter selects in advance.
        specAdapter.setList(data.getGoods_attr(), data.get_$Goods_attr_ids_arr148());
        tvDetailHasCount.setText(data.getStock());
        // Discounted goods (is_discount 1) show the activity's itg price and others show the
        // goods' own, the same rule the grid cells follow.
        tvDetailPrice.setText(data.getActivity().getIs_discount() == 1 ? data.getActivity().getItg_price() : data.getItg_price());
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/" + data.getCover(), imgvDetailCover, R.drawable.a_1);
        showAddGoods();  // 显示添加订单
    }

    @Override
    public void showFinishedExit() {
        hideAddGoods();    // 成功添加订单  hide
    }

    @Override
    public void showSelSpecData(String price, String stock) {
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(stock);
    }

    @Override
    public void showFbtn(boolean isclick) {
        // true disables the add-to-cart button and false enables it.
        fBtnGoodsToCart.setEnabled(!isclick);
    }

    @Override
    public void showCover(String url) {
        ImageLoader.loadUrl2Image(glide, url, imgvDetailCover, R.drawable.a_1);
    }


    /**
     * Grid of goods cells. Tapping a cell opens GoodsDetailAty with its goods_id, and its add
     * button asks the presenter for the data that fills the add panel.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<GoodsList.ListBean> list = new ArrayList<>();

        public void setList(List<GoodsList.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_i_g_search_result_grid, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Even positions get the wide padding on the left and odd positions on the right:
            // position 0 gets 25 and 10, position 1 gets 10 and 25, so two neighbouring cells
            // leave 20 between them and 25 at the outer edges.
            if (position % 2 == 1) {
                holder.linlayContent.setPadding(AutoUtils.getPercentWidthSize(10), 0, AutoUtils.getPercentWidthSize(25), 0);
            } else {
                holder.linlayContent.setPadding(AutoUtils.getPercentWidthSize(25), 0, AutoUtils.getPercentWidthSize(10), 0);
            }
            // Declared final so the click listeners below capture the goods of this position.
            final GoodsList.ListBean listBean = list.get(position);
            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onGetGoodsData(listBean.getGoods_id());
                }
            });

            ImageLoader.loadUrl2Image(glide, "http://api.mall.example/System/loadImg/id/" + listBean.getCover(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText(listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price());
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSales.setText(listBean.getSales());
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");

            // Discounted goods show the badge and the struck-through original itg price; otherwise
            // both are hidden, which also resets a recycled cell that showed a discount earlier.
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvPrice.setText(listBean.getActivity().getItg_price());
                holder.imgvDiscount.setVisibility(View.VISIBLE);
                holder.tvOldPrice.setText(listBean.getActivity().getOriginal_itg_price() + "佣金");
                holder.tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.imgvDiscount.setVisibility(View.GONE);
                holder.tvOldPrice.setVisibility(View.GONE);
            }
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });

            // The free-freight and full-reduction badges show only when their activity flag is 1.
            holder.tvShipping.setVisibility(listBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility(listBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            // The base price is set first and replaced by the activity price when the goods are
            // discounted, with the original price struck through beside it.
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

        /**
         * Views bound by resource id through ButterKnife, then scaled by AutoUtils to the screen.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_s_r_content)
            LinearLayout linlayContent;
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
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_s_price)
            TextView tvMPrice;
            @BindView(R.id.list_s_old_price)
            TextView tvMOldPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * One row per spec attribute in the add panel, each with a flow of value tags from which at
     * most one can be chosen. A tap reports the row and tag indexes, the attribute name, the value
     * and its goods_attr_id to the presenter.
     */
    public class MySpecAdapter extends BaseAdapter {
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        private List<String> selSpec = new ArrayList<>();
        /**
         * Holds the holder of the row most recently handled by getView.
         */
        private ViewHolder holder;

        /**
         * selSpec holds the goods_attr_ids that should appear selected the next time the rows are
         * built.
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with its holder; a recycled row gets its holder
            // back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(CuriousAty.this).inflate(R.layout.listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());

            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is made on every call, so each binding starts with new tags and
            // sets their selection again.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean s) {
                    // Inflates a new view for each tag; nothing is reused between tags.
                    View convertView = LayoutInflater.from(CuriousAty.this).inflate(R.layout.listitem_add_goods, parent, false);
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
                public boolean onTagClick(View view, int position2, FlowLayout parent) {
                    // position is the row (the attribute) and position2 is the tapped value within
                    // it.
                    presenter.onSpecItemClick(position,
                            position2,
                            listBean.getAttr_name(),
                            listBean.getAttr_values().get(position2).getAttr_value(),
                            listBean.getAttr_values().get(position2).getGoods_attr_id());
                    // Marks the tapped tag as selected on this row's adapter.
                    tagAdapter.setSelectedList(position2);
                    return true;
                }
            });

            // Selects each value whose goods_attr_id appears in selSpec. Example: value ids [11,
            // 12] and selSpec [12] select tag 1.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }

            // Each row allows at most one selected value.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return convertView;
        }

        /**
         * Views bound by resource id through ButterKnife and scaled by AutoUtils; a row keeps its
         * holder as its tag.
         */
        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

}

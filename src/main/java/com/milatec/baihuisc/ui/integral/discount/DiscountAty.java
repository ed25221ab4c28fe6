/*
 * Shows a refreshable, pageable list of discounted goods and a bottom panel for choosing a spec
 * and a quantity before adding an item to the cart. User actions such as refresh, load more, the
 * add button, plus and minus, spec tag taps and the cart button are passed to the presenter. The
 * DiscountView methods here only update views with the values they are given. attachView must run
 * before any panel method, because it creates the mask and the panel that those methods use and
 * adds both to the window's decor view. The menu switches between a one-column list and a
 * two-column grid by replacing both the layout manager and the adapter.
 */
package com.milatec.baihuisc.ui.integral.discount;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.milatec.baihuisc.ui.tools.Utils;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own refresh and load-more listener for the swipe list, and both callbacks
 * forward to the presenter.
 */
public class DiscountAty extends BaseAty<DiscountView, DiscountPresenterImpl> implements DiscountView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;
    /**
     * Replaced on each layout switch; showList writes into whichever instance is current.
     */
    private MyDiscountAdapter adapter;
    /**
     * Assigned only by the layout switch. The manager created in onCreateActivity is not stored
     * here.
     */
    private LinearLayoutManager linlayManager;

    private MenuItem item;
    /**
     * True for the one-column list, false for the two-column grid. It starts true to match the
     * list set up in onCreateActivity.
     */
    private boolean isChangeVertical = true;
    //	add goods
    private View fullMaskView;
    /**
     * Spec and quantity panel. It is added to the decor view above the content and stays GONE
     * until showAddGoods first runs.
     */
    private View addGoods;
    /**
     * Stays 0 when the device has no navigation bar. Otherwise the open panel rests this many
     * pixels higher, so the bar does not cover it.
     */
    private int navigationBarHeight = 0;
    /**
     * Distance from the panel's top to the bottom of its parent, measured on the first layout
     * after the panel is shown. hideAddGoods slides the panel back to this offset.
     */
    private int panelHeight = 0;

    /**
     * Views inside the panel, found by id in attachView; they stay null until it runs.
     */
    private ImageView imgvDetailCover;
    private TextView tvDetailPrice;
    private TextView tvDetailOldPrice;
    private ImageView tvDetailReduceIcon;
    private TextView tvDetailReduce;
    private TextView tvDetailName;
    private TextView tvDetailHasCount;
    private ImageView tvDetailShippingIcon;
    private LinearLayout linlayDetailShipping;
    private TextView tvDetailShipping;
    private LinearListView linlayDetailSpec;
    private TextView tvDetailPlus;
    private TextView tvDetailNum;
    private FButton fBtnGoodsToCart;
    /**
     * Supplies one row per spec attribute to linlayDetailSpec.
     */
    private MySpecAdapter specAdapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("天天折扣");
        // The screen starts in list mode, matching isChangeVertical and the adapter built with
        // true.
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDiscountAdapter(true);
        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnRefreshListener(this);
        mSwipeList.setOnLoadMoreListener(this);

        // Builds the mask and the panel once. showAddGoods, hideAddGoods and onBackPressed all use
        // them, so those methods fail if this has not run.
        attachView();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.include_swipe_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected DiscountPresenterImpl getPresenter() {
        return new DiscountPresenterImpl();
    }

    @Override
    protected void requestData() {
        // The first load is handed entirely to the presenter.
        presenter.onGetData();
    }

    private void attachView() {
        // The mask is added straight to the decor view, so it covers the whole window and not only
        // the content area. A tap on it closes the panel.
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) this.getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });

        addGoods = View.inflate(this, R.layout.aty_in_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // This empty listener makes the panel body consume taps, so they don't fall through to the
        // mask below and close the panel.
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
        // Full width and content height, with gravity BOTTOM inside the decor view's FrameLayout,
        // so the panel sits on the bottom edge and slides up from there.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) this.getWindow().getDecorView()).addView(addGoods, params);
        addGoods.setVisibility(View.GONE);
        // Both slide animations use this offset, so the panel's resting position clears the
        // navigation bar.
        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /**
     * Shows the mask and the panel, slides the panel up once its layout is known, and connects the
     * quantity and cart buttons to the presenter.
     */
    private void showAddGoods() {
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        // The panel's top is valid only after layout, so the height is read in a global layout
        // listener and not right after setVisibility.
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the animation runs only for this first
                // layout pass and not for later relayouts.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // Example: with a parent 1920 px tall and the panel's top at 1200, panelHeight is
                // 720, so the animation starts with the panel just below the bottom edge.
                panelHeight = parent.getHeight() - addGoods.getTop();// 获取购买面板的顶部到父控件底部的距离
                // Animates translationY from panelHeight to -navigationBarHeight over 200 ms. With
                // a 96 px bar, the panel ends 96 px above its laid-out spot.
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity comes from the label text that showNum sets. The label itself is
                // changed only through showNum, not here.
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
                // Sends the label text as it is, without parsing it, unlike the plus and minus
                // buttons.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /**
     * Hides the mask at once but only slides the panel down. The panel stays VISIBLE, shifted by
     * panelHeight so it sits below the bottom edge.
     */
    private void hideAddGoods() {
        fullMaskView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }

    @Override
    public void onBackPressed() {
        // Mask visibility stands for an open panel, so Back first closes the panel and leaves the
        // screen only when the panel is already closed.
        if (fullMaskView.getVisibility() == View.VISIBLE) {
            hideAddGoods();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        item = menu.findItem(R.id.menu_change);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_change:
                // Flips the mode and rebuilds both the manager and the adapter, because an adapter
                // picks its row layout from a flag fixed when it is constructed.
                isChangeVertical = !isChangeVertical;
                adapter = null;
                if (isChangeVertical) {
                    linlayManager = new LinearLayoutManager(this);
                    adapter = new MyDiscountAdapter(true);
                    mSwipeList.setPadding(0, 0, 0, 0);
                    item.setIcon(R.drawable.flag_list_tiling);
                } else {
                    linlayManager = new GridLayoutManager(this, 2);
                    adapter = new MyDiscountAdapter(false);
                    // Grid mode gets 30 px of left padding; list mode clears it.
                    mSwipeList.setPadding(30, 0, 0, 0);
                    item.setIcon(R.drawable.flag_list_list);
                }
                mSwipeList.getRecyclerView().setLayoutManager(linlayManager);
                mSwipeList.setAdapter(adapter);
                // The new adapter starts with an empty list, so the data has to be fetched again.
                presenter.onRefresh();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showList(List<GoodsList.ListBean> list) {
        // Both indicators are stopped, because this method cannot tell which kind of request
        // produced the list.
        mSwipeList.stopLoadMore();
        mSwipeList.stopRefreshing();
        // The adapter keeps the given list object and redraws every row. The list passed in must
        // therefore hold every row to show, not only a new page.
        adapter.setList(list);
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
    public void showReduce(int reduceVisible) {
        tvDetailReduceIcon.setVisibility(reduceVisible);
    }

    @Override
    public void showShipping(int iconVisible, int contentVisible, String shipping) {
        tvDetailShippingIcon.setVisibility(iconVisible);
        linlayDetailShipping.setVisibility(contentVisible);
        // The suffix is appended directly after the given amount, with no space.
        tvDetailShipping.setText(shipping + "佣金");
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
        // Spec rows and the ids to preselect both come from the detail. MySpecAdapter marks each
        // tag whose goods_attr_id matches one of these ids.
        specAdapter.setList(goodsDetail.getGoods_attr(), goodsDetail.get_$Goods_attr_ids_arr148());
        tvDetailHasCount.setText(goodsDetail.getStock());
        // When the activity's is_discount equals 1 the activity price is shown; any other value
        // shows the regular price.
        tvDetailPrice.setText(goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getItg_price() : goodsDetail.getItg_price());
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.shop.example/System/loadImg/id/" + goodsDetail.getCover(), imgvDetailCover, R.drawable.a_1);
        // The panel is filled before it is shown, so it first appears with this item's data.
        showAddGoods();
    }

    @Override
    public void showFinishedExit() {
        hideAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String stock) {
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(stock);
    }

    @Override
    public void showFbtn(boolean isclick) {
        // The flag is inverted: true disables the cart button.
        fBtnGoodsToCart.setEnabled(!isclick);
    }

    @Override
    public void showCover(String cover) {
        // The cover string is used as the full image address, without the prefix that
        // showGoodsData adds.
        ImageLoader.loadUrl2Image(glide, cover, imgvDetailCover, R.drawable.a_1);
    }

    /**
     * RecyclerView adapter for discount goods. One instance renders either list rows or grid
     * cells, depending on the flag given to its constructor.
     */
    public class MyDiscountAdapter extends RecyclerView.Adapter<MyDiscountAdapter.ViewHolder> {
        List<GoodsList.ListBean> list = new ArrayList<>();
        /**
         * True selects the list row layout and false the grid cell layout. Both layouts must
         * contain every id that the view holder binds.
         */
        private boolean isChange = true;

        public MyDiscountAdapter(boolean isChange) {
            this.isChange = isChange;
        }

        public void setList(List<GoodsList.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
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
            // Final, so the listeners below capture this row's item. Both listeners are replaced
            // on every bind, so a recycled row never keeps a previous item.
            final GoodsList.ListBean listBean = list.get(position);

            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button asks the presenter for this item's goods data, using its
                    // goods id. It does not add the item to the cart itself.
                    presenter.onGetGoodsData(listBean.getGoods_id());
                }
            });

            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row body opens the detail screen, passing the goods id under the
                    // key goods_id.
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });

            ImageLoader.loadUrl2Image(glide, "http://api.shop.example/System/loadImg/id/" + listBean.getCover(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText(listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price());
            // Strike-through is ORed into the current flags, so other paint flags on a recycled
            // view are kept.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSales.setText(listBean.getSales());
            // The praise rate is shown with a percent sign, for example 98 is shown as 98%.
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");

            holder.tvOldPrice.setText(listBean.getActivity().getOriginal_itg_price() + "佣金");
            // The discount badge appears only when is_discount is 1. Both branches set its
            // visibility, so a recycled row doesn't keep a badge from an earlier item.
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvPrice.setText(listBean.getActivity().getItg_price());
                holder.imgvDiscount.setVisibility(View.VISIBLE);
            } else {
                holder.imgvDiscount.setVisibility(View.GONE);
            }
            // The free-freight and full-reduction icons follow their activity flags the same way,
            // with 1 meaning shown.
            holder.tvShipping.setVisibility(listBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility(listBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            holder.tvMPrice.setText(listBean.getActivity().getPrice());
            // The activity's original price gets a currency sign in front and is struck through
            // below.
            holder.tvMOldPrice.setText("￥" + listBean.getActivity().getOriginal_price());
            holder.tvMOldPrice.setPaintFlags(holder.tvMOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
            @BindView(R.id.list_s_r_content)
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
             * ButterKnife fills the fields first, and then AutoUtils.auto adjusts the row's view
             * sizes.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * BaseAdapter for the panel's spec rows. Each row shows an attribute name and a one-choice tag
     * list of its values, and reports tag taps to the presenter.
     */
    public class MySpecAdapter extends BaseAdapter {

        /**
         * Holds the holder of the row drawn last. getView reassigns it on every call before using
         * it.
         */
        private ViewHolder holder;
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        /**
         * goods_attr_id values whose tags are marked as selected when a row is drawn.
         */
        private List<String> selSpec = new ArrayList<>();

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
            // A new row gets a holder stored as its tag, and a reused row gets its holder back
            // from the tag.
            if (view == null) {
                view = LayoutInflater.from(DiscountAty.this).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is built on each getView over this attribute's values. Each tag
            // inflates its own view that shows the value text.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean s) {
                    View view = LayoutInflater.from(DiscountAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);

                    GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);

                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int index, FlowLayout parent) {
                    // Reports the row index, the tag index, the attribute name, the value and its
                    // goods_attr_id, then marks the tapped tag as selected.
                    presenter.onSpecItemClick(position, index, listBean.getAttr_name(), listBean.getAttr_values().get(index).getAttr_value(), listBean.getAttr_values().get(index).getGoods_attr_id());
                    tagAdapter.setSelectedList(index);
                    return true;
                }
            });
            // Compares every value with every id in selSpec. For example, with value ids 11 and 12
            // and a selSpec of 12, setSelectedList is called for tag 1.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }

            // Allows at most one selected tag for each attribute.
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
         * Holds the label and the tag layout of one spec row; both are filled by ButterKnife.bind
         * from the row view.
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

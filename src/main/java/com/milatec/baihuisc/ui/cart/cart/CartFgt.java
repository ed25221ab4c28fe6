/*
 * Shows the shopping cart in one swipe-to-load list with two modes. In the first mode,
 * MyCartAdapter shows flat CartList rows. In the second mode, MyInCartAdapter shows one row per
 * shop, and each shop row holds a LinearListView fed by its own MyInCartItemAdapter.
 * CartPresenterImpl decides the mode; its showBHData and showInData callbacks swap the adapter and
 * hand over the list. The row click handlers change selection flags and quantities directly on the
 * bean objects, then tell the presenter the affected positions so it can recompute totals through
 * showBHAllContent, showInAmount and showFbtn. The @BindView fields are valid only between
 * ButterKnife.bind in onCreateView and the unbind in onDestroyView.
 */
package com.milatec.baihuisc.ui.cart.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.CartList;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Acts as the CartView of CartPresenterImpl. It only draws what the presenter pushes through the
 * show* callbacks and forwards clicks back to it.
 */
public class CartFgt extends BaseFragment<CartView, CartPresenterImpl> implements CartView {
    /**
     * This list hosts whichever adapter was set last, with the header image from initHeader above
     * the rows.
     */
    @BindView(R.id.crat_list)
    SwipeToLoadRecyclerView mCratList;
    @BindView(R.id.cart_settle_content)
    LinearLayout linlatSettle;
    @BindView(R.id.cart_all)
    TextView tvAll;
    @BindView(R.id.cart_settlement)
    FButton fbtnSettlement;
    @BindView(R.id.cart_empty)
    TextView tvEmpty;
    @BindView(R.id.cart_bh_title)
    TextView tvBhTitle;
    @BindView(R.id.cart_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.cart_edit)
    TextView tvEdit;
    @BindView(R.id.cart_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.cart_all_integral)
    TextView tvIntegral;
    @BindView(R.id.cart_in_all_amount)
    TextView tvIntegralAmount;
    @BindView(R.id.cart_total_lay)
    LinearLayout linlayBHTotal;
    @BindView(R.id.cart_in_total_content)
    LinearLayout linlayInTotal;
    /**
     * Both adapters are created once in onCreateFragment and reused on every mode switch, so
     * switching back keeps the same adapter object.
     */
    private MyCartAdapter bhAdapter;
    private MyInCartAdapter inAdapter;
    /**
     * imgv is the header image, loaded and shown or hidden by showCover. view is its inflated
     * parent, which initHeader adds to the list.
     */
    private ImageView imgv;
    private View view;
    /**
     * This is set in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // AutoUtils rescales the empty-cart text for the current screen, the same way the row
        // holders scale their rows.
        AutoUtils.auto(tvEmpty);
        // The RecyclerView inside the swipe layout needs a layout manager before any adapter can
        // lay out rows.
        mCratList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        // The header is added once per view creation, before any adapter is set.
        initHeader();

        bhAdapter = new MyCartAdapter();
        inAdapter = new MyInCartAdapter();
        // bhAdapter is the starting adapter. The presenter is then asked to pick the tab given by
        // MainAty.isIsBaiOrIntegral: false matches the cart_bh_title tab and true matches the
        // cart_integral_title tab, as in onViewClicked.
        mCratList.setAdapter(bhAdapter);
        presenter.onTitleClick(MainAty.isIsBaiOrIntegral);
    }

    /**
     * The header is inflated with no parent, so its layout params are set by hand. The image gets
     * the full width and a height of 178 scaled by AutoUtils to the screen.
     */
    private void initHeader() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.header_one_imgv, null);
        imgv = (ImageView) view.findViewById(R.id.header_img);
        ViewGroup.LayoutParams params = imgv.getLayoutParams();
        params.height = AutoUtils.getPercentHeightSize(178);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        imgv.setLayoutParams(params);

        // Inflating with a null root leaves the header root without usable list params, so
        // WRAP_CONTENT height and MATCH_PARENT width are set here.
        LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(vParams);
        mCratList.addHeaderView(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_cart;

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CartPresenterImpl getPresenter() {
        // A new presenter instance is created each time the base class asks for one.
        return new CartPresenterImpl();
    }

    @Override
    protected void requestData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told about every resume, in addition to the first load started from
        // onCreateFragment.
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void openSubmit(Bundle bundle, Class aClass) {
        startActivity(aClass, bundle);
    }

    @Override
    public void showSelColor(int bhBgResId, int integralBgResId, int bhTextColorResId, int integralTextColorResId) {
        tvBhTitle.setTextColor(getResources().getColor(bhTextColorResId));
        tvBhTitle.setBackgroundResource(bhBgResId);
        tvIntegralTitle.setTextColor(getResources().getColor(integralTextColorResId));
        tvIntegralTitle.setBackgroundResource(integralBgResId);
    }

    @Override
    public void showBHData(List<CartList.ListBean> cartList) {
        // Setting the adapter on every data push is what moves the list into the flat cart mode.
        mCratList.setAdapter(bhAdapter);
        bhAdapter.setList(cartList);
    }

    @Override
    public void showInData(List<com.milatec.baihuisc.model.integral.CartList.ListBean> cartList) {
        // Setting the adapter here moves the list into the shop-grouped mode.
        mCratList.setAdapter(inAdapter);
        inAdapter.setList(cartList);
    }

    @Override
    public void showAllSelIcon(int selDrawable) {
        // The select-all icon is drawn to the left of tvAll; zero for the other three sides means
        // no drawable there.
        tvAll.setCompoundDrawablesWithIntrinsicBounds(selDrawable, 0, 0, 0);
    }

    /**
     * Adapter for the flat cart list. Each row edits its own ListBean in place and reports the
     * change to the presenter by position.
     */
    public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.ViewHolder> {
        private List<CartList.ListBean> list = new ArrayList<>();

        public void setList(List<CartList.ListBean> list) {
            // The adapter keeps the given list object itself, so list.remove in the delete
            // handlers changes that same object.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_cart, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // position and listBean are captured when the row is bound, and the click listeners
            // below use those captured values later.
            final CartList.ListBean listBean = list.get(position);
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText("￥" + listBean.getCart_price());
            holder.tvSpec.setText(listBean.getGoods_attr_desc());
            holder.tvNum.setText(listBean.getQuantity());
            // The selector icon mirrors the bean's selStatus on every bind.
            if (!listBean.getSelStatus()) {
                holder.imgvSel.setImageResource(R.drawable.flag_list_choose_unselect);
            } else {
                holder.imgvSel.setImageResource(R.drawable.flag_list_choose);
            }
            holder.imgvSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is toggled on the bean first, then the presenter is given the
                    // position, and every row is redrawn.
                    listBean.setSelStatus(!listBean.getSelStatus());
                    presenter.onBHSelItem(position);
                    MyCartAdapter.this.notifyDataSetChanged();
                }
            });
            // Off-sale goods: no selector or quantity change, only deletion
            if (StringUtils.equals(listBean.getIs_on_sale(), "0")) {
                holder.imgvSel.setVisibility(View.GONE);
                holder.tvDown.setVisibility(View.VISIBLE);
                holder.imgvDelete.setVisibility(View.VISIBLE);
                holder.linlayChange.setVisibility(View.GONE);
                holder.vDivider.setVisibility(View.VISIBLE);
                holder.vDivider1.setVisibility(View.VISIBLE);
                // An off-sale row is forced to selected on every bind, even though its selector is
                // hidden.
                listBean.setSelStatus(true);
            } else {
                holder.imgvSel.setVisibility(View.VISIBLE);
                holder.tvDown.setVisibility(View.GONE);
                holder.imgvDelete.setVisibility(View.GONE);
                holder.linlayChange.setVisibility(View.VISIBLE);
                holder.vDivider.setVisibility(View.GONE);
                holder.vDivider1.setVisibility(View.GONE);
            }
            // Plus reads the count shown in tvNum and caps it at the bean's stock. For example,
            // with stock "5", a shown "3" becomes "4", while a shown "5" stays "5". The bean
            // quantity is then copied from the text, and the presenter is told. Non-numeric text
            // or stock makes Integer.parseInt throw NumberFormatException.
            holder.imBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = Integer.parseInt(holder.tvNum.getText().toString());
                    if (num >= Integer.parseInt(listBean.getStock())) {
                        holder.tvNum.setText(listBean.getStock());
                    } else {
                        holder.tvNum.setText(String.valueOf(++num));
                    }
                    listBean.setQuantity(holder.tvNum.getText().toString());
                    presenter.onBHNumChange(position);
                }
            });
            holder.imBtnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At a count of 1 or less, the text is reset to "1" and a dialog is shown;
                    // otherwise the count drops by one. In both cases the quantity write and
                    // onBHNumChange below run immediately, without waiting for the dialog.
                    int num = Integer.parseInt(holder.tvNum.getText().toString());
                    if (num <= 1) {
                        holder.tvNum.setText("1");
                        showDialog("提示", "确定从购物车删除该商品", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming deletes the item on the presenter side by cart id,
                                // removes the row from the local list, and updates the empty
                                // state.
                                presenter.onDeleteClick(listBean.getCart_id());
                                list.remove(position);
                                // showBHEmpty receives the visibility for the settle bar. An empty
                                // list passes GONE, which hides the settle bar and the edit text
                                // and shows tvEmpty.
                                showBHEmpty(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
                                MyCartAdapter.this.notifyDataSetChanged();
                            }
                        }, null);
                    } else {
                        holder.tvNum.setText(String.valueOf(--num));
                    }
                    listBean.setQuantity(holder.tvNum.getText().toString());
                    presenter.onBHNumChange(position);
                }
            });
            // Off-sale rows show only this delete button. It deletes at once, with no dialog,
            // using the same steps as the confirmed reduce.
            holder.imgvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onDeleteClick(listBean.getCart_id());
                    list.remove(position);
                    showBHEmpty(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
                    MyCartAdapter.this.notifyDataSetChanged();
                }
            });
            // Tapping the row content opens the baihui goods detail screen, passing the bean's
            // goods_id under the key "goods_id".
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * Each holder binds its fields and scales its row once, when the row view is inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_cart_sel)
            ImageView imgvSel;
            @BindView(R.id.list_cart_down)
            TextView tvDown;
            @BindView(R.id.list_cart_num)
            TextView tvNum;
            @BindView(R.id.list_cart_delete)
            ImageView imgvDelete;
            @BindView(R.id.list_cart_down_divider)
            View vDivider;
            @BindView(R.id.list_cart_down_divider1)
            View vDivider1;
            @BindView(R.id.list_cart_num_change)
            LinearLayout linlayChange;

            @BindView(R.id.list_bh_cart_cover)
            ImageView imgvCover;
            @BindView(R.id.list_bh_cart_name)
            TextView tvName;
            @BindView(R.id.list_bh_cart_price)
            TextView tvPrice;
            @BindView(R.id.list_bh_cart_spec)
            TextView tvSpec;
            @BindView(R.id.list_bh_cart_plus)
            ImageButton imBtnPlus;
            @BindView(R.id.list_bh_cart_reduce)
            ImageButton imBtnReduce;
            @BindView(R.id.list_bh_cart_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Adapter for the shop-grouped list. Each shop row holds the shop name with a selector, plus a
     * LinearListView of that shop's goods.
     */
    public class MyInCartAdapter extends RecyclerView.Adapter<MyInCartAdapter.ViewHolder> {
        private List<com.milatec.baihuisc.model.integral.CartList.ListBean> list = new ArrayList<>();

        public void setList(List<com.milatec.baihuisc.model.integral.CartList.ListBean> list) {
            // As in MyCartAdapter, the given list object itself is kept. The item adapters' delete
            // handlers test inAdapter.list, which is this same reference.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_integral_cart, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A new item adapter is built on every bind. It carries the shop's position so that
            // goods-level events can report which shop they belong to.
            MyInCartItemAdapter itemAdapter = new MyInCartItemAdapter();
            holder.linlayList.setAdapter(itemAdapter);
            itemAdapter.setList(list.get(position).getGoods_list(), position);
            holder.tvName.setText(list.get(position).getShop_name());
            // The shop selector is drawn on the left and the enter arrow on the right; only the
            // left icon depends on isSelBusiness.
            if (list.get(position).isSelBusiness()) {
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_list_choose, 0, R.drawable.flag_list_enter, 0);
            } else {
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_list_choose_unselect, 0, R.drawable.flag_list_enter, 0);
            }
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling a shop copies its new selection state to each goods bean in that
                    // shop. The presenter then gets the shop position. Finally
                    // notifyDataSetChanged rebinds all shop rows, and the fresh item adapters read
                    // the updated flags.
                    list.get(position).setSelBusiness(!list.get(position).isSelBusiness());
                    for (int j = 0; j < ListUtils.getSize(list.get(position).getGoods_list()); j++) {
                        list.get(position).getGoods_list().get(j).setSelBusinessGoods(list.get(position).isSelBusiness());
                    }
                    presenter.onInBusinessClick(position);
                    MyInCartAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_in_cart_busi_name)
            TextView tvName;
            @BindView(R.id.list_in_cart_list)
            LinearListView linlayList;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    @Override
    public void showBHAllContent(String allmoney, String allIntegral) {
        // The total amount gets a ￥ prefix, while the second total is shown as given.
        tvAllAmount.setText("￥" + allmoney);
        tvIntegral.setText(allIntegral);
    }

    @Override
    public void showFbtn(String fbString) {
        fbtnSettlement.setText(fbString);
    }

    @Override
    public void showEditLayout(String text, int visibility) {
        tvEdit.setText(text);
        linlayBHTotal.setVisibility(visibility);
    }

    /**
     * Both tab titles call onTitleClick: cart_bh_title passes false and cart_integral_title passes
     * true. The other three buttons each forward to their own presenter action.
     */
    @OnClick({R.id.cart_bh_title, R.id.cart_integral_title, R.id.cart_edit, R.id.cart_all, R.id.cart_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cart_bh_title:
                presenter.onTitleClick(false);
                break;
            case R.id.cart_integral_title:
                presenter.onTitleClick(true);
                break;
            case R.id.cart_edit:
                presenter.onEditClick();
                break;
            case R.id.cart_all:
                presenter.onBHAllSelClick();
                break;
            case R.id.cart_settlement:
                presenter.onSubmitClick();
                break;
        }
    }

    @Override
    public void onShowDialog() {
        // This is the presenter-triggered delete. Confirming calls the no-argument onDeleteClick,
        // unlike the row handlers, which pass a cart id.
        showDialog("提示", "确定从购物车删除该商品", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onDeleteClick();
            }
        }, null);
    }

    @Override
    public void showBHEmpty(int visible) {
        // The settle bar and edit text take the given visibility, and tvEmpty gets the opposite.
        // Only VISIBLE hides tvEmpty, so both GONE and INVISIBLE show it.
        linlatSettle.setVisibility(visible);
        tvEdit.setVisibility(visible);
        tvEmpty.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBHorInVisible(int bhVisible, int inVisible) {
        // The two totals areas switch independently, using whatever visibilities the presenter
        // passes for each mode.
        linlayInTotal.setVisibility(inVisible);
        linlayBHTotal.setVisibility(bhVisible);
    }

    @Override
    public void showInAmount(String totalMoney) {
        // The amount for the shop-grouped mode is shown with a ￥ prefix.
        tvIntegralAmount.setText("￥" + totalMoney);
    }

    /**
     * BaseAdapter that feeds one shop's LinearListView. It reuses the flat cart row layout
     * listitem_cart and stores a holder in each row view's tag.
     */
    public class MyInCartItemAdapter extends BaseAdapter {
        /**
         * This list is the goods list of one shop bean, assigned as-is in setList.
         */
        private List<com.milatec.baihuisc.model.integral.CartList.ListBean.GoodsListBean> list1 = new ArrayList<>();
        /**
         * This single field is reassigned on every getView call. The listeners below read holder
         * through it when they run.
         */
        private ViewHolder holder;
        /**
         * The index of the owning shop in MyInCartAdapter's list, passed to the presenter with
         * quantity and delete events.
         */
        private int firstListPosition;

        public void setList(List<com.milatec.baihuisc.model.integral.CartList.ListBean.GoodsListBean> list, int firstListPosition) {
            this.list1 = list;
            this.firstListPosition = firstListPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list1);
        }

        @Override
        public Object getItem(int position) {
            return list1.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row index doubles as the item id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public View getView(final int i, View view, final ViewGroup parent) {

            // A row view is inflated only when none is offered for reuse. Its holder is kept as
            // the view's tag, so a reused view only needs the tag read back.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_cart, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The outer container's margins are set to zero on every bind, for rows shown inside a
            // shop.
            LinearLayout.LayoutParams m = (LinearLayout.LayoutParams) holder.linlayContent.getLayoutParams();
            m.setMargins(0, 0, 0, 0);
            holder.linlayContent.setLayoutParams(m);
            final com.milatec.baihuisc.model.integral.CartList.ListBean.GoodsListBean listBean = list1.get(i);

            // The selector icon mirrors isSelBusinessGoods. That flag is also set in bulk when the
            // whole shop is toggled.
            if (listBean.isSelBusinessGoods()) {
                holder.imgvSel.setImageResource(R.drawable.flag_list_choose);
            } else {
                holder.imgvSel.setImageResource(R.drawable.flag_list_choose_unselect);
            }
            holder.tvName.setText(listBean.getGoods_name());
            // When the activity's is_discount is 1, the activity's itg_price is used; otherwise
            // the bean's own itg_price is used. For example, with is_discount 1, activity price 80
            // and own price 100, tvMPrice reads "￥80". tvPrice gets the same value with a suffix
            // but is then hidden.
            holder.tvPrice.setText((listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price()) + "佣金");
            holder.tvPrice.setVisibility(View.GONE);

            holder.tvMPrice.setVisibility(View.VISIBLE);
            holder.tvMPrice.setText("￥" + (listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getItg_price() : listBean.getItg_price()));

            holder.tvSpec.setText(listBean.getGoods_attr_desc());
            holder.tvNum.setText(listBean.getQuantity());
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            // Off-sale goods: no selector or quantity change, only deletion
            if (StringUtils.equals(listBean.getIs_on_sale(), "0")) {
                holder.imgvSel.setVisibility(View.GONE);
                holder.tvDown.setVisibility(View.VISIBLE);
                holder.imgvDelete.setVisibility(View.VISIBLE);
                holder.linlayChange.setVisibility(View.GONE);
                holder.vDivider.setVisibility(View.VISIBLE);
                holder.vDivider1.setVisibility(View.VISIBLE);
                // Off-sale goods are forced to selected on every bind, even though their selector
                // is hidden.
                listBean.setSelBusinessGoods(true);
            } else {
                holder.imgvSel.setVisibility(View.VISIBLE);
                holder.tvDown.setVisibility(View.GONE);
                holder.imgvDelete.setVisibility(View.GONE);
                holder.linlayChange.setVisibility(View.VISIBLE);
                holder.vDivider.setVisibility(View.GONE);
                holder.vDivider1.setVisibility(View.GONE);
            }
            holder.imgvSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods flag is toggled on the bean, the presenter is told without a
                    // position, and the rows are redrawn.
                    listBean.setSelBusinessGoods(!listBean.isSelBusinessGoods());
                    presenter.onInBusinessGoodsClick();
                    notifyDataSetChanged();
                }
            });


            holder.imBtnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e(i + "//////////////////////");
                    // Plus reads the quantity from the bean rather than from the text, and caps it
                    // at stock. For example, quantity "1" with stock "2" becomes 2, while "2"
                    // stays 2. notifyDataSetChanged then redraws tvNum from the bean. The
                    // presenter receives the shop position, not the goods index.
                    int num = Integer.parseInt(list1.get(i).getQuantity());
                    if (num >= Integer.parseInt(listBean.getStock())) {
                        holder.tvNum.setText(listBean.getStock());
                        num = Integer.parseInt(listBean.getStock());
                    } else {
                        num++;
                    }
                    listBean.setQuantity(String.valueOf(num));
                    notifyDataSetChanged();
                    presenter.onBHNumChange(firstListPosition);
                }
            });
            holder.imBtnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (i == i) {
                        // At a quantity of 1 or less, a delete dialog is shown and the quantity
                        // stays 1; otherwise it drops by one. The quantity write, the presenter
                        // call and the redraw below all run before the dialog is answered.
                        int num = Integer.parseInt(list1.get(i).getQuantity());
                        if (num <= 1) {
                            holder.tvNum.setText("1");
                            showDialog("提示", "确定从购物车删除该商品", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming deletes the goods by cart id, gives the presenter
                                    // the shop and goods indexes, and sets the empty state from
                                    // the shop list.
                                    presenter.onDeleteClick(listBean.getCart_id());
                                    presenter.onInDeleteClick(firstListPosition, i);
                                    showBHEmpty(ListUtils.isEmpty(inAdapter.list) ? View.GONE : View.VISIBLE);
                                }
                            }, null);
                        } else {
                            num--;
                        }
                        listBean.setQuantity(String.valueOf(num));
                        presenter.onBHNumChange(firstListPosition);
                        notifyDataSetChanged();
                    }

                }
            });
            // Off-sale goods are deleted through the same confirmation steps as the reduce-to-zero
            // case.
            holder.imgvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("提示", "确定从购物车删除该商品", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.onDeleteClick(listBean.getCart_id());
                            presenter.onInDeleteClick(firstListPosition, i);
                            showBHEmpty(ListUtils.isEmpty(inAdapter.list) ? View.GONE : View.VISIBLE);
                        }
                    }, null);
                }
            });
            // Tapping the content opens the GoodsDetailAty imported from the integral package,
            // passing goods_id.
            holder.linlayContent1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });
            return view;
        }

        /**
         * This holder is a plain object bound by ButterKnife, because BaseAdapter rows have no
         * RecyclerView holder.
         */
        public class ViewHolder {
            @BindView(R.id.list_cart_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_cart_sel)
            ImageView imgvSel;
            @BindView(R.id.list_cart_down)
            TextView tvDown;
            @BindView(R.id.list_cart_num)
            TextView tvNum;
            @BindView(R.id.list_cart_delete)
            ImageView imgvDelete;
            @BindView(R.id.list_cart_down_divider)
            View vDivider;
            @BindView(R.id.list_cart_down_divider1)
            View vDivider1;
            @BindView(R.id.list_cart_num_change)
            LinearLayout linlayChange;

            @BindView(R.id.list_bh_cart_cover)
            ImageView imgvCover;
            @BindView(R.id.list_bh_cart_name)
            TextView tvName;
            @BindView(R.id.list_bh_cart_price)
            TextView tvPrice;
            @BindView(R.id.list_bh_cart_spec)
            TextView tvSpec;
            @BindView(R.id.list_bh_cart_plus)
            ImageButton imBtnPlus;
            @BindView(R.id.list_bh_cart_reduce)
            ImageButton imBtnReduce;
            @BindView(R.id.list_bh_cart_content)
            LinearLayout linlayContent1;
            @BindView(R.id.list_bh_cart_m_price)
            TextView tvMPrice;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

    }

    @Override
    public void showInAdapterNotify() {
        // Rebinding the shop rows builds new item adapters, so goods rows also redraw from their
        // beans.
        inAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCover(String url) {
        // An empty url hides the header image and skips loading. The click listener is set either
        // way.
        imgv.setVisibility(StringUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(url))
            ImageLoader.loadUrl2Image(glide, url, imgv, R.drawable.a_2);
        imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCoverClick();
            }
        });
    }

    @Override
    public void openSkipAty(Class aClass, Bundle bundle) {
        startActivity(aClass, bundle);
    }

    @Override
    public void clickSjShop() {
        // performClick runs the tab's click handler, which leads to onTitleClick(true) just as a
        // tap on that tab would.
        tvIntegralTitle.performClick();
    }
}

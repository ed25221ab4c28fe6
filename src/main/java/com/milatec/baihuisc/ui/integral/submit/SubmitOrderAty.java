/*
 * Checkout screen that reads the selected cart items from the launching intent, hands them to
 * SubmitOrderPresenterImpl and draws whatever the presenter pushes back through the
 * SubmitOrderView callbacks. requestData starts the fetch, and the figures come back through
 * showData, showList, showAddress, showYongjin and showNewTv. Clicks on the address row, the
 * deduction toggle and the pay button are routed back to the presenter. The yongjin flag is
 * shared: the click handler flips it and refetches, and showYongjin reads it to show or hide the
 * deduction line. Goods appear as shop rows from MySubmitAdapter, and each row holds its own
 * MySubmitItemAdapter for the goods inside it.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.integral.INSubmit;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Commonly;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the SubmitOrderView, so the presenter built in getPresenter calls
 * straight back into the show and open methods below.
 */
public class SubmitOrderAty extends BaseAty<SubmitOrderView, SubmitOrderPresenterImpl> implements SubmitOrderView {

    /**
     * Outer adapter for the shop rows. It is created in onCreateActivity and fed by showList.
     */
    private MySubmitAdapter adapter;

    @BindView(R.id.in_submit_address_ress)
    TextView tvAddress;
    @BindView(R.id.bh_submit_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.bh_submit_shiyong)
    TextView bh_submit_shiyong;
    @BindView(R.id.in_submit_address_name)
    TextView tvAddressName;
    @BindView(R.id.in_submit_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.bh_submit_address_content)
    LinearLayout linlayAddress;
    @BindView(R.id.in_submit_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.in_submit_remark)
    EditText etxtRemark;
    @BindView(R.id.bh_submit_list)
    LinearListView mSubmitList;
    @BindView(R.id.in_submit_payment_amount)
    TextView tvPaymentAmount;

    @BindView(R.id.master_plat_ll)
    LinearLayout master_plat_ll;
    @BindView(R.id.master_plat_tv)
    TextView master_plat_tv;
    @BindView(R.id.master_plat_view)
    View master_plat_view;


    @BindView(R.id.in_submit_shipping)
    TextView tvShipping;
    @BindView(R.id.in_submit_coupon)
    TextView tvCoupon;
    @BindView(R.id.bh_submit_address_click)
    LinearLayout bhSubmitAddressClick;


    @BindView(R.id.yongjindikou_ll)
    LinearLayout yongjindikouLl;
    @BindView(R.id.yongjin_tv)
    TextView yongjinTv;
    @BindView(R.id.yongjin_ll)
    LinearLayout yongjinLl;

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        // The adapter must exist before the presenter calls showList, because showList forwards to
        // it without a null check.
        adapter = new MySubmitAdapter();
        mSubmitList.setAdapter(adapter);
        setTitle("结算");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_submit;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected SubmitOrderPresenterImpl getPresenter() {
        // Each value comes from getStringExtra, which yields null when the launching intent did
        // not set that extra. The four values go to the presenter unchanged.
        return new SubmitOrderPresenterImpl(getIntent().getStringExtra("cart_id"), getIntent().getStringExtra("num"), getIntent().getStringExtra("goods_attr_ids"), getIntent().getStringExtra("goods_attr_desc"));
    }

    @Override
    protected void requestData() {
        // Only starts the fetch; the results reach the screen through the SubmitOrderView
        // callbacks that the presenter calls.
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) resolves the @BindView fields and wires the @OnClick handler
        // through SubmitOrderAty_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves three ids. The binding class attaches it to each of those views
     * through a debounced listener.
     */
    @OnClick({R.id.bh_submit_address_click, R.id.bh_submit_payment, R.id.bh_submit_shiyong_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bh_submit_address_click:
                presenter.onAddressClick();
                break;
            // The deduction toggle flips yongjin. It tells the presenter "1" to use the deduction
            // or an empty string to drop it. It then refetches so the totals are recalculated, and
            // swaps the right-hand checkbox icon to match the new state.
            case R.id.bh_submit_shiyong_click:
                if (yongjin) {
                    yongjin = false;
                    presenter.setIs_use_itgded("");
                    presenter.onGetData();
                    bh_submit_shiyong_click.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_details_choose_unselect, 0);

                } else {
                    yongjin = true;
                    presenter.setIs_use_itgded("1");
                    presenter.onGetData();
                    bh_submit_shiyong_click.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_details_choose, 0);
                }
                break;
            case R.id.bh_submit_payment:
                // Sends the remark text and the payable amount exactly as displayed, including the
                // ￥ prefix added in showData. The amount is read back from the view, not
                // recomputed.
                presenter.onPaymentClick(Commonly.getViewText(etxtRemark), tvPaymentAmount.getText().toString().trim());
                break;
        }
    }

    /**
     * Deduction on/off state. It starts false, so the first tap turns it on. showYongjin reads it
     * when data arrives.
     */
    boolean yongjin = false;

    @BindView(R.id.bh_submit_payment)
    FButton bhSubmitPayment;
    @BindView(R.id.bh_submit_shiyong_click)
    TextView bh_submit_shiyong_click;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, such as the one from the address screen started in openAddress, is passed
        // to the presenter without filtering.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void openPayment(Bundle bundle) {
        startActivity(PaymentAty.class, bundle);
        // Finishing takes checkout off the back stack, so pressing back on the payment screen does
        // not return here.
        finish();
    }

    @Override
    public void showAddressEmpty(int emptyVisible, int contentVisible) {
        // Both visibilities are applied as given. For example, (View.VISIBLE, View.GONE) shows the
        // empty hint and hides the address block; nothing forces the two to be opposite.
        linlayAddress.setVisibility(contentVisible);
        tvAddressEmpty.setVisibility(emptyVisible);
    }

    @Override
    public void showData(String tatol_amount, String pay_amount, String shipping_amount, String bonus_amount) {
        // Each amount is shown after a ￥ prefix. For example, pay_amount "88.00" becomes "￥88.00",
        // and a null amount would show as "￥null".
        tvTotalAmount.setText("￥" + tatol_amount);
        tvPaymentAmount.setText("￥" + pay_amount);
        tvShipping.setText("￥" + shipping_amount);
        tvCoupon.setText("￥" + bonus_amount);
    }

    @Override
    public void showList(List<INSubmit.GoodsListBeanX> list) {
        // Stores the presenter's list by reference and redraws the shop rows.
        adapter.setList(list);
    }

    @Override
    public void openAddress(Bundle bundle, int TAG) {
        // TAG becomes the request code that onActivityResult later hands to the presenter.
        startActivityForResult(MyAddressAty.class, bundle, TAG);
    }

    @Override
    public void showAddress(String consignee, String mobile, String detailAddress) {
        tvAddressPhone.setText(mobile);
        tvAddressName.setText(consignee);
        tvAddress.setText(detailAddress);
    }

    @Override
    public void openOrderList() {
        // Waits 500 ms before leaving for the order screen. The anonymous Runnable keeps a
        // reference to this activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAllOrderAty();
            }
        }, 500);

    }


    @Override
    public void showYongjin(String itgded_amounts, String can_use_itgded_amounts) {


        // A null or empty usable amount shows "0". An itgded_amounts of "12.5" shows "-￥12.5", and
        // an empty one shows "-￥0".
        bh_submit_shiyong.setText(TextUtils.isEmpty(can_use_itgded_amounts) ? "0" : can_use_itgded_amounts);
        yongjinTv.setText(TextUtils.isEmpty(itgded_amounts) ? "-￥0" : "-￥" + itgded_amounts);

        // Visibility of the deduction line depends only on the local toggle, not on the amounts,
        // so the line stays hidden until the user switches deduction on.
        if (yongjin) {
            yongjinLl.setVisibility(View.VISIBLE);
        } else {
            yongjinLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void startAllOrderAty() {
        // Opens IntegralshopAty with no extras, then closes checkout.
        startActivity(IntegralshopAty.class, null);
        finish();
    }

    @Override
    public void showNewTv(String master_plat_discount_amounts) {

        // A null or empty discount hides the row, its text and its separator together. Otherwise
        // all three show, and "5" is displayed as "-￥5".
        if (TextUtils.isEmpty(master_plat_discount_amounts)) {
            master_plat_ll.setVisibility(View.GONE);
            master_plat_tv.setVisibility(View.GONE);
            master_plat_view.setVisibility(View.GONE);
        } else {
            master_plat_ll.setVisibility(View.VISIBLE);
            master_plat_tv.setVisibility(View.VISIBLE);
            master_plat_view.setVisibility(View.VISIBLE);
            master_plat_tv.setText("-￥" + master_plat_discount_amounts);
        }
    }

    /**
     * Adapter for the goods inside one shop row. MySubmitAdapter.getView creates a new instance
     * each time it runs.
     */
    public class MySubmitItemAdapter extends BaseAdapter {
        List<INSubmit.GoodsListBeanX.GoodsListBean> beanList = new ArrayList<>();

        /**
         * Keeps the caller's list by reference, with no copy, and asks observers to redraw.
         */
        public void setBeanList(List<INSubmit.GoodsListBeanX.GoodsListBean> beanList) {
            this.beanList = beanList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(beanList);
        }

        /**
         * getItem and getItemId carry no data; getView reads beanList directly by position.
         */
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
            ViewHolder holder;
            // View recycling: a new row inflates its layout and stores its holder as the tag, and
            // a reused row gets its holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(SubmitOrderAty.this).inflate(R.layout.listitem_integral_submit_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            INSubmit.GoodsListBeanX.GoodsListBean listBean = beanList.get(i);
            holder.tvGoodsName.setText(listBean.getGoods_name());
            // getActivity() must not be null here. When its is_discount is 1 the activity price is
            // shown, so an activity price of 9.9 against a regular 12 shows "￥9.9"; any other
            // value shows the regular price.
            holder.tvGoodsPrice.setText("￥" + (listBean.getActivity().getIs_discount() == 1 ? listBean.getActivity().getPrice() : listBean.getPrice()));
            holder.tvGoodsNum.setText(listBean.getQuantity());
            holder.tvGoodsSpec.setText(listBean.getGoods_attr_desc());


            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_submit_goods_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_submit_goods_name)
            TextView tvGoodsName;
            @BindView(R.id.list_in_submit_goods_price)
            TextView tvGoodsPrice;
            @BindView(R.id.list_in_submit_goods_spec)
            TextView tvGoodsSpec;
            @BindView(R.id.list_in_submit_goods_num)
            TextView tvGoodsNum;

            public ViewHolder(View view) {
                // AutoUtils.auto rescales the inflated row's dimensions before ButterKnife fills
                // the fields from it.
                AutoUtils.auto(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Adapter for the shop-level rows. Each row embeds a nested LinearListView of that shop's
     * goods.
     */
    public class MySubmitAdapter extends BaseAdapter {
        private List<INSubmit.GoodsListBeanX> list = new ArrayList<>();

        public void setList(List<INSubmit.GoodsListBeanX> list) {
            this.list = list;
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
            ViewHolder holder;
            // Same recycling pattern as the goods adapter, with the holder kept in the row's tag.
            if (view == null) {
                view = LayoutInflater.from(SubmitOrderAty.this).inflate(R.layout.listitem_integral_submit, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            INSubmit.GoodsListBeanX listBeanX = list.get(i);
            holder.tvBusiName.setText(listBeanX.getShop_name());
            // Shows how many goods entries the shop has, not the sum of their quantities. For
            // example, entries with quantities 3 and 1 show "2".
            holder.tvBusiNum.setText(ListUtils.getSize(listBeanX.getGoods_list()) + "");
            holder.tvBusiTotal.setText("￥" + listBeanX.getGoods_amounts());

            // A fresh inner adapter is made on every call, even for a recycled row. It is attached
            // before its list is set, so the nested list shows only this shop's goods.
            MySubmitItemAdapter itemAdapter = new MySubmitItemAdapter();
            holder.mItemList.setAdapter(itemAdapter);
            itemAdapter.setBeanList(listBeanX.getGoods_list());
            // The jf_tv label is hidden for every shop row on this screen.
            holder.jf_tv.setVisibility(View.GONE);
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_submit_busi_name)
            TextView tvBusiName;
            @BindView(R.id.list_in_submit_busi_num)
            TextView tvBusiNum;
            @BindView(R.id.list_in_submit_busi_total)
            TextView tvBusiTotal;
            @BindView(R.id.list_i_submit_list)
            LinearListView mItemList;

            @BindView(R.id.jf_tv)
            TextView jf_tv;

            public ViewHolder(View view) {
                AutoUtils.auto(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}

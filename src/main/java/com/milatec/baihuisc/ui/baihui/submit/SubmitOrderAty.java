/*
 * Drives the order checkout screen as the view half of a presenter pair. The activity builds its
 * presenter from four intent extras, starts loading in requestData, and forwards address,
 * trial-credit and payment clicks, as well as activity results, to that presenter. The
 * SubmitOrderView callbacks below write goods rows, amounts, the delivery address and the
 * trial-credit section into the widgets, or move on to the payment, address or rebate-shop
 * screens. Goods rows are drawn by the inner MySubmitAdapter, whose rows reuse a ViewHolder bound
 * by ButterKnife.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.milatec.baihuisc.model.baihui.BHSubmit;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Commonly;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderAty extends BaseAty<SubmitOrderView, SubmitOrderPresenterImpl> implements SubmitOrderView {
    /**
     * SubmitOrderAty_ViewBinding assigns and later clears these fields directly, so they must stay
     * non-private and their ids must match that class.
     */
    @BindView(R.id.bh_submit_list)
    LinearListView mSubmitList;
    @BindView(R.id.bh_submit_address_content)
    LinearLayout linlayAddressContent;
    @BindView(R.id.bh_submit_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.bh_submit_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.bh_submit_integral)
    TextView tvIntegral;
    @BindView(R.id.bh_submit_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.bh_submit_remark)
    EditText etxtRemark;
    @BindView(R.id.bh_submit_address_name)
    TextView tvAddressName;
    @BindView(R.id.bh_submit_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.bh_submit_address_ress)
    TextView tvAddress;
    @BindView(R.id.bh_submit_payment)
    FButton bhSubmitPayment;
    @BindView(R.id.bh_submit_shiyong)
    TextView tvShiyong;
    @BindView(R.id.bh_submit_shiyong_lay)
    LinearLayout linlayShiyong;
    @BindView(R.id.bh_submit_shiyong_click)
    TextView tvShiyongClick;
    @BindView(R.id.bh_submit_trial_price)
    TextView tvTrialPrice;
    /**
     * The master_plat_* views are bound here and set to GONE in onCreateActivity, and nothing in
     * this class makes them visible again.
     */
    @BindView(R.id.master_plat_ll)
    LinearLayout master_plat_ll;
    @BindView(R.id.master_plat_tv)
    TextView master_plat_tv;
    @BindView(R.id.master_plat_view)
    View master_plat_view;

    private MySubmitAdapter adapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The adapter starts with an empty list, so the goods list shows no rows until showList
        // supplies data.
        adapter = new MySubmitAdapter();
        mSubmitList.setAdapter(adapter);
        setTitle("结算");
        master_plat_ll.setVisibility(View.GONE);
        master_plat_tv.setVisibility(View.GONE);
        master_plat_view.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_bh_submit;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected SubmitOrderPresenterImpl getPresenter() {
        // getStringExtra returns null for any extra the caller did not put as a string, and that
        // null is passed straight to the presenter.
        return new SubmitOrderPresenterImpl(getIntent().getStringExtra("cart_id"), getIntent().getStringExtra("num"), getIntent().getStringExtra("goods_attr_ids"), getIntent().getStringExtra("goods_attr_desc"));
    }

    @Override
    protected void requestData() {
        // This only triggers the presenter. The class holds no order data of its own beyond what
        // the view callbacks write into the widgets.
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding right after super.onCreate wires the @BindView fields and the three click
        // handlers through SubmitOrderAty_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.bh_submit_address_click, R.id.bh_submit_payment, R.id.bh_submit_shiyong_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bh_submit_address_click:
                presenter.onAddressClick();
                break;
            case R.id.bh_submit_shiyong_click:
                presenter.onShiyongClick();
                break;
            case R.id.bh_submit_payment:
                // The payment amount is read back from the label, so it still carries the ￥ prefix
                // that showData adds. For a payment_amount of 12.5, the presenter receives
                // "￥12.5".
                presenter.onPaymentClick(Commonly.getViewText(etxtRemark), tvPaymentAmount.getText().toString());
                break;
        }
    }


    @Override
    public void openPayment(Bundle bundle) {
        startActivity(PaymentAty.class, bundle);
        // Finishing after the start removes this checkout screen from the back stack, so pressing
        // back on the payment screen does not return here.
        finish();
    }

    @Override
    public void showAddressEmpty(int emptyVisible, int contentVisible) {
        tvAddressEmpty.setVisibility(emptyVisible);
        linlayAddressContent.setVisibility(contentVisible);
    }

    @Override
    public void showData(String master_plat_discount_amounts, double total_amount, double payment_amount, double integral) {
        // Amounts are built by plain double concatenation with no rounding, so 12.0 shows as
        // "￥12.0" and 12.5 as "￥12.5".
        tvTotalAmount.setText("￥" + total_amount);
        tvPaymentAmount.setText("￥" + payment_amount);
        tvIntegral.setText(String.valueOf(integral));
    }

    @Override
    public void showList(List<BHSubmit.GoodsListBean> list) {
        adapter.setList(list);
    }

    @Override
    public void openAddress(Bundle bundle, int TAG) {
        // TAG is used as the request code, and the answer comes back through onActivityResult,
        // which passes it to presenter.onResult.
        startActivityForResult(MyAddressAty.class, bundle, TAG);
    }

    @Override
    public void showAddress(String name, String phone, String address) {
        tvAddressName.setText(name);
        tvAddressPhone.setText(phone);
        tvAddress.setText(address);
    }

    @Override
    public void openOrderList() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread. After 500 ms the rebate shop opens and this screen
        // finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(RebateShopAty.class, null);
                finish();
            }
        }, 500);
    }



    public class MySubmitAdapter extends BaseAdapter {
        /**
         * One holder field is shared by every getView call, and it only refers to the holder of
         * the row being filled at that moment.
         */
        private ViewHolder holder;
        private List<BHSubmit.GoodsListBean> list = new ArrayList<>();

        public void setList(List<BHSubmit.GoodsListBean> list) {
            // The given list is kept by reference and replaces the old one, and
            // notifyDataSetChanged makes the list view rebuild its rows from it.
            this.list = list;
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
            // A row is inflated only when no recycled view is passed in. The holder is stored as
            // the view's tag so that a reused view gets its bound fields back without another
            // lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(SubmitOrderAty.this).inflate(R.layout.listitem_bh_submit, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BHSubmit.GoodsListBean goods = list.get(position);
            holder.tvName.setText(goods.getGoods_name());
            holder.tvPrice.setText(goods.getPrice());
            holder.tvSpec.setText(goods.getGoods_attr_desc());
            holder.tvNum.setText(goods.getQuantity());
            ImageLoader.loadUrl2Image(glide, goods.getCover_path(), holder.imgvCover, R.drawable.a_1);
            return convertView;
        }


        public class ViewHolder {
            @BindView(R.id.list_bh_submit_cover)
            ImageView imgvCover;
            @BindView(R.id.list_bh_submit_name)
            TextView tvName;
            @BindView(R.id.list_bh_submit_price)
            TextView tvPrice;
            @BindView(R.id.list_bh_submit_spec)
            TextView tvSpec;
            @BindView(R.id.list_bh_submit_num)
            TextView tvNum;

            public ViewHolder(View view) {
                // The inflated row is scaled with AutoUtils before binding, and ButterKnife.bind
                // then fills the five fields through
                // SubmitOrderAty$MySubmitAdapter$ViewHolder_ViewBinding.
                AutoUtils.auto(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void showShiyong(String use_trial) {
        tvShiyong.setText(use_trial);
        // The same value is shown twice, once as is and once as a deduction label, so "5" becomes
        // "-￥5".
        tvShiyongClick.setText("-￥" + use_trial);
    }

    @Override
    public void showShiyong(int visibility) {
        linlayShiyong.setVisibility(visibility);
    }

    @Override
    public void showShiyongFinished(int Rid, String payTotal) {
        // Rid becomes the right-hand compound drawable of the trial-credit toggle, and the zeros
        // leave the other three slots empty.
        tvShiyongClick.setCompoundDrawablesWithIntrinsicBounds(0, 0, Rid, 0);
        tvTrialPrice.setText(payTotal);
    }

    @Override
    public void showShiyongEnable(boolean enable) {
        tvShiyongClick.setClickable(!enable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, and then every request code and result code is passed to the presenter
        // unfiltered.
        presenter.onResult(requestCode, resultCode, data);
    }
}

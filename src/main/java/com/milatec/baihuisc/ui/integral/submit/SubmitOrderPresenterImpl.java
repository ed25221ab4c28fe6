/*
 * Drives the submit-order screen by turning view events into interactor requests and their
 * callbacks into view updates. An empty quantity selects the cart flow (confirmOrder,
 * submitOrder); otherwise the single-purchase flow (fastConfirmOrder, fastSubmitOrder) runs with
 * the stored attributes. The expected order is onGetData to load totals and a default address,
 * then an optional address pick through onResult, then onPaymentClick. These steps share adrId.
 * After submission, the pay string decides between calling startAllOrderAty and requesting payment
 * details to open the payment screen.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.payui.PayPwdView;
import cn.zero.android.common.view.payui.PayUI;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;
import com.milatec.baihuisc.model.center.AddressedModel;
import com.milatec.baihuisc.model.integral.INSubmit;

public class SubmitOrderPresenterImpl extends SubmitOrderPresenter<SubmitOrderView> implements SubmitOrderInteractor.OnRequestFinishedListener {

    /**
     * This request code is handed to openAddress and matched again in onResult, so both uses must
     * keep the same value.
     */
    private final int ADDRESS_SEL = 1;
    private final SubmitOrderInteractorImpl interactor;
    private String cart_id;
    /**
     * The address id sent on submit. It is set from the server's address in onSubmitDataFinished
     * and overwritten by a user pick in onResult; it stays null if neither happens.
     */
    private String adrId;

    public void setIs_use_itgded(String is_use_itgded) {
        this.is_use_itgded = is_use_itgded;
    }

    public String getIs_use_itgded() {
        return is_use_itgded;
    }

    /**
     * Sent unchanged with every confirm and submit request, so it must be set through the setter
     * before onGetData or onPaymentClick for those requests to carry it.
     */
    private String is_use_itgded;

    private String quantity;
    private String goods_attr_ids;
    private String goods_attr_desc;


    /**
     * cart_ids also fills the goods id slot in the single-purchase flow. A non-empty quantity
     * switches both the confirm and the submit requests to that flow.
     */
    public SubmitOrderPresenterImpl(String cart_ids, String quantity, String goods_attr_ids, String goods_attr_desc) {
        this.cart_id = cart_ids;
        interactor = new SubmitOrderInteractorImpl();
        this.quantity = quantity;
        this.goods_attr_desc = goods_attr_desc;
        this.goods_attr_ids = goods_attr_ids;
    }

    @Override
    void onGetData() {
        view.showProgress();
        if (StringUtils.isEmpty(quantity))
            interactor.confirmOrder(DataSet.getInstance().getUser().getM_id(), cart_id, is_use_itgded, this);
        else
            interactor.fastConfirmOrder(DataSet.getInstance().getUser().getM_id(), cart_id, quantity, goods_attr_ids, goods_attr_desc, is_use_itgded, this);
    }

    @Override
    void onAddressClick() {
        // The bundle carries flag=sel. The chosen address comes back in onResult under the extra
        // key address.
        Bundle bundle = new Bundle();
        bundle.putString("flag", "sel");
        view.openAddress(bundle, ADDRESS_SEL);
    }

    @Override
    void onPaymentClick(final String remark, final String payStr) {
        view.showProgress();
        if (StringUtils.isEmpty(quantity)) {
            // "￥0": the order is confirmed with the payment password instead of the payment page
            if (TextUtils.equals("\uffe50", payStr)) {
                // Progress is removed before the password UI appears. Nothing is submitted until
                // onInputFinish delivers the password, so if input never finishes, no request is
                // made.
                view.removeProgress();
                PayUI.showPayUI("请输入支付密码：", new PayPwdView.InputCallBack() {
                    @Override
                    public void onInputFinish(String pwd) {
                        // SubmitOrderPresenterImpl.this is required because a plain this here
                        // would refer to the anonymous InputCallBack.
                        interactor.submitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, remark, is_use_itgded, pwd, SubmitOrderPresenterImpl.this, payStr);
                    }
                });
            } else {
                // The null password leaves out pay_pass. The null pay string does not match the
                // zero marker in onSubmitFinished, so the order goes on to the pay request.
                interactor.submitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, remark, is_use_itgded, null, this, null);
            }
        } else {
            if (TextUtils.equals("\uffe50", payStr)) {
                view.removeProgress();
                PayUI.showPayUI("请输入支付密码：", new PayPwdView.InputCallBack() {
                    @Override
                    public void onInputFinish(String pwd) {
                        interactor.fastSubmitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, quantity, goods_attr_ids, goods_attr_desc, remark, is_use_itgded, pwd, SubmitOrderPresenterImpl.this, payStr);
                    }
                });
            } else {
                // Here the real payStr is passed instead of null. Either way, any value other than
                // the zero marker leads to pay.
                interactor.fastSubmitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, quantity, goods_attr_ids, goods_attr_desc, remark, is_use_itgded, null, this, payStr);
            }
        }
    }

    @Override
    void onResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case ADDRESS_SEL:
                        AddressedModel.ListBean address = (AddressedModel.ListBean) data.getSerializableExtra("address");
                        adrId = address.getAdr_id();
                        // An address with a non-empty adr_id gives (GONE, VISIBLE), which hides
                        // the empty placeholder and shows the address. Otherwise the pair is
                        // (VISIBLE, GONE).
                        view.showAddressEmpty(address != null && !StringUtils.isEmpty(address.getAdr_id()) ? View.GONE : View.VISIBLE, address != null && !StringUtils.isEmpty(address.getAdr_id()) ? View.VISIBLE : View.GONE);
                        view.showAddress(address.getContacts(), address.getMobile(), address.getAddress());
                        break;
                }
                break;
        }
    }

    @Override
    public void onSubmitDataFinished(INSubmit submit) {
        // Fills in the discount, the deduction amounts, the totals and the goods list from the
        // confirm response. It takes the server's address as adrId only when that address has a
        // non-empty adr_id, so if this runs after onResult it replaces the picked address.
        view.showNewTv(submit.getMaster_plat_discount_amounts());
        view.showYongjin(submit.getItgded_amounts(), submit.getCan_use_itgded_amounts());

        view.showAddressEmpty(submit.getAddress() != null && !StringUtils.isEmpty(submit.getAddress().getAdr_id()) ? View.GONE : View.VISIBLE, submit.getAddress() != null && !StringUtils.isEmpty(submit.getAddress().getAdr_id()) ? View.VISIBLE : View.GONE);
        view.showData(submit.getMaster_goods_itg_amounts(), submit.getMaster_pay_itg_amounts(), submit.getMaster_freight_itg_amounts(), submit.getMaster_full2cut_itg_amounts());
        view.showList(submit.getGoods_list());
        if (submit.getAddress() != null && !StringUtils.isEmpty(submit.getAddress().getAdr_id())) {
            adrId = submit.getAddress().getAdr_id();
            view.showAddress(submit.getAddress().getContacts(), submit.getAddress().getMobile(), submit.getAddress().getAddress());
        }
    }

    @Override
    public void onSubmitFinished(BHSubmitOrder submitOrder, String paystr) {
        Log.e("***", "payStr:" + paystr);
        // On the zero marker, the order goes straight to startAllOrderAty without calling pay. Any
        // other value, null included, requests payment details for getOrder_master_id.
        if (TextUtils.equals("\uffe50", paystr)) {
            Log.e("***", "1111111111111111111111111111");
            view.startAllOrderAty();
        } else {
            Log.e("***", "22222222222222222222222222222");
            interactor.pay(DataSet.getInstance().getUser().getM_id(), submitOrder.getOrder_master_id(), this);
        }
    }

    @Override
    public void onGoPayFinished(OrderPayStatus orderPayStatus) {
        // Builds the bundle for openPayment. The money and payment keys both carry getPay_amounts,
        // so a screen reading either key sees the same amount.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderPayStatus.getOrder_master_id());
        bundle.putString("balance", orderPayStatus.getBalance());
        bundle.putString("money", orderPayStatus.getPay_amounts());
        bundle.putString("payment", orderPayStatus.getPay_amounts());
        bundle.putString("integral", orderPayStatus.getIntegral());

        view.openPayment(bundle);
    }

    @Override
    public void onGoPayError() {
        // Reached only from the error path of pay. The view is sent to openOrderList instead of
        // the payment screen.
        view.openOrderList();
    }
}

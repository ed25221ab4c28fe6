/*
 * Runs the checkout screen: it shows the order total and balance from the Intent, lets the user
 * pick Alipay, WeChat or balance, and starts payment. Taps go to PaymentPresenterImpl, which holds
 * the chosen pay type. The presenter calls back through the PaymentView methods here to redraw the
 * choice, launch payment with Pay.pay, or leave the screen on success or failure. Before a balance
 * payment the server is asked whether a pay password exists. Each resume re-registers the
 * presenter's payment status callback.
 */
package com.milatec.baihuisc.ui.baihui.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.pay.Pay;
import com.milatec.pay.modle.PayRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收银台
 */
public class PaymentAty extends BaseAty<PaymentView, PaymentPresenterImpl> implements PaymentView {


    @BindView(R.id.pay_money)
    TextView tvMoney;
    @BindView(R.id.pay_balance)
    TextView tvBalance;
    @BindView(R.id.pay_ali)
    TextView tvAli;
    @BindView(R.id.pay_wx)
    TextView tvWx;
    @BindView(R.id.pay_balance_img)
    ImageView imgvBalance;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("收银台");
        // The "money" extra is shown with a yuan sign and also becomes the presenter's amount,
        // which appears in the password prompt.
        tvMoney.setText("￥" + getIntent().getStringExtra("money"));
        tvBalance.setText(getIntent().getStringExtra("balance"));

        /**
         * 默认选择支付宝支付
         */
        tvAli.performClick();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_payment;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected PaymentPresenterImpl getPresenter() {
        /**
         * order_id
         * balance
         * amount
         */
        return new PaymentPresenterImpl(getIntent().getStringExtra("order_id"), getIntent().getStringExtra("balance"), getIntent().getStringExtra("money"));
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the status callback so that a report from the Pay library triggers the
        // server confirmation in appCallback.
        presenter.onResume();
    }

    @OnClick({R.id.pay_wx, R.id.pay_ali, R.id.pay_btn, R.id.pay_balance_click})
    public void onViewClicked(View view) {
        // View ids map to presenter indexes: Alipay 1, WeChat 0 and balance 2. The presenter turns
        // these into server pay codes "1", "2" and "3".
        switch (view.getId()) {
            case R.id.pay_ali:
                presenter.onPayTypeClick(1);
                break;
            case R.id.pay_wx:
                presenter.onPayTypeClick(0);
                break;
            case R.id.pay_balance_click:
                presenter.onPayTypeClick(2);
                break;
            case R.id.pay_btn:
                // Code "3" is balance payment, which needs a pay password, so the server is asked
                // whether the current user has one before any prompt appears.
                if (TextUtils.equals("3", presenter.getPayType())) {
                    showProgress();
                    HttpParams params = new HttpParams();
                    params.put("m_id", DataSet.getInstance().getUser().getM_id());
                    params.put("fields_identify", "13");
                    ApiTool<MilaTecResponse<ModifyInfoModel>> apiTool = new ApiTool<>();
                    apiTool.postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {

                        @Override
                        public void onComplete(MilaTecResponse<ModifyInfoModel> modifyInfoModelMilaTecResponse, Call call, Response response) {
                            // Is_pay_pass "1" means a password exists. Any other value leads to
                            // the set-up dialog instead of payment.
                            if (TextUtils.equals("1", modifyInfoModelMilaTecResponse.getData().getIs_pay_pass())) {
                                presenter.onPayClick();
                            } else {
                                // Only the confirm button has a listener, which opens the password
                                // settings screen. Declining just closes the dialog and leaves the
                                // order unpaid.
                                showDialog("温馨提示", "您还未设置支付密码，是否设置？", "立即设置", "不了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(SettingPayPasswordAty.class, null);
                                    }
                                }, null);
                            }
                        }
                    });
                } else {
                    presenter.onPayClick();
                }
                break;
        }
    }

    /**
     * |用于设置支付方式选择
     *
     * @param ali     支付宝
     * @param wx      微信支付
     * @param balance 余额支付
     */
    @Override
    public void showPayType(int ali, int wx, int balance) {
        // The left drawable is the fixed provider logo, and the right one is the selected or
        // unselected marker chosen by the presenter.
        tvAli.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_aply, 0, ali, 0);
        tvWx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_wechat, 0, wx, 0);
        imgvBalance.setImageResource(balance);
    }

    /**
     * |用于调用支付
     *
     * @param payRequest 支付请求
     */
    @Override
    public void showPay(PayRequest payRequest) {
        // Hands the server-built request to the Pay library. The outcome returns through the
        // callback registered in the presenter's onResume.
        Pay.pay(this, payRequest);
    }

    /**
     * 支付成功
     */
    @Override
    public void showPaySuccess() {
        /**
         * 延迟1秒后跳转
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a one-second delay, opens RebateShopAty and finishes, removing the
                // checkout from the back stack.
                startActivity(RebateShopAty.class, null);
                finish();
            }
        }, 1000);
    }

    @Override
    public void showPayError(Bundle bundle) {
        // If the launching Intent carried extra "aaa" with value "aaa", the checkout just closes.
        // Otherwise order detail opens with a bundle holding order_id and flag "RebateShopAty".
        if (TextUtils.equals("aaa", getIntent().getStringExtra("aaa"))) {
            finish();
        } else {
            startActivity(MineOrderDetaiAty.class, bundle);
        }
    }

    @Override
    public void showSettingPayPsd() {

    }
}

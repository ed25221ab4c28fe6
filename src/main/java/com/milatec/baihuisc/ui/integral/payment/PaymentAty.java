/*
 * Cashier screen for an order. It shows the amount, points and balance passed in the intent, sends
 * taps on the four payment options and the pay button to PaymentPresenterImpl, and renders what
 * the presenter reports back. The presenter is built from the same intent extras (order_id,
 * balance, money, payment), so callers must supply all of them. Balance payment first asks the
 * server whether a payment password is set. Third-party payments are handed to Pay, and onResume
 * re-registers the callback through which the presenter confirms the order. Success and failure
 * both reopen IntegralshopAty after one second and close this screen.
 */
package com.milatec.baihuisc.ui.integral.payment;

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
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.pay.Pay;
import com.milatec.pay.modle.PayRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description :
 * <ol>收银台
 * </ol>
 */

public class PaymentAty extends BaseAty<PaymentView, PaymentPresenterImpl> implements PaymentView {

    @BindView(R.id.pay_money)
    TextView        tvMoney;
    @BindView(R.id.pay_integral)
    TextView        tvIntegral;
    @BindView(R.id.pay_integral_img)
    ImageView       imgvIntegral;
    @BindView(R.id.pay_balance)
    TextView        tvBalance;
    @BindView(R.id.pay_balance_img)
    ImageView      imgvBalance;
    @BindView(R.id.pay_ali_click)
    TextView        tvAli;
    @BindView(R.id.pay_wx_click)
    TextView        tvWx;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("收银台");
        // The money extra is shown with a yuan sign at first, but the presenter replaces this text
        // through showTotalAmount once a payment option is picked.
        tvMoney.setText("￥" + getIntent().getStringExtra("money"));
        tvIntegral.setText(getIntent().getStringExtra("integral"));
        tvBalance.setText(getIntent().getStringExtra("balance"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_payment;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected PaymentPresenterImpl getPresenter() {
        // The money extra becomes the presenter's amount, the figure later shown with the points
        // suffix; payment is the yuan figure shown for the other options.
        return new PaymentPresenterImpl(getIntent().getStringExtra("order_id"), getIntent().getStringExtra("balance"), getIntent().getStringExtra("money"), getIntent().getStringExtra("payment"));
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter re-registers its pay-status callback each time
        // this screen returns to the foreground.
        presenter.onResume();
    }

    @OnClick({R.id.pay_wx_click, R.id.pay_ali_click, R.id.pay_integral_click, R.id.pay_balance_click, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wx_click://微信
                presenter.onPayTypeClick(2);
                break;
            case R.id.pay_ali_click://支付宝
                presenter.onPayTypeClick(3);
                break;
            case R.id.pay_integral_click://积分
                presenter.onPayTypeClick(0);
                break;
            case R.id.pay_balance_click://余额
                presenter.onPayTypeClick(1);
                break;

            case R.id.pay_btn://支付
                // Only payType "3" (balance) gets this pre-check. An is_pay_pass of "1" means a
                // password exists and payment goes ahead; otherwise the user is offered the
                // password-setup screen and nothing is paid. Points ("4") skips this check, but
                // the presenter still prompts for a password.
                if (TextUtils.equals("3", presenter.getPayType())) {//余额需要支付密码
                    showProgress();
                    HttpParams params = new HttpParams();
                    params.put("m_id", DataSet.getInstance().getUser().getM_id());
                    params.put("fields_identify", "13");
                    ApiTool<MilaTecResponse<ModifyInfoModel>> apiTool = new ApiTool<>();
                    apiTool.postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                        @Override
                        public void onComplete(MilaTecResponse<ModifyInfoModel> modifyInfoModelMilaTecResponse, Call call, Response response) {
                            if (TextUtils.equals("1", modifyInfoModelMilaTecResponse.getData().getIs_pay_pass())) {
                                presenter.onPayClick();
                            } else {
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

    @Override
    public void showPayType(int bal, int inte, int wx, int ali) {
        imgvIntegral.setImageResource(inte);
        imgvBalance.setImageResource(bal);
        // WeChat and Alipay keep their brand icon on the left and show the selected or unselected
        // marker on the right.
        tvAli.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_aply, 0, ali, 0);
        tvWx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_wechat, 0, wx, 0);
    }

    @Override
    public void showPay(PayRequest payRequest) {
        Pay.pay(this, payRequest);
    }

    @Override
    public void showPaySuccess() {
        // After one second, open the points shop and close this cashier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(IntegralshopAty.class, null);
                finish();
            }
        }, 1000);
    }

    @Override
    public void showPayError(final Bundle bundle) {
        // Any existing points-shop screen is closed first, so the one started below with this
        // bundle does not leave an older copy beneath it.
        AppManager.getInstance().killActivity(IntegralshopAty.class);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(IntegralshopAty.class, bundle);
                finish();
            }
        }, 1000);

    }

    @Override
    public void showTotalAmount(String totalAmount) {
        tvMoney.setText(totalAmount);
    }

}

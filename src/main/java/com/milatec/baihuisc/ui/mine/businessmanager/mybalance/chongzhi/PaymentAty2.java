/*
 * Checkout screen for a recharge order: it shows the amount from the launching intent, lets the
 * user choose between the pay_wx and pay_ali options, asks the server for payment parameters and
 * passes them to Pay to start payment. The pay button posts the chosen channel and the intent's
 * recharge_order_id to Center/doBRPay and hands the returned PayRequest to Pay.pay. Every onResume
 * registers a PayStatusCallback; when Pay invokes it, the same order id is posted to
 * Center/appCallback and the screen closes 1.5 seconds later.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.pay.Pay;
import com.milatec.pay.listener.PayStatusCallback;
import com.milatec.pay.modle.PayRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PaymentAty2 extends BaseAty {
    @BindView(R.id.pay_money)
    TextView tvMoney;
    @BindView(R.id.pay_wx)
    TextView tvWx;
    @BindView(R.id.pay_ali)
    TextView tvAli;
    @BindView(R.id.pay_btn)
    FButton payBtn;
    /**
     * Channel choice read by the pay button; onCreate sets it to 1 through the simulated click
     * before the user can tap anything.
     */
    int paymentType = 0;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: both requests on this screen go straight through ApiTool.
        return null;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收银台");

        tvMoney.setText("￥"+getIntent().getStringExtra("money"));

        // performClick runs the bound onViewClicked handler, so the pay_ali row starts selected
        // with its check drawable and paymentType 1.
        tvAli.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume; the report below reads recharge_order_id from the same
        // intent extra as the doBRPay request, so both calls name one order.
        Pay.payStatusCallback(new PayStatusCallback() {
            @Override
            public void callback() {
                HttpParams params = new HttpParams();
                params.put("m_id", DataSet.getInstance().getUser().getM_id());
                params.put("recharge_order_id", getIntent().getStringExtra("recharge_order_id"));
                ApiTool<MilaTecResponse<String >> apiTool = new ApiTool<>();
                apiTool.postApi("Center/appCallback", params, new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                        Toast.makeText(PaymentAty2.this, stringMilaTecResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // The 1.5 second delay keeps the server message on screen before closing;
                        // on success AppManager is also asked to close GoChongZhiAty, while the
                        // error path below closes only this screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().killActivity(GoChongZhiAty.class);
                                finish();
                            }
                        }, 1500);
                    }

                    @Override
                    public void onError(String data) {
                        super.onError(data);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty2_payment;
    }

    @Override
    protected void initialized() {}

    @Override
    protected void requestData() {}

    /**
     * Choosing a row swaps only the right-hand drawables, so exactly one of pay_wx and pay_ali
     * shows flag_list_choose.
     */
    @OnClick({R.id.pay_ali, R.id.pay_wx, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wx:
                paymentType = 0;

                /*** 0 - 微信  【2】   1 - 支付宝  【1】***/
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_wechat, 0, R.drawable.flag_list_choose, 0);
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_aply, 0, R.drawable.flag_list_choose_unselect, 0);
                break;

            case R.id.pay_ali:
                paymentType = 1;
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_wechat, 0, R.drawable.flag_list_choose_unselect, 0);
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_pay_aply, 0, R.drawable.flag_list_choose, 0);
                break;
            case R.id.pay_btn:
                HttpParams params = new HttpParams();
                params.put("m_id", DataSet.getInstance().getUser().getM_id());
                params.put("recharge_order_id", getIntent().getStringExtra("recharge_order_id"));
                params.put("payment",paymentType == 0 ? "2" : "1");
                ApiTool<MilaTecResponse<PayRequest>> apiTool = new ApiTool<>();
                apiTool.postApi("Center/doBRPay", params, new ApiListener<MilaTecResponse<PayRequest>>() {
                    @Override
                    public void onComplete(MilaTecResponse<PayRequest> payRequestMilaTecResponse, Call call, Response response) {
                        // Only onComplete is overridden here; the payment outcome reaches this
                        // screen through the callback registered in onResume, not through this
                        // listener.
                        Pay.pay(PaymentAty2.this,payRequestMilaTecResponse.getData());
                    }
                });

                break;
        }
    }
}

/*
 * Shows an order amount screen in one of two modes, chosen by the "ppp" intent extra. When that
 * extra is empty, the screen edits the order's paid amount, prefilled from "pay_itg_amounts".
 * Otherwise it shows the "ppp" value and relabels itself for a refund. A button click repeats the
 * same test and hands the shop id, the order id and the edit field's text to one of two anonymous
 * request objects, each posting form parameters to its own OrderInfo endpoint. In both modes the
 * server's message is toasted and the activity closes 1.5 seconds later; no presenter is supplied.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class DisbursementsAty extends BaseAty {


    /**
     * Editable amount; its text is sent as the amount by both requests, whichever mode is active.
     */
    @BindView(R.id.shifukuan_tv)
    EditText shifukuanTv;
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.new_tv)
    TextView newTv;
    /**
     * Row holding newTv, visible only in refund mode, where it displays "￥" followed by the "ppp"
     * extra.
     */
    @BindView(R.id.new_ll)
    LinearLayout newLl;
    @BindView(R.id.name_tv)
    TextView name_tv;


    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_disbursements;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing or empty "ppp" extra selects payment mode and any non-empty value selects
        // refund mode; onViewClicked applies the identical test, so the labels and the request
        // sent always match.
        if (TextUtils.isEmpty(getIntent().getStringExtra("ppp"))) {
            newLl.setVisibility(View.GONE);
            setTitle("实付款");
            shifukuanTv.setText(getIntent().getStringExtra("pay_itg_amounts"));
        } else {
            // In refund mode the edit field is not prefilled, so the refund amount sent is
            // whatever the user types, while newTv only displays the "ppp" value.
            newLl.setVisibility(View.VISIBLE);
            setTitle("退款");
            name_tv.setText("退款金额");
            fbtn.setText("确认退款");
            newTv.setText("￥" + getIntent().getStringExtra("ppp"));
        }



    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }


    @OnClick(R.id.fbtn)
    public void onViewClicked() {

        if (TextUtils.isEmpty(getIntent().getStringExtra("ppp"))) {
            // The shop id comes from the current user held by DataSet and the order id from the
            // "order_id" extra; the amount text is passed exactly as entered, with no parsing or
            // check here.
            mSetPayAmountsInterface.setPayAmounts(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("order_id"), shifukuanTv.getText().toString(),
                    new setPayAmountsInterface.OnRequestFinishedListener() {
                        @Override
                        public void setPayAmountsFinihed(String message) {
                            showToast(message);
                            // The Handler posts to the current thread's looper, so the toast shows
                            // first and finish runs 1500 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    });

        } else {
            newLl.setVisibility(View.VISIBLE);

            mAgreeRefundInterface.agreeRefund(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("order_id"), shifukuanTv.getText().toString(),
                    new agreeRefundInterface.OnRequestFinishedListener() {
                        @Override
                        public void agreeRefundFinished(String message) {
                            showToast(message);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    });

        }

    }

    /**
     * Builds three form parameters (shop_id, order_id, new_pay_itg_amounts), posts them, and
     * passes only the response's message on to the listener.
     */
    private setPayAmountsInterface mSetPayAmountsInterface = new setPayAmountsInterface() {

        @Override
        public void setPayAmounts(String shop_id, String order_id, String new_pay_itg_amounts,
                                  final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("order_id", order_id);
            params.put("new_pay_itg_amounts", new_pay_itg_amounts);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://mall-api.example/OrderInfo/setPayAmounts", params, new ApiListener<MilaTecResponse<String>>() {

                // onComplete is the only ApiListener callback overridden here; the call and the
                // raw response are ignored.
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.setPayAmountsFinihed(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    interface setPayAmountsInterface {

        void setPayAmounts(String shop_id, String order_id, String new_pay_itg_amounts,
                           OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void setPayAmountsFinihed(String message);
        }
    }

    /**
     * Same flow as the payment request, but the amount goes under "refund_itg_amounts" and is
     * posted to the agreeRefund endpoint.
     */
    private agreeRefundInterface mAgreeRefundInterface = new agreeRefundInterface() {

        @Override
        public void agreeRefund(String shop_id, String order_id, String refund_itg_amounts,
                                final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("order_id", order_id);
            params.put("refund_itg_amounts", refund_itg_amounts);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://mall-api.example/OrderInfo/agreeRefund", params, new ApiListener<MilaTecResponse<String>>() {

                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.agreeRefundFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    interface agreeRefundInterface {

        void agreeRefund(String shop_id, String order_id, String refund_itg_amounts,
                         OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void agreeRefundFinished(String message);
        }
    }

}

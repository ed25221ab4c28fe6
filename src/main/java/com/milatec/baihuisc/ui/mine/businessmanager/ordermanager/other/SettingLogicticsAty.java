/*
 * Lets the user enter a logistics number for one order and posts it to the server with the shop id
 * and the order id from the starting intent. It then returns both values to the caller. A click
 * goes through the inner OrderinfoInterface implementation, which issues the POST and passes the
 * server's message back through a listener. That callback shows the message, waits 1500 ms and
 * finishes with RESULT_OK.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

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

public class SettingLogicticsAty extends BaseAty {
    /**
     * Separates the network call from the screen: the request side takes the ids and the number,
     * and the listener receives only the server's message text.
     */
    interface OrderinfoInterface {
        void setLogisticsNum(String shop_id, String order_id, String logistics_number, OnRequestFinishedListener listener);

        public interface OnRequestFinishedListener {
            void setLogisticsNumFinished(String message);
        }
    }

    @BindView(R.id.logistics_edt)
    EditText logisticsEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // fbtn must already be bound when super.onCreate returns, since it is used right here.
        // mOrderinfoInterface is a field initializer, so it exists before onCreate even though it
        // is declared below.
        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderinfoInterface.setLogisticsNum(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("order_id"), logisticsEdt.getText().toString(), new OrderinfoInterface.OnRequestFinishedListener() {
                    @Override
                    public void setLogisticsNumFinished(String message) {
                        showToast(message);
                        // Finishing is deferred 1500 ms after the toast. The result is built
                        // inside the delayed run, so the number returned is the edit text's
                        // content at that moment, not at the click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                                intent.putExtra("logistics_number", logisticsEdt.getText().toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1500);

                    }
                });

            }
        });
    }

    /**
     * Sends shop_id, order_id and logistics_number as POST parameters and forwards whatever
     * message the response carries. The screen therefore closes with RESULT_OK whenever onComplete
     * is reached, regardless of what the message says.
     */
    private OrderinfoInterface mOrderinfoInterface = new OrderinfoInterface() {
        @Override
        public void setLogisticsNum(String shop_id, String order_id, String logistics_number, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("order_id", order_id);
            params.put("logistics_number", logistics_number);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/OrderInfo/setLogisticsNum", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.setLogisticsNumFinished(stringMilaTecResponse.getMessage());
                }
            });

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_setting_logictics;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }


}

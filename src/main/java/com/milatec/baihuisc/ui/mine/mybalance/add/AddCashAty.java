/*
 * Binds a new withdrawal account from a form: the user types an account number and, on one path,
 * the holder's name, and a tap on the button posts it to one of two server endpoints picked by the
 * launching intent's "flag" extra. The intent's "status" extra gives the label used in the title
 * and hint, and it also decides the account type. Each endpoint is wrapped in an anonymous
 * implementation of a small nested interface whose listener receives the server's message. The
 * click handler shows that message as a toast and closes the screen 1.5 seconds later.
 */
package com.milatec.baihuisc.ui.mine.mybalance.add;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.WithdrawAccountList;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AddCashAty extends BaseAty {

    @BindView(R.id.account_edt)
    EditText accountEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.name_edt)
    EditText name_edt;

    /**
     * Posts m_id, account type, number and holder name to "Center/bindWithdrawAccount"; only
     * onComplete is overridden, so the listener is called from that path alone.
     */
    private CenterBindWithdrawAccountInterface mInterface = new CenterBindWithdrawAccountInterface() {
        @Override
        public void bindWithdrawAccount(String m_id, String account_type, String account_number, String open_name, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("m_id",m_id);
            params.put("account_type",account_type);
            params.put("account_number",account_number);
            params.put("open_name",open_name);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/bindWithdrawAccount", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onBindWithdrawAccountFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    /**
     * Counterpart for the shop-side path: it sends shop_id instead of a holder name and posts to a
     * full address rather than a relative path.
     */
    private FinanceInterface mFinanceInterface = new FinanceInterface() {
        @Override
        public void bindWithdrawAccount(String shop_id, String m_id, String account_type, String account_number, final OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("m_id", m_id);
            params.put("account_type", account_type);
            params.put("account_number", account_number);

            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/Finance/bindWithdrawAccount", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.bindWithdrawAccountFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "status" is concatenated into the title and hint; if the extra is absent, Java string
        // concatenation inserts the text "null".
        setTitle("添加" + getIntent().getStringExtra("status") + "账号");
        accountEdt.setHint("请输入您的" + getIntent().getStringExtra("status") + "账号");
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_add_cash;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Nothing is checked before sending: empty fields go out as empty strings, and the server's
     * reply message is all the user sees.
     */
    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        // flag "2" picks the shop-side binding keyed by shop_id and m_id, which does not send
        // name_edt; any other value, including a missing extra, goes to the member-side call that
        // sends name_edt as open_name.
        if (TextUtils.equals("2",getIntent().getStringExtra("flag"))){
            // The account type is WithdrawAccountList.ALIPAY only when "status" equals that exact
            // label, otherwise WECHAT, so an unexpected status value binds as WECHAT.
            mFinanceInterface.bindWithdrawAccount(DataSet.getInstance().getUser().getShop_id(),DataSet.getInstance().getUser().getM_id(),
                    TextUtils.equals("支付宝",getIntent().getStringExtra("status")) ? WithdrawAccountList.ALIPAY : WithdrawAccountList.WECHAT, accountEdt.getText().toString(), new FinanceInterface.OnRequestFinishedLisenter() {
                        @Override
                        public void bindWithdrawAccountFinished(String message) {
                            showToast(message);
                            // The delay keeps the toast visible for 1.5 seconds before finish()
                            // closes the screen, whatever the message says.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    });
        }else {
            mInterface.bindWithdrawAccount(DataSet.getInstance().getUser().getM_id(),
                    TextUtils.equals("支付宝",getIntent().getStringExtra("status")) ? WithdrawAccountList.ALIPAY : WithdrawAccountList.WECHAT,
                    accountEdt.getText().toString(),
                    name_edt.getText().toString(), new CenterBindWithdrawAccountInterface.onRequestFinishedLisenter() {
                        @Override
                        public void onBindWithdrawAccountFinished(String message) {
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
     * Callback contract for the member-side bind; the listener receives only the response message
     * text.
     */
    interface CenterBindWithdrawAccountInterface {
        void bindWithdrawAccount(String m_id, String account_type, String account_number, String open_name, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onBindWithdrawAccountFinished(String message);
        }
    }

    /**
     * Contract for the shop-side bind; it takes shop_id and has no holder-name parameter.
     */
    interface FinanceInterface {
        void bindWithdrawAccount(String shop_id, String m_id, String account_type, String account_number, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            void bindWithdrawAccountFinished(String message);
        }
    }
}

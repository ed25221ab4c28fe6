/*
 * One withdrawal page: it shows the available balance from the activity's "balance" extra, lets
 * the user pick a payout account in SelectPayAccountAty and enter an amount, then submits the
 * withdrawal. Each edit to the amount asks the server for a quote, and the reply fills the
 * actual-amount and service-fee fields, while two config values fetched once fill numTv and
 * timeTv. The chosen account id lives in withdraw_account_id, set only by onActivityResult, and
 * the submit button sends nothing until both it and the amount are filled. The activity's "flag"
 * extra chooses the shop-side or member-side withdrawal endpoint, and late server replies check
 * for unbound views before touching them.
 */
package com.milatec.baihuisc.ui.mine.mybalance.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo.GetCofigModel;
import com.milatec.baihuisc.model.system.ActualTransferModel;
import com.milatec.baihuisc.ui.mine.mybalance.select.SelectPayAccountAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CashFgt extends BaseFragment {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.wechat_item_ll)
    LinearLayout wechatItemLl;
    @BindView(R.id.can_cash_tv)
    TextView canCashTv;
    @BindView(R.id.input_cash_count_edt)
    EditText inputCashCountEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.name_content_tv)
    TextView name_content_tv;
    @BindView(R.id.new_input)
    EditText mActualAmountEdt;
    @BindView(R.id.fwf_tv)
    TextView mFwfTv;
    Unbinder unbinder;
    @BindView(R.id.null_tv)
    TextView null_tv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Empty until an account is picked; the submit handler tests it, so a non-empty id is the
     * precondition for sending.
     */
    String withdraw_account_id = "";
    String actualAmounts = "0";

    /**
     * The tab label passed in by CashAty's adapter; it picks the short account label shown in
     * nameTv.
     */
    private String mFlag;

    /**
     * Member-side withdrawal keyed by m_id. On error the button is turned back on so the user can
     * retry; the null check covers a reply that lands after ButterKnife unbinding has cleared
     * fbtn.
     */
    private CenterwithdrawInterface mCenterwithdrawInterface = new CenterwithdrawInterface() {
        @Override
        public void withdraw(String m_id, String withdraw_account_id, String amounts, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("withdraw_account_id", withdraw_account_id);
            params.put("amounts", amounts);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/withdraw", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.withdrawFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String error, Call call, Response response) {
                    super.onError(error, call, response);
                    if (fbtn != null) {
                        fbtn.setEnabled(true);
                    }
                }
            });
        }
    };

    /**
     * Shop-side counterpart keyed by shop_id and posted to a full address rather than a relative
     * path; its error handling matches the member-side call.
     */
    private FinancewithdrawInterface mFinancewithdrawInterface = new FinancewithdrawInterface() {
        @Override
        public void withdraw(String shop_id, String withdraw_account_id, String amounts, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("withdraw_account_id", withdraw_account_id);
            params.put("amounts", amounts);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/Finance/withdraw", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.withdrawFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String error, Call call, Response response) {
                    super.onError(error, call, response);
                    if (fbtn != null) {
                        fbtn.setEnabled(true);
                    }
                }
            });
        }
    };

    /**
     * Asks "System/actualTransfer" for the payout and fee of an amount; type is passed through as
     * given, and the listener gets the response's data object.
     */
    private howManyInterface mHowManyInterface = new howManyInterface() {
        @Override
        public void howMany(String type, String amounts, final onRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("type", type);
            params.put("amounts", amounts);
            ApiTool<MilaTecResponse<ActualTransferModel>> apiTool = new ApiTool<>();
            apiTool.postApi("System/actualTransfer", params, new ApiListener<MilaTecResponse<ActualTransferModel>>() {
                @Override
                public void onComplete(MilaTecResponse<ActualTransferModel> actualTransferModelMilaTecResponse, Call call, Response response) {
                    listener.actualTransferFinished(actualTransferModelMilaTecResponse.getData());
                }
            });
        }
    };

    /**
     * Fetches configuration entries by identifier and hands the response's data model to the
     * listener.
     */
    private getConfigIntterface mGetConfigIntterface = new getConfigIntterface() {
        @Override
        public void getConfig(String config_identify, final onSuccessFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("config_identify", config_identify);
            ApiTool<MilaTecResponse<GetCofigModel>> apiTool = new ApiTool<>();
            apiTool.postApi("System/getConfig", params, new ApiListener<MilaTecResponse<GetCofigModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetCofigModel> getCofigModelMilaTecResponse, Call call, Response response) {
                    listener.getConfigSuccess(getCofigModelMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // getArguments() is read without a null check, so this fragment must be created with a
        // Bundle holding "flag", as CashAty's adapter does.
        mFlag = getArguments().getString("flag");
        // A label that matches neither tab leaves nameTv and null_tv as the layout defines them.
        if (TextUtils.equals("提现到微信", mFlag)) {
            nameTv.setText("微信");
            null_tv.setVisibility(View.GONE);
        } else if (TextUtils.equals("提现到支付宝", mFlag)) {
            nameTv.setText("支付宝");
            null_tv.setVisibility(View.GONE);
        }

        // "3,4" asks for two identifiers in one request; the null check drops a reply that arrives
        // after the view was unbound.
        mGetConfigIntterface.getConfig("3,4", new getConfigIntterface.onSuccessFinishedListener() {
            @Override
            public void getConfigSuccess(GetCofigModel model) {
                if (numTv == null) {
                    return;
                }
                numTv.setText(model.get_$4());
                timeTv.setText(model.get_$3());
            }
        });

        // Shown exactly as passed, with no formatting; a missing extra gives setText(null), which
        // shows an empty view.
        canCashTv.setText(getActivity().getIntent().getStringExtra("balance"));

        inputCashCountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A quote request goes out on every edit, including when the field is cleared.
                // Only a reply whose amount still matches the current input updates the fee fields.
                final String amounts = inputCashCountEdt.getText().toString();
                mHowManyInterface.howMany("1", amounts, new howManyInterface.onRequestFinishedListener() {
                    @Override
                    public void actualTransferFinished(ActualTransferModel actualTransfer) {
                        // Example: typing "1" then "10" sends two quotes; if the reply for "1"
                        // lands last, the field reads "10", the amounts differ and that reply is
                        // dropped. mActualAmountEdt is null once the view is unbound.
                        if (mActualAmountEdt == null || !TextUtils.equals(amounts, inputCashCountEdt.getText().toString())) {
                            return;
                        }
                        mActualAmountEdt.setText("￥" + actualTransfer.getActual_amounts());
                        mFwfTv.setText("￥" + actualTransfer.getService_fee());
                        actualAmounts = actualTransfer.getActual_amounts();
                    }
                });
            }


        });

        // Checks run in order, account first and then amount; the amount is only tested for
        // emptiness, with no range or format check here.
        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(withdraw_account_id)) {
                    showToast("您还没有选择提现账号");
                    return;
                }
                if (TextUtils.isEmpty(inputCashCountEdt.getText().toString())) {
                    showToast("您还没有输入提现金额");
                    return;
                }
                // flag "2" sends the shop-side withdrawal and "4" the member-side one; any other
                // value passes both checks and sends nothing.
                if (TextUtils.equals("2", getActivity().getIntent().getStringExtra("flag"))) {
                    // Disabling before the request stops a second tap from sending a duplicate
                    // withdrawal; only onError turns it back on, since on completion the screen
                    // closes.
                    fbtn.setEnabled(false);
                    mFinancewithdrawInterface.withdraw(DataSet.getInstance().getUser().getShop_id(), withdraw_account_id, inputCashCountEdt.getText().toString(), new FinancewithdrawInterface.OnRequestFinishedListener() {
                        @Override
                        public void withdrawFinished(String message) {
                            showToast(message);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The fragment may be detached during the 1.5-second delay, in
                                    // which case getActivity() is null and there is nothing to
                                    // finish.
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            }, 1500);
                        }
                    });
                } else if (TextUtils.equals("4", getActivity().getIntent().getStringExtra("flag"))) {
                    fbtn.setEnabled(false);
                    mCenterwithdrawInterface.withdraw(DataSet.getInstance().getUser().getM_id(), withdraw_account_id, inputCashCountEdt.getText().toString(), new CenterwithdrawInterface.OnRequestFinishedListener() {
                        @Override
                        public void withdrawFinished(String message) {
                            showToast(message);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            }, 1500);
                        }
                    });
                }

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_cash_wechat;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Opens the account picker with the short label in nameTv as its "status" extra; "flag" is
     * copied only when it is "2" or "4".
     */
    @Override
    @OnClick({R.id.wechat_item_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_item_ll:
                //选择绑定账号
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectPayAccountAty.class);
                intent.putExtra("status", nameTv.getText().toString().trim());
                if (TextUtils.equals("2", getActivity().getIntent().getStringExtra("flag"))) {
                    intent.putExtra("flag", "2");
                }
                if (TextUtils.equals("4", getActivity().getIntent().getStringExtra("flag"))) {
                    intent.putExtra("flag", "4");
                }
                // 2008 is never compared in onActivityResult, which reacts to any RESULT_OK
                // result.
                startActivityForResult(intent, 2008);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, data is read without a null check, so the picker must return an Intent
        // carrying "name" and "withdraw_account_id"; any other result code keeps the previous
        // selection.
        if (resultCode == Activity.RESULT_OK) {
            name_content_tv.setText(data.getStringExtra("name"));
            withdraw_account_id = data.getStringExtra("withdraw_account_id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the null checks in the
        // asynchronous callbacks test for.
        unbinder.unbind();
    }

    /**
     * Callback contract for the member-side withdrawal; the listener receives only the server's
     * message.
     */
    interface CenterwithdrawInterface {
        void withdraw(String m_id, String withdraw_account_id, String amounts, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void withdrawFinished(String message);
        }
    }

    interface FinancewithdrawInterface {
        void withdraw(String shop_id, String withdraw_account_id, String amounts, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void withdrawFinished(String message);
        }
    }

    /**
     * Quote contract; unlike the withdrawal contracts, its listener receives the parsed
     * ActualTransferModel rather than a message.
     */
    interface howManyInterface {
        void howMany(String type, String amounts, onRequestFinishedListener listener);

        interface onRequestFinishedListener {
            void actualTransferFinished(ActualTransferModel actualTransfer);
        }
    }

    interface getConfigIntterface {
        void getConfig(String config_identify, onSuccessFinishedListener listener);

        interface onSuccessFinishedListener {
            void getConfigSuccess(GetCofigModel getCofigModel);
        }
    }
}

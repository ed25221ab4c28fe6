/*
 * Screen for moving an account balance or commission to another account, or for exchanging
 * commission into balance, chosen by the "flag" and "title" intent extras. onCreate reads those
 * extras once to set labels, hints and which rows show, and shows the "balance" extra as the
 * amount available. On exchange screens a text watcher sends each input to System/actualTransfer
 * and fills the received-amount and service-fee fields from the reply, while System/getConfig
 * fills one more label. The button handler reads the same extras again to pick one of four submit
 * calls; each success shows the server message and closes the screen 1.5 seconds later. The two
 * submit request objects share the button with onViewClicked and re-enable it from their error
 * paths.
 */
package com.milatec.baihuisc.ui.mine.innormalaccount;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.milatec.baihuisc.model.orderInfo.GetCofigModel;
import com.milatec.baihuisc.model.system.ActualTransferModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class InNormalAccountAty extends BaseAty {

    /**
     * Shows the "balance" extra exactly as passed in; numTv is derived from its text.
     */
    @BindView(R.id.can_cash_tv)
    TextView canCashTv;
    @BindView(R.id.input_cash_count_edt)
    EditText inputCashCountEdt;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.new_tv)
    TextView new_tv;
    @BindView(R.id.new_ll)
    LinearLayout new_ll;
    /**
     * Bound to new_input; holds the received amount from System/actualTransfer with a "￥" prefix,
     * or ￥0.00 while the input is empty.
     */
    @BindView(R.id.new_input)
    EditText mActualAmountEdt;
    /**
     * Holds the service fee from the same reply, formatted the same way.
     */
    @BindView(R.id.fwf_tv)
    TextView mFwfTv;
    /**
     * Shown on exchange screens, hidden on the flag "3" screen titled "转入普通账户".
     */
    @BindView(R.id.new_new_ll)
    LinearLayout mFeeRowLl;
    /**
     * Hidden whenever the fee rows are in use; shown on the flag "3" screen titled "转入普通账户".
     */
    @BindView(R.id.num_ll)
    LinearLayout num_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转入普通账户");
        // Flags "5" and "3" share the exchange setup; the inner title test leaves out any screen
        // titled "转入普通账户", which is the plain transfer set up further down.
        if (TextUtils.equals("5",getIntent().getStringExtra("flag"))|TextUtils.equals("3",getIntent().getStringExtra("flag"))) {
            setTitle("兑换余额");
            fbtn.setText("兑换");
            if (!TextUtils.equals("转入普通账户",getIntent().getStringExtra("title"))){
                    num_ll.setVisibility(View.GONE);
                    new_ll.setVisibility(View.VISIBLE);
                    mFeeRowLl.setVisibility(View.VISIBLE);
                    // Asks System/getConfig for identifiers "3,5" and puts the model's get_$5
                    // value into new_tv when the reply arrives.
                    mGetConfigIntterface.getConfig("3,5",new getConfigIntterface.onSuccessFinishedListener() {
                        @Override
                        public void getConfigSuccess(GetCofigModel model) {
                            new_tv.setText(model.get_$5());
                        }
                    });
                // Attached only on exchange screens, so the fee preview follows every keystroke
                // there and never runs on plain transfer screens.
                inputCashCountEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Clearing the input resets both figures to ￥0.00 locally with no request,
                        // so an empty amount is never sent for a preview.
                        if (TextUtils.isEmpty(inputCashCountEdt.getText().toString())) {
                            num_ll.setVisibility(View.GONE);
                            new_ll.setVisibility(View.VISIBLE);
                            mFeeRowLl.setVisibility(View.VISIBLE);
                            mActualAmountEdt.setText("￥0.00");
                            mFwfTv.setText("￥0.00");
                        }else {
                            // Each edit sends its own type "2" request with the raw text,
                            // unparsed. Only a reply whose amount still matches the current
                            // input updates both figures.
                            final String amounts = inputCashCountEdt.getText().toString();
                            mHowManyInterface.howMany("2",amounts,new howManyInterface.onRequestFinishedListener() {
                                @Override
                                public void actualTransferFinished(ActualTransferModel actualTransfer) {
                                    if (!TextUtils.equals(amounts, inputCashCountEdt.getText().toString())) {
                                        return;
                                    }
                                    num_ll.setVisibility(View.GONE);
                                    mFeeRowLl.setVisibility(View.VISIBLE);
                                    // Example: input "100" with a reply of actual amount 98 and
                                    // fee 2 shows ￥98 in the amount field and ￥2 in the fee field.
                                    mActualAmountEdt.setText("￥" + actualTransfer.getActual_amounts());
                                    mFwfTv.setText("￥" + actualTransfer.getService_fee());
                                }
                            });
                        }
                    }
                });
            }
        }
        // For "2" and "5" the labels depend on the flag alone; for "3" they also depend on the
        // title extra, and all three branches take the title from the extra.
        if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {
            setTitle(getIntent().getStringExtra("title"));
            tv1.setText("账户可转金额：");
            tv2.setText("转出金额：");
            fbtn.setText("转出");
            inputCashCountEdt.setHint("输入转出金额");
        } else if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
            setTitle(getIntent().getStringExtra("title"));
            // Plain commission transfer: the fee row and new_ll are hidden and num_ll shown, the
            // reverse of the exchange layout, and this title is what made onCreate skip the
            // watcher.
            if (TextUtils.equals("转入普通账户", getIntent().getStringExtra("title"))) {
                tv1.setText("账户可转出佣金：");
                tv2.setText("佣金：");
                fbtn.setText("转出");
                mFeeRowLl.setVisibility(View.GONE);
                inputCashCountEdt.setHint("输入转出佣金金额");
                num_ll.setVisibility(View.VISIBLE);
                numTv.setText(canCashTv.getText().toString().replace("佣金", "").replace("￥", ""));
                new_ll.setVisibility(View.GONE);
            } else {
                tv1.setText("账户可兑换佣金：");
                tv2.setText("兑换佣金：");
                fbtn.setText("兑换");
                inputCashCountEdt.setHint("输入兑换佣金金额");
            }
        }else if (TextUtils.equals("5",getIntent().getStringExtra("flag"))){
            setTitle(getIntent().getStringExtra("title"));
            tv1.setText("账户可兑换佣金：");
            tv2.setText("兑换佣金：");
            fbtn.setText("兑换");
            inputCashCountEdt.setHint("输入兑换佣金金额");
        }
        canCashTv.setText(getIntent().getStringExtra("balance"));
        // The word "佣金" and the "￥" sign are removed from the balance text, so "佣金￥12.50" becomes
        // "12.50" in numTv.
        numTv.setText(canCashTv.getText().toString().replace("佣金", "").replace("￥", "")+ (TextUtils.equals("5",getIntent().getStringExtra("flag"))? "": ""));

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_in_normal_account;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; every request on this screen goes through the inline request
        // objects below.
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Posts the member id and the raw input text as quantity to Center/toBalance and hands the
     * reply's message to the listener.
     */
    private ToBalanceInterface mToBalanceInterface = new ToBalanceInterface() {
        @Override
        public void toBalance(String m_id, String quantity, final OnRequestFinihsedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("quantity", quantity);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/toBalance", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.toBalanceFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String error, Call call, Response response) {
                    super.onError(error, call, response);
                    // Re-enables the submit button so the user can try again after a failed
                    // request; the success path leaves it disabled because the screen closes.
                    fbtn.setEnabled(true);
                }
            });
        }
    };

    /**
     * Finance calls keyed by shop id: toMember carries a type code ("1" from flag "2", "2" from
     * the flag "3" transfer), and toBalance serves the flag "3" exchange.
     */
    private FinanceInterface mFinanceInterface = new FinanceInterface() {

        @Override
        public void toMember(String shop_id, String quota, String type, final OnRequestFinihsedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("quota", quota);
            params.put("type", type);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/Finance/toMember", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.toMemberFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String error, Call call, Response response) {
                    super.onError(error, call, response);
                    // Same retry path as the member-id request.
                    fbtn.setEnabled(true);
                }
            });
        }

        @Override
        public void toBalance(String shop_id, String quantity, final OnRequestFinihsedListener2 listener2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("quantity", quantity);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/Finance/toBalance", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener2.toBalanceFinished(stringMilaTecResponse.getMessage());
                }

                @Override
                public void onError(String error, Call call, Response response) {
                    super.onError(error, call, response);
                    // Same retry path as the member-id request.
                    fbtn.setEnabled(true);
                }
            });
        }
    };

    /**
     * Fetches configuration values by comma-separated identifier; the listener is called only from
     * onComplete, so a failed request leaves new_tv as it was.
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

    /**
     * Asks System/actualTransfer for the received amount and fee for a type and raw amount; as
     * with getConfig, failures never reach the listener and the button is not touched.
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
     * 转入账户接口
     */
    interface ToBalanceInterface {
        /**
         * Implementations report success through toBalanceFinished with the server message and
         * handle failures themselves.
         */
        void toBalance(String m_id, String quantity, final OnRequestFinihsedListener listener);

        interface OnRequestFinihsedListener {
            void toBalanceFinished(String message);
        }
    }

    /**
     * 转入余额接口
     */
    interface FinanceInterface {
        /**
         * quota is the amount text; type is sent as given and selects the kind of transfer.
         */
        void toMember(String shop_id, String quota, String type, final OnRequestFinihsedListener listener);

        void toBalance(String shop_id, String quantity, final OnRequestFinihsedListener2 listener2);

        interface OnRequestFinihsedListener {
            void toMemberFinished(String message);
        }

        interface OnRequestFinihsedListener2 {
            void toBalanceFinished(String message);
        }
    }

    interface getConfigIntterface {
        void getConfig(String config_identify, final onSuccessFinishedListener listener);

        interface onSuccessFinishedListener {
            void getConfigSuccess(GetCofigModel model);
        }
    }

    interface howManyInterface {
        void howMany(String type, String amounts, final onRequestFinishedListener listener);

        interface onRequestFinishedListener {
            void actualTransferFinished(ActualTransferModel actualTransfer);
        }
    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        // Flag "5" goes to Center/toBalance by member id. Flags "2" and "3" go to the Finance
        // endpoints by shop id. The button stays off until a refusal, so one tap sends one request.
        fbtn.setEnabled(false);
        if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
            mToBalanceInterface.toBalance(DataSet.getInstance().getUser().getM_id(), inputCashCountEdt.getText().toString(), new ToBalanceInterface.OnRequestFinihsedListener() {
                @Override
                public void toBalanceFinished(String message) {
                    showToast(message);
                    // The 1.5 second delay keeps the toast readable before finish closes the
                    // screen; every success branch below repeats this pattern.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            finish();
                        }
                    }, 1500);
                }
            });
        } else if (TextUtils.equals("2", getIntent().getStringExtra("flag")))
            mFinanceInterface.toMember(DataSet.getInstance().getUser().getShop_id(), inputCashCountEdt.getText().toString(), "1", new FinanceInterface.OnRequestFinihsedListener() {

                @Override
                public void toMemberFinished(String message) {
                    showToast(message);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            finish();
                        }
                    }, 1500);
                }
            });
        else if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
            // Re-applies the title extra that onCreate already set.
            setTitle(getIntent().getStringExtra("title"));
            // Uses the same title test as onCreate, so the request matches the layout shown: the
            // plain transfer sends type "2" to toMember, and the exchange goes to
            // Finance/toBalance.
            if (TextUtils.equals("转入普通账户", getIntent().getStringExtra("title")))
                mFinanceInterface.toMember(DataSet.getInstance().getUser().getShop_id(), inputCashCountEdt.getText().toString(), "2", new FinanceInterface.OnRequestFinihsedListener() {
                    @Override
                    public void toMemberFinished(String message) {
                        showToast(message);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                finish();
                            }
                        }, 1500);
                    }
                });
            else {
                mFinanceInterface.toBalance(DataSet.getInstance().getUser().getShop_id(), inputCashCountEdt.getText().toString(), new FinanceInterface.OnRequestFinihsedListener2() {

                    @Override
                    public void toBalanceFinished(String message) {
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
    }
}

/*
 * Shows a balance or commission screen whose content depends on the "flag" extra ("2", "3", "4" or
 * "5"). onCreate builds a header with the amount, labels and button actions for that flag and adds
 * it to a paged record list. Each onResume resets the page to 1, reloads the records through
 * doInterface and refreshes the amount. Flags "2" and "3" query by shop id through
 * mFinanceInterface, and flags "4" and "5" query by member id through mCenterInterface and
 * mGetInfoInterface. Pull-to-refresh and load-more change p and call doInterface again, and
 * SwipeAdapter.setData reads p to decide whether to replace or append rows.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.model.finance.BalanceRecordModel;
import com.milatec.baihuisc.model.finance.GetFinanceInfoModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.artical.ArticalAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi.GoChongZhiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.withdraw.WithDrawAty;
import com.milatec.baihuisc.ui.mine.innormalaccount.InNormalAccountAty;
import com.milatec.baihuisc.ui.mine.mybalance.cash.CashAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.MyCashAccountAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：我的余额
 */

public class MyBalanceInBusinessAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The one list adapter. Every record request callback hands its page of rows to it.
     */
    private SwipeAdapter mAdapter;
    /**
     * SwipeAdapter.setData shows this when the merged list has no rows and hides it otherwise.
     */
    @BindView(R.id.null_tv)
    TextView null_tv;

    /**
     * Link to the rules article in the header. It is hidden at first and made visible for flags
     * "3" and "5".
     */
    private TextView mMyCashIdTv;
    private TextView mBalanceTv;
    /**
     * Commission in/out row. It is visible only for flag "3", where tv_middle1/tv_middle2 show the
     * pending commission.
     */
    private LinearLayout mZjmx_ll;
    private TextView mLl_name_ll;
    /**
     * Holds the two header buttons business_tv1/business_tv2. It is hidden for flags "3" and "5"
     * and visible otherwise.
     */
    private LinearLayout mBusinessLl;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    /**
     * Looked up by id in onCreate. Their click targets depend on whether the flag is "4".
     */
    private TextView mBusinessTv1;
    private TextView mBusinessTv2;
    private TextView mTitle_name_tv;
    /**
     * Bottom button. Its label and target screen are set by the flag branches in onCreate.
     */
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;
    private TextView mTv_middle1;
    private TextView mTv_middle2;

    /**
     * Page number sent as "p" with every record request. onRefresh sets it back to 1 and
     * onLoadMore raises it by one before fetching. onResume starts again from page 1.
     */
    private int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的余额");

        sureFbtn.setText("转入普通账户");

        // Inflated without a parent. It only joins the screen through swipe.addHeaderView further
        // down.
        View view = View.inflate(MyBalanceInBusinessAty.this, R.layout.header_aty_my_balance, null);

        //兑换规则
        mMyCashIdTv = view.findViewById(R.id.my_cash_id_tv);
        // Hidden by default. The commission branch for flags "3"/"5" makes it visible again.
        mMyCashIdTv.setVisibility(View.GONE);

        //金额的textview
        mBalanceTv = view.findViewById(R.id.balance_tv);

        //显示的是两端按钮的父容器
        mBusinessLl = view.findViewById(R.id.business_ll);
        mBusinessLl.setVisibility(View.VISIBLE);

        //中间是层级关系,
        mTv_middle1 = view.findViewById(R.id.tv_middle1);
        mTv_middle2 = view.findViewById(R.id.tv_middle2);

        //1级 我的佣金,我的金额,我的余额
        mTitle_name_tv = view.findViewById(R.id.title_name_tv);
        //佣金直接转入转出层级关系
        mZjmx_ll = view.findViewById(R.id.zjmx_ll);

        //2级 转入普通余额,资金明细
        mLl_name_ll = view.findViewById(R.id.ll_name_ll);

        //佣金
        if ((TextUtils.equals("3", getIntent().getStringExtra("flag"))|
                TextUtils.equals("5", getIntent().getStringExtra("flag")))){

            // Within the commission branch, flag "3" shows the pending-commission row and flag "5"
            // hides it.
            if (TextUtils.equals("3", getIntent().getStringExtra("flag"))){
                //佣金 转入转出的显示属性
                mZjmx_ll.setVisibility(View.VISIBLE);
                mTv_middle1.setText("待确认佣金");
            }else {
                //佣金 转入转出的消除属性
                mZjmx_ll.setVisibility(View.GONE);
            }

            mTitle_name_tv.setText("我的佣金");
            mMyCashIdTv.setVisibility(View.VISIBLE);
            mMyCashIdTv.setText("兑换规则");
            //显示的是两端按钮的父容器
            mBusinessLl.setVisibility(View.GONE);

            setTitle("我的佣金");

            // This nested check passes only for flag "5", so only there is the record link
            // relabeled. Flag "3" keeps whatever text ll_name_ll already holds.
            if (!TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
                if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
                    mTitle_name_tv.setText("我的佣金");
                    setTitle("我的佣金");
                    mLl_name_ll.setText("查看佣金记录");
                }
            }
            //兑换规则文章
            mMyCashIdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "rule_1");
                    startActivity(ArticalAty.class, bundle);
                }
            });
        }

        // Flag "4" is the member balance. The bottom button withdraws, business_tv1 opens the cash
        // account list with flag "4", and business_tv2 opens recharge.
        if (TextUtils.equals("4", getIntent().getStringExtra("flag"))) {
            //佣金 转入转出的消除属性
            mZjmx_ll.setVisibility(View.GONE);

            //资金明细
            mLl_name_ll.setText("资金明细");
            mMyCashIdTv.setVisibility(View.GONE);
            //显示的是两端按钮的父容器
            mBusinessLl.setVisibility(View.VISIBLE);

            sureFbtn.setText("提现");
            // For flag "4" the buttons are looked up here. The block further down does the lookup
            // for every other flag, so each flag looks them up once.
            mBusinessTv1 = (TextView) view.findViewById(R.id.business_tv1);
            mBusinessTv2 = (TextView) view.findViewById(R.id.business_tv2);
            sureFbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "4");
                    // Passes the displayed text as it is, including the sign set in onResume. For
                    // example, a balance of 12.50 is sent as "￥12.50".
                    bundle.putString("balance", mBalanceTv.getText().toString());
                    startActivity(CashAty.class, bundle);
                }
            });

            mBusinessTv1.setText("我的提现账户");
            mBusinessTv2.setText("去充值");

            //去充值的点击响应事件
            mBusinessTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(GoChongZhiAty.class, null);
                }
            });


            mBusinessTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("flag", "4");
                    startActivity(MyCashAccountAty.class, bundle1);

                }
            });
        }

        //佣金 兑换规则文章
        if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
            mMyCashIdTv.setVisibility(View.VISIBLE);
            //显示的是两端按钮的父容器
            mBusinessLl.setVisibility(View.GONE);
            // Overrides the bottom label for flag "5". Its click opens InNormalAccountAty with
            // flag "5" and the header text, for example "30佣金" when the integral is 30.
            sureFbtn.setText("兑换余额");
            //兑换规则文章
            mMyCashIdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "rule_1");
                    startActivity(ArticalAty.class, bundle);
                }
            });

            //兑换余额
            sureFbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("flag", "5");
                    bundle1.putString("title", "兑换余额");
                    bundle1.putString("balance", mBalanceTv.getText().toString());
                    startActivity(InNormalAccountAty.class, bundle1);
                }
            });
        }

        // Flag "2" is the shop balance. The bottom button opens the transfer into the normal
        // account and passes the header amount.
        if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {

            //佣金 转入转出的消除属性
            mZjmx_ll.setVisibility(View.GONE);

            //资金明细
            mLl_name_ll.setText("资金明细");

            sureFbtn.setText("转入普通账户");
            sureFbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("flag", "2");
                    bundle1.putString("title", "转入普通账户");
                    bundle1.putString("balance", mBalanceTv.getText().toString());
                    startActivity(InNormalAccountAty.class, bundle1);
                }
            });
        }

        //佣金
        if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {

            // Flag "3" uses the same transfer screen as flag "2" but sends flag "3", so the target
            // can tell commission from balance.
            sureFbtn.setText("转入普通账户");
            sureFbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("flag", "3");
                    bundle1.putString("title", "转入普通账户");
                    bundle1.putString("balance", mBalanceTv.getText().toString());
                    startActivity(InNormalAccountAty.class, bundle1);
                }
            });
        }

        //状态不等于4的时候
        if (!TextUtils.equals("4", getIntent().getStringExtra("flag"))) {
            // For any flag other than "4", including a missing one, the header buttons open the
            // cash account list and the withdrawal screen, both with flag "2". For flags "3" and
            // "5" their container is hidden anyway.
            mBusinessTv1 = (TextView) view.findViewById(R.id.business_tv1);
            mBusinessTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "2");
                    startActivity(MyCashAccountAty.class, bundle);
                }
            });
            mBusinessTv2 = (TextView) view.findViewById(R.id.business_tv2);
            mBusinessTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "2");
                    startActivity(WithDrawAty.class, bundle);
                }
            });
        }

        // The configured header goes into the swipe list before the adapter is set.
        swipe.addHeaderView(view);
        mAdapter = new SwipeAdapter();
        swipe.setAdapter(mAdapter);

        // The activity is both listener. onRefresh and onLoadMore adjust p and then call
        // doInterface.
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
        showProgress();

    }
    

    /**
     * Fetches page p of records for the current flag. Flags "2"/"3" request balance or integral
     * records by shop id, and flags "4"/"5" request them by member id. Every callback hands the
     * list to setData, then stops both the load-more and refresh indicators. Any other flag sends
     * no request, so the indicators are never stopped from here.
     */
    private void doInterface() {
        if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {
            //余额明细
            mFinanceInterface.balanceRecord(DataSet.getInstance().getUser().getShop_id(), String.valueOf(p),
                    new FinanceInterface.OnRequestFinishedLisenter() {
                        @Override
                        public void balanceRecordFinished(BalanceRecordModel model) {
                            // setData reads p when the reply arrives, not when the request was
                            // sent. A page-1 reply replaces the rows and any later page appends.
                            mAdapter.setData(model.getList());
                            swipe.stopLoadMore();
                            swipe.stopRefreshing();
                        }
                    });
        } else if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
            //历史积分
            mFinanceInterface.integralRecords(DataSet.getInstance().getUser().getShop_id(), String.valueOf(p),
                    new FinanceInterface.OnRequestFinishedLisenter3() {
                        @Override
                        public void integralRecordsFinished(BalanceRecordModel model) {
                            mAdapter.setData(model.getList());
                            swipe.stopLoadMore();
                            swipe.stopRefreshing();
                        }
                    });
        } else if (TextUtils.equals("4", getIntent().getStringExtra("flag"))) {

            //余额明细
            mCenterInterface.balanceRecord(DataSet.getInstance().getUser().getM_id(), String.valueOf(p), new center.OnRequestFinishedLisenter() {
                @Override
                public void balanceRecordFinished(BalanceRecordModel model) {
                    mAdapter.setData(model.getList());
                    swipe.stopLoadMore();
                    swipe.stopRefreshing();
                }
            });

        } else if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
            //历史积分
            mCenterInterface.integralRecords(DataSet.getInstance().getUser().getM_id(), String.valueOf(p),
                    new center.OnRequestFinishedLisenter3() {
                        @Override
                        public void integralRecordsFinished(BalanceRecordModel model) {
                            mAdapter.setData(model.getList());
                            swipe.stopLoadMore();
                            swipe.stopRefreshing();
                        }
                    });
        }
    }

    //创建右上角小按钮
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Flag "3" gets menu_jf and "4" gets menu_yue. "5" gets no menu, and "2" or any other flag
        // gets menu_tx.
        if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
            getMenuInflater().inflate(R.menu.menu_jf, menu);
        } else if (TextUtils.equals("4", getIntent().getStringExtra("flag"))) {
            //余额
            getMenuInflater().inflate(R.menu.menu_yue, menu);
        } else if (!TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
            //提现
            getMenuInflater().inflate(R.menu.menu_tx, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with id menu_tx is handled, and the screen it opens depends on the flag.
        // Other items, and flag "5", go straight to the base class.
        if (item.getItemId() == R.id.menu_tx) {
            if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {

                Bundle bundle = new Bundle();
                bundle.putString("flag", "2");
                bundle.putString("balance", mBalanceTv.getText().toString());
                // Sends the header text, for example "￥8.00" for flag "2".
                startActivity(CashAty.class, bundle);
            } else if (TextUtils.equals("4", getIntent().getStringExtra("flag"))) {

                Bundle bundle2 = new Bundle();
                bundle2.putString("flag", "4");
                startActivity(WithDrawAty.class, bundle2);
            } else if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {

                //积分跳转去兑换余额

                Bundle bundle3 = new Bundle();
                bundle3.putString("flag", "3");
                bundle3.putString("title", "兑换余额");
                bundle3.putString("balance", mBalanceTv.getText().toString());
                // Flag "3" sends the commission text shown in the header, such as "5佣金".
                startActivity(InNormalAccountAty.class, bundle3);

            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty. This screen does its setup in onCreate.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_balance_in_business;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter. Requests go through the inline interface objects further down.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Left empty. Loading happens in onResume, onRefresh and onLoadMore through doInterface.
     */
    @Override
    protected void requestData() {

    }

    /**
     * Runs on the first show and on every return from a screen opened here. So the list reloads
     * from page 1 and the header amount is fetched again after a transfer, withdrawal or recharge.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Must be reset before doInterface, so that setData replaces the list instead of appending
        // to pages loaded earlier.
        p = 1;
        doInterface();

        // Flags "4" and "5" read the amount from the member info request with field set
        // "10,11,12". Flags "2" and "3" read it from the shop finance info.
        if (TextUtils.equals("4", getIntent().getStringExtra("flag"))) {
            //获取个人余额信息
            mGetInfoInterface.getInfo(DataSet.getInstance().getUser().getM_id(), "10,11,12", new getInfoInterface.OnRequestFinishedListener() {
                @Override
                public void getInfoFinished(ModifyInfoModel model) {
                    // Shown with the currency sign, for example "￥12.50". The click handlers pass
                    // this exact text on.
                    mBalanceTv.setText("￥" + model.getBalance());
                }
            });
        } else if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
            //获取个人积分信息
            mGetInfoInterface.getInfo(DataSet.getInstance().getUser().getM_id(), "10,11,12", new getInfoInterface.OnRequestFinishedListener() {
                @Override
                public void getInfoFinished(ModifyInfoModel model) {
                    // Flag "5" shows the integral with the 佣金 suffix, for example "30佣金".
                    mBalanceTv.setText(model.getIntegral() + "佣金");
                }
            });
        } else if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {


            //我的余额的钱
            mFinanceInterface.getFinanceInfo(DataSet.getInstance().getUser().getShop_id(), new FinanceInterface.OnRequestFinishedLisenter2() {
                @Override
                public void getFinanceInfoFinished(GetFinanceInfoModel model) {
                    mBalanceTv.setText("￥" + model.getBalance());
                }
            });

        } else if (TextUtils.equals("3", getIntent().getStringExtra("flag"))) {
            //我的佣金的钱
            mFinanceInterface.getFinanceInfo(DataSet.getInstance().getUser().getShop_id(), new FinanceInterface.OnRequestFinishedLisenter2() {
                @Override
                public void getFinanceInfoFinished(GetFinanceInfoModel model) {
                    // Flag "3" fills both the commission total and the pending commission in
                    // tv_middle2, each with the 佣金 suffix.
                    mBalanceTv.setText(model.getIntegral() + "佣金");
                    //待确认佣金
                    mTv_middle2.setText(model.getNo_confirm_integral() + "佣金");
                }
            });
        }


    }

    /**
     * Posts m_id and fields_identify to Center/getInfo and hands the response data to the listener
     * from onComplete. No other ApiListener callback is overridden here.
     */
    private getInfoInterface mGetInfoInterface = new getInfoInterface() {
        @Override
        public void getInfo(String m_id, String fields_identify, final OnRequestFinishedListener listener) {

            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("fields_identify", fields_identify);
            ApiTool<MilaTecResponse<ModifyInfoModel>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<ModifyInfoModel> modifyInfoModelMilaTecResponse, Call call, Response response) {
                    listener.getInfoFinished(modifyInfoModelMilaTecResponse.getData());
                }
            });
        }
    }; //获取用户信息

    /**
     * Shop-side finance requests keyed by shop_id. They cover the summary info and the paged
     * balance and integral records, with the page sent as the string form of p.
     */
    private FinanceInterface mFinanceInterface = new FinanceInterface() {
        @Override
        public void getFinanceInfo(String shop_id, final OnRequestFinishedLisenter2 lisenter2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            ApiTool<MilaTecResponse<GetFinanceInfoModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Finance/getFinanceInfo", params, new ApiListener<MilaTecResponse<GetFinanceInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetFinanceInfoModel> getFinanceInfoModelMilaTecResponse, Call call, Response response) {
                    lisenter2.getFinanceInfoFinished(getFinanceInfoModelMilaTecResponse.getData());
                }
            });
        }

        // Sends shop_id and page p. The reply's data goes to balanceRecordFinished.
        @Override
        public void balanceRecord(String shop_id, String p, final OnRequestFinishedLisenter lisenter) {

            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("p", p);
            ApiTool<MilaTecResponse<BalanceRecordModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Finance/balanceRecords", params, new ApiListener<MilaTecResponse<BalanceRecordModel>>() {
                @Override
                public void onComplete(MilaTecResponse<BalanceRecordModel> balanceRecordModelMilaTecResponse, Call call, Response response) {
                    lisenter.balanceRecordFinished(balanceRecordModelMilaTecResponse.getData());
                }
            });
        }

        // Same request shape as balanceRecord, but for integral records. The reply goes to
        // integralRecordsFinished.
        @Override
        public void integralRecords(String shop_id, String p, final OnRequestFinishedLisenter3 lisenter) {

            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("p", p);
            ApiTool<MilaTecResponse<BalanceRecordModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Finance/integralRecords", params, new ApiListener<MilaTecResponse<BalanceRecordModel>>() {
                @Override
                public void onComplete(MilaTecResponse<BalanceRecordModel> balanceRecordModelMilaTecResponse, Call call, Response response) {
                    lisenter.integralRecordsFinished(balanceRecordModelMilaTecResponse.getData());
                }
            });
        }
    };


    /**
     * Contract for the member info request, implemented inline by mGetInfoInterface.
     */
    interface getInfoInterface {
        //获取用户信息
        void getInfo(String m_id, String fields_identify, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void getInfoFinished(ModifyInfoModel model);
        }
    }


    /**
     * Contract for the shop finance requests. Each request reports through its own single-method
     * listener type.
     */
    interface FinanceInterface {
        //财务信息
        void getFinanceInfo(String shop_id, FinanceInterface.OnRequestFinishedLisenter2 lisenter2);

        //余额记录
        void balanceRecord(String shop_id, String p, FinanceInterface.OnRequestFinishedLisenter lisenter);

        //佣金记录
        void integralRecords(String shop_id, String p, FinanceInterface.OnRequestFinishedLisenter3 lisenter);

        interface OnRequestFinishedLisenter2 {
            void getFinanceInfoFinished(GetFinanceInfoModel model);
        }

        /**
         * Has the same signature as OnRequestFinishedLisenter3 but is a separate type, so a
         * balance callback cannot be passed where an integral callback is expected.
         */
        interface OnRequestFinishedLisenter {
            void balanceRecordFinished(BalanceRecordModel model);
        }

        interface OnRequestFinishedLisenter3 {
            void integralRecordsFinished(BalanceRecordModel model);
        }
    }


    /**
     * Member-side record requests keyed by m_id. They mirror the record methods of
     * FinanceInterface but have their own listener types.
     */
    interface center {

        //余额记录
        void balanceRecord(String m_id, String p, OnRequestFinishedLisenter lisenter);

        //积分记录
        void integralRecords(String m_id, String p, OnRequestFinishedLisenter3 lisenter);

        interface OnRequestFinishedLisenter {
            void balanceRecordFinished(BalanceRecordModel model);
        }

        interface OnRequestFinishedLisenter3 {
            void integralRecordsFinished(BalanceRecordModel model);
        }
    }

    //余额明细接口
    private center mCenterInterface = new center() {
        // Posts m_id and page p to Center/balanceRecords. The data goes to balanceRecordFinished.
        @Override
        public void balanceRecord(String m_id, String p, final OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("p", p);
            ApiTool<MilaTecResponse<BalanceRecordModel>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/balanceRecords", params, new ApiListener<MilaTecResponse<BalanceRecordModel>>() {
                @Override
                public void onComplete(MilaTecResponse<BalanceRecordModel> balanceRecordModelMilaTecResponse, Call call, Response response) {
                    lisenter.balanceRecordFinished(balanceRecordModelMilaTecResponse.getData());
                }
            });

        }

        //历史积分
        @Override
        public void integralRecords(String m_id, String p, final OnRequestFinishedLisenter3 lisenter3) {
            // Posts m_id and page p to Center/integralRecords. The data goes to
            // integralRecordsFinished.
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("p", p);
            ApiTool<MilaTecResponse<BalanceRecordModel>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/integralRecords", params, new ApiListener<MilaTecResponse<BalanceRecordModel>>() {
                @Override
                public void onComplete(MilaTecResponse<BalanceRecordModel> balanceRecordModelMilaTecResponse, Call call, Response response) {
                    lisenter3.integralRecordsFinished(balanceRecordModelMilaTecResponse.getData());
                }
            });
        }

    };

    /**
     * Holds the merged rows of all pages fetched so far. Each row is drawn with a signed, colored
     * amount whose unit depends on the flag.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        /**
         * Grows as pages are appended. It is cleared only when setData runs while p is 1.
         */
        private List<BalanceRecordModel.ListBean> mListBeen = new ArrayList<>();

        /**
         * Replaces the rows when p is 1 and appends them otherwise. For example, p=1 with 10 rows
         * gives 10, then load-more to p=2 with 10 more gives 20. Afterwards it sets null_tv from
         * the total size and redraws every row.
         */
        public void setData(List<BalanceRecordModel.ListBean> listBeen) {
            if (p == 1) {
                mListBeen.clear();
                mListBeen.addAll(listBeen);
            } else {
                mListBeen.addAll(listBeen);
            }

            // The empty view reflects the whole merged list, not just the page that just arrived.
            if (ListUtils.getSize(mListBeen) == 0) {
                null_tv.setVisibility(View.VISIBLE);
            } else {
                null_tv.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with parent for its layout params but not attached to it. The RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(MyBalanceInBusinessAty.this).inflate(R.layout.listitem_aty_swipe_my_balance, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.balanceDetailNameTv.setText(mListBeen.get(position).getTrend_name());
            holder.balanceTimeTv.setText(mListBeen.get(position).getCreate_time());
            //1:增加,其他:减少
            if (TextUtils.equals("1", mListBeen.get(position).getSymbol())) {
                // Flags "3" and "5" show getQuantity with the 佣金 suffix, for example "+20佣金".
                // Other flags show getAmounts with the currency sign, for example "+￥20".
                if ((TextUtils.equals("3", getIntent().getStringExtra("flag")) | TextUtils.equals("5", getIntent().getStringExtra("flag")))) {
                    if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
                        holder.businessTv.setText("+" + mListBeen.get(position).getQuantity() + "佣金");
                    } else {
                        holder.businessTv.setText("+" + mListBeen.get(position).getQuantity() + "佣金");
                    }
                } else {
                    holder.businessTv.setText("+￥" + mListBeen.get(position).getAmounts());
                }
                holder.businessTv.setTextColor(Color.parseColor("#49B08D"));
            } else {
                if ((TextUtils.equals("3", getIntent().getStringExtra("flag")) | TextUtils.equals("5", getIntent().getStringExtra("flag")))) {
                    if (TextUtils.equals("5", getIntent().getStringExtra("flag"))) {
                        holder.businessTv.setText("-" + mListBeen.get(position).getQuantity() + "佣金");
                    } else {
                        holder.businessTv.setText("-" + mListBeen.get(position).getQuantity() + "佣金");
                    }
                } else {
                    holder.businessTv.setText("-￥" + mListBeen.get(position).getAmounts());
                }
                holder.businessTv.setTextColor(Color.parseColor("#FA4B9A"));
            }
        }

        @Override
        public int getItemCount() {
            // Counts every merged row, not just the latest page.
            return ListUtils.getSize(mListBeen);
        }

        /**
         * Row views are filled by ButterKnife through the generated binding, which writes these
         * package-visible fields directly.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.balance_detail_name_tv)
            TextView balanceDetailNameTv;
            @BindView(R.id.balance_time_tv)
            TextView balanceTimeTv;
            @BindView(R.id.business_tv)
            TextView businessTv;
            @BindView(R.id.line_view)
            View lineView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding has to come before AutoUtils.auto and before any use of the fields in
                // onBindViewHolder.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Pull-to-refresh restarts at page 1, so the reply replaces the list.
     */
    @Override
    public void onRefresh() {
        p = 1;
        doInterface();
    }

    /**
     * Advances the page before fetching, so the reply is appended. For example, from p=1 the
     * request asks for page "2".
     */
    @Override
    public void onLoadMore() {
        p++;
        doInterface();
    }

}

package com.milatec.baihuisc.ui.mine.mycashaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;

/**
 * One kind of withdraw account as a page: the argument "account_type" ("1" 支付宝, the default, or
 * "2" 微信) picks the kind, the host's "flag" extra whose accounts ("2" the shop's, else the
 * member's). Rows are deleted through their menu; the list comes again whenever the page shows.
 * Nothing in the app hosts it (MyCashAccountAty switches kinds in one list).
 */
public class MyCashAccountFgt extends BaseFragment {

    @BindView(R.id.smlv)
    SwipeMenuListView smlv;

    private WithdrawAccountList accounts;

    public MyCashAccountFgt() {
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        accounts = new WithdrawAccountList(getActivity(), smlv, null, getActivity().getIntent().getStringExtra("flag"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_my_cash_account;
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

    @Override
    public void onResume() {
        super.onResume();
        String type = getArguments() == null ? null : getArguments().getString("account_type");
        accounts.load(type == null ? WithdrawAccountList.ALIPAY : type);
    }
}

/*
 * Shows the withdraw accounts under two tabs and keeps the current kind in type. showTab recolours
 * the tabs and sets the empty text, and onViewClicked follows it with a load. The list starts on
 * 支付宝 and reloads on every resume for the kind last chosen, so returning from AddCashAty shows
 * what was added. The add action sends the tab's label as status, the form that AddCashAty and
 * typeOf expect.
 */
package com.milatec.baihuisc.ui.mine.mycashaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.mybalance.add.AddCashAty;
import com.milatec.frame.ui.BasePresenter;

/**
 * 我的提现账户: the withdraw accounts, 支付宝 or 微信 by the tab, deleted through a row's menu
 * (swipe left or long press); 添加 in the action bar binds a new one of the tab's kind in
 * AddCashAty. The "flag" extra ("4" member, "2" shop) says whose accounts they are and is passed
 * on. The list comes again whenever the screen shows.
 */
public class MyCashAccountAty extends BaseAty {

    @BindView(R.id.wechat_tv)
    TextView wechatTv;
    @BindView(R.id.wechat_line)
    View wechatLine;
    @BindView(R.id.wechat_ll)
    LinearLayout wechatLl;
    @BindView(R.id.alpay_tv)
    TextView alpayTv;
    @BindView(R.id.alpay_line)
    View alpayLine;
    @BindView(R.id.alpay_ll)
    LinearLayout alpayLl;
    @BindView(R.id.smlv)
    SwipeMenuListView smlv;
    @BindView(R.id.null_tv)
    TextView null_tv;

    private WithdrawAccountList accounts;
    /**
     * Survives the time spent in AddCashAty, so onResume reloads the tab the user left.
     */
    private String type = WithdrawAccountList.ALIPAY;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的提现账户");
        accounts = new WithdrawAccountList(this, smlv, null_tv, getIntent().getStringExtra("flag"));
        showTab(type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_cash_account;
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
    protected void onResume() {
        super.onResume();
        accounts.load(type);
    }

    public void onViewClicked(View view) {
        // Any click not on wechat_ll selects 支付宝. The load right after replaces the rows, and the
        // list ignores an older reply for the other kind.
        showTab(view.getId() == R.id.wechat_ll ? WithdrawAccountList.WECHAT : WithdrawAccountList.ALIPAY);
        accounts.load(type);
    }

    private void showTab(String type) {
        this.type = type;
        // Only "1" counts as 支付宝; any other type lights the 微信 tab.
        boolean alipay = WithdrawAccountList.ALIPAY.equals(type);
        alpayTv.setTextColor(Color.parseColor(alipay ? "#FA4B9B" : "#323232"));
        wechatTv.setTextColor(Color.parseColor(alipay ? "#323232" : "#FA4B9B"));
        // INVISIBLE rather than GONE keeps the hidden underline's space, so the tabs do not shift
        // when switching.
        alpayLine.setVisibility(alipay ? View.VISIBLE : View.INVISIBLE);
        wechatLine.setVisibility(alipay ? View.INVISIBLE : View.VISIBLE);
        null_tv.setText("暂无" + WithdrawAccountList.nameOf(type) + "账号");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            Bundle bundle = new Bundle();
            // The label is sent, not the code, matching the status extra that SelectPayAccountAty
            // forwards.
            bundle.putString("status", WithdrawAccountList.nameOf(type));
            bundle.putString("flag", getIntent().getStringExtra("flag"));
            startActivity(AddCashAty.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user pick the withdraw account to pay into. The status extra names the kind and feeds
 * the title, the empty text and the kind to load; flag goes to WithdrawAccountList for the owner
 * and again to AddCashAty. The shared list object is built once in onCreateActivity and reloaded
 * in each onResume, so an account added in AddCashAty appears on return. A row tap reads the
 * account back from that list by position and ends the screen with the result.
 */
package com.milatec.baihuisc.ui.mine.mybalance.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.finance.WithdrawAccountsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.mybalance.add.AddCashAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.WithdrawAccountList;
import com.milatec.frame.ui.BasePresenter;

/**
 * 选择提现账号, for the withdraw form (CashFgt): the accounts of the kind in the "status" extra
 * ("支付宝"/"微信"), whose by the "flag" extra ("4" member, "2" shop). Tapping one returns RESULT_OK
 * with "name" (how the form shows it) and "withdraw_account_id"; backing out returns nothing. 添加
 * binds a new account in AddCashAty; a row's menu deletes one. The list comes again whenever the
 * screen shows.
 */
public class SelectPayAccountAty extends BaseAty {

    @BindView(R.id.smlv)
    SwipeMenuListView smlv;
    @BindView(R.id.null_tv)
    TextView null_tv;

    /**
     * Created in onCreateActivity; onResume and the item listener both rely on it existing by
     * then.
     */
    private WithdrawAccountList accounts;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        String status = getIntent().getStringExtra("status");
        setTitle("选择" + status + "账号");
        null_tv.setText("暂无" + status + "账号，请点击右上角添加");
        accounts = new WithdrawAccountList(this, smlv, null_tv, getIntent().getStringExtra("flag"));
        smlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list's current data, the same list the adapter draws,
                // so the tapped row and the returned account match.
                WithdrawAccountsModel.ListBean account = accounts.get(position);
                Intent result = new Intent();
                result.putExtra("name", WithdrawAccountList.label(account));
                result.putExtra("withdraw_account_id", account.getWithdraw_account_id());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_select_pay_account;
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
        // status is turned back into the kind code: "支付宝" gives "1", and any other value, null
        // included, gives "2".
        accounts.load(WithdrawAccountList.typeOf(getIntent().getStringExtra("status")));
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
            // Both extras are passed on unchanged, so the new account is made for the same kind
            // and owner that this screen lists.
            bundle.putString("status", getIntent().getStringExtra("status"));
            bundle.putString("flag", getIntent().getStringExtra("flag"));
            startActivity(AddCashAty.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

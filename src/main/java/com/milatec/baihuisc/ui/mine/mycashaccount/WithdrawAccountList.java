/*
 * Wraps a SwipeMenuListView holding the accounts of one kind. The constructor installs the
 * adapter, a one-item delete menu and the menu handler. load posts the owner and kind, then swaps
 * the whole list in, but only when the reply is for the kind last asked for. Deleting goes through
 * a confirmation dialog, posts the account id with the same owner, toasts the server's message and
 * reloads the current kind. The accounts field is the single source for the adapter, get and the
 * menu handler, so all three index the same rows.
 */
package com.milatec.baihuisc.ui.mine.mycashaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.zero.android.common.swipemenulistview.SwipeMenu;
import cn.zero.android.common.swipemenulistview.SwipeMenuCreator;
import cn.zero.android.common.swipemenulistview.SwipeMenuItem;
import cn.zero.android.common.swipemenulistview.SwipeMenuListView;
import cn.zero.android.common.util.ListUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.finance.WithdrawAccountsModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The withdraw accounts of one kind in a SwipeMenuListView, as the account screens show them
 * (MyCashAccountAty, MyCashAccountFgt, SelectPayAccountAty): loads them, shows the empty text when
 * there are none, and deletes one through the row's menu (swipe left or long press, then 删除 and a
 * confirmation). Flag "2" is the shop's accounts (Finance, by shop_id); any other flag the
 * member's (Center, by m_id). Kinds follow AddCashAty: "1" 支付宝, "2" 微信.
 */
public class WithdrawAccountList {

    /**
     * Kind codes, sent as account_type and stored in each account; nameOf maps them back to
     * labels.
     */
    public static final String ALIPAY = "1";
    public static final String WECHAT = "2";

    private static final String SHOP_ACCOUNTS = "https://shop.mall.example/Finance/withdrawAccounts";
    private static final String SHOP_DELETE = "https://shop.mall.example/Finance/delWithdrawAccount";

    /**
     * Used to inflate rows, build the delete dialog and show the toast.
     */
    private final Context context;
    private final SwipeMenuListView list;
    /**
     * May be null, since MyCashAccountFgt passes none; every use checks for that.
     */
    private final TextView empty;
    private final String flag;
    private final AccountAdapter adapter = new AccountAdapter();
    /**
     * Starts empty so the adapter can draw zero rows before the first reply; each reply replaces
     * the reference rather than filling it.
     */
    private List<WithdrawAccountsModel.ListBean> accounts = new ArrayList<>();
    /**
     * The kind last requested; replies, and the reload after a delete, go by it.
     */
    private String type = ALIPAY;

    public WithdrawAccountList(Context context, SwipeMenuListView list, TextView empty, String flag) {
        this.context = context;
        this.list = list;
        this.empty = empty;
        this.flag = flag;
        list.setAdapter(adapter);
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delete = new SwipeMenuItem(menu.getContext());
                delete.setTitle("删除");
                delete.setBackgroundColor(Color.parseColor("#FA4B9B"));
                menu.addMenuItem(delete);
            }
        });
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                confirmDelete(accounts.get(position));
                return false;
            }
        });
        // Hidden until a reply says the list is empty, so the empty text does not flash before the
        // first load.
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
    }

    /** The kind of account a label names ("支付宝" or else 微信), as AddCashAty maps it. */
    public static String typeOf(String status) {
        // A null status matches nothing, so a missing extra also yields "2".
        return TextUtils.equals("支付宝", status) ? ALIPAY : WECHAT;
    }

    /** The label of a kind of account. */
    public static String nameOf(String type) {
        // Mirrors typeOf in reverse; a null or unknown code reads as 微信.
        return ALIPAY.equals(type) ? "支付宝" : "微信";
    }

    /** How an account is named on the withdraw form: its number and the holder's name. */
    public static String label(WithdrawAccountsModel.ListBean account) {
        // Number 1234 with name 王五 gives 1234（王五）; a null or empty name leaves just 1234.
        return TextUtils.isEmpty(account.getOpen_name()) ? account.getAccount_number()
                : account.getAccount_number() + "（" + account.getOpen_name() + "）";
    }

    private boolean shop() {
        // Exact match on "2", so a null flag means the member.
        return TextUtils.equals("2", flag);
    }

    /**
     * Builds the owner part of every request from the signed-in user, shop_id for the shop or m_id
     * for the member, so load and delete address the same set of accounts.
     */
    private HttpParams owner() {
        HttpParams params = new HttpParams();
        if (shop()) {
            params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        } else {
            params.put("m_id", DataSet.getInstance().getUser().getM_id());
        }
        return params;
    }

    /** Loads the accounts of one kind ("1" or "2") in place of the ones shown. */
    public void load(final String type) {
        // Set before the request leaves, so a reply to an earlier call finds a different type and
        // is dropped.
        this.type = type;
        HttpParams params = owner();
        params.put("account_type", type);
        // Shop requests use the full address constant; member requests use the Center path.
        new ApiTool<MilaTecResponse<WithdrawAccountsModel>>().postApi(shop() ? SHOP_ACCOUNTS : "Center/withdrawAccounts",
                params, new ApiListener<MilaTecResponse<WithdrawAccountsModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<WithdrawAccountsModel> response, Call call, Response r) {
                        // A late answer for the other kind is not shown.
                        if (!TextUtils.equals(type, WithdrawAccountList.this.type)) {
                            return;
                        }
                        // Replaces the list wholesale; the adapter reads this field on each call,
                        // so notifying afterwards is enough to redraw.
                        accounts = response.getData().getList();
                        adapter.notifyDataSetChanged();
                        if (empty != null) {
                            empty.setVisibility(ListUtils.isEmpty(accounts) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /** The account shown at that position. */
    public WithdrawAccountsModel.ListBean get(int position) {
        // Same index space as the adapter; an out-of-range position throws from the list.
        return accounts.get(position);
    }

    private void confirmDelete(final WithdrawAccountsModel.ListBean account) {
        // Nothing is posted unless 确认 is tapped; 取消 only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage("确认删除提现账号 " + account.getAccount_number() + "？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(account);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void delete(WithdrawAccountsModel.ListBean account) {
        HttpParams params = owner();
        // The owner fields go with the id, so the request names the same set of accounts that load
        // does.
        params.put("withdraw_account_id", account.getWithdraw_account_id());
        new ApiTool<MilaTecResponse<String>>().postApi(shop() ? SHOP_DELETE : "Center/delWithdrawAccount",
                params, new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> response, Call call, Response r) {
                        // The server's message is shown, then the current kind is reloaded, which
                        // removes the row if the delete went through.
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        load(type);
                    }
                });
    }

    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ListUtils.getSize(accounts);
        }

        @Override
        public Object getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; every field is set again below, so no old text
            // remains.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.listitem_withdraw_account, parent, false);
            WithdrawAccountsModel.ListBean account = accounts.get(position);
            ((TextView) row.findViewById(R.id.list_account_type)).setText(nameOf(account.getAccount_type()));
            ((TextView) row.findViewById(R.id.list_account_number)).setText(account.getAccount_number());
            ((TextView) row.findViewById(R.id.list_account_name)).setText(account.getOpen_name());
            return row;
        }
    }
}

package com.milatec.baihuisc.ui.mine.businessmanager.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.finance.WithdrawRecordsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.WithdrawAccountList;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现记录: the withdrawals asked for, newest first, each with its amount, account, fee, amount paid
 * out, state and time. The "flag" extra says whose: "2" the shop's (Finance, by shop_id), "4"
 * (or anything else) the member's (Center, by m_id). Pull to refresh, load more at the end.
 */
public class WithDrawAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView empty;

    private final RecordAdapter adapter = new RecordAdapter();
    private final List<WithdrawRecordsModel.ListBean> records = new ArrayList<>();
    private int p = 1;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("提现记录");
        swipe.setEmptyView(empty);
        swipe.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_withdraw;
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
        load(1);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        load(p + 1);
    }

    private void load(final int page) {
        HttpParams params = new HttpParams();
        String path;
        if (TextUtils.equals("2", getIntent().getStringExtra("flag"))) {
            params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
            path = "http://shop.example/Finance/withdrawRecords";
        } else {
            params.put("m_id", DataSet.getInstance().getUser().getM_id());
            path = "Center/withdrawRecords";
        }
        params.put("p", String.valueOf(page));
        new ApiTool<MilaTecResponse<WithdrawRecordsModel>>().postApi(path, params,
                new ApiListener<MilaTecResponse<WithdrawRecordsModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<WithdrawRecordsModel> response, Call call, Response r) {
                        swipe.stopRefreshing();
                        swipe.stopLoadMore();
                        List<WithdrawRecordsModel.ListBean> list = response.getData().getList();
                        // Page 1 replaces the rows; a later page adds to them, and an empty one
                        // leaves the page number where it was.
                        if (page == 1) {
                            records.clear();
                        }
                        if (page == 1 || !ListUtils.isEmpty(list)) {
                            p = page;
                        }
                        records.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_withdraw_record, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WithdrawRecordsModel.ListBean record = records.get(position);
            holder.amount.setText("-￥" + record.getAmounts());
            holder.account.setText(WithdrawAccountList.nameOf(record.getAccount_type()) + " " + record.getAccount_number());
            holder.fee.setText("手续费￥" + record.getService_fee() + "  实际到账￥" + record.getActual_amounts());
            holder.status.setText(record.getStatus_name());
            holder.time.setText(record.getCreate_time());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView amount;
            final TextView account;
            final TextView fee;
            final TextView status;
            final TextView time;

            ViewHolder(View itemView) {
                super(itemView);
                amount = (TextView) itemView.findViewById(R.id.list_withdraw_amount);
                account = (TextView) itemView.findViewById(R.id.list_withdraw_account);
                fee = (TextView) itemView.findViewById(R.id.list_withdraw_fee);
                status = (TextView) itemView.findViewById(R.id.list_withdraw_status);
                time = (TextView) itemView.findViewById(R.id.list_withdraw_time);
            }
        }
    }
}

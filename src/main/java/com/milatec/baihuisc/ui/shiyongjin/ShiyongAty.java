/*
 * Shows a balance header and a paged list of records in a swipe-to-load list. onCreate sends one
 * request to Center/getInfo and puts the returned trial value into the header. It also starts the
 * first Center/trialRecords page. Refresh and load-more gestures change the shared page counter p
 * and request again. SwipeAdapter.replace reads p when a response arrives, to decide whether the
 * rows in mListBeans are replaced or extended.
 */
package com.milatec.baihuisc.ui.shiyongjin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.model.center.TrialRecordsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShiyongAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipe;

    private SwipeAdapter mAdapter;
    private TextView mPriceTv;
    /**
     * Page number sent as "p". It starts at 1, onRefresh resets it to 1, onLoadMore raises it by
     * one, and replace treats 1 as the first page.
     */
    private int p = 1;
    /**
     * The adapter's backing list, owned by the activity. getItemCount and onBindViewHolder index
     * into it by position.
     */
    private List<TrialRecordsModel.ListBean> mListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("红包");
        // The header is inflated with no parent and added to the list. mPriceTv is kept so the
        // asynchronous getInfo callback can fill it in later.
        View header = View.inflate(this, R.layout.header_shiyongjin, null);
        mPriceTv = (TextView) header.findViewById(R.id.price_tv);

        mSwipe.addHeaderView(header);
        mAdapter = new SwipeAdapter();
        mSwipe.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setOnLoadMoreListener(this);
        // With p still 1, this loads the first page of records when the screen opens.
        initSwipe();

        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("fields_identify", "19");
        ApiTool<MilaTecResponse<ModifyInfoModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
            @Override
            public void onComplete(MilaTecResponse<ModifyInfoModel> modifyInfoModelMilaTecResponse, Call call, Response response) {
                // Shows the trial value from the response data after a fullwidth yen sign.
                mPriceTv.setText("￥" + modifyInfoModelMilaTecResponse.getData().getTrial());
            }
        });
    }

    private void initSwipe() {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("p", String.valueOf(p));
        ApiTool<MilaTecResponse<TrialRecordsModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/trialRecords", params, new ApiListener<MilaTecResponse<TrialRecordsModel>>() {
            @Override
            public void onComplete(MilaTecResponse<TrialRecordsModel> trialRecordsModelMilaTecResponse, Call call, Response response) {
                // Rows are updated first. Both indicators are then stopped, so the callback works
                // for either gesture that started the request.
                mAdapter.replace(trialRecordsModelMilaTecResponse.getData().getList());
                mSwipe.stopRefreshing();
                mSwipe.stopLoadMore();
            }
        });
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_shiyong;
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
    public void onRefresh() {
        // Resetting to 1 makes replace clear the old rows instead of appending the new page to
        // them.
        p = 1;
        initSwipe();
    }

    @Override
    public void onLoadMore() {
        // For example, after the first page p becomes 2, so the next response is appended after
        // the rows already shown.
        ++p;
        initSwipe();
    }

    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        /**
         * With p equal to 1 the list is cleared, then filled. For example, 10 models give 10 rows.
         * With p at 2, another 10 give 20 rows. In both cases every row is redrawn.
         */
        public void replace(List<TrialRecordsModel.ListBean> models) {
            if (p == 1) {
                mListBeans.clear();
                mListBeans.addAll(models);
            } else {
                mListBeans.addAll(models);
            }

            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShiyongAty.this).inflate(
                    R.layout.listitem_aty_swipe_my_balance, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The divider is hidden only on the last row, so no line trails below the list.
            if (position == getItemCount() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.balanceDetailNameTv.setText(mListBeans.get(position).getTrend_name());
            holder.balanceTimeTv.setText(mListBeans.get(position).getCreate_time());
            // TextUtils.equals handles null. A "-" symbol gets one colour, and any other symbol,
            // null included, gets the other.
            if (TextUtils.equals("-", mListBeans.get(position).getSymbol_name())) {
                holder.businessTv.setTextColor(Color.parseColor("#D386A2"));
            } else {
                holder.businessTv.setTextColor(Color.parseColor("#519C83"));
            }
            // Symbol and amount are joined directly. For example, "-" and 5 display as "-5".
            holder.businessTv.setText(mListBeans.get(position).getSymbol_name() + mListBeans.get(position).getAmounts());
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(mListBeans);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.balance_detail_name_tv)
            TextView balanceDetailNameTv;
            @BindView(R.id.balance_time_tv)
            TextView balanceTimeTv;
            @BindView(R.id.business_tv)
            TextView businessTv;
            @BindView(R.id.line_view)
            View lineView;


            /**
             * Fields are bound by ButterKnife before AutoUtils.auto gets the item view, so every
             * row is set up the same way when created.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}

/*
 * Shows the current user's brokerage records as a paged list with pull-to-refresh and load-more.
 * Both gestures, and the first load in onCreate, set the page counter p and call initSwipe, which
 * posts the user's m_id and p to the server. The response goes to SwipeAdapter.replace, which uses
 * the same p to decide whether to clear mList or append to it. Each row of mList shows an avatar,
 * a nickname and a brokerage amount.
 */
package com.milatec.baihuisc.ui.yongjin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.shapeimageview.CircularImageView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.distribution.DistributeBrokerageRecordsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YongjinAty
        extends BaseAty
        implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Page number sent as "p". It starts at 1, and every refresh resets it to 1.
     */
    private int p = 1;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipe;

    private SwipeAdapter mAdapter;
    private List<DistributeBrokerageRecordsModel.ListBean> mList = new ArrayList<>();

    @Override
    public void onLoadMore() {
        // Advances the page before the request so that replace appends. For example, p going from
        // 1 to 2 keeps the page-1 rows and adds page 2 after them.
        p++;
        initSwipe();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes replace discard the rows already shown.
        p = 1;
        initSwipe();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("佣金明细");

        // A blank header view spaces the list from the top. Its height is what
        // AutoUtils.getPercentHeightSize returns for 20.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils
                .getPercentHeightSize(20)));
        mSwipe.addHeaderView(view);
        mAdapter = new SwipeAdapter();
        mSwipe.setAdapter(mAdapter);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);

        initSwipe();
    }

    private void initSwipe() {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("p", String.valueOf(p));
        ApiTool<MilaTecResponse<DistributeBrokerageRecordsModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Distribution/distributeBrokerageRecords", params, new
                ApiListener<MilaTecResponse<DistributeBrokerageRecordsModel>>() {

                    @Override
                    public void onComplete(MilaTecResponse<DistributeBrokerageRecordsModel> result, Call call, Response response) {
                        // One callback ends both gestures, because either a refresh or a load-more
                        // may have sent this request.
                        mAdapter.replace(result.getData().getList());
                        mSwipe.stopLoadMore();
                        mSwipe.stopRefreshing();
                    }
                });
    }



    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_yongjin;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used, and loading runs directly through initSwipe.
        return null;
    }

    @Override
    protected void requestData() {

    }

    public class SwipeAdapter
            extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        public void replace(List<DistributeBrokerageRecordsModel.ListBean> models) {
            // p is read when the response arrives. On page 1 the old rows are dropped first, and
            // on any later page the new rows are added to the end.
            if (p == 1) {
                mList.clear();
                mList.addAll(models);
            } else {
                mList.addAll(models);
            }
            // Every row is rebound, so the row that used to be last gets its divider back when
            // more rows are appended.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(YongjinAty.this).inflate(R.layout
                    .listitem_listitem_fgt_my_user, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The last row hides its divider and all other rows show it. Both cases are set
            // because recycled holders keep their previous visibility.
            if (position == getItemCount() - 1) {
                holder.mLineView.setVisibility(View.GONE);
            } else {
                holder.mLineView.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadUrl2CircleImage(YongjinAty.this, mList.get(position).getAvatar_path(),
                    holder.mHeaderCir, R.drawable.ic_default_head);
            holder.mName.setText(mList.get(position).getNickname());
            // The text is "+", then the brokerage, then a fixed suffix. A brokerage of 5.00 shows
            // as "+5.00佣金".
            holder.mPriceTv.setText("+" + mList.get(position).getBrokerage() + "佣金");
            holder.mPriceTv.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(mList);
        }

        public class ViewHolder
                extends RecyclerView.ViewHolder {
            @BindView(R.id.header_cir)
            CircularImageView mHeaderCir;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.price_tv)
            TextView mPriceTv;
            @BindView(R.id.line_view)
            View mLineView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields from itemView, then lets AutoUtils adjust the
                // row's sizes.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }

    }
}

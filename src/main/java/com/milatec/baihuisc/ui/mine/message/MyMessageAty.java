/*
 * Drives one SwipeToLoadRecyclerView from a presenter that holds the current flag and page.
 * showList switches tabs: it sets the flag, restyles the tabs, clears the adapter and requests
 * page 1. Refresh asks for page 1 again, and load-more asks for the presenter's page plus one.
 * Each answer arrives through showMessageListView or showNewListView, which turn the models into
 * Row values for the single RowAdapter.
 */
package com.milatec.baihuisc.ui.mine.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.news.NewsListModel;
import com.milatec.baihuisc.model.sitemessage.MessagesModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: two lists under one pair of tabs, the site messages (presenter flag 1) and the news
 * (flag 2). Each tab starts again at page 1; pull to refresh, load more at the end. A row opens
 * MessageDetailAty with the row's id.
 */
public class MyMessageAty extends BaseAty<MyMessageAtyView, MyMessageAtyPresenterImpI>
        implements MyMessageAtyView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These are the presenter flag values. The flag also decides which request load sends and
     * which callback's answer is accepted.
     */
    private static final int MESSAGES = 1;
    private static final int NEWS = 2;

    @BindView(R.id.message_tab_msg)
    TextView msgTab;
    @BindView(R.id.message_tab_news)
    TextView newsTab;
    @BindView(R.id.message_line_msg)
    View msgLine;
    @BindView(R.id.message_line_news)
    View newsLine;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * One adapter serves both tabs, and its flag decides the row look and the detail extras.
     */
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的消息");
        // showList swaps the empty view's text for each tab.
        swipe.setEmptyView(empty);
        swipe.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_message;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MyMessageAtyPresenterImpI getPresenter() {
        return new MyMessageAtyPresenterImpI();
    }

    @Override
    protected void requestData() {
        showList(MESSAGES);
    }

    @OnClick({R.id.message_tab_msg, R.id.message_tab_news})
    public void onTabClicked(View view) {
        // Any view other than the news tab selects MESSAGES.
        showList(view.getId() == R.id.message_tab_news ? NEWS : MESSAGES);
    }

    private void showList(int flag) {
        presenter.setFlag(flag);
        // The active tab gets the highlight colour and the other the plain one. The underlines use
        // INVISIBLE, so a hidden line still keeps its space and the tabs do not shift.
        msgTab.setTextColor(Color.parseColor(flag == MESSAGES ? "#FA4B9B" : "#323232"));
        newsTab.setTextColor(Color.parseColor(flag == NEWS ? "#FA4B9B" : "#323232"));
        msgLine.setVisibility(flag == MESSAGES ? View.VISIBLE : View.INVISIBLE);
        newsLine.setVisibility(flag == NEWS ? View.VISIBLE : View.INVISIBLE);
        empty.setText(flag == MESSAGES ? "暂无消息" : "暂无资讯");
        // The old tab's rows are cleared at once, so they are not shown under the new tab while
        // page 1 loads.
        adapter.show(flag, new ArrayList<Row>());
        load(1);
    }

    /** The presenter reads its own p when the answer comes, so it is set before each request. */
    private void load(int p) {
        presenter.setP(p);
        String mId = DataSet.getInstance().getUser().getM_id();
        if (presenter.getFlag() == NEWS) {
            presenter.getNewsListView(mId, p);
        } else {
            presenter.getMessageListView(mId, p);
        }
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 2 was requested getP is 2, so the next request is page 3.
        load(presenter.getP() + 1);
    }

    @Override
    public void showMessageListView(List<MessagesModel.ListBean> list) {
        // Both indicators stop before the flag check, so a late answer for the other tab still
        // ends the spinner.
        swipe.stopRefreshing();
        swipe.stopLoadMore();
        // An answer for the tab the user has just left is not shown.
        if (presenter.getFlag() != MESSAGES) {
            return;
        }
        List<Row> rows = new ArrayList<>();
        for (MessagesModel.ListBean m : list) {
            rows.add(new Row(m.getHome_msg_id(), m.getSubject(), m.getCreate_time(), null));
        }
        // The rows replace the adapter's list rather than being added to it, so the list shown is
        // exactly the one that arrived.
        adapter.show(MESSAGES, rows);
    }

    @Override
    public void showNewListView(List<NewsListModel.ListBean> list) {
        swipe.stopRefreshing();
        swipe.stopLoadMore();
        // A late news answer after switching to messages is dropped here.
        if (presenter.getFlag() != NEWS) {
            return;
        }
        List<Row> rows = new ArrayList<>();
        for (NewsListModel.ListBean n : list) {
            rows.add(new Row(n.getNews_id(), n.getTitle(), n.getCreate_time(), n.getCover_path()));
        }
        adapter.show(NEWS, rows);
    }

    /** One message or news item as the list shows it. */
    private static class Row {
        final String id;
        final String title;
        final String time;
        /**
         * Null for messages, which show no cover.
         */
        final String cover;

        Row(String id, String title, String time, String cover) {
            this.id = id;
            this.title = title;
            this.time = time;
            this.cover = cover;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

        private List<Row> rows = new ArrayList<>();
        /**
         * Read at bind time. show() sets it together with the rows, so the two always match.
         */
        private int flag = MESSAGES;

        void show(int flag, List<Row> rows) {
            this.flag = flag;
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_my_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Row row = rows.get(position);
            // Copied so the click handler uses the flag the row was bound with.
            final int rowFlag = flag;
            holder.title.setText(row.title);
            holder.time.setText(row.time);
            if (rowFlag == NEWS) {
                // Both branches set visibility because a holder bound for a news row can be reused
                // for a message row after a tab switch.
                holder.cover.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl2Image(glide, row.cover, holder.cover, R.drawable.a_2);
            } else {
                holder.cover.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // News rows pass news_id and message rows pass home_msg_id, and
                    // MessageDetailAty gets its title as atyTitle.
                    if (rowFlag == NEWS) {
                        bundle.putString("atyTitle", "资讯详情");
                        bundle.putString("news_id", row.id);
                    } else {
                        bundle.putString("atyTitle", "消息详情");
                        bundle.putString("home_msg_id", row.id);
                    }
                    startActivity(MessageDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * Looks the three child views up once per holder instead of on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView cover;
            final TextView title;
            final TextView time;

            ViewHolder(View itemView) {
                super(itemView);
                cover = (ImageView) itemView.findViewById(R.id.list_message_cover);
                title = (TextView) itemView.findViewById(R.id.list_message_title);
                time = (TextView) itemView.findViewById(R.id.list_message_time);
            }
        }
    }
}

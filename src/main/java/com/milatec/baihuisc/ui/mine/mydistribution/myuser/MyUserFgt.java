/*
 * Pages through the members invited by the signed-in user. requestData and a pull both ask for
 * page 1, loading more asks for p + 1, and a single load method posts m_id and the page to
 * Distribution/myUsers. Replies update the shared users list and the last page reached, p, and the
 * adapter draws straight from users. The empty view is handed to the list at creation, so it can
 * show while there are no rows.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.myuser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.distribution.MyUsersModel;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的用户 (MyDistributionAty's second tab): the members who joined with my invite code, newest
 * first, avatar and nickname (the rows of the commission detail, without an amount). Pull to
 * refresh, load more at the end.
 */
public class MyUserFgt extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * Reads users directly; it is built with the fragment, before the list view is bound.
     */
    private final UserAdapter adapter = new UserAdapter();
    /**
     * Kept for the fragment's whole life and changed in place, so the adapter always sees the
     * current rows.
     */
    private final List<MyUsersModel.ListBean> users = new ArrayList<>();
    /**
     * The last page that returned rows, or 1 after a refresh; onLoadMore asks for the one after
     * it.
     */
    private int p = 1;

    public MyUserFgt() {
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        swipe.setEmptyView(empty);
        swipe.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_my_user;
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
        // With p = 3, loading more asks for page 4; p moves to 4 only if page 4 comes back with
        // rows.
        load(p + 1);
    }

    private void load(final int page) {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        // The page goes as a string, counting from 1.
        params.put("p", String.valueOf(page));
        new ApiTool<MilaTecResponse<MyUsersModel>>().postApi("Distribution/myUsers", params,
                new ApiListener<MilaTecResponse<MyUsersModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<MyUsersModel> response, Call call, Response r) {
                        // The list view is nulled when the page is unbound, so a reply arriving
                        // after that is ignored.
                        if (swipe == null) {
                            return;
                        }
                        // Both spinners are stopped whatever page this was, since either gesture
                        // may have started the request.
                        swipe.stopRefreshing();
                        swipe.stopLoadMore();
                        List<MyUsersModel.ListBean> list = response.getData().getList();
                        // Page 1 replaces the rows; a later page adds to them, and an empty one
                        // leaves the page number where it was.
                        if (page == 1) {
                            users.clear();
                        }
                        // Example: p is 2 and page 3 comes back empty, so p stays 2 and the next
                        // load-more asks for page 3 again.
                        if (page == 1 || !ListUtils.isEmpty(list)) {
                            p = page;
                        }
                        // The rows are appended after the clear, so a refresh leaves exactly page
                        // 1's rows.
                        users.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_listitem_fgt_my_user, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyUsersModel.ListBean user = users.get(position);
            // The avatar is drawn round, with the default head as its placeholder.
            ImageLoader.loadUrl2CircleImage(glide, user.getAvatar_path(), holder.avatar, R.drawable.ic_default_head);
            holder.name.setText(user.getNickname());
            // These rows carry no amount, so the price text is always hidden.
            holder.price.setVisibility(View.GONE);
            // The divider is dropped only under the last row; with 5 users, position 4 has none.
            holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView price;
            final View line;

            ViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder, not on each bind.
                avatar = (ImageView) itemView.findViewById(R.id.header_cir);
                name = (TextView) itemView.findViewById(R.id.name);
                price = (TextView) itemView.findViewById(R.id.price_tv);
                line = itemView.findViewById(R.id.line_view);
            }
        }
    }
}

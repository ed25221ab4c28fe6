/*
 * Shows the current shop's goods categories in a paged, pull-to-refresh list and lets the user
 * add, edit, delete or switch the status of each one. An inner ShopGoodsCategoryInterface
 * implementation posts each action to the backend and passes the response data or message to a
 * callback. load() fetches the page held in page and either replaces or extends mList, which
 * SwipeAdapter then draws. Each change made on this screen, and each return to it, sets page back
 * to 1 and reloads, and a sequence counter lets only the newest load apply its result.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager;

import android.content.DialogInterface;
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
import com.milatec.baihuisc.model.shopgoodscategory.IndexModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.addclassify.AddClassifyAty;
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
 * Description：分类管理
 */
public class ClassifyManagerAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView emptyTv;

    private SwipeAdapter mSwipeAdapter;

    /**
     * Page number sent as the p parameter; it starts at 1, goes back to 1 on every full reload and
     * goes up by one on each load-more.
     */
    private int page = 1;
    /**
     * Rows from all pages loaded so far, and the adapter is handed this same list object.
     */
    private List<IndexModel.ListBean> mList = new ArrayList<>();
    /**
     * Incremented by every load(), and a reply whose captured value no longer matches is ignored
     * as stale.
     */
    private int mLoadSeq;
    /**
     * Each method sends shop_id plus its own fields as POST params and calls the given listener
     * from onComplete.
     */
    private ShopGoodsCategoryInterface mInterface = new ShopGoodsCategoryInterface() {
        @Override
        public void index(String shop_id, String page, OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("p", page, new boolean[0]);
            ApiTool<MilaTecResponse<IndexModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://backend.example/ShopGoodsCategory/index", params, new ApiListener<MilaTecResponse<IndexModel>>() {
                @Override
                public void onComplete(MilaTecResponse<IndexModel> indexModelMilaTecResponse, Call call, Response response) {
                    // Only the data part of the reply reaches the listener, which gets the
                    // IndexModel.
                    lisenter.indexFinished(indexModelMilaTecResponse.getData());
                }
            });
        }

        @Override
        public void delete(String shop_id, String id, OnRequestFinishedLisenter2 lisenter2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("id", id, new boolean[0]);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://backend.example/ShopGoodsCategory/delete", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Delete and forbidResume listeners get only the server message, which the
                    // screen shows as a toast.
                    lisenter2.deleteFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void forbidResume(String shop_id, String id, String field, String value, OnRequestFinishedLisenter3 lisenter3) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("id", id, new boolean[0]);
            params.put("field", field, new boolean[0]);
            params.put("value", value, new boolean[0]);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://backend.example/ShopGoodsCategory/forbidResume", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter3.forbidResumeFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分类管理");
        // Adapter and listeners are attached here, but the first load waits for onResume, which
        // follows onCreate.
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
        AutoUtils.auto(emptyTv);
        swipe.setEmptyView(emptyTv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so categories
        // added or edited in AddClassifyAty show up. It starts again from the first page.
        page = 1;
        load();
    }

    private void load() {
        // Keeps a copy of the requested page so the callback knows whether to replace or append,
        // even if page changes before the reply comes back.
        final int requestPage = page;
        // Example: a load-more starts load 3 for page 2, then a refresh starts load 4 for page 1,
        // so the reply to load 3 finds 3 != 4 and is dropped, and page-2 rows are never appended
        // to the fresh list.
        final int seq = ++mLoadSeq;
        mInterface.index(DataSet.getInstance().getUser().getShop_id(), String.valueOf(page), new ShopGoodsCategoryInterface.OnRequestFinishedLisenter() {
            @Override
            public void indexFinished(IndexModel model) {
                if (seq != mLoadSeq) {
                    return;
                }
                // Page 1 replaces the rows, and any later page adds its rows to the end.
                if (requestPage == 1) {
                    mList.clear();
                    mList.addAll(model.getList());
                } else {
                    mList.addAll(model.getList());
                }
                mSwipeAdapter.setData(mList);
                // Both indicators are stopped, whichever gesture started this load.
                swipe.stopRefreshing();
                swipe.stopLoadMore();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens AddClassifyAty with flag set to add, while the row edit button sends edit together
        // with the category id.
        if (item.getItemId() == R.id.menu_add) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "add");
            startActivity(AddClassifyAty.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_classify_manager;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter is used, and all requests go through mInterface.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so the result replaces the list.
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and because requestPage is then above 1, its rows are
        // appended.
        page++;
        load();
    }

    /**
     * Draws one row per category with its name, sort value and a status toggle, plus edit and
     * delete buttons.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        private List<IndexModel.ListBean> list = new ArrayList<>();

        /**
         * Keeps the passed list by reference and redraws every row, and load() always passes
         * mList.
         */
        public void setData(List<IndexModel.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ClassifyManagerAty.this).inflate(R.layout.listitem_aty_classify_manager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Rows read mList directly, which is the same list setData received, so the row count
            // and the row contents match.
            holder.classifyNameTv.setText(mList.get(position).getName());
            holder.sortTv.setText(mList.get(position).getSort_by_shop());

            // Status 1 shows the selected flag and accent colour, and any other value, null
            // included, shows the unselected look.
            if (TextUtils.equals("1", mList.get(position).getStatus())) {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_select, 0, 0, 0);
                holder.listitemAddressDefault.setTextColor(Color.parseColor("#fa4b9b"));
            } else {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_unselect, 0, 0, 0);
                holder.listitemAddressDefault.setTextColor(Color.parseColor("#585858"));
            }

            holder.listitemAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "edit");
                    // The id is read when the button is clicked, using the position captured when
                    // the row was bound.
                    bundle.putString("id", mList.get(position).getId());
                    startActivity(AddClassifyAty.class, bundle);
                }
            });

            holder.listitemAddressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request runs only after the user confirms, and the cancel button
                    // has no listener.
                    showDialog(null, "确定要删除该分类吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mInterface.delete(DataSet.getInstance().getUser().getShop_id(), mList.get(position).getId(), new ShopGoodsCategoryInterface.OnRequestFinishedLisenter2() {
                                @Override
                                public void deleteFinished(String message) {
                                    showToast(message);
                                    // Reloads from the first page after the server replies so
                                    // the removed row disappears.
                                    page = 1;
                                    load();
                                }
                            });
                        }
                    }, null);
                }
            });

            holder.listitemAddressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the opposite of the shown status in the status field, so 1 becomes 0
                    // and any other value becomes 1.
                    mInterface.forbidResume(DataSet.getInstance().getUser().getShop_id(), mList.get(position).getId(), "status", TextUtils.equals("1", mList.get(position).getStatus()) ? "0" : "1", new ShopGoodsCategoryInterface.OnRequestFinishedLisenter3() {
                        @Override
                        public void forbidResumeFinished(String message) {
                            showToast(message);
                            // As with delete, the list reloads from page 1 so the row shows the
                            // status the server now holds.
                            page = 1;
                            load();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * Binds its views through ButterKnife, then AutoUtils scales the inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.classify_name_tv)
            TextView classifyNameTv;
            @BindView(R.id.sort_tv)
            TextView sortTv;
            @BindView(R.id.listitem_address_default)
            TextView listitemAddressDefault;
            @BindView(R.id.listitem_address_edit)
            TextView listitemAddressEdit;
            @BindView(R.id.listitem_address_delete)
            TextView listitemAddressDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }

        }
    }

    /**
     * Three backend calls, each reporting back through its own single-method listener, so a caller
     * gets either the page model or only the server message.
     */
    interface ShopGoodsCategoryInterface {
        void index(String shop_id, String page, OnRequestFinishedLisenter lisenter);

        void delete(String shop_id, String id, OnRequestFinishedLisenter2 lisenter2);

        void forbidResume(String shop_id, String id, String field, String value, OnRequestFinishedLisenter3 lisenter3);


        public interface OnRequestFinishedLisenter {
            void indexFinished(IndexModel model);
        }

        public interface OnRequestFinishedLisenter2 {
            void deleteFinished(String message);
        }

        public interface OnRequestFinishedLisenter3 {
            void forbidResumeFinished(String message);
        }

    }
}

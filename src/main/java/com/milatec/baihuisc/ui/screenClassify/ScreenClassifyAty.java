/*
 * Shows a three-level category tree and returns the category the user picks. requestData passes
 * the "mall_type" extra to the presenter, which calls showData, which fills MyAdapter. Each
 * top-level row builds a MyItemAdapter for its children, and each second-level row builds a
 * MyLastItemAdapter for its own children, both shown in nested LinearListViews. Tapping a row
 * header toggles that adapter's selPosition, so at most one row per adapter is expanded. Tapping a
 * third-level entry sets RESULT_OK with "cart_id" and "cart_name" and finishes the activity.
 */
package com.milatec.baihuisc.ui.screenClassify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.ui.BaseAty;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：筛选  类型
 */
public class ScreenClassifyAty extends BaseAty<ScreenClassifyView, ScreenClassifyPresenterImpl> implements ScreenClassifyView {

    /**
     * Filled by ScreenClassifyAty_ViewBinding; onCreateActivity dereferences it, so binding must
     * happen before that call.
     */
    @BindView(R.id.search_c_list)
    ListView mList;
    private MyAdapter adapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("选择类别");
        // The adapter starts with no list; showData supplies one later through replace.
        adapter = new MyAdapter();
        mList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_screen_classify;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ScreenClassifyPresenterImpl getPresenter() {
        return new ScreenClassifyPresenterImpl();
    }

    @Override
    protected void requestData() {
        // The extra is passed through as is; the presenter only logs and sends no request when it
        // is empty.
        presenter.onGetData(getIntent().getStringExtra("mall_type"));
    }

    @Override
    public void showData(List<Classify.ListBean> list) {
        adapter.replace(list);
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * Null until replace is called; getView indexes it directly.
         */
        private List<Classify.ListBean> list;
        /**
         * Holds only the holder of the row being bound at the moment; each getView call overwrites
         * it.
         */
        private MyAdapter.ViewHolder holder;
        /**
         * Index of the expanded top-level row, or -1 when all rows are collapsed.
         */
        int selPosition = -1;

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflated without a parent, unlike the nested adapters, so the row root's XML
                // layout parameters are not applied.
                view = LayoutInflater.from(ScreenClassifyAty.this).inflate(R.layout.listitem_screen_classify, null, false);
                holder = new MyAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) view.getTag();
            }
            // A fresh child adapter is built on every bind, so a recycled row always shows the
            // children of position i; it also starts with its own selPosition at -1.
            MyItemAdapter itemAdapter = new MyItemAdapter();
            itemAdapter.replace(list.get(i).get_child());
            holder.mItemList.setAdapter(itemAdapter);
            holder.mItemList.setVisibility(View.GONE);
            // Example: with three rows and selPosition 1, row 1 shows its children with the
            // unfolded icon, while rows 0 and 2 hide theirs and show the closed icon.
            if (selPosition == i) {
                holder.mItemList.setVisibility(View.VISIBLE);
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_list_unfolded, 0);
            } else {
                holder.mItemList.setVisibility(View.GONE);
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_list_unfolded_colse, 0);
            }
            // The listener is replaced on each bind and captures the current i, so a recycled row
            // never toggles its old position.
            holder.linlayTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the open row closes it (1 becomes -1); tapping another row moves the
                    // expansion (1 becomes 0). notifyDataSetChanged rebinds every row, which
                    // collapses the previous one and rebuilds all second-level adapters.
                    if (selPosition == i) {
                        selPosition = -1;
                    } else {
                        selPosition = i;
                    }
                    notifyDataSetChanged();
                }
            });
            holder.tvTitle.setText(list.get(i).getName());
            return view;
        }

        /**
         * setList alone does not redraw; replace also notifies the list.
         */
        public void replace(List<Classify.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<Classify.ListBean> list) {
            this.list = list;
        }

        public class ViewHolder {
            @BindView(R.id.list_screen_c_title)
            LinearLayout linlayTitle;
            @BindView(R.id.list_screen_c_list)
            LinearListView mItemList;
            @BindView(R.id.list_screen_c_title_content)
            TextView tvTitle;

            /**
             * ButterKnife.bind fills the annotated fields through the generated binding;
             * AutoUtils.auto then rescales the row's dimensions for the screen.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    public class MyItemAdapter extends BaseAdapter {

        /**
         * Starts empty and is replaced by the parent row's child list.
         */
        private List<Classify.ListBean.ChildBeanX> list = new ArrayList<>();
        private MyItemAdapter.ViewHolder holder;
        /**
         * Index of the expanded second-level row, or -1; it belongs to this adapter instance,
         * which MyAdapter recreates on every bind.
         */
        int selPosition = -1;
        private boolean[] isItemState = {false, false, false, false};

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Reuses the top-level row layout, which is why the holder binds the same ids.
                view = LayoutInflater.from(ScreenClassifyAty.this).inflate(R.layout.listitem_screen_classify, viewGroup, false);
                holder = new MyItemAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MyItemAdapter.ViewHolder) view.getTag();
            }
            // Built anew on every bind, in the same way as the second-level adapter in MyAdapter.
            MyLastItemAdapter myLastItemAdapter = new MyLastItemAdapter();
            myLastItemAdapter.replace(list.get(i).get_child());
            holder.mItemList1.setAdapter(myLastItemAdapter);
            holder.mItemList1.setVisibility(View.GONE);
            if (selPosition == i) {
                holder.mItemList1.setVisibility(View.VISIBLE);
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_list_unfolded, 0);
            } else {
                holder.mItemList1.setVisibility(View.GONE);
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_list_unfolded_colse, 0);
            }
            holder.linlayTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as the top level: tapping the open row closes it, and tapping
                    // another row opens that one and closes the previous one.
                    if (selPosition == i) {
                        selPosition = -1;
                    } else {
                        selPosition = i;
                    }
                    notifyDataSetChanged();
                }
            });
            // A 90-pixel left padding, applied on every bind, indents second-level titles under
            // the top-level ones.
            holder.tvTitle.setPadding(90, 0, 0, 0);
            holder.tvTitle.setText(list.get(i).getName());
            return view;
        }

        public void replace(List<Classify.ListBean.ChildBeanX> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<Classify.ListBean.ChildBeanX> list) {
            this.list = list;
        }

        public class ViewHolder {
            @BindView(R.id.list_screen_c_title)
            LinearLayout linlayTitle;
            @BindView(R.id.list_screen_c_list)
            LinearListView mItemList1;
            @BindView(R.id.list_screen_c_title_content)
            TextView tvTitle;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    public class MyLastItemAdapter extends BaseAdapter {

        /**
         * Starts empty and is replaced by a second-level row's child list.
         */
        private List<Classify.ListBean.ChildBeanX.ChildBean> list = new ArrayList<>();
        private MyLastItemAdapter.ViewHolder holder;

        public void replace(List<Classify.ListBean.ChildBeanX.ChildBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<Classify.ListBean.ChildBeanX.ChildBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Leaf rows use their own layout, which holds only a title view.
                view = LayoutInflater.from(ScreenClassifyAty.this).inflate(R.layout.listitem_screen_classify_item, viewGroup, false);
                holder = new MyLastItemAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MyLastItemAdapter.ViewHolder) view.getTag();
            }
            holder.tvTitle.setText(list.get(i).getName());
            // A leaf is the only level that returns a result; tapping its title ends the screen.
            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The caller reads the category id under "cart_id" and its name under
                    // "cart_name".
                    intent.putExtra("cart_id", list.get(i).getGoods_cate_id());
                    intent.putExtra("cart_name", list.get(i).getName());
                    // The result has to be set before finish so that the calling activity receives
                    // it in onActivityResult.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            return view;
        }


        public class ViewHolder {
            @BindView(R.id.list_screen_c_item_title)
            TextView tvTitle;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}

/*
 * Shows a two-pane category browser: a left list of top-level categories and a right scrolling
 * list of their second-level groups, each with a grid of third-level entries, and an optional
 * banner image as the list header. The presenter loads the data and calls back showData, which
 * refreshes the left menu and picks the group set whose id matches the selected category. Taps on
 * a menu row, group title, grid cell or banner go to the presenter, which either redraws from
 * cached data or asks the fragment to open another screen. The header view and its image are
 * created once and shared by the right adapter and the show and hide calls.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.search.SearchAty;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegralClassifyFgt extends BaseFragment<IntegralClassifyView, IntegralClassifyPresenterImpl> implements IntegralClassifyView {
    @BindView(R.id.classify_meun_list)
    ListView mMeunList;
    @BindView(R.id.classify_comm_list)
    SwipeToLoadRecyclerView mCommList;
    /**
     * Set in onCreateView and used in onDestroyView to drop the bound views.
     */
    Unbinder unbinder;

    private MenuAdapter menuAdapter;
    private ClassifyAdapter classifyAdapter;
    /**
     * Banner header row, inflated once and reused by showHeader and hintHeader; imgv is its image,
     * which ClassifyAdapter shows, hides and makes clickable.
     */
    private View view;
    private ImageView imgv;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Uses mMeunList and mCommList, so their bindings must already be set at this point,
        // otherwise these calls fail on null views.
        menuAdapter = new MenuAdapter();
        mMeunList.setAdapter(menuAdapter);
        mCommList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent, so the XML root gives no layout params; they are set below
        // from design sizes 541 by 168, scaled by AutoUtils.
        view = LayoutInflater.from(getContext()).inflate(R.layout.header_one_imgv, null);
        imgv = (ImageView) view.findViewById(R.id.header_img);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(541), AutoUtils.getPercentHeightSize(168));
        view.setLayoutParams(layoutParams);
        mCommList.addHeaderView(view);
        // The adapter starts empty; rows appear only once showData passes a category id that
        // matches an entry.
        classifyAdapter = new ClassifyAdapter();
        mCommList.setAdapter(classifyAdapter);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_integral_classify;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected IntegralClassifyPresenterImpl getPresenter() {
        return new IntegralClassifyPresenterImpl();
    }

    @Override
    protected void requestData() {
        // Starts the first load with an empty category id; with no category selected yet, the
        // presenter picks the first one from the result.
        presenter.onGetData("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.integral_index_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_index_search:
                startActivity(SearchAty.class, null);
                break;
        }
    }

    @Override
    public void showData(List<Classify.ListBean> list, List<Map<String, String>> meunList, String goods_id) {
        // The menu is refreshed first so the selected highlight redraws. The right list then
        // switches to the group set of goods_id; if no entry has that id, it keeps its old rows.
        menuAdapter.replace(meunList);
        classifyAdapter.replace(goods_id, list);
    }

    @Override
    public void showHeader() {
        // Re-adds the shared header and sets the adapter again so the list is rebuilt with the
        // header in place.
        mCommList.addHeaderView(view);
        mCommList.setAdapter(classifyAdapter);
    }

    @Override
    public void hintHeader() {
        mCommList.removeHeaderView(view);
    }

    @Override
    public void openGoodsList(Bundle bundle) {
        startActivity(ClassifyNextAty.class, bundle);
    }

    @Override
    public void openSkipAty(Class atyClass, Bundle bundle) {
        startActivity(atyClass, bundle);
    }

    /**
     * Right-hand list adapter. list1 holds the second-level groups of the selected category, and
     * replace also drives the banner image in the header.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
        List<Classify.ListBean.ChildBeanX> list1 = new ArrayList<>();

        /**
         * Scans list for the first entry whose category id equals goods_id, updates the banner
         * from its advert and shows its children. Example: with ids 5 and 8 and goods_id 8, the
         * match is at i = 1, so group set 1 is shown and its banner tap uses entry 1's advert.
         */
        public void replace(String goods_id, final List<Classify.ListBean> list) {
            for (int i = 0; i < ListUtils.getSize(list); i++) {
                if (StringUtils.equals(list.get(i).getGoods_cate_id(), goods_id)) {
                    List<Classify.ListBean.ChildBeanX> child1 = list.get(i).get_child();
                    // An advert URL that StringUtils counts as empty hides the banner image;
                    // otherwise the image is loaded and made clickable.
                    if (!StringUtils.isEmpty(list.get(i).getAdvert().getAbs_url())) {
                        imgv.setVisibility(View.VISIBLE);
                        ImageLoader.loadUrl2Image(glide, list.get(i).getAdvert().getAbs_url(), imgv,0);
                        // Copied to a final local so the anonymous listener can capture the index;
                        // the listener reads the advert from list again at click time.
                        final int finalI = i;
                        imgv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.onClickSkip(list.get(finalI).getAdvert().getTarget_rule(), list.get(finalI).getAdvert().getParam());
                            }
                        });
                    } else {
                        imgv.setVisibility(View.GONE);
                    }
                    setList1(child1);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public void setList1(List<Classify.ListBean.ChildBeanX> list1) {
            this.list1 = list1;
        }

        @Override
        public ClassifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_bh_classify_right, null, false);
            return new ClassifyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ClassifyAdapter.ViewHolder holder, int position) {
            // A new grid adapter is built on every bind, so a recycled row never shows the
            // previous group's cells.
            holder.mGoodsList.setAdapter(new GoodsListAdapter(list1.get(position).get_child()));
            // The grid width is fixed to the scaled 541 design width, and its height wraps its
            // content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(541), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.mGoodsList.setLayoutParams(layoutParams);
            holder.tvMenu.setText(list1.get(position).getName());
            // Captured as final so the title tap reports this row's category id and name to the
            // presenter.
            final Classify.ListBean.ChildBeanX childBeanX= list1.get(position);
            holder.tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(childBeanX.getGoods_cate_id(), childBeanX.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list1);
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.list_bh_classify_right_menu)
            TextView tvMenu;
            @BindView(R.id.list_bh_classify_right_menu_list)
            MyGridView mGoodsList;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Left menu adapter. Each row is a map with keys name and goods_id built by the presenter.
     * defItem is the highlighted row; it starts at 0, which matches the presenter choosing the
     * first category by default.
     */
    public class MenuAdapter extends BaseAdapter {
        private View view;
        private int defItem = 0;
        private List<Map<String, String>> list;

        public void replace(List<Map<String, String>> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<Map<String, String>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so the
            // background and listener are always set from scratch; view keeps only the last row
            // built.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_bh_classify_left, null);
            final TextView tv = (TextView) view.findViewById(R.id.list_bh_classify_left_menu);
            // 判断是否被选中
            if (defItem != position) {
                // 背景
                view.setBackgroundColor(Color.parseColor("#f3f4f8"));
            } else {
                view.setBackgroundResource(R.drawable.classify_meun);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only records the selection here; the redraw happens when onMenuClick calls
                    // showData and replace notifies the list. Example: tapping row 2 sets defItem
                    // to 2, and on that redraw row 0 loses the selected drawable.
                    defItem = position;
                    presenter.onMenuClick(list.get(position).get("goods_id"));
                }
            });
            tv.setText(list.get(position).get("name"));
            return view;
        }
    }

    /**
     * Grid adapter for one group's third-level entries, created for each bound row with that
     * group's child list.
     */
    public class GoodsListAdapter extends BaseAdapter {
        List<Classify.ListBean.ChildBeanX.ChildBean> beanList = new ArrayList<>();
        private ViewHolder holder;

        public GoodsListAdapter(List<Classify.ListBean.ChildBeanX.ChildBean> child) {
            this.beanList = child;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(beanList);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder reuse: a new cell stores its holder as the tag and a recycled cell takes it
            // back, so the view lookups run once per cell view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_bh_classify_right_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Classify.ListBean.ChildBeanX.ChildBean childBean = beanList.get(position);
            holder.tvMenu.setText(childBean.getName());
            ImageLoader.loadUrl2Image(glide, childBean.getIcon(), holder.imageView,0);
            // The listener is replaced on every call, so a reused cell reports the entry it now
            // shows. Like a group title tap, it opens the goods list with the entry's id and name.
            holder.linlayClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(childBean.getGoods_cate_id(), childBean.getName());
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_classify_right_item_menu)
            TextView tvMenu;
            @BindView(R.id.list_bh_classify_right_img)
            ImageView imageView;
            @BindView(R.id.list_bh_classify_right_lay)
            LinearLayout linlayClassify;
            public ViewHolder(View convertView) {
                ButterKnife.bind(this,convertView);
                AutoUtils.auto(convertView);
            }
        }

    }

}

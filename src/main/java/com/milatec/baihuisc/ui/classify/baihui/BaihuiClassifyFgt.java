/*
 * Shows a two-pane category screen: a left ListView of top-level categories and a right recycler
 * list of second-level categories, each holding a grid of third-level entries, below an optional
 * advert header image. requestData asks the presenter for the tree. The presenter answers with
 * showData, passing the raw list, a name/id menu list and the selected ID, which MenuAdapter and
 * ClassifyAdapter render. A tap on a left entry goes back through onMenuClick, which calls
 * showData again and then showHeader or hintHeader. Taps on lower-level entries and on the header
 * image also go through the presenter, which replies with openGoodsList or openSkipAty.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.search.SearchAty;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 百惠-分类首页
 *
 */

public class BaihuiClassifyFgt extends BaseFragment<BaihuiClassifyView, BaihuiClassifyPresenterImpl> implements
        BaihuiClassifyView {


    @BindView(R.id.index_search)
    ImageButton imBtnSearch;
    @BindView(R.id.classify_meun_list)
    ListView mMeunList;
    @BindView(R.id.classify_comm_list)
    SwipeToLoadRecyclerView mCommList;
    private ClassifyAdapter classifyAdapter;
    private MenuAdapter menuAdapter;
    /**
     * Header view, inflated once in onCreateFragment and then added or removed by showHeader and
     * hintHeader; imgv is its image, which ClassifyAdapter.replace fills or hides.
     */
    private View view;
    private ImageView imgv;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        menuAdapter = new MenuAdapter();
        mMeunList.setAdapter(menuAdapter);

        mCommList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view = LayoutInflater.from(getContext()).inflate(R.layout.header_one_imgv, null);
        imgv = view.findViewById(R.id.header_img);
        view.setLayoutParams(new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(541), AutoUtils.getPercentHeightSize(168)));
        // The header is added before the adapter is set, so the first layout already includes it.
        mCommList.addHeaderView(view);
        classifyAdapter = new ClassifyAdapter();
        mCommList.setAdapter(classifyAdapter);

    }


    @Override
    protected void initialized() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_bh_classify;
    }

    @Override
    protected BaihuiClassifyPresenterImpl getPresenter() {
        return new BaihuiClassifyPresenterImpl();
    }

    @Override
    protected void requestData() {
        presenter.onGetData("");
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view that super returns, and the Unbinder is kept so that
        // onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may touch imBtnSearch, mMeunList or
        // mCommList until the view is created again.
        unbinder.unbind();
    }


    @OnClick({R.id.index_search})
    public void onViewClicked(View view) {
        // Only the search button is registered for this handler, so other IDs fall through without
        // any action.
        switch (view.getId()) {
            case R.id.index_search:
                startActivity(SearchAty.class,null);
                break;

        }
    }

    @Override
    public void showData(List<Classify.ListBean> list, List<Map<String, String>> menuList, String goods_id) {
        // The menu is replaced whole, while classifyAdapter.replace shows only the children of the
        // entry whose ID equals goods_id.
        menuAdapter.replace(menuList);
        classifyAdapter.replace(goods_id, list);
    }

    @Override
    public void showHeader() {
        // The header is added back and the adapter is set again, so the recycler rebuilds with the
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
    public void openSkipAty(Class aty, Bundle bundle) {
        startActivity(aty, bundle);
    }

    /**
     * Left menu adapter: each map holds the keys "name" and "goods_id", and defItem is the
     * highlighted row, which starts at 0.
     */
    public class MenuAdapter extends BaseAdapter {
        private List<Map<String, String>> list;
        private View view;
        private int defItem = 0;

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
            // A fresh row is inflated on every call instead of reusing convertView, so the
            // background is always set from scratch.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_bh_classify_left, null);
            TextView tv = view.findViewById(R.id.list_bh_classify_left_menu);
            tv.setText(list.get(position).get("name"));

            // Example: with defItem 2, row 2 gets the classify_meun drawable and every other row
            // gets #f3f4f8.
            if (defItem != position) {
                view.setBackgroundColor(Color.parseColor("#f3f4f8"));
            } else {
                view.setBackgroundResource(R.drawable.classify_meun);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // defItem changes before the presenter call. The highlight moves on the next
                    // redraw, which showData triggers through replace and notifyDataSetChanged.
                    defItem = position;
                    presenter.onMenuClick(list.get(position).get("goods_id"));
                }
            });
            return view;
        }

    }

    /**
     * Right list adapter: list1 holds the second-level children of the selected category, and each
     * row renders one of them with its own grid.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
        List<Classify.ListBean> list = new ArrayList<Classify.ListBean>();
        List<Classify.ListBean.ChildBeanX> list1 = new ArrayList<Classify.ListBean.ChildBeanX>();
        String goods_id;

        public void replace(String goods_id, List<Classify.ListBean> list) {
            // Scans for the first entry whose goods_cate_id equals goods_id and stops there. If
            // none matches, list1 and the header image keep their previous state. Example: with
            // IDs "3" and "7" and goods_id "7", the match is at i = 1, and the children of that
            // entry are shown.
            Loop:
            for (int i = 0; i < ListUtils.getSize(list); i++) {
                if (StringUtils.equals(list.get(i).getGoods_cate_id(), goods_id)) {
                    List<Classify.ListBean.ChildBeanX> child = list.get(i).get_child();
                    // The header image is shown only when the entry has an advert with a non-empty
                    // abs_url; otherwise it is set to GONE.
                    if (list.get(i).getAdvert() != null && !StringUtils.isEmpty(list.get(i).getAdvert().getAbs_url())) {
                        imgv.setVisibility(View.VISIBLE);
                        ImageLoader.loadUrl2Image(glide, list.get(i).getAdvert().getAbs_url(), imgv, 0);
                        // The index is copied to a final local because the anonymous listener can
                        // only capture final or effectively final variables.
                        final int finalI = i;
                        imgv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The advert's target_rule and param go to onClickSkip, which maps
                                // the rule to a screen and a Bundle key.
                                presenter.onClickSkip(list.get(finalI).getAdvert().getTarget_rule(), list.get(finalI).getAdvert().getParam());
                            }
                        });

                    } else {
                        imgv.setVisibility(View.GONE);
                    }
                    // The child list is stored as given, and notifyDataSetChanged then rebinds
                    // every row from it.
                    setList1(child);
                    notifyDataSetChanged();
                    break Loop;
                }
            }
        }

        public void setList1(List<Classify.ListBean.ChildBeanX> list) {
            this.list1 = list;
        }


        @Override
        public ClassifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_bh_classify_right, null, false);
            return new ClassifyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ClassifyAdapter.ViewHolder holder, final int position) {
            // Every bind creates a new GoodsListAdapter for the third-level children of this row.
            // The grid gets a scaled width of 541 and a height that wraps its content.
            holder.mGoodsList.setAdapter(new GoodsListAdapter(list1.get(position).get_child()));
            holder.mGoodsList.setLayoutParams(new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(541), ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.tvMenu.setText(list1.get(position).getName());
            holder.tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final, so the click reads list1 at that index when
                    // the tap happens.
                    presenter.onItemClick(list1.get(position).getGoods_cate_id(), list1.get(position).getName());
                }
            });

        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list1);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_bh_classify_right_menu_list)
            MyGridView mGoodsList;
            @BindView(R.id.list_bh_classify_right_menu)
            TextView tvMenu;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding fills mGoodsList and tvMenu, and AutoUtils.auto scales the row's
                // dimensions to the screen.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }

    }

    /**
     * Grid adapter for the third-level entries of one row. The holder field is shared and is
     * reassigned on each getView call.
     */
    public class GoodsListAdapter extends BaseAdapter {
        private ViewHolder holder;

        List<Classify.ListBean.ChildBeanX.ChildBean> beanList = new ArrayList<Classify.ListBean.ChildBeanX.ChildBean>();

        public GoodsListAdapter(List<Classify.ListBean.ChildBeanX.ChildBean> beanList) {
            this.beanList = beanList;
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
            // A new cell and holder are made only when convertView is null; otherwise the holder
            // is taken back from the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_bh_classify_right_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();
            final Classify.ListBean.ChildBeanX.ChildBean childBean = beanList.get(position);
            holder.tvMenu.setText(childBean.getName());
            ImageLoader.loadUrl2Image(glide, childBean.getIcon(), holder.imageView, 0);
            // A tap anywhere on the cell layout opens the goods list with this entry's category ID
            // and name, through presenter.onItemClick.
            holder.linlayClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(childBean.getGoods_cate_id(), childBean.getName());
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_classify_right_img)
            ImageView imageView;
            @BindView(R.id.list_bh_classify_right_item_menu)
            TextView tvMenu;
            @BindView(R.id.list_bh_classify_right_lay)
            LinearLayout linlayClassify;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

}

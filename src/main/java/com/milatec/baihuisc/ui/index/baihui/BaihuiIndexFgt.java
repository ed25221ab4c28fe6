/*
 * Shows the index screen: a swipe-to-load RecyclerView whose header holds a banner, a paged icon
 * navigation and a list of layout sections, followed by one row per special with a cover image and
 * a nested list of goods. requestData and onRefresh pass work to the presenter. Data comes in
 * through the BaihuiIndexView methods showBanner, showFlipNav, showSection and showSpecials, which
 * fill the header views and the adapters. Clicks on banner pages, navigation icons, section
 * images, special covers and goods cells go to presenter.onClickSkip with a rule string and a
 * parameter, and openSkipAty starts whatever activity class it is given. The header views are
 * created in initHeader, so the show methods need onCreateFragment to have run first.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.listener.OnItemClickListener;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.navigation.FlipNavigationView;
import cn.zero.android.common.view.navigation.OnNavigationClickListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.Index;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.search.SearchAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the swipe list's refresh listener in onCreateFragment and implements
 * BaihuiIndexView, whose show methods fill the screen.
 */
public class BaihuiIndexFgt extends BaseFragment<BaihuiIndexView, BaihuiIndexPresenterImpl>
        implements OnRefreshListener, BaihuiIndexView {
    /**
     * Filled by ButterKnife in onCreateView; onCreateFragment and the show methods dereference it.
     */
    @BindView(R.id.bh_index_list)
    SwipeToLoadRecyclerView mSwipeList;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to drop the bound
     * view references.
     */
    Unbinder unbinder;
    /**
     * Adapter for the special rows under the header; its data is replaced by showSpecials.
     */
    private MyIndexAdapter mIndexAdapter;
    /**
     * This field and the next three point into the header built by initHeader; they stay null
     * until then, so a show method called earlier would throw a NullPointerException.
     */
    private LinearListView mHeaderList;
    private FlipNavigationView mNaviView;
    private MyIndexHeaderAdapter mSectionAdapter;
    private ConvenientBanner banner;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Sets the list up in a fixed order: a vertical LinearLayoutManager, then the header
        // through initHeader, which also creates mSectionAdapter, banner and mNaviView, then the
        // specials adapter and this fragment as refresh listener.
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        initHeader();

        mIndexAdapter = new MyIndexAdapter();
        mSwipeList.setAdapter(mIndexAdapter);
        mSwipeList.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_bh_index;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected BaihuiIndexPresenterImpl getPresenter() {
        return new BaihuiIndexPresenterImpl();
    }

    @Override
    protected void requestData() {
        // The initial load goes through presenter.getData; a refresh goes through
        // presenter.onRefresh instead.
        presenter.getData();
    }

    // 设置 header
    private void initHeader() {
        // Inflated with a null parent, so the root's layout params from XML are not applied; that
        // is why params are set by hand before addHeaderView.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_bh_index, null);
        mHeaderList = (LinearListView) header.findViewById(R.id.bh_index_header_list);
        banner = (ConvenientBanner) header.findViewById(R.id.bh_index_banner);
        mNaviView = (FlipNavigationView) header.findViewById(R.id.bh_index_header_nav);

        // Starts with an empty list; showSection fills it later.
        mSectionAdapter = new MyIndexHeaderAdapter();
        mHeaderList.setAdapter(mSectionAdapter);

        // 宽度 -1 即 MATCH_PARENT，高度 -2 即 WRAP_CONTENT
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        mSwipeList.addHeaderView(header);
    }

    @Override
    public void onRefresh() {
        // Called by the swipe list once it is registered in onCreateFragment; the refreshing state
        // is ended later by showFlipNav or showSection.
        presenter.onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView and @OnClick members to the root view returned by super and keeps
        // the Unbinder for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on that method having run for
        // the same view.
        unbinder.unbind();
    }

    // 按钮点击事件
    @OnClick(R.id.bh_index_search)
    public void onViewClicked(View view) {
        // Only bh_index_search is listed in @OnClick, so the default branch is reached only if the
        // annotation gains ids without matching cases.
        switch (view.getId()) {
            case R.id.bh_index_search:
                // 搜索
                startActivity(SearchAty.class, null);
                break;
            default:
                break;
        }
    }

    // 获取并显示 广告栏 的数据
    @Override
    public void showBanner(final List<Index.AdvertsBean> list) {
        // The creator returns a new MyBannerAdapter for each page, and list supplies one
        // AdvertsBean per page; the indicator is centered horizontally.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MyBannerAdapter();
            }
        }, list).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(3000);
        // 点击跳转页面
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list given to setPages, so a click on page 2 passes
                // the target rule and param of list.get(2).
                presenter.onClickSkip(list.get(position).getTarget_rule(), list.get(position).getParam());
            }
        });
    }

    // 跳转页面
    @Override
    public void openSkipAty(Class clazz, Bundle bundle) {
        // Lets the presenter start an activity; the search button passes a null bundle to the same
        // startActivity helper.
        startActivity(clazz, bundle);
    }

    // 获取 流水导航 的数据
    @Override
    public void showFlipNav(final List<Index.NavsBean> list) {
        // Ends any running refresh as soon as navigation data arrives; showSection does the same,
        // while showBanner and showSpecials do not call stopRefreshing.
        mSwipeList.stopRefreshing();
        mNaviView.setPage_size(10);  // 图标显示的数量
        // The two names tell the navigation view which NavsBean properties to read for each item;
        // a click at position maps to list.get(position), as in the banner.
        mNaviView.setData(list, new String[]{"icon_path", "name"},
                new OnNavigationClickListener() {
                    @Override
                    public void onNavigationClick(int position) {
                        presenter.onClickSkip(list.get(position).getTarget_rule(), list.get(position).getParam());
                    }
                }).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_nav_clicked});
        mNaviView.setFocusableInTouchMode(false);
        mNaviView.setFocusable(false);
        mNaviView.setClickable(false);
        mNaviView.setEnabled(false);
    }

    // 获取并显示 版块 的数据
    @Override
    public void showSection(final List<Index.SectionsBean> list) {
        mSwipeList.stopRefreshing();
        // setList swaps in the new list and notifies the header list so every section row is
        // rebuilt.
        mSectionAdapter.setList(list);
        mHeaderList.setFocusableInTouchMode(false);
        mHeaderList.setFocusable(false);
    }

    // 获取并显示 专题 的数据
    @Override
    public void showSpecials(List<Index.SpecialsBean> list) {
        // Unlike showFlipNav and showSection, this does not stop the refreshing state.
        mIndexAdapter.setList(list);
        mSwipeList.setFocusableInTouchMode(false);
        mSwipeList.setFocusable(false);
    }

    //    ==============================================================
    public class MyIndexAdapter extends RecyclerView.Adapter<MyIndexAdapter.ViewHolder> {
        /**
         * Starts empty so getItemCount is 0 before showSpecials; setList stores the caller's list
         * itself, not a copy.
         */
        List<Index.SpecialsBean> list = new ArrayList<>();

        // 载入数据
        public void setList(List<Index.SpecialsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_bh_index, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each bind builds a fresh MyIndexListAdapter for the special's goods, so a recycled
            // row never keeps another special's goods; spe_id is passed along for the more link.
            final Index.SpecialsBean specialsBean = list.get(position);
            // 图片
            ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + specialsBean.getCover(),
                    holder.imgvCover, R.drawable.a_2);
            // 数据
            MyIndexListAdapter listAdapter = new MyIndexListAdapter();
            listAdapter.setList(specialsBean.getGoods(), specialsBean.getSpe_id());
            holder.linList.setAdapter(listAdapter);
            // 点击事件 专题
            holder.imgvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClickSkip("4", specialsBean.getSpe_id());
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_bh_index_theme_cover)
            ImageView imgvCover;
            @BindView(R.id.list_bh_index_list)
            LinearListView linList;

            /**
             * Binding goes through the ViewHolder_ViewBinding class, which throws if either id is
             * absent; AutoUtils.auto then adjusts the row's views.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    //    ==============================================================
    public class MyIndexListAdapter extends BaseAdapter {
        /**
         * Holds the holder of the cell getView handled last; every getView call reassigns it
         * before use.
         */
        private ViewHolder holder;
        private List<Index.SpecialsBean.GoodsBean> list = new ArrayList<>();
        /**
         * Special id used by the more link, always set together with the list.
         */
        private String spe_id;

        // 载入数据 // 载入ID 是为了查看所有商品
        public void setList(List<Index.SpecialsBean.GoodsBean> list, String spe_id) {
            this.list = list;
            this.spe_id = spe_id;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed: getItem returns null and getItemId returns 0 for every
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell stores its holder as the view tag, and a recycled cell gets its holder
            // back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.listitem_bh_index_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 查看更多
            if (position == ListUtils.getSize(list) - 1) {
                holder.linlayMore.setVisibility(View.VISIBLE);
            } else {
                holder.linlayMore.setVisibility(View.GONE);
            }

            // 数据
            final Index.SpecialsBean.GoodsBean goodsBean = list.get(position);
            ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + goodsBean.getCover(),
                    holder.imgvImg, R.drawable.a_1);
            holder.tvName.setText(goodsBean.getGoods_name());
            // Prefixing "" forces a String, so a numeric quota is shown as text and never passed
            // to the setText(int) resource-id overload.
            holder.tvIntegral.setText("" + goodsBean.getRbt_quota());
            holder.tvPrice.setText(goodsBean.getPrice());

            // 点击事件 商品
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClickSkip("6", goodsBean.getGoods_id());
                }
            });
            // 查看更多
            holder.linlayMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClickSkip("4", spe_id);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_index_hor_img)
            ImageView imgvImg;
            @BindView(R.id.list_bh_index_list_integral)
            TextView tvIntegral;
            @BindView(R.id.list_bh_index_list_name)
            TextView tvName;
            @BindView(R.id.list_bh_index_list_price)
            TextView tvPrice;
            @BindView(R.id.list_bh_index_hor_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_bh_index_list_more)
            LinearLayout linlayMore;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    //    ==============================================================
    public class MyIndexHeaderAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<Index.SectionsBean> list = new ArrayList<>();

        // 载入数据
        public void setList(List<Index.SectionsBean> list) {
            this.list = list;
            notifyDataSetChanged();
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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_bh_index_header, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // This RandomGoAty listener stays on imgvOneThree4 only when the layout is not "4",
            // and then the one-three group is hidden; for layout "4" the section's own click
            // replaces it below.
            holder.imgvOneThree4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RandomGoAty.class, null);
                }
            });
            // 每加载一次全部隐藏，然后根据类型显示
            holder.imgvOne.setVisibility(View.GONE);
            holder.linlayOneThree.setVisibility(View.GONE);
            holder.linlayTwoTwo.setVisibility(View.GONE);

            // 图片
            final Index.SectionsBean sectionsBean = list.get(position);
            // Layout "1" puts configure entry 0 on the single image, while "4" and "5" put entries
            // 0 to 3 on the one-three or two-two images in order. Any other value leaves every
            // group hidden. A null layout makes the switch throw, and a "4" or "5" section with
            // fewer than four configure entries makes get throw.
            switch (sectionsBean.getLayout()) {
                case "1":
                    // 一个
                    holder.imgvOne.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(0).getCover(),
                            holder.imgvOne, R.drawable.a_2);

                    // 点击跳转页面
                    holder.imgvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(0).getTarget_rule(), sectionsBean.getConfigure().get(0).getParam());
                        }
                    });
                    break;
                case "4":
                    // 一加三
                    holder.linlayOneThree.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(0).getCover(),
                            holder.imgvOneThree1, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(1).getCover(),
                            holder.imgvOneThree2, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(2).getCover(),
                            holder.imgvOneThree3, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(3).getCover(),
                            holder.imgvOneThree4, R.drawable.a_1);

                    // 点击跳转页面
                    holder.imgvOneThree1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(0).getTarget_rule(), sectionsBean.getConfigure().get(0).getParam());
                        }
                    });
                    holder.imgvOneThree2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(1).getTarget_rule(), sectionsBean.getConfigure().get(1).getParam());
                        }
                    });
                    holder.imgvOneThree3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(2).getTarget_rule(), sectionsBean.getConfigure().get(2).getParam());
                        }
                    });
                    holder.imgvOneThree4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(3).getTarget_rule(), sectionsBean.getConfigure().get(3).getParam());
                        }
                    });
                    break;
                case "5":
                    // 四个
                    holder.linlayTwoTwo.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(0).getCover(),
                            holder.imgvTwoTwo1, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(1).getCover(),
                            holder.imgvTwoTwo2, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(2).getCover(),
                            holder.imgvTwoTwo3, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, "http://api.tebaihui.net/System/loadImg/id/" + sectionsBean.getConfigure().get(3).getCover(),
                            holder.imgvTwoTwo4, R.drawable.a_1);

                    // 点击跳转页面
                    holder.imgvTwoTwo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(0).getTarget_rule(), sectionsBean.getConfigure().get(0).getParam());
                        }
                    });
                    holder.imgvTwoTwo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(1).getTarget_rule(), sectionsBean.getConfigure().get(1).getParam());
                        }
                    });
                    holder.imgvTwoTwo3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(2).getTarget_rule(), sectionsBean.getConfigure().get(2).getParam());
                        }
                    });
                    holder.imgvTwoTwo4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onClickSkip(sectionsBean.getConfigure().get(3).getTarget_rule(), sectionsBean.getConfigure().get(3).getParam());
                        }
                    });
                    break;
            }

            return convertView;
        }

        /**
         * Holds the views of all three groups; each getView makes at most one group visible.
         */
        public class ViewHolder {
            // 一个图
            @BindView(R.id.list_bh_one)
            ImageView imgvOne;
            // 一三
            @BindView(R.id.list_bh_one_three)
            LinearLayout linlayOneThree;
            @BindView(R.id.list_bh_one_three1)
            ImageView imgvOneThree1;
            @BindView(R.id.list_bh_one_three2)
            ImageView imgvOneThree2;
            @BindView(R.id.list_bh_one_three3)
            ImageView imgvOneThree3;
            @BindView(R.id.list_bh_one_three4)
            ImageView imgvOneThree4;
            // 二二
            @BindView(R.id.list_bh_two_two)
            LinearLayout linlayTwoTwo;
            @BindView(R.id.list_bh_two_two1)
            ImageView imgvTwoTwo1;
            @BindView(R.id.list_bh_two_two2)
            ImageView imgvTwoTwo2;
            @BindView(R.id.list_bh_two_two3)
            ImageView imgvTwoTwo3;
            @BindView(R.id.list_bh_two_two4)
            ImageView imgvTwoTwo4;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * One instance per banner page; createView makes the ImageView and UpdateUI loads the advert's
     * abs_url into it, so createView must run first on the same instance.
     */
    public class MyBannerAdapter implements cn.zero.android.common.view.banner.holder.Holder<Index.AdvertsBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each advert to fill its page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Index.AdvertsBean data) {
            ImageLoader.loadUrl2Image(glide, data.getAbs_url(), imageView, R.drawable.a_2);
        }
    }
}

/*
 * Shows all reviews of one goods. A header with the rating counts and the with-pictures and
 * without-pictures filters sits above a swipe list of review rows, each with avatar, name, star
 * image, text and a grid of pictures. The activity forwards filter taps, refresh and load-more to
 * the presenter, which is built from the intent's goods_id. The presenter pushes counts, rows,
 * filter icons and the empty state back through the view methods. Tapping a picture opens a
 * full-screen pager over that review's pictures.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.AllEvaluate;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.tools.ImagePagerActivity;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateAty extends BaseAty<AllEvaluateView, AllEvaluatePresenterImpl> implements AllEvaluateView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;

    /**
     * These header views are found once in onCreateActivity, and the view methods below rely on
     * that having run.
     */
    private TextView tvAll, tvGoods, tvCenter, tvPoor, tvHasPic, tvNoPic, tvEmpty;

    private MyEvaluateAdapter adapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("评价");

        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent, the header gets no layout params, which is why full width and
        // wrapped height are set before it is added.
        View header = LayoutInflater.from(this).inflate(R.layout.header_goods_evaluate, null);
        tvAll = (TextView) header.findViewById(R.id.header_evaluate_all);
        tvGoods = (TextView) header.findViewById(R.id.header_evaluate_good);
        tvCenter = (TextView) header.findViewById(R.id.header_evaluate_center);
        tvPoor = (TextView) header.findViewById(R.id.header_evaluate_poor);
        tvHasPic = (TextView) header.findViewById(R.id.header_evaluate_has_pic);
        tvNoPic = (TextView) header.findViewById(R.id.header_evaluate_no_pic);
        // The empty-state text lives inside the header, so it appears above the list rather than
        // in its place.
        tvEmpty = (TextView) header.findViewById(R.id.swipe_empty);
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSwipeList.addHeaderView(header);
        adapter = new MyEvaluateAdapter();
        mSwipeList.setAdapter(adapter);

        // The two filters pass true or false to the presenter, which decides what to load for that
        // choice.
        tvHasPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPicStatusClick(true);
            }
        });
        tvNoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPicStatusClick(false);
            }
        });
        mSwipeList.setOnRefreshListener(this);
        mSwipeList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.include_swipe_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected AllEvaluatePresenterImpl getPresenter() {
        // The goods id comes from the "goods_id" intent extra; if that extra is absent, the
        // presenter receives null.
        return new AllEvaluatePresenterImpl(getIntent().getStringExtra("goods_id"));
    }

    @Override
    protected void requestData() {
        presenter.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showData(String all, String good, String center, String poor) {
        tvAll.setText(all);
        tvGoods.setText(good);
        tvCenter.setText(center);
        tvPoor.setText(poor);
    }

    @Override
    public void showList(List<AllEvaluate.ListBean> results) {
        adapter.setList(results);
    }

    @Override
    public void showHasPic(int has_pic, int no_pic) {
        // Both arguments are drawable resource ids drawn at the start of the text, and 0 removes
        // the drawable.
        tvHasPic.setCompoundDrawablesWithIntrinsicBounds(has_pic, 0, 0, 0);
        tvNoPic.setCompoundDrawablesWithIntrinsicBounds(no_pic, 0, 0, 0);
    }

    @Override
    public void showEmpty(int empty) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        tvEmpty.setVisibility(empty);
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
        // The refresh indicator stops as soon as the presenter is asked, without waiting for the
        // response.
        mSwipeList.stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
        // Likewise, the load-more indicator stops right after the presenter is asked.
        mSwipeList.stopLoadMore();
    }

    /**
     * Adapter for the review rows; setList keeps the list it is given and redraws every row.
     */
    public class MyEvaluateAdapter extends RecyclerView.Adapter<MyEvaluateAdapter.ViewHolder> {

        private List<AllEvaluate.ListBean> list;

        public MyEvaluateAdapter() {
            list = new ArrayList<>();
        }

        public void setList(List<AllEvaluate.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AllEvaluateAty.this).inflate(R.layout.listitem_goods_det_evaluate, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AllEvaluate.ListBean bean = list.get(position);
            ImageLoader.loadUrl2CircleImage(glide, bean.getAvatar_path(), holder.imgvHead, R.drawable.ic_default_head);
            holder.tvName.setText(bean.getNickname());
            holder.tvContent.setText(bean.getContent());
            // Level is a string from "0" to "5" that picks the star image; any other value leaves
            // the image a recycled holder last showed.
            switch (bean.getLevel()) {
                case "0":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star_gray);
                    break;
                case "1":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star);
                    break;
                case "2":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_2star);
                    break;
                case "3":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_3star);
                    break;
                case "4":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_4star);
                    break;
                case "5":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_5star);
                    break;
            }
            // A new picture adapter is made on every bind, so a recycled row never keeps a
            // previous review's pictures.
            MyEvaluateItemAdapter itemAdapter = new MyEvaluateItemAdapter();
            itemAdapter.setList(bean.getPictures());
            holder.mGridView.setAdapter(itemAdapter);
            // URLs are collected in the same order as the grid cells, so the tapped cell's
            // position is the pager index; for example, tapping the third picture sends index 2.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < ListUtils.getSize(bean.getPictures()); i++) {
                urls.add(bean.getPictures().get(i).getAbs_url());
            }
            holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", urls);
                    bundle.putInt("image_index", position);
                    startActivity(ImagePagerActivity.class, bundle);
                    // Passing 0 and 0 turns off the transition animation.
                    overridePendingTransition(0, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_bh_goods_e_head)
            ImageView imgvHead;
            @BindView(R.id.list_bh_goods_e_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_e_star)
            ImageView imgvStar;
            @BindView(R.id.list_bh_goods_e_content)
            TextView tvContent;
            @BindView(R.id.list_bh_goods_e_grid)
            MyGridView mGridView;

            /**
             * Binds the annotated fields from the row view, then scales the row with AutoUtils.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Grid adapter for one review's pictures, rebuilt for each bound row.
     */
    public class MyEvaluateItemAdapter extends BaseAdapter {

        List<AllEvaluate.ListBean.PicturesBean> list;
        private ViewHolder holder;

        public MyEvaluateItemAdapter() {
            list = new ArrayList<>();
        }

        public void setList(List<AllEvaluate.ListBean.PicturesBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            // The grid click handler uses only the position, so the item and id are not consulted.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are reused: a new view gets a holder stored as its tag, a recycled view
            // returns its holder from the tag, and the shared holder field is reset on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(AllEvaluateAty.this).inflate(R.layout.listitem_goods_evaluate_pic, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AllEvaluate.ListBean.PicturesBean mBean = list.get(position);
            ImageLoader.loadUrl2Image(glide, mBean.getAbs_url(), holder.imgvPic, R.drawable.a_1);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_e_pic)
            ImageView imgvPic;

            public ViewHolder(View item) {
                ButterKnife.bind(this, item);
                AutoUtils.auto(item);
            }
        }
    }

}

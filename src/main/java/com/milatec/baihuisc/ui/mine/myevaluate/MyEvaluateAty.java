/*
 * Shows the member's comments in a paged pull-to-refresh list. requestData and onRefresh load page
 * 1, and onLoadMore asks for the presenter's page plus one. Each answer reaches showDataView,
 * which ends both spinners and hands the list to the adapter. The adapter binds one row per
 * comment: cover, goods name, time, a five-star string from stars, the text and a strip of picture
 * thumbnails. Tapping the goods row opens one of two GoodsDetailAty classes, and the delete button
 * confirms in a dialog before calling the presenter's onDet.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.MyCommentsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价: the comments the member wrote, newest first, each with its goods, stars, text and
 * pictures. Delete asks first; the list then comes again from page 1. Tapping the goods opens its
 * page in the mall it belongs to.
 */
public class MyEvaluateAty extends BaseAty<MyEvaluateAtyView, MyEvaluateAtyPresenterImpI>
        implements MyEvaluateAtyView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * Created with the activity and attached to swipe in onCreateActivity; it starts with an empty
     * list, so it has no rows before the first answer.
     */
    private final CommentAdapter adapter = new CommentAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的评价");
        // With the empty view set, the swipe list shows the empty text while the adapter has no
        // rows.
        swipe.setEmptyView(empty);
        swipe.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_evaluate;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MyEvaluateAtyPresenterImpI getPresenter() {
        return new MyEvaluateAtyPresenterImpI();
    }

    @Override
    protected void requestData() {
        load(1);
    }

    /** The presenter reads its own p when the answer comes, so it is set before each request. */
    private void load(int p) {
        presenter.setP(p);
        presenter.getMyCommentsView(DataSet.getInstance().getUser().getM_id(), p);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        // Page numbers follow presenter.getP: after page 3 was loaded, the next load-more asks for
        // 4, and a refresh goes back to 1 through load.
        load(presenter.getP() + 1);
    }

    @Override
    public void showDataView(List<MyCommentsModel.ListBean> list) {
        // Both stop calls run whichever gesture started the request, so neither spinner is left
        // running.
        swipe.stopRefreshing();
        swipe.stopLoadMore();
        adapter.show(list);
    }

    /**
     * Turns a level string into five characters, filled stars first. The text is trimmed, parsed
     * and clamped to 0..5; null or non-numeric text throws inside the try and counts as 0. For
     * example, " 3" gives ★★★☆☆, "7" gives ★★★★★, and "-1" or "abc" gives ☆☆☆☆☆.
     */
    private static String stars(String level) {
        int n;
        try {
            n = Math.max(0, Math.min(5, Integer.parseInt(level.trim())));
        } catch (RuntimeException e) {
            n = 0;
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            s.append(i < n ? '★' : '☆');
        }
        return s.toString();
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

        private List<MyCommentsModel.ListBean> list = new ArrayList<>();

        /**
         * Keeps the given list reference and redraws every row; getItemCount reads its size
         * through ListUtils.getSize.
         */
        void show(List<MyCommentsModel.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_my_evaluate, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // bean is final because the two click listeners below capture it and use this row's
            // goods id and comment id when tapped.
            final MyCommentsModel.ListBean bean = list.get(position);
            ImageLoader.loadUrl2Image(glide, bean.getCover_path(), holder.cover, R.drawable.a_1);
            holder.goods.setText(bean.getGoods_name());
            holder.time.setText(bean.getCreate_time());
            holder.level.setText(stars(bean.getLevel()));
            holder.content.setText(bean.getContent());
            // Rows are recycled, so thumbnails left by the comment previously bound to this holder
            // are cleared before new ones are added.
            holder.pics.removeAllViews();
            // 64 dp converted to pixels for the current screen: at a density of 3 this is 192 px,
            // and the right margin of size / 8 is 24 px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
            // A null picture list is treated as empty, so no thumbnails are added.
            for (String url : bean.getPictures() == null ? new ArrayList<String>() : bean.getPictures()) {
                ImageView pic = new ImageView(MyEvaluateAty.this);
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = size / 8;
                holder.pics.addView(pic, lp);
                ImageLoader.loadUrl2Image(glide, url, pic, R.drawable.a_1);
            }
            // Hides the strip when there are no pictures so that an empty strip takes no space in
            // the row.
            holder.pics.setVisibility(ListUtils.isEmpty(bean.getPictures()) ? View.GONE : View.VISIBLE);
            holder.goodsRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    // A mall type of exactly "2" opens the integral goods page; any other value,
                    // null included, opens the baihui one, since TextUtils.equals accepts null.
                    // Both pages get the goods id under "goods_id".
                    startActivity(TextUtils.equals("2", bean.getMall_type())
                            ? com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty.class
                            : com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty.class, bundle);
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(null, "确认删除该评价？", "确认", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button has a listener; the cancel button is given
                            // null.
                            presenter.onDet(bean.getGoods_comm_id());
                        }
                    }, null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * Looks up the eight row views once per inflated row, so onBindViewHolder does no
         * findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final View goodsRow;
            final ImageView cover;
            final TextView goods;
            final TextView time;
            final TextView level;
            final TextView content;
            final LinearLayout pics;
            final TextView delete;

            ViewHolder(View itemView) {
                super(itemView);
                goodsRow = itemView.findViewById(R.id.list_evaluate_goods_row);
                cover = (ImageView) itemView.findViewById(R.id.list_evaluate_cover);
                goods = (TextView) itemView.findViewById(R.id.list_evaluate_goods);
                time = (TextView) itemView.findViewById(R.id.list_evaluate_time);
                level = (TextView) itemView.findViewById(R.id.list_evaluate_level);
                content = (TextView) itemView.findViewById(R.id.list_evaluate_content);
                pics = (LinearLayout) itemView.findViewById(R.id.list_evaluate_pics);
                delete = (TextView) itemView.findViewById(R.id.list_evaluate_delete);
            }
        }
    }
}

package com.milatec.baihuisc.ui.mine.comment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;

import java.util.List;

/**
 * 评价订单: one row per goods of the order, with stars, text and up to four photos each. The rows
 * write into the order's goods beans, which the presenter sends as one list.
 */
public class CommentAty extends BaseAty<CommentAtyView, CommentAtyPresenterImpI> implements CommentAtyView {

    @BindView(R.id.comment_goods_list)
    LinearListView goodsList;

    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("评价");
        goodsList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_comment;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CommentAtyPresenterImpI getPresenter() {
        return new CommentAtyPresenterImpI(getIntent().getStringExtra("order_id"));
    }

    @Override
    protected void requestData() {
        presenter.onGetData();
    }

    @OnClick(R.id.comment_fbtn)
    public void onViewClicked() {
        presenter.onSubmitClick();
    }

    @Override
    public void showData(List<OrderDetailModel.GoodsListBean> list) {
        adapter.list = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdapterNotify(int position) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSelPhoto(int select) {
        if (select > 0) {
            startSelectMultiImageAty(null, select);
        } else {
            showToast("每件商品最多4张图片");
        }
    }

    @Override
    public void onShowFinished() {
        finish();
    }

    /**
     * Storage access is asked before the picker opens; code 288 matches the handler below.
     */
    @PermissionSuccess(requestCode = 288)
    private void onStorageGranted() {
        presenter.onPermissionSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onResult(requestCode, resultCode, data, this);
    }

    private class GoodsAdapter extends BaseAdapter {
        private List<OrderDetailModel.GoodsListBean> list;

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(CommentAty.this).inflate(R.layout.listitem_comment_goods, parent, false);
            final OrderDetailModel.GoodsListBean bean = list.get(position);
            ImageLoader.loadUrl2Image(glide, bean.getCover_path(), (ImageView) view.findViewById(R.id.list_comment_cover), R.drawable.a_1);
            ((TextView) view.findViewById(R.id.list_comment_name)).setText(bean.getGoods_name());
            ((TextView) view.findViewById(R.id.list_comment_attr)).setText(bean.getGoods_attr_desc());
            RatingBar level = (RatingBar) view.findViewById(R.id.list_comment_level);
            level.setRating(bean.getLevel() == null ? 5 : Float.parseFloat(bean.getLevel()));
            bean.setLevel(String.valueOf((int) level.getRating()));
            level.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    bean.setLevel(String.valueOf((int) rating));
                }
            });
            TextView content = (TextView) view.findViewById(R.id.list_comment_content);
            content.setText(bean.getContent());
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setContent(s.toString());
                }
            });
            ((TextView) view.findViewById(R.id.list_comment_photos)).setText("已选" + ListUtils.getSize(bean.getPhotos()) + "张");
            view.findViewById(R.id.list_comment_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemAddClick(position);
                    requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
            return view;
        }
    }
}

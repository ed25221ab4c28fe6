/*
 * Screen where the user picks one value per spec attribute and a quantity for a single item, then
 * submits it to the cart. onCreate binds the views and passes the intent's goods_id to the
 * presenter, which holds this activity as its view; the AddCartView methods below only copy the
 * values they receive into widgets. Tag clicks, plus/minus and the add button are forwarded to the
 * presenter with the row index, tag index or quantity text. The activity keeps no selection state
 * of its own beyond what the tag layouts display.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.ToastUtils;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.view.progress.ProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 加入购物车页面
 */
public class AddCartAty extends AutoLayoutActivity implements AddCartView {

    private AddCartPresenterImpl          presenter = new AddCartPresenterImpl(this);
    @BindView(R.id.add_goods_close_view)
    FrameLayout                           addGoodsCloseView;
    @BindView(R.id.add_goods_to_cart)
    FButton                               addGoodsToCart;
    @BindView(R.id.add_goods_spec_list)
    LinearListView                        mSpecList;
    @BindView(R.id.add_goods_cover)
    ImageView                             imgvCover;
    @BindView(R.id.add_goods_price)
    TextView                              tvPrice;
    @BindView(R.id.add_goods_integral)
    TextView                              tvIntegral;
    @BindView(R.id.add_goods_name)
    TextView                              tvName;
    @BindView(R.id.add_goods_has_count)
    TextView                              tvHasCount;
    @BindView(R.id.list_cart_plus)
    TextView                              tvPlus;
    @BindView(R.id.list_cart_edit_num)
    TextView                              tvNum;
    @BindView(R.id.list_cart_reduce)
    TextView                              tvReduce;
    private MySpecAdapter                 specAdapter;
    private ProgressDialog                progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_add_goods);
        // Binding has to come before the adapter is attached and before the presenter call,
        // because both use the bound views.
        ButterKnife.bind(this);
        specAdapter = new MySpecAdapter();
        mSpecList.setAdapter(specAdapter);
        progressDialog = new ProgressDialog(this);
        // getStringExtra returns null when the launching intent has no goods_id extra, and that
        // null is passed on to the presenter.
        presenter.onGetData(getIntent().getStringExtra("goods_id"));
    }

    /**
     * Cancels any pending toast when the screen closes and replaces the closing animation with the
     * bottom push pair; overridePendingTransition takes effect only when called right after
     * finish.
     */
    @Override public void finish() {
        super.finish();
        ToastUtils.cancelToast();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Requests the same closing animation as finish after the back press has been handled.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * The transparent backdrop and the close control both just finish; the add button hands the
     * quantity text, unparsed, to the presenter.
     */
    @OnClick({ R.id.add_goods_close_view, R.id.add_goods_close, R.id.add_goods_to_cart })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_goods_close_view: //透明部分隐藏此界面
                finish();
                break;
            case R.id.add_goods_close:
                finish();
                break;
            case R.id.add_goods_to_cart:
                presenter.onFbtnClick(tvNum.getText().toString());
                break;
        }
    }

    @OnClick({ R.id.list_cart_reduce, R.id.list_cart_plus })
    public void onNumChangeClicked(View view) {
        // The quantity text is parsed before the switch, so empty or non-numeric text throws
        // NumberFormatException for both buttons. The presenter receives the current count, not a
        // step; a count of 3 is passed as 3 for either button.
        int num = Integer.parseInt(tvNum.getText().toString());
        switch (view.getId()) {
            case R.id.list_cart_reduce:
                presenter.onCartReduce(num);
                break;
            case R.id.list_cart_plus:
                presenter.onCartPlus(num);
                break;
        }
    }

    /**
     * show and dismiss are each guarded by isShowing, so repeated or unmatched calls do not show
     * the dialog twice or dismiss a closed one.
     */
    @Override public void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override public void removeProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override public void showToast(CharSequence msg) {
        ToastUtils.showToast(this, msg.toString());
    }

    /**
     * Fills the screen from the loaded goods. The spec rows get both the attribute groups and the
     * ids already chosen; name, stock, integral and price are shown as text; the cover is fetched
     * by appending the cover id to a fixed image endpoint.
     */
    @Override public void showData(GoodsDetail data) {
        specAdapter.setList(data.getGoods_attr(), data.getGoods_attr_ids_arr());
        tvName.setText(data.getGoods_name());
        tvHasCount.setText(data.getStock());
        tvIntegral.setText(data.getItg_price());
        tvPrice.setText(data.getPrice());
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/" + data.getCover(), imgvCover, R.drawable.a_1);
    }

    @Override public void showNum(String num) {
        tvNum.setText(num);
    }

    /**
     * Closes the screen one second after the call, through a Handler on the calling thread's
     * looper, so a message shown just before stays visible briefly.
     */
    @Override public void showFinishedExit() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                finish();
            }
        },1000);
    }

    /**
     * Replaces only the price, stock and integral texts for a newly chosen spec combination; the
     * name and spec rows stay as they are.
     */
    @Override public void showSelSpecData(String price, String stock, String integral) {
        tvPrice.setText(price);
        tvHasCount.setText(stock);
        tvIntegral.setText(integral);
    }

    /**
     * The flag is inverted: true disables the add button and false enables it.
     */
    @Override public void showFbtn(boolean isclick) {
        addGoodsToCart.setEnabled(!isclick);
    }

    /**
     * Unlike showData, the url is used exactly as given, without the endpoint prefix.
     */
    @Override public void showCover(String url) {
        ImageLoader.loadUrl2Image(Glide.with(this), url, imgvCover, R.drawable.a_1);
    }


    /**
     * Adapter for the attribute rows of mSpecList: list holds one entry per attribute, and selSpec
     * holds the attribute ids to preselect when a row is drawn.
     */
    public class MySpecAdapter extends BaseAdapter {
        private List<GoodsDetail.GoodsAttrBean> list    = new ArrayList<>();
        private List<String>                    selSpec = new ArrayList<>();
        private ViewHolder holder;

        /**
         * Replaces both lists by reference, so later changes to the caller's lists appear on the
         * next redraw, then asks the list to redraw.
         */
        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> selSpec) {
            this.list = list;
            this.selSpec = selSpec;
            notifyDataSetChanged();
        }

        @Override public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override public Object getItem(int i) {
            return null;
        }

        @Override public long getItemId(int i) {
            return 0;
        }

        /**
         * Builds one attribute row. It reuses the holder through the view tag, sets the attribute
         * name, then gives the row's tag layout a fresh TagAdapter over that attribute's values, a
         * click listener and the default selection.
         */
        @Override public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();

            // A new TagAdapter is made on every getView, so the selection a redrawn row shows
            // comes only from the setSelectedList calls made in this call.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                // Inflates a new tag view for each value; this position shadows the row position
                // and indexes attr_values.
                @Override public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean o) {
                    View view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    final GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };

            holder.mSpecListItem.setAdapter(tagAdapter);
            //标签监听
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                // Sends the presenter the row, the tag, the attribute name, the chosen value text
                // and that value's goods_attr_id, then marks only the clicked tag as selected.
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    //position是规格行的索引，position1是标签在适配器里的索引
                    presenter.onSpecItemClick(
                            position,
                            position1,
                            listBean.getAttr_name(),
                            listBean.getAttr_values().get(position1).getAttr_value(),
                            listBean.getAttr_values().get(position1).getGoods_attr_id());
                    tagAdapter.setSelectedList(position1); //设置选中项
                    return true;
                }
            });

            //默认选中
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                // Compares every value id of this attribute against every preselected id. For
                // example, values with ids [11, 12, 13] and selSpec [12, 25] select index 1.
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i); //设置默认选中项
                    }
                }
            }

            //只能单选
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return view;
        }

        /**
         * Holds the two views of one attribute row; ButterKnife.bind fills tvSpec and
         * mSpecListItem from the row view before AutoUtils.auto processes it.
         */
        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView      tvSpec;
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }


        /**
         * List adapter over one attribute's values that highlights the entry at selPosition by
         * choosing one of two backgrounds per index.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list        = new ArrayList<>();
            private MySpecItemAdapter.ViewHolder viewHolder;
            /**
             * Index of the highlighted value; it starts at 0, so the first value is highlighted
             * until setSelPosition is called.
             */
            private int                          selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            /**
             * Changes the highlighted index and redraws. There is no range check, so an index
             * outside the list matches no row and nothing is highlighted.
             */
            public void setSelPosition(int position) {
                this.selPosition = position;
                notifyDataSetChanged();
            }

            @Override public int getCount() {
                return ListUtils.getSize(list);
            }

            @Override public Object getItem(int i) {
                return null;
            }

            @Override public long getItemId(int i) {
                return 0;
            }

            @Override public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (MySpecItemAdapter.ViewHolder) view.getTag();
                }
                // Both branches set the background, because a recycled view still carries the
                // background of the row it showed before.
                if (i == selPosition) { //选中状态
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else { //非选中状态
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }

                final GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(i);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return view;
            }

            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                    AutoUtils.auto(view);
                }
            }
        }
    }

}

/*
 * Shows a goods item's specs, price, stock and quantity so the user can pick one value per spec
 * and add the item to the cart. onCreate inflates the layout, binds the widgets, attaches the spec
 * adapter and passes the goods_id intent extra to the presenter. From then on, every button and
 * tag click is forwarded to the presenter rather than handled here. The AddCartView methods only
 * copy the values they receive into the widgets. MySpecAdapter draws one row per spec, and its tag
 * clicks report the chosen value back.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.view.progress.ProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AddCartAty extends AutoLayoutActivity implements AddCartView {

    @BindView(R.id.add_goods_close_view)
    FrameLayout addGoodsCloseView;
    @BindView(R.id.add_goods_to_cart)
    FButton addGoodsToCart;
    @BindView(R.id.add_goods_spec_list)
    LinearListView mSpecList;
    @BindView(R.id.add_goods_cover)
    ImageView imgvCover;
    @BindView(R.id.add_goods_price)
    TextView tvPrice;
    @BindView(R.id.add_goods_name)
    TextView tvName;
    @BindView(R.id.add_goods_has_count)
    TextView tvHasCount;
    @BindView(R.id.list_cart_edit_num)
    TextView tvNum;
    @BindView(R.id.in_add_goods_old_price)
    TextView tvOldPrice;
    @BindView(R.id.in_goods_detail_shipping_icon)
    ImageView tvShippingIcon;
    @BindView(R.id.in_goods_detail_shipping)
    TextView tvShipping;
    @BindView(R.id.in_goods_detail_shipping_content)
    LinearLayout linlayShipping;
    @BindView(R.id.in_goods_detail_reduce_icon)
    ImageView tvReduceIcon;

    private MySpecAdapter specAdapter;
    private ProgressDialog progressDialog;
    /**
     * Built during field initialization with this activity as its view, so it already exists when
     * onCreate calls onGetData.
     */
    private AddCartPresenterImpl presenter = new AddCartPresenterImpl(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_in_add_goods);
        // ButterKnife.bind must follow setContentView, because the @BindView lookups search the
        // content just set; called earlier, the required views would be missing and binding would
        // fail.
        ButterKnife.bind(this);
        // The adapter is created and attached before onGetData, so even a showData callback made
        // during that call finds specAdapter set.
        specAdapter = new MySpecAdapter();
        mSpecList.setAdapter(specAdapter);
        progressDialog = new ProgressDialog(this);
        presenter.onGetData(getIntent().getStringExtra("goods_id"));
    }

    @Override
    public void finish() {
        // The pending toast is cancelled as the screen closes. overridePendingTransition after
        // super.finish swaps the default exit animation for the bottom slide pair.
        super.finish();
        ToastUtils.cancelToast();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // Activity's default back handling calls finish(), which is overridden above, so the toast
        // is cancelled there too; the bottom slide transition is then applied once more.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @OnClick({R.id.add_goods_close_view, R.id.add_goods_close, R.id.add_goods_to_cart})
    public void onViewClicked(View view) {
        // Both close targets only finish. The add button hands the displayed quantity text, not a
        // parsed number, to the presenter.
        switch (view.getId()) {
            case R.id.add_goods_close_view:
            case R.id.add_goods_close:
                finish();
                break;
            case R.id.add_goods_to_cart:
                presenter.onFbtnClick(tvNum.getText().toString());
                break;
        }
    }

    @OnClick({R.id.list_cart_plus, R.id.list_cart_reduce})
    public void onNumChangeClicked(View view) {
        // tvNum must hold a plain integer, or parseInt throws NumberFormatException before the
        // presenter is reached. The current count, not the changed one, is passed: with 3 shown,
        // pressing plus calls onCartPlus(3).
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

    @Override
    public void showProgress() {
        // The isShowing checks let showProgress and removeProgress be called repeatedly without
        // showing or dismissing the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void removeProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(CharSequence msg) {
        // msg must not be null, since toString is called on it.
        ToastUtils.showToast(this, msg.toString());
    }

    @Override
    public void showData(GoodsDetail detail) {
        // Spec rows are refreshed first, with the attribute list and the already chosen attr ids
        // that MySpecAdapter preselects.
        specAdapter.setList(detail.getGoods_attr(), detail.get_$Goods_attr_ids_arr148());
        tvName.setText(detail.getGoods_name());
        tvHasCount.setText(detail.getStock());
        // When the goods activity reports is_discount equal to 1, the activity's itg_price
        // replaces the item's own. Any other value shows the item price. getActivity() is
        // dereferenced, so it must be non-null.
        tvPrice.setText(detail.getActivity().getIs_discount() == 1 ? detail.getActivity().getItg_price() : detail.getItg_price());
        // Here cover is only an id that is appended to a fixed image address.
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/" + detail.getCover(), imgvCover, R.drawable.a_1);
    }

    @Override
    public void showNum(String num) {
        tvNum.setText(num);
    }

    @Override
    public void showActivity(String price, int visibility) {
        // visibility is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE. The price text is set even when the view is hidden.
        tvOldPrice.setText(price);
        // Adds strike-through to the existing paint flags.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setVisibility(visibility);
    }

    @Override
    public void showShipping(int iconVisibility, int linlaVisibility, String shipping) {
        // Icon and details visibility are set independently, so a caller can show one without the
        // other.
        tvShippingIcon.setVisibility(iconVisibility);
        linlayShipping.setVisibility(linlaVisibility);
        tvShipping.setText(shipping);
    }

    @Override
    public void showReduce(int visibility) {
        tvReduceIcon.setVisibility(visibility);
    }

    @Override
    public void showFinishedExit() {
        // A Handler made with no arguments posts to the current thread's looper, so this must run
        // on a thread that has one, normally the main thread. finish then runs 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }

        }, 1000);
    }

    @Override
    public void showSelSpecData(String price, String stock) {
        // Overwrites the price and stock that showData set, using the values for the spec
        // combination just picked.
        tvPrice.setText(price);
        tvHasCount.setText(stock);
    }

    @Override
    public void showFbtn(boolean enable) {
        // The flag is inverted: showFbtn(true) disables the add-to-cart button and showFbtn(false)
        // enables it.
        addGoodsToCart.setEnabled(!enable);
    }

    @Override
    public void showCover(String cover) {
        // Unlike showData, this uses cover as the complete image address.
        ImageLoader.loadUrl2Image(Glide.with(this), cover, imgvCover, R.drawable.a_1);
    }


    /**
     * Draws one row per spec attribute. Each row holds the spec name and a single-select tag grid
     * of its values, with any value already chosen preselected.
     */
    public class MySpecAdapter extends BaseAdapter {

        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        /**
         * Goods attr ids that count as already chosen; getView matches them against each value's
         * goods_attr_id.
         */
        private List<String> selSpec = new ArrayList<>();
        /**
         * Holds whichever row getView handled last. It is reassigned on every call, so it is only
         * valid inside the current call.
         */
        private ViewHolder holder;

        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> specid) {
            // Both lists are kept by reference, not copied, and notifyDataSetChanged redraws every
            // row from them.
            this.list = list;
            this.selSpec = specid;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            // Rows read list directly in getView rather than through getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row and its ViewHolder are made only when no old row is offered; a recycled
            // row brings its holder back through the tag.
            if (view == null) {
                view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // position is the spec row index. The tag click listener captures it together with
            // listBean, so a click reports the row the tag was drawn for.
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter over this row's attr_values is built on every getView call,
            // including for recycled rows.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean s) {
                    View view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tv = (TextView) view.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean bean = attr_values.get(position);
                    tv.setText(bean.getAttr_value());

                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    // Reports the row index, the tag index, the spec name, and the value text with
                    // its goods_attr_id, then marks the clicked tag selected; clicking the third
                    // value of the second spec sends 1 and 2.
                    presenter.onSpecItemClick(position, position1, listBean.getAttr_name(), listBean.getAttr_values().get(position1).getAttr_value(), listBean.getAttr_values().get(position1).getGoods_attr_id());
                    tagAdapter.setSelectedList(position1);
                    return true;
                }
            });
            //选中已选的规格值
            for (int j = 0; j < ListUtils.getSize(attr_values); j++) {
                for (int k = 0; k < ListUtils.getSize(selSpec); k++) {
                    // StringUtils.equals compares ids as text, and every match is selected. With
                    // selSpec ["12", "30"] and value ids 11, 12 and 13, only j = 1 matches, so
                    // setSelectedList(1) is called.
                    if (StringUtils.equals(attr_values.get(j).getGoods_attr_id(), selSpec.get(k))) {
                        tagAdapter.setSelectedList(j);
                    }
                }
            }
            // Allows at most one selected value in each spec row.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });

            return view;
        }

        /**
         * Holds the name label and tag grid of one spec row. They are bound from the row view,
         * then AutoUtils.auto adapts the row's sizes to the screen.
         */
        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

        /**
         * A list adapter that draws each spec value as a text cell and highlights the cell at
         * selPosition.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private int selPosition = 0;//选中的位置
            private ViewHolder viewHolder;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            /**
             * Redraws every cell, so the old highlight is cleared and the new one drawn.
             */
            public void setSelPosition(int position) {
                this.selPosition = position;
                notifyDataSetChanged();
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
            public View getView(int position, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(AddCartAty.this).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Only the cell at selPosition gets flag_list_collect; every other cell is reset
                // to shape_goods_spec, which also clears a highlight a recycled cell still
                // carries. With the default of 0, the first cell is highlighted until
                // setSelPosition is called.
                if (position == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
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

/*
 * Shows a shop's goods in a pull-to-refresh, load-more list where the owner can toggle sale
 * status, delete or modify goods, open variant lists and detail pages, and select several goods to
 * put on or take off sale at once. The activity forwards each action to its presenter along with
 * the shop id from DataSet. Results come back through the view methods this class implements:
 * showIndexView, refreshView, showAllSelRefreshView and the three status methods. The inner
 * adapter and the activity share onSaleIdList, the ids of the selected rows, which drives the
 * check images, the select-all icon and the comma-joined id string sent for batch changes. Filters
 * returned by the search screen apply to every page request.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.IndexModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.GoodsItemListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd.ManagerAddGoodsAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit.SearchGoodsAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品管理页面
 */
public class GoodsManagerAty extends BaseAty<GoodsManagerAtyView, GoodsManagerAtyPresenterImpI> implements GoodsManagerAtyView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.go_back_img)
    ImageView goBackImg;
    @BindView(R.id.three_point_img)
    ImageView threePointImg;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.up_btn)
    Button upBtn;
    @BindView(R.id.null_tv)
    TextView null_tv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    @BindView(R.id.sel_all_tv)
    TextView selAllTv;
    @BindView(R.id.down_btn)
    Button downBtn;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * Created in onCreate; the view callbacks and listeners below all depend on it.
     */
    private SwipeAdapter mSwipeAdapter;
    /**
     * Ids of the ticked rows, in click order or, after select-all, in list order.
     * getFormToonSaleList joins them for batch requests. Cleared on entering edit mode and by
     * showAllSelRefreshView.
     */
    private List<String> onSaleIdList = new ArrayList<>();
    /**
     * Search filters that start empty, are replaced from the search screen's result extras, and
     * are sent with every page request from onRefresh and onLoadMore.
     */
    private String goods_name = "";
    private String shop_goods_cate_id = "";
    private String is_on_sale = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        // Both listeners are this activity: pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
    }

    /**
     * Loads page 1 with the current filters on every return, so goods added or edited in
     * ManagerAddGoodsAty and a new search show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Opens the menu next to the three-dot image, anchored at the top right with sizes scaled by
     * AutoUtils. The add item sets presenter status 2, the edit item sets status 1, and either
     * click closes the popup.
     */
    public void showPopupWindow() {
        View pop = getLayoutInflater().inflate(R.layout.menu_goods_manager, null);
        TextView add_goods_tv = (TextView) pop.findViewById(R.id.add_goods_tv);
        TextView edit_goods_tv = (TextView) pop.findViewById(R.id.edit_goods_tv);
        final PopupWindow popupWindow = new PopupWindow(pop, AutoUtils.getPercentWidthSize(260), AutoUtils.getPercentHeightSize(168));
        // 点击其他地方消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(threePointImg, Gravity.RIGHT | Gravity.TOP, AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentHeightSize(140));

        add_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setStatus(2);
                popupWindow.dismiss();
            }
        });
        edit_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setStatus(1);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_goods_manager;
    }

    @Override
    protected GoodsManagerAtyPresenterImpI getPresenter() {
        return new GoodsManagerAtyPresenterImpI();
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Leaves selection mode: ll2 and the menu image return, while ll1 and the done text hide. The
     * list re-binds so rows pick up the presenter's current status for their selection boxes.
     * onSaleIdList is left as is until editStatus clears it.
     */
    @Override
    public void completeStatus() {
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        threePointImg.setVisibility(View.VISIBLE);
        completeTv.setVisibility(View.GONE);
        mSwipeAdapter.notifyDataSetChanged();
    }

    /**
     * Enters selection mode with ll1 shown and an empty selection. Every row must re-bind so that
     * its sel_img follows the new status.
     */
    @Override
    public void editStatus() {
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        threePointImg.setVisibility(View.GONE);
        completeTv.setVisibility(View.VISIBLE);
        onSaleIdList.clear();
        mSwipeAdapter.notifyDataSetChanged();
    }

    @Override
    public void addStatus() {
        // Opens the add screen with no extras, whereas the modify action passes the row's id and
        // goods_id.
        startActivity(ManagerAddGoodsAty.class, null);
    }


    /**
     * Binds each goods entry in mList to a row and wires every row button either to the activity's
     * presenter or to another screen. As an inner class it reads and changes the activity's
     * onSaleIdList and selAllTv directly.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        private List<IndexModel.ListBean> mList = new ArrayList<>();

        /**
         * Keeps the given list reference without copying it and re-binds every row.
         */
        public void setData(List<IndexModel.ListBean> indexModel) {
            mList = indexModel;
            notifyDataSetChanged();
        }

        /**
         * Toggles select-all. If the selection already holds as many ids as there are rows, it
         * empties; otherwise it is rebuilt with every row's id. With 3 rows and 2 ticked, one call
         * ticks all 3 and a second call clears them. With no rows both counts are 0, so the call
         * only clears.
         */
        public void allOnSaleSel() {
            if (ListUtils.getSize(onSaleIdList) == getItemCount()) {
                onSaleIdList.clear();
                notifyDataSetChanged();
            } else {
                onSaleIdList.clear();
                for (int i = 0; i < getItemCount(); i++) {
                    onSaleIdList.add(mList.get(i).getId());
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GoodsManagerAty.this).inflate(R.layout.listitem_aty_goods_manager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // With nothing selected, every row shows the plain image and the list is not searched.
            if (ListUtils.getSize(onSaleIdList) == 0) {
                holder.sel_img.setImageResource(R.drawable.flag_adress_choose);
            } else {
                if (onSaleIdList.contains(mList.get(position).getId())) {
                    holder.sel_img.setImageResource(R.drawable.flag_adress_choose_select);
                } else {
                    holder.sel_img.setImageResource(R.drawable.flag_adress_choose);
                }
            }
            // Selection boxes show only while the presenter's status is 1, the value the popup's
            // edit item sets.
            if (presenter.getStatus() == 1) {
                holder.sel_img.setVisibility(View.VISIBLE);
            } else {
                holder.sel_img.setVisibility(View.GONE);
            }

            // The item-list button appears only when is_sku is exactly "1"; it opens
            // GoodsItemListAty with the row's id and name.
            if (TextUtils.equals("1", mList.get(position).getIs_sku())) {
                holder.listitemAddressEdit.setVisibility(View.VISIBLE);
            } else {
                holder.listitemAddressEdit.setVisibility(View.GONE);
            }
            holder.listitemAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("title", mList.get(position).getGoods_name());
                    startActivity(GoodsItemListAty.class, bundle);
                }
            });

            ImageLoader.loadUrl2Image(GoodsManagerAty.this, mList.get(position).getCover_path(), holder.bigImg, R.drawable.a_1);
            holder.nameTv.setText(mList.get(position).getGoods_name());
            holder.jifenTv.setText("￥" + mList.get(position).getPrice());
            holder.classifyTv.setText("分类：" + mList.get(position).getShop_goods_cate_name());
            holder.saveAndSort.setText("库存：" + mList.get(position).getStock() + "  排序：" + mList.get(position).getSort_by_shop());
            // When is_on_sale is "1" the sale button shows "已上架" with the selected icon; any other
            // value, null included, shows the unselected icon and "上架".
            if (TextUtils.equals("1", mList.get(position).getIs_on_sale())) {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_select, 0, 0, 0);
                holder.listitemAddressDefault.setText("已上架");
            } else {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_unselect, 0, 0, 0);
                holder.listitemAddressDefault.setText("上架");
            }
            holder.listitemAddressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter to flip is_on_sale for this row alone: "1" becomes "0"
                    // and any other value becomes "1". The row position goes along, and
                    // onSaleFinished hands it back.
                    presenter.onSaleView(position, DataSet.getInstance().getUser().getShop_id(),
                            mList.get(position).getId(), "is_on_sale",
                            TextUtils.equals("1", mList.get(position).getIs_on_sale()) ? "0" : "1");
                }
            });
            holder.listitemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the dialog's positive button; the
                    // negative button has no listener.
                    showDialog(null, "确认删除该商品？", "是的", "不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteView(position, DataSet.getInstance().getUser().getShop_id(), mList.get(position).getId());
                        }
                    }, null);
                }
            });
            holder.listitemModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's id and goods_id as extras to the same screen that addStatus
                    // opens without extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("goods_id", mList.get(position).getGoods_id());
                    startActivity(ManagerAddGoodsAty.class, bundle);
                }
            });
            holder.sel_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's id in the selection: a matching entry is removed and the
                    // image cleared, and if nothing matched, the id is added and the image ticked.
                    // The select-all icon is then ticked only when the selection count equals the
                    // row count; for example, ticking the last of 4 rows gives 4 of 4.
                    boolean flag = false;
                    for (int i = 0; i < ListUtils.getSize(onSaleIdList); i++) {
                        if (TextUtils.equals(mList.get(position).getId(), onSaleIdList.get(i))) {
                            flag = true;
                            onSaleIdList.remove(i);
                            holder.sel_img.setImageResource(R.drawable.flag_adress_choose);
                        }
                    }
                    if (flag == false) {
                        onSaleIdList.add(mList.get(position).getId());
                        holder.sel_img.setImageResource(R.drawable.flag_adress_choose_select);
                    }

                    if (ListUtils.getSize(onSaleIdList) == getItemCount()) {
                        selAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
                    } else {
                        selAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
                    }
                }
            });
            // Each bind also refreshes the select-all icon, so the icon stays in step after
            // setData or allOnSaleSel re-binds the rows.
            if (ListUtils.getSize(onSaleIdList) == getItemCount()) {
                selAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
            } else {
                selAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
            }
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an is_on_sale of exactly "0" blocks the detail page and shows a toast;
                    // every other value opens GoodsDetailAty with the goods_id.
                    if (TextUtils.equals("0", mList.get(position).getIs_on_sale())) {
                        showToast("已下架");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", mList.get(position).getGoods_id());
                        startActivity(GoodsDetailAty.class, bundle);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows mList, which setData can replace at any time.
            return ListUtils.getSize(mList);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.big_img)
            ImageView bigImg;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.jifen_tv)
            TextView jifenTv;
            @BindView(R.id.classify_tv)
            TextView classifyTv;
            @BindView(R.id.save_and_sort)
            TextView saveAndSort;
            @BindView(R.id.listitem_address_default)
            TextView listitemAddressDefault;
            @BindView(R.id.listitem_address_edit)
            TextView listitemAddressEdit;
            @BindView(R.id.listitem_modify)
            TextView listitemModify;
            @BindView(R.id.listitem_delete)
            TextView listitemDelete;
            @BindView(R.id.sel_img)
            ImageView sel_img;
            @BindView(R.id.ll)
            LinearLayout ll;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Runs after binding so that AutoUtils scales the row's views to the screen.
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Shows the empty text when the delivered list has no entries and hands the list to the
     * adapter. Both the refresh and load-more indicators are stopped, because this one handler
     * serves results from both onRefresh and onLoadMore.
     */
    @Override
    public void showIndexView(List<IndexModel.ListBean> model) {
        if (ListUtils.getSize(model) == 0) {
            null_tv.setVisibility(View.VISIBLE);
        } else {
            null_tv.setVisibility(View.GONE);
        }
        mSwipeAdapter.setData(model);
        swipe.stopRefreshing();
        swipe.stopLoadMore();
    }

    /**
     * Re-binds the rows from the current list without making a new request.
     */
    @Override
    public void refreshView() {
        mSwipeAdapter.notifyDataSetChanged();
    }

    /**
     * Drops the selection, then reloads page 1 with the current filters.
     */
    @Override
    public void showAllSelRefreshView() {
        onSaleIdList.clear();
        onRefresh();
    }

    @OnClick({R.id.fbtn, R.id.go_back_img, R.id.complete_tv, R.id.three_point_img, R.id.sel_all_tv, R.id.down_btn, R.id.up_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fbtn:
                Intent intent = new Intent();
                intent.setClass(this, SearchGoodsAty.class);
                // Request code 1604 is the value onActivityResult checks before it reads the
                // filter extras.
                startActivityForResult(intent, 1604);
                break;
            case R.id.go_back_img:
                finish();
                break;
            case R.id.complete_tv:
                // The done text sets status 0; the popup sets 1 and 2.
                presenter.setStatus(0);
                break;
            case R.id.three_point_img:
                showPopupWindow();
                break;
            case R.id.sel_all_tv:
                mSwipeAdapter.allOnSaleSel();
                break;
            case R.id.down_btn:
                // Batch take-off: sends all selected ids as one comma-joined string with the value
                // "0", passing 9999 as the position argument instead of a row index.
                presenter.onSaleView(9999, DataSet.getInstance().getUser().getShop_id(),
                        getFormToonSaleList(), "is_on_sale", "0");
                break;
            case R.id.up_btn:
                // Batch put-on: the same request as take-off, with the value "1".
                presenter.onSaleView(9999, DataSet.getInstance().getUser().getShop_id(),
                        getFormToonSaleList(), "is_on_sale", "1");
                break;
        }
    }

    /**
     * Joins the selected ids with commas and no trailing comma: ["12","15","20"] gives "12,15,20",
     * a single id gives that id alone, and an empty selection gives an empty string.
     */
    public String getFormToonSaleList() {
        String onSaleIds = "";
        for (int i = 0; i < ListUtils.getSize(onSaleIdList); i++) {
            if (i == ListUtils.getSize(onSaleIdList) - 1) {
                onSaleIds += onSaleIdList.get(i);
            } else {
                onSaleIds += onSaleIdList.get(i) + ",";
            }
        }
        return onSaleIds;
    }

    @Override
    public void onRefresh() {
        // Resets the presenter's page counter to 1 before the request, so the next onLoadMore asks
        // for page 2.
        presenter.setPageP(1);
        presenter.getIndexView(DataSet.getInstance().getUser().getShop_id(), goods_name, shop_goods_cate_id, is_on_sale, String.valueOf(presenter.getPageP()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1604) {
                // Replaces all three filters together from the result extras.
                goods_name = data.getStringExtra("goods_name");
                shop_goods_cate_id = data.getStringExtra("shop_goods_cate_id");
                is_on_sale = data.getStringExtra("is_on_sale");
                // The list reloads from page 1 with the new filters in onResume, which follows.
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the page counter before the request, so from page 1 this asks for page 2 with
        // the same filters and shop id.
        presenter.setPageP(presenter.getPageP() + 1);
        presenter.getIndexView(DataSet.getInstance().getUser().getShop_id(), goods_name, shop_goods_cate_id, is_on_sale, String.valueOf(presenter.getPageP()));
    }
}

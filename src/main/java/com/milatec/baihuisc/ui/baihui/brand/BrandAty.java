/*
 * Activity that lets the user pick a brand for the type_id passed in the intent, and returns the
 * chosen brand_id and brand_name as its result. requestData passes type_id to the presenter. The
 * fetched list comes back through showData into the current adapter. The menu item toggles between
 * a single-column list and a four-column grid. Each switch builds a new adapter and layout manager
 * and then refetches the data through presenter.onData. A tap on a brand, or on the "全部" row,
 * reaches onSetResult through the presenter.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.Brand;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择品牌<br/>
 */
public class BrandAty extends BaseAty<BrandView, BrandPresenterImpl> implements BrandView {

    @BindView(R.id.brand_list)
    SwipeToLoadRecyclerView mSwipeList;
    /**
     * Replaced on every layout switch, so showData always fills the adapter that is currently
     * attached.
     */
    private MyBrandAdapter adapter;
    /**
     * Captured in onPrepareOptionsMenu and used by showVertical and showGrid to swap the icon. It
     * is null until the menu has been prepared.
     */
    private MenuItem item;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("选择品牌");

        // The screen starts in list mode, which matches the presenter's initial state, so the
        // first toggle switches to the grid.
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBrandAdapter(true);
        mSwipeList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_sreach_brand;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BrandPresenterImpl getPresenter() {
        return new BrandPresenterImpl();
    }

    @Override
    protected void requestData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that value is passed straight
        // through to the request.
        presenter.onGetData(intent.getStringExtra("type_id"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        item = menu.findItem(R.id.menu_change);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_change:
                // Always passes false, so the presenter's stored flag decides which layout comes
                // next.
                presenter.onSetVertical(false);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showVertical() {
        // The new adapter starts with an empty list, so presenter.onData refetches the brands
        // instead of reusing the old adapter's data.
        adapter = null;
        adapter = new MyBrandAdapter(true);
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mSwipeList.setAdapter(adapter);

        item.setIcon(R.drawable.flag_list_tiling);
        presenter.onData();
    }

    @Override
    public void showGrid() {
        adapter = null;
        adapter = new MyBrandAdapter(false);
        // Four columns. In this mode the adapter adds a leading "全部" cell.
        mSwipeList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 4));
        mSwipeList.setAdapter(adapter);

        item.setIcon(R.drawable.flag_list_list);
        presenter.onData();
    }

    @Override
    public void showData(List<Brand.ListBean> list) {
        adapter.replace(list);
    }

    @Override
    public void onSetResult(String brand_id, String name) {
        Intent data = new Intent();
        data.putExtra("brand_id", brand_id);
        data.putExtra("brand_name", name);
        setResult(RESULT_OK, data);
        finish();
    }


    public class MyBrandAdapter extends RecyclerView.Adapter<MyBrandAdapter.ViewHolder> {

        /**
         * setList stores the caller's list reference as it is rather than copying it.
         */
        private List<Brand.ListBean> list = new ArrayList<>();

        boolean isVertical = true;

        public MyBrandAdapter(boolean isVertical) {
            this.isVertical = isVertical;
        }

        public void replace(List<Brand.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<Brand.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(isVertical ? R.layout.listitem_brand : R
                    .layout.listitem_brand_grid, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 0 always shows the "全部" row. In list mode the same row also shows the first
            // brand, list.get(0). In grid mode position 0 shows only "全部" and every brand is
            // shifted by one position.
            if (position == 0) {
                holder.linlayGridAll.setVisibility(View.VISIBLE);
            } else {
                holder.linlayGridAll.setVisibility(View.GONE);
            }
            final Intent intent = new Intent();
            holder.linlayGridAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选择全部品牌
                        presenter.onItemClick("", "全部");
                }
            });
            if (isVertical) {//竖向展示
                final Brand.ListBean listBean = list.get(position);
                holder.tvBrand.setText(listBean.getName());
                holder.tvBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onItemClick(listBean.getBrand_id(), listBean.getName());
                    }
                });
            } else {//栅格展示
                if (position != 0) {
                    // The one-position offset matches the +1 in getItemCount. For example, with 3
                    // brands the grid has 4 cells, and position 2 shows list.get(1).
                    final Brand.ListBean listBean = list.get(position - 1);
                    holder.tvBrand.setText(listBean.getName());
                    ImageLoader.loadUrl2Image(glide, listBean.getLogo_path(), holder.imgvCover, 0);

                    holder.tvBrand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onItemClick(listBean.getBrand_id(), listBean.getName());
                        }
                    });
                    holder.imgvCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onItemClick(listBean.getBrand_id(), listBean.getName());
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            if (isVertical) {
                return ListUtils.getSize(list);
            } else {
                // The extra cell is the leading "全部" entry of the grid. List mode has no extra row
                // because that mode shows "全部" inside the first brand's row.
                return ListUtils.getSize(list) + 1;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_brand_all)
            LinearLayout linlayGridAll;
            @BindView(R.id.list_brand)
            TextView tvBrand;
            @BindView(R.id.list_brand_cover)
            ImageView imgvCover;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding goes through the generated ViewHolder_ViewBinding, so each row layout
                // must contain all three ids. AutoUtils.auto then scales the row's dimensions.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

}

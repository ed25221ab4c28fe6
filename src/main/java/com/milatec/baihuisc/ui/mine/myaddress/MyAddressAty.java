/*
 * Shows the current user's saved addresses in a swipe recycler list and lets the user add, edit,
 * delete or mark one as default, or, when the screen is started for selection, pick one. onResume
 * asks the presenter for the list, and the presenter's callback hands the model to updateUI, which
 * replaces the adapter data. Row buttons call into the presenter. Its set-default and delete
 * completions both end in updataUIForSetDefault, which reruns onResume to reload the list. Picking
 * a row returns the chosen address to the caller through setResult and closes the screen.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.AddressedModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.editaddress.EditAddressAty;
import com.zhy.autolayout.utils.AutoUtils;

public class MyAddressAty extends BaseAty<MyAddressAtyView, MyAddressAtyPresenterImpI> implements MyAddressAtyView {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.empty)
    TextView emptyTv;
    /**
     * Created once in onCreate and reused; each response replaces its model instead of appending
     * to it.
     */
    private SwipeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的地址");
        mAdapter = new SwipeAdapter();
        swipe.setAdapter(mAdapter);
        AutoUtils.auto(emptyTv);
        // Registers emptyTv as the list's empty view; AutoUtils.auto above sizes it by the same
        // autolayout rules as the rows.
        swipe.setEmptyView(emptyTv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refetches every time the screen comes back, so
        // changes made in EditAddressAty show on return.
        presenter.getAddresses(DataSet.getInstance().getUser().getM_id());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // A null bundle carries no "flag" extra, which sets it apart from the "edit" bundle
            // built in a row's edit listener.
            startActivity(EditAddressAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_address;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MyAddressAtyPresenterImpI getPresenter() {
        return new MyAddressAtyPresenterImpI();
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void updateUI(AddressedModel model) {
        mAdapter.setData(model);
    }

    @Override
    public void updataUIForSetDefault() {
        // Reloads after set-default or delete by rerunning onResume, which issues a fresh address
        // request.
        onResume();
    }

    @Override
    public void showResult(Intent intent) {
        // Hands the picked address back to the screen that started this one for a result, then
        // closes this screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        private AddressedModel mModel;

        public SwipeAdapter() {
            super();
            // Starting with an empty model gives getItemCount and onBindViewHolder an object to
            // read before the first response arrives.
            mModel = new AddressedModel();
        }

        public void setData(AddressedModel model) {
            mModel = model;
            // A full refresh, so every visible row is rebound and reads mModel again by position.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyAddressAty.this).inflate(R.layout.listitem_address, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Only the last row shows the occupy view; with 3 addresses that is position 2. Other
            // rows use GONE so the view takes no space.
            if (position == getItemCount() - 1)
                holder.listitemAddressOccupy.setVisibility(View.VISIBLE);
            else
                holder.listitemAddressOccupy.setVisibility(View.GONE);

            // The edit screen gets every field of this row's address together with flag "edit".
            holder.listitemAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "edit");
                    bundle.putString("adr_id", mModel.getList().get(position).getAdr_id());
                    bundle.putString("contacts", mModel.getList().get(position).getContacts());
                    bundle.putString("mobile", mModel.getList().get(position).getMobile());
                    bundle.putString("province_id", mModel.getList().get(position).getProvince_id());
                    bundle.putString("province_name", mModel.getList().get(position).getProvince_name());
                    bundle.putString("city_id", mModel.getList().get(position).getCity_id());
                    bundle.putString("city_name", mModel.getList().get(position).getCity_name());
                    bundle.putString("district_id", mModel.getList().get(position).getDistrict_id());
                    bundle.putString("district_name", mModel.getList().get(position).getDistrict_name());
                    bundle.putString("address", mModel.getList().get(position).getAddress());
                    bundle.putString("is_default", mModel.getList().get(position).getIs_default());
                    startActivity(EditAddressAty.class, bundle);

                }
            });

            holder.listitemAddressName.setText(mModel.getList().get(position).getContacts());
            holder.listitemAddress.setText(mModel.getList().get(position).getAddress());
            holder.listitemAddressPhone.setText(mModel.getList().get(position).getMobile());

            // An is_default of "1" shows the selected flag icon; any other value shows the
            // unselected one.
            if (mModel.getList().get(position).getIs_default().equals("1")) {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_select, 0, 0, 0);
            } else {
                holder.listitemAddressDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_unselect, 0, 0, 0);
            }

            holder.listitemAddressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends this row's adr_id; the list refreshes only when the server callback
                    // reaches updataUIForSetDefault.
                    presenter.toSetDefault(DataSet.getInstance().getUser().getM_id(), mModel.getList().get(position).getAdr_id());
                }
            });

            holder.listitemAddressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirm button issues the delete; the cancel button has no
                    // listener.
                    showDialog(null, "确认删除该地址？", "确认", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.toDelAddress(DataSet.getInstance().getUser().getM_id(), mModel.getList().get(position).getAdr_id());
                        }
                    }, null);
                }
            });

            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps act only when this screen was started with flag "sel". The
                    // presenter resolves the position against its own copy of the list.
                    if (StringUtils.equals(getIntent().getStringExtra("flag"), "sel"))
                        presenter.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // This count also decides which row is last in onBindViewHolder.
            return ListUtils.getSize(mModel.getList());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.listitem_address_name)
            TextView listitemAddressName;
            @BindView(R.id.listitem_address_phone)
            TextView listitemAddressPhone;
            @BindView(R.id.listitem_address)
            TextView listitemAddress;
            @BindView(R.id.listitem_address_default)
            TextView listitemAddressDefault;
            @BindView(R.id.listitem_address_edit)
            TextView listitemAddressEdit;
            @BindView(R.id.listitem_address_delete)
            TextView listitemAddressDelete;
            @BindView(R.id.listitem_address_occupy)
            View listitemAddressOccupy;
            @BindView(R.id.list_address_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields through
                // MyAddressAty$SwipeAdapter$ViewHolder_ViewBinding before AutoUtils sizes the row.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}

package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other.SettingLogicticsAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Lists orders for the one status passed in the "status" argument. Row count and content come from
 * the adapters below, not from a presenter.
 */
public class OrderManagerFgt extends BaseFragment{
	
	@BindView(R.id.swipe)
	SwipeToLoadRecyclerView mSwipe;
	
	SwipeAdapter mSwipeAdapter;
	LinearListAdapter mLinearListAdapter;
	Unbinder unbinder;
	
	
	private String mStatus;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Keeps the Unbinder so onDestroyView can clear the bound views.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears bound view fields once the hierarchy is gone. A second unbind throws
		// IllegalStateException.
		unbinder.unbind();
	}
	
	
	@Override
	protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
		mSwipeAdapter = new SwipeAdapter();
		mLinearListAdapter = new LinearListAdapter();
		// getArguments() must hold a "status" string. If it is null, the switch in
		// onBindViewHolder throws NullPointerException.
		mStatus = getArguments().getString("status");
		mSwipe.setAdapter(mSwipeAdapter);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fgt_aty_integral_shop_order;
	}
	
	@Override
	protected void initialized() {
	
	}
	
	@Override
	protected BasePresenter getPresenter() {
		return null;
	}
	
	@Override
	protected void requestData() {
		
	}
	
	
	public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_rebate_shop_order, parent, false);
			ViewHolder vh = new ViewHolder(itemView);
			return vh;
		}
		
		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			holder.tipLl.setVisibility(View.VISIBLE);
			// Every row shares the one LinearListAdapter, so each row shows the same inner items.
			holder.mLlv.setAdapter(mLinearListAdapter);
			holder.ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(MineOrderDetaiAty.class, null);
				}
			});
			
			// mStatus must equal one of these four literals exactly. Any other value leaves both
			// buttons as the layout or a recycled row last set them.
			switch (mStatus) {
				case "待付款":
					holder.mCancelBtn.setVisibility(View.GONE);
					holder.mPayFbtn.setVisibility(View.GONE);
					break;
				case "待收货":
					holder.mCancelBtn.setVisibility(View.GONE);
					holder.mPayFbtn.setVisibility(View.VISIBLE);
					holder.mPayFbtn.setText("设置物流单号");
					holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							startActivity(SettingLogicticsAty.class, null);
						}
					});
					break;
				case "待发货":
					holder.mCancelBtn.setVisibility(View.GONE);
					holder.mPayFbtn.setVisibility(View.VISIBLE);
					holder.mPayFbtn.setText("确认发货");
					// Confirming shows a dialog first. Only the positive button opens logistics
					// entry, and the negative action is null.
					holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							OrderManagerFgt.this.showDialog(null, "已确认发货，去填写物流信息？","确定","取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									startActivity(SettingLogicticsAty.class, null);
								}
							}, null);
						}
					});
					break;
				case "已完成":
					holder.mCancelBtn.setVisibility(View.GONE);
					holder.mPayFbtn.setVisibility(View.GONE);
					break;
			}
		}
		
		
		@Override
		public int getItemCount() {
			// Always 5 rows, whatever the status or data.
			return 5;
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.sn_tv)
			TextView mSnTv;
			@BindView(R.id.status_tv)
			TextView mStatusTv;
			@BindView(R.id.llv)
			LinearListView mLlv;
			@BindView(R.id.price_tv)
			TextView mPriceTv;
			@BindView(R.id.cancel_btn)
			Button mCancelBtn;
			@BindView(R.id.pay_fbtn)
			FButton mPayFbtn;
			@BindView(R.id.list_list_ll)
			LinearLayout ll;
			@BindView(R.id.tip_ll)
			LinearLayout tipLl;
			@BindView(R.id.tip_tv)
			TextView tipTv;
			
			public ViewHolder(View itemView) {
				super(itemView);
				// Binds this holder's fields to the row, then applies AutoUtils scaling to it.
				ButterKnife.bind(this, itemView);
				AutoUtils.auto(itemView);
			}
		}
	}
	
	public class LinearListAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			// Each row's inner list always has 2 items. getItem returns null and every id is 0.
			return 2;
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
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// Inflate and bind only for a new view. A recycled view reuses the holder stored in
			// its tag.
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_listitem_rebate_shop_order, viewGroup, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Set on every call, because a recycled view keeps whatever visibility it last had.
			holder.nameAndStatusLl.setVisibility(View.GONE);
			return view;
		}
		
		
		class ViewHolder {
			@BindView(R.id.cover_img)
			ImageView mCoverImg;
			@BindView(R.id.name_tv)
			TextView mNameTv;
			@BindView(R.id.standand_tv)
			TextView mStandandTv;
			@BindView(R.id.price_tv)
			TextView mPriceTv;
			@BindView(R.id.num_tv)
			TextView mNumTv;
			@BindView(R.id.name_and_status_ll)
			LinearLayout nameAndStatusLl;
			
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
				AutoUtils.auto(view);
			}
		}
	}
}

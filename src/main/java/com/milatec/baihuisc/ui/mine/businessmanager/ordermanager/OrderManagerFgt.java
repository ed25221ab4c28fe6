/*
 * Holds no orders of its own beyond the list reference setList hands in: the RecyclerView adapter
 * reads mList on every bind. Refresh, load-more, ship and logistics taps go back to the Activity,
 * cast as Host. setList swaps the reference, redraws and ends both spinners. Each card's button is
 * picked by switching on the status string, and a nested BaseAdapter draws the goods lines inside
 * the card.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.ui.mine.managerorder.ManagerOrderAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's orders as cards: number, state, goods, total, the buyer and the logistics number.
 * The hosting screen (a {@link Host}) loads the rows and hands them in with {@link #setList}. A
 * card opens the order's detail (ManagerOrderAty, in after-sales mode for a refund); its button
 * acts on the order it shows: 确认发货 for a paid order, 设置物流单号 for a shipped one, 处理退款
 * for a refund.
 */
public class OrderManagerFgt extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

	/** The screen the fragment lives in: it loads the orders and carries out the buttons. */
	public interface Host {
		/**
		 * The spinners started by these two calls stop only when the host answers with setList.
		 */
		void onRefreshOrders();

		void onLoadMoreOrders();

		/** 确认发货 was confirmed for this order. */
		void onDeliverOrder(OrderListModel.ListBean order);

		/** 设置物流单号 was tapped for this order. */
		void onSetLogistics(OrderListModel.ListBean order);
	}

	@BindView(R.id.swipe)
	SwipeToLoadRecyclerView mSwipe;

	SwipeAdapter mSwipeAdapter;
	/**
	 * Starts empty, so before the first setList the card count is 0. setList replaces the
	 * reference, and the adapter reads whatever list this holds.
	 */
	private List<OrderListModel.ListBean> mList = new ArrayList<>();
	private TextView mEmptyTv;

	@Override
	protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
		mSwipeAdapter = new SwipeAdapter();
		mSwipe.setAdapter(mSwipeAdapter);
		mSwipe.setOnRefreshListener(this);
		mSwipe.setOnLoadMoreListener(this);
		// Inflated with mSwipe as parent but not attached, so the parent's layout params apply;
		// setEmptyView then takes it.
		mEmptyTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.include_empty_orders, mSwipe, false);
		mSwipe.setEmptyView(mEmptyTv);
	}

	/** Shows these orders (the host's list, page 1 replaced, later pages appended). */
	public void setList(List<OrderListModel.ListBean> list) {
		mList = list;
		// Before onCreateFragment the list is only stored; the adapter created there reads it when
		// it first lays out.
		if (mSwipeAdapter != null) {
			mSwipeAdapter.notifyDataSetChanged();
			// Both spinners are stopped because setList cannot tell whether a refresh or a
			// load-more asked for the rows.
			mSwipe.stopRefreshing();
			mSwipe.stopLoadMore();
		}
	}

	private Host host() {
		// The Activity must implement Host, or any refresh, load-more, ship or logistics tap
		// throws ClassCastException.
		return (Host) getActivity();
	}

	@Override
	public void onRefresh() {
		host().onRefreshOrders();
	}

	@Override
	public void onLoadMore() {
		host().onLoadMoreOrders();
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
		// No presenter of its own: the rows arrive only through setList.
		return null;
	}

	@Override
	protected void requestData() {

	}

	private void openDetail(OrderListModel.ListBean order) {
		Bundle bundle = new Bundle();
		bundle.putString("order_id", order.getOrder_id());
		// Example: an order in status "7" opens with order_id and cs="1"; any other status, null
		// included, opens with order_id alone.
		if (TextUtils.equals("7", order.getStatus())) {
			bundle.putString("cs", "1");
		}
		startActivity(ManagerOrderAty.class, bundle);
	}

	public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_rebate_shop_order, parent, false);
			return new ViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			final OrderListModel.ListBean order = mList.get(position);
			holder.mSnTv.setText(order.getOrder_sn());
			holder.mStatusTv.setText(order.getStatus_name());
			holder.mPriceTv.setText("￥" + order.getPay_amounts());
			holder.tipLl.setVisibility(View.VISIBLE);
			// TextUtils.isEmpty treats null and "" alike, so either one leaves out the logistics
			// line and only the buyer line shows.
			holder.tipTv.setText("收货人：" + order.getContacts() + "  " + order.getMobile()
					+ (TextUtils.isEmpty(order.getLogistics_number()) ? "" : "\n物流单号：" + order.getLogistics_number()));
			// A new goods adapter is made on each bind, so a recycled card never keeps the
			// previous order's goods.
			holder.mLlv.setAdapter(new LinearListAdapter(order.getGoods_list()));
			holder.ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openDetail(order);
				}
			});
			// Holders are recycled, so the cancel button is hidden and the old click listener
			// dropped before the switch. The default branch also hides the pay button, so no card
			// keeps an earlier order's action.
			holder.mCancelBtn.setVisibility(View.GONE);
			holder.mPayFbtn.setOnClickListener(null);
			// A null status becomes "" because switching on a null String throws
			// NullPointerException; "" then falls to default.
			switch (order.getStatus() == null ? "" : order.getStatus()) {
				case "2":
					holder.mPayFbtn.setVisibility(View.VISIBLE);
					holder.mPayFbtn.setText("确认发货");
					// Confirming opens the logistics entry for this order; the host ships it
					// with the number entered there.
					holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only the listener passed here calls the host, with the order
							// captured in this bind.
							OrderManagerFgt.this.showDialog(null, "已确认发货，去填写物流信息？", "确定", "取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									host().onDeliverOrder(order);
								}
							}, null);
						}
					});
					break;
				case "3":
					holder.mPayFbtn.setVisibility(View.VISIBLE);
					holder.mPayFbtn.setText("设置物流单号");
					holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							host().onSetLogistics(order);
						}
					});
					break;
				case "7":
					holder.mPayFbtn.setVisibility(View.VISIBLE);
					holder.mPayFbtn.setText("处理退款");
					holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The refund button does the same as tapping the card: status "7"
							// opens the detail with cs="1".
							openDetail(order);
						}
					});
					break;
				default:
					holder.mPayFbtn.setVisibility(View.GONE);
					break;
			}
		}

		@Override
		public int getItemCount() {
			return ListUtils.getSize(mList);
		}

		/**
		 * Its fields are package-private so OrderManagerFgt$SwipeAdapter$ViewHolder_ViewBinding,
		 * found by ButterKnife.bind, can fill them. bind throws if the card layout lacks any of
		 * these views.
		 */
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
				ButterKnife.bind(this, itemView);
				AutoUtils.auto(itemView);
			}
		}
	}

	/** The goods lines of one order. */
	public class LinearListAdapter extends BaseAdapter {

		private final List<OrderListModel.ListBean.GoodsListBean> goods;

		LinearListAdapter(List<OrderListModel.ListBean.GoodsListBean> goods) {
			this.goods = goods;
		}

		@Override
		public int getCount() {
			return ListUtils.getSize(goods);
		}

		@Override
		public Object getItem(int i) {
			return goods.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// Rows are reused: a row is inflated and its holder tagged only when no old view is
			// passed in; otherwise the tagged holder is taken back.
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_listitem_rebate_shop_order, viewGroup, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			OrderListModel.ListBean.GoodsListBean line = goods.get(i);
			// The name-and-status bar in the row layout is always hidden in this list.
			holder.nameAndStatusLl.setVisibility(View.GONE);
			ImageLoader.loadUrl2Image(getActivity(), line.getCover_path(), holder.mCoverImg, R.drawable.a_1);
			holder.mNameTv.setText(line.getGoods_name());
			holder.mStandandTv.setText(line.getGoods_attr_desc());
			holder.mPriceTv.setText("￥" + line.getPrice());
			holder.mNumTv.setText("x" + line.getQuantity());
			return view;
		}

		/**
		 * Filled by OrderManagerFgt$LinearListAdapter$ViewHolder_ViewBinding through
		 * ButterKnife.bind. One is created per inflated row and kept in that row's tag.
		 */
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

/*
 * Activity for one of three order actions, chosen by the intent's "type" extra ("1" refund
 * request, "2" complaint, "3" refusal of a refund). onCreateActivity sets the title and hint, then
 * fetches that mode's reason list from System/getReason into a GridAdapter of tickable reasons. It
 * also wires the submit button to post the selected reasons plus typed text through
 * mOrderInfoInterface. The two anonymous interface implementations wrap the endpoints with
 * ApiTool.postApi and hand the message or data back through small callback interfaces. Separately,
 * the help menu item fetches customer-service QQ numbers and opens a chat picker.
 */
package com.milatec.baihuisc.ui.mine.complainorefund;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.MineConfig;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.model.system.GetReasonModel;
import com.milatec.baihuisc.model.system2.GetConfigModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ComplainOrRefundAty extends BaseAty {

	/**
	 * Submit button; its click handler is attached per mode in onCreateActivity.
	 */
	@BindView(R.id.fbtn)
	FButton mFButton;
	@BindView(R.id.my_grid_view)
	MyGridView mMyGridView;
	@BindView(R.id.complain_content)
	EditText mComplainContent;
	/**
	 * getStr on this adapter returns "" until the reason list arrives, since the initial adapter
	 * has no selections.
	 */
	private GridAdapter mAdapter;

	/**
	 * Shop notice text, made visible only in refund mode when opened with flag RebateShopAty.
	 */
	@BindView(R.id.tip_tv)
	TextView tip_tv;
	/**
	 * tip_tv1 to tip_tv3 show refund amounts from the order detail reply and stay hidden until it
	 * arrives.
	 */
	@BindView(R.id.tip_tv1)
	TextView tip_tv1;
	@BindView(R.id.tip_tv2)
	TextView tip_tv2;
	@BindView(R.id.tip_tv3)
	TextView tip_tv3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflating menu_help is what makes the help item that triggers getConfig appear.
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the help item fetches the service numbers; every item, this one included, still
		// goes to super.
		if (id == R.id.menu_help) {
			getConfig();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Posts customer_type "2" to System/getCustomerService; the reply's QQ list fills a dialog
	 * whose chosen entry opens a chat.
	 */
	private void getConfig() {
		HttpParams  params = new HttpParams();
		params.put("customer_type", "2");
		new ApiTool<MilaTecResponse<MineConfig>>().postApi("System/getCustomerService", params, new ApiListener<MilaTecResponse<MineConfig>>() {
			@Override
			public void onComplete(MilaTecResponse<MineConfig> mineConfigMilaTecResponse, Call call, Response response) {
				// With extra "newjob" equal to "1", a single entry is offered: the second number
				// (index 1). The list must then hold at least two entries, or get(1) throws.
				if (TextUtils.equals("1",getIntent().getStringExtra("newjob"))){
					String[] str = {mineConfigMilaTecResponse.getData().getQq_kefu().get(1)};
					String[] strName = {"商家客服"};
					showItemsDialog(null, strName, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							Log.e("***", "i:" + i);

							// The dialog item index i picks str[i], which works because the names
							// and numbers arrays are built in the same order.
							String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + str[i] + "&version=1";

							// If no installed app handles the mqqwpa URI, startActivity throws and
							// the catch shows a toast instead of crashing.
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
							} catch (Exception e) {
								showToast("未安装手Q或安装的版本不支持");
							}
						}
					});
				}else {
					// One labelled entry per number, numbered from 1. For example, three numbers
					// give labels ending 1, 2 and 3, which map to str[0], str[1] and str[2].
					String[] str = new String[ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu())];
					String[] strName = new String[ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu())];
					for (int i = 0; i < ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu()); i++) {
						str[i] = mineConfigMilaTecResponse.getData().getQq_kefu().get(i);

						strName[i] = "在线客服" + (i + 1);
					}
					showItemsDialog(null, strName, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							Log.e("***", "i:" + i);

							String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + str[i] + "&version=1";

							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
							} catch (Exception e) {
								showToast("未安装手Q或安装的版本不支持");
							}
						}
					});
				}
			}
		});

	}

	/**
	 * Shows the numbers themselves as dialog items and opens a chat with the picked one, the same
	 * way the getConfig dialogs do.
	 */
	private void openQQ(List<String> qqStr) {
		String[] str = new String[ListUtils.getSize(qqStr)];

		for (int i = 0; i < ListUtils.getSize(qqStr); i++) {
			str[i] = qqStr.get(i);
		}
		showItemsDialog(null, str, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Log.e("***", "i:" + i);

				String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + str[i] + "&version=1";

				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
				} catch (Exception e) {
					showToast("未安装手Q或安装的版本不支持");
				}
			}
		});
	}

	/**
	 * Order actions that each take an id, the order id and reason text, and report the server's
	 * message through the nested listener. That listener's single method is used by all three
	 * actions despite its name.
	 */
	interface OrderInfoInterface {
		void applyRefund(String m_id, String order_id, String apply_refund_reason, @NonNull OnRequestFinishedListener listener);
interface OnRequestFinishedListener {
	void applyRefundFinished(String message);
}

		void complain(String m_id, String order_id, String complain_reason, @NonNull OnRequestFinishedListener listener);

		void refuseRefund(String shop_id, String order_id, String refuse_reason, @NonNull OnRequestFinishedListener listener);
	}

	/**
	 * Each method puts its three values into HttpParams and forwards only getMessage from the
	 * reply; the response data is not read.
	 */
	private OrderInfoInterface mOrderInfoInterface = new OrderInfoInterface() {
		@Override
		public void applyRefund(String m_id, String order_id, String apply_refund_reason, @NonNull final OnRequestFinishedListener listener) {
			HttpParams params = new HttpParams();
			params.put("m_id", m_id);
			params.put("order_id", order_id);
			params.put("apply_refund_reason", apply_refund_reason);
			new ApiTool<MilaTecResponse<String>>().postApi("OrderInfo/applyRefund", params, new ApiListener<MilaTecResponse<String>>() {
				@Override
				public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
					listener.applyRefundFinished(stringMilaTecResponse.getMessage());
				}
			});
		}

		@Override
		public void complain(String m_id, String order_id, String complain_reason, @NonNull final OnRequestFinishedListener listener) {
			HttpParams params = new HttpParams();
			params.put("m_id", m_id);
			params.put("order_id", order_id);
			params.put("complain_reason", complain_reason);
			new ApiTool<MilaTecResponse<String>>().postApi("OrderInfo/complain", params, new ApiListener<MilaTecResponse<String>>() {
				@Override
				public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
					listener.applyRefundFinished(stringMilaTecResponse.getMessage());
				}
			});
		}
		@Override
		public void refuseRefund(String shop_id, String order_id, String refuse_reason, @NonNull final OnRequestFinishedListener listener) {
			HttpParams params = new HttpParams();
			params.put("shop_id", shop_id);
			params.put("order_id", order_id);
			params.put("refuse_reason", refuse_reason);
			new ApiTool<MilaTecResponse<String>>().postApi("http://shop.example/OrderInfo/refuseRefund", params, new ApiListener<MilaTecResponse<String>>() {
				@Override
				public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
					listener.applyRefundFinished(stringMilaTecResponse.getMessage());
				}
			});
		}
	};

	/**
	 * Lookups for the reason list and for config entries, each delivering the response's data to
	 * its own callback type.
	 */
	interface SystemInterface {
		/**
		 * @param type 1申请退款 2 投诉 3拒绝投诉
		 */
		void getReason(String type, @NonNull OnRequestFinishedListener listener);

		interface OnRequestFinishedListener {
			void getReasonFinished(GetReasonModel model);
		}

		/**
		 * @param config_identify 6商家公告
		 */
		void getConfig(String config_identify, @NonNull onRequestTip finish);
		interface onRequestTip {
			void tipFinished(GetConfigModel model);
		}
	}

	/**
	 * Both methods pass getData of the reply straight to their callback without checks.
	 */
	private SystemInterface mSystemInterface = new SystemInterface() {
		@Override
		public void getReason(String type, @NonNull final OnRequestFinishedListener listener) {
			HttpParams params = new HttpParams();
			params.put("type", type);
			new ApiTool<MilaTecResponse<GetReasonModel>>().postApi("System/getReason", params, new ApiListener<MilaTecResponse<GetReasonModel>>() {
				@Override
				public void onComplete(MilaTecResponse<GetReasonModel> getReasonModelMilaTecResponse, Call call, Response response) {
					listener.getReasonFinished(getReasonModelMilaTecResponse.getData());
				}
			});
		}

		@Override
		public void getConfig(String config_identify, @NonNull final onRequestTip finish) {
			HttpParams params = new HttpParams();
			params.put("config_identify", config_identify);
			new ApiTool<MilaTecResponse<GetConfigModel>>().postApi("System/getConfig", params, new ApiListener<MilaTecResponse<GetConfigModel>>() {
				@Override
				public void onComplete(MilaTecResponse<GetConfigModel> getConfigModelMilaTecResponse, Call call, Response response) {
					finish.tipFinished(getConfigModelMilaTecResponse.getData());
				}
			});
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_complain_or_refund;
	}

	@Override
	protected void initialized() {

	}

	@Override
	protected BasePresenter getPresenter() {
		// No presenter is used; every request is issued directly from this class.
		return null;
	}

	@Override
	protected void requestData() {

	}

	@Override
	protected void onCreateActivity(@Nullable Bundle bundle) {
		// The progress indicator is shown before any request starts; the modes below each issue
		// their own requests. Each mode's reasons replace the empty mAdapter once they arrive.
		showProgress();
		mAdapter = new GridAdapter(new GetReasonModel());
		// Any other or missing "type" value leaves title, hint and button handler unset, so the
		// screen does nothing on submit.
		if (TextUtils.equals("1", getIntent().getStringExtra("type"))) {
			setTitle("申请退款");

			// Only refund requests opened from RebateShopAty also fetch the notice (config "6")
			// and the order detail amounts. The two requests run independently and may finish in
			// either order.
			if (TextUtils.equals("RebateShopAty",getIntent().getStringExtra("flag"))) {
			mSystemInterface.getConfig("6", new SystemInterface.onRequestTip() {
				@Override
				public void tipFinished(GetConfigModel model) {
					tip_tv.setVisibility(View.VISIBLE);
					tip_tv.setText("公告："+ model.get_$6());
				}
			});

			HttpParams params = new HttpParams();

			// The member id comes from the logged-in user in DataSet, and the order id from the
			// intent.
			params.put("m_id", DataSet.getInstance().getUser().getM_id());
			params.put("order_id", getIntent().getStringExtra("order_id"));
			ApiTool<MilaTecResponse<OrderDetailModel>>  apiTool = new ApiTool<>();
			apiTool.postApi("OrderInfo/orderDetail", params, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
				@Override
				public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call,
											  Response response) {

					tip_tv1.setVisibility(View.VISIBLE);
					tip_tv2.setVisibility(View.VISIBLE);
					tip_tv3.setVisibility(View.VISIBLE);

					tip_tv1.setText("实际退款额：￥" + orderDetailModelMilaTecResponse.getData().getShould_refund_amounts());
					tip_tv2.setText("手续费：￥" + orderDetailModelMilaTecResponse.getData().getService_fee());
					tip_tv3.setText("红包退回：￥" + orderDetailModelMilaTecResponse.getData().getTrial_amounts());
				}
			});

			}


			mComplainContent.setHint("请描述您的退款原因");

			// mAdapter starts empty and is replaced once this reply arrives; the submit handlers below read it.
			mSystemInterface.getReason("1", new SystemInterface.OnRequestFinishedListener() {
				@Override
				public void getReasonFinished(GetReasonModel model) {
					mAdapter = new GridAdapter(model);
					mMyGridView.setAdapter(mAdapter);
				}
			});

			// The click handler captures mAdapter by field, so it reads whichever adapter the
			// getReason reply last installed.
			mFButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The toast appears only when both the selected reasons and the typed text are
					// empty; either one alone is enough to submit.
					if (TextUtils.isEmpty(mAdapter.getStr()) & TextUtils.isEmpty(mComplainContent.getText().toString())) {
						showToast("请填写相关信息");

					} else {
						// The reason text sent is getStr, a space, then the typed text. For
						// example, ticking reasons A and B and typing C sends "AB C"; ticking only
						// A sends "A ".
						mOrderInfoInterface.applyRefund(DataSet.getInstance().getUser().getM_id(),
								getIntent().getStringExtra("order_id"),
								mAdapter.getStr()+" "+mComplainContent.getText().toString(),
								new OrderInfoInterface.OnRequestFinishedListener() {

									@Override
									public void applyRefundFinished(String message) {
										// Leaves the screen once the server replies, whatever
										// message it returns.
										finish();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										}, 1500);

									}
								});
					}
				}
			});
		} else if (TextUtils.equals("2", getIntent().getStringExtra("type"))) {
			// Complaint mode follows the refund flow without the notice and amount tips, using
			// reason type "2" and the complain endpoint.
			setTitle("投诉");

			mComplainContent.setHint("请描述您的投诉原因");
			mSystemInterface.getReason("2", new SystemInterface.OnRequestFinishedListener() {
				@Override
				public void getReasonFinished(GetReasonModel model) {
					mAdapter = new GridAdapter(model);
					mMyGridView.setAdapter(mAdapter);
				}
			});

			mFButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (TextUtils.isEmpty(mAdapter.getStr()) & TextUtils.isEmpty(mComplainContent.getText().toString())) {
						showToast("请填写相关信息");
					} else {
						mOrderInfoInterface.complain(DataSet.getInstance().getUser().getM_id(),
								getIntent().getStringExtra("order_id"),
								mAdapter.getStr()+" "+mComplainContent.getText().toString(),
								new OrderInfoInterface.OnRequestFinishedListener() {
									@Override
									public void applyRefundFinished(String message) {
										finish();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										}, 1500);

									}
								});

					}
				}
			});

		} else if (TextUtils.equals("3", getIntent().getStringExtra("type"))) {
			// Refusal mode uses reason type "3" and sends the user's shop_id rather than m_id.
			setTitle("拒绝投诉");

			mComplainContent.setHint("请描述您拒绝退款的原因");
			mSystemInterface.getReason("3", new SystemInterface.OnRequestFinishedListener() {
				@Override
				public void getReasonFinished(GetReasonModel model) {
					mAdapter = new GridAdapter(model);
					mMyGridView.setAdapter(mAdapter);
				}
			});

			mFButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (TextUtils.isEmpty(mAdapter.getStr()) & TextUtils.isEmpty(mComplainContent.getText().toString())) {
						showToast("请填写相关信息");
					} else {
						Log.e("***", mAdapter.getStr()+" "+mComplainContent.getText().toString());

						mOrderInfoInterface.refuseRefund(DataSet.getInstance().getUser().getShop_id(),
								getIntent().getStringExtra("order_id"),
								mAdapter.getStr()+" "+mComplainContent.getText().toString(),
								new OrderInfoInterface.OnRequestFinishedListener() {
									@Override
									public void applyRefundFinished(String message) {
										// RESULT_OK is set before finishing so the calling screen
										// can tell a refusal was submitted.
										setResult(RESULT_OK);
										finish();
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										}, 1500);

									}
								});
					}
				}
			});

		}
	}

	/**
	 * Shows each reason as a tickable text in the grid. Ticked rows are kept as their positions,
	 * and getStr turns those positions back into reason text.
	 */
	public class GridAdapter extends BaseAdapter {
		private GetReasonModel mGetReasonModel = new GetReasonModel();

		public GridAdapter(GetReasonModel getReasonModel) {
			// The field initializer is always replaced here, so the model is whatever the caller
			// passes.
			mGetReasonModel = getReasonModel;
		}

		@Override
		public int getCount() {
			// The row count follows the model's list, so an adapter built on an empty
			// GetReasonModel shows nothing.
			return ListUtils.getSize(mGetReasonModel.getList());
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * 选中的list
		 */
		private List<String> mSelectedPositions = new ArrayList<>();

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new row is inflated and its holder stored as the tag only when
			// no view is offered for reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(ComplainOrRefundAty.this).inflate(R.layout.listitem_aty_complain_or_refund, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Text and icon are set on every call, because a recycled row may carry another
			// position's state.
			holder.mCaseTv.setText(mGetReasonModel.getList().get(position).getReason());
			// Positions are stored as Strings so contains and remove compare by value. With
			// Integer, remove(position) would remove by index instead.
			if (mSelectedPositions.contains(String.valueOf(position))) {
				holder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
			} else {
				holder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
			}
			// The listener is rebound on every call because a recycled row now stands for a
			// different position.
			holder.mCaseTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mSelectedPositions.contains(String.valueOf(position))) {
						mSelectedPositions.remove(String.valueOf(position));
					} else {
						// New picks are appended, so getStr joins reasons in tap order.
						mSelectedPositions.add(String.valueOf(position));
					}
					// Redrawing all rows updates the check icons after a toggle.
					GridAdapter.this.notifyDataSetChanged();
				}
			});
			return convertView;
		}

		/**
		 * Rebuilt by getStr each time and read nowhere else.
		 */
		private String reasons = "";

		/**
		 * Concatenates the chosen reasons in selection order. Returns "" when nothing is selected,
		 * and reasons is rebuilt on every call.
		 */
		public String getStr() {
			reasons = "";
			for (int i = 0; i < ListUtils.getSize(mSelectedPositions); i++) {
				// Positions are parsed back to indexes and the reasons joined with no separator.
				// For example, taps on rows 2 then 0 give reason 2's text followed by reason 0's.
				reasons = reasons + mGetReasonModel.getList().get(Integer.valueOf(mSelectedPositions.get(i))).getReason();
			}
			return reasons;
		}

		/**
		 * Holder for one grid row; ButterKnife fills mCaseTv through the generated
		 * ViewHolder_ViewBinding class.
		 */
		public class ViewHolder {
			@BindView(R.id.case_tv)
			TextView mCaseTv;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
				// Applies AutoUtils layout adaptation to the row after it is bound.
				AutoUtils.auto(view);
			}
		}
	}

}

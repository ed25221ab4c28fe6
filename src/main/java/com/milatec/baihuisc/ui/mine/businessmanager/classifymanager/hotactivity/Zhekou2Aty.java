/*
 * Shows the discount goods handed in through parallel string lists in the launching intent, and
 * collects a limit quantity and a discount from two edit fields in a list footer. The adapter
 * reads each row's cover, name, price and original price from those lists by position. Pressing
 * the confirm button joins the goods ids with commas and sends them, with the two entered values
 * and the rule id from the intent, through joinActivity via ApiTool.postApi. The reply message is
 * shown as a toast, and 1500 ms later both EdtFullSubstractRulerAty and this screen are closed.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.activity.GetCanJoinGoodsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import okhttp3.Call;
import okhttp3.Response;

public class Zhekou2Aty extends BaseAty {
    SwipeAdapter mAdapter;
    /**
     * Lives in the footer view, not in the activity layout, so it is assigned in onCreate after
     * the footer is inflated.
     */
    private EditText mLimitQuantityEdt;
    private EditText mDiscountEdt;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;
    /**
     * Both requests send fixed parameter keys and hand the result to the caller's listener instead
     * of returning it. Only joinActivity is called in this class.
     */
    private getCanJoinGoodsInterface mGetCanJoinGoodsInterface = new getCanJoinGoodsInterface() {
        @Override
        public void getCanJoinGoods(String shop_id, String activity_type, String goods_name, String full2cut_rule_id, String spe_id, String shop_stn_id, String p, OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("activity_type", activity_type, new boolean[0]);
            params.put("goods_name", goods_name, new boolean[0]);
            params.put("full2cut_rule_id", full2cut_rule_id, new boolean[0]);
            params.put("spe_id", spe_id, new boolean[0]);
            params.put("shop_stn_id", shop_stn_id, new boolean[0]);
            params.put("p", p, new boolean[0]);
            new ApiTool<MilaTecResponse<GetCanJoinGoodsModel>>().postApi("http://shop.example/Activity/getCanJoinGoods", params, new ApiListener<MilaTecResponse<GetCanJoinGoodsModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetCanJoinGoodsModel> getCanJoinGoodsModelMilaTecResponse, Call call, Response response) {
                    // The listener receives only the data payload of the parsed response. The call
                    // and the raw response are not passed on.
                    listener.getCanJoinGoodsFinished(getCanJoinGoodsModelMilaTecResponse.getData());
                }
            });
        }

        @Override
        public void joinActivity(String shop_id, String activity_type, String goods_ids, String limit_quantity, String
                discount, String full2cut_rule_id, String spe_id,
                                 String shop_stn_id, OnRequestFinishedListener2 listener2) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("activity_type", activity_type, new boolean[0]);
            params.put("goods_ids", goods_ids, new boolean[0]);
            params.put("limit_quantity", limit_quantity, new boolean[0]);
            params.put("discount", discount, new boolean[0]);
            params.put("full2cut_rule_id", full2cut_rule_id, new boolean[0]);
            params.put("spe_id", spe_id, new boolean[0]);
            params.put("shop_stn_id", shop_stn_id, new boolean[0]);
            new ApiTool<MilaTecResponse<String>>().postApi("http://shop.example/Activity/joinActivity", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // This passes the server's message rather than data, and the confirm handler
                    // shows it directly as a toast.
                    listener2.joinActivityFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_zhekou2;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // swipe is used right below, so the bound views must be in place once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        setTitle("添加折扣商品");
        // The footer is inflated with no parent. The two edit fields are then looked up inside it,
        // because they are not part of the activity layout.
        View view = View.inflate(this, R.layout.footer_zhekou, null);
        swipe.addFooterView(view);
        mLimitQuantityEdt = view.findViewById(R.id.account_edt1);
        mDiscountEdt = view.findViewById(R.id.account_edt2);
        mAdapter = new SwipeAdapter();
        swipe.setAdapter(mAdapter);

        // The fields are prefilled only when the limit_quantity list has at least one entry. Each
        // field takes element 0, so the discount extra must then also hold at least one element.
        if (ListUtils.getSize(getIntent().getStringArrayListExtra("limit_quantity")) != 0) {
            mLimitQuantityEdt.setText(getIntent().getStringArrayListExtra("limit_quantity").get(0));
            mDiscountEdt.setText(getIntent().getStringArrayListExtra("discount").get(0));
        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.sure_fbtn)
    public void onViewClicked() {
        // The last id gets no trailing comma. For example, ids 12, 15 and 9 become "12,15,9", and
        // an empty list leaves goods as "".
        String goods = "";
        for (int i = 0; i < ListUtils.getSize(getIntent().getStringArrayListExtra("zhekouGoodsIdList")); i++) {
            if (i == ListUtils.getSize(getIntent().getStringArrayListExtra("zhekouGoodsIdList")) - 1) {
                goods = goods + getIntent().getStringArrayListExtra("zhekouGoodsIdList").get(i);
            } else {
                goods = goods + getIntent().getStringArrayListExtra("zhekouGoodsIdList").get(i) + ",";
            }
        }
        // activity_type is fixed to "1", and spe_id and shop_stn_id are sent as empty strings.
        mGetCanJoinGoodsInterface.joinActivity(DataSet.getInstance().getUser().getShop_id(), "1", goods,
                mLimitQuantityEdt.getText().toString(), mDiscountEdt.getText().toString(), getIntent()
                        .getStringExtra("full2cut_rule_id"), "", "", new getCanJoinGoodsInterface.OnRequestFinishedListener2() {
                    @Override
                    public void joinActivityFinished(String message) {
                        showToast(message);
                        // The 1500 ms delay keeps the screen open while the toast is shown before
                        // anything closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The rule-editing screen is closed first, then this one, so the
                                // user does not land back on it.
                                AppManager.getInstance().killActivity(EdtFullSubstractRulerAty.class);
                                finish();
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * Describes two requests, each with its own one-method callback type, so the goods-list result
     * and the join result come back through separate listeners.
     */
    interface getCanJoinGoodsInterface {
        void getCanJoinGoods(String shop_id, String activity_type, String goods_name, String full2cut_rule_id, String spe_id, String shop_stn_id, String p, OnRequestFinishedListener listener);

        void joinActivity(String shop_id, String activity_type, String goods_ids, String limit_quantity, String
                discount, String full2cut_rule_id, String spe_id,
                          String shop_stn_id, OnRequestFinishedListener2 listener);

        interface OnRequestFinishedListener {
            void getCanJoinGoodsFinished(GetCanJoinGoodsModel model);
        }

        interface OnRequestFinishedListener2 {
            void joinActivityFinished(String message);
        }
    }

    /**
     * Every list read in onBindViewHolder must be at least as long as zhekouCoverPathList, because
     * that list alone sets the item count.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        @Override
        public SwipeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(Zhekou2Aty.this).inflate(R.layout.listitem_hot_activity, parent, false);
            return new SwipeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SwipeAdapter.ViewHolder holder, int position) {

            ImageLoader.loadUrl2Image(Zhekou2Aty.this, getIntent().getStringArrayListExtra("zhekouCoverPathList").get(position), holder.bigImg, R.drawable.a_1);

            holder.nameTv.setText(getIntent().getStringArrayListExtra("zhekouGoodsNameList").get(position));

            holder.jifenTv.setText("￥" + getIntent().getStringArrayListExtra("zhekouItgPriceList").get(position));
            // Visibility is set in both branches because recycled rows can keep GONE from an
            // earlier item. With an empty original price, the old-price view is hidden.
            if (TextUtils.isEmpty(getIntent().getStringArrayListExtra("zhekouyuanjia").get(position))) {
                holder.oldJifenTv.setVisibility(View.GONE);
            } else {
                holder.oldJifenTv.setVisibility(View.VISIBLE);
                holder.oldJifenTv.setText("￥" + getIntent().getStringArrayListExtra("zhekouyuanjia").get(position));
                // Adds strike-through to the existing paint flags.
                holder.oldJifenTv.setPaintFlags(holder.oldJifenTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The delete icon is always hidden on this screen. selImg, zheImg and zheImg2 are
            // never changed here.
            holder.deleteImg.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(getIntent().getStringArrayListExtra("zhekouCoverPathList"));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sel_img)
            ImageView selImg;
            @BindView(R.id.big_img)
            ImageView bigImg;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.jifen_tv)
            TextView jifenTv;
            @BindView(R.id.old_jifen_tv)
            TextView oldJifenTv;
            @BindView(R.id.delete_img)
            ImageView deleteImg;
            @BindView(R.id.zhe_img)
            ImageView zheImg;
            @BindView(R.id.zhe_img2)
            ImageView zheImg2;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the matching binding class. AutoUtils.auto
                // then applies autolayout sizing to the row.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}

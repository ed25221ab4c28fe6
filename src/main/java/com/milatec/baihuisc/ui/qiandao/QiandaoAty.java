/*
 * Runs a daily sign-in screen backed by three POST calls, each sending the current user's m_id.
 * onResume sets the page counter to 1 and calls initheader, which reads Center/getSignData: it
 * colours and labels the sign button, writes the seven daily rewards, and sets day icons and label
 * visibility from the streak count. It then calls initSwipe, which pages through
 * Center/signRecords. The activity and its inner SwipeAdapter share the page counter p and the
 * list mListBeans: refresh resets p, load-more raises it, and replace lowers it again when a later
 * page comes back empty. Tapping the sign button posts Center/sign and then reruns onResume, so
 * the header and the first page of records reload.
 */
package com.milatec.baihuisc.ui.qiandao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.GetSignDataModel;
import com.milatec.baihuisc.model.center.SignRecordsModel;
import com.milatec.frame.ui.BaseActivity;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 签到
 */
public class QiandaoAty extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.goback_img)
    ImageView mGoBackImg;
    @BindView(R.id.fbtn)
    FButton mFbtn;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    /**
     * The mTv views form a row of seven day cells whose top drawable marks the day; mTvtv and
     * mTvtvtv views with the same digit are two reward labels for the same day, and for a streak
     * value of "0" to "7" initheader leaves exactly one label of each pair visible.
     */
    @BindView(R.id.tvtv1)
    TextView mTvtv1;
    @BindView(R.id.tvtv2)
    TextView mTvtv2;
    @BindView(R.id.tvtv3)
    TextView mTvtv3;
    @BindView(R.id.tvtv4)
    TextView mTvtv4;
    @BindView(R.id.tvtv5)
    TextView mTvtv5;
    @BindView(R.id.tvtv6)
    TextView mTvtv6;
    @BindView(R.id.tvtv7)
    TextView mTvtv7;
    @BindView(R.id.tvtvtv1)
    TextView mTvtvtv1;
    @BindView(R.id.tvtvtv2)
    TextView mTvtvtv2;
    @BindView(R.id.tvtvtv3)
    TextView mTvtvtv3;
    @BindView(R.id.tvtvtv4)
    TextView mTvtvtv4;
    @BindView(R.id.tvtvtv5)
    TextView mTvtvtv5;
    @BindView(R.id.tvtvtv6)
    TextView mTvtvtv6;
    @BindView(R.id.tvtvtv7)
    TextView mTvtvtv7;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipe;
    /**
     * Created and attached to mSwipe in onCreateActivity; replace is called on it from every
     * records response.
     */
    private SwipeAdapter mAdapter;
    /**
     * Backing list that SwipeAdapter both edits and reads: page 1 replaces its contents, later
     * pages are appended to it.
     */
    private List<SignRecordsModel.ListBean> mListBeans = new ArrayList<>();
    /**
     * Page number sent as "p" to Center/signRecords, starting at 1. onResume and onRefresh reset
     * it, onLoadMore increments it before requesting, and replace decrements it when a later page
     * is empty, so the next load-more asks for that page again: with p at 2, a load-more sets 3,
     * an empty reply sets 2, and the next load-more requests 3 once more.
     */
    private int p = 1;

    /**
     * Adds nothing to the base creation; this screen's own setup is in onCreateActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so sign state and records are fetched again each
        // time, the records from the first page again. The sign button's callback also calls this
        // method.
        p = 1;
        showProgress();
        initheader();
    }

    /**
     * Fetches today's sign state and the streak, applies them to the header views in the response
     * callback, and only then calls initSwipe, so within one onResume the records request is
     * always made after the header has been updated.
     */
    private void initheader() {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        ApiTool<MilaTecResponse<GetSignDataModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/getSignData", params, new ApiListener<MilaTecResponse<GetSignDataModel>>() {
            @Override
            public void onComplete(MilaTecResponse<GetSignDataModel> getSignDataModelMilaTecResponse, Call call, Response response) {
                // The flag is compared as a string; TextUtils.equals returns false for null, so a
                // missing flag takes the else branch and shows the yellow button.
                if (TextUtils.equals("1", getSignDataModelMilaTecResponse.getData().getIs_sign_today())) {
                    Log.e("***", "getSignData已签到");
                    mFbtn.setButtonColor(Color.parseColor("#DADADA"));
                    mFbtn.setText("已签到");
                } else {
                    Log.e("***", "getSignData签到赠红包");
                    mFbtn.setButtonColor(Color.parseColor("#FFC62C"));
                    mFbtn.setText("签到赠红包");
                }
                // Each day gets the same text in both label rows: "+" followed by the integral of
                // the sign_config entry at index day minus one, so an integral of 5 for the first
                // entry gives "+5". Indexes 0 through 6 are read, so the list must hold at least
                // seven entries.
                mTvtv1.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(0).getIntegral());
                mTvtv2.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(1).getIntegral());
                mTvtv3.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(2).getIntegral());
                mTvtv4.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(3).getIntegral());
                mTvtv5.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(4).getIntegral());
                mTvtv6.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(5).getIntegral());
                mTvtv7.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(6).getIntegral());
                mTvtvtv1.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(0).getIntegral());
                mTvtvtv2.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(1).getIntegral());
                mTvtvtv3.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(2).getIntegral());
                mTvtvtv4.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(3).getIntegral());
                mTvtvtv5.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(4).getIntegral());
                mTvtvtv6.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(5).getIntegral());
                mTvtvtv7.setText("+" + getSignDataModelMilaTecResponse.getData().getSign_config().get(6).getIntegral());
                Log.e("***", "" + getSignDataModelMilaTecResponse.getData().getSign_continue_day());
                // The streak arrives as a string and is matched against "0" through "7". For value
                // k, cells 1 to k get ic_qiandao2 and the rest ic_jinbi, mTvtv labels 1 to k are
                // hidden and mTvtvtv labels 1 to k shown. For "3", cells 1 to 3 are marked, mTvtv4
                // to mTvtv7 and mTvtvtv1 to mTvtvtv3 are visible. Any other value, null included,
                // matches no branch and leaves icons and visibility as they already were.
                if (TextUtils.equals("0", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.VISIBLE);
                    mTvtv2.setVisibility(View.VISIBLE);
                    mTvtv3.setVisibility(View.VISIBLE);
                    mTvtv4.setVisibility(View.VISIBLE);
                    mTvtv5.setVisibility(View.VISIBLE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.GONE);
                    mTvtvtv2.setVisibility(View.GONE);
                    mTvtvtv3.setVisibility(View.GONE);
                    mTvtvtv4.setVisibility(View.GONE);
                    mTvtvtv5.setVisibility(View.GONE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("1", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.VISIBLE);
                    mTvtv3.setVisibility(View.VISIBLE);
                    mTvtv4.setVisibility(View.VISIBLE);
                    mTvtv5.setVisibility(View.VISIBLE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.GONE);
                    mTvtvtv3.setVisibility(View.GONE);
                    mTvtvtv4.setVisibility(View.GONE);
                    mTvtvtv5.setVisibility(View.GONE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("2", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.VISIBLE);
                    mTvtv4.setVisibility(View.VISIBLE);
                    mTvtv5.setVisibility(View.VISIBLE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.GONE);
                    mTvtvtv4.setVisibility(View.GONE);
                    mTvtvtv5.setVisibility(View.GONE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("3", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.GONE);
                    mTvtv4.setVisibility(View.VISIBLE);
                    mTvtv5.setVisibility(View.VISIBLE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.VISIBLE);
                    mTvtvtv4.setVisibility(View.GONE);
                    mTvtvtv5.setVisibility(View.GONE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("4", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.GONE);
                    mTvtv4.setVisibility(View.GONE);
                    mTvtv5.setVisibility(View.VISIBLE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.VISIBLE);
                    mTvtvtv4.setVisibility(View.VISIBLE);
                    mTvtvtv5.setVisibility(View.GONE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("5", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.GONE);
                    mTvtv4.setVisibility(View.GONE);
                    mTvtv5.setVisibility(View.GONE);
                    mTvtv6.setVisibility(View.VISIBLE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.VISIBLE);
                    mTvtvtv4.setVisibility(View.VISIBLE);
                    mTvtvtv5.setVisibility(View.VISIBLE);
                    mTvtvtv6.setVisibility(View.GONE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("6", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jinbi, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.GONE);
                    mTvtv4.setVisibility(View.GONE);
                    mTvtv5.setVisibility(View.GONE);
                    mTvtv6.setVisibility(View.GONE);
                    mTvtv7.setVisibility(View.VISIBLE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.VISIBLE);
                    mTvtvtv4.setVisibility(View.VISIBLE);
                    mTvtvtv5.setVisibility(View.VISIBLE);
                    mTvtvtv6.setVisibility(View.VISIBLE);
                    mTvtvtv7.setVisibility(View.GONE);

                } else if (TextUtils.equals("7", getSignDataModelMilaTecResponse.getData().getSign_continue_day())) {
                    mTv1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTv7.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_qiandao2, 0, 0);
                    mTvtv1.setVisibility(View.GONE);
                    mTvtv2.setVisibility(View.GONE);
                    mTvtv3.setVisibility(View.GONE);
                    mTvtv4.setVisibility(View.GONE);
                    mTvtv5.setVisibility(View.GONE);
                    mTvtv6.setVisibility(View.GONE);
                    mTvtv7.setVisibility(View.GONE);
                    mTvtvtv1.setVisibility(View.VISIBLE);
                    mTvtvtv2.setVisibility(View.VISIBLE);
                    mTvtvtv3.setVisibility(View.VISIBLE);
                    mTvtvtv4.setVisibility(View.VISIBLE);
                    mTvtvtv5.setVisibility(View.VISIBLE);
                    mTvtvtv6.setVisibility(View.VISIBLE);
                    mTvtvtv7.setVisibility(View.VISIBLE);

                }
                // Requests the records page for the current p, which onResume has just set to 1.
                initSwipe();

            }
        });

    }

    /**
     * Posts m_id and the page number to Center/signRecords and passes the returned list to
     * SwipeAdapter.replace, which decides between replacing and appending by reading p when the
     * response arrives. onResume (through initheader), onRefresh and onLoadMore all end here.
     */
    private void initSwipe() {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        // The page counter is sent as a decimal string, so page 2 is sent as "2".
        params.put("p", String.valueOf(p));
        ApiTool<MilaTecResponse<SignRecordsModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/signRecords", params, new ApiListener<MilaTecResponse<SignRecordsModel>>() {
            @Override
            public void onComplete(MilaTecResponse<SignRecordsModel> signRecordsModelMilaTecResponse, Call call, Response response) {
                mAdapter.replace(signRecordsModelMilaTecResponse.getData().getList());
                // The same callback serves the first load, a pull-to-refresh and a load-more, so
                // both indicators are stopped whichever one started the request.
                mSwipe.stopLoadMore();
                mSwipe.stopRefreshing();
            }
        });
    }


    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    /**
     * Hides the action bar, builds the adapter and registers this activity as both the load-more
     * and refresh listener, so swipe gestures on mSwipe arrive at onLoadMore and onRefresh.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        mActionBar.hide();
        mAdapter = new SwipeAdapter();
        mSwipe.setAdapter(mAdapter);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        // The layout that holds every view id bound above.
        return R.layout.aty_qiandao;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter is used; every request on this screen is made directly through ApiTool.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    /**
     * One handler for the back image, the sign button and the seven day cells; only the first two
     * have actions.
     */
    @OnClick({R.id.goback_img, R.id.fbtn, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback_img:
                finish();
                break;
            // Posts the sign request whatever the button currently shows; the button's colour and
            // text change, but nothing shown here disables it.
            case R.id.fbtn:
                showProgress();
                HttpParams params = new HttpParams();
                params.put("m_id", DataSet.getInstance().getUser().getM_id());
                ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
                apiTool.postApi("Center/sign", params, new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> result, Call call, Response response) {
                        // Only the server message is logged; the result is not inspected, and the
                        // screen reloads in every completed case.
                        Log.e("***", "Center/sign:" + result.getMessage());
                        // Rerunning onResume resets p to 1 and calls initheader, which refreshes
                        // the button, the streak icons and the records from their first page.
                        onResume();
                    }
                });

                break;
            // Day cells are registered as click targets, but each case just breaks.
            case R.id.tv1:
                break;
            case R.id.tv2:
                break;
            case R.id.tv3:
                break;
            case R.id.tv4:
                break;
            case R.id.tv5:
                break;
            case R.id.tv6:
                break;
            case R.id.tv7:
                break;
        }
    }

    /**
     * Advances the page before requesting it; if the reply is empty, replace steps the counter
     * back.
     */
    @Override
    public void onLoadMore() {
        p++;
        initSwipe();
    }

    /**
     * Reloads only the records from page 1, which makes replace clear the list; the header views
     * are not refetched.
     */
    @Override
    public void onRefresh() {
        p = 1;
        initSwipe();
    }


    /**
     * A non-static inner class, so it reads and changes the activity's p and mListBeans directly
     * instead of holding its own list.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        /**
         * With p at 1 the list is cleared and refilled, so an empty first page leaves the screen
         * with no rows. For later pages, an empty reply decrements p and keeps the current rows,
         * otherwise the rows are appended: 10 rows plus a page of 10 gives 20.
         */
        public void replace(List<SignRecordsModel.ListBean> records) {
            if (p == 1) {
                mListBeans.clear();
                mListBeans.addAll(records);
            } else {
                if (ListUtils.isEmpty(records)) {
                    p--;
                } else {
                    mListBeans.addAll(records);
                }
            }
            // A full redraw is signalled because the list may have been cleared, appended to or
            // left as it was.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view to itself; the
            // parent is still passed so the row's layout parameters are resolved.
            View view = LayoutInflater.from(QiandaoAty.this).inflate(R.layout.listitem_aty_qiandao, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mNameTv.setText(mListBeans.get(position).getTrend_name());
            holder.mTimeTv.setText(mListBeans.get(position).getCreate_time());
            // Symbol "1" shows the amount in pink with "+"; any other symbol, null included, shows
            // it in green with "-". A symbol of "1" with amount "10" shows "+10".
            if (TextUtils.equals("1", mListBeans.get(position).getSymbol())) {
                holder.mGradeTv.setTextColor(Color.parseColor("#FA4B9B"));
                holder.mGradeTv.setText("+" + mListBeans.get(position).getAmounts());
            } else {
                holder.mGradeTv.setTextColor(Color.parseColor("#7FB546"));
                holder.mGradeTv.setText("-" + mListBeans.get(position).getAmounts());
            }

        }

        @Override
        public int getItemCount() {
            // The count comes from mListBeans, the same list replace edits, so it matches what
            // onBindViewHolder can index.
            return ListUtils.getSize(mListBeans);
        }

        /**
         * Holds the name, time and amount views of one record row, bound by ButterKnife against
         * the inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name_tv)
            TextView mNameTv;
            @BindView(R.id.time_tv)
            TextView mTimeTv;
            @BindView(R.id.grade_tv)
            TextView mGradeTv;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Applies the autolayout library's screen scaling to each row as it is inflated.
                AutoUtils.auto(itemView);
            }
        }
    }
}

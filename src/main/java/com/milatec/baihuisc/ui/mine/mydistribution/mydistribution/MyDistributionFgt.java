/*
 * Shows three distribution figures for the signed-in member. Each onResume posts m_id to
 * Distribution/distributeInfo and, when the reply comes, writes the total, the integral and the
 * user count into the bound text views. Tapping the detail text opens YongjinAty.
 * MyDistributionFgt_ViewBinding binds the views and routes that tap here.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.mydistribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.distribution.DistributeInfoModel;
import com.milatec.baihuisc.ui.yongjin.YongjinAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的分销 (MyDistributionAty's third tab): what my distribution has brought, the commission earned
 * from invited members in all, the commission I hold now and how many members I invited; 佣金明细
 * opens the commission detail (YongjinAty). The figures come again whenever the page shows.
 */
public class MyDistributionFgt extends BaseFragment {

    @BindView(R.id.distribution_total_tv)
    TextView totalTv;
    /**
     * Shows the integral field, labelled with the same 佣金 unit as the total.
     */
    @BindView(R.id.distribution_integral_tv)
    TextView integralTv;
    @BindView(R.id.distribution_users_tv)
    TextView usersTv;

    public MyDistributionFgt() {
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_my_distribution;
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

    @Override
    public void onResume() {
        super.onResume();
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        // A new request goes out on every resume and none is cancelled here, so replies overwrite
        // the texts in the order they arrive.
        new ApiTool<MilaTecResponse<DistributeInfoModel>>().postApi("Distribution/distributeInfo", params,
                new ApiListener<MilaTecResponse<DistributeInfoModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<DistributeInfoModel> response, Call call, Response r) {
                        // A null totalTv means the bindings were cleared, so a reply arriving
                        // after that stops here instead of writing to views.
                        if (totalTv == null) {
                            return;
                        }
                        DistributeInfoModel info = response.getData();
                        // Each figure is printed as the server sends it with a unit after it:
                        // 12.50 becomes 12.50佣金, and a count of 3 becomes 3人.
                        totalTv.setText(info.getTotal_brokerage() + "佣金");
                        integralTv.setText(info.getIntegral() + "佣金");
                        usersTv.setText(info.getUser_count() + "人");
                    }
                });
    }

    @OnClick(R.id.distribution_detail_tv)
    public void onViewClicked() {
        startActivity(YongjinAty.class, null);
    }
}

package com.milatec.baihuisc.ui.mine.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.baihuisc.ui.mine.setting.SettingAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyInformationAty;
import com.milatec.baihuisc.ui.qiandao.QiandaoAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;

/**
 * 我的: the member's profile, money and sign-in state, and the entries of the user centre. Every
 * entry but the settings needs a login; logged out, the page asks for one.
 */
public class MineFgt extends BaseFragment<MineFgtView, MineFgtPresenterImpI> implements MineFgtView {
    @BindView(R.id.mine_head_img)
    ImageView headImg;
    @BindView(R.id.mine_name_tv)
    TextView nameTv;
    @BindView(R.id.mine_sign_tv)
    TextView signTv;
    @BindView(R.id.mine_balance_tv)
    TextView balanceTv;
    @BindView(R.id.mine_integral_tv)
    TextView integralTv;
    @BindView(R.id.mine_trial_tv)
    TextView trialTv;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_mine;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MineFgtPresenterImpI getPresenter() {
        return new MineFgtPresenterImpI();
    }

    @Override
    protected void requestData() {
        refresh();
    }

    /**
     * Comes back from the login, sign-in or settings screens with the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        if (presenter == null) {
            return;
        }
        if (LoginStatus.isLogin()) {
            presenter.getInfoForMine(DataSet.getInstance().getUser().getM_id(), "");
            presenter.onGetSignStatus();
        } else {
            headImg.setImageResource(R.drawable.ic_set_head);
            nameTv.setText("登录/注册");
            signTv.setText("签到");
            balanceTv.setText("--");
            integralTv.setText("--");
            trialTv.setText("--");
        }
    }

    @Override
    public void showInfoView(ModifyInfoModel model) {
        ImageLoader.loadUrl2Image(glide, model.getAvatar_path(), headImg, R.drawable.ic_set_head);
        // The nickname, or else the phone number with its middle digits hidden.
        String account = model.getAccount();
        nameTv.setText(!StringUtils.isEmpty(model.getNickname()) ? model.getNickname()
                : StringUtils.length(account) >= 11 ? account.substring(0, 3) + "****" + account.substring(7) : account);
        balanceTv.setText("￥" + model.getBalance());
        integralTv.setText(model.getIntegral());
        trialTv.setText("￥" + model.getTrial());
    }

    @Override
    public void showSignStatus(String s) {
        signTv.setText(s);
    }

    @OnClick({R.id.mine_setting_img, R.id.mine_head_img, R.id.mine_name_tv, R.id.mine_sign_tv, R.id.mine_address_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mine_setting_img) {
            startActivity(SettingAty.class, null);
            return;
        }
        if (!LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        switch (view.getId()) {
            case R.id.mine_head_img:
            case R.id.mine_name_tv:
                startActivity(ModifyInformationAty.class, null);
                break;
            case R.id.mine_sign_tv:
                startActivity(QiandaoAty.class, null);
                break;
            case R.id.mine_address_tv:
                startActivity(MyAddressAty.class, null);
                break;
        }
    }
}

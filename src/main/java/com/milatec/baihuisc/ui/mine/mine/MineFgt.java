/*
 * Shows the member's avatar, name, sign-in label and three money values, and sends each tap to the
 * matching screen. refresh picks the state. Logged in, it asks the presenter for the profile and
 * the sign-in state, and the view callbacks showInfoView and showSignStatus fill in the replies.
 * Logged out, it resets every field to placeholders. refresh runs on the first data request, on
 * resume while visible and when the fragment is shown again, so the page follows a login or
 * sign-in done on another screen. The shop entry's label is set on each refresh, and its target is
 * worked out again on each tap.
 */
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
import com.milatec.baihuisc.ui.mine.businessenter.BusinessEnterAty;
import com.milatec.baihuisc.ui.mine.businessmanager.BusinessManagerAty;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;
import com.milatec.baihuisc.ui.mine.tuikuan.TuikuanAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.MyBalanceInBusinessAty;
import com.milatec.baihuisc.ui.mine.collect.MineCollectAty;
import com.milatec.baihuisc.ui.mine.message.MyMessageAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.baihuisc.ui.mine.mydistribution.MyDistributionAty;
import com.milatec.baihuisc.ui.mine.myevaluate.MyEvaluateAty;
import com.milatec.baihuisc.ui.mine.setting.SettingAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyInformationAty;
import com.milatec.baihuisc.ui.qiandao.QiandaoAty;
import com.milatec.baihuisc.ui.shiyongjin.ShiyongAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;

/**
 * 我的: the member's profile, money and sign-in state, and the entries of the user centre. Every
 * entry but the settings needs a login; logged out, the page asks for one.
 */
public class MineFgt extends BaseFragment<MineFgtView, MineFgtPresenterImpI> implements MineFgtView {
    /**
     * The six views below are set by MineFgt_ViewBinding and set to null by its unbind.
     */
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
        // mine_shop_tv is in neither @OnClick list, so its listener is attached here by hand.
        getView().findViewById(R.id.mine_shop_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopClicked();
            }
        });
    }

    /** Whether the logged-in member has a shop (shop_id "0": none). */
    private static boolean hasShop() {
        // Example: with a login, shop_id "12" gives true, while "0", "" or null each give false;
        // being logged out gives false whatever the id.
        String shopId = DataSet.getInstance().getUser().getShop_id();
        return LoginStatus.isLogin() && shopId != null && !shopId.isEmpty() && !"0".equals(shopId);
    }

    /** 商家入驻 (the shop application) for a member without a shop, else 店铺管理; both need a login. */
    private void onShopClicked() {
        // The login check comes first, so a logged-out tap always reaches LoginAty, whatever
        // shop_id holds.
        if (!LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        startActivity(hasShop() ? BusinessManagerAty.class : BusinessEnterAty.class, null);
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
        // The first load takes the same path as resume and re-show, so the first state matches
        // later refreshes.
        refresh();
    }

    /**
     * Comes back from the login, sign-in or settings screens with the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the request here; onHiddenChanged refreshes it once it is shown.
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
        // Returns without touching the views or sending requests while presenter is still null.
        if (presenter == null) {
            return;
        }
        ((TextView) getView().findViewById(R.id.mine_shop_tv)).setText(hasShop() ? "店铺管理" : "商家入驻");
        if (LoginStatus.isLogin()) {
            // These are two separate requests, and each reply updates only its own views, so the
            // order of the replies does not matter.
            presenter.getInfoForMine(DataSet.getInstance().getUser().getM_id(), "");
            presenter.onGetSignStatus();
        } else {
            // Every profile view is reset, so nothing from an earlier login stays on screen after
            // a logout.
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
        // ic_set_head is the fallback image, the same one shown when logged out.
        ImageLoader.loadUrl2Image(glide, model.getAvatar_path(), headImg, R.drawable.ic_set_head);
        // The nickname, or else the phone number with its middle digits hidden.
        String account = model.getAccount();
        // Example: with no nickname and account "12345678901", this shows "123****8901". A
        // 12-character account keeps its last five characters, and an account shorter than 11 is
        // shown whole.
        nameTv.setText(!StringUtils.isEmpty(model.getNickname()) ? model.getNickname()
                : StringUtils.length(account) >= 11 ? account.substring(0, 3) + "****" + account.substring(7) : account);
        // Balance and trial get the ￥ prefix, while the integral is shown as the bare string.
        balanceTv.setText("￥" + model.getBalance());
        integralTv.setText(model.getIntegral());
        trialTv.setText("￥" + model.getTrial());
    }

    @Override
    public void showSignStatus(String s) {
        signTv.setText(s);
    }

    /**
     * The order entries of both malls: 全部订单 and the four states open the mall's order list on
     * that tab ("type" "1".."5"), 退款/售后 its refunds ("mall_type" "1" 淘惠街, "2" 商家商城).
     */
    @OnClick({R.id.mine_bh_orders_tv, R.id.mine_bh_unpaid_tv, R.id.mine_bh_unship_tv, R.id.mine_bh_unreceive_tv,
            R.id.mine_bh_done_tv, R.id.mine_bh_refund_tv, R.id.mine_in_orders_tv, R.id.mine_in_unpaid_tv,
            R.id.mine_in_unship_tv, R.id.mine_in_unreceive_tv, R.id.mine_in_done_tv, R.id.mine_in_refund_tv})
    public void onOrderClicked(View view) {
        // Login is checked before the id lookup, so any order entry sends a logged-out user to
        // LoginAty.
        if (!LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        // The two arrays run in parallel: index i is the same entry in each mall, and the last
        // index is the refund entry.
        int[] bh = {R.id.mine_bh_orders_tv, R.id.mine_bh_unpaid_tv, R.id.mine_bh_unship_tv, R.id.mine_bh_unreceive_tv,
                R.id.mine_bh_done_tv, R.id.mine_bh_refund_tv};
        int[] in = {R.id.mine_in_orders_tv, R.id.mine_in_unpaid_tv, R.id.mine_in_unship_tv, R.id.mine_in_unreceive_tv,
                R.id.mine_in_done_tv, R.id.mine_in_refund_tv};
        for (int i = 0; i < bh.length; i++) {
            if (view.getId() != bh[i] && view.getId() != in[i]) {
                continue;
            }
            // cash is true for the bh row, which opens RebateShopAty or, for refunds, mall_type
            // "1". The in row opens IntegralshopAty or mall_type "2".
            boolean cash = view.getId() == bh[i];
            Bundle bundle = new Bundle();
            // Example: mine_in_unship_tv matches at i = 2, so IntegralshopAty opens with type "3".
            // mine_bh_refund_tv matches at i = 5, the last index, so TuikuanAty opens with
            // mall_type "1".
            if (i == bh.length - 1) {
                bundle.putString("mall_type", cash ? "1" : "2");
                startActivity(TuikuanAty.class, bundle);
            } else {
                bundle.putString("type", String.valueOf(i + 1));
                startActivity(cash ? RebateShopAty.class : IntegralshopAty.class, bundle);
            }
        }
    }

    @OnClick({R.id.mine_setting_img, R.id.mine_head_img, R.id.mine_name_tv, R.id.mine_sign_tv, R.id.mine_address_tv,
            R.id.mine_balance_ll, R.id.mine_integral_ll, R.id.mine_trial_ll, R.id.mine_message_tv,
            R.id.mine_collect_tv, R.id.mine_evaluate_tv, R.id.mine_distribution_tv})
    public void onViewClicked(View view) {
        // This must stay before the login check below, or the settings would also need a login.
        if (view.getId() == R.id.mine_setting_img) {
            startActivity(SettingAty.class, null);
            return;
        }
        if (!LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        switch (view.getId()) {
            // Tapping either the head image or the name opens the profile editor.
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
            case R.id.mine_balance_ll:
            case R.id.mine_integral_ll:
                Bundle money = new Bundle();
                // Balance and integral open the same screen, told apart by flag: "4" for balance,
                // "5" for integral.
                money.putString("flag", view.getId() == R.id.mine_balance_ll ? "4" : "5");
                startActivity(MyBalanceInBusinessAty.class, money);
                break;
            case R.id.mine_trial_ll:
                startActivity(ShiyongAty.class, null);
                break;
            case R.id.mine_message_tv:
                startActivity(MyMessageAty.class, null);
                break;
            case R.id.mine_collect_tv:
                startActivity(MineCollectAty.class, null);
                break;
            case R.id.mine_evaluate_tv:
                startActivity(MyEvaluateAty.class, null);
                break;
            case R.id.mine_distribution_tv:
                startActivity(MyDistributionAty.class, null);
                break;
        }
    }
}

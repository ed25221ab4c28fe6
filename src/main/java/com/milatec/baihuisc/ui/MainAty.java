/*
 * Shows one page at a time in main_content, keeping built pages in two arrays and toggling them
 * with hide and show, while the cart page is rebuilt on each visit. Every page switch goes through
 * selectTab, which reads the static mall flag to pick the array and the page class. A static
 * instance lets getCadgeNum, run on each resume, update the live screen's cart badge.
 */
package com.milatec.baihuisc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.ui.cart.cart.CartFgt;
import com.milatec.baihuisc.ui.classify.baihui.BaihuiClassifyFgt;
import com.milatec.baihuisc.ui.classify.integral.IntegralClassifyFgt;
import com.milatec.baihuisc.ui.index.baihui.BaihuiIndexFgt;
import com.milatec.baihuisc.ui.index.integral.IntegralIndexFgt;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.mine.mine.MineFgt;
import com.milatec.baihuisc.ui.taobaoCoupon.TaoBaoCouponFgt;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The main screen: the bottom tabs 首页, 分类, 优惠券, 购物车 and 我的, each showing its page, and
 * the switch between the two malls.
 * The extra "flag" = "cart" opens the cart tab.
 */
public class MainAty extends BaseAty {

    /**
     * The mall shown: false is 淘惠街, true is 商家商城. Screens set it before opening this one;
     * the mall switch above the home and category tabs sets it too.
     */
    public static boolean isIsBaiOrIntegral;

    /**
     * Must equal main_tab_cart's index in tabIds.
     */
    private static final int TAB_CART = 3;
    /**
     * Cleared in onDestroy only if it still points to the screen being destroyed, so a newer
     * screen's reference survives.
     */
    private static MainAty instance;

    /**
     * A tab's number is its index here, matching createPage's cases and TAB_CART.
     */
    private final int[] tabIds = {R.id.main_tab_index, R.id.main_tab_classify, R.id.main_tab_coupon,
            R.id.main_tab_cart, R.id.main_tab_mine};
    /** The pages of each mall; the coupon and mine pages are kept in the first. */
    private final Fragment[] baihuiPages = new Fragment[tabIds.length];
    /**
     * Only slots 0 and 1 are ever filled here; slot 3 stays null in both arrays, since the cart
     * never goes through pageOf.
     */
    private final Fragment[] integralPages = new Fragment[tabIds.length];
    /**
     * Null before the first switch; selectTab hides it, or removes it if it is a CartFgt.
     */
    private Fragment shown;
    private TextView cartNum;
    /**
     * The mall buttons reselect this tab so that the other mall's page swaps in.
     */
    private int current;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        instance = this;
        cartNum = (TextView) findViewById(R.id.main_cart_num);
        for (int i = 0; i < tabIds.length; i++) {
            final int tab = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(tab);
                }
            });
        }
        findViewById(R.id.main_mall_baihui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIsBaiOrIntegral = false;
                selectTab(current);
            }
        });
        findViewById(R.id.main_mall_integral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIsBaiOrIntegral = true;
                selectTab(current);
            }
        });
        // After recreation the fragment manager restores the old pages in main_content while the
        // arrays start empty, so those pages are removed here; otherwise fresh pages would be
        // added over them.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.main_content) {
                    restored.remove(fragment);
                }
            }
            restored.commitAllowingStateLoss();
        }
        // A cart request while logged out opens the login screen and adds no page, so the
        // container stays empty until a tab is chosen.
        selectTab(isCartRequest(getIntent()) ? TAB_CART : 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // So that later getIntent calls see these extras, not the launch's.
        setIntent(intent);
        if (isCartRequest(intent)) {
            selectTab(TAB_CART);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen refreshes the badge, picking up cart changes, logins and
        // logouts made elsewhere.
        getCadgeNum();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private static boolean isCartRequest(Intent intent) {
        // A missing extra reads as null and gives false rather than throwing.
        return "cart".equals(intent.getStringExtra("flag"));
    }

    /**
     * Marks the tab and shows its page; the home and category tabs show the current mall's, with
     * the mall switch above them. The cart needs a login, and is made anew each time so that it
     * loads the current mall's cart.
     */
    private void selectTab(int tab) {
        // Checked before any change, so a logged-out cart tap leaves the tab, the page and current
        // as they were.
        if (tab == TAB_CART && !LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
            return;
        }
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == tab);
        }
        findViewById(R.id.main_mall_bar).setVisibility(tab < 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_mall_baihui).setSelected(!isIsBaiOrIntegral);
        findViewById(R.id.main_mall_integral).setSelected(isIsBaiOrIntegral);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removing rather than hiding keeps just one CartFgt attached, since each visit builds a
        // new one.
        if (shown instanceof CartFgt) {
            transaction.remove(shown);
        } else if (shown != null) {
            transaction.hide(shown);
        }
        Fragment page = tab == TAB_CART ? new CartFgt() : pageOf(tab);
        // Example: going from home to coupon and back hides BaihuiIndexFgt, then shows the same
        // instance with its state; first visits add the page instead.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.main_content, page);
        }
        // Lets the commit run even after the state has been saved, as a call from onNewIntent may;
        // such a change can be lost on rebuild.
        transaction.commitAllowingStateLoss();
        shown = page;
        current = tab;
    }

    private Fragment pageOf(int tab) {
        // Tabs 2 and up share baihuiPages whatever the mall. Example: setting the flag true on tab
        // 0 builds integralPages[0]; setting it false again shows the kept baihuiPages[0].
        Fragment[] pages = tab < 2 && isIsBaiOrIntegral ? integralPages : baihuiPages;
        if (pages[tab] == null) {
            pages[tab] = createPage(tab);
        }
        return pages[tab];
    }

    private Fragment createPage(int tab) {
        switch (tab) {
            case 0:
                return isIsBaiOrIntegral ? new IntegralIndexFgt() : new BaihuiIndexFgt();
            case 1:
                return isIsBaiOrIntegral ? new IntegralClassifyFgt() : new BaihuiClassifyFgt();
            case 2:
                return new TaoBaoCouponFgt();
            // Serves tab 4; tab 3 never reaches here because selectTab builds the cart itself.
            default:
                return new MineFgt();
        }
    }

    /**
     * Refreshes the count on the cart tab; nothing is shown when nobody is logged in.
     */
    public static void getCadgeNum() {
        // With no live screen it does nothing; when logged out it hides the badge without sending
        // a request.
        if (instance == null || !LoginStatus.isLogin()) {
            if (instance != null) {
                instance.showCartNum(null);
            }
            return;
        }
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        new ApiTool<MilaTecResponse<CartNum>>().postApi("cart/getQuantityTotal", params,
                new ApiListener<MilaTecResponse<CartNum>>() {
                    @Override
                    public void onComplete(MilaTecResponse<CartNum> result, Call call, Response response) {
                        // Checked again because the screen may be gone when the reply arrives;
                        // errors below are ignored, so the badge keeps its last count.
                        if (instance != null) {
                            instance.showCartNum(result.getData().getQuantity_total());
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    private void showCartNum(String num) {
        // Example: "12" shows the badge, while null or "0" hides it.
        boolean none = num == null || "0".equals(num);
        cartNum.setVisibility(none ? View.GONE : View.VISIBLE);
        cartNum.setText(num);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_main;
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
}

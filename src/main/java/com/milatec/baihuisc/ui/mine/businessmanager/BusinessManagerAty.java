/*
 * Shop management screen. Each time it resumes, it asks its presenter for the shop's home data
 * using the stored user's shop id. showHomeData later fills in the banner, name, favourite count,
 * cover and five order-status badges. Taps on the order-status entries and the tool entries open
 * other screens through BaseAty's startActivity helper, some with a Bundle that tells the target
 * which list or mode to show. The toolbar menu adds a settings entry, and because loading happens
 * in onResume, the setup hooks inherited from BaseAty are left empty.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.shop.HomeModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.liuliangtongji.LiuliangTongjiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.ClassifyManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager.GoodsManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.homepagerecommendation.HomepageRecommendation;
import com.milatec.baihuisc.ui.mine.businessmanager.marketing.MarketingAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.MyBalanceInBusinessAty;
import com.milatec.baihuisc.ui.mine.businessmanager.myjifen.MyJifenAty;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.OrderManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.setting.BusinessSettingAty;
import com.milatec.baihuisc.ui.mine.setting.other.HelpDocumentAty;
import com.milatec.baihuisc.ui.mine.showhou.ShouhouAty;
import com.milatec.frame.image.ImageLoader;

/**
 * 店铺管理界面
 */
public class BusinessManagerAty extends BaseAty<BusinessManagerAtyView, BusinessManagerAtyPresenterImpI> implements BusinessManagerAtyView {

    /**
     * Views bound by ButterKnife from aty_business_manager. top0Tv to top4Tv are the order-status
     * entries, and tv1 to tv8 are the tool entries handled in onViewClicked.
     */
    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.top0_tv)
    TextView top0Tv;
    @BindView(R.id.top1_tv)
    TextView top1Tv;
    @BindView(R.id.top2_tv)
    TextView top2Tv;
    @BindView(R.id.top3_tv)
    TextView top3Tv;
    @BindView(R.id.top4_tv)
    TextView top4Tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.jifen_shop_tv)
    TextView jifenShopTv;
    @BindView(R.id.business_name_tv)
    TextView businessNameTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.small_img)
    ImageView smallImg;
    /**
     * Count badges paired by index with top0Tv to top4Tv. showHomeData hides each one when its
     * count is the string "0".
     */
    @BindView(R.id.top0_red_tv)
    TextView top0RedTv;
    @BindView(R.id.top1_red_tv)
    TextView top1RedTv;
    @BindView(R.id.top2_red_tv)
    TextView top2RedTv;
    @BindView(R.id.top3_red_tv)
    TextView top3RedTv;
    @BindView(R.id.top4_red_tv)
    TextView top4RedTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than requestData reloads the counts every time the screen
        // comes back to the foreground, for example after an order is handled in OrderManagerAty.
        // A user must already be stored in DataSet, because getUser() is dereferenced directly.
        presenter.getHomeData(DataSet.getInstance().getUser().getShop_id());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_img, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_set_img) {
            startActivity(BusinessSettingAty.class, null);
        }
        // super is still called after the settings item is handled, so items not handled here fall
        // through to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_business_manager;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected BusinessManagerAtyPresenterImpI getPresenter() {
        return new BusinessManagerAtyPresenterImpI();
    }

    /**
     * lltj_tv is clickable here even though it has no bound field. The order entries pass a "type"
     * extra by position: top0 sends "1", top1 "2", top2 "3" and top3 "4", matching status_1 to
     * status_4 on their badges. jifen_shop_tv opens the same order screen with no type.
     */
    @OnClick({R.id.lltj_tv, R.id.top0_tv, R.id.top1_tv, R.id.top2_tv, R.id.top3_tv, R.id.top4_tv, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.jifen_shop_tv})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lltj_tv:
                startActivity(LiuliangTongjiAty.class, null);
                break;
            case R.id.jifen_shop_tv:
                startActivity(OrderManagerAty.class, null);
                break;
            case R.id.top0_tv:
                bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(OrderManagerAty.class, bundle);
                break;
            case R.id.top1_tv:
                bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(OrderManagerAty.class, bundle);
                break;
            case R.id.top2_tv:
                bundle = new Bundle();
                bundle.putString("type", "3");
                startActivity(OrderManagerAty.class, bundle);
                break;
            case R.id.top3_tv:
                bundle = new Bundle();
                bundle.putString("type", "4");
                startActivity(OrderManagerAty.class, bundle);
                break;
            // The fifth entry opens the after-sales screen rather than the order list, and its
            // badge shows status_7.
            case R.id.top4_tv:
                startActivity(ShouhouAty.class, null);
                break;
            case R.id.tv1:
                startActivity(ClassifyManagerAty.class, null);
                break;
            case R.id.tv2:
                startActivity(GoodsManagerAty.class, null);
                break;
            // tv3 and tv4 open the same balance screen and differ only in the "flag" extra, "2" or
            // "3".
            case R.id.tv3:
                bundle = new Bundle();
                bundle.putString("flag","2");
                startActivity(MyBalanceInBusinessAty.class, bundle);
                break;
            case R.id.tv4:
                bundle = new Bundle();
                bundle.putString("flag","3");
                startActivity(MyBalanceInBusinessAty.class, bundle);
                break;
            case R.id.tv5:
                startActivity(MyJifenAty.class, null);
                break;
            case R.id.tv6:
                startActivity(MarketingAty.class, null);
                break;
            case R.id.tv7:
                startActivity(HomepageRecommendation.class, null);
                break;
            case R.id.tv8:
                bundle = new Bundle();
                bundle.putString("flag", "shop");
                startActivity(HelpDocumentAty.class, bundle);
                break;
        }
    }

    @Override
    public void showHomeData(HomeModel data) {
        // Banner and cover are each loaded from a URL with a local drawable passed to ImageLoader.
        // The cover goes through the circle-image loader.
        ImageLoader.loadUrl2Image(this, data.getBanner_path(), bigImg, R.drawable.a_2);
        businessNameTv.setText(data.getShop_name());
        // The favourite count is followed by a fixed suffix, so 12 becomes "12人收藏".
        collectTv.setText(data.getCollected_times() + "人收藏");
        ImageLoader.loadUrl2CircleImage(this, data.getCover_path(), smallImg, R.drawable.a_1);
        // Each badge is hidden only when its count is exactly "0", and any other text is shown as
        // is; for example, a status_1 of "3" shows "3" on top0RedTv. TextUtils.equals treats a
        // null or empty count as different from "0", so those also make the badge visible.
        if (TextUtils.equals("0", data.getOrder().getStatus_1())) {
            top0RedTv.setVisibility(View.GONE);
        } else {
            top0RedTv.setVisibility(View.VISIBLE);
            top0RedTv.setText(data.getOrder().getStatus_1());
        }

        if (TextUtils.equals("0", data.getOrder().getStatus_2())) {
            top1RedTv.setVisibility(View.GONE);
        } else {
            top1RedTv.setVisibility(View.VISIBLE);
            top1RedTv.setText(data.getOrder().getStatus_2());
        }

        if (TextUtils.equals("0", data.getOrder().getStatus_3())) {
            top2RedTv.setVisibility(View.GONE);
        } else {
            top2RedTv.setVisibility(View.VISIBLE);
            top2RedTv.setText(data.getOrder().getStatus_3());
        }

        if (TextUtils.equals("0", data.getOrder().getStatus_4())) {
            top3RedTv.setVisibility(View.GONE);
        } else {
            top3RedTv.setVisibility(View.VISIBLE);
            top3RedTv.setText(data.getOrder().getStatus_4());
        }

        // The last badge reads status_7, not status_5, matching the after-sales entry top4Tv.
        if (TextUtils.equals("0", data.getOrder().getStatus_7())) {
            top4RedTv.setVisibility(View.GONE);
        } else {
            top4RedTv.setVisibility(View.VISIBLE);
            top4RedTv.setText(data.getOrder().getStatus_7());
        }
    }
}

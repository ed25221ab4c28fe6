/*
 * Hub screen for a shop's settings: it loads the current configuration from the server, lets two
 * sub-screens edit parts of it, and saves the whole set in one request. The six private strings
 * are the shared working copy. getConfigInfo fills them on create, and tv2 and tv3 pass parts of
 * them to ShopInformationSettingAty and ServiceSettingAty. onActivityResult writes the edited
 * values back, and fbtn sends all of them except banner_str to setConfig. tv1 opens
 * BusinessEnterAty without expecting a result.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.shop.GetConfigInfoModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessenter.BusinessEnterAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessSettingAty extends BaseAty {
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * All six start empty, so a sub-screen opened or a save made before the config answer arrives
     * works with empty strings.
     */
    private String freight_fee = "";
    private String freight2free_fee = "";
    private String banner = "";
    private String easemob_kefu = "";
    private String qq_kefu = "";
    /**
     * Holds the model's banner path. It only travels to and from ShopInformationSettingAty as
     * bannerStr and is never posted by setConfig.
     */
    private String banner_str = "";

    /**
     * Request side of the two server calls, each with its own listener type: setConfig reports the
     * server's message, and getConfigInfo reports the response's data model.
     */
    interface ShopSetConfig {
        void setConfig(String shop_id, String freight_fee, String freight2free_fee, String banner, String easemob_kefu, String qq_kefu, OnRequestFinishedLisenter lisenter);

        public interface OnRequestFinishedLisenter {
            void setConfigFinished(String message);
        }

        void getConfigInfo(String shop_id, OnRequestFinishedLisenter2 lisenter);

        public interface OnRequestFinishedLisenter2 {
            void getConfigInfoFinished(GetConfigInfoModel model);
        }
    }

    /**
     * Each call builds fresh HttpParams and a fresh ApiTool, so the calls share no state beyond
     * the listener passed in.
     */
    private ShopSetConfig mShopSetConfig = new ShopSetConfig() {
        @Override
        public void setConfig(String shop_id, String freight_fee, String freight2free_fee, String banner, String easemob_kefu, String qq_kefu, final OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("freight_fee", freight_fee);
            params.put("freight2free_fee", freight2free_fee);
            params.put("banner", banner);
            params.put("easemob_kefu", easemob_kefu);
            params.put("qq_kefu", qq_kefu);
            ApiTool<MilaTecResponse<String>> api = new ApiTool<>();
            // All six values are posted as given, including empty strings, so a save overwrites
            // each server field with the current working copy.
            api.postApi("http://shop.example/Shop/setConfig", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.setConfigFinished(stringMilaTecResponse.getMessage());
                }
            });

        }

        @Override
        public void getConfigInfo(String shop_id, final OnRequestFinishedLisenter2 lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            ApiTool<MilaTecResponse<GetConfigInfoModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.example/Shop/getConfigInfo", params, new ApiListener<MilaTecResponse<GetConfigInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetConfigInfoModel> getConfigInfoModelMilaTecResponse, Call call, Response response) {
                    lisenter.getConfigInfoFinished(getConfigInfoModelMilaTecResponse.getData());
                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺设置");
        // The answer overwrites every working field. If it lands after the user has already
        // returned edits from a sub-screen, those edits are replaced.
        mShopSetConfig.getConfigInfo(DataSet.getInstance().getUser().getShop_id(), new ShopSetConfig.OnRequestFinishedLisenter2() {
            @Override
            public void getConfigInfoFinished(GetConfigInfoModel model) {
                freight_fee = model.getFreight_fee();
                freight2free_fee = model.getFreight2free_fee();
                banner = model.getBanner();
                easemob_kefu = model.getEasemob_kefu();
                qq_kefu = model.getQq_kefu();
                banner_str = model.getBanner_path();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_business_setting;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by the request codes used in onViewClicked: 1458 for the service
        // screen and 1534 for the shop information screen. Other results and cancels leave the
        // fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1458) {
                // A key missing from the result intent turns the field into null, which is then
                // passed on as it is to later screens and to setConfig.
                easemob_kefu = data.getStringExtra("easemob_kefu");
                qq_kefu = data.getStringExtra("qq_kefu");
            }
            if (requestCode == 1534) {
                freight_fee = data.getStringExtra("freight_fee");
                freight2free_fee = data.getStringExtra("freight2free_fee");
                banner = data.getStringExtra("banner");
                banner_str = data.getStringExtra("bannerStr");
            }
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                startActivity(BusinessEnterAty.class, null);
                break;
            case R.id.tv2:
                Bundle bundle = new Bundle();
                bundle.putString("freight_fee", freight_fee);
                bundle.putString("freight2free_fee", freight2free_fee);
                bundle.putString("banner", banner);
                bundle.putString("bannerStr", banner_str);
                // Passes banner_str under the key bannerStr and expects it back under the same key
                // with request code 1534.
                startActivityForResult(ShopInformationSettingAty.class, bundle, 1534);
                break;
            case R.id.tv3:
                Bundle bundle1 = new Bundle();
                bundle1.putString("easemob_kefu", easemob_kefu);
                bundle1.putString("qq_kefu", qq_kefu);
                startActivityForResult(ServiceSettingAty.class, bundle1, 1458);
                break;
            case R.id.fbtn:
                // The toast shows whatever message the server returns, and the screen finishes
                // 1500 ms later in every case that reaches this callback.
                mShopSetConfig.setConfig(DataSet.getInstance().getUser().getShop_id(), freight_fee, freight2free_fee, banner, easemob_kefu, qq_kefu, new ShopSetConfig.OnRequestFinishedLisenter() {
                    @Override
                    public void setConfigFinished(String message) {
                        showToast(message);
                        // Closes 1500 ms after a saved answer; on failure the screen stays.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
                break;
        }
    }
}

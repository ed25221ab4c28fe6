/*
 * Lets the user change an order's shipping address. It seeds the region names and the detail text
 * from intent extras and shows a shortened region line. Tapping the area row opens
 * SelectAddressAty, and an OK result overwrites all seven region fields, ids included, then
 * refreshes the region line. Saving posts nine form parameters with the order and shop ids to the
 * setAddress endpoint, toasts the server message and closes 1.5 seconds later. The region ids are
 * never read from the intent, so they stay null until a region has been picked.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class GetGoodsAddr extends BaseAty {


    @BindView(R.id.address_detail_area)
    TextView addressDetailArea;
    @BindView(R.id.address_area)
    LinearLayout addressArea;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.address_detail_save)
    FButton addressDetailSave;

    /**
     * The province, city and district ids are set only in onActivityResult; if the user saves
     * without picking a region, all three are sent as null.
     */
    private String mProvince_id;

    private String mProvince_name;

    private String mCity_id;

    private String mCity_name;

    private String mDistrict_id;

    private String mDistrict_name;

    /**
     * The detail text is seeded from the "region_names" extra; after that, the save request uses
     * the edit field's current text rather than this field.
     */
    private String mRegion_names;


    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_get_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("收货地址");




        mProvince_name = getIntent().getStringExtra("province_name");
        mCity_name = getIntent().getStringExtra("city_name");
        mDistrict_name = getIntent().getStringExtra("district_name");
        mRegion_names = getIntent().getStringExtra("region_names");

        // Java string concatenation turns a missing extra into the text "null", so a missing
        // city_name shows as "Province null District".
        String address = getIntent().getStringExtra("province_name") + " "
                + getIntent().getStringExtra("city_name") + " "
                + getIntent().getStringExtra("district_name");

        // Anything over 15 characters is cut to its first 13 plus "..."; a 20-character line
        // becomes 16 characters, and one of 15 or fewer is shown whole.
        addressDetailArea.setText(address.length() > 15 ? address.substring(0, 13) + "..." : address);

        addressDetail.setText(mRegion_names);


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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the 1627 request code, so any OK result is read as
        // a region pick.
        if (resultCode == RESULT_OK) {
            mProvince_id = data.getStringExtra("province_id");
            mProvince_name = data.getStringExtra("province_name");
            mCity_id = data.getStringExtra("city_id");
            mCity_name = data.getStringExtra("city_name");
            mDistrict_id = data.getStringExtra("district_id");
            mDistrict_name = data.getStringExtra("district_name");
            mRegion_names = data.getStringExtra("region_names");
            Log.e("***", "id:" + data.getStringExtra("reg_id"));
            Log.e("***", "看看：" + data.getStringExtra("province_id") + "/" + data.getStringExtra("province_name")
                    + "/" + data.getStringExtra("city_id") + "/" + data.getStringExtra("city_name")
                    + "/" + data.getStringExtra("district_id") + "/" + data.getStringExtra("district_name"));
            // The detail edit field is not refreshed here, so text the user typed is kept even
            // though mRegion_names changes.
            String address = data.getStringExtra("province_name") + " "
                    + data.getStringExtra("city_name") + " "
                    + data.getStringExtra("district_name");
            addressDetailArea.setText(address.length() > 15 ? address.substring(0, 13) + "..." : address);
        }
    }

    @OnClick({R.id.address_area, R.id.address_detail_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_area:
                // The request code 1627 goes through a BaseAty helper; the null argument is passed
                // as the helper's second parameter.
                startActivityForResult(SelectAddressAty.class, null, 1627);
                break;
            case R.id.address_detail_save:
                //设置收货地址
                mSetAddressInterface.setAddress(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("order_id"), mProvince_name, mCity_name, mDistrict_name, addressDetail.getText().toString(), mProvince_id, mCity_id, mDistrict_id,
                        new setAddressInterface.OnRequestFinishedListener() {
                            @Override
                            public void setAddressFinished(String message) {
                                showToast(message);

                                // The Handler posts to the current thread's looper; finish runs
                                // 1500 ms after the toast.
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

    /**
     * Packs its nine arguments into form parameters under matching keys, posts them, and passes
     * only the response message to the listener.
     */
    private setAddressInterface mSetAddressInterface = new setAddressInterface() {

        @Override
        public void setAddress(String shop_id, String order_id, String province_name,
                               String city_name, String district_name, String address, String province_id, String city_id, String district_id, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("order_id", order_id);
            params.put("province_name", province_name);
            params.put("city_name", city_name);
            params.put("district_name", district_name);
            params.put("address", address);
            params.put("province_id", province_id);
            params.put("city_id", city_id);
            params.put("district_id", district_id);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://mall-api.example/OrderInfo/setAddress", params, new ApiListener<MilaTecResponse<String>>() {

                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.setAddressFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    interface setAddressInterface {

        void setAddress(String shop_id, String order_id, String province_name,
                        String city_name, String district_name, String address, String province_id, String city_id, String district_id, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void setAddressFinished(String message);
        }
    }
}

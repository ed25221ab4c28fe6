/*
 * Lets a shop owner edit a banner image and two freight amounts, starting from values passed in
 * the launching Intent and handing all four back as the activity result. Tapping either image view
 * asks for storage write permission under request code 288. When it is granted, the image picker
 * opens. The picked file is posted to an upload endpoint, and the first item of the reply supplies
 * banner (an id) and bannerStr (a URL). Whether banner is empty decides which of the two image
 * views is visible. The confirm button returns the values under the same extra keys they arrived
 * under.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ShopInformationSettingAty extends BaseAty {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.default_img)
    ImageView defaultImg;
    @BindView(R.id.yf_edt)
    EditText yf_edt;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * Id of the uploaded banner; onCreate replaces this with the "banner" extra, which may be
     * null, and TextUtils.isEmpty treats null and "" alike.
     */
    private String banner = "";
    /**
     * Image URL paired with banner; it is loaded into img1 on start and returned to the caller on
     * confirm.
     */
    private String bannerStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺信息设置");

        banner = getIntent().getStringExtra("banner");
        bannerStr = getIntent().getStringExtra("bannerStr");
        // Loads the banner URL into img1, with drawable a_2 as the placeholder, even when img1 is
        // about to be hidden.
        ImageLoader.loadUrl2Image(this, bannerStr, img1, R.drawable.a_2);

        yf_edt.setText(getIntent().getStringExtra("freight_fee"));
        editText.setText(getIntent().getStringExtra("freight2free_fee"));

        // No banner id means no image yet, so the tappable default image stands in for img1; the
        // same check runs again after each upload.
        if (TextUtils.isEmpty(banner)) {
            defaultImg.setVisibility(View.VISIBLE);
            img1.setVisibility(View.GONE);
        } else {
            defaultImg.setVisibility(View.GONE);
            img1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_shop_information_setting;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.fbtn, R.id.default_img, R.id.img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fbtn:
                Intent intent = new Intent();
                intent.putExtra("banner", banner);
                intent.putExtra("bannerStr", bannerStr);
                intent.putExtra("freight_fee", yf_edt.getText().toString());
                intent.putExtra("freight2free_fee", editText.getText().toString());
                // The result must be set before finish() so the caller's onActivityResult receives
                // the edited values; both fee fields are returned as raw text.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.default_img:
                // Both image views start the same permission request, so tapping either one leads
                // to the picker.
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.img1:
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Runs only when the request code matches the 288 used by both image clicks.
     */
    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        startSelectMultiImageAty(null, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves banner, bannerStr and both views as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_IMAGE:
                // Only the first picked path is used; it is final so the upload callback can read
                // it.
                final String mPic = getSelectImagePath(data).get(0);
                AppManager.instance = this;

                // Uploads the picked file into folder "1"; the view state changes only when the
                // callback fires.
                mLoadInterface.upload(mPic, "1", new SystemUpLoadInterface.OnRequestFinishedLisenter() {
                    @Override
                    public void OnUploadFinished(UploadModel model) {
                        banner = model.getList().get(0).getId();
                        bannerStr = model.getList().get(0).getAbs_url();
                        if (TextUtils.isEmpty(banner)) {
                            defaultImg.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.GONE);
                        } else {
                            defaultImg.setVisibility(View.GONE);
                            img1.setVisibility(View.VISIBLE);
                        }
                        // Shows the local picked file rather than the returned URL, so the preview
                        // appears without another download.
                        ImageLoader.loadUrl2Image(ShopInformationSettingAty.this, mPic, img1, R.drawable.a_2);
                    }
                });
                break;
        }
    }

    /**
     * Posts the file and folder, then passes the reply's data to the listener from onComplete; no
     * other outcome reaches the listener.
     */
    private SystemUpLoadInterface mLoadInterface = new SystemUpLoadInterface() {
        @Override
        public void upload(String fileName, String folder, final OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            // The multipart key for the file is its own path, not a fixed field name.
            params.put(fileName, new File(fileName));
            params.put("folder", folder);
            new ApiTool<MilaTecResponse<UploadModel>>().postApi("http://shop.example/System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
                @Override
                public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                    lisenter.OnUploadFinished(uploadModelMilaTecResponse.getData());
                }
            });
        }
    };

    interface SystemUpLoadInterface {
        void upload(String fileName, String folder, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            void OnUploadFinished(UploadModel model);
        }
    }
}

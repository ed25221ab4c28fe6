/*
 * Lets the user pick a business-licence photo, shows it, uploads it, and hands the server's id and
 * absolute URL back to the calling screen. Tapping the image asks for storage permission. Once it
 * is granted, the image picker opens, and its result comes back through onActivityResult. That
 * result is posted through mLoadInterface, and the reply callback overwrites licenseStr and
 * mLicenseUrl. The button returns these two fields as the activity result, or refuses with a toast
 * while licenseStr is still empty.
 */
package com.milatec.baihuisc.ui.mine.businessenter.businessimg;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BusinessImgAty extends BaseAty {

    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.l1_img)
    ImageView l1Img;
    @BindView(R.id.r1_img)
    ImageView r1Img;
    @BindView(R.id.fbtn)
    FButton fbtn;
    /**
     * Starts as an empty string so the button's isEmpty check treats "nothing uploaded yet" as
     * missing. It is filled from the "licenseStr" extra or from the upload reply.
     */
    private String licenseStr = "";
    /**
     * Stays null until the "url" extra or an upload reply sets it. It is returned alongside
     * licenseStr.
     */
    private String mLicenseUrl;
    /**
     * Callback-style upload contract whose only implementation is the anonymous mLoadInterface
     * below.
     */
    interface SystemUpLoadInterface {
        interface OnRequestFinishedLisenter {
            void OnUploadFinished(UploadModel uploadModel);
        }
        void upload(String file, String folder, OnRequestFinishedLisenter lisenter);
    }
    private SystemUpLoadInterface mLoadInterface = new SystemUpLoadInterface() {
        @Override
        public void upload(String file, String folder, final OnRequestFinishedLisenter lisenter) {
            HttpParams httpParams = new HttpParams();
            // The multipart part is keyed by the local file path itself, with the File as its
            // value. The folder goes as a plain field.
            httpParams.put(file, new File(file));
            httpParams.put("folder", folder);
            ApiTool<MilaTecResponse<UploadModel>> commitTool = new ApiTool<MilaTecResponse<UploadModel>>();
            commitTool.postApi("http://mall.example/System/upload", httpParams, new ApiListener<MilaTecResponse<UploadModel>>() {
                @Override
                public void onComplete(MilaTecResponse<UploadModel> bodyMilaTecResponse, Call call, Response response) {
                    // Only the response's data payload reaches the listener; its message is not
                    // read here.
                    lisenter.OnUploadFinished(bodyMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("营业执照照片");

        // Edit mode: a non-empty "url" extra preloads the image into r1Img (with img_phone as
        // placeholder) and restores both values. Pressing the button without picking again then
        // returns them unchanged.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            ImageLoader.loadUrl2Image(BusinessImgAty.this, getIntent().getStringExtra("url"), r1Img, R.drawable.img_phone);
            licenseStr = getIntent().getStringExtra("licenseStr");
            mLicenseUrl = getIntent().getStringExtra("url");
        }
        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload is asynchronous, so a press before its reply arrives still sees the
                // previous licenseStr, or an empty one on a first pick.
                if (TextUtils.isEmpty(licenseStr)) {
                    showToast("请上传营业执照照片");
                } else {
                    Intent intent = new Intent();
                    // The outgoing keys differ from the incoming ones: "licenseStr"/"url" come in,
                    // while "license"/"mLicenseUrl" go out.
                    intent.putExtra("license", licenseStr);
                    intent.putExtra("mLicenseUrl", mLicenseUrl);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_business_img;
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

    @OnClick(R.id.r1_img)
    public void onViewClicked() {
        requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reached when permission 288 is granted. The picker it starts reports back to
     * onActivityResult under SELECT_IMAGE.
     */
    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        startSelectSignImageAty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the preview and both stored values stay as they were.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // result of the image picker
                case SELECT_IMAGE:
                    // Only the first selected path is used.
                    String mPic = getSelectImagePath(data).get(0);
                    // The preview is shown from the local path at once, before the upload has
                    // finished.
                    ImageLoader.loadUrl2Image(BusinessImgAty.this, mPic, r1Img, R.drawable.img_phone);
                    AppManager.instance = this;
                    mLoadInterface.upload(mPic, "1", new SystemUpLoadInterface.OnRequestFinishedLisenter() {
                        @Override
                        public void OnUploadFinished(UploadModel uploadModel) {
                            // Both fields come from the first entry of the reply's list.
                            licenseStr = uploadModel.getList().get(0).getId();
                            mLicenseUrl = uploadModel.getList().get(0).getAbs_url();
                        }
                    });
                    break;
            }
    }
}

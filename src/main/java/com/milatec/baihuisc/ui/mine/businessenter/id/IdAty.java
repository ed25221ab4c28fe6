/*
 * Collects three identity photos and returns their server ids and URLs to the calling screen.
 * Tapping one of the three right-hand images stores its slot in arrFlag and asks for storage
 * permission. Once permission is granted, the image picker opens. The picked file is shown in that
 * slot and uploaded, and the upload callback writes the returned id and URL into picArr and
 * picUrlArr at index slot minus one. The submit button finishes with RESULT_OK, handing both
 * arrays back as extras, only when all three ids are non-empty.
 */
package com.milatec.baihuisc.ui.mine.businessenter.id;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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

public class IdAty extends BaseAty {

    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.l1_img)
    ImageView l1Img;
    @BindView(R.id.r1_img)
    ImageView r1Img;
    @BindView(R.id.l2_img)
    ImageView l2Img;
    @BindView(R.id.r2_img)
    ImageView r2Img;
    @BindView(R.id.l3_img)
    ImageView l3Img;
    @BindView(R.id.r3_img)
    ImageView r3Img;
    @BindView(R.id.fbtn)
    FButton    fbtn;
    /**
     * Server ids of the three uploaded photos in slots 0 to 2; submit needs every entry non-empty.
     */
    private String[] picArr = new String[3];
    /**
     * Absolute URLs that match picArr slot for slot, returned to the caller with it.
     */
    private String[] picUrlArr = new String[3];
    /**
     * Slot (1, 2 or 3) of the image tapped last; it is read only when the picker returns, so it
     * must be set before the permission request starts.
     */
    private int arrFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("身份证认证");
        // When the caller passes url1, all three slots are pre-filled: images and URLs from url1
        // to url3, ids from str1 to str3. Submit can then succeed without new uploads.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url1"))) {

            ImageLoader.loadUrl2Image(this, getIntent().getStringExtra("url1"), r1Img, R.drawable.img_pople_gry);
            ImageLoader.loadUrl2Image(this, getIntent().getStringExtra("url2"), r2Img, R.drawable.img_zheng_gry);
            ImageLoader.loadUrl2Image(this, getIntent().getStringExtra("url3"), r3Img, R.drawable.img_fan_gry);
            picArr[0] = getIntent().getStringExtra("str1");
            picArr[1] = getIntent().getStringExtra("str2");
            picArr[2] = getIntent().getStringExtra("str3");
            picUrlArr[0] = getIntent().getStringExtra("url1");
            picUrlArr[1] = getIntent().getStringExtra("url2");
            picUrlArr[2] = getIntent().getStringExtra("url3");

            for (int i = 0; i < picUrlArr.length; i++) {
                Log.e("***", picUrlArr[i]);
            }
        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_id;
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


    /**
     * Each image tap sets the slot before requesting permission, because the picker result comes
     * back later through onPicSuccess and onActivityResult, not here.
     */
    @OnClick({R.id.r1_img, R.id.r2_img, R.id.r3_img, R.id.fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.r1_img:
                arrFlag = 1;
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.r2_img:
                arrFlag = 2;
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.r3_img:
                arrFlag = 3;
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.fbtn:
                boolean flag = false;
                // Any empty id blocks submit; for example picArr {"a", null, "c"} sets flag at
                // index 1, so a toast is shown and the screen stays open.
                for (int i = 0; i < picArr.length; i++) {
                    if (TextUtils.isEmpty(picArr[i])) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    Intent intent = new Intent();
                    intent.putExtra("picArr", picArr);
                    intent.putExtra("picUrlArr", picUrlArr);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请上传相关证件照");
                }
                break;
        }
    }

    /**
     * Runs when the permission is granted for request code 288, the code each image tap passes,
     * and opens the image picker.
     */
    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        startSelectSignImageAty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK picker results for SELECT_IMAGE are handled, and only the first selected
        // path is used.
        if (RESULT_OK == resultCode && SELECT_IMAGE == requestCode) {
            String mPic = getSelectImagePath(data).get(0);
            // The local file is shown in the tapped slot right away, before the upload has
            // returned.
            if (arrFlag == 1) {
                ImageLoader.loadUrl2Image(this, mPic, r1Img, R.drawable.img_pople_gry);
            } else if (arrFlag == 2) {
                ImageLoader.loadUrl2Image(this, mPic, r2Img, R.drawable.img_zheng_gry);
            } else if (arrFlag == 3) {
                ImageLoader.loadUrl2Image(this, mPic, r3Img, R.drawable.img_fan_gry);
            }

            AppManager.instance = this;
            // The slot is copied into a final local so the callback writes to the slot chosen now,
            // even if another image is tapped before this upload returns.
            final int slot = arrFlag;
            mLoadInterface.upload(mPic, "1", new SystemUpLoadInterface.OnRequestFinishedLisenter() {
                @Override
                public void OnUploadFinished(UploadModel model) {

                    // arrFlag slots are 1-based and the arrays 0-based, so slot 2 stores into
                    // index 1; only the first entry of the returned list is used.
                    picArr[slot - 1] = model.getList().get(0).getId();
                    picUrlArr[slot - 1] = model.getList().get(0).getAbs_url();
                    Log.e("***", slot + "个数" + model.getList().get(0).getId() + "+++++" + model.getList().get(0).getAbs_url());

                }
            });

        }
    }


    /**
     * Callback-style wrapper for the photo upload; mLoadInterface below is the implementation this
     * activity calls.
     */
    interface SystemUpLoadInterface {

        void upload(String filePath, String folder, OnRequestFinishedLisenter onRequestFinishedLisenter);

        interface OnRequestFinishedLisenter {
            void OnUploadFinished(UploadModel model);
        }
    }

    private SystemUpLoadInterface mLoadInterface = new SystemUpLoadInterface() {

        @Override
        public void upload(String filePath, String folder, final OnRequestFinishedLisenter lisenter) {
            // Sends the file under a key equal to its own path, plus a folder field, to the system
            // upload endpoint, then passes the response's data model to the listener.
            HttpParams params = new HttpParams();
            params.put(filePath, new File(filePath));
            params.put("folder", folder);
            ApiTool<MilaTecResponse<UploadModel>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
                @Override
                public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                    lisenter.OnUploadFinished(uploadModelMilaTecResponse.getData());
                }
            });
        }
    };
}

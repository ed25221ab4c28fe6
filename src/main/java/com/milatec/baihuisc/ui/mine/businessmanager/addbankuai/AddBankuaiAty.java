/*
 * Screen for adding or editing one shop homepage section: it uploads a cover picture, collects a
 * name and a sort value, and posts them to the section update endpoint. When it is launched with a
 * non-empty "id" extra, it first fetches that section's detail and fills the form and the picture
 * from it. Picking a picture goes through a storage permission request, an image selector and an
 * upload call, and the returned file id is kept in mPicId. Saving is refused until mPicId is
 * non-empty, and after a reply arrives its message is shown and the screen closes 1.5 seconds
 * later.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addbankuai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.shophomepagesection.DetailModel;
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

/**
 * <b>Package描述：</b> 店铺—首页板块装修；<br>
 */
public class AddBankuaiAty extends BaseAty {
    /**
     * Views bound by ButterKnife; img1, del_pic_img, rl and defaultImg are always switched
     * together between a picture-shown state and an empty state.
     */
    @BindView(R.id.bankuai_name_edt)
    EditText bankuaiNameEdt;
    @BindView(R.id.sort_edt)
    EditText sortEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;
    @BindView(R.id.del_pic_img)
    ImageView del_pic_img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.default_img)
    ImageView defaultImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Id of the current cover file, sent as "cover" on save. It is set from the detail reply or
     * the upload reply, set to "" by the delete icon, and stays null until one of these happens;
     * null or empty blocks saving.
     */
    private String mPicId;
    /**
     * Callback-style wrapper over the two section endpoints. The activity keeps one anonymous
     * implementation and passes listeners that run when each reply arrives.
     */
    interface ShopGoodsCategoryInterface {
        void update(String shop_id, String cover, String name, String sort_by_shop, String id , OnRequestFinishedListener lisenter);

        void detail(String shop_id, String id, OnRequestFinishedListener2 listener2);

        interface OnRequestFinishedListener {
            /**
             * @param message 返回体
             */
            void updateFinished(String message);
        }
        interface OnRequestFinishedListener2 {
            void detailFinished (DetailModel detailModel);
        }
    }

    private ShopGoodsCategoryInterface mShopGoodsCategoryInterface = new ShopGoodsCategoryInterface() {
        @Override
        public void update(String shop_id, String cover, String name, String sort_by_shop, String id, final OnRequestFinishedListener lisenter) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shop_id);
            httpParams.put("cover", cover);
            httpParams.put("name", name);
            httpParams.put("sort_by_shop", sort_by_shop);
            // The save click passes the launching "id" extra here unchanged, so it is null when
            // the screen was opened without one.
            httpParams.put("id", id);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopHomepageSection/update", httpParams, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Only the reply message reaches the listener; the data payload of the update
                    // reply is not read.
                    lisenter.updateFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void detail(String shop_id, String id, final OnRequestFinishedListener2 listener2) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shop_id);
            httpParams.put("id", id);
            ApiTool<MilaTecResponse<DetailModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopHomepageSection/detail", httpParams, new ApiListener<MilaTecResponse<DetailModel>>() {
                @Override
                public void onComplete(MilaTecResponse<DetailModel> detailModelMilaTecResponse, Call call, Response response) {
                    // Hands the parsed DetailModel payload to the listener; the message is not
                    // used.
                    listener2.detailFinished(detailModelMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加板块");
        // The screen starts in the empty-picture state, and an edit load below switches it to the
        // picture state once the detail arrives.
        rl.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
        defaultImg.setVisibility(View.VISIBLE);
        del_pic_img.setVisibility(View.GONE);
        // Only a non-empty "id" extra triggers a detail load, so launching without one, or with
        // "", leaves a blank form.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            mShopGoodsCategoryInterface.detail(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("id"), new ShopGoodsCategoryInterface.OnRequestFinishedListener2() {
                @Override
                public void detailFinished(DetailModel detailModel) {
                    // Keeping the existing cover id lets the user save without picking a new
                    // picture, because the save guard checks only mPicId.
                    mPicId = detailModel.getCover();
                    img1.setVisibility(View.VISIBLE);
                    del_pic_img.setVisibility(View.VISIBLE);
                    defaultImg.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    // cover_path is what gets loaded into img1, while the cover id read above is
                    // what save sends back.
                    ImageLoader.loadUrl2Image(AddBankuaiAty.this, detailModel.getCover_path(), img1, R.drawable.a_2);
                    bankuaiNameEdt.setText(detailModel.getName());
                    sortEdt.setText(detailModel.getSort_by_shop());
                }
            });
        }

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_add_bankuai;
    }

    /**
     * No presenter; network calls go straight through the two anonymous interface instances held
     * in fields.
     */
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

    /**
     * The placeholder and the shown picture both start the same picker flow, so tapping an
     * existing picture replaces it.
     */
    @OnClick({R.id.fbtn, R.id.img1, R.id.del_pic_img,
            R.id.default_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.default_img:
                // Request code 288 must match the @PermissionSuccess handler below, which opens
                // the selector.
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.img1:
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.del_pic_img:
                // Setting "" rather than null still makes the save guard fail, so a new picture
                // must be picked before saving.
                mPicId = "";
                img1.setVisibility(View.GONE);
                defaultImg.setVisibility(View.VISIBLE);
                del_pic_img.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                break;
            case R.id.fbtn:
                // Name and sort are sent as typed, even when empty; only the picture is required.
                if(TextUtils.isEmpty(mPicId)){
                    showToast("请添加板块图");
                    return;
                }
                mShopGoodsCategoryInterface.update(DataSet.getInstance().getUser().getShop_id(), mPicId, bankuaiNameEdt.getText().toString(),
                        sortEdt.getText().toString(), getIntent().getStringExtra("id"), new ShopGoodsCategoryInterface.OnRequestFinishedListener() {
                            @Override
                            public void updateFinished(String message) {
                                showToast(message);
                                // Any reply that reaches this listener shows its message, and the
                                // screen then closes after 1500 ms so the toast gets time on
                                // screen first.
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

    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        // Runs once the permission request with code 288 succeeds, then opens the image selector.
        startSelectMultiImageAty(null,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any request code other than SELECT_IMAGE are ignored, and the screen
        // state stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_IMAGE:
                    // Only the first selected path is uploaded, and "3" is passed unchanged as the
                    // folder parameter.
                    String path = getSelectImagePath(data).get(0);
                    // The picked file is uploaded before anything on screen changes, so the old
                    // picture and mPicId stay in place until the reply arrives.
                    mLoadInterface.upload(path, "3", new SystemUpLoadInterface.OnRequestFinishedLisenter() {
                        @Override
                        public void OnUploadFinished(UploadModel uploadModel) {
                            AppManager.instance = this;
                            img1.setVisibility(View.VISIBLE);
                            del_pic_img.setVisibility(View.VISIBLE);
                            defaultImg.setVisibility(View.GONE);
                            rl.setVisibility(View.VISIBLE);
                            // The first returned entry's id becomes the cover that save sends, and
                            // its abs_url is used only for display.
                            mPicId = uploadModel.getList().get(0).getId();
                            ImageLoader.loadUrl2Image(AddBankuaiAty.this, uploadModel.getList().get(0).getAbs_url(), img1, R.drawable.a_2);

                        }
                    });
                    break;
            }
        }
    }
    /**
     * Upload wrapper used by onActivityResult; its listener receives the parsed UploadModel
     * payload.
     */
    interface SystemUpLoadInterface {
        void upload(String path, String folder, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            /**
             * @param uploadModel 返回体
             */
            void OnUploadFinished(UploadModel uploadModel);
        }
    }

    private SystemUpLoadInterface mLoadInterface = new SystemUpLoadInterface() {
        @Override
        public void upload(String path, String folder, final OnRequestFinishedLisenter lisenter) {
            HttpParams httpParams = new HttpParams();
            // The file is attached as a file part whose key is the path string itself, sent
            // alongside the folder field.
            httpParams.put(path, new File(path));
            httpParams.put("folder", folder);
            ApiTool<MilaTecResponse<UploadModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/System/upload", httpParams, new ApiListener<MilaTecResponse<UploadModel>>() {
                @Override
                public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                    lisenter.OnUploadFinished(uploadModelMilaTecResponse.getData());
                }
            });
        }
    };
}

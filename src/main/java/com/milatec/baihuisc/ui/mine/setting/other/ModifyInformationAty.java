/*
 * Profile editor. requestData fetches the profile and fills the avatar image, the nickname box and
 * the account text. Tapping the avatar row calls startSelectSignImageAty, and onActivityResult
 * records the chosen file in avatarPath and previews it. Saving with no new picture calls
 * modifyInfo with null; otherwise upload sends the file first and passes the returned id to
 * modifyInfo. modifyInfo sends the nickname and avatar, shows the server's message and closes the
 * screen 1.5 s later.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人资料: shows the avatar, nickname and phone from Center/getInfo. A new avatar is uploaded
 * with System/upload when saving, and its id goes to Center/modifyInfo with the nickname.
 */
public class ModifyInformationAty extends BaseAty {

    @BindView(R.id.info_head_img)
    ImageView headImg;
    @BindView(R.id.info_nickname_edt)
    EditText nicknameEdt;
    @BindView(R.id.info_account_tv)
    TextView accountTv;

    /**
     * The picked picture, or null while the avatar is unchanged.
     */
    private String avatarPath;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("个人资料");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_modify_information;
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
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("fields_identify", "");
        new ApiTool<MilaTecResponse<ModifyInfoModel>>().postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
            @Override
            public void onComplete(MilaTecResponse<ModifyInfoModel> response, Call call, Response cacheResponse) {
                ModifyInfoModel model = response.getData();
                ImageLoader.loadUrl2Image(glide, model.getAvatar_path(), headImg, R.drawable.ic_set_head);
                nicknameEdt.setText(model.getNickname());
                // The account is shown in a TextView only; the nickname box is the only edited
                // value sent on save.
                accountTv.setText(model.getAccount());
            }
        });
    }

    @OnClick({R.id.info_head_ll, R.id.info_fbtn})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.info_head_ll:
                startSelectSignImageAty();
                break;
            case R.id.info_fbtn:
                showProgress();
                // showProgress runs before either branch, so both paths start with progress
                // showing; a null path skips the upload and saves at once.
                if (avatarPath == null) {
                    modifyInfo(null);
                } else {
                    upload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image returns under request code 2083; the preview shows the local file.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK) {
            // Only the first returned path is used, and the local file is loaded into headImg as a
            // preview before anything is sent.
            avatarPath = getSelectImagePath(data).get(0);
            ImageLoader.loadUrl2Image(glide, avatarPath, headImg, R.drawable.ic_set_head);
        }
    }

    private void upload() {
        HttpParams params = new HttpParams();
        // The file goes up under "img[0]" into the "avatar" folder, and the reply's first list
        // entry carries its id.
        params.put("folder", "avatar");
        params.put("img[0]", new File(avatarPath));
        new ApiTool<MilaTecResponse<UploadModel>>().postApi("System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
            @Override
            public void onComplete(MilaTecResponse<UploadModel> response, Call call, Response cacheResponse) {
                showProgress();
                // The id of the first uploaded item becomes the avatar value passed to modifyInfo.
                modifyInfo(response.getData().getList().get(0).getId());
            }
        });
    }

    /**
     * avatar is null when the picture did not change and an uploaded id otherwise. The nickname is
     * read from the box only at send time, so edits made during an upload are included.
     */
    private void modifyInfo(String avatar) {
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("nickname", Commonly.getViewText(nicknameEdt));
        params.put("avatar", avatar);
        new ApiTool<MilaTecResponse<String>>().postApi("Center/modifyInfo", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                showToast(stringMilaTecResponse.getMessage());
                // The screen closes 1.5 s after the server's message is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        });
    }
}

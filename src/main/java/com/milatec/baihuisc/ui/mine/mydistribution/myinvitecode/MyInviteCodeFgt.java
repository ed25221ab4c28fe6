/*
 * Shows the signed-in user's invite code and a QR image from the Center/getInfo response, and lets
 * the user copy the code, enlarge the image or save a picture to the gallery. onCreateFragment
 * starts the request through the nested CenterInterface, and the callback fills the bound views
 * and attaches their listeners once data arrives. The QR bitmap is kept in mImage so the small and
 * enlarged images share it. The overlay rl and the article button are shown alternately, each
 * hiding the other.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.myinvitecode;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.config.ToastUtils;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.ui.mine.artical.ArticalAty;
import com.milatec.baihuisc.ui.mine.mydistribution.MyDistributionAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class MyInviteCodeFgt extends BaseFragment{


    @BindView(R.id.artical_fbtn)
    FButton articalFbtn;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.num_img)
    ImageView numImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * QR bitmap built when the info request returns; the small image and the enlarged overlay show
     * this same instance, and it stays null if the invite code is empty.
     */
    private Bitmap mImage;

    /**
     * Fragment-local request layer: getInfo posts m_id and fields_identify to Center/getInfo and
     * hands only the response's data object to the listener.
     */
    private CenterInterface mCenterInterface = new CenterInterface() {


        @Override
        public void getInfo(String m_id, String fields_identify, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id, new boolean[0]);
            params.put("fields_identify", fields_identify, new boolean[0]);

            ApiTool<MilaTecResponse<ModifyInfoModel>> mApiTool = new ApiTool<>();
            mApiTool.postApi("Center/getInfo", params, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<ModifyInfoModel> modifyInfoModelMilaTecResponse, Call call, Response response) {
                    listener.getInfoFinished(modifyInfoModelMilaTecResponse.getData());
                }
            });
        }

    };





    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_my_invite_code;
    }


    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        showProgress();
        mCenterInterface.getInfo(DataSet.getInstance().getUser().getM_id(), "2", new CenterInterface.OnRequestFinishedListener() {
            @Override
            public void getInfoFinished(final ModifyInfoModel model) {
                // ButterKnife's unbind clears the bound fields, so a null numTv means the view was
                // destroyed before the response arrived, and nothing is touched.
                if (numTv == null) {
                    return;
                }


                //复制
                numTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        cm.setText(model.getMember_sn());
                        ToastUtils.showToast(getActivity(), "邀请码复制成功");
                        return false;
                    }
                });
                // The code is shown in brackets, so a member_sn of A1 displays as 【A1】, while the
                // clipboard gets the bare value.
                numTv.setText("【" + model.getMember_sn() + "】");
                // An empty member_sn skips the QR image and its listeners, leaving numImg without
                // handlers and mImage null.
                if (TextUtils.isEmpty(model.getMember_sn())){
                    showToast("二维码生成失败");
                }else {
                    // Encodes the share URL into a 200 by 200 pixel bitmap, with no centre logo.
                    mImage = CodeUtils.createImage(model.getShare_url(), 200, 200, null);
                    numImg.setImageBitmap(mImage);
                    numImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Enlarging shows the overlay and hides the article button; the rl
                            // listener below restores both.
                            bigImg.setImageBitmap(mImage);
                            rl.setVisibility(View.VISIBLE);
                            articalFbtn.setVisibility(View.GONE);
                        }
                    });
                    numImg.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showItemsDialog(null, new String[]{"保存到相册"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        // The saved picture comes from the host activity's
                                        // getSave_pic(), not from mImage, and the cast requires a
                                        // MyDistributionAty host.
                                        savePic2Phone(getActivity(), ((MyDistributionAty) getActivity()).getSave_pic());
                                    }
                                }
                            });
                            // Consumed, so the release does not also open the overlay.
                            return true;
                        }
                    });
                }










            }
        });


        // Registered outside the callback so the overlay can be dismissed whenever the request
        // finishes.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl.setVisibility(View.GONE);
                articalFbtn.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * 保存图片
     */
    private static void savePic2Phone(Context context, Bitmap bmp) {

        // A null bitmap is only logged, and the user sees no toast.
        if(bmp == null){
            Log.e("***", "空");
            return;
        }
        // Pictures go to a dsh folder at the external storage root, each named by the current
        // millisecond time, so separate saves get separate files.
        File appDir = new File(Environment.getExternalStorageDirectory(), "dsh");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A failed write or gallery insert is reported as such, and no success toast follows.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the stream even when compress or flush throws, and the
            // outer catch still reports the failure.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            //通知图库框架更新
            // insertImage adds the saved file to MediaStore under fileName; null means it failed.
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null) == null) {
                throw new IOException("not added to the gallery");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after the write and the gallery insert succeed; the scan request targets
        // the storage root rather than the single file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();

    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initialized() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the root view returned by the
        // base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.artical_fbtn)
    public void onViewClicked() {
        Bundle bundle =new Bundle();
        // Opens ArticalAty with the string extra flag set to rule_2.
        bundle.putString("flag","rule_2");
        startActivity(ArticalAty.class,bundle);
    }

    /**
     * Contract for this fragment's single request, implemented by the anonymous mCenterInterface
     * above.
     */
    interface CenterInterface {

        interface OnRequestFinishedListener {
            void getInfoFinished(ModifyInfoModel model);
        }
        void getInfo(String m_id, String fields_identify, OnRequestFinishedListener listener);
    }


}

/*
 * Collects a goods item's base information in a form fragment: text fields, a goods category, a
 * shop category and a brand, one cover image and up to four banner pictures. When the host
 * activity's intent carries a non-empty "id", onCreateFragment fills the form from that activity's
 * detail model; otherwise the form starts empty. A picture tap asks for storage permission, the
 * permission callback opens a multi-image picker, and onActivityResult uploads the picks one at a
 * time through the nested System interface. Each upload appends the returned URL and id to two
 * parallel lists, which initBannerPic redraws. Category and brand rows launch picker screens whose
 * results set both a label and an id field, and saving is handed to the host activity.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.ui.baihui.brand.BrandAty;
import com.milatec.baihuisc.ui.mine.businessmanager.everylist.EveryListAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.ui.ImageSupportActivity;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The host must be ManagerAddGoodsAty, since the prefill and the save button both cast
 * getActivity() to it.
 */
public class ManagerAddGoodBaseInfoFgt extends BaseFragment {
    @BindView(R.id.goods_name_edt)
    EditText goodsNameEdt;
    @BindView(R.id.goods_sn_edt)
    EditText goodsSnEdt;
    @BindView(R.id.result_ptfj_tv)
    TextView resultPtfjTv;
    @BindView(R.id.ptfj_ll)
    LinearLayout ptfjLl;
    @BindView(R.id.result_dnfj_tv)
    TextView resultDnfjTv;
    @BindView(R.id.dnfj_ll)
    LinearLayout dnfjLl;
    @BindView(R.id.result_xzpp_tv)
    TextView resultXzppTv;
    @BindView(R.id.xzpp_ll)
    LinearLayout xzppLl;
    @BindView(R.id.goods_price_edt)
    EditText goodsPriceEdt;
    @BindView(R.id.goods_save_edt)
    EditText goodsSaveEdt;
    @BindView(R.id.goods_keyword_edt)
    EditText goodsKeywordEdt;
    @BindView(R.id.goods_sort_edt)
    EditText goodsSortEdt;
    @BindView(R.id.tuijian_edt)
    EditText tuijianEdt;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.banner_img1)
    SimpleDraweeView bannerImg1;
    @BindView(R.id.banner_img2)
    SimpleDraweeView bannerImg2;
    @BindView(R.id.banner_img3)
    SimpleDraweeView bannerImg3;
    @BindView(R.id.banner_img4)
    SimpleDraweeView bannerImg4;
    @BindView(R.id.banner_del_img)
    ImageView banner_del_img;
    @BindView(R.id.banner_del_img1)
    ImageView bannerDelImg1;
    @BindView(R.id.banner_del_img2)
    ImageView bannerDelImg2;
    @BindView(R.id.banner_del_img3)
    ImageView bannerDelImg3;
    @BindView(R.id.banner_del_img4)
    ImageView bannerDelImg4;

    @BindView(R.id.save_btn)
    FButton save_btn;
    Unbinder unbinder;
    /**
     * 图片上传数量
     */
    private int uploadPicCount = 0;
    /**
     * 图片路径
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * 图片ID
     */
    private List<String> mPicIdList = new ArrayList<>();

    /**
     * Absolute URL of the cover loaded into coverImg; it comes from the detail model or an upload
     * and becomes an empty string when the cover is deleted.
     */
    private String mCoverImg;


    /**
     * 获取所有id
     */
    public String getmPicIdListStr() {
        // Joins the ids with commas and no trailing comma, so ids a, b, c give "a,b,c"; an empty
        // list gives an empty string.
        String picIdStr = "";
        for (int i = 0; i < ListUtils.getSize(mPicIdList); i++) {
            if (i == ListUtils.getSize(mPicIdList) - 1) {
                picIdStr += mPicIdList.get(i);
            } else {
                picIdStr += (mPicIdList.get(i) + ",");
            }

        }
        // Logs every id on each call and has no effect on the result.
        for (String s : mPicIdList) {
            Log.e("***", "S:" + s);
        }
        return picIdStr;
    }

    /**
     * Pictures fill the slots from slot 3 leftwards while slot 4 stays visible as the add tile
     * showing ic_details_phone; only with four pictures does slot 4 show a picture and a delete
     * icon. For example, two pictures put index 0 in slot 2 and index 1 in slot 3, and only those
     * two slots get delete icons. A size above four matches no case and leaves the views as they
     * were.
     */
    private void initBannerPic() {

        switch (ListUtils.getSize(mPicList)) {
            case 0:
                bannerImg1.setVisibility(View.GONE);
                bannerImg2.setVisibility(View.GONE);
                bannerImg3.setVisibility(View.GONE);
                bannerImg4.setVisibility(View.VISIBLE);

                bannerDelImg1.setVisibility(View.GONE);
                bannerDelImg2.setVisibility(View.GONE);
                bannerDelImg3.setVisibility(View.GONE);
                bannerDelImg4.setVisibility(View.GONE);

                break;

            case 1:
                bannerImg1.setVisibility(View.GONE);
                bannerImg2.setVisibility(View.GONE);
                bannerImg3.setVisibility(View.VISIBLE);
                bannerImg4.setVisibility(View.VISIBLE);

                bannerDelImg1.setVisibility(View.GONE);
                bannerDelImg2.setVisibility(View.GONE);
                bannerDelImg3.setVisibility(View.VISIBLE);
                bannerDelImg4.setVisibility(View.GONE);

                bannerImg3.setImageURI(Uri.parse(mPicList.get(0)));
                bannerImg4.setImageResource(R.drawable.ic_details_phone);
                break;

            case 2:
                bannerImg1.setVisibility(View.GONE);
                bannerImg2.setVisibility(View.VISIBLE);
                bannerImg3.setVisibility(View.VISIBLE);
                bannerImg4.setVisibility(View.VISIBLE);

                bannerDelImg1.setVisibility(View.GONE);
                bannerDelImg2.setVisibility(View.VISIBLE);
                bannerDelImg3.setVisibility(View.VISIBLE);
                bannerDelImg4.setVisibility(View.GONE);


                bannerImg3.setImageURI(Uri.parse(mPicList.get(1)));
                bannerImg2.setImageURI(Uri.parse(mPicList.get(0)));
                bannerImg4.setImageResource(R.drawable.ic_details_phone);
                break;

            case 3:
                bannerImg1.setVisibility(View.VISIBLE);
                bannerImg2.setVisibility(View.VISIBLE);
                bannerImg3.setVisibility(View.VISIBLE);
                bannerImg4.setVisibility(View.VISIBLE);

                bannerDelImg1.setVisibility(View.VISIBLE);
                bannerDelImg2.setVisibility(View.VISIBLE);
                bannerDelImg3.setVisibility(View.VISIBLE);
                bannerDelImg4.setVisibility(View.GONE);

                bannerImg3.setImageURI(Uri.parse(mPicList.get(2)));
                bannerImg2.setImageURI(Uri.parse(mPicList.get(1)));
                bannerImg1.setImageURI(Uri.parse(mPicList.get(0)));
                bannerImg4.setImageResource(R.drawable.ic_details_phone);

                break;

            case 4:
                bannerImg1.setVisibility(View.VISIBLE);
                bannerImg2.setVisibility(View.VISIBLE);
                bannerImg3.setVisibility(View.VISIBLE);
                bannerImg4.setVisibility(View.VISIBLE);

                bannerDelImg1.setVisibility(View.VISIBLE);
                bannerDelImg2.setVisibility(View.VISIBLE);
                bannerDelImg3.setVisibility(View.VISIBLE);
                bannerDelImg4.setVisibility(View.VISIBLE);
                bannerImg4.setImageURI(Uri.parse(mPicList.get(3)));
                bannerImg3.setImageURI(Uri.parse(mPicList.get(2)));
                bannerImg2.setImageURI(Uri.parse(mPicList.get(1)));
                bannerImg1.setImageURI(Uri.parse(mPicList.get(0)));
                break;

        }
        // removeProgress runs after every redraw: at startup, after each finished banner upload
        // and after each removal.
        removeProgress();
    }

    /**
     * Maps a tapped delete slot back to a list index using the layout of initBannerPic. With fewer
     * than four pictures they sit in slots 4 - size through 3, so index = slot - (4 - size); with
     * four, index = slot - 1. For example, size 3 and slot 2 remove index 1. Both lists lose the
     * same index so they stay parallel, and a slot that holds no picture removes nothing.
     */
    private void removeBannerPic(int btnIndex) {
        switch (ListUtils.getSize(mPicList)) {
            case 1:
                if (btnIndex == 3) {
                    mPicIdList.remove(0);
                    mPicList.remove(0);
                }
                break;
            case 2:
                if (btnIndex == 3) {
                    mPicIdList.remove(1);
                    mPicList.remove(1);
                } else if (btnIndex == 2) {
                    mPicIdList.remove(0);
                    mPicList.remove(0);
                }
                break;
            case 3:
                if (btnIndex == 3) {
                    mPicIdList.remove(2);
                    mPicList.remove(2);
                } else if (btnIndex == 2) {
                    mPicIdList.remove(1);
                    mPicList.remove(1);
                } else if (btnIndex == 1) {
                    mPicIdList.remove(0);
                    mPicList.remove(0);
                }
                break;
            case 4:
                if (btnIndex == 4) {
                    mPicIdList.remove(3);
                    mPicList.remove(3);
                } else if (btnIndex == 3) {
                    mPicIdList.remove(2);
                    mPicList.remove(2);
                } else if (btnIndex == 2) {
                    mPicIdList.remove(1);
                    mPicList.remove(1);
                } else if (btnIndex == 1) {
                    mPicIdList.remove(0);
                    mPicList.remove(0);
                }
                break;

        }
        // Redraws even when nothing was removed.
        initBannerPic();
    }


    //-----------网络数据

    /**
     * 品牌ID
     */
    public String brand_id = "";
    /**
     * 商品分类ID
     */
    public String goods_cate_id = "";
    /**
     * 店内分类ID
     */
    public String shop_goods_cate_id = "";
    /**
     * 封面id
     */
    public String mCoverId;
    /**
     * 封面标志
     */
    private String mCoverFlag;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        Log.e("***", "ManagerAddGoodBaseInfoFgt");

        // A non-empty "id" extra on the host intent means an existing item is being edited. Every
        // field, both picture lists and the cover are then copied from
        // ManagerAddGoodsAty.mDetailModel, which must be non-null by now.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("id"))) {
            goodsNameEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getGoods_name());
            goodsSnEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getGoods_sn());
            resultPtfjTv.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getGoods_cate_name());
            resultDnfjTv.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getShop_goods_cate_name());
            resultXzppTv.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getBrand_name());
            goodsPriceEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getPrice());
            goodsSaveEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getStock());
            goodsKeywordEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getKeywords());
            goodsSortEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getSort_by_shop());
            tuijianEdt.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getRecommend_reason());
            // Clearing first keeps one path and one id per picture, in the model's order, and
            // keeps both lists in step.
            mPicList.clear();
            mPicIdList.clear();
            brand_id = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getBrand_id();
            goods_cate_id = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getGoods_cate_id();
            shop_goods_cate_id = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getShop_goods_cate_id();

            for (int i = 0; i < ListUtils.getSize(((ManagerAddGoodsAty) getActivity()).mDetailModel.getPictures_paths()); i++) {
                mPicList.add(((ManagerAddGoodsAty) getActivity()).mDetailModel.getPictures_paths().get(i).getAbs_url());
                mPicIdList.add(((ManagerAddGoodsAty) getActivity()).mDetailModel.getPictures_paths().get(i).getId());
            }
            mCoverImg = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getCover_path();
            mCoverId = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getCover();

            // R.drawable.a_1 is passed as the fallback image for the cover load.
            ImageLoader.loadUrl2Image(getActivity(), mCoverImg, coverImg, R.drawable.a_1);
        }
        // Runs in both modes, so a new item starts with only the add tile in slot 4.
        initBannerPic();


        // The save button only forwards the tap to the host activity's onViewClicked.
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManagerAddGoodsAty) getActivity()).onViewClicked();
            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_aty_manager_add_base_info;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter is used; uploads go straight through mSystem.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }



    /**
     * Inside this class the name System means the nested interface below, not java.lang.System.
     * Each call posts one multipart request whose file part is keyed by the local path itself,
     * plus a "folder" value. It hands the response's data to the listener, and only onComplete is
     * implemented, so the listener runs only from that callback.
     */
    private System mSystem = new System() {
        @Override
        public void upload(String fileStr, String folder, OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put(fileStr, new File(fileStr));
            params.put("folder", folder);
            ApiTool<MilaTecResponse<UploadModel>> apiTool = new ApiTool<MilaTecResponse<UploadModel>>();
            apiTool.postApi("http://shop.example/System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
                @Override
                public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                    lisenter.uploadFinished(uploadModelMilaTecResponse.getData());
                }
            });
        }
    };

    /**
     * Index of the next file in the current upload batch. It goes back to 0 once the batch ends,
     * and each new batch starts at 0, also after a batch that a failed upload cut short.
     */
    int picUpdatePos = 0;

    /**
     * 递归
     */
    public void uploadPic(final List<String> list) {
        // Uploads list[picUpdatePos]; the next file starts only inside the previous file's
        // callback, so uploads run one at a time and pictures are appended in list order. With two
        // files, the first callback appends it, moves to 1 and recurses; the second moves to 2,
        // which equals the size, so the position resets to 0 and the batch ends. Only the first
        // entry of each response list is used.
        mSystem.upload(list.get(picUpdatePos), "2", new System.OnRequestFinishedLisenter() {
            @Override
            public void uploadFinished(UploadModel model) {
                Log.e("***", "调接口成功");
                mPicList.add(model.getList().get(0).getAbs_url());
                mPicIdList.add(model.getList().get(0).getId());
                initBannerPic();
                picUpdatePos++;
                if (picUpdatePos == ListUtils.getSize(list)) {
                    picUpdatePos = 0;
                } else {
                    uploadPic(list);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or chooser leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageSupportActivity.SELECT_IMAGE) {
                // The cover takes only the first selected path.
                String mPic = getSelectImagePath(data).get(0);
                AppManager.instance = this;
                showProgress();
                // mCoverFlag, set by the most recent picture tap, chooses between the single cover
                // upload and the banner batch.
                if (TextUtils.equals("true", mCoverFlag)) {
                    mSystem.upload(mPic, "2", new System.OnRequestFinishedLisenter() {
                        @Override
                        public void uploadFinished(UploadModel model) {
                            // The cover upload leaves the banner lists alone; it replaces only the
                            // cover URL and id and shows the cover delete icon.
                            mCoverImg = model.getList().get(0).getAbs_url();
                            mCoverId = model.getList().get(0).getId();
                            banner_del_img.setVisibility(View.VISIBLE);
                            ImageLoader.loadUrl2Image(getActivity(), mCoverImg, coverImg, R.drawable.a_1);
                        }
                    });
                } else {
                    picUpdatePos = 0;
                    uploadPic(getSelectImagePath(data));
                }
            }
            // The three request codes match the startActivityForResult calls in onViewClicked;
            // each result sets the shown label and its id field.
            if (requestCode == 947) {
                resultDnfjTv.setText(data.getStringExtra("name"));
                shop_goods_cate_id = data.getStringExtra("shop_goods_cate_id");
            }

            if (requestCode == 1109) {
                resultXzppTv.setText(data.getStringExtra("brand_name"));
                brand_id = data.getStringExtra("brand_id");
            }
            if (requestCode == 1405) {
                resultPtfjTv.setText(data.getStringExtra("name"));
                goods_cate_id = data.getStringExtra("goods_cate_id");
            }
        }
    }


    @OnClick({R.id.cover_img, R.id.ptfj_ll, R.id.dnfj_ll, R.id.xzpp_ll, R.id.banner_del_img
            , R.id.banner_img1, R.id.banner_del_img1, R.id.banner_img2, R.id.banner_del_img2
            , R.id.banner_img3, R.id.banner_del_img3, R.id.banner_img4, R.id.banner_del_img4
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cover allows one picture, and the "true" flag routes the picker result to the
            // cover upload.
            case R.id.cover_img: {
                //封面图片
                mCoverFlag = "true";
                uploadPicCount = 1;
                // 288 is the request code the @PermissionSuccess handler listens for, and that
                // handler opens the picker with uploadPicCount.
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.ptfj_ll: {
                Intent goodsCategoryIntent = new Intent();
                goodsCategoryIntent.putExtra("flag", "goodsCategoryList");
                goodsCategoryIntent.putExtra("goods_cate_id", "0");
                goodsCategoryIntent.setClass(getActivity(), EveryListAty.class);
                // Starts the category picker at "0"; its result returns under 1405 with "name" and
                // "goods_cate_id".
                startActivityForResult(goodsCategoryIntent, 1405);

            }
            break;
            case R.id.dnfj_ll: {

                Intent shopGoodsCategoryIntent = new Intent();
                shopGoodsCategoryIntent.putExtra("flag", "shopGoodsCategoryList");
                shopGoodsCategoryIntent.setClass(getActivity(), EveryListAty.class);
                // The result returns under 947 with "name" and "shop_goods_cate_id".
                startActivityForResult(shopGoodsCategoryIntent, 947);

            }
            break;
            case R.id.xzpp_ll: {

                Intent brandIntent = new Intent();
                brandIntent.setClass(getActivity(), BrandAty.class);
                // The result returns under 1109 with "brand_name" and "brand_id".
                startActivityForResult(brandIntent, 1109);

            }

            break;
            // Deleting the cover sets its URL and id to empty strings and restores the placeholder
            // image.
            case R.id.banner_del_img: {
                //删除封面
                banner_del_img.setVisibility(View.GONE);
                coverImg.setImageResource(R.drawable.ic_details_phone);
                mCoverImg = "";
                mCoverId = "";
            }
            break;
            case R.id.banner_img1: {
                // An empty slot opens the picker for the free places, 4 minus the current count,
                // so one picture allows three more. Any flag other than "true" sends the result to
                // the banner batch.
                uploadPicCount = 4 - ListUtils.getSize(mPicList);
                mCoverFlag = "flag";
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.banner_del_img1: {
                // Each delete icon passes its slot number, which removeBannerPic maps to a list
                // index.
                removeBannerPic(1);

            }
            break;
            case R.id.banner_img2: {
                uploadPicCount = 4 - ListUtils.getSize(mPicList);
                mCoverFlag = "flag";
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.banner_del_img2: {
                removeBannerPic(2);

            }
            break;
            case R.id.banner_img3: {
                uploadPicCount = 4 - ListUtils.getSize(mPicList);
                mCoverFlag = "flag";
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.banner_del_img3: {
                removeBannerPic(3);

            }
            break;
            case R.id.banner_img4: {
                uploadPicCount = 4 - ListUtils.getSize(mPicList);
                mCoverFlag = "flag";
                requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
            break;
            case R.id.banner_del_img4: {
                removeBannerPic(4);

            }
            break;
        }
    }

    /**
     * SD卡读写权限获取成功的回调
     */
    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        // 创建选择器
        startSelectMultiImageAty(null, uploadPicCount);
    }

    /**
     * One upload operation plus a callback that receives the parsed upload result; mSystem is the
     * implementation this class uses.
     */
    interface System {
        void upload(String fileStr, String folder, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            void uploadFinished(UploadModel model);
        }
    }
}

/*
 * Runs the merchant sign-up form. Each row opens a sub-screen for one field, and the answers that
 * come back through onActivityResult are stored on the presenter and shortened for display. On
 * creation the presenter is asked which fields are required, and showCheckView hides every row
 * whose flag is 0. When the user's shop_id is not "0", the saved entry is fetched and setViewData
 * fills both the views and the presenter. The presenter holds the form state that the submit
 * button sends through toJoinTo, except the detail address, which is read from its EditText at
 * submit time. finishedView closes the screen after a delay.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.shapeimageview.CircularImageView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetJoinInfoCheckModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessenter.businessimg.BusinessImgAty;
import com.milatec.baihuisc.ui.mine.businessenter.businessname.BusinessNameAty;
import com.milatec.baihuisc.ui.mine.businessenter.contects.PhoneAty;
import com.milatec.baihuisc.ui.mine.businessenter.id.IdAty;
import com.milatec.baihuisc.ui.mine.businessenter.majorbusiness.MajorBusinessAty;
import com.milatec.baihuisc.ui.mine.businessmanager.localnavi.LocationAddressAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;

public class BusinessEnterAty extends BaseAty<BusinessEnterAtyView, BusinessEnterAtyPresenterImpI> implements BusinessEnterAtyView {

    @BindView(R.id.header_cimg)
    CircularImageView headerCimg;
    @BindView(R.id.business_name_tv)
    TextView businessNameTv;
    @BindView(R.id.business_name_ll)
    LinearLayout businessNameLl;
    @BindView(R.id.major_business_tv)
    TextView majorBusinessTv;
    @BindView(R.id.major_business_ll)
    LinearLayout majorBusinessLl;
    @BindView(R.id.contects_tv)
    TextView contectsTv;
    @BindView(R.id.contects_ll)
    LinearLayout contectsLl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    /**
     * The detail address is typed in place and is not mirrored into the presenter. setViewData
     * pre-fills it, and the submit reads its current text.
     */
    @BindView(R.id.detail_address_tv)
    EditText detail_address_tv;
    @BindView(R.id.detail_address_ll)
    LinearLayout detailAddressLl;
    @BindView(R.id.business_img_tv)
    TextView businessImgTv;
    @BindView(R.id.business_img_ll)
    LinearLayout businessImgLl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.id_ll)
    LinearLayout idLl;
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;
    @BindView(R.id.case_tv)
    TextView caseTv;
    /**
     * showCheckView hides this view when the ID row or the licence row is hidden. Nothing in this
     * class makes it visible again.
     */
    @BindView(R.id.bottom_tv)
    View bottom_tv;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.business_name_view)
    View businessNameView;
    @BindView(R.id.major_business_view)
    View majorBusinessView;
    @BindView(R.id.contects_view)
    View contectsView;
    @BindView(R.id.phone_view)
    View phoneView;
    @BindView(R.id.address_view)
    View addressView;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_business_enter;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BusinessEnterAtyPresenterImpI getPresenter() {
        return new BusinessEnterAtyPresenterImpI();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商家入驻");
        // The field check is requested for every user, and its answer arrives in showCheckView.
        presenter.getJoinInfoCheck();
        // For shop id "0" nothing is fetched and the form starts blank. Any other value, including
        // null (which is not equal to "0"), requests the saved entry, which is delivered to
        // setViewData.
        if (!TextUtils.equals("0", DataSet.getInstance().getUser().getShop_id())) {
            presenter.getinfo(DataSet.getInstance().getUser().getShop_id());
        }
    }

    @Override
    protected void onResume() {
        // This also runs once right after onCreate, before any getinfo response, so the labels
        // then reflect the presenter's starting values.
        super.onResume();
        // This runs on every return to the screen, so the upload labels follow what the licence
        // and ID screens returned. Empty and "0" (what setViewData loads) both mean not uploaded.
        if (TextUtils.isEmpty(presenter.getLicense()) || TextUtils.equals("0", presenter.getLicense())) {
            businessImgTv.setText("未上传");
        } else {
            businessImgTv.setText("已上传");
        }

        if (TextUtils.isEmpty(presenter.getId_card_hold()) || TextUtils.equals("0", presenter.getId_card_hold())) {
            idTv.setText("未上传");
        } else {
            idTv.setText("已上传");
        }
    }

    /**
     * Called once location permission for request 0x140 is granted. It opens the address picker,
     * whose answer arrives under 1655.
     */
    @PermissionSuccess(requestCode = 0x140)
    private void onInternetSuccess() {
        startActivityForResult(LocationAddressAty.class, null, 1655);
    }

    /**
     * Called once storage permission for request 0x120 is granted. It opens the image picker,
     * whose result returns under SELECT_IMAGE.
     */
    @PermissionSuccess(requestCode = 0x120)
    private void onPicSuccess() {
        startSelectSignImageAty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a cancelled sub-screen, leave the presenter and labels
        // unchanged. Each branch reads its extras from data without checking that they are
        // present.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1715) {
                presenter.setShop_name(data.getStringExtra("shop_name"));
                businessNameTv.setText(data.getStringExtra("shop_name"));
            } else if (requestCode == 1740) {
                presenter.setContact(data.getStringExtra("contact"));
                contectsTv.setText(data.getStringExtra("contact"));
            } else if (requestCode == 1028) { //主营业务填写
                presenter.setMain_business(data.getStringExtra("main_business"));
                // Text longer than 6 characters shows its first 5 followed by "...", so a
                // 7-character entry displays as 5 characters plus the ellipsis. Text of exactly 6
                // characters is shown whole. The presenter keeps the full text.
                majorBusinessTv.setText((data.getStringExtra("main_business").length() > 6 ? data.getStringExtra("main_business").substring(0, 5) + "..." : data.getStringExtra("main_business")));
            } else if (requestCode == SELECT_IMAGE) {  //上传封面照返回处理
                // Only the first selected image is used. It is shown at once from its local path
                // and uploaded with flag "cover"; the uploaded id comes back through setPic.
                String  mShopImg = getSelectImagePath(data).get(0);
                ImageLoader.loadUrl2CircleImage(glide, mShopImg, headerCimg, R.drawable.ic_busin_door);
                AppManager.instance = this;
                presenter.upload(mShopImg, "1", "cover");
            } else if (requestCode == 1526) {
                // The licence id and its display URL are kept separately. The id is submitted, and
                // the URL is handed back to BusinessImgAty as "url" when the row is opened again.
                presenter.setLicense(data.getStringExtra("license"));
                presenter.setLicenseStr(data.getStringExtra("mLicenseUrl"));
            } else if (requestCode == 1532) {
                // picArr holds the three uploaded ids and picUrlArr their URLs, both indexed 0
                // hand-held, 1 front, 2 back. An array with fewer than three entries throws
                // ArrayIndexOutOfBoundsException here.
                presenter.setId_card_hold(data.getStringArrayExtra("picArr")[0]);
                presenter.setId_card_positive(data.getStringArrayExtra("picArr")[1]);
                presenter.setId_card_opposite(data.getStringArrayExtra("picArr")[2]);
                presenter.setId_card_holdStr(data.getStringArrayExtra("picUrlArr")[0]);
                presenter.setId_card_positiveStr(data.getStringArrayExtra("picUrlArr")[1]);
                presenter.setId_card_oppositeStr(data.getStringArrayExtra("picUrlArr")[2]);
            } else if (requestCode == 1637) {
                presenter.setContact_mobile(data.getStringExtra("contact_mobile"));
                // An 11-character number is masked for display only, so 12345678901 shows as
                // 123****8901 while the presenter keeps the full number. Other lengths are shown
                // unchanged.
                phoneTv.setText(data.getStringExtra("contact_mobile").length() == 11 ? data.getStringExtra("contact_mobile").substring(0, 3) + "****" + data.getStringExtra("contact_mobile").substring(7, 11) : data.getStringExtra("contact_mobile"));
            } else if (requestCode == 1655) {
                presenter.setLbs_lat(data.getStringExtra("latitude"));
                presenter.setLbs_lng(data.getStringExtra("longitude"));
                presenter.setProvince_name(data.getStringExtra("province_name"));
                presenter.setCity_name(data.getStringExtra("city_name"));
                presenter.setDistrict_name(data.getStringExtra("district_name"));
                presenter.setStreet_name(data.getStringExtra("street_name"));
                // The parts are joined without separators, and string concatenation turns a
                // missing extra into the text "null".
                String address = data.getStringExtra("province_name") + data.getStringExtra("city_name") + data.getStringExtra("district_name") + data.getStringExtra("street_name");
                // More than 10 characters shows the first 9 plus "...", so a 12-character address
                // displays as 9 characters and the ellipsis. Ten or fewer are shown whole.
                addressTv.setText(address.length() > 10 ? address.substring(0, 9) + "..." : address);
            }
        }
    }

    /**
     * One handler serves every form row. The cover and address rows first request a runtime
     * permission. The other rows open their sub-screen directly, with a request code that
     * onActivityResult matches.
     */
    @OnClick({R.id.header_cimg, R.id.business_name_ll, R.id.major_business_ll, R.id.contects_ll, R.id.phone_ll, R.id.address_ll, R.id.business_img_ll, R.id.id_ll, R.id.sure_fbtn, R.id.detail_address_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_cimg:  //封面照
                requestPermissions(0x120, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.sure_fbtn:
                Log.e("***", presenter.toString());
                showProgress();
                // The arguments are positional and must follow toJoinTo's parameter order. Cover,
                // ID and licence are sent as uploaded ids, not URL strings. In this class shop_id
                // is set only by setViewData.
                presenter.toJoinTo(DataSet.getInstance().getUser().getM_id(), presenter.getShop_name(), presenter.getCover()
                        , presenter.getMain_business(), presenter.getContact(), presenter.getContact_mobile()
                        , presenter.getProvince_name(), presenter.getCity_name(), presenter.getDistrict_name(), presenter.getStreet_name()
                        , detail_address_tv.getText().toString(), presenter.getLbs_lng(),
                        presenter.getLbs_lat(), presenter.getId_card_hold(), presenter.getId_card_positive(), presenter.getId_card_opposite(), presenter.getLicense(), presenter.getShop_id());
                break;
            case R.id.business_name_ll: //商家店名
                Bundle bundleName = new Bundle();
                // BusinessNameAty serves both the name row and the contact row. Here it is opened
                // with flag "name", below with "contacts", each time with the current value as
                // content, and the two answers return under 1715 and 1740.
                bundleName.putString("flag", "name");
                bundleName.putString("content", presenter.getShop_name());
                startActivityForResult(BusinessNameAty.class, bundleName, 1715);
                break;
            case R.id.major_business_ll: //主营业务
                // This row is opened without its current value; the entered text comes back under
                // 1028.
                startActivityForResult(MajorBusinessAty.class, null, 1028);
                break;
            case R.id.contects_ll:   //联系人
                Bundle bundleContact = new Bundle();
                bundleContact.putString("flag", "contacts");
                bundleContact.putString("content",presenter.getContact());
                startActivityForResult(BusinessNameAty.class, bundleContact, 1740);
                break;
            case R.id.phone_ll:   //联系电话
                startActivityForResult(PhoneAty.class, null, 1637);
                break;
            case R.id.address_ll: //选择地址
                requestPermissions(0x140, android.Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.business_img_ll:  //营业执照
                Bundle bundle3 = new Bundle();
                // The keys look swapped: "url" receives the presenter's licenseStr, which is the
                // URL set from mLicenseUrl, and "licenseStr" receives the licence id.
                bundle3.putString("url", presenter.getLicenseStr());
                bundle3.putString("licenseStr", presenter.getLicense());
                startActivityForResult(BusinessImgAty.class, bundle3, 1526);
                break;
            case R.id.id_ll:    //身份证照片
                Bundle bundle4 = new Bundle();
                // These extras go in hand-held, front, back order, the order of IdAty's slots
                // and of the arrays returned under 1532.
                bundle4.putString("url1", presenter.getId_card_holdStr());
                bundle4.putString("url2", presenter.getId_card_positiveStr());
                bundle4.putString("url3", presenter.getId_card_oppositeStr());
                bundle4.putString("str1", presenter.getId_card_hold());
                bundle4.putString("str2", presenter.getId_card_positive());
                bundle4.putString("str3", presenter.getId_card_opposite());
                startActivityForResult(IdAty.class, bundle4, 1532);
                break;
        }
    }


    @Override
    public void setPic(UploadModel uploadModel, String flag) {
        // Only cover uploads are handled. The id of the first returned item replaces any cover id
        // loaded by setViewData and is the value toJoinTo sends.
        if (TextUtils.equals(flag, "cover")) {
            presenter.setCover(uploadModel.getList().get(0).getId());
        }
    }

    @Override
    public void finishedView() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The 1500 ms delay passes before finish closes the
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);

    }

    @Override
    public void setViewData(GetInfoModel getInfoModel) {
        // A non-empty remark is shown in caseTv. An empty or null remark hides the view
        // completely.
        if (TextUtils.isEmpty(getInfoModel.getRemark()))
            caseTv.setVisibility(View.GONE);
        else {
            caseTv.setVisibility(View.VISIBLE);
            caseTv.setText(getInfoModel.getRemark());
        }

        // The views receive names and image paths, while the presenter below also receives the
        // ids, which are what the submit sends.
        ImageLoader.loadUrl2CircleImage(BusinessEnterAty.this, getInfoModel.getCover_path(), headerCimg, R.drawable.ic_busin_door);
        businessNameTv.setText(getInfoModel.getShop_name());
        majorBusinessTv.setText(getInfoModel.getMain_business());
        contectsTv.setText(getInfoModel.getContact());
        phoneTv.setText(getInfoModel.getContact_mobile());
        // Uses the same 9-character truncation as onActivityResult. Unlike there, the phone number
        // and main business are shown here in full.
        String address = getInfoModel.getProvince_name() + getInfoModel.getCity_name() + getInfoModel.getDistrict_name() + getInfoModel.getStreet_name();
        addressTv.setText(address.length() > 10 ? address.substring(0, 9) + "..." : address);
        detail_address_tv.setText(getInfoModel.getAddress());

        // Copying every loaded value into the presenter means that submitting without edits sends
        // the saved values back unchanged.
        presenter.setShop_name(getInfoModel.getShop_name());
        presenter.setCover(getInfoModel.getCover());
        presenter.setMain_business(getInfoModel.getMain_business());
        presenter.setContact(getInfoModel.getContact());
        presenter.setContact_mobile(getInfoModel.getContact_mobile());
        presenter.setProvince_name(getInfoModel.getProvince_name());
        presenter.setCity_name(getInfoModel.getCity_name());
        presenter.setDistrict_name(getInfoModel.getDistrict_name());
        presenter.setStreet_name(getInfoModel.getStreet_name());
        presenter.setLbs_lng(getInfoModel.getLbs_lng());
        presenter.setLbs_lat(getInfoModel.getLbs_lat());
        presenter.setId_card_hold(getInfoModel.getId_card_hold());
        presenter.setId_card_holdStr(getInfoModel.getId_card_hold_path());
        presenter.setId_card_positive(getInfoModel.getId_card_positive());
        presenter.setId_card_positiveStr(getInfoModel.getId_card_positive_path());
        presenter.setId_card_opposite(getInfoModel.getId_card_opposite());
        presenter.setId_card_oppositeStr(getInfoModel.getId_card_opposite_path());
        presenter.setLicense(getInfoModel.getLicense());
        presenter.setLicenseStr(getInfoModel.getLicense_path());
        presenter.setShop_id(getInfoModel.getShop_id());

        // Here a value of "0" marks a missing upload, as it does in onResume.
        if (TextUtils.equals("0", presenter.getLicense())) {
            businessImgTv.setText("未上传");
        } else {
            businessImgTv.setText("已上传");
        }

        // The ID label is decided by the hand-held picture alone; the front and back values are
        // not checked.
        if (TextUtils.equals("0", presenter.getId_card_hold())) {
            idTv.setText("未上传");
        } else {
            idTv.setText("已上传");
        }

    }

    @Override
    public void showCheckView(GetJoinInfoCheckModel getJoinInfoCheckModel) {
        // Each flag is an int, and 0 hides both the row and its divider view. Any other value
        // shows them.
        if (getJoinInfoCheckModel.getCover() == 0) {
            llCover.setVisibility(View.GONE);
            viewCover.setVisibility(View.GONE);
        } else {
            llCover.setVisibility(View.VISIBLE);
            viewCover.setVisibility(View.VISIBLE);
        }

        if (getJoinInfoCheckModel.getShop_name() == 0) {
            businessNameLl.setVisibility(View.GONE);
            businessNameView.setVisibility(View.GONE);
        } else {
            businessNameLl.setVisibility(View.VISIBLE);
            businessNameView.setVisibility(View.VISIBLE);
        }

        if (getJoinInfoCheckModel.getMain_business() == 0) {
            majorBusinessLl.setVisibility(View.GONE);
            majorBusinessView.setVisibility(View.GONE);
        } else {
            majorBusinessLl.setVisibility(View.VISIBLE);
            majorBusinessView.setVisibility(View.VISIBLE);
        }

        if (getJoinInfoCheckModel.getContact() == 0) {
            contectsLl.setVisibility(View.GONE);
            contectsView.setVisibility(View.GONE);
        } else {
            contectsLl.setVisibility(View.VISIBLE);
            contectsView.setVisibility(View.VISIBLE);
        }

        if (getJoinInfoCheckModel.getContact_mobile() == 0) {
            phoneLl.setVisibility(View.GONE);
            phoneView.setVisibility(View.GONE);
        } else {
            phoneLl.setVisibility(View.VISIBLE);
            phoneView.setVisibility(View.VISIBLE);
        }

        // The non-short-circuit | evaluates all four getters. The single address row is hidden if
        // any of the four parts is flagged 0, and it has no divider view to hide.
        if (getJoinInfoCheckModel.getStreet_name() == 0 | getJoinInfoCheckModel.getProvince_name() == 0 | getJoinInfoCheckModel.getCity_name() == 0 | getJoinInfoCheckModel.getDistrict_name() == 0) {
            addressLl.setVisibility(View.GONE);
        } else {
            addressLl.setVisibility(View.VISIBLE);
        }

        if (getJoinInfoCheckModel.getAddress() == 0) {
            detailAddressLl.setVisibility(View.GONE);
        } else {
            detailAddressLl.setVisibility(View.VISIBLE);
        }

        // The ID row needs all three card pictures, so if any one is flagged 0 the row and
        // bottom_tv are hidden.
        if (getJoinInfoCheckModel.getId_card_hold() == 0 | getJoinInfoCheckModel.getId_card_positive() == 0 | getJoinInfoCheckModel.getId_card_opposite() == 0) {
            idLl.setVisibility(View.GONE);
            bottom_tv.setVisibility(View.GONE);
        } else {
            idLl.setVisibility(View.VISIBLE);
        }

        // bottom_tv is hidden by this block or the ID block, and neither else branch shows it
        // again. Once hidden, it stays hidden on later calls.
        if (getJoinInfoCheckModel.getLicense() == 0) { //营业执照
            businessImgLl.setVisibility(View.GONE);
            bottom_tv.setVisibility(View.GONE);
        } else {
            businessImgLl.setVisibility(View.VISIBLE);
        }

    }


}

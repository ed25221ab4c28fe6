/*
 * Shows an address form, fills it from intent extras when opened in edit mode, and sends the saved
 * address through the presenter. The presenter holds the region ids and names, the address id and
 * the default flag. The activity writes them from the intent on create and from the region
 * picker's result, then reads them back when Save is tapped. The presenter reports completion
 * through finishView, which shows the message and closes the screen after a delay.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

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

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;

public class EditAddressAty extends BaseAty<EditAddressAtyView, EditAddressAtyPresenterImpI> implements EditAddressAtyView {


    /**
     * Views filled in by the ViewBinding class; the three that have click handlers route their
     * clicks to onViewClicked.
     */
    @BindView(R.id.address_detail_name)
    EditText addressDetailName;
    @BindView(R.id.address_detail_phone)
    EditText addressDetailPhone;
    @BindView(R.id.address_detail_area)
    TextView addressDetailArea;
    @BindView(R.id.address_area)
    LinearLayout addressArea;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.address_detail_default)
    TextView addressDetailDefault;
    @BindView(R.id.address_detail_save)
    FButton addressDetailSave;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_edit_address;
    }


    @Override
    protected EditAddressAtyPresenterImpI getPresenter() {
        return new EditAddressAtyPresenterImpI();
    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑地址");

        // Only the flag "edit" fills the form; otherwise the fields start blank, the presenter
        // keeps its defaults (default flag "0", empty region values) and adr_id stays null.
        if (TextUtils.equals("edit", getIntent().getStringExtra("flag"))) {
            addressDetailName.setText(getIntent().getStringExtra("contacts"));
            addressDetailPhone.setText(getIntent().getStringExtra("mobile"));
            addressDetail.setText(getIntent().getStringExtra("address"));
            // Joins the province, city and district names with single spaces; a missing extra
            // appears as the text "null".
            addressDetailArea.setText( getIntent().getStringExtra("province_name") // 省
                        + " " + getIntent().getStringExtra("city_name")     // 市
                        + " " + getIntent().getStringExtra("district_name"));     // 区
            presenter.setAdr_id(getIntent().getStringExtra("adr_id"));
            presenter.setProvince_id(getIntent().getStringExtra("province_id"));
            presenter.setProvince_name(getIntent().getStringExtra("province_name"));
            presenter.setCity_id(getIntent().getStringExtra("city_id"));
            presenter.setCity_name(getIntent().getStringExtra("city_name"));
            presenter.setDistrict_id(getIntent().getStringExtra("district_id"));
            presenter.setDistrict_name(getIntent().getStringExtra("district_name"));
            presenter.setRegion_names(getIntent().getStringExtra("region_names"));
            presenter.setDefault_flag(getIntent().getStringExtra("is_default"));
            // Only "1" shows the selected icon; any other value shows the plain one.
            if (presenter.getDefault_flag().equals("1")) {
                addressDetailDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
            } else
                addressDetailDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
        }

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the previous
        // region untouched; the request code is not checked.
        if (resultCode == RESULT_OK) {

            presenter.setProvince_id(data.getStringExtra("province_id"));
            presenter.setProvince_name(data.getStringExtra("province_name"));
            presenter.setCity_id(data.getStringExtra("city_id"));
            presenter.setCity_name(data.getStringExtra("city_name"));
            presenter.setDistrict_id(data.getStringExtra("district_id"));
            presenter.setDistrict_name(data.getStringExtra("district_name"));
            presenter.setRegion_names(data.getStringExtra("region_names"));

            Log.e("***", "id:" + data.getStringExtra("reg_id"));
            Log.e("***", "看看：" + data.getStringExtra("province_id") + "/" + data.getStringExtra("province_name")
                    + "/" + data.getStringExtra("city_id") + "/" + data.getStringExtra("city_name")
                    + "/" + data.getStringExtra("district_id") + "/" + data.getStringExtra("district_name"));
            String name = data.getStringExtra("province_name") + " "
                    + data.getStringExtra("city_name") + " "
                    + data.getStringExtra("district_name");
            // Names longer than 15 characters are cut to 13 plus "...": a 20-character name shows
            // as 16 characters, while a 15-character one shows whole. Only the label is shortened;
            // the presenter keeps the full names.
            addressDetailArea.setText(name.length() > 15 ? name.substring(0, 13) + "..." : name);
        }
    }

    @Override
    public void finishView(String message) {
        showToast(message);
        // The delay lets the toast be seen before the screen closes; the Handler runs finish on
        // the Looper of the thread that calls finishView.
        new Handler().postDelayed(new Runnable() { // 延时1.5秒后关闭页面
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    /**
     * One handler serves the save button, the default toggle and the region row, told apart by
     * view id.
     */
    @OnClick({R.id.address_detail_save, R.id.address_detail_default, R.id.address_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_detail_save:
                // Name, phone and street come from the text boxes as typed; the region values,
                // adr_id and default flag come from presenter state set earlier.
                presenter.toUpAddress(DataSet.getInstance().getUser().getM_id()
                        , presenter.getAdr_id()
                        , addressDetailName.getText().toString()
                        , addressDetailPhone.getText().toString()
                        , presenter.getProvince_id()
                        , presenter.getProvince_name()
                        , presenter.getCity_id()
                        , presenter.getCity_name()
                        , presenter.getDistrict_id()
                        , presenter.getDistrict_name()
                        , addressDetail.getText().toString()
                        , presenter.getDefault_flag()
                );
                break;

            case R.id.address_detail_default:
                // Toggles between "0" and "1"; any value other than "0" becomes "0", and the icon
                // follows the new value.
                if (presenter.getDefault_flag().equals("0")) {
                    presenter.setDefault_flag("1");
                    addressDetailDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
                } else {
                    presenter.setDefault_flag("0");
                    addressDetailDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
                }
                break;

            case R.id.address_area:
                // Opens the region picker; its answer arrives in onActivityResult.
                startActivityForResult(SelectAddressAty.class, null, 1627);
                break;
        }
    }
}

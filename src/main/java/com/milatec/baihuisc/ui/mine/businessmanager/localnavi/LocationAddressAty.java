/*
 * Collects a shop address in two parts. The region picked in SelectAddressAty comes back through
 * onActivityResult under PICK_REGION, and the street is typed by hand. The save button checks both
 * and returns them to the caller, together with the coordinates read once when the screen was
 * created. Those coordinates are not refreshed while the screen stays open.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.localnavi;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;
import com.milatec.frame.ui.BasePresenter;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zero.android.common.view.FButton;

/**
 * 店铺位置: the shop's region (province, city, district from the region picker) and its street,
 * typed by hand, with the device's last known position when it has one (no map service). Returns
 * RESULT_OK with province_name, city_name, district_name, street_name, latitude and longitude
 * (the last two "" when no position is known).
 */
public class LocationAddressAty extends BaseAty {

    /**
     * Request code that matches SelectAddressAty's answer to this screen in onActivityResult.
     */
    private static final int PICK_REGION = 1627;

    @BindView(R.id.location_region_ll)
    View regionLl;
    @BindView(R.id.location_region_tv)
    TextView regionTv;
    @BindView(R.id.location_street_edt)
    EditText streetEdt;
    @BindView(R.id.location_position_tv)
    TextView positionTv;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * These stay null until a region is picked. An empty districtName is what blocks saving.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * These start as empty strings, so the result carries "" rather than null when no position is
     * known.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("店铺位置");
        Location location = lastKnownLocation();
        if (location != null) {
            // Locale.ROOT keeps a dot as the decimal separator whatever the device language. With
            // six places, 39.9042 becomes "39.904200".
            latitude = String.format(Locale.ROOT, "%.6f", location.getLatitude());
            longitude = String.format(Locale.ROOT, "%.6f", location.getLongitude());
            // Longitude is shown first, then latitude, separated by a full-width comma.
            positionTv.setText("当前位置：" + longitude + "，" + latitude);
        } else {
            positionTv.setText("当前位置：未获取到定位");
        }
    }

    /** The newest position any provider of the device remembers, or null. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        try {
            // Only enabled providers are asked, and each gives only its remembered fix. No new fix
            // is requested, so the result can be old.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                // The later timestamp wins. Given fixes timed 1000 and 2000, the one at 2000 is
                // kept.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the manager throws SecurityException. That case is
            // treated the same as having no position.
            return null;
        }
        return best;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_location_address;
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
        // Answers to other requests, or a cancelled picker, leave the previously chosen region in
        // place.
        if (requestCode == PICK_REGION && resultCode == RESULT_OK) {
            provinceName = data.getStringExtra("province_name");
            cityName = data.getStringExtra("city_name");
            districtName = data.getStringExtra("district_name");
            regionTv.setText(provinceName + " " + cityName + " " + districtName);
        }
    }

    @OnClick({R.id.location_region_ll, R.id.fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_region_ll:
                startActivityForResult(SelectAddressAty.class, null, PICK_REGION);
                break;
            case R.id.fbtn:
                // The street is trimmed, so a street of only spaces counts as empty.
                String street = streetEdt.getText().toString().trim();
                // The region is checked before the street. With both missing, only the region
                // prompt appears.
                if (TextUtils.isEmpty(districtName)) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(street)) {
                    showToast("请输入街道");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("province_name", provinceName);
                    intent.putExtra("city_name", cityName);
                    intent.putExtra("district_name", districtName);
                    intent.putExtra("street_name", street);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    // Only this branch sets a result. Leaving by the back key gives the caller the
                    // default RESULT_CANCELED.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}

package com.milatec.frame.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;


/**
 * Permissions and picture picking for a page. Not generic, so that pages extending BaseFragment
 * raw still get the typed paths.
 */
public abstract class ImageSupportFragment extends Fragment {

    /**
     * Asks for the permissions; once all are granted, the method of this page annotated with
     * {@code @PermissionSuccess(requestCode)} runs.
     */
    public void requestPermissions(int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return;
            }
        }
        BaseActivity.permissionGranted(this, ImageSupportFragment.class, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BaseActivity.allGranted(grantResults)) {
            BaseActivity.permissionGranted(this, ImageSupportFragment.class, requestCode);
        }
    }

    /**
     * Opens the picker for one picture through the hosting screen; the result (request code
     * 2083) reaches the screen's onActivityResult, which hands it to the page.
     */
    public void startSelectSignImageAty() {
        ((ImageSupportActivity) getActivity()).startSelectSignImageAty();
    }

    /** As startSelectSignImageAty, for up to maxCount pictures. */
    public void startSelectMultiImageAty(ArrayList<String> selected, int maxCount) {
        ((ImageSupportActivity) getActivity()).startSelectMultiImageAty(selected, maxCount);
    }

    /** The local files of the pictures in a picker's result (see ImageSupportActivity). */
    public ArrayList<String> getSelectImagePath(Intent data) {
        return ((ImageSupportActivity) getActivity()).getSelectImagePath(data);
    }
}

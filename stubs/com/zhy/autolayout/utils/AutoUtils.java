package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AutoLayout's AutoUtils: a small working replacement of the library's scaling
 * helpers written from its callers. Sizes are given in design pixels (a 720x1280 design unless the
 * manifest's application meta-data "design_width"/"design_height" says otherwise) and scaled to
 * the screen: widths and left/right sides by the width ratio, heights and top/bottom sides by the
 * height ratio.
 */
public class AutoUtils {

    private static final int DEFAULT_DESIGN_WIDTH = 720;
    private static final int DEFAULT_DESIGN_HEIGHT = 1280;
    /**
     * Keys of the view tags marking a view as already scaled. Keyed tags need an
     * application-range id; package 0x7e is one aapt never assigns, so no real id collides.
     */
    private static final int TAG_SIZE_DONE = 0x7effff01;
    private static final int TAG_PADDING_DONE = 0x7effff02;

    private static Context appContext;
    private static int designWidth;
    private static int designHeight;

    private AutoUtils() {
    }

    /**
     * Scales the view's own layout-params width, height and margins and its padding (not its
     * children). MATCH_PARENT and WRAP_CONTENT stay as they are; a view is scaled only once.
     */
    public static void auto(View view) {
        if (view == null) {
            return;
        }
        remember(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && view.getTag(TAG_SIZE_DONE) == null) {
            view.setTag(TAG_SIZE_DONE, Boolean.TRUE);
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(getPercentWidthSize(mlp.leftMargin),
                        getPercentHeightSize(mlp.topMargin),
                        getPercentWidthSize(mlp.rightMargin),
                        getPercentHeightSize(mlp.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        if (view.getTag(TAG_PADDING_DONE) == null) {
            view.setTag(TAG_PADDING_DONE, Boolean.TRUE);
            view.setPadding(getPercentWidthSize(view.getPaddingLeft()),
                    getPercentHeightSize(view.getPaddingTop()),
                    getPercentWidthSize(view.getPaddingRight()),
                    getPercentHeightSize(view.getPaddingBottom()));
        }
    }

    /** A design-width size in screen pixels (rounded up, so a non-zero size stays non-zero). */
    public static int getPercentWidthSize(int val) {
        DisplayMetrics dm = metrics();
        return scale(val, dm.widthPixels, designWidth);
    }

    /** A design-height size in screen pixels (rounded up, so a non-zero size stays non-zero). */
    public static int getPercentHeightSize(int val) {
        DisplayMetrics dm = metrics();
        return scale(val, dm.heightPixels, designHeight);
    }

    private static int scale(int val, int screen, int design) {
        long abs = (long) Math.abs(val) * screen;
        int res = (int) ((abs + design - 1) / design);
        return val < 0 ? -res : res;
    }

    /** The screen's metrics; also makes sure the design size is known. */
    private static DisplayMetrics metrics() {
        if (appContext == null) {
            try {
                remember(org.xutils.x.app());
            } catch (Throwable notInitialised) {
                // No application context yet: use the default design size and the system metrics.
            }
        }
        if (appContext == null) {
            if (designWidth == 0) {
                designWidth = DEFAULT_DESIGN_WIDTH;
                designHeight = DEFAULT_DESIGN_HEIGHT;
            }
            return Resources.getSystem().getDisplayMetrics();
        }
        return appContext.getResources().getDisplayMetrics();
    }

    /** Keeps the application context and reads the design size from the manifest once. */
    private static void remember(Context context) {
        if (appContext != null || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        designWidth = DEFAULT_DESIGN_WIDTH;
        designHeight = DEFAULT_DESIGN_HEIGHT;
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(
                    appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = positive(meta.get("design_width"), DEFAULT_DESIGN_WIDTH);
                designHeight = positive(meta.get("design_height"), DEFAULT_DESIGN_HEIGHT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the defaults.
        }
    }

    private static int positive(Object value, int fallback) {
        int n = 0;
        if (value instanceof Number) {
            n = ((Number) value).intValue();
        } else if (value != null) {
            try {
                n = Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
        }
        return n > 0 ? n : fallback;
    }
}

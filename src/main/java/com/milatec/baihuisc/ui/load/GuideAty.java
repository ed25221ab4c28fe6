/*
 * Shows a non-looping banner of three local guide images and reveals the enter button only on the
 * last page; tapping that button opens MainAty. Opening this screen writes isFirst5 as false, so
 * AdvertAty skips the guide on later launches. initialized builds the image-name list that
 * onCreateActivity hands to the banner, and a Handler delays the button's appearance.
 */
package com.milatec.baihuisc.ui.load;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.PreferencesUtils;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.holder.Holder;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.frame.tool.Toolkit;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GuideAty extends BaseAty {

    @BindView(R.id.banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.guide_experience)
    TextView textView;
    private List<String> list;
    /**
     * One Handler per activity. onPageSelected clears its pending callbacks when the user leaves
     * the last page.
     */
    private final Handler handler = new Handler();
    private int IMAGE_COUNT = 3;


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        //设置该界面为全屏,隐藏标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActionBar.hide();
        // Written as soon as the guide opens, not when the user finishes it, so leaving early
        // still counts as having seen it.
        PreferencesUtils.putBoolean(this, "isFirst5", false);
        // Hidden at the start; only landing on the last page shows it.
        textView.setVisibility(View.GONE);
        //引导页图片翻页，最后一页显示进入按钮
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With three names the last index is 2, and selecting it shows the button
                        // 300 ms later.
                        if (position == ListUtils.getSize(list) - 1) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setVisibility(View.VISIBLE);
                                }
                            }, 300);
                        } else {
                            // Removes any delayed show still pending from a visit to the last
                            // page, so swiping back quickly does not reveal the button on an
                            // earlier page.
                            handler.removeCallbacksAndMessages(null);
                            textView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setCanLoop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_guide;
    }

    @Override
    protected void initialized() {
        list = new ArrayList<>();
        for (int i = 0; i < IMAGE_COUNT; i++) {
            // Produces newg1, newg2 and newg3. LocalImageHolderView resolves these names to
            // resource ids through Toolkit.getBitmapRes.
            list.add("newg" + (i + 1));
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.guide_experience)
    @Override
    public void onClick(View view) {
        startActivity(MainAty.class, null);
        finish();
    }

    /**
     * Each holder owns one ImageView made in createView, which stretches its image to the view's
     * bounds. UpdateUI loads the resource for the page's name into that view, so createView must
     * run before UpdateUI.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView.setImageResource(Toolkit.getBitmapRes(GuideAty.this, data));
        }
    }
}

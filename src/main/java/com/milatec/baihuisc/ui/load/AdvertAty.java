/*
 * Launch screen that either sends a first-time user to GuideAty or fetches a start-up advert and
 * shows it during a short countdown before opening MainAty. The choice rests on the isFirst5
 * preference, which GuideAty sets to false. After a successful fetch, the skip label and the end
 * of the Timer both lead to MainAty. Tapping the image instead opens WebViewAty and sets adOpened,
 * so the countdown's end does not navigate; onActivityResult then continues to MainAty once the
 * page closes.
 */
package com.milatec.baihuisc.ui.load;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zero.android.common.util.PreferencesUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.system.GetStartUpAdModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.test.WebViewAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.x;

public class AdvertAty extends BaseAty {

    /**
     * Total countdown in milliseconds. With the 1000 ms interval the first tick shows 3, because
     * 3500 / 1000 is 3 in integer division.
     */
    private final long MILLIS_IN_FUTURE = 3500;
    private final long COUNT_DOWN_INTERVAL = 1000;

    private TextView tv;
    ImageView imageView;
    private Timer timer;
    /**
     * 0 while the advert page has not been opened and 1 after the image is tapped; only 0 lets
     * onFinish navigate.
     */
    private int adOpened = 0;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        //设置该界面为全屏,隐藏标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActionBar.hide();

        imageView = (ImageView) findViewById(R.id.advert_image);
        tv = (TextView) findViewById(R.id.tv);
        // Defaults to true, so a missing preference counts as a first launch and no advert request
        // is made.
        if (PreferencesUtils.getBoolean(x.app(), "isFirst5", true)) {
            startActivity(GuideAty.class, null);
            finish();
        } else {

            HttpParams params = new HttpParams();
            ApiTool<MilaTecResponse<GetStartUpAdModel>> apiTool = new ApiTool<>();
            apiTool.postApi( "System/getStartUpAd",  params, new ApiListener<MilaTecResponse<GetStartUpAdModel>>() {
                @Override
                public void onError(String errorString, Call call, Response response) {
                    // Any request failure skips the advert, and the countdown is never started on
                    // this path.
                    startActivity(MainAty.class, null);
                    finish();
                }

                @Override
                public void onComplete(final MilaTecResponse<GetStartUpAdModel> result, Call call, Response response) {
                    tv.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(AdvertAty.this, result.getData().getAbs_url(), imageView, R.drawable.ic_w);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(MainAty.class, null);
                            finish();
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adOpened = 1;
                            Bundle data = new Bundle();
                            // The advert's param value becomes the page URL passed to WebViewAty.
                            data.putString("url", result.getData().getParam());
                            startActivityForResult(WebViewAty.class, data, 0xd7);
                        }
                    });
                    // The countdown starts only after the response arrives, so a slow request
                    // lengthens the total time spent on this screen.
                    timer.start();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result continues to MainAty, whatever its request code or result code.
        startActivity(MainAty.class, null);
        // Stops further ticks. onFinish would not navigate anyway, because adOpened is 1.
        timer.cancel();
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_advert;
    }

    @Override
    protected void initialized() {
        timer = new Timer();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁Timer
        timer.cancel();
    }

    /**
     * Counts down from MILLIS_IN_FUTURE in COUNT_DOWN_INTERVAL steps. It updates the skip label on
     * each tick and leaves the screen when time runs out, unless the advert was opened.
     */
    private class Timer extends CountDownTimer {
        public Timer() {
            super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setText((millisUntilFinished / COUNT_DOWN_INTERVAL) + "s" + "跳过广告");
        }

        @Override
        public void onFinish() {
            if (adOpened == 0) {
                if (PreferencesUtils.getBoolean(x.app(), "isFirst5", true)) {
                    startActivity(GuideAty.class, null);
                } else {
                    startActivity(MainAty.class, null);
                }
                timer.cancel();
                finish();
            }
        }


    }
}

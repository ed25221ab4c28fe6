/*
 * Shows the "about us" page by posting flag=about to Article/articleDetail and loading the
 * returned HTML into the bound WebView. The request starts from onCreateActivity, and the reply is
 * rendered inside the ApiListener callback. No presenter is used.
 */
package com.milatec.baihuisc.ui.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.HttpDetail;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关于我们
 */

public class AboutAty extends BaseAty {
    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the page content comes from a direct ApiTool request in onUrl.
        return null;
    }

    @BindView(R.id.about_web)
    WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_about;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("关于我们");
        // Starts the content request; the WebView is filled only when the reply arrives.
        onUrl();
    }

    @Override
    protected void requestData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mWebView through ButterKnife so the onUrl callback has a view to load into.
        ButterKnife.bind(this);
    }

    private void onUrl() {
        HttpParams param = new HttpParams();
        param.put("flag", "about");
        new ApiTool().postApi("Article/articleDetail", param, new ApiListener<MilaTecResponse<HttpDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<HttpDetail> response, Call call, Response cacheResponse) {
                mWebView.loadDataWithBaseURL("file://",response.getData().getContent(), "text/html", "utf-8", "about:blank");

            }
        });
    }
}

/*
 * Feedback form with no presenter and no initial load. A click on the submit button runs
 * onViewClicked, which rejects empty text with a toast. Otherwise it posts the member id and the
 * text, and when the server answers it shows the server's message and closes the screen 1.5 s
 * later.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈: sends the user's text to Center/feedback and closes after showing the server message.
 */
public class FeedbackAty extends BaseAty {

    @BindView(R.id.feedback_content_edt)
    EditText contentEdt;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_feedback;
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

    @OnClick(R.id.feedback_fbtn)
    public void onViewClicked() {
        String content = Commonly.getViewText(contentEdt);
        // StringUtils.isEmpty decides what counts as empty; in that case no progress is shown and
        // nothing is sent.
        if (StringUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        showProgress();
        HttpParams params = new HttpParams();
        // The member id comes from the logged-in user held by DataSet.
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("content", content);
        new ApiTool<MilaTecResponse<String>>().postApi("Center/feedback", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                showToast(stringMilaTecResponse.getMessage());
                // The 1500 ms delay lets the message appear before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        });
    }
}

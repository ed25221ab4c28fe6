/*
 * Shows one detail screen for either a news article or a site message, depending on which intent
 * extra is filled. onCreate sets the title from the "atyTitle" extra, shows progress, then starts
 * a request through one of two inline request objects. Their callbacks write the title, time and
 * HTML content into the bound views; news also shows a cover image, while messages hide it. The
 * base-class hooks are empty and no presenter is used, so all the work runs in onCreate after
 * super.onCreate.
 */
package com.milatec.baihuisc.ui.mine.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.news.NewsDetailModel;
import com.milatec.baihuisc.model.sitemessage.DetailModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MessageDetailAty extends BaseAty {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.cover_img)
    ImageView cover_img;

    /**
     * Request contract for one site message; the result comes back through the nested listener's
     * callback rather than a return value.
     */
    interface MessageOrNewsInterface {
        void detail(String m_id, String home_msg_id, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void detailFinished(DetailModel detailModel);
        }
    }

    /**
     * Posts m_id and home_msg_id to "HomeMessage/detail" and passes only the data part of the
     * wrapped response to the listener; nothing reaches the listener except through onComplete.
     */
    private MessageOrNewsInterface mInterface = new MessageOrNewsInterface() {
        @Override
        public void detail(String m_id, String home_msg_id, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("home_msg_id", home_msg_id);
            new ApiTool<MilaTecResponse<DetailModel>>().postApi("HomeMessage/detail", params, new ApiListener<MilaTecResponse<DetailModel>>() {
                @Override
                public void onComplete(MilaTecResponse<DetailModel> detailModelMilaTecResponse, Call call, Response response) {
                    listener.detailFinished(detailModelMilaTecResponse.getData());
                }
            });
        }
    };


    interface NewsInterface {
        void newsDetail(String news_id,String m_id, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void newsDetailFinished(NewsDetailModel newsDetailModel);
        }
    }

    /**
     * Same shape as mInterface but posts to "News/newsDetail"; note the argument order here is
     * news id first, member id second, the reverse of detail.
     */
    private NewsInterface mNewsInterface = new NewsInterface() {
        @Override
        public void newsDetail(String news_id, String m_id, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("news_id", news_id);
            params.put("m_id", m_id);
            new ApiTool<MilaTecResponse<NewsDetailModel>>().postApi("News/newsDetail", params, new ApiListener<MilaTecResponse<NewsDetailModel>>() {
                @Override
                public void onComplete(MilaTecResponse<NewsDetailModel> newsDetailModelMilaTecResponse, Call call, Response response) {
                    listener.newsDetailFinished(newsDetailModelMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_message_detail;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("atyTitle"));
        showProgress();
        // A non-empty "news_id" extra selects the news request; the member id always comes from
        // the current user held by DataSet.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("news_id"))) {
            mNewsInterface.newsDetail(getIntent().getStringExtra("news_id"), DataSet.getInstance().getUser().getM_id(), new NewsInterface.OnRequestFinishedListener() {
                @Override
                public void newsDetailFinished(NewsDetailModel newsDetailModel) {
                    // News items show the cover, loaded from getCover_path with a_2 as the
                    // placeholder image.
                    cover_img.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(MessageDetailAty.this, newsDetailModel.getCover_path(), cover_img, R.drawable.a_2);
                    titleTv.setText(newsDetailModel.getTitle());
                    timeTv.setText(newsDetailModel.getCreate_time());
                    // The HTML string is loaded with UTF-8 declared both as the default encoding
                    // and in the MIME type, and with a null base URL, so relative links in the
                    // content resolve against about:blank.
                    webview.getSettings().setDefaultTextEncodingName("UTF-8");
                    webview.loadDataWithBaseURL(null, newsDetailModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                }
            });
        }

        // This check is independent of the news one, not an else branch, so if both extras are
        // present both requests run and whichever callback fires last sets the title, time and
        // content.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("home_msg_id"))) {
            mInterface.detail(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("home_msg_id"), new MessageOrNewsInterface.OnRequestFinishedListener() {
                @Override
                public void detailFinished(DetailModel detailModel) {
                    // Site messages have no cover, so the image is removed from the layout instead
                    // of being left blank.
                    cover_img.setVisibility(View.GONE);
                    titleTv.setText(detailModel.getSubject());
                    timeTv.setText(detailModel.getCreate_time());
                    webview.getSettings().setDefaultTextEncodingName("UTF-8");
                    webview.loadDataWithBaseURL(null, detailModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                }
            });
        }
    }

    /**
     * This screen calls its request objects directly, so it supplies no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}

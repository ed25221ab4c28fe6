/*
 * Shows one article stored on the server, chosen by the "flag" intent extra, as a title plus an
 * HTML body in a WebView. onCreate maps the flag to a request, and most cases go through the inner
 * ArticleInterface. Its implementation posts art_id and flag to Article/articleDetail and hands
 * the response's data to a listener. Each listener writes the title into titleTv and loads the
 * content into the WebView. The "order_72" flag skips the interface and posts directly with the
 * current user's shop_id, asking for the order_7 article.
 */
package com.milatec.baihuisc.ui.mine.artical;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.artical.ArticalModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ArticalAty extends BaseAty {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Implementation used by the about, rule_1, rule_2 and order_7 cases. It builds the form
     * parameters, posts them, and unwraps MilaTecResponse so callers receive only the
     * ArticalModel.
     */
    private ArticleInterface mArticleInterface = new ArticleInterface() {
        @Override
        public void articleDetail(String art_id, String flag, final OnRequestFinishedListener listener) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("art_id", art_id);
            httpParams.put("flag", flag);

            ApiTool<MilaTecResponse<ArticalModel>> apiTool = new ApiTool<>();
            apiTool.postApi("Article/articleDetail", httpParams, new ApiListener<MilaTecResponse<ArticalModel>>() {
                @Override
                public void onComplete(MilaTecResponse<ArticalModel> articalModelMilaTecResponse, Call call, Response response) {
                    // Only onComplete is overridden, so the listener runs only from that callback.
                    // The data is passed on as returned, with nothing checked in between.
                    listener.articleDetailFinished(articalModelMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_artical;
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

    /**
     * All of the screen's work is done here, after super.onCreate. onCreateActivity, initialized
     * and requestData are left empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no flag extra, or with a flag that matches no case, no request is made and the
        // title and WebView stay empty.
        if (getIntent().getStringExtra("flag") != null) {
            switch (getIntent().getStringExtra("flag")) {
                case "about":      //关于我们
                    // This is the only case that calls no setTitle. art_id is sent empty in every
                    // case, so the flag alone selects the article.
                    mArticleInterface.articleDetail("", "about", new ArticleInterface.OnRequestFinishedListener() {
                        @Override
                        public void articleDetailFinished(ArticalModel articalModel) {
                            titleTv.setText(articalModel.getTitle());
                            webview.getSettings().setDefaultTextEncodingName("UTF-8");
                            // The content is passed as plain text, not base64. The charset in the
                            // MIME type and the default encoding are
                            // both UTF-8, so non-ASCII HTML renders correctly.
                            webview.loadDataWithBaseURL(null, articalModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    });
                    break;
                case "rule_1":  //兑换规则
                    // A fixed heading is set before the request. titleTv is then filled with the
                    // server's title once the response arrives.
                    setTitle("兑换规则");
                    mArticleInterface.articleDetail("", "rule_1", new ArticleInterface.OnRequestFinishedListener() {
                        @Override
                        public void articleDetailFinished(ArticalModel articalModel) {
                            titleTv.setText(articalModel.getTitle());
                            webview.getSettings().setDefaultTextEncodingName("UTF-8");
                            webview.loadDataWithBaseURL(null, articalModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    });
                    break;
                case "rule_2":
                    setTitle("邀请分销规则");
                    mArticleInterface.articleDetail("", "rule_2", new ArticleInterface.OnRequestFinishedListener() {
                        @Override
                        public void articleDetailFinished(ArticalModel articalModel) {
                            titleTv.setText(articalModel.getTitle());
                            webview.getSettings().setDefaultTextEncodingName("UTF-8");
                            webview.loadDataWithBaseURL(null, articalModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    });
                    break;
                case "order_7":
                    setTitle("退款须知");
                    mArticleInterface.articleDetail("", "order_7", new ArticleInterface.OnRequestFinishedListener() {
                        @Override
                        public void articleDetailFinished(ArticalModel articalModel) {
                            titleTv.setText(articalModel.getTitle());
                            webview.getSettings().setDefaultTextEncodingName("UTF-8");
                            webview.loadDataWithBaseURL(null, articalModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    });
                    break;
                case "order_72":                    //按当前用户店铺获取退款须知
                    setTitle("退款须知");
                    // The flag sent is order_7, the same article as the order_7 case, but shop_id
                    // is added from the user held in DataSet.
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("shop_id", DataSet.getInstance().getUser().getShop_id());
                    httpParams.put("art_id", "");
                    httpParams.put("flag", "order_7");
                    ApiTool<MilaTecResponse<ArticalModel>> apiTool = new ApiTool<>();
                    // Posts to a full URL instead of the relative path that ArticleInterface uses.
                    // The response is handled inline with the same title and WebView steps as the
                    // listeners.
                    apiTool.postApi("http://shop.store.example/Article/articleDetail", httpParams, new ApiListener<MilaTecResponse<ArticalModel>>() {
                        @Override
                        public void onComplete(MilaTecResponse<ArticalModel> articalModelMilaTecResponse, Call call, Response response) {
                            ArticalModel articalModel = articalModelMilaTecResponse.getData();
                            titleTv.setText(articalModel.getTitle());
                            webview.getSettings().setDefaultTextEncodingName("UTF-8");
                            webview.loadDataWithBaseURL(null, articalModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    });

                    break;
            }
        }


    }


    /**
     * A callback contract: articleDetail starts the request and reports the parsed ArticalModel
     * through OnRequestFinishedListener instead of returning it.
     */
    interface ArticleInterface {
        void articleDetail(String art_id, String flag, final OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void articleDetailFinished(ArticalModel articalModel);
        }
    }

}

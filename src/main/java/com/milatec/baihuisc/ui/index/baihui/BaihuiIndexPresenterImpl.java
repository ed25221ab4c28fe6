/*
 * Presenter for the home screen. getData shows a progress indicator and asks the interactor for
 * the page. The interactor calls back onDataFinished, which pushes the navigation, sections,
 * specials and banner lists into the view. onRefresh repeats the request without the progress
 * indicator, and onClickSkip maps a server-supplied jump type to a target screen and bundle key.
 * The view field is inherited from BasePresenter and is used by every method here.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.os.Bundle;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.Index;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;

public class BaihuiIndexPresenterImpl
        extends BaihuiIndexPresenter<BaihuiIndexView>
        implements BaihuiIndexInteractor.OnRequestFinishedListener {

    private final BaihuiIndexInteractorImpl interactor;

    public BaihuiIndexPresenterImpl() {
        this.interactor = new BaihuiIndexInteractorImpl();
    }

    @Override
    void getData() {
        view.showProgress();

        interactor.index(this);
    }


    @Override
    public void onDataFinished(Index index) {
        // Runs on the interactor's callback once the request started by getData or onRefresh
        // completes.
        view.showFlipNav(index.getNavs());
        view.showSection(index.getSections());
        view.showSpecials(index.getSpecials());
        view.showBanner(index.getAdverts());
    }

    @Override
    void onClickSkip(String key_type, String key_value) {
        Bundle bundle = new Bundle();
        // Types "2" and "5" open the same category screen but under different keys, cart_id and
        // brand_id. Type "7" only shows an error toast, any other value does nothing, and a null
        // key_type throws NullPointerException from the string switch.
        switch (key_type) {
            case "1":
                bundle.putString("url", key_value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                bundle.putString("cart_id", key_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "3":
                bundle.putString("keywords", key_value);
                view.openSkipAty(SearchResultAty.class, bundle);
                break;
            case "4":
                bundle.putString("spe_id", key_value);
                view.openSkipAty(RandomGoAty.class, bundle);
                break;
            case "5":
                bundle.putString("brand_id", key_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "6":
                bundle.putString("goods_id", key_value);
                view.openSkipAty(GoodsDetailAty.class, bundle);
                break;
            case "7":
                view.showToast(R.string.LXS_error_prompt);
                break;
        }
    }

    @Override
    void onRefresh() {
        interactor.index(this);
    }
}

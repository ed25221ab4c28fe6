/*
 * Screen contract for the home page: the presenter fills its four content areas from one Index
 * response and routes taps through openSkipAty with a target class and an argument bundle.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.Index;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 百惠首页
 */
public interface BaihuiIndexView extends BaseView {

    /**轮播图*/
    void showBanner(List<Index.AdvertsBean> adverts);
    /**导航*/
    void showFlipNav(List<Index.NavsBean> navs);
    /**专区、推荐、专题*/
    void showSection(List<Index.SectionsBean> bundleList);
    /**惊喜*/
    void showSpecials(List<Index.SpecialsBean> specials);

    void openSkipAty(Class clazz, Bundle bundle);

    void showToast(int resId);

}

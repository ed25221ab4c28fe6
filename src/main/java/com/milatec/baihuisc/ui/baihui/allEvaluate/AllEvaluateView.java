/*
 * Callbacks the presenter uses to show review counts, the picture-filter icons, the review list
 * and the empty-state visibility.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import com.milatec.baihuisc.model.baihui.AllEvaluate;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 描述：全部评论视图
 */


public interface AllEvaluateView extends BaseView {

    void showData(String all, String best, String better, String bad);

    /**
     * Both arguments are drawable resource ids: one for the picture option and one for the other
     * option.
     */
    void showHasPic(int pic, int nothing);

    void showList(List<AllEvaluate.ListBean> list);

    void showEmpty(int visibility);
}

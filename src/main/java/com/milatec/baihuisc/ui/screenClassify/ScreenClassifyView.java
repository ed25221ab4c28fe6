/*
 * View contract: the screen receives the loaded top-level category list through showData.
 */
package com.milatec.baihuisc.ui.screenClassify;

import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface ScreenClassifyView extends BaseView {
    void showData(List<Classify.ListBean> list);
}

/*
 * Callbacks the presenter uses to redraw checkbox states and to deliver the confirmed selection.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface SearchStyleView extends BaseView {
    void showCbClick(Map<Integer, Boolean> map);
    void OnSetResult(List<String> strings,String name);
}

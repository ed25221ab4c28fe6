package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import com.milatec.frame.ui.BaseView;

/**
 * View contract for the every-list screen; adds nothing to BaseView.
 */
public interface EveryListAtyView extends BaseView {
}

package com.milatec.baihuisc.ui.mine.mine;

import com.milatec.frame.ui.BasePresenter;

/**
 * What the mine page asks for: the profile and today's sign-in state.
 */
public abstract class MineFgtPresenter<T> extends BasePresenter<T> {

    abstract void getInfoForMine(String m_id, String fields_identify);

    abstract void onGetSignStatus();
}

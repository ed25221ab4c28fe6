/*
 * Abstract presenter for the message screen, adding the two page-loading calls that a concrete
 * presenter must implement.
 */
package com.milatec.baihuisc.ui.mine.message;

import com.milatec.frame.ui.BasePresenter;

public abstract class MyMessageAtyPresenter<T> extends BasePresenter<T> {

    abstract void getMessageListView(String m_id,int p);

    abstract void getNewsListView(String m_id,int p);
}

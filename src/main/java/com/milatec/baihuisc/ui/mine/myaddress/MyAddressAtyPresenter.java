/*
 * Abstract presenter for the address actions MyAddressAty calls; the methods are package-private,
 * so only same-package subclasses implement them.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import com.milatec.frame.ui.BasePresenter;

public abstract class MyAddressAtyPresenter<T> extends BasePresenter<T> {

    abstract void toDelAddress(String m_id, String adr_id);

    abstract void onItemClick(int position);

    abstract void toSetDefault(String m_id, String adr_id);

    abstract void getAddresses(String m_id);
}

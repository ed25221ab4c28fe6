/*
 * Adds to the base view a callback that reports a message and closes the screen.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

import com.milatec.frame.ui.BaseView;

public interface EditAddressAtyView extends BaseView {

    void finishView(String message);

}

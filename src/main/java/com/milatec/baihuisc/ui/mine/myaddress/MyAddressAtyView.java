/*
 * Callbacks the address presenter uses to fill the list, reload it after a change and return a
 * picked address.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import android.content.Intent;

import com.milatec.baihuisc.model.center.AddressedModel;
import com.milatec.frame.ui.BaseView;

public interface MyAddressAtyView extends BaseView {
    void updateUI(AddressedModel model);

    void updataUIForSetDefault();

    void showResult(Intent intent);
}

/*
 * Carries out the address actions by calling MyAddressAtyInterfaceImpI with itself as the
 * listener, then updates the view from the results.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import android.content.Intent;

import com.milatec.baihuisc.model.center.AddressedModel;

import java.util.List;

public class MyAddressAtyPresenterImpI extends MyAddressAtyPresenter<MyAddressAtyView> implements MyAddressAtyInterface.onRequestFinishedLisenter {

    private MyAddressAtyInterface mInterface;
    /**
     * Rows from the latest address response, kept so onItemClick can map a tapped position to its
     * entry; null until the first response arrives.
     */
    private List<AddressedModel.ListBean> list;

    public MyAddressAtyPresenterImpI() {
        mInterface = new MyAddressAtyInterfaceImpI();
    }


    @Override
    void getAddresses(String m_id) {
        view.showProgress();
        mInterface.centerAddresses(m_id, this);
    }

    @Override
    void toSetDefault(String m_id, String adr_id) {
        mInterface.centerSetDefault(m_id, adr_id, this);
    }

    @Override
    void toDelAddress(String m_id, String adr_id) {
        mInterface.centerDelAddress(m_id, adr_id, this);
    }

    @Override
    void onItemClick(int position) {
        AddressedModel.ListBean listBean = list.get(position);
        Intent intent = new Intent();
        // The whole entry goes into the intent under the "address" key, which requires ListBean to
        // be Serializable or Parcelable.
        intent.putExtra("address", listBean);
        view.showResult(intent);
    }


    @Override
    public void onCenterAddresses(AddressedModel addressedModel) {
        list = addressedModel.getList();
        view.updateUI(addressedModel);
    }

    @Override
    public void onCenterSetDefault(String adr_id) {
        // The argument is not read; each completion only triggers a reload through the view.
        view.updataUIForSetDefault();
    }
}

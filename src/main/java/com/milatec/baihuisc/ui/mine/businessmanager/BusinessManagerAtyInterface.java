/*
 * home fetches a shop's home data by id and hands the HomeModel to the listener.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import com.milatec.baihuisc.model.shop.HomeModel;

public interface BusinessManagerAtyInterface {
    interface OnRequestFinishedLisenter {
        void homeFinished(HomeModel model);
    }

    void home(String shop_id,OnRequestFinishedLisenter lisenter);
}

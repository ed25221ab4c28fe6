/*
 * Abstract presenter with two package-private hooks: load the tracking data and handle a
 * call-phone click.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import com.milatec.frame.ui.BasePresenter;

public abstract class LogisticsInfoPresenter<T> extends BasePresenter<T>{
    abstract void onGetData();
    abstract void onCallPhoneClick();
}

package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

/**
 * Ties the every-list presenter to EveryListAtyView as its view type.
 */
public class EveryListAtyPresenterImpI extends EveryListAtyPresenter<EveryListAtyView> {

    private EveryListAtyInterface mInterface = new EveryListAtyInterfaceImpI();

}

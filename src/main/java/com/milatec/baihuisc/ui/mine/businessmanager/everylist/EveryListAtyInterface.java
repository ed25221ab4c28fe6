package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

/**
 * Contract for the every-list screen's data layer; it declares no operations.
 */
public interface EveryListAtyInterface {

}

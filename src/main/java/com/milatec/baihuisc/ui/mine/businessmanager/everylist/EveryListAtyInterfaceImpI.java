package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

/**
 * Implements the empty contract, so it holds no state or behaviour.
 */
public class EveryListAtyInterfaceImpI implements EveryListAtyInterface {
}

/*
 * Implements the empty SearchStyleInteractor, so it has no behaviour of its own.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

public class SearchStyleInteractorImpl implements SearchStyleInteractor {
}

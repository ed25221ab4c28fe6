/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

public interface SearchStyleInteractor {

}

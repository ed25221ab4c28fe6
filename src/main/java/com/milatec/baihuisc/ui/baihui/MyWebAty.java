package com.milatec.baihuisc.ui.baihui;

import com.milatec.baihuisc.ui.test.WebViewAty;

/**
 * Shows the page of the "url" extra: a banner's page, a coupon's page, the online service.
 */
public class MyWebAty extends WebViewAty {
}

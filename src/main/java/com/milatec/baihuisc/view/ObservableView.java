/*
 * Lets a scrolling view report its top or bottom edge and return to the top.
 */
package com.milatec.baihuisc.view;

public interface ObservableView {
    public boolean isTop() ;
    public boolean isBottom();
    public void goTop();
}

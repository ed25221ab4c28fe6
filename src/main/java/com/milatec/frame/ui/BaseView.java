package com.milatec.frame.ui;

/**
 * What every screen offers its presenter: a progress indicator and short messages.
 */
public interface BaseView {

    void showProgress();

    void removeProgress();

    void showToast(CharSequence msg);
}

package com.milatec.frame.ui;

/**
 * Base of the presenters. The screen that creates a presenter hands itself in as its view before
 * any hook runs, so presenters may call the view at once.
 */
public abstract class BasePresenter<T> {

    protected T view;
}

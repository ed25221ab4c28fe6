package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;

/**
 * Presenter of the single-choice list: what to list is chosen by the caller's flag.
 */
public abstract class EveryListAtyPresenter<T> extends BasePresenter<T> {

    /** Loads the choices for {@code flag}; {@code values} are the choices of the flags that pass them. */
    abstract void start(String flag, ArrayList<String> values);

    /** The entry at {@code position} of the shown level was tapped. */
    abstract void choose(int position);

    /** Goes up one level of a tree; false when already at the top. */
    abstract boolean back();
}

package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import android.content.Intent;

import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * View of the single-choice list.
 */
public interface EveryListAtyView extends BaseView {

    /** Shows the choices of the current level; {@code path} names the levels chosen so far. */
    void showChoices(List<String> names, String path);

    /** Returns the chosen entry to the caller. */
    void finishWithChoice(Intent data);
}

/*
 * Names the view events a comment-screen presenter handles: loading the order, granted photo
 * permission, add-photo taps, picker results and submit.
 */
package com.milatec.baihuisc.ui.mine.comment;

import android.content.Intent;

import com.milatec.frame.ui.BaseActivity;
import com.milatec.frame.ui.BasePresenter;

public abstract class CommentAtyPresenter<T> extends BasePresenter<T> {

     abstract void onGetData();

     abstract void onPermissionSuccess();

     abstract void onItemAddClick(int position);

     abstract void onResult(int requestCode, int resultCode, Intent data, BaseActivity baseActivity);

     abstract void onSubmitClick();

}

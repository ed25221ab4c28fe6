/*
 * Binds the fragment's search button, menu ListView and recycler view from the given root view.
 * Clicks on the search button are routed to onViewClicked through a DebouncingOnClickListener. The
 * button is kept in indexSearchView so that unbind can detach its listener after nulling the three
 * fields. Each lookup throws if its view is missing or has another type, and a second unbind
 * throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class BaihuiClassifyFgt_ViewBinding implements Unbinder {
  private BaihuiClassifyFgt target;

  private View indexSearchView;

  @UiThread
  public BaihuiClassifyFgt_ViewBinding(final BaihuiClassifyFgt target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so an error message names both.
    view = Utils.findRequiredView(source, R.id.index_search, "field 'imBtnSearch' and method 'onViewClicked'");
    target.imBtnSearch = Utils.castView(view, R.id.index_search, "field 'imBtnSearch'", ImageButton.class);
    indexSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMeunList = Utils.findRequiredViewAsType(source, R.id.classify_meun_list, "field 'mMeunList'", ListView.class);
    target.mCommList = Utils.findRequiredViewAsType(source, R.id.classify_comm_list, "field 'mCommList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiClassifyFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBtnSearch = null;
    target.mMeunList = null;
    target.mCommList = null;

    // The listener is detached as well, so the button no longer calls into the fragment after
    // unbinding.
    indexSearchView.setOnClickListener(null);
    indexSearchView = null;
  }
}

/*
 * Connects CouponAllSearchResultAty to its layout: it finds the list, the empty text and the
 * search text, and sends clicks on the search text and the back button to onViewClicked. The two
 * clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class CouponAllSearchResultAty_ViewBinding implements Unbinder {
  private CouponAllSearchResultAty target;

  private View view2131689907;

  private View view2131689714;

  @UiThread
  public CouponAllSearchResultAty_ViewBinding(CouponAllSearchResultAty target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponAllSearchResultAty_ViewBinding(final CouponAllSearchResultAty target, View source) {
    this.target = target;

    View view;
    // search_etxt is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.search_etxt, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.search_etxt, "field 'tvSearch'", TextView.class);
    view2131689907 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResultList'", SwipeToLoadRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAllSearchResultAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.mResultList = null;
    target.tvEmpty = null;

    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
  }
}

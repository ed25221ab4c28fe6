/*
 * Connects SearchGoodsAty's view fields and click handling to its layout. The constructor finds
 * seven views by id, stores them in the activity's fields, and gives the four clickable ones a
 * listener that forwards to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class SearchGoodsAty_ViewBinding implements Unbinder {
  private SearchGoodsAty target;

  /**
   * The four clickable views are kept here so that unbind can still reach them to detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View view2131690153;

  private View view2131690155;

  private View view2131690157;

  private View view2131690158;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public SearchGoodsAty_ViewBinding(SearchGoodsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout, and the typed lookups also
   * throw if the view has another class. A layout change therefore fails here at bind time, not
   * later at first use.
   */
  @UiThread
  public SearchGoodsAty_ViewBinding(final SearchGoodsAty target, View source) {
    this.target = target;

    View view;
    target.goodsNameEdt = Utils.findRequiredViewAsType(source, R.id.goods_name_edt, "field 'goodsNameEdt'", EditText.class);
    target.resultClassifyTv = Utils.findRequiredViewAsType(source, R.id.result_classify_tv, "field 'resultClassifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classify_ll, "field 'classifyLl' and method 'onViewClicked'");
    target.classifyLl = Utils.castView(view, R.id.classify_ll, "field 'classifyLl'", LinearLayout.class);
    view2131690153 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, so one
    // fast double tap on a picker row is less likely to open it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultStatusTv = Utils.findRequiredViewAsType(source, R.id.result_status_tv, "field 'resultStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_ll, "field 'statusLl' and method 'onViewClicked'");
    target.statusLl = Utils.castView(view, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_fbtn, "field 'clearFbtn' and method 'onViewClicked'");
    target.clearFbtn = Utils.castView(view, R.id.clear_fbtn, "field 'clearFbtn'", FButton.class);
    view2131690157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_fbtn, "field 'searchFbtn' and method 'onViewClicked'");
    target.searchFbtn = Utils.castView(view, R.id.search_fbtn, "field 'searchFbtn'", FButton.class);
    view2131690158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is nulled first. Fields are then
   * cleared and the listeners removed, since each listener closes over target and would otherwise
   * keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsNameEdt = null;
    target.resultClassifyTv = null;
    target.classifyLl = null;
    target.resultStatusTv = null;
    target.statusLl = null;
    target.clearFbtn = null;
    target.searchFbtn = null;

    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
  }
}

/*
 * Connects CouponSearchAty to its layout. It stores seven views in the activity's fields. Four of
 * them are display-only: the search text field, the tag flow layout, the record list and tvAll1.
 * Four views get click listeners that call onViewClicked: the clear-record text, tvAll, tvInside
 * and the back view. The back view has a listener but no field. unbind nulls the seven fields,
 * removes the four listeners, and works only once.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import com.milatec.baihuisc.R;

/**
 * Binds CouponSearchAty's views and click handlers.
 */
public class CouponSearchAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value makes a second unbind throw.
   */
  private CouponSearchAty target;

  /**
   * This and the next three fields keep the clicked views so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View view2131165350;

  private View view2131165346;

  private View view2131165345;

  private View view2131165344;

  @UiThread
  public CouponSearchAty_ViewBinding(CouponSearchAty target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSearchAty_ViewBinding(final CouponSearchAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.search_etxt, "field 'editSearch'", EditText.class);
    target.mTagflowlayout = Utils.findRequiredViewAsType(source, R.id.search_tagflowlayout, "field 'mTagflowlayout'", TagFlowLayout.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.search_record_list, "field 'mRecordList'", ListView.class);
    // One lookup feeds both the field and the listener. The description names both, so an error
    // shows which binding failed.
    view = Utils.findRequiredView(source, R.id.search_record_clear, "field 'tvRecordClear' and method 'onViewClicked'");
    target.tvRecordClear = Utils.castView(view, R.id.search_record_clear, "field 'tvRecordClear'", TextView.class);
    view2131165350 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this one method with the tapped view, and that view is its only
        // clue to which one fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_search_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.coupon_search_all, "field 'tvAll'", TextView.class);
    view2131165346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_search_inside, "field 'tvInside' and method 'onViewClicked'");
    target.tvInside = Utils.castView(view, R.id.coupon_search_inside, "field 'tvInside'", TextView.class);
    view2131165345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAll1 gets a field but no listener, so tapping it does nothing here.
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.coupon_search_all1, "field 'tvAll1'", TextView.class);
    // The back view is only routed to the handler and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131165344 = view;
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
    CouponSearchAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven activity fields are cleared here, so the listeners stay on the views until
    // the block below.
    target.editSearch = null;
    target.mTagflowlayout = null;
    target.mRecordList = null;
    target.tvRecordClear = null;
    target.tvAll = null;
    target.tvInside = null;
    target.tvAll1 = null;

    // Each listener captures target, so it is cleared before the view reference is dropped.
    view2131165350.setOnClickListener(null);
    view2131165350 = null;
    view2131165346.setOnClickListener(null);
    view2131165346 = null;
    view2131165345.setOnClickListener(null);
    view2131165345 = null;
    view2131165344.setOnClickListener(null);
    view2131165344 = null;
  }
}

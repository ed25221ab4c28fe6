/*
 * Looks up each view EdtFullSubstractRulerAty binds with @BindView under a root view and assigns
 * it to the activity's field; the Utils.findRequired lookups throw if a view is absent or of the
 * wrong type. The search and confirm views also get click listeners that pass the clicked view to
 * onViewClicked, which is how that method tells them apart by id. unbind reverses this by nulling
 * the fields and detaching both listeners, and it can run only once per binding.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds EdtFullSubstractRulerAty's views and click handlers.
 */
public class EdtFullSubstractRulerAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EdtFullSubstractRulerAty target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the next
   * field.
   */
  private View view2131690413;

  private View view2131690211;

  @UiThread
  public EdtFullSubstractRulerAty_ViewBinding(EdtFullSubstractRulerAty target) {
    // Uses the activity's window decor view as the root to search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtFullSubstractRulerAty_ViewBinding(final EdtFullSubstractRulerAty target, View source) {
    this.target = target;

    View view;
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    // The view is found once, stored in the field and given the click listener, as the description
    // string says.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view2131690413 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks in quick succession, so a
    // double tap on search triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_fbtn, "field 'sureFbtn' and method 'onViewClicked'");
    target.sureFbtn = Utils.castView(view, R.id.sure_fbtn, "field 'sureFbtn'", FButton.class);
    view2131690211 = view;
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
    EdtFullSubstractRulerAty target = this.target;
    // A second unbind throws instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdt = null;
    target.searchTv = null;
    target.swipe = null;
    target.emptyTv = null;
    target.sureFbtn = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view2131690413.setOnClickListener(null);
    view2131690413 = null;
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
  }
}

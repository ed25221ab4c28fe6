/*
 * Fills LogisticsInformationAty's name, number and track views and sends taps on
 * logistics_phone_tv to onViewClicked. unbind clears all three fields and detaches the listener.
 * The single-argument constructor looks the views up in the activity's window decor view.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.linearlistview.LinearListView;
import com.milatec.baihuisc.R;

/**
 * Binds LogisticsInformationAty's views and click handlers.
 */
public class LogisticsInformationAty_ViewBinding implements Unbinder {
  private LogisticsInformationAty target;

  /**
   * Holds the tapped view so that unbind can remove its listener.
   */
  private View view2131165609;

  @UiThread
  public LogisticsInformationAty_ViewBinding(LogisticsInformationAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInformationAty_ViewBinding(final LogisticsInformationAty target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.logistics_name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.logistics_number_tv, "field 'numberTv'", TextView.class);
    target.trackList = Utils.findRequiredViewAsType(source, R.id.logistics_list, "field 'trackList'", LinearListView.class);
    // findRequiredView throws IllegalStateException, naming the method, if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.logistics_phone_tv, "method 'onViewClicked'");
    view2131165609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInformationAty target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.trackList = null;

    view2131165609.setOnClickListener(null);
    view2131165609 = null;
  }
}

/*
 * Connects ModifyInformationAty to its layout. Three views (the head image, the nickname field and
 * the account text) are stored in the activity's fields, and taps on two more views are sent to
 * the activity's onViewClicked. The constructor does all the lookups at once. unbind then clears
 * the fields and detaches both listeners, and it can succeed only once per binding.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds ModifyInformationAty's views and click handlers.
 */
public class ModifyInformationAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value means the bindings are already cleared.
   */
  private ModifyInformationAty target;

  /**
   * Keeps the tapped view itself, because the activity has no field for it, so unbind can remove
   * its listener.
   */
  private View view2131165404;

  private View view2131165408;

  @UiThread
  public ModifyInformationAty_ViewBinding(ModifyInformationAty target) {
    // Searches the whole window from its decor view, so the content layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInformationAty_ViewBinding(final ModifyInformationAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.info_head_img, "field 'headImg'", ImageView.class);
    target.nicknameEdt = Utils.findRequiredViewAsType(source, R.id.info_nickname_edt, "field 'nicknameEdt'", EditText.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.info_account_tv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_head_ll, "method 'onViewClicked'");
    view2131165404 = view;
    // The debouncing listener drops a rapid repeat tap, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share this one handler, so the view passed in is the only clue to which one
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_fbtn, "method 'onViewClicked'");
    view2131165408 = view;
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
    ModifyInformationAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nicknameEdt = null;
    target.accountTv = null;

    // Each listener captures target, so it is cleared before the reference is dropped.
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
    view2131165408.setOnClickListener(null);
    view2131165408 = null;
  }
}

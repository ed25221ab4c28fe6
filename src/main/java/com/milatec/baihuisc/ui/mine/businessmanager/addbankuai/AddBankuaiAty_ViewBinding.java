/*
 * Binds AddBankuaiAty's two text inputs and a layout, plus four tappable views: the button,
 * del_pic_img, img1 and defaultImg. Each tap calls onViewClicked with the tapped view. unbind
 * clears the seven activity fields and the four listeners, and it throws if it is called a second
 * time.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addbankuai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds AddBankuaiAty's views and click handlers.
 */
public class AddBankuaiAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second call is caught.
   */
  private AddBankuaiAty target;

  /**
   * The four listener fields are filled in binding order: fbtn, del_pic_img, img1, defaultImg.
   * They exist only so that unbind can remove the listeners.
   */
  private View view2131690207;

  private View view2131690224;

  private View view2131690223;

  private View view2131690221;

  @UiThread
  public AddBankuaiAty_ViewBinding(AddBankuaiAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Each lookup's text names the
   * field or method in the exception raised when its id is missing.
   */
  @UiThread
  public AddBankuaiAty_ViewBinding(final AddBankuaiAty target, View source) {
    this.target = target;

    View view;
    target.bankuaiNameEdt = Utils.findRequiredViewAsType(source, R.id.bankuai_name_edt, "field 'bankuaiNameEdt'", EditText.class);
    target.sortEdt = Utils.findRequiredViewAsType(source, R.id.sort_edt, "field 'sortEdt'", EditText.class);
    // castView checks that the found view is an FButton before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    // Debounced: a second tap that comes before the first has been handled is dropped, so one tap
    // on the button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_pic_img, "field 'del_pic_img' and method 'onViewClicked'");
    target.del_pic_img = Utils.castView(view, R.id.del_pic_img, "field 'del_pic_img'", ImageView.class);
    view2131690224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view2131690223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_img, "field 'defaultImg' and method 'onViewClicked'");
    target.defaultImg = Utils.castView(view, R.id.default_img, "field 'defaultImg'", ImageView.class);
    view2131690221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl is looked up last and only for display; it gets no listener.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankuaiAty target = this.target;
    // A second unbind finds target null and throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankuaiNameEdt = null;
    target.sortEdt = null;
    target.fbtn = null;
    target.del_pic_img = null;
    target.img1 = null;
    target.defaultImg = null;
    target.rl = null;

    // Removing each listener drops its hold on the activity, which it keeps through the captured
    // target.
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690224.setOnClickListener(null);
    view2131690224 = null;
    view2131690223.setOnClickListener(null);
    view2131690223 = null;
    view2131690221.setOnClickListener(null);
    view2131690221 = null;
  }
}

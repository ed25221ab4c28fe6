package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds ShopInformationSettingAty's views and click handlers.
 */
public class ShopInformationSettingAty_ViewBinding implements Unbinder {
  private ShopInformationSettingAty target;

  private View view2131690223;

  private View view2131690221;

  private View view2131690207;

  @UiThread
  public ShopInformationSettingAty_ViewBinding(ShopInformationSettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInformationSettingAty_ViewBinding(final ShopInformationSettingAty target,
      View source) {
    this.target = target;

    View view;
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
    target.yf_edt = Utils.findRequiredViewAsType(source, R.id.yf_edt, "field 'yf_edt'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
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
    ShopInformationSettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.defaultImg = null;
    target.yf_edt = null;
    target.editText = null;
    target.fbtn = null;

    view2131690223.setOnClickListener(null);
    view2131690223 = null;
    view2131690221.setOnClickListener(null);
    view2131690221 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
  }
}

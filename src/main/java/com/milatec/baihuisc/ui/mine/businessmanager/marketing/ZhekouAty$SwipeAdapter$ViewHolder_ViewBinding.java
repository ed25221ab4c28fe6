/*
 * Fills the row fields of ZhekouAty.SwipeAdapter.ViewHolder from an inflated row view. unbind
 * clears those same fields and drops the holder reference, and calling it a second time throws. No
 * click listeners are attached here; ZhekouAty's adapter sets those on each bind.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class ZhekouAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhekouAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public ZhekouAty$SwipeAdapter$ViewHolder_ViewBinding(ZhekouAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks any one of these IDs fails while the
    // holder is being built, not later when a field is used.
    target.selImg = Utils.findRequiredViewAsType(source, R.id.sel_img, "field 'selImg'", ImageView.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    target.oldJifenTv = Utils.findRequiredViewAsType(source, R.id.old_jifen_tv, "field 'oldJifenTv'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.zheImg = Utils.findRequiredViewAsType(source, R.id.zhe_img, "field 'zheImg'", ImageView.class);
    target.zheImg2 = Utils.findRequiredViewAsType(source, R.id.zhe_img2, "field 'zheImg2'", ImageView.class);
    target.under_ll = Utils.findRequiredViewAsType(source, R.id.under_ll, "field 'under_ll'", LinearLayout.class);
    target.del_btn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'del_btn'", TextView.class);
    target.edt_btn = Utils.findRequiredViewAsType(source, R.id.edt_btn, "field 'edt_btn'", FButton.class);
    // line_view is looked up with no type cast, because the holder only toggles its visibility.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhekouAty.SwipeAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selImg = null;
    target.bigImg = null;
    target.nameTv = null;
    target.jifenTv = null;
    target.oldJifenTv = null;
    target.deleteImg = null;
    target.zheImg = null;
    target.zheImg2 = null;
    target.under_ll = null;
    target.del_btn = null;
    target.edt_btn = null;
    target.line_view = null;
  }
}

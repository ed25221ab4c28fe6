/*
 * Binds the eight child views of one recommendation row into its ViewHolder, finding each one by
 * id under the row's item view, and clears them again on unbind. It attaches no listeners; the
 * adapter sets click handling each time a row is bound.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.homepagerecommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class HomepageRecommendation$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageRecommendation.SwipeAdapter.ViewHolder target;

  /**
   * Every lookup is required and typed, so a missing id or a view of the wrong class in the row
   * layout throws while the holder is being built.
   */
  @UiThread
  public HomepageRecommendation$SwipeAdapter$ViewHolder_ViewBinding(HomepageRecommendation.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.bankuaiNameTv = Utils.findRequiredViewAsType(source, R.id.bankuai_name_tv, "field 'bankuaiNameTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.addGoodsTv = Utils.findRequiredViewAsType(source, R.id.add_goods_tv, "field 'addGoodsTv'", TextView.class);
    target.edtTv = Utils.findRequiredViewAsType(source, R.id.edt_tv, "field 'edtTv'", TextView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'delTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Throws on a second call because target is nulled first; afterwards every bound field of the
   * holder is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomepageRecommendation.SwipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.bankuaiNameTv = null;
    target.sortTv = null;
    target.statusTv = null;
    target.addGoodsTv = null;
    target.edtTv = null;
    target.delTv = null;
    target.ll = null;
  }
}

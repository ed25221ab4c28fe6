/*
 * Binds GetGoodsAddr's four view fields by id under a root view and routes clicks on both the area
 * row and the save button to the single onViewClicked(View), which branches on the clicked view's
 * id. Both views are kept so that unbind can detach their listeners. unbind nulls every field and
 * throws if it is called a second time.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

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

public class GetGoodsAddr_ViewBinding implements Unbinder {
  private GetGoodsAddr target;

  private View addressAreaView;

  private View addressDetailSaveView;

  @UiThread
  public GetGoodsAddr_ViewBinding(GetGoodsAddr target) {
    // With no root given, lookups start at the activity window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGoodsAddr_ViewBinding(final GetGoodsAddr target, View source) {
    this.target = target;

    View view;
    target.addressDetailArea = Utils.findRequiredViewAsType(source, R.id.address_detail_area, "field 'addressDetailArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", LinearLayout.class);
    addressAreaView = view;
    // Each listener passes the clicked view itself, which lets onViewClicked tell the two targets
    // apart by id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_detail_save, "field 'addressDetailSave' and method 'onViewClicked'");
    target.addressDetailSave = Utils.castView(view, R.id.address_detail_save, "field 'addressDetailSave'", FButton.class);
    addressDetailSaveView = view;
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
    GetGoodsAddr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running into the already cleared
    // view references.
    this.target = null;

    target.addressDetailArea = null;
    target.addressArea = null;
    target.addressDetail = null;
    target.addressDetailSave = null;

    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressDetailSaveView.setOnClickListener(null);
    addressDetailSaveView = null;
  }
}

/*
 * Wires AddCartAty to its layout. The constructor finds each annotated view by id in the source
 * view, casts it to the field's type and stores it, then attaches click listeners that forward to
 * onViewClicked or onNumChangeClicked. Views that received a listener are also kept in private
 * fields, so unbind can detach the listeners after nulling the activity's view fields. A missing
 * id or a view of the wrong type makes the constructor throw, naming the quoted field and method
 * in the message.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class AddCartAty_ViewBinding implements Unbinder {
  private AddCartAty target;

  /**
   * These five fields each keep a view that received a click listener, so unbind can remove the
   * listener even after the activity's own fields are cleared.
   */
  private View viewAddGoodsCloseView;

  private View viewAddGoodsToCart;

  private View viewListCartPlus;

  private View viewListCartReduce;

  private View viewAddGoodsClose;

  @UiThread
  public AddCartAty_ViewBinding(AddCartAty target) {
    // Without an explicit root, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCartAty_ViewBinding(final AddCartAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_goods_close_view, "field 'addGoodsCloseView' and method 'onViewClicked'");
    target.addGoodsCloseView = Utils.castView(view, R.id.add_goods_close_view, "field 'addGoodsCloseView'", FrameLayout.class);
    viewAddGoodsCloseView = view;
    // Clicks arrive through the debouncing wrapper's doClick, which passes on the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button both fills addGoodsToCart and routes to onViewClicked, so its id must match a
    // case there.
    view = Utils.findRequiredView(source, R.id.add_goods_to_cart, "field 'addGoodsToCart' and method 'onViewClicked'");
    target.addGoodsToCart = Utils.castView(view, R.id.add_goods_to_cart, "field 'addGoodsToCart'", FButton.class);
    viewAddGoodsToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpecList = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_list, "field 'mSpecList'", LinearListView.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.add_goods_cover, "field 'imgvCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.add_goods_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.add_goods_integral, "field 'tvIntegral'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.add_goods_name, "field 'tvName'", TextView.class);
    target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.add_goods_has_count, "field 'tvHasCount'", TextView.class);
    // Plus and reduce share onNumChangeClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.list_cart_plus, "field 'tvPlus' and method 'onNumChangeClicked'");
    target.tvPlus = Utils.castView(view, R.id.list_cart_plus, "field 'tvPlus'", TextView.class);
    viewListCartPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumChangeClicked(p0);
      }
    });
    // tvNum gets no listener; the activity only reads its text as the quantity.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_cart_edit_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_cart_reduce, "field 'tvReduce' and method 'onNumChangeClicked'");
    target.tvReduce = Utils.castView(view, R.id.list_cart_reduce, "field 'tvReduce'", TextView.class);
    viewListCartReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumChangeClicked(p0);
      }
    });
    // add_goods_close has a listener but no field on the activity, so it is reachable only through
    // viewAddGoodsClose.
    view = Utils.findRequiredView(source, R.id.add_goods_close, "method 'onViewClicked'");
    viewAddGoodsClose = view;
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
    AddCartAty target = this.target;
    // target doubles as the bound flag: the first unbind clears it, and a second call throws here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGoodsCloseView = null;
    target.addGoodsToCart = null;
    target.mSpecList = null;
    target.imgvCover = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvName = null;
    target.tvHasCount = null;
    target.tvPlus = null;
    target.tvNum = null;
    target.tvReduce = null;

    // Listeners are removed only after the fields are nulled, using the views kept in this object.
    // Each listener captures the activity, so a view that kept its listener would keep the
    // activity reachable.
    viewAddGoodsCloseView.setOnClickListener(null);
    viewAddGoodsCloseView = null;
    viewAddGoodsToCart.setOnClickListener(null);
    viewAddGoodsToCart = null;
    viewListCartPlus.setOnClickListener(null);
    viewListCartPlus = null;
    viewListCartReduce.setOnClickListener(null);
    viewListCartReduce = null;
    viewAddGoodsClose.setOnClickListener(null);
    viewAddGoodsClose = null;
  }
}

/*
 * Connects AddCartAty's fields and click handlers to its layout. The constructor looks up each
 * required view and stores some of them in activity fields. It also attaches click listeners that
 * forward to onViewClicked or onNumChangeClicked, and any missing or wrongly typed view makes
 * binding fail at once. The clickable views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
   * Views that got a click listener, kept only so unbind can remove it; add_goods_close,
   * list_cart_plus and list_cart_reduce have no activity field.
   */
  private View addGoodsCloseViewClick;
  private View addGoodsToCartClick;
  private View addGoodsCloseClick;
  private View listCartPlusClick;
  private View listCartReduceClick;

  @UiThread
  public AddCartAty_ViewBinding(AddCartAty target) {
    // With no explicit root, the search starts from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCartAty_ViewBinding(final AddCartAty target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so it serves both as the field and as the click target;
    // castView then requires it to be a FrameLayout.
    view = Utils.findRequiredView(source, R.id.add_goods_close_view, "field 'addGoodsCloseView' and method 'onViewClicked'");
    target.addGoodsCloseView = Utils.castView(view, R.id.add_goods_close_view, "field 'addGoodsCloseView'", FrameLayout.class);
    addGoodsCloseViewClick = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one is handled,
    // then passes the view on; onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_to_cart, "field 'addGoodsToCart' and method 'onViewClicked'");
    target.addGoodsToCart = Utils.castView(view, R.id.add_goods_to_cart, "field 'addGoodsToCart'", FButton.class);
    addGoodsToCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpecList = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_list, "field 'mSpecList'", LinearListView.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.add_goods_cover, "field 'imgvCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.add_goods_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.add_goods_name, "field 'tvName'", TextView.class);
    target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.add_goods_has_count, "field 'tvHasCount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_cart_edit_num, "field 'tvNum'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.in_add_goods_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvShippingIcon = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping_icon, "field 'tvShippingIcon'", ImageView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping, "field 'tvShipping'", TextView.class);
    target.linlayShipping = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping_content, "field 'linlayShipping'", LinearLayout.class);
    target.tvReduceIcon = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_reduce_icon, "field 'tvReduceIcon'", ImageView.class);
    // The close icon has only a method binding; it shares onViewClicked with add_goods_close_view,
    // and both finish the screen.
    view = Utils.findRequiredView(source, R.id.add_goods_close, "method 'onViewClicked'");
    addGoodsCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plus and minus both route to onNumChangeClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.list_cart_plus, "method 'onNumChangeClicked'");
    listCartPlusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumChangeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_cart_reduce, "method 'onNumChangeClicked'");
    listCartReduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumChangeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCartAty target = this.target;
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGoodsCloseView = null;
    target.addGoodsToCart = null;
    target.mSpecList = null;
    target.imgvCover = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvHasCount = null;
    target.tvNum = null;
    target.tvOldPrice = null;
    target.tvShippingIcon = null;
    target.tvShipping = null;
    target.linlayShipping = null;
    target.tvReduceIcon = null;

    // Listeners are removed from the stored views so they stop calling into the released activity,
    // and then each stored view is dropped.
    addGoodsCloseViewClick.setOnClickListener(null);
    addGoodsCloseViewClick = null;
    addGoodsToCartClick.setOnClickListener(null);
    addGoodsToCartClick = null;
    addGoodsCloseClick.setOnClickListener(null);
    addGoodsCloseClick = null;
    listCartPlusClick.setOnClickListener(null);
    listCartPlusClick = null;
    listCartReduceClick.setOnClickListener(null);
    listCartReduceClick = null;
  }
}

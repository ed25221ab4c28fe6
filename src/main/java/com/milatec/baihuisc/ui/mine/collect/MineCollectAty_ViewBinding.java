/*
 * Binds MineCollectAty's view fields and click handlers to views found under a root view, and
 * keeps every clickable view so unbind can detach it. Clicks go to three handlers on the activity:
 * onViewClicked for the two top titles and back, onBHViewClicked for the Baihui goods and brand
 * areas, and onInViewClicked for the general goods, brand and shop areas. Each listener is a
 * DebouncingOnClickListener, which passes the clicked view to the handler. unbind clears the
 * activity's fields and every listener. A second call to unbind throws.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class MineCollectAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MineCollectAty target;

  /**
   * The eight views that had a click listener set; they are held only so that unbind can remove
   * those listeners later.
   */
  private View cartBhTitleView;
  private View cartIntegralTitleView;
  private View collectBhBrandClickView;
  private View backView;
  private View collectInGoodsClickView;
  private View collectInBrandClickView;
  private View collectInShopClickView;
  private View collectBhGoodsClickView;

  @UiThread
  public MineCollectAty_ViewBinding(MineCollectAty target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectAty_ViewBinding(final MineCollectAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method it was needed for.
    view = Utils.findRequiredView(source, R.id.cart_bh_title, "field 'tvBhTitle' and method 'onViewClicked'");
    target.tvBhTitle = Utils.castView(view, R.id.cart_bh_title, "field 'tvBhTitle'", TextView.class);
    cartBhTitleView = view;
    // The debouncing wrapper drops rapid repeat clicks before calling the activity's handler with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_integral_title, "field 'tvIntegralTitle' and method 'onViewClicked'");
    target.tvIntegralTitle = Utils.castView(view, R.id.cart_integral_title, "field 'tvIntegralTitle'", TextView.class);
    cartIntegralTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; findRequiredViewAsType also checks the view's class and
    // throws on a mismatch.
    target.tvInGoods = Utils.findRequiredViewAsType(source, R.id.collect_in_goods, "field 'tvInGoods'", TextView.class);
    target.tvInBrand = Utils.findRequiredViewAsType(source, R.id.collect_in_brand, "field 'tvInBrand'", TextView.class);
    target.tvInShop = Utils.findRequiredViewAsType(source, R.id.ollect_in_shop, "field 'tvInShop'", TextView.class);
    target.cInView = Utils.findRequiredViewAsType(source, R.id.c_detail_view, "field 'cInView'", RelativeLayout.class);
    target.falayInTitleContent = Utils.findRequiredViewAsType(source, R.id.collect_in_title_content, "field 'falayInTitleContent'", FrameLayout.class);
    target.tvBhGoods = Utils.findRequiredViewAsType(source, R.id.collect_bh_goods, "field 'tvBhGoods'", TextView.class);
    target.tvBhBrand = Utils.findRequiredViewAsType(source, R.id.collect_bh_brand, "field 'tvBhBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_bh_brand_click, "field 'collectBhBrandClick' and method 'onBHViewClicked'");
    target.collectBhBrandClick = Utils.castView(view, R.id.collect_bh_brand_click, "field 'collectBhBrandClick'", FrameLayout.class);
    collectBhBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBHViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.vbhView = Utils.findRequiredView(source, R.id.bh_view, "field 'vbhView'");
    target.falayBhTitleContent = Utils.findRequiredViewAsType(source, R.id.collect_bh_title_content, "field 'falayBhTitleContent'", FrameLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.collect_swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    // The back button gets only a click handler and no field, so the activity never holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three general tab areas share onInViewClicked, which receives the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.collect_in_goods_click, "method 'onInViewClicked'");
    collectInGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_in_brand_click, "method 'onInViewClicked'");
    collectInBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_in_shop_click, "method 'onInViewClicked'");
    collectInShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInViewClicked(p0);
      }
    });
    // The Baihui goods area and the brand area above share onBHViewClicked.
    view = Utils.findRequiredView(source, R.id.collect_bh_goods_click, "method 'onBHViewClicked'");
    collectBhGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBHViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectAty target = this.target;
    // Prevents a second unbind from touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding stops holding the activity even if a
    // later step throws.
    this.target = null;

    target.tvBhTitle = null;
    target.tvIntegralTitle = null;
    target.tvInGoods = null;
    target.tvInBrand = null;
    target.tvInShop = null;
    target.cInView = null;
    target.falayInTitleContent = null;
    target.tvBhGoods = null;
    target.tvBhBrand = null;
    target.collectBhBrandClick = null;
    target.vbhView = null;
    target.falayBhTitleContent = null;
    target.mSwipe = null;
    target.tvEmpty = null;

    // Removing each listener drops the views' references to the activity through the listener
    // closures.
    cartBhTitleView.setOnClickListener(null);
    cartBhTitleView = null;
    cartIntegralTitleView.setOnClickListener(null);
    cartIntegralTitleView = null;
    collectBhBrandClickView.setOnClickListener(null);
    collectBhBrandClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectInGoodsClickView.setOnClickListener(null);
    collectInGoodsClickView = null;
    collectInBrandClickView.setOnClickListener(null);
    collectInBrandClickView = null;
    collectInShopClickView.setOnClickListener(null);
    collectInShopClickView = null;
    collectBhGoodsClickView.setOnClickListener(null);
    collectBhGoodsClickView = null;
  }
}

/*
 * Wires MineFgt to its layout. Six profile views go into the fragment's fields, and twelve
 * profile, money and settings entries call onViewClicked. The twelve order entries, found from one
 * id list in a loop, call onOrderClicked. mine_shop_tv is not bound here, since MineFgt attaches
 * that listener itself. unbind clears the fields and every listener, and a second call throws.
 */
package com.milatec.baihuisc.ui.mine.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds MineFgt's views and click handlers.
 */
public class MineFgt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private MineFgt target;

  /**
   * Each view field like this one holds one clicked view, set once in the constructor, so unbind
   * can remove its listener.
   */
  private View view2131165818;

  private View view2131165819;

  private View view2131165820;

  private View view2131165817;

  private View view2131165827;

  private View view2131165821;

  private View view2131165823;

  private View view2131165825;

  private View view2131165828;

  private View view2131165829;

  private View view2131165830;

  private View view2131165831;

  /** The order entries (onOrderClicked), in the order of its id list. */
  private View[] orderViews = new View[12];

  /**
   * source must contain every bound id. findRequiredView and castView throw on a missing id or on
   * a view of the wrong class, so a layout change breaks binding at once.
   */
  @UiThread
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    View view;
    // The head image, name and sign views are both fields and click targets, so one lookup serves
    // both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.mine_head_img, "field 'headImg'", ImageView.class);
    view2131165818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_name_tv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.mine_name_tv, "field 'nameTv'", TextView.class);
    view2131165819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign_tv, "field 'signTv' and method 'onViewClicked'");
    target.signTv = Utils.castView(view, R.id.mine_sign_tv, "field 'signTv'", TextView.class);
    view2131165820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three money values are display-only; their clickable parents, the _ll ids below, carry
    // the clicks.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.mine_balance_tv, "field 'balanceTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.mine_integral_tv, "field 'integralTv'", TextView.class);
    target.trialTv = Utils.findRequiredViewAsType(source, R.id.mine_trial_tv, "field 'trialTv'", TextView.class);
    // The settings icon has no field; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.mine_setting_img, "method 'onViewClicked'");
    view2131165817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_tv, "method 'onViewClicked'");
    view2131165827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_balance_ll, "method 'onViewClicked'");
    view2131165821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_integral_ll, "method 'onViewClicked'");
    view2131165823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_trial_ll, "method 'onViewClicked'");
    view2131165825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_tv, "method 'onViewClicked'");
    view2131165828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_tv, "method 'onViewClicked'");
    view2131165829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evaluate_tv, "method 'onViewClicked'");
    view2131165830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_distribution_tv, "method 'onViewClicked'");
    view2131165831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids must match onOrderClicked's ids one-to-one and in the same order. Index i here
    // lands in orderViews[i], which has twelve slots. Example: index 8 is mine_in_unship_tv.
    int[] orderIds = {R.id.mine_bh_orders_tv, R.id.mine_bh_unpaid_tv, R.id.mine_bh_unship_tv, R.id.mine_bh_unreceive_tv, R.id.mine_bh_done_tv, R.id.mine_bh_refund_tv, R.id.mine_in_orders_tv, R.id.mine_in_unpaid_tv, R.id.mine_in_unship_tv, R.id.mine_in_unreceive_tv, R.id.mine_in_done_tv, R.id.mine_in_refund_tv};
    for (int i = 0; i < orderIds.length; i++) {
      view = Utils.findRequiredView(source, orderIds[i], "method 'onOrderClicked'");
      orderViews[i] = view;
      // Each view gets its own listener, and all of them forward to onOrderClicked, which tells
      // the entries apart by the clicked view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOrderClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be set to null before the clean-up,
    // which makes a repeated call fail at the check.
    MineFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.signTv = null;
    target.balanceTv = null;
    target.integralTv = null;
    target.trialTv = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    view2131165818.setOnClickListener(null);
    view2131165818 = null;
    view2131165819.setOnClickListener(null);
    view2131165819 = null;
    view2131165820.setOnClickListener(null);
    view2131165820 = null;
    view2131165817.setOnClickListener(null);
    view2131165817 = null;
    view2131165827.setOnClickListener(null);
    view2131165827 = null;
    view2131165821.setOnClickListener(null);
    view2131165821 = null;
    view2131165823.setOnClickListener(null);
    view2131165823 = null;
    view2131165825.setOnClickListener(null);
    view2131165825 = null;
    view2131165828.setOnClickListener(null);
    view2131165828 = null;
    view2131165829.setOnClickListener(null);
    view2131165829 = null;
    view2131165830.setOnClickListener(null);
    view2131165830 = null;
    view2131165831.setOnClickListener(null);
    view2131165831 = null;
    // Walks all twelve slots. Each slot was filled in the constructor, so none is null on the
    // first unbind.
    for (int i = 0; i < orderViews.length; i++) {
      orderViews[i].setOnClickListener(null);
      orderViews[i] = null;
    }
  }
}

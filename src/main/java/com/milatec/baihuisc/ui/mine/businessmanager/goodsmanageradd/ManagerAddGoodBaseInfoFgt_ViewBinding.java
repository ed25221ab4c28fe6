/*
 * Binds the views of a goods-entry fragment's layout to that fragment's fields, sends clicks on
 * thirteen of them to one shared handler, and undoes all of it on unbind. The constructor finds
 * each view by resource id inside the given root view and casts it to the field's type. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener that calls
 * target.onViewClicked with the clicked view. unbind must come after the constructor and may run
 * only once. It clears the fragment's fields, detaches every listener and drops the kept
 * references.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milatec.baihuisc.R;

public class ManagerAddGoodBaseInfoFgt_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, and a second unbind call detects
   * the repeat by finding it null.
   */
  private ManagerAddGoodBaseInfoFgt target;

  /**
   * Each clickable view is held here as well as in the fragment's field. This lets unbind still
   * reach the view to remove its listener after the fragment's fields have been nulled.
   */
  private View ptfjLlView;
  private View dnfjLlView;
  private View xzppLlView;
  private View coverImgView;
  private View bannerDelImgView;
  private View bannerImg1View;
  private View bannerImg2View;
  private View bannerImg3View;
  private View bannerImg4View;
  private View bannerDelImg1View;
  private View bannerDelImg2View;
  private View bannerDelImg3View;
  private View bannerDelImg4View;

  /**
   * Runs on the UI thread, and source must be an inflated root containing every id below.
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is absent, and
   * castView throws when the view has another type. A layout that drops or retypes a view
   * therefore fails here instead of leaving a null field.
   */
  @UiThread
  public ManagerAddGoodBaseInfoFgt_ViewBinding(final ManagerAddGoodBaseInfoFgt target,
      View source) {
    this.target = target;

    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", FButton.class);
    target.goodsNameEdt = Utils.findRequiredViewAsType(source, R.id.goods_name_edt, "field 'goodsNameEdt'", EditText.class);
    target.goodsSnEdt = Utils.findRequiredViewAsType(source, R.id.goods_sn_edt, "field 'goodsSnEdt'", EditText.class);
    target.resultPtfjTv = Utils.findRequiredViewAsType(source, R.id.result_ptfj_tv, "field 'resultPtfjTv'", TextView.class);
    // For click-bound views, the lookup and the cast are split so the same View instance can be
    // stored in the private field and also given a listener. The description string names both the
    // field and the method, for use in error messages.
    View view = Utils.findRequiredView(source, R.id.ptfj_ll, "field 'ptfjLl' and method 'onViewClicked'");
    target.ptfjLl = Utils.castView(view, R.id.ptfj_ll, "field 'ptfjLl'", LinearLayout.class);
    ptfjLlView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap calls onViewClicked once. Every listener here calls the same
    // onViewClicked, so that method has to tell the views apart by the View it receives, for
    // example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultDnfjTv = Utils.findRequiredViewAsType(source, R.id.result_dnfj_tv, "field 'resultDnfjTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnfj_ll, "field 'dnfjLl' and method 'onViewClicked'");
    target.dnfjLl = Utils.castView(view, R.id.dnfj_ll, "field 'dnfjLl'", LinearLayout.class);
    dnfjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultXzppTv = Utils.findRequiredViewAsType(source, R.id.result_xzpp_tv, "field 'resultXzppTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xzpp_ll, "field 'xzppLl' and method 'onViewClicked'");
    target.xzppLl = Utils.castView(view, R.id.xzpp_ll, "field 'xzppLl'", LinearLayout.class);
    xzppLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsPriceEdt = Utils.findRequiredViewAsType(source, R.id.goods_price_edt, "field 'goodsPriceEdt'", EditText.class);
    target.goodsSaveEdt = Utils.findRequiredViewAsType(source, R.id.goods_save_edt, "field 'goodsSaveEdt'", EditText.class);
    target.goodsKeywordEdt = Utils.findRequiredViewAsType(source, R.id.goods_keyword_edt, "field 'goodsKeywordEdt'", EditText.class);
    target.goodsSortEdt = Utils.findRequiredViewAsType(source, R.id.goods_sort_edt, "field 'goodsSortEdt'", EditText.class);
    // The cover is bound as a plain ImageView, while the four banner slots below are cast to
    // SimpleDraweeView. The layout's view types must match these casts, or binding throws.
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'coverImg' and method 'onViewClicked'");
    target.coverImg = Utils.castView(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner_del_img is bound in addition to the four numbered delete icons further down, and all
    // five go to the same handler.
    view = Utils.findRequiredView(source, R.id.banner_del_img, "field 'banner_del_img' and method 'onViewClicked'");
    target.banner_del_img = Utils.castView(view, R.id.banner_del_img, "field 'banner_del_img'", ImageView.class);
    bannerDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four banner slots repeat the same pattern. Each bannerImgN and bannerDelImgN are linked
    // only by their names; this binding creates no connection between them.
    view = Utils.findRequiredView(source, R.id.banner_img1, "field 'bannerImg1' and method 'onViewClicked'");
    target.bannerImg1 = Utils.castView(view, R.id.banner_img1, "field 'bannerImg1'", SimpleDraweeView.class);
    bannerImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img2, "field 'bannerImg2' and method 'onViewClicked'");
    target.bannerImg2 = Utils.castView(view, R.id.banner_img2, "field 'bannerImg2'", SimpleDraweeView.class);
    bannerImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img3, "field 'bannerImg3' and method 'onViewClicked'");
    target.bannerImg3 = Utils.castView(view, R.id.banner_img3, "field 'bannerImg3'", SimpleDraweeView.class);
    bannerImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img4, "field 'bannerImg4' and method 'onViewClicked'");
    target.bannerImg4 = Utils.castView(view, R.id.banner_img4, "field 'bannerImg4'", SimpleDraweeView.class);
    bannerImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_del_img1, "field 'bannerDelImg1' and method 'onViewClicked'");
    target.bannerDelImg1 = Utils.castView(view, R.id.banner_del_img1, "field 'bannerDelImg1'", ImageView.class);
    bannerDelImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_del_img2, "field 'bannerDelImg2' and method 'onViewClicked'");
    target.bannerDelImg2 = Utils.castView(view, R.id.banner_del_img2, "field 'bannerDelImg2'", ImageView.class);
    bannerDelImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_del_img3, "field 'bannerDelImg3' and method 'onViewClicked'");
    target.bannerDelImg3 = Utils.castView(view, R.id.banner_del_img3, "field 'bannerDelImg3'", ImageView.class);
    bannerDelImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_del_img4, "field 'bannerDelImg4' and method 'onViewClicked'");
    target.bannerDelImg4 = Utils.castView(view, R.id.banner_del_img4, "field 'bannerDelImg4'", ImageView.class);
    bannerDelImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener. Binding order matters only in that the first missing id
    // in this sequence is the one reported.
    target.tuijianEdt = Utils.findRequiredViewAsType(source, R.id.tuijian_edt, "field 'tuijianEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddGoodBaseInfoFgt target = this.target;
    // On a second call target is already null, so it throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so a later call is rejected by the
    // check above.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view hierarchy
    // after unbinding.
    target.save_btn = null;
    target.goodsNameEdt = null;
    target.goodsSnEdt = null;
    target.resultPtfjTv = null;
    target.ptfjLl = null;
    target.resultDnfjTv = null;
    target.dnfjLl = null;
    target.resultXzppTv = null;
    target.xzppLl = null;
    target.goodsPriceEdt = null;
    target.goodsSaveEdt = null;
    target.goodsKeywordEdt = null;
    target.goodsSortEdt = null;
    target.coverImg = null;
    target.banner_del_img = null;
    target.bannerImg1 = null;
    target.bannerImg2 = null;
    target.bannerImg3 = null;
    target.bannerImg4 = null;
    target.bannerDelImg1 = null;
    target.bannerDelImg2 = null;
    target.bannerDelImg3 = null;
    target.bannerDelImg4 = null;
    target.tuijianEdt = null;

    // Listeners are removed through the kept references because the fragment fields are already
    // null at this point. Each listener captures target, so leaving one attached would keep the
    // fragment reachable from its view.
    ptfjLlView.setOnClickListener(null);
    ptfjLlView = null;
    dnfjLlView.setOnClickListener(null);
    dnfjLlView = null;
    xzppLlView.setOnClickListener(null);
    xzppLlView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    bannerDelImgView.setOnClickListener(null);
    bannerDelImgView = null;
    bannerImg1View.setOnClickListener(null);
    bannerImg1View = null;
    bannerImg2View.setOnClickListener(null);
    bannerImg2View = null;
    bannerImg3View.setOnClickListener(null);
    bannerImg3View = null;
    bannerImg4View.setOnClickListener(null);
    bannerImg4View = null;
    bannerDelImg1View.setOnClickListener(null);
    bannerDelImg1View = null;
    bannerDelImg2View.setOnClickListener(null);
    bannerDelImg2View = null;
    bannerDelImg3View.setOnClickListener(null);
    bannerDelImg3View = null;
    bannerDelImg4View.setOnClickListener(null);
    bannerDelImg4View = null;
  }
}

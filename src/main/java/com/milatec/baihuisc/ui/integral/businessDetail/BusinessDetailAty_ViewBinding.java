/*
 * Binds BusinessDetailAty's fields to views found under a root view and wires seven views' clicks
 * to the activity's single onViewClicked, following Butter Knife's Unbinder contract. Every lookup
 * is required, so a missing id or wrong view type fails while binding rather than later. unbind
 * nulls every bound field, detaches every click listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class BusinessDetailAty_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind, where null marks the binding as cleared.
   */
  private BusinessDetailAty target;

  /**
   * The click-bound views are kept so that unbind can remove their listeners; fields on the target
   * are cleared separately.
   */
  private View coorView;
  private View collectView;
  private View falayClassifyEmptyView;
  private View classifyClickView;
  private View allGoodsClickView;
  private View backView;
  private View shareView;

  @UiThread
  public BusinessDetailAty_ViewBinding(BusinessDetailAty target) {
    // With no root given, the activity window's decor view is used, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailAty_ViewBinding(final BusinessDetailAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the quoted description is what appears
    // in the error when the id is missing or the type does not match.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.toolbar_tilte, "field 'tvTilte'", TextView.class);
    target.mToolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolbar1'", Toolbar.class);
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.integral_business_list, "field 'mBusinessList'", LinearListView.class);
    target.mBusinessHotList = Utils.findRequiredViewAsType(source, R.id.integral_business_hot_list, "field 'mBusinessHotList'", MyGridView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.business_detail_title_content, "field 'mTitleContent'", FrameLayout.class);
    target.mLinlayName = Utils.findRequiredViewAsType(source, R.id.business_detail_name_content, "field 'mLinlayName'", LinearLayout.class);
    target.mImgvHead = Utils.findRequiredViewAsType(source, R.id.business_detail_business_head, "field 'mImgvHead'", ImageView.class);
    target.mCollBar = Utils.findRequiredViewAsType(source, R.id.business_detail_collapsbar, "field 'mCollBar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.business_detail_appbar, "field 'mAppbar'", AppBarLayout.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.business_detail_coor, "field 'mCoorLayout' and method 'onViewClicked'");
    target.mCoorLayout = Utils.castView(view, R.id.business_detail_coor, "field 'mCoorLayout'", CoordinatorLayout.class);
    coorView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click views call the same onViewClicked, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.business_detail_name_lin, "field 'linearLayout'", LinearLayout.class);
    target.mClassifyMenu = Utils.findRequiredViewAsType(source, R.id.business_detail_classify_menu, "field 'mClassifyMenu'", LinearListView.class);
    target.imgvBannner = Utils.findRequiredViewAsType(source, R.id.in_business_d_banner, "field 'imgvBannner'", ImageView.class);
    target.tvCollectTimes = Utils.findRequiredViewAsType(source, R.id.in_business_d_collect_times, "field 'tvCollectTimes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.in_business_d_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_business_d_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.in_business_d_collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linlayHots = Utils.findRequiredViewAsType(source, R.id.in_business_d_hot_content, "field 'linlayHots'", LinearLayout.class);
    target.falayClassify = Utils.findRequiredViewAsType(source, R.id.in_business_d_classify_content, "field 'falayClassify'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.in_business_d_classify_content_empty, "field 'falayClassifyEmpty' and method 'onViewClicked'");
    target.falayClassifyEmpty = Utils.castView(view, R.id.in_business_d_classify_content_empty, "field 'falayClassifyEmpty'", FrameLayout.class);
    falayClassifyEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The classify, all-goods, back and share views are bound only for clicks; the target has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.business_detail_classify_click, "method 'onViewClicked'");
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_detail_all_goods_click, "method 'onViewClicked'");
    allGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_business_d_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_business_d_share, "method 'onViewClicked'");
    shareView = view;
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
    BusinessDetailAty target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its views after unbinding.
    target.tvTilte = null;
    target.mToolbar1 = null;
    target.mBusinessList = null;
    target.mBusinessHotList = null;
    target.mTitleContent = null;
    target.mLinlayName = null;
    target.mImgvHead = null;
    target.mCollBar = null;
    target.mAppbar = null;
    target.mCoorLayout = null;
    target.linearLayout = null;
    target.mClassifyMenu = null;
    target.imgvBannner = null;
    target.tvCollectTimes = null;
    target.tvName = null;
    target.tvCollect = null;
    target.linlayHots = null;
    target.falayClassify = null;
    target.falayClassifyEmpty = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // handlers.
    coorView.setOnClickListener(null);
    coorView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    falayClassifyEmptyView.setOnClickListener(null);
    falayClassifyEmptyView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    allGoodsClickView.setOnClickListener(null);
    allGoodsClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

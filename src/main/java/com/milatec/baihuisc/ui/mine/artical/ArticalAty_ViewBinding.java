/*
 * Looks up ArticalAty's title text and web view in the given root and stores them in the
 * activity's fields. unbind clears them and may run only once; a second call throws
 * IllegalStateException. No taps are bound.
 */
package com.milatec.baihuisc.ui.mine.artical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds ArticalAty's views and click handlers.
 */
public class ArticalAty_ViewBinding implements Unbinder {
  private ArticalAty target;

  @UiThread
  public ArticalAty_ViewBinding(ArticalAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticalAty_ViewBinding(ArticalAty target, View source) {
    this.target = target;

    // Either lookup throws if the layout lacks the id or has another view type under it.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticalAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webview = null;
  }
}

/*
 * Fills MessageDetailAty's title, time, web view and cover image from the given root view, which
 * defaults to the activity's window decor view. unbind nulls all four fields and may run only
 * once.
 */
package com.milatec.baihuisc.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds MessageDetailAty's views and click handlers.
 */
public class MessageDetailAty_ViewBinding implements Unbinder {
  private MessageDetailAty target;

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAty target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.webview = null;
    target.cover_img = null;
  }
}

package com.milatec.frame.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milatec.frame.config.Settings;

/**
 * Loads pictures into image views with Glide. A server URL goes to the shop server's root; a local
 * file path is loaded as it is. The placeholder shows while loading and when loading fails; 0 means
 * none.
 */
public class ImageLoader {

    public static void loadUrl2Image(RequestManager glide, String url, ImageView imageView, int placeholder) {
        DrawableRequestBuilder<String> request = glide.load(Settings.resolveUrl(url));
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadUrl2Image(Context context, String url, ImageView imageView, int placeholder) {
        loadUrl2Image(Glide.with(context), url, imageView, placeholder);
    }
}

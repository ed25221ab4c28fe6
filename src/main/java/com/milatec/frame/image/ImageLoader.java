/*
 * Loads pictures into ImageViews through Glide, either as they are or cropped to a circle. Each
 * URL first goes through Settings.resolveUrl. The Context overloads get a RequestManager from
 * Glide.with and hand over to the RequestManager versions. CircleTransform is the bitmap
 * transformation behind the circle crop.
 */
package com.milatec.frame.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.milatec.frame.config.Settings;

/**
 * Loads pictures into image views with Glide. A server URL goes to the shop server's root; a local
 * file path is loaded as it is. The placeholder shows while loading and when loading fails; 0 means
 * none.
 */
public class ImageLoader {

    public static void loadUrl2Image(RequestManager glide, String url, ImageView imageView, int placeholder) {
        // With apiUrl "R/", the path "img/a.jpg" resolves to "R/img/a.jpg"; an absolute http(s)
        // URL keeps its path but takes the same root, and a null URL stays null.
        DrawableRequestBuilder<String> request = glide.load(Settings.resolveUrl(url));
        if (placeholder != 0) {
            // The same resource serves as placeholder and error picture; 0 sets neither.
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadUrl2Image(Context context, String url, ImageView imageView, int placeholder) {
        // Glide.with ties the request to that context's lifecycle.
        loadUrl2Image(Glide.with(context), url, imageView, placeholder);
    }

    /**
     * As loadUrl2Image, with the picture cut to a circle (avatars).
     */
    public static void loadUrl2CircleImage(RequestManager glide, String url, ImageView imageView, int placeholder) {
        DrawableRequestBuilder<String> request = glide.load(Settings.resolveUrl(url))
                .bitmapTransform(new CircleTransform(imageView.getContext()));
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadUrl2CircleImage(Context context, String url, ImageView imageView, int placeholder) {
        loadUrl2CircleImage(Glide.with(context), url, imageView, placeholder);
    }

    /** Crops the picture to the largest centred circle. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The circle's diameter is the shorter edge: 300 for a 400x300 picture.
            int size = Math.min(source.getWidth(), source.getHeight());
            // ARGB_8888 keeps the corners outside the circle transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Matrix matrix = new Matrix();
            // Shifts the shader by half the excess on each axis: for 400x300 that is -50, 0, so
            // the middle 300 columns fill the square.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            paint.getShader().setLocalMatrix(matrix);
            // A circle of radius size/2 centred in the square paints only the round part of the
            // picture.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so every circle crop shares the key "circle".
            return "circle";
        }
    }
}

package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the zxing scanner library's CodeUtils: a small working replacement of the library's
 * result keys and QR code maker written from its callers. {@link #createImage} encodes the text
 * with zxing core's {@link QRCodeWriter} and paints the modules black on white into a bitmap,
 * with an optional logo in the middle.
 */
public class CodeUtils {

    /** Result extra: {@link #RESULT_SUCCESS} or {@link #RESULT_FAILED}. */
    public static final String RESULT_TYPE = "result_type";
    /** Result extra: the scanned text. */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /** The logo covers at most this fraction of the code's width and height. */
    private static final int LOGO_FRACTION = 5;

    private CodeUtils() {
    }

    /**
     * A {@code width} x {@code height} QR code of {@code text} (UTF-8, a one-module quiet zone),
     * with {@code logo}, if given, scaled into the middle fifth; the error correction is raised to
     * the highest level then, so the code stays readable under the logo. Returns null for an empty
     * text, a size below one pixel or text too long for a QR code.
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION,
                logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            drawLogo(bitmap, logo);
        }
        return bitmap;
    }

    /** Draws the logo centred, scaled (aspect kept) to fit a fifth of the code's size. */
    private static void drawLogo(Bitmap code, Bitmap logo) {
        int boxW = code.getWidth() / LOGO_FRACTION;
        int boxH = code.getHeight() / LOGO_FRACTION;
        if (boxW <= 0 || boxH <= 0) {
            return;
        }
        float scale = Math.min(boxW / (float) logo.getWidth(), boxH / (float) logo.getHeight());
        int logoW = Math.max(1, Math.round(logo.getWidth() * scale));
        int logoH = Math.max(1, Math.round(logo.getHeight() * scale));
        int left = (code.getWidth() - logoW) / 2;
        int top = (code.getHeight() - logoH) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH),
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }
}

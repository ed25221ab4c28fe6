package com.milatec.frame.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures for a screen. Not generic, so that screens extending the base classes raw still
 * get the typed paths.
 */
public abstract class ImageSupportActivity extends AutoLayoutActivity {

    /** The request code under which a picked picture returns. */
    public static final int SELECT_IMAGE = 2083;

    /**
     * Opens the system picker for one picture; it returns under request code 2083.
     */
    public void startSelectSignImageAty() {
        maxCount = 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), SELECT_IMAGE);
    }

    /** How many pictures the last multi-picture request allows. */
    private int maxCount = Integer.MAX_VALUE;

    /**
     * Opens the system picker for up to maxCount pictures; they return under request code 2083.
     *
     * @param selected pictures already chosen, if any (the system picker cannot show them)
     */
    public void startSelectMultiImageAty(ArrayList<String> selected, int maxCount) {
        this.maxCount = maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), SELECT_IMAGE);
    }

    /**
     * The local files of the pictures in a picker's result, copied into the app's cache; at most
     * as many as the last multi-picture request allows.
     */
    public ArrayList<String> getSelectImagePath(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(copyToCache(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(copyToCache(data.getData()));
        }
        while (paths.size() > maxCount) {
            paths.remove(paths.size() - 1);
        }
        return paths;
    }

    private String copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the picked picture " + uri, e);
        }
        return file.getAbsolutePath();
    }
}

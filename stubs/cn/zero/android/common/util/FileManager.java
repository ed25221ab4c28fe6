package cn.zero.android.common.util;

import android.content.Context;

import org.xutils.x;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for cn.zero.android.common's FileManager: a small working replacement of the library's
 * cache cleaner written from its callers. {@link #clearCacheFiles()} deletes everything inside
 * the app's internal and external cache directories (the directories themselves stay), using the
 * application that xUtils holds ({@code x.app()}), as callers pass no Context. It does file work,
 * so call it off the main thread.
 */
public class FileManager {

    private FileManager() {
    }

    /** Deletes the contents of the app's cache directories, recursively. */
    public static void clearCacheFiles() {
        Context app = x.app();
        if (app == null) {
            return;
        }
        deleteContents(app.getCacheDir());
        deleteContents(app.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
        }
    }

    /** Deletes a file, or a directory with all it holds; a symbolic link is removed, not followed. */
    private static void delete(File file) {
        if (file.isDirectory() && !isSymlink(file)) {
            deleteContents(file);
        }
        file.delete();
    }

    private static boolean isSymlink(File file) {
        try {
            File parent = file.getParentFile();
            File inParent = parent == null ? file
                    : new File(parent.getCanonicalFile(), file.getName());
            return !inParent.getCanonicalFile().equals(inParent.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }
}

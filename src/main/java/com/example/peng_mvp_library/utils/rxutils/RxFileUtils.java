/*
 * Deletes everything under the app's internal cache directory, depth first, but keeps the
 * directory itself. Files that fail to delete are left in place without any report.
 */
package com.example.peng_mvp_library.utils.rxutils;

import android.content.Context;

import java.io.File;

/**
 * <p>描述：文件工具</p>
 */
public class RxFileUtils {
    /**
     * 清除本应用内部缓存: deletes everything inside the app's cache directory.
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles() is null when the path is not a readable directory, so there is nothing to
        // delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied first because File.delete fails on a directory that still
                // has entries.
                deleteContents(file);
            }
            file.delete();
        }
    }
}

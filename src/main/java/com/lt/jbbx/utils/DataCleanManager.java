/*
 * Measures and empties the internal cache directory, and the external one too when storage is
 * mounted. getTotalCacheSize sums file sizes recursively and formats the total in megabytes.
 * clearAllCache deletes everything inside both directories but keeps the directories themselves.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小计算和清理
 */
public class DataCleanManager {

    /**
     * 缓存总大小(内部缓存 + 外部缓存)
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存，全部删除成功返回true
     */
    public static boolean clearAllCache(Context context) {
        boolean success = deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // deleteDir runs first so the external cache is cleared even when the internal one
            // failed; the && keeps any earlier failure in the result.
            success = deleteDir(context.getExternalCacheDir()) && success;
        }
        return success;
    }

    /**
     * 删除目录下的全部内容(保留目录本身)
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean success = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied before it is deleted, because deleting a non-empty
                    // directory fails.
                    success = deleteDir(child) && success;
                }
                success = child.delete() && success;
            }
        }
        return success;
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // A null listing, as for a plain file, counts the entry's own length instead.
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 格式化为M，保留两位小数，如"0.00M"
     */
    private static String getFormatSize(long size) {
        // Example: 1572864 bytes divided by 1048576 gives 1.50, shown as "1.50M". Scale 2 is
        // always kept, so zero shows as "0.00M".
        BigDecimal result = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
        return result.toPlainString() + "M";
    }
}

/*
 * Shrinks an image in two stages and writes it as a JPEG in the app cache. The first stage decodes
 * with a power-of-two sample size to bring the long side to about 1280 pixels. The second
 * re-encodes at falling quality until the data is at most 300 KB or quality reaches 10.
 */
package com.lt.jbbx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lt.jbbx.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /**
     * 最长边
     */
    private static final int MAX_SIZE = 1280;

    /**
     * 压缩后最大体积(KB)
     */
    private static final int MAX_KB = 300;

    /**
     * 按尺寸和质量压缩图片，保存为JPEG到缓存目录
     *
     * @param path 原图路径
     * @return 压缩后的图片路径；无法解码时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode reads the size without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Example: with a long side of 4000, 4000/1 and 4000/2 exceed 1280 but 4000/4=1000 does
        // not, so the sample size is 4 and a 4000×3000 image decodes at about 1000×750.
        while (longSide / inSampleSize > MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is compared in whole KB by integer division, so 300.9 KB passes. Each retry resets
        // the buffer and lowers quality by 10, at most eight times, from 90 down to 10.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File dir = Application.getInstance().getCacheDir();
        // Each call writes a new timestamped file rather than overwriting an earlier one.
        File file = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }
}

/*
 * Hands any image source Glide can load, such as a URL or a resource id, to Glide, which draws it
 * into the given ImageView.
 */
package com.lt.jbbx.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * banner图片加载器，用Glide加载图片地址或图片资源id。
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

/*
 * Loads images into an ImageView with Glide. Paths that are not absolute get a fixed image-server
 * base URL in front, and a null or empty URL falls back to the default head icon. The three
 * variants differ only in the transform applied: none, a circle crop, or rounded corners with a
 * 300x300 override. Each one returns without loading anything when the context is null.
 */
package com.lt.jbbx.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lt.jbbx.R;

public class ImageShow {
    public static void showImg(String url, Context mContext, ImageView imageView){
        if(mContext == null){
            return;
        }
        // An empty URL is checked before null, which is harmless because "".equals(null) is false.
        // Either case loads the bundled default icon directly instead of a remote URL.
        if("".equals(url) || url == null){
            Glide.with(mContext).load(R.mipmap.ico_head_def).into(imageView);
        }else{
            // Any string not starting with "http" (which also covers "https") is treated as a
            // server-relative path. For example, "a/b.png" becomes the base URL followed by
            // "a/b.png".
            if( !url.startsWith("http")){
                url = "http://images.example:9501/" + url;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ico_head_def)
                    .error(R.mipmap.ico_head_def);
            Glide.with(mContext).load(url).apply(options).into(imageView);
        }
    }
    public static void showImgCircle(String url, Context mContext, ImageView imageView){
        if(mContext == null){
            return;
        }
        // The placeholder, error image and circle crop are shared by both branches, so the
        // fallback icon is also shown as a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ico_head_def)
                .error(R.mipmap.ico_head_def)
                .circleCrop();
        if("".equals(url) || url == null){
            Glide.with(mContext).load(R.mipmap.ico_head_def).apply(options).into(imageView);
        }else{
            if( !url.startsWith("http")){
                url = "http://images.example:9501/" + url;
            }

            Glide.with(mContext).load(url).apply(options).into(imageView);
        }
    }
    public static void showImgCircle(int res,String url, Context mContext, ImageView imageView,int jiaodu){
        // The background is set before the context check, so it still appears when no image load
        // happens.
        imageView.setBackgroundResource(res);
        if(mContext == null){
            return;
        }
        // jiaodu is the corner radius handed to RoundedCorners. override(300, 300) makes Glide
        // size the image at 300x300 rather than at the view's size. This variant sets no
        // placeholder or error image.
        RoundedCorners roundedCorners= new RoundedCorners(jiaodu);
        RequestOptions options1=RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        if("".equals(url) || url == null){
            Glide.with(mContext).load(R.mipmap.ico_head_def) .apply(options1).into(imageView);
        }else{
            if( !url.startsWith("http")){
                url = "http://images.example:9501/" + url;
            }
            Glide.with(mContext).load(url) .apply(options1).into(imageView);
        }
    }
}

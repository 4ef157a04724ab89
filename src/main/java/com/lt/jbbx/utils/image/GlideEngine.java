/*
 * Plugs Glide into PictureSelector's ImageEngine, so the picker loads grid thumbnails, folder
 * covers and preview images through Glide. createGlideEngine lazily creates one shared instance
 * and hands it out; the instance keeps no fields, so each load depends only on its arguments. The
 * preview path decodes a Bitmap and uses its size to decide whether it counts as a long image. It
 * then shows the image either in the SubsamplingScaleImageView or in the plain ImageView, and
 * reports the start and end of loading through the optional callback.
 */
package com.lt.jbbx.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both passed the outer check from each creating an
        // instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No size override or transformation is set, so Glide sizes the request from the target
        // ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览页加载图片，长图用SubsamplingScaleImageView显示
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is used because setResource must read the decoded width and height to choose
        // which view shows the image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // super keeps ImageViewTarget's normal placeholder handling on imageView
                        // before the picker's loading indicator is shown.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The indicator is also hidden on failure so it does not stay on screen;
                        // the error drawable is handled only by super.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // The indicator is hidden before the null check, so it is cleared even
                        // when no bitmap arrives.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource == null) {
                            return;
                        }
                        // MediaUtils.isLongImg judges from the pixel width and height; the result
                        // only changes the layout when a long-image view was supplied.
                        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (longImageView != null) {
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                        }
                        // Exactly one of the two views is left visible. When longImageView is
                        // null, even a long image falls back to the plain ImageView.
                        imageView.setVisibility(eqLongImage && longImageView != null ? View.GONE : View.VISIBLE);
                        if (eqLongImage && longImageView != null) {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            // Double-tap zoom animates over 100 ms, and quick-scale and pinch zoom
                            // are both enabled for long images.
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            // cachedBitmap hands the view the bitmap Glide has already decoded.
                            // The ImageViewState with centre point (0, 0) opens the image at its
                            // top-left corner.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override(180, 180) combined with sizeMultiplier 0.5 makes Glide decode about 90x90
        // pixels. The result is then center-cropped and given corners with an 8-pixel radius.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /**
     * 图片列表
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells decode at 200x200 and are center-cropped to fill the square.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}

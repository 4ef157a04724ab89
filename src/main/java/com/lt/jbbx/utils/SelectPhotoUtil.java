/*
 * Shows a camera-or-gallery choice dialog and then launches PictureSelector for images, with Glide
 * loading the previews. Both photo overloads open the same dialog; flag 1 opens the camera and any
 * other flag opens the gallery, limited to one image or to num images. Every path uses request
 * code 909, so the calling Activity gets the picked files in its result under 909.
 */
package com.lt.jbbx.utils;

import android.app.Activity;
import android.content.Context;

import com.lt.jbbx.utils.image.GlideEngine;
import com.lt.jbbx.view.SelectPhonoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class SelectPhotoUtil {

    public static void photo(Context context){
        new SelectPhonoDialog(context, new SelectPhonoDialog.ClickListener() {
            @Override
            public void click(int flag) {
                if (flag == 1) {
                    // The context is cast to Activity, so passing any other kind of context throws
                    // ClassCastException.
                    PictureSelector.create((Activity) context)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                } else {
                    PictureSelector.create((Activity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                }

            }
        }).show();
    }

    /**
     * Same as photo(context), except that the gallery lets the user pick up to num images.
     */
    public static void photo(Context context,int num){
        new SelectPhonoDialog(context, new SelectPhonoDialog.ClickListener() {
            @Override
            public void click(int flag) {
                if (flag == 1) {
                    PictureSelector.create((Activity) context)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                } else {
                    PictureSelector.create((Activity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(num)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                }

            }
        }).show();
    }
}

/*
 * Shared base for web detail screens that save pictures to the gallery. A subclass fetches a
 * Bitmap with returnBitMap on a worker thread and passes it to saveImageToPhotos. That method
 * writes a JPEG into a folder under the public Pictures directory, inserts the bitmap into
 * MediaStore and sends a media-scan broadcast. Each stage reports through mHandler using the SAVE_
 * codes, which become toasts on the main thread.
 */
package com.lt.jbbx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.presenter.UrlPresenter;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 网页详情页的基类：长按/点击网页图片后保存到相册。
 * 子类在子线程里发送 SAVE_BEGIN，调用 returnBitMap 下载图片，再调用 saveImageToPhotos。
 */
public abstract class SaveImgActivity extends BaseActivity<UrlPresenter> {

    /**
     * Values for Message.what. handleMessage ignores any other code.
     */
    protected static final int SAVE_SUCCESS = 0;//保存图片成功
    protected static final int SAVE_FAILURE = 1;//保存图片失败
    protected static final int SAVE_BEGIN = 2;//开始保存

    /**
     * 保存图片确认框
     */
    protected BaseHintDialog baseHintDialog;

    /**
     * 主线程 Handler：子线程发来的保存进度在这里提示
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This always runs on the main thread, so workers can post these codes directly
            // without switching threads themselves.
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtil.show(mContext, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtil.show(mContext, "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtil.show(mContext, "开始保存图片...");
                    break;
            }
        }
    };

    /**
     * 把图片保存到文件
     * 然后插入系统图库
     * 发送系统广播通知系统图片数据发生了变化
     */
    public void saveImageToPhotos(Context context, Bitmap bmp) {
        // The folder is created on first use. If mkdirs fails, the FileOutputStream below throws
        // and SAVE_FAILURE is reported.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "金榜标讯");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp gives each save its own file name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. A false return means the image was not
            // written, so failure is reported and the gallery steps are skipped.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!compressed) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 其次把图片插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    //根据图片的url下载图片(在子线程调用), 失败时返回null
    public Bitmap returnBitMap(String url) {
        return ContactServiceActivity.returnBitMap(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
        // Drops queued progress messages so no toast appears after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}

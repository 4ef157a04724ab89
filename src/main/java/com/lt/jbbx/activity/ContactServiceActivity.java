/*
 * Shows a customer-service WeChat QR code and account id fetched from the server, and lets the
 * user copy the id, share the app link to WeChat, or save the QR image to the gallery with a long
 * press. initData starts the fetch, whose UI step fills imgURl and wxh. The long-press path relies
 * on imgURl already being set: it asks for storage permission, confirms with a dialog, then
 * downloads and saves the image on a new thread. Save progress and outcome come back through
 * mHandler as SAVE_BEGIN, SAVE_SUCCESS or SAVE_FAILURE messages, each shown as a toast.
 */
package com.lt.jbbx.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.Get_wx_ewmBean;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.ShareTools;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.utils.image.ImageShow;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.SharePopupWindow;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactServiceActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    private BaseHintDialog baseHintDialog;
    @BindView(R.id.tvWxh)
    TextView tvWxh;
    /**
     * Starts empty, so the copy button does nothing until the fetch succeeds; after that it holds
     * the WeChat id from the response.
     */
    private String wxh = "";
    /**
     * QR image address from the response. It is null until the fetch succeeds and is read by the
     * save thread.
     */
    private String imgURl;
    private PromptDialog mPromptDialog;

    @Override
    public int setContentViewId() {
        return R.layout.activity_contact_service;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initData() {
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setText("客服微信");
        // The QR view and the id text stay blank until this request's onUiRun fills them.
        get_wx_ewm();
        //二维码长按,保存图片
        ivWX.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Permission is requested on every long press. The confirm dialog appears only
                // once both storage permissions are granted; a denial sends the user to this app's
                // system settings page.
                AndPermission.with(ContactServiceActivity.this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(Object data) {
                                // Kept in a field so onDestroy can dismiss it if the activity
                                // closes while it is showing.
                                baseHintDialog = new BaseHintDialog(mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {
                                    @Override
                                    public void click() {
                                        // The download and the file writes block, so they run off
                                        // the main thread and report back only through mHandler
                                        // messages.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                // A null bitmap, from a bad URL, a network error,
                                                // undecodable data or imgURl still being null, skips
                                                // saving with no message after the start toast.
                                                Bitmap bp = returnBitMap(imgURl);
                                                if (bp != null)
                                                    saveImageToPhotos(ContactServiceActivity.this.mContext, bp);
                                            }
                                        }).start();
                                    }
                                });
                                baseHintDialog.show();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(Object data) {
                                Toast.makeText(ContactServiceActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).start();
                // Returning false leaves the long click unconsumed, as Android's long-click
                // contract defines.
                return false;
            }
        });
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dimming applied when the share popup opened, restoring full window
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    @OnClick({R.id.imageOnClickView, R.id.shareTextView, R.id.tvFz})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.shareTextView:
                SharePopupWindow popupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int flag) {
                        // Flag 0 shares to WeChat Moments; any other flag shares to a WeChat
                        // friend, using the same link and app name.
                        if (flag == 0) {
                            ShareTools.getInstance(ContactServiceActivity.this).shareToWxMoments(MyEntity.APPNAME, MyEntity.APPNAME, MyEntity.SHAREURL, "");
                        } else {
                            ShareTools.getInstance(ContactServiceActivity.this).shareToWxFriends("分享", MyEntity.APPNAME, MyEntity.SHAREURL, "");
                        }
                    }
                });
                // This activity is the dismiss listener, so closing the popup by any path runs
                // onDismiss.
                popupWindow.setOnDismissListener(this);
                popupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the whole window to 40% opacity while the popup is showing.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                break;
            case R.id.tvFz:
                if (!StringUtil.isEmpty(wxh)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", wxh);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show(this, "复制成功");
                }
                break;
        }
    }

    /*
    获取客服的微信信息
     */
    private void get_wx_ewm() {
        if (mPromptDialog != null)
            mPromptDialog.showLoading("加载中");
        new UiTask() {
            // Written by onRun and read by onUiRun. It stays null when offline or when the request
            // throws, and then onUiRun returns early and shows nothing.
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                try {
                    if (NetworkUtil.getNetWorkStatus(ContactServiceActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/Company/Company/get_wx_ewm", basePost);
                    } else {
                        ToastUtil.show(ContactServiceActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                if (mPromptDialog != null) {
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(string);
                    // Any error value other than 0 shows the server's message. A missing error or
                    // message key throws JSONException, which is only logged.
                    int errcode = json.getInt("error");
                    if (errcode == 0) {
                        /*
                        * 进行微信二维码的显示
                        * */
                        Get_wx_ewmBean infoBean = HttpUtils.fromJson(string, Get_wx_ewmBean.class);
                        // Once the error code is 0, the same string is parsed again into the bean;
                        // a null bean or data block is reported as a load failure.
                        if (infoBean == null || infoBean.getData() == null) {
                            ToastUtil.show(ContactServiceActivity.this, "加载数据失败！");
                            return;
                        }
                        // The long-press save can download only after this field is set.
                        imgURl = infoBean.getData().getEwm();
                        ImageShow.showImg(imgURl, mContext, ivWX);
                        wxh = infoBean.getData().getWx();
                        tvWxh.setText("微信号:" + StringUtil.getString(wxh));
                    } else
                        ToastUtil.show(ContactServiceActivity.this, json.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Message codes for mHandler; the values only need to differ from each other.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存

    /**
     * Created on the main thread when the activity is constructed, so messages posted from the
     * save thread are handled there and can show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
    private void saveImageToPhotos(Context context, Bitmap bmp) {

        // Runs on the worker thread. The folder is at the root of external storage, and mkdir
        // creates only that one level. If the folder cannot be created, opening the stream below
        // throws FileNotFoundException and a failure message is sent.
        File appDir = new File(Environment.getExternalStorageDirectory(), "金榜标讯");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp name keeps successive saves from overwriting each other, unless
        // two fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. compress returns false instead of throwing,
            // so the check below turns that into an IOException handled like any write error.
            boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Nulling the stream after a successful close stops finally from closing it again. If
            // flush or close throws, fos stays set and finally tries once more.
            fos = null;
            if (!written) {
                throw new IOException("compress returned false");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        try {
            // Adds the saved file to the system media store as a new image; the file in the app
            // folder also remains.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    //根据图片的url下载图片, 失败时返回null
    public static final Bitmap returnBitMap(String url) {
        // Static and independent of activity state, so the save thread can call it directly. Each
        // exception caught below leaves bitmap null, and decodeStream also returns null for data
        // it cannot decode.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and the connection are released even after a failure; an error while
            // closing is only logged.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a confirm dialog that is still open when the activity is destroyed, so it does
        // not outlive its window.
        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
    }
}

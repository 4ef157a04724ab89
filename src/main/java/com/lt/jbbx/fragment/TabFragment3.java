package com.lt.jbbx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.JS2AndroidUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.BlywDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务 tab：加载综合服务页面(MyEntity.ZHFW)，页面通过 "test" 接口调用 JS2AndroidUtil。
 */
public class TabFragment3 extends BaseFragment {

    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.imageOnClickView)
    RelativeLayout imageOnClickView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.saveOnClickView)
    TextView mAddTextView;
    @BindView(R.id.mWebView)
    WebView mWebView;

    private BlywDialog blywDialog;
    private BaseHintDialog baseHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_fragment3;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        int height = getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mTitleTextView.setText("服务");
        // tab 页没有返回
        imageOnClickView.setVisibility(View.GONE);
        mAddTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        final FragmentActivity activity = Objects.requireNonNull(getActivity());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        mWebView.addJavascriptInterface(new JS2AndroidUtil(activity, new JS2AndroidUtil.XzImgListener() {
            @Override
            public void click(boolean isAndroid) {
                Bitmap bitmap;
                if (isAndroid) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_android_pic, null);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_ios_pic, null);
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap finalBitmap = bitmap;
                AndPermission.with(activity)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            public void onAction(Object data) {
                                baseHintDialog = new BaseHintDialog(mContext, "是否保存图片?", new BaseHintDialog.ClickListener() {
                                    public void click() {
                                        saveImage(activity, finalBitmap);
                                    }
                                });
                                baseHintDialog.show();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(Object data) {
                                Toast.makeText(activity, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .start();
            }

            @Override
            public void blService(final String service) {
                if ("我要入驻".equals(service)) {
                    blywDialog = new BlywDialog(activity, new BlywDialog.ClickListener() {
                        @Override
                        public void click(String phone) {
                            blyw(phone, service);
                        }
                    });
                    blywDialog.show();
                }
            }
        }), "test");

        // 链接在本 WebView 内打开
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(MyEntity.ZHFW);
    }

    /**
     * 保存图片到相册(子线程)，结果在主线程提示
     */
    private void saveImage(final FragmentActivity activity, final Bitmap bitmap) {
        ToastUtil.show(activity, "开始保存图片...");
        new Thread(new Runnable() {
            public void run() {
                final String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        System.currentTimeMillis() + ".jpg", null);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (uri != null) {
                            ToastUtil.show(activity, "图片保存成功,请到相册查找");
                        } else {
                            ToastUtil.show(activity, "图片保存失败,请稍后再试...");
                        }
                    }
                });
            }
        }).start();
    }

    private void blyw(final String mobile, final String service) {
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("service", "" + service);
                post.putParam("mobile", "" + mobile);
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        string = HttpUtils.getBaseDataReturn("/Enterprice/Eindex/dealWith", post);
                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) return;
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("error");
                    if (code == 0) {
                        ToastUtil.show(mContext, "登记成功");
                    } else {
                        ToastUtil.show(mContext, object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseHintDialog != null) {
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
        if (blywDialog != null) {
            blywDialog.dismiss();
            blywDialog = null;
        }
    }
}

/*
 * Shows the app's settings screen and handles its actions: going back, identity verification, an
 * about-us web page, clearing the cache, checking for a new version, and logging out. initData
 * fills the screen with the cache size and the installed version, and stores the installed version
 * code for later comparison. getUpdateInfo asks the server for the latest version and, when the
 * server's version code is higher, shows an update dialog that installs a cached package or starts
 * DownAPKService to download one. The click field is shared between that dialog and the EventBus
 * subscriber upFailEvent, so only one download starts at a time until a failure event clears it.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.lt.jbbx.DownAPKService;
import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.GetUpdateInfoBean;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.entity.event.UpFailEvent;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.utils.ActivityCollector;
import com.lt.jbbx.utils.DataCleanManager;
import com.lt.jbbx.utils.GetApkDir;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.UpApkDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views are bound by ButterKnife from the mine_setting layout; mView is the spacer resized to
     * the status bar height, tvNc shows the cache size and tvBbh the version name.
     */
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.tvNc)
    TextView tvNc;
    @BindView(R.id.tvBbh)
    TextView tvBbh;

    /**
     * Installed version code read in initData; it stays 0 if the package lookup fails, so any
     * positive server version then counts as newer.
     */
    private int currentVersionCode;
    /**
     * Latest update data from the most recent successful check, read later by the dialog and its
     * click handler.
     */
    private GetUpdateInfoBean.DataBean appUpdataBean;
    /**
     * Location of the downloaded package for the server's version, rebuilt on each check; its
     * existence decides install versus download.
     */
    private File file;
    private UpApkDialog upApkDialog;//自定义更新版本dialog
    /**
     * 0 means no download has been started from the dialog, 1 means DownAPKService was started;
     * only upFailEvent sets it back to 0.
     */
    private int click = 0;
    /**
     * Built on first use and reused for later taps, then dismissed and cleared in onDestroy.
     */
    private BaseHintDialog cleanDialog;

    @Override
    public int setContentViewId() {
        return R.layout.mine_setting;
    }

    @Override
    public void createPresenter() {

    }

    /**
     * ButterKnife routes taps on these six views to onClick, so a new clickable row needs its id
     * both here and as a case below.
     */
    @OnClick({R.id.imageOnClickView, R.id.safetyRelativeLayout,
            R.id.aboutUsRelativeLayout, R.id.clearCacheRelativeLayout
            , R.id.llCheckVersion, R.id.exitLoginRelativeLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.safetyRelativeLayout:
                startActivity(VerifyIdentidyActivity.class);
                break;
            case R.id.aboutUsRelativeLayout:
                Bundle bundle = new Bundle();
                bundle.putString("url", MyEntity.ABOUT_User);
                bundle.putString("title", "关于我们");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case R.id.clearCacheRelativeLayout:
                // The confirm callback clears the cache and sets the size label to 0.00M only when
                // clearAllCache reports success.
                if (cleanDialog == null) {
                    cleanDialog = new BaseHintDialog(this, "清除缓存", "是否清除缓存",
                            "取消", "确定", null, new BaseHintDialog.ClickListener() {
                        @Override
                        public void click() {
                            boolean isClean = DataCleanManager.clearAllCache(SettingActivity.this);
                            if (isClean) {
                                tvNc.setText("0.00M");
                                ToastUtil.show(SettingActivity.this, "缓存已清理");
                            } else {
                                ToastUtil.show(SettingActivity.this, "清理失败");
                            }
                        }
                    });
                }
                cleanDialog.show();
                break;
            case R.id.llCheckVersion:
                getUpdateInfo();
                break;
            case R.id.exitLoginRelativeLayout:
                //是否退出登录
                exitLoginDialog();
                break;
        }
    }

    @Override
    protected void initData() {
        // EventBus rejects a second registration of the same subscriber, so the guard keeps
        // repeated initData calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mTitleTextView.setText(getString(R.string.setting));

        // The shared title bar has a save button that this screen does not use.
        findViewById(R.id.saveOnClickView).setVisibility(View.GONE);

        //显示缓存大小
        try {
            // Any exception while measuring the cache falls back to showing 0.00M rather than
            // leaving the label blank.
            tvNc.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            tvNc.setText("0.00M");
        }
        PackageManager manager1 = getPackageManager();
        try {
            PackageInfo info;
            // Flag 0 asks only for basic package info, which is enough for versionCode and
            // versionName.
            info = manager1.getPackageInfo(getPackageName(), 0);
            currentVersionCode = info.versionCode;
            tvBbh.setText("" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            tvBbh.setText("");
        }

    }

    //检查版本更新
    public void getUpdateInfo() {
        // The request carries no parameters.
        List<JsonBean> postList = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "/index/getUpdateInfo", postList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int status, String response) {
                // A null body is ignored without any message to the user.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A nonzero error code shows the server's msg; a body without an error field
                    // throws JSONException, which is only logged at the catch below.
                    int code = jsonObject.getInt("error");
                    if (code == 0) {
                        GetUpdateInfoBean appNewUpdataBean = HttpUtils.fromJson(response, GetUpdateInfoBean.class);
                        appUpdataBean = appNewUpdataBean.getData();
                        // When data is null nothing happens and the user sees no message.
                        if (appUpdataBean != null) {
                            //缓存的安装包
                            file = new File(GetApkDir.initAPKDir(SettingActivity.this, "" + appNewUpdataBean.getData().getVersion_code()));
                            // Example: a server version 12 against an installed 11 takes the
                            // update branch, while an equal 11 shows the latest-version toast and
                            // removes any cached package.
                            if (appUpdataBean.getVersion_code() > currentVersionCode) {
                                AndPermission.with(SettingActivity.this)
                                        .runtime()
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                        .onGranted(new Action() {
                                            @Override
                                            public void onAction(Object data) {
                                                // Dismissing the previous dialog keeps repeated
                                                // checks from stacking several update dialogs.
                                                if (upApkDialog != null) {
                                                    upApkDialog.dismiss();
                                                }
                                                upApkDialog = new UpApkDialog(SettingActivity.this, appUpdataBean, new UpApkDialog.ClickListener() {
                                                    @Override
                                                    public void click() {
                                                        // An existing package file is installed directly;
                                                        // otherwise the first tap starts the download
                                                        // service and later taps only show a downloading
                                                        // toast until click is reset.
                                                        if (file != null && file.exists()) {
                                                            AppUtils.installApk(SettingActivity.this, file);
                                                        } else {
                                                            if (click == 0) {
                                                                Intent intent = new Intent(SettingActivity.this, DownAPKService.class);
                                                                // The service receives the URL and version as
                                                                // strings; appending an empty string turns a null
                                                                // URL into the text null rather than a null extra.
                                                                intent.putExtra("apk_url", appUpdataBean.getUrl() + "");
                                                                intent.putExtra("newVersion", appUpdataBean.getVersion_code() + "");
                                                                startService(intent);
                                                                click = 1;
                                                            } else {
                                                                ToastUtil.show(SettingActivity.this, "更新包下载中...");
                                                            }
                                                        }

                                                    }
                                                });
                                                // A force value of 1 makes the dialog impossible to
                                                // dismiss by back press or an outside tap, so the
                                                // user must update.
                                                if (appUpdataBean.getForce() == 1) {//1、强制升级
                                                    upApkDialog.setCanceledOnTouchOutside(false);
                                                    upApkDialog.setCancelable(false);
                                                }
                                                upApkDialog.show();
                                            }
                                        })
                                        .onDenied(new Action() {
                                            @Override
                                            public void onAction(Object data) {
                                                Toast.makeText(SettingActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                                // On denial the app's system details page is opened
                                                // so storage permission can be granted there.
                                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                // NEW_TASK lets the settings page start even when
                                                // this callback runs outside a normal activity task.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        }).start();
                            } else {
                                ToastUtil.show(SettingActivity.this, "已是最新版本!");
                                //删除缓存的安装包
                                AndPermission.with(SettingActivity.this)
                                        .runtime()
                                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                                        .onGranted(new Action() {
                                            @Override
                                            public void onAction(Object data) {
                                                // The file was built from the server's version code,
                                                // so this removes a package kept for that version
                                                // once it is no longer newer.
                                                if (file != null && file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                        })
                                        .onDenied(new Action() {
                                            @Override
                                            public void onAction(Object data) {
                                                Toast.makeText(SettingActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                            }
                                        }).start();
                            }
                        }
                    } else {
                        // Errors are reported with the server's own msg text.
                        ToastUtil.show(SettingActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String response) {
                // StringUtil.getString converts the failure body into the text shown in the toast.
                ToastUtil.show(SettingActivity.this, StringUtil.getString(response));
            }
        });
    }

    private void exitLoginDialog() {
        // A new PromptDialog is built on each logout tap; cancel closes it right away.
        final PromptDialog pd = new PromptDialog(SettingActivity.this);
        pd.showWarnAlert("你确定要退出登录？",
                new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pd.dismissImmediately();
                    }
                }), new PromptButton("确定", new PromptButtonListener() {

                    @Override
                    public void onClick(PromptButton button) {
                        // On confirm, the JPush alias is reset with sequence 1 and loginState is
                        // set to false, after which SplashActivity is started before
                        // ActivityCollector.finshAllActivity runs.
                        JPushInterface.setAlias(SettingActivity.this, 1, "");
                        SharedPreferenceUtils.getInstance(mContext).putBoolean("loginState", false);
                        startActivity(SplashActivity.class);
                        ActivityCollector.finshAllActivity();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops upFailEvent from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dialogs are dismissed and cleared so none stays attached to the finished window.
        if (upApkDialog != null) {
            upApkDialog.dismiss();
            upApkDialog = null;
        }
        if (cleanDialog != null) {
            cleanDialog.dismiss();
            cleanDialog = null;
        }
    }

    /**
     * Delivered on the main thread; resetting click lets the next dialog tap start a fresh
     * download after a failed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFailEvent(UpFailEvent event) {
        click = 0;
    }

}

/*
 * Drives the password-login screen: it checks the phone and password fields, sends the phone with
 * an MD5 hash of the password through the presenter, and answers the presenter's success or
 * failure callbacks by opening the main screen or showing an error. Alongside, initView reads the
 * installed version code and asks the server for update info. When the server reports a higher
 * version, storage permissions are requested and a dialog either installs an already downloaded
 * package or starts a download service. The click field is shared between that dialog and the
 * EventBus subscriber, so the dialog starts one download until an UpFailEvent resets it.
 */
package com.lt.jbbx.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.lt.jbbx.DownAPKService;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.AccountLoginContract;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.GetUpdateInfoBean;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.entity.event.UpFailEvent;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.presenter.AccountLoginPresenter;
import com.lt.jbbx.utils.GetApkDir;
import com.lt.jbbx.utils.Md5Utils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.UpApkDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录(密码登录)
 */

public class LoginActivity extends BaseActivity<AccountLoginPresenter> implements View.OnClickListener, AccountLoginContract.IAccountLoginView<Object> {

    //密码显示状态切换
    private boolean isSelect = false;

    @BindView(R.id.phoneEditTextView)
    EditText mPhoneEditText;//用户输入手机号编辑框

    @BindView(R.id.passwordEditTextView)
    EditText mPasswordEditText;//密码输入框

    @BindView(R.id.passwordImageView)
    ImageView mPasswordDisplayImageView;//密码可视图标

    /**
     * Spacer whose height initView sets to the status bar height, so the layout below it starts
     * under the status bar.
     */
    @BindView(R.id.mView)
    View mView;

    /**
     * Created in initView; every use is null-checked, so a callback that arrives before initView
     * skips the dialog instead of failing.
     */
    private PromptDialog mPromptDialog;

    /**
     * Read in initView; stays 0 if the package lookup fails, and then any server version above 0
     * counts as newer.
     */
    private int currentVersionCode;
    /**
     * Latest server update info; besides feeding the dialog, its force flag decides whether
     * onRestart checks again.
     */
    private GetUpdateInfoBean.DataBean appUpdataBean;
    /**
     * Path from GetApkDir for the server's version code; if it exists the dialog installs it, and
     * on an up-to-date install it is deleted.
     */
    private File file;
    /**
     * One dialog is kept at a time: an older one is dismissed before a new one is built, and
     * onDestroy dismisses and clears it.
     */
    private UpApkDialog upApkDialog;
    /**
     * 0 means the dialog has not started a download; it becomes 1 when DownAPKService is started
     * and returns to 0 in upFailEvent, so repeated taps meanwhile only show a toast.
     */
    private int click = 0;

    @Override
    public int setContentViewId() {
        return R.layout.login;
    }

    @Override
    public void createPresenter() {
        mPresenter = new AccountLoginPresenter(this, this);
    }

    @Override
    public void onRequestFails(Object object) {
        if (null != mPromptDialog) {
            mPromptDialog.showError(object.toString());
        }
    }

    @Override
    protected void initView() {
        // The spacer takes exactly the status bar height.
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mView.setLayoutParams(layoutParams);
        mPromptDialog = new PromptDialog(this);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            currentVersionCode = pi.versionCode;
            Log.e("SetActivity", "版本号   " + currentVersionCode + "版本名:   " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The update check runs each time the screen is set up, independent of login.
        getUpdateInfo();
    }

    /**
     * 版本更新
     */
    public void getUpdateInfo() {
        // The update endpoint is called with no parameters, so an empty list is sent.
        List<JsonBean> params = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "/index/getUpdateInfo",
                params, new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        try {
                            // A null body is ignored without any message.
                            if (response == null) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing or non-numeric error field throws JSONException, which is
                            // only printed by the catch below.
                            int error = jsonObject.getInt("error");
                            // error 0 means success; any other value shows the server's msg text
                            // instead.
                            if (0 == error) {

                                GetUpdateInfoBean bean = HttpUtils.fromJson(response, GetUpdateInfoBean.class);
                                appUpdataBean = bean.getData();
                                if (appUpdataBean != null) {
                                    // Built before the version comparison so both branches below
                                    // can check the same file.
                                    file = new File(GetApkDir.initAPKDir(LoginActivity.this, bean.getData().getVersion_code() + ""));

                                    // Example: installed code 5 and server code 6 lead to the
                                    // update dialog; a server code of 5 or lower leads to the
                                    // cleanup branch.
                                    if (appUpdataBean.getVersion_code() > currentVersionCode) {
                                        // Permission is requested each time before the dialog is
                                        // shown; denial sends the user to this app's system
                                        // settings page.
                                        AndPermission.with(LoginActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .onGranted(new Action() {
                                                    @Override
                                                    public void onAction(Object data) {
                                                        if (upApkDialog != null) {
                                                            upApkDialog.dismiss();
                                                        }
                                                        upApkDialog = new UpApkDialog(LoginActivity.this, appUpdataBean, new UpApkDialog.ClickListener() {
                                                            @Override
                                                            public void click() {
                                                                // A package already present at the target path is
                                                                // installed directly instead of being downloaded
                                                                // again.
                                                                if (file != null && file.exists()) {
                                                                    AppUtils.installApk(LoginActivity.this, file); //安装已下载的更新包
                                                                } else {
                                                                    if (click != 0) {
                                                                        ToastUtil.show(LoginActivity.this, "更新包下载中...");
                                                                        return;
                                                                    } else {
                                                                        // The URL and version code are passed to the service
                                                                        // as strings, the + "" turning them into text.
                                                                        Intent intent = new Intent(LoginActivity.this, DownAPKService.class);
                                                                        intent.putExtra("apk_url", appUpdataBean.getUrl() + "");
                                                                        intent.putExtra("newVersion", appUpdataBean.getVersion_code() + "");
                                                                        startService(intent);
                                                                        click = 1;
                                                                    }
                                                                }

                                                            }
                                                        });
                                                        // A force value of 1 makes the dialog impossible to
                                                        // close by the back key or a touch outside it.
                                                        if (appUpdataBean.getForce() == 1) {
                                                            upApkDialog.setCanceledOnTouchOutside(false);
                                                            upApkDialog.setCancelable(false);
                                                        }
                                                        upApkDialog.show();
                                                    }
                                                })
                                                .onDenied(new Action() {
                                                    @Override
                                                    public void onAction(Object data) {
                                                        Toast.makeText(LoginActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                                        // Opens this app's details page in system settings
                                                        // so the permission can be granted by hand.
                                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    }
                                                }).start();
                                    } else {
                                        // Installed version is current or newer, so a leftover
                                        // package for the server's version is deleted once
                                        // permission is granted.
                                        AndPermission.with(LoginActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .onGranted(new Action() {
                                                    @Override
                                                    public void onAction(Object data) {
                                                        if (file != null && file.exists()) {
                                                            file.delete();

                                                        }
                                                    }
                                                })
                                                .onDenied(new Action() {
                                                    @Override
                                                    public void onAction(Object data) {
                                                        Toast.makeText(LoginActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();

                                                    }
                                                }).start();
                                    }
                                }
                            } else {
                                ToastUtil.show(LoginActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Network failure: the message goes through StringUtil.getString before
                        // being shown.
                        ToastUtil.show(LoginActivity.this, StringUtil.getString(error_msg));
                    }
                });
    }

    @Override
    public void loginSuccess(Object object) {
        // Success is shown, then MainActivity opens and this screen finishes, so back does not
        // return to login.
        if (null != mPromptDialog) {
            mPromptDialog.showSuccess("登陆成功");
        }
        startActivity(MainActivity.class);
        finish();
    }


    @Override
    public void submitLoginRequest() {
        String phone = mPhoneEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        // Phone is checked before password, so with both empty only the phone hint appears and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.user_tips_phone), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.user_tips_psd, Toast.LENGTH_SHORT).show();
            return;
        }
        if (null != mPromptDialog) {
            mPromptDialog.showLoading("登陆中");
        }
        // Only the MD5 hash of the password is sent; the outcome comes back through loginSuccess
        // or onRequestFails.
        mPresenter.requestAccountLogin(new AccountLoginBean(phone,
                Md5Utils.md5Encode(password)));
    }

    /**
     * 密码显示状态切换的方法
     */
    @Override
    public void showHiddenPassword() {
        // isSelect true means the password is currently visible; each call flips the flag, the
        // icon and the input type together.
        if (isSelect) {
            isSelect = false;
            mPasswordDisplayImageView.setImageResource(R.mipmap.gone);
            mPasswordEditText.setInputType(0x81);// 设置为隐藏状态
            // Puts the cursor back at the end of the text after the input type change.
            mPasswordEditText.setSelection(mPasswordEditText.getText().length());
        } else {
            isSelect = true;
            mPasswordDisplayImageView.setImageResource(R.mipmap.visible);
            mPasswordEditText.setInputType(0x90);// 设置为显示状态
            mPasswordEditText.setSelection(mPasswordEditText.getText().length());
        }
    }

    @OnClick(value = {R.id.displayRelativeLayout, R.id.smsLoginTextView, R.id.protocolTextView,
            R.id.loginTextView, R.id.newUserRegisterTextView, R.id.forgetPasswordTextView})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.displayRelativeLayout://设置可视状态
                showHiddenPassword();
                break;
            case R.id.smsLoginTextView://短信验证码登录   注意:这是跳转到Splash启动页的
                startActivity(SplashActivity.class);
                // Fade-in for the new screen while the old one holds, then login is finished.
                overridePendingTransition(R.anim.fade, R.anim.hold);
                finish();
                break;
            case R.id.protocolTextView://阅读平台协议
                Toast.makeText(this, "protocol", Toast.LENGTH_SHORT).show();
                break;
            case R.id.loginTextView://提交登录请求
                submitLoginRequest();
                break;
            case R.id.newUserRegisterTextView://加载新用户注册界面
                startActivity(RegisterActivity.class);
                break;
            case R.id.forgetPasswordTextView://加载密码找回界面
                startActivity(RetrievePasswordActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread; resetting click lets the next dialog tap start the download
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFailEvent(UpFailEvent event) {
        click = 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen, for example from the settings page, re-runs the check only for
        // forced updates, which rebuilds the dialog.
        if (appUpdataBean != null && appUpdataBean.getForce() == 1) {
            getUpdateInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the dialog so it does not outlive the activity's window.
        if (upApkDialog != null) {
            upApkDialog.dismiss();
            upApkDialog = null;
        }
    }
}

/*
 * Logs a user in with a phone number and an SMS code, and on start asks the server whether a newer
 * APK exists. initView reads the installed versionCode before calling getUpdateInfo, which
 * compares it with the server's version_code and then either shows an update dialog or deletes a
 * package saved for that version. Clicks reach onClick through the generated binding, and the
 * presenter reports back through requestLoginCodeSuccess, requestLoginSuccess and onRequestFails.
 * The alias set at login click is reused after success, and click, file and appUpdataBean are
 * shared by the update callbacks, the EventBus handler and onRestart.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.lt.jbbx.DownAPKService;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.LoginContract;
import com.lt.jbbx.entity.AccountLoginBean;
import com.lt.jbbx.entity.GetUpdateInfoBean;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.entity.LoginStateBean;
import com.lt.jbbx.entity.event.UpFailEvent;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.presenter.LoginPresenter;
import com.lt.jbbx.utils.ActivityCollector;
import com.lt.jbbx.utils.CountDownTimerUtils;
import com.lt.jbbx.utils.GetApkDir;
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
 * Acts as the view for LoginPresenter, which createPresenter builds with this activity as both
 * context and view.
 */
public class SmsCodeLoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.ILoginView<Object>{

    @BindView(R.id.tvPhone)
    EditText tvPhone;
    @BindView(R.id.tvYzm)
    EditText tvYzm;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSendYzm)
    TextView tvSendYzm;
    @BindView(R.id.ivBack)
    ImageView ivBack;


    /**
     * Loading dialog shown in onClick before a login request; the presenter callbacks dismiss it
     * or replace it with the success message.
     */
    private PromptDialog mPromptDialog;
    private String registrationID;
    /**
     * Trimmed phone number captured at login click; requestLoginSuccess hands it to JPush as the
     * alias, so it is set before any login request is made.
     */
    private String alias = null;
    private int action = -1;
    private boolean isAliasAction = false;


    @Override
    public int setContentViewId() {
        return R.layout.sms_code_login;
    }

    @Override
    public void createPresenter() {
        mPresenter = new LoginPresenter(this,this);
    }

    @Override
    public void requestLoginCodeSuccess(Object obj) {
        // Each successful code request starts a new CountDownTimerUtils on the send-code view,
        // built with 60000 and 1000.
        new CountDownTimerUtils(tvSendYzm, 60000, 1000).start();
    }

    @Override
    public void requestLoginSuccess(Object obj) {
        // obj is cast to LoginStateBean, so the presenter must pass that type here; its message is
        // shown before the screen switches to MainActivity and finishes itself.
        if (mPromptDialog != null)
            mPromptDialog.showSuccess(((LoginStateBean) obj).getMessage());
        // The alias is the phone number stored by the last login click; 1 is the sequence argument
        // passed to JPush with it.
        JPushInterface.setAlias(this,1,alias);
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void onRequestFails(Object obj) {
        // Failures of both the code request and the login land here; the toast shows
        // obj.toString() and the loading dialog closes at once so the user can retry.
        Toast.makeText(mContext, obj.toString(), Toast.LENGTH_SHORT).show();
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
    }

    @Override
    protected void initView() {
        // flag 0 hides the back arrow and its label, and onKeyDown then exits the app on back;
        // with no extras flag stays 0 but both views keep their layout visibility.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            flag =  extra.getInt("flag");
            ivBack.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
            findViewById(R.id.tvBack).setVisibility(ivBack.getVisibility());
        }
        // The guard avoids registering twice; the subscription delivers UpFailEvent to upFailEvent
        // and is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mView is a spacer given the status bar height so the content starts below it.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        mPromptDialog = new PromptDialog(this);
        registrationID = JPushInterface.getRegistrationID(this);
        //获取本地版本信息
        PackageManager manager = getPackageManager();
        // currentVersionCode must be filled before getUpdateInfo compares against it; if the
        // lookup fails it stays 0, so any server version above 0 counts as newer.
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;        //当前版本的版本名
            currentVersionCode = info.versionCode;      //当前版本的版本号
            Log.e("SetActivity", "版本号   " + currentVersionCode + "版本名:   " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取可更新的版本信息
        getUpdateInfo();
    }

    @Override
    protected void initData() {
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send-code view is enabled and coloured as active only while the trimmed
                // phone text is non-empty, so input made only of spaces keeps it disabled.
                String phone = tvPhone.getText().toString().trim();
                String code = tvYzm.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    tvSendYzm.setEnabled(true);
                    tvSendYzm.setTextColor(getResources().getColor(R.color.colorCC37BFD4));
                } else {
                    tvSendYzm.setEnabled(false);
                    tvSendYzm.setTextColor(getResources().getColor(R.color.not_select));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tvSendYzm, R.id.tvLogin,R.id.ivBack,R.id.protocolTextView,R.id.llYs})
    @Override
    public void onClick(View v) {
        // The send and login branches check the raw text with StringUtil.isEmpty but pass trimmed
        // values to the presenter.
        switch (v.getId()) {
            case R.id.tvSendYzm:
                if (StringUtil.isEmpty(tvPhone.getText().toString())) {
                    ToastUtil.show(this,"请输入手机号");
                    return;
                }
                // The countdown is not started here; it begins only when the presenter calls
                // requestLoginCodeSuccess.
                mPresenter.requestLoginCode(tvPhone.getText().toString().trim());
                break;
            case R.id.tvLogin:
                if (StringUtil.isEmpty(tvPhone.getText().toString())) {
                    ToastUtil.show(this,"请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(tvYzm.getText().toString())) {
                    ToastUtil.show(this,"请输入密码");
                    return;
                }
                // A phone made only of spaces passes the check above but trims to an empty alias,
                // so the click returns without a dialog or a request.
                alias = getInPutAlias();
                if (TextUtils.isEmpty(alias)) {
                    return;
                }
                if (mPromptDialog != null) {
                    mPromptDialog.showLoading("登陆中");
                }
                // The bean carries the trimmed phone and the trimmed code from the second field.
                AccountLoginBean bean = new AccountLoginBean(tvPhone.getText().toString().trim(), tvYzm.getText().toString().trim());
                mPresenter.requestLogin(bean);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.llYs:
                // The privacy and agreement entries both open UrlActivity with a title, isDisplay
                // false and a fixed page address; only the title and address differ.
                Intent intent = new Intent(SmsCodeLoginActivity.this, UrlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isDisplay", false);
                intent.putExtra("url", "http://www.company.example/home/index/privacy.html");
                startActivity(intent);
                break;
            case R.id.protocolTextView:
                Intent intent1 = new Intent(SmsCodeLoginActivity.this, UrlActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("isDisplay", false);
                intent1.putExtra("url", "http://www.company.example/home/index/xieyi");
                startActivity(intent1);
                break;
        }
    }

    private String getInPutAlias() {
        // Writes the alias field as well as returning it, so the caller's assignment stores the
        // same value.
        alias = tvPhone.getText().toString().trim();
        return alias;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFailEvent(UpFailEvent event) {
        click = 0;
    }

    private int currentVersionCode;
    /**
     * Path of the APK for the server's version_code, built by GetApkDir in getUpdateInfo; used
     * both to install and to delete.
     */
    private File file;
    /**
     * 0 means no download has been started from this screen, 1 once DownAPKService is started;
     * upFailEvent sets it back to 0.
     */
    private int click = 0;
    /**
     * Kept so a later response or onDestroy can dismiss the dialog on screen.
     */
    private UpApkDialog upApkDialog;
    /**
     * Read from the extras in initView: 1 makes back simply finish, any other value exits the app.
     */
    private int flag;
    /**
     * Last update record from the server; onRestart checks its force value.
     */
    private GetUpdateInfoBean.DataBean appUpdataBean;
    /**
     * Requests update info with an empty parameter list and acts in the callback. For example,
     * installed 11 and server 12 shows UpApkDialog; installed 12 and server 12 deletes any file at
     * the path built for 12. A non-zero error shows the server's msg, and a body that fails JSON
     * parsing is only printed.
     */
    public void getUpdateInfo() {
        List<JsonBean> list = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "/index/getUpdateInfo", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if(response == null){
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // error 0 marks a successful reply; anything else goes to the msg toast below.
                    int error = object.getInt("error");
                    if (error == 0) {
                        final GetUpdateInfoBean infoBean = HttpUtils.fromJson(response, GetUpdateInfoBean.class);
                        appUpdataBean = infoBean.getData();
                        // A success without data leaves file unset and shows nothing.
                        if (appUpdataBean == null) {
                            return;
                        }
                        file = new File(GetApkDir.initAPKDir(SmsCodeLoginActivity.this, infoBean.getData().getVersion_code() + ""));
                        if (appUpdataBean.getVersion_code() > currentVersionCode) {
                            // The previous dialog is dismissed so repeated checks, such as from
                            // onRestart, never stack two dialogs.
                            if (upApkDialog != null) {
                                upApkDialog.dismiss();
                            }
                            upApkDialog = new UpApkDialog(SmsCodeLoginActivity.this, appUpdataBean, new UpApkDialog.ClickListener() {
                                @Override
                                public void click() {
                                    // Storage permissions are requested on each dialog tap;
                                    // installing or downloading runs only once they are granted.
                                    AndPermission.with(SmsCodeLoginActivity.this)
                                            .runtime()
                                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                            .onGranted(new Action() {
                                                @Override
                                                public void onAction(Object data) {
                                                    // A package already on disk for this version is
                                                    // installed directly rather than downloaded again.
                                                    if (file != null && file.exists()) {
                                                        AppUtils.installApk(SmsCodeLoginActivity.this, file);
                                                    } else {
                                                        // While a download started from this screen is
                                                        // running, further taps only show a toast.
                                                        if (click != 0) {
                                                            ToastUtil.show(SmsCodeLoginActivity.this,"更新包下载中...");
                                                        } else {
                                                            // The service receives the download address and the
                                                            // new version code, both turned into strings by
                                                            // concatenation with an empty string.
                                                            Intent intent = new Intent(SmsCodeLoginActivity.this, DownAPKService.class);
                                                            intent.putExtra("apk_url", appUpdataBean.getUrl() + "");
                                                            intent.putExtra("newVersion", appUpdataBean.getVersion_code() + "");
                                                            startService(intent);
                                                            click = 1;
                                                        }
                                                    }
                                                }
                                            })
                                            .onDenied(new Action() {
                                                @Override
                                                public void onAction(Object data) {
                                                    Toast.makeText(SmsCodeLoginActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                                    //此种情况下引导用户去设置里开启权限
                                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                                    // On denial the user is sent to this app's system
                                                    // details page to grant the permission by hand.
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                }
                                            }).start();
                                }
                            });
                        //强制更新时对话框不可取消
                        if (appUpdataBean.getForce() == 1) {
                            // force 1 makes the dialog impossible to close by back or by touching
                            // outside, leaving only its own button.
                            upApkDialog.setCanceledOnTouchOutside(false);
                            upApkDialog.setCancelable(false);
                        }
                            upApkDialog.show();
                        } else {
                            //已是最新版本，删除已下载的安装包
                            AndPermission.with(SmsCodeLoginActivity.this)
                                    .runtime()
                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(Object data) {
                                            // When granted, the package for the current version is
                                            // deleted if present; when denied it stays and a toast
                                            // asks for file access.
                                            if (file != null && file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    })
                                    .onDenied(new Action() {
                                        @Override
                                        public void onAction(Object data) {
                                            Toast.makeText(SmsCodeLoginActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                        }
                                    }).start();
                        }
                    } else {
                        ToastUtil.show(SmsCodeLoginActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network failures show the message through StringUtil.getString.
                ToastUtil.show(SmsCodeLoginActivity.this, StringUtil.getString(msg));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A forced update is queried again on return to this screen, which dismisses the old
        // dialog and shows a fresh one if the server still reports a newer version.
        if (appUpdataBean != null && appUpdataBean.getForce() == 1) {
            getUpdateInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops the dialog so neither outlives the activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (upApkDialog != null) {
            upApkDialog.dismiss();
            upApkDialog = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: with flag 1 the screen just finishes; otherwise
        // ActivityCollector is asked to finish its activities and the process ends with
        // System.exit(0).
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(flag ==1){
                finish();
            }else{
                ActivityCollector.finshAllActivity();
                finish();
                System.exit(0);

            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

/*
 * Hosts the app's five-tab bottom navigation and starts three background jobs on launch: a
 * subscription-count request and a VIP check through the presenter, and an update-info request
 * sent straight through HttpUtils. Presenter callbacks drive the badge on tab 1, the VIP offer
 * dialog and its loading indicator. EventBus events posted elsewhere refresh that badge, switch
 * tabs, or reset the download guard. The update flow shares appUpdataBean, file and click between
 * the network callback, the dialog's button and onRestart, so a forced update is offered again
 * each time the activity restarts.
 */
package com.lt.jbbx.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.lt.jbbx.DownAPKService;
import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.CheckMemVipContract;
import com.lt.jbbx.entity.CheckMemVipBean;
import com.lt.jbbx.entity.CheckMemVipResult;
import com.lt.jbbx.entity.GetUpdateInfoBean;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.ReceiveSubscribeListCountBean;
import com.lt.jbbx.entity.RequestSubscribeListCountBean;
import com.lt.jbbx.entity.event.DyxxNumEvent;
import com.lt.jbbx.entity.event.SelecrTabEvent;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.entity.event.UpDyMessageEvent2;
import com.lt.jbbx.entity.event.UpFailEvent;
import com.lt.jbbx.fragment.TabFragment1;
import com.lt.jbbx.fragment.TabFragment2;
import com.lt.jbbx.fragment.TabFragment3;
import com.lt.jbbx.fragment.TabFragment4;
import com.lt.jbbx.fragment.TabFragment5;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.presenter.CheckMemVipPresenter;
import com.lt.jbbx.utils.GetApkDir;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.QtVipDialog;
import com.lt.jbbx.view.UpApkDialog;
import com.lt.jbbx.view.XrDialog;
import com.lt.navigation.view.EasyNavigationBar;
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

public class MainActivity extends BaseActivity<CheckMemVipPresenter> implements CheckMemVipContract.ICheckMemVipView<Object> {

    /**
     * Static, so the bar is reachable through the class itself; it outlives this activity unless
     * onDestroy clears it.
     */
    public static EasyNavigationBar mNavigationBar;
    /**
     * The titles, both icon arrays and fragments are matched by index, so index 1 (订阅) is the tab
     * whose badge subscribeListCount sets and which upDyMessageEvent selects.
     */
    private String[] tabText = {"首页", "订阅", "服务", "商学院", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.tab_main_no, R.mipmap.tab_sub_no, R.mipmap.tab_fw_no, R.mipmap.tab_sxy_no, R.mipmap.tab_mine_no};
    //选中时icon
    private int[] selectIcon = {R.mipmap.tab_main_yes, R.mipmap.tab_sub_yes, R.mipmap.tab_fw_yes, R.mipmap.tab_sxy_yes, R.mipmap.tab_mine_yes};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the installed package in initView before getUpdateInfo is called; it stays 0 if
     * the lookup fails, so any server version above 0 then counts as newer.
     */
    private int currentVersionCode;
    // 文件
    private File file;
    /**
     * Latest update info from the server, read by the dialog's click handler and by onRestart to
     * decide whether to check again.
     */
    private GetUpdateInfoBean.DataBean appUpdataBean;
    private UpApkDialog upApkDialog;
    private XrDialog xrDialog;
    private PromptDialog mPromptDialog;
    /**
     * Download guard: 0 means no download started, 1 is set when DownAPKService starts, and
     * UpFailEvent sets it back to 0, so repeated taps meanwhile only show a toast.
     */
    private int click=0;
    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void createPresenter() {
        mPresenter = new CheckMemVipPresenter(mContext, this);
    }

    @Override
    public void subscribeListCount(Object object) {
        // The presenter must deliver a ReceiveSubscribeListCountBean here. A non-empty num, for
        // example "5", shows 5 on tab 1 and posts 5 as a DyxxNumEvent; an empty or null num hides
        // the point, and a non-numeric one makes Long.parseLong throw NumberFormatException.
        ReceiveSubscribeListCountBean countBean = (ReceiveSubscribeListCountBean) object;
        if (!TextUtils.isEmpty(countBean.getData().getNum())) {
            mNavigationBar.setHintPoint(1,true);
            mNavigationBar.setMsgPointCount(1,Long.parseLong(countBean.getData().getNum()));
            EventBus.getDefault().post(new DyxxNumEvent(Long.parseLong(countBean.getData().getNum())));
        }else {
            mNavigationBar.setHintPoint(1,false);
        }
    }

    @Override
    protected void initView() {
        // The check keeps the activity from being registered twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅消息
        }
        mNavigationBar = findViewById(R.id.navigationBar);
        fragments.add(new TabFragment1());
        fragments.add(new TabFragment2());
        fragments.add(new TabFragment3());
        fragments.add(new TabFragment4());
        fragments.add(new TabFragment5());
        // Each list is indexed the same way, so adding a tab means extending tabText, both icon
        // arrays and fragments together.
        mNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .tabTextSize(10)
                .normalTextColor(getResources().getColor(R.color.colorTabNormal))
                .selectTextColor(getResources().getColor(R.color.colorTabSelect))
                .navigationBackground(getResources().getColor(R.color.colorTabBg))
                .fragmentManager(getSupportFragmentManager())
                .navigationHeight(49)
                .build();

        // Both requests send the openid and token stored in SharedPreferences; their results come
        // back through subscribeListCount and checkMemVipSuccess.
        RequestSubscribeListCountBean subscribeListCountBean = new RequestSubscribeListCountBean();
        subscribeListCountBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        subscribeListCountBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        mPresenter.requestSubscribeListCount(subscribeListCountBean);
        CheckMemVipBean checkMemVipBean = new CheckMemVipBean();
        checkMemVipBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
        checkMemVipBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
        mPresenter.checkMemVip(checkMemVipBean);
        //获取packagemanager的实例
        PackageManager packageManager;
        packageManager = getPackageManager();
        //得到packageinfo
        PackageInfo packageInfo;
        String versionName = "";
        try {
            // If the package isn't found, versionName stays empty and currentVersionCode stays 0.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            currentVersionCode = packageInfo.versionCode;
            Log.e("SetActivity", "版本号   " + currentVersionCode + "版本名:   " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called after currentVersionCode is filled in, because the update callback compares the
        // server's version against it.
        getUpdateInfo();
        int is_first = SharedPreferenceUtils.getInstance(this).getInt("is_first");
        // Any nonzero stored value shows XrDialog; writing 0 right after showing it keeps it from
        // appearing on later launches.
        if (is_first != 0) {
            xrDialog = new XrDialog(this, new XrDialog.ClickListener() {
                @Override
                public void click() {
                    Bundle bundle = new Bundle();
                    // The page URL is MyEntity.MFHY with openid and token appended as query
                    // parameters, opened in H5UrlActivity with a title.
                    bundle.putString("url", MyEntity.MFHY + "?openid=" + SharedPreferenceUtils.getInstance(MainActivity.this).getString("openid") + "&token=" + SharedPreferenceUtils.getInstance(MainActivity.this).getString("token"));
                    bundle.putString("title", "分享获取会员");
                    gotoActBundle(H5UrlActivity.class, bundle);
                }
            });
            xrDialog.show();
            SharedPreferenceUtils.getInstance(this).putInt("is_first", 0);
        }
    }

    /*更新*/
    public void getUpdateInfo() {
        List<JsonBean> params = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "/index/getUpdateInfo", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int StatusCode, String response) {
                // A null response ends the check silently, with no toast.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // An "error" of 0 means success; any other code shows the server's "msg" as a
                    // toast, and a missing field throws JSONException, caught below.
                    int code = object.getInt("error");
                    if (code == 0) {
                        GetUpdateInfoBean bean = HttpUtils.fromJson(response, GetUpdateInfoBean.class);
                        appUpdataBean = bean.getData();
                        if (appUpdataBean != null) {
                            // The file is built even when no update is needed, so the else branch
                            // can delete a leftover package for that version.
                            file = new File(GetApkDir.initAPKDir(MainActivity.this, bean.getData().getVersion_code() + ""));
                            // For example, server 12 against installed 11 asks for storage
                            // permissions and shows the update dialog, while server 11 against
                            // installed 11 takes the else branch.
                            if (appUpdataBean.getVersion_code() > currentVersionCode) {
                                AndPermission.with(MainActivity.this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action() {
                                    @Override
                                    public void onAction(Object data) {
                                        // Dismissing any earlier dialog keeps re-checks from
                                        // onRestart from stacking dialogs.
                                        if (upApkDialog != null) {
                                            upApkDialog.dismiss();
                                        }
                                        upApkDialog = new UpApkDialog(MainActivity.this, appUpdataBean, new UpApkDialog.ClickListener() {
                                            @Override
                                            public void click() {
                                                // An already present package is installed at once;
                                                // otherwise DownAPKService is started once with the
                                                // URL and version code as strings, guarded by click.
                                                if (file != null && file.exists()) {
                                                    AppUtils.installApk(MainActivity.this, file);
                                                } else {
                                                    if (click!=0){
                                                        ToastUtil.show(MainActivity.this, "更新包下载中...");
                                                    }else {
                                                        Intent intent = new Intent(MainActivity.this, DownAPKService.class);
                                                        intent.putExtra("apk_url", appUpdataBean.getUrl() + "");
                                                        intent.putExtra("newVersion", appUpdataBean.getVersion_code() + "");
                                                        startService(intent);
                                                        click=1;
                                                    }

                                                }
                                            }
                                        });
                                        // A force value of 1 stops the back key and outside taps
                                        // from closing the dialog; onRestart shows it again on
                                        // each return.
                                        if (appUpdataBean.getForce() == 1) {
                                            upApkDialog.setCanceledOnTouchOutside(false);
                                            upApkDialog.setCancelable(false);
                                        }
                                        upApkDialog.show();
                                    }
                                }).onDenied(new Action() {
                                    @Override
                                    public void onAction(Object data) {
                                        Toast.makeText(MainActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                        //引导用户到设置中去进行设置
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        // Opens this app's system settings page in a new task so
                                        // the user can grant storage permission by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }).start();
                            } else {
                                // When the installed version is as new as the server's, a leftover
                                // package for that version is deleted once read permission is
                                // granted.
                                AndPermission.with(MainActivity.this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action() {
                                    @Override
                                    public void onAction(Object data) {
                                        if (file != null && file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }).onDenied(new Action() {
                                    @Override
                                    public void onAction(Object data) {
                                        Toast.makeText(MainActivity.this, "请开启文件读写权限", Toast.LENGTH_LONG).show();
                                    }
                                }).start();
                            }

                        }
                    } else {
                        ToastUtil.show(MainActivity.this, object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int StatusCode, String error_msg) {
                // Network failures only show the message as a toast, and no retry follows.
                ToastUtil.show(MainActivity.this, StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * Time of the last back press, which opens the two-second window for exiting.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms finish and end the process: presses at 0 and 1500 ms
            // exit, while presses at 0 and 2500 ms only toast again and restart the window.
            // Returning true consumes the key so the default back handling doesn't run.
            if (secondTime - firstTime < 2000) {
                finish();
                System.exit(0);
            } else {
                ToastUtil.show(this, "再按一次返回键退出");
                firstTime = System.currentTimeMillis();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void checkMemVipSuccess(Object object) {
        // Status 0 triggers the QtVipDialog offer, and its confirm action shows the loading dialog
        // and calls senvenDaysVip.
        CheckMemVipResult checkMemVipResult = GsonUtils.modelToB(object, CheckMemVipResult.class);
        if (checkMemVipResult.getData().getStatus() == 0) {
            new QtVipDialog(this, () -> {
                // One PromptDialog is created on first use and reused for later submissions.
                if (mPromptDialog != null) {
                    mPromptDialog.showLoading("提交中");
                } else {
                    mPromptDialog = new PromptDialog(this);
                    mPromptDialog.showLoading("提交中");
                }
                CheckMemVipBean checkMemVipBean = new CheckMemVipBean();
                checkMemVipBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                checkMemVipBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                mPresenter.senvenDaysVip(checkMemVipBean);
            }).show();
        }
    }

    @Override
    public void senvenDaysVipSuccess(Object o) {
        // After the claim succeeds, member info is fetched again so the stored VIP fields can be
        // updated, and requestMemberInfoSuccess closes the loading dialog as well.
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog.dismissImmediately();
        }
        mPresenter.requestMemberInfo(new MineInfoBean(SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                SharedPreferenceUtils.getInstance(mContext).getString("token")));

    }

    @Override
    public void requestMemberInfoSuccess(Object object) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
            mPromptDialog.dismiss();
        }
        if (object != null) {
            // The object must be a MemberInfoResultBean; is_vip and vip_endtime are stored in
            // SharedPreferences, and the success toast shows even when object is null.
            MemberInfoResultBean memberInfoResultBean = (MemberInfoResultBean) object;
            SharedPreferenceUtils.getInstance(mContext).putString("is_vip", memberInfoResultBean.getData().getIs_vip());
            SharedPreferenceUtils.getInstance(mContext).putString("vip_endtime", memberInfoResultBean.getData().getVip_endtime());
        }
        ToastUtil.show(this, "领取成功");
    }

    @Override
    public void onRequestFails(Object o) {
        // Only hides the loading dialog; no message is shown here.
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
            mPromptDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDyMessageEvent(UpDyMessageEvent event) {
        if (event != null) {
            RequestSubscribeListCountBean subscribeListCountBean = new RequestSubscribeListCountBean();
            subscribeListCountBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            subscribeListCountBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            mPresenter.requestSubscribeListCount(subscribeListCountBean);
            mNavigationBar.selectTab(1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDyMessageEvent2(UpDyMessageEvent2 event) {
        if (event != null) {
            RequestSubscribeListCountBean subscribeListCountBean = new RequestSubscribeListCountBean();
            subscribeListCountBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            subscribeListCountBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            mPresenter.requestSubscribeListCount(subscribeListCountBean);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selecrTabEvent(SelecrTabEvent event) {
        if (event != null) {
            // Positions follow the order of tabText, from 0 for 首页 to 4 for 我的.
            mNavigationBar.selectTab(event.getPos());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFailEvent(UpFailEvent event) {
        // Resets the guard so the next tap on the update button starts a new download.
        click=0;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a forced update is checked again on restart, so coming back from settings or the
        // installer brings the non-cancelable dialog back until the versions match.
        if (appUpdataBean != null) {
            if (appUpdataBean.getForce()==1){
                getUpdateInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView; the dialogs are dismissed here so no window stays
        // attached to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (upApkDialog != null) {
            upApkDialog.dismiss();
            upApkDialog = null;
        }
        if (xrDialog != null) {
            xrDialog.dismiss();
            xrDialog = null;
        }
        // The static field is cleared only if it still holds this activity's bar, so a newer
        // MainActivity's bar isn't wiped when an older one is destroyed.
        if (mNavigationBar == findViewById(R.id.navigationBar)) {
            mNavigationBar = null;
        }


    }

}

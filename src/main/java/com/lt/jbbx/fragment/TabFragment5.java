/*
 * Runs the account tab. When the tab is created, it registers with EventBus, sizes a spacer view
 * to the status bar height and fetches the member profile from the server. Each request runs in a
 * UiTask: onRun sends the request and keeps the reply string in a field, and onUiRun later reads
 * that field to update the screen. The profile fields are cached through SharedPreferenceUtils.
 * The phone number, avatar and notification switch are redrawn from that cache after a fetch and
 * when a child screen returns result code 1. Payment events fetch the profile again, and
 * subscription-count events drive a badge.
 */
package com.lt.jbbx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.MyEntity;
import com.lt.jbbx.R;
import com.lt.jbbx.activity.BuyMemberActivity;
import com.lt.jbbx.activity.ContactServiceActivity;
import com.lt.jbbx.activity.FeedbackActivity;
import com.lt.jbbx.activity.H5UrlActivity;
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.MineAttentionActivity;
import com.lt.jbbx.activity.MineInformationActivity;
import com.lt.jbbx.activity.PurchaseHistoryActivity;
import com.lt.jbbx.activity.SettingActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.SwitchNotificationBean;
import com.lt.jbbx.entity.event.DyxxNumEvent;
import com.lt.jbbx.entity.event.PayEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.ShareTools;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.utils.image.ImageShow;
import com.lt.jbbx.view.SharePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PopupWindow.OnDismissListener so that the share popup can hand its dismissal back
 * here, where the window dimming set on opening is undone.
 */
public class TabFragment5 extends BaseFragment implements PopupWindow.OnDismissListener {
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.ivXfVip)
    ImageView ivXfVip;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.llJbxx)
    LinearLayout llJbxx;
    @BindView(R.id.llGz)
    LinearLayout llGz;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.llLqbs)
    LinearLayout llLqbs;
    @BindView(R.id.llQy)
    LinearLayout llQy;
    @BindView(R.id.llZxkt)
    LinearLayout llZxkt;
    @BindView(R.id.llLxkf)
    LinearLayout llLxkf;
    @BindView(R.id.llYjfk)
    LinearLayout llYjfk;
    @BindView(R.id.llYhxy)
    LinearLayout llYhxy;
    @BindView(R.id.llYszc)
    LinearLayout llYszc;
    @BindView(R.id.llFxApp)
    LinearLayout llFxApp;
    @BindView(R.id.llTzr)
    LinearLayout llTzr;
    @BindView(R.id.tsKg)
    Switch tsKg;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivFx)
    ImageView ivFx;
    /**
     * Spacer view whose height initData sets to the status bar height, so the content below it
     * starts under the status bar.
     */
    @BindView(R.id.mineView)
    View mView;
    /**
     * Badge showing the subscription count. Only dyxxNumEvent sets its text and visibility.
     */
    @BindView(R.id.tvDyNum)
    TextView tvDyNum;
    /**
     * Used only as the anchor view that gives the share popup a window to attach to.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created lazily on the first tap of the notification switch and null until then, so
     * memberInfo only dismisses it after a toggle has been requested.
     */
    private PromptDialog mPromptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    protected void initData() {
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // requireNonNull throws if the fragment has no context at this point, instead of passing
        // null into the height lookup.
        int i = getStatusBarHeight(Objects.requireNonNull(getContext()));
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height=i;
        mView.setLayoutParams(layoutParams);
        // The first profile fetch happens here, after the spacer is sized. Later fetches come only
        // from payEvent.
        memberInfo();
    }

    /**
     * 获取用户信息
     */
    private void memberInfo() {
        // Fetches the member profile. The string field links the two phases: it stays null when
        // there is no network or the request throws, and onUiRun then returns without touching the
        // UI.
        new UiTask() {

            String string=null;
            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                // Concatenating with an empty string means a missing stored value is sent as the
                // text "null" rather than as a Java null.
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)){
                        string = HttpUtils.getBaseDataReturn("/General/PersonalCenter/memberInfo",basePost);
                    }else{
                        ToastUtil.show(mContext,"请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // No reply means nothing to parse. The loading dialog is also left as it is on
                // this path.
                if (string==null)return;
                try{
                    JSONObject jsonObject = new JSONObject(string);
                    // getInt throws JSONException if the key is missing. The catch below swallows
                    // it and also skips the dialog dismissal.
                    int error = jsonObject.getInt("error");
                    // An error code of 0 means success. Any other code shows the server's message
                    // field as a toast.
                    if (error==0){
                        MemberInfoResultBean resultBean = HttpUtils.fromJson(string,MemberInfoResultBean.class);
                        // A body that parses but has no data object counts as a failure, and the
                        // method returns before touching the cache or the views.
                        if (resultBean==null||resultBean.getData()==null){
                            ToastUtil.show(mContext,"加载数据失败！");
                            return;
                        }

                        // Every profile field is written to the preference cache first.
                        // onActivityResult and switchNotification later read the phone number,
                        // avatar and notification flag back from this cache.
                        SharedPreferenceUtils.getInstance(mContext).putString("realname",resultBean.getData().getRealname());//用户名
                        SharedPreferenceUtils.getInstance(mContext).putString("mobile",resultBean.getData().getMobile());//电话号
                        SharedPreferenceUtils.getInstance(mContext).putString("avatar",resultBean.getData().getAvatar());//头像
                        SharedPreferenceUtils.getInstance(mContext).putString("openid",resultBean.getData().getOpenid());
                        SharedPreferenceUtils.getInstance(mContext).putString("email",resultBean.getData().getEmail());//邮箱
                        SharedPreferenceUtils.getInstance(mContext).putString("com_name",resultBean.getData().getCom_name());//公司名字
                        SharedPreferenceUtils.getInstance(mContext).putString("job_name",resultBean.getData().getJob_name());//工作名字
                        SharedPreferenceUtils.getInstance(mContext).putString("industry_name",resultBean.getData().getIndustry_name());//行业名字
                        SharedPreferenceUtils.getInstance(mContext).putString("province",resultBean.getData().getProvince());//省份
                        SharedPreferenceUtils.getInstance(mContext).putString("city",resultBean.getData().getCity());//城市
                        SharedPreferenceUtils.getInstance(mContext).putString("address",resultBean.getData().getAddress());//地址
                        SharedPreferenceUtils.getInstance(mContext).putString("pro_num",resultBean.getData().getPro_num());
                        SharedPreferenceUtils.getInstance(mContext).putString("is_vip",resultBean.getData().getIs_vip());//会员状态
                        SharedPreferenceUtils.getInstance(mContext).putString("has_juris",resultBean.getData().getHas_juris());//权限状态
                        SharedPreferenceUtils.getInstance(mContext).putString("vip_endtime",resultBean.getData().getVip_endtime());//到期时间
                        SharedPreferenceUtils.getInstance(mContext).putString("id",resultBean.getData().getId());
                        SharedPreferenceUtils.getInstance(mContext).putString("allow_notification",resultBean.getData().getAllow_notification());//推送通知开关

                        // The views are filled from the cache just written rather than from the
                        // bean, so they match what the other redraw paths show.
                        tvPhone.setText(SharedPreferenceUtils.getInstance(mContext).getString("mobile"));
                        // Only the exact string "1" turns the switch on. A null, "0" or any other
                        // value turns it off.
                        tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
                        ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, ivHead);
                    }else{
                        ToastUtil.show(mContext,jsonObject.getString("message"));
                    }
                    // Both dismiss calls run, so a loading dialog left open by switchNotification
                    // also closes when the profile arrives.
                    if (mPromptDialog!=null){
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 切换推送通知
     */
    private void switchNotification(){
        // The dialog is created once and reused by later toggles and by memberInfo.
        if (mPromptDialog==null){
            mPromptDialog = new PromptDialog(getActivity());
        }
        mPromptDialog.showLoading("请求中");

        // Sends the toggle request. The server, not the tap, decides the new switch state.
        new UiTask() {

            String string=null;
            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));

                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)){
                        string = HttpUtils.getBaseDataReturn("/General/PersonalCenter/switchNotification",basePost);
                    }else{
                        ToastUtil.show(mContext,"请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // The dialog is closed before any early return, so it never stays open when there
                // is no reply.
                if (mPromptDialog!=null){
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                }

                // The Switch has already flipped itself on tap, so it is first set back to the
                // cached state. For example, with the cache at "1" a tap shows off, this line
                // shows on again, and only a server reply of "0" turns it off below.
                tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
                if (string==null)return;
                try{
                    JSONObject jsonObject = new JSONObject(string);
                    int error = jsonObject.getInt("error");
                    if (error==0){
                        SwitchNotificationBean resultBean = HttpUtils.fromJson(string,SwitchNotificationBean.class);
                        if (resultBean==null||resultBean.getData()==null){
                            ToastUtil.show(mContext,"加载数据失败！");
                            return;
                        }
                        // The data field holds the new flag as a string, and "1" means enabled.
                        tsKg.setChecked("1".equals(resultBean.getData()));
                        // The new flag is persisted so that later redraws from the cache agree
                        // with the switch.
                        SharedPreferenceUtils.getInstance(mContext).putString("allow_notification",resultBean.getData());
                    }else{
                        ToastUtil.show(mContext,jsonObject.getString("message"));
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code. Any child screen that finishes
        // with result 1 triggers a redraw from the cache, without a new fetch.
        if (resultCode==1){
            tvPhone.setText(SharedPreferenceUtils.getInstance(mContext).getString("mobile"));
            tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
            ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, ivHead);
        }
    }

    /**
     * @param event 充值完成推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event != null) {
            // After a payment event the whole profile is fetched again, so the cached membership
            // fields and the views are refreshed.
            memberInfo();
        }
    }

    /**
     * @param event 获取订阅信息数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dyxxNumEvent(DyxxNumEvent event) {
        if (event != null) {
            // Counts above 999 show "999+", for example 1500 shows "999+" and 42 shows "42". Zero
            // or negative counts hide the badge with INVISIBLE, so it still takes up its layout
            // space.
            if (event.getNum()>0){
                if (event.getNum()>999){
                    tvDyNum.setText("999+");
                }else{
                    tvDyNum.setText(""+event.getNum());
                }
                tvDyNum.setVisibility(View.VISIBLE);
            }else{
                tvDyNum.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData, so events stop arriving once the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {//解绑订阅者
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.llYszc,R.id.ivFx,R.id.llZxkt,R.id.tsKg,R.id.llDy, R.id.ivXfVip, R.id.ivSet,R.id.llJbxx,
            R.id.llGz, R.id.llGmjl, R.id.llLqbs, R.id.llQy, R.id.llLxkf, R.id.llYjfk,R.id.llFxApp, R.id.llYhxy, R.id.llTzr})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            // Opens the share popup at the bottom centre and dims the activity window to 0.4
            // alpha. The onDismiss callback registered on the popup restores full opacity.
            case R.id.llFxApp:
                SharePopupWindow popupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int i) {
                        // Choice 0 shares to WeChat Moments, and every other choice shares to a
                        // WeChat friend.
                        if (i==0){
                            ShareTools.getInstance(getActivity()).shareToWxMoments(MyEntity.APPNAME,MyEntity.APPNAME,MyEntity.SHAREURL,"");
                        }else{
                            ShareTools.getInstance(getActivity()).shareToWxFriends("分享",MyEntity.APPNAME,MyEntity.SHAREURL,"");
                        }
                    }
                });
                /**
                 * 当SharePopupWindow消失的时候调用方法onDismiss()
                 */
                popupWindow.setOnDismissListener(this);
                popupWindow.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.4f;
                getActivity().getWindow().setAttributes(lp);
                break;
            case R.id.llDy:
                // Switches the main activity's bottom navigation to tab index 1 through its static
                // bar, instead of opening a new screen.
                MainActivity.mNavigationBar.selectTab(1);
                break;
            case R.id.ivFx://分享
                bundle = new Bundle();
                // The stored openid and token are appended as query parameters without encoding,
                // so the page receives them in the URL.
                bundle.putString("url", MyEntity.MFHY+"?openid="+SharedPreferenceUtils.getInstance(getContext()).getString("openid")+"&token="+SharedPreferenceUtils.getInstance(getContext()).getString("token"));
                bundle.putString("title", "分享获取会员");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case R.id.ivXfVip:
                startActivity(BuyMemberActivity.class);
                break;
            case R.id.ivSet:
                startActivity(SettingActivity.class);
                break;
            case R.id.llJbxx:
                Intent intent1 = new Intent(getContext(), MineInformationActivity.class);
                // Started for a result with request code 1. Returning with result code 1 makes
                // onActivityResult redraw the header from the cache.
                startActivityForResult(intent1, 1);
                break;
            case R.id.llGz:  //关注
                startActivity(MineAttentionActivity.class);
                break;
            case R.id.llGmjl:  //购买记录
                startActivity(PurchaseHistoryActivity.class);
                break;
            case R.id.llLqbs://领取标书模板
                bundle = new Bundle();
                bundle.putString("url", MyEntity.LQBSMB);
                bundle.putString("title", "领取标书模板");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case R.id.llQy://企业认证
                bundle = new Bundle();
                bundle.putString("url", MyEntity.QYRZ);
                bundle.putString("title", "企业认证");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;

            case R.id.llZxkt://在线课堂
                bundle = new Bundle();
                bundle.putString("url", MyEntity.ZXKT);
                bundle.putString("title", "招标在线课堂");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case R.id.llLxkf:  //联系客服
                startActivity(ContactServiceActivity.class);
                break;
            case R.id.llTzr:  //投标人社群
                bundle = new Bundle();
                bundle.putString("url", MyEntity.TZRLT);
                bundle.putString("title", "投标人社群论坛");
                gotoActBundle(H5UrlActivity.class, bundle);
                break;
            case R.id.llYjfk:   //意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case R.id.llYhxy:   //用户协议
                intent = new Intent(mContext, UrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("isDisplay", false);
                intent.putExtra("url", "http://www.bidportal.example/home/index/xieyi");
                startActivity(intent);
                break;
            case R.id.llYszc:   //隐私政策
                intent = new Intent(mContext, UrlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isDisplay", false);
                intent.putExtra("url", "http://www.bidportal.example/home/index/privacy.html");
                startActivity(intent);
                break;
            case R.id.tsKg:
                // The switch's own state is not read here. switchNotification resets it and then
                // applies the server's answer.
                switchNotification();
                break;
        }
    }

    /**
     * Called when the share popup closes by any route. It sets the window alpha back to 1 to end
     * the dimming applied when the popup opened.
     */
    @Override
    public void onDismiss() {
        /**
         * 设置背景颜色变化
         */
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;//这里的1f是将改变的透明度还原为不透明
        getActivity().getWindow().setAttributes(lp);
    }
}

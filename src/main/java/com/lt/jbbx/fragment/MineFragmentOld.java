/*
 * Shows the signed-in user's profile page. It fetches member info from the server, stores every
 * returned field in SharedPreferences, and then renders the name, phone, avatar, notification
 * switch and VIP block from those stored values. initData registers the fragment on EventBus,
 * sizes the top spacer to the status bar and starts the first fetch. A PayEvent starts a new
 * fetch, while a result code of 1 from a started activity re-renders from the stored values
 * without a network call. Clicks open other screens, show a share popup that dims the window until
 * onDismiss restores it, or ask the server to toggle notifications.
 */
package com.lt.jbbx.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.lt.jbbx.activity.MainActivity;
import com.lt.jbbx.activity.MineAttentionActivity;
import com.lt.jbbx.activity.MineInformationActivity;
import com.lt.jbbx.activity.PurchaseHistoryActivity;
import com.lt.jbbx.activity.SettingActivity;
import com.lt.jbbx.activity.UrlActivity;
import com.lt.jbbx.base.BaseFragment;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.SwitchNotificationBean;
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
 * Implements PopupWindow.OnDismissListener so the fragment itself can be handed to the share popup
 * and undo the window dimming when the popup closes.
 */
public class MineFragmentOld extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Spacer view whose height initData replaces with the status bar height, so the content below
     * starts under the system bar.
     */
    @BindView(R.id.mineView)
    View mView;
    @BindView(R.id.linearLayout)
    ScrollView mLinearLayout;
    @BindView(R.id.TsKg)
    Switch tsKg;
    @BindView(R.id.phoneTextView)
    TextView mPhoneTextView;
    @BindView(R.id.nameTextView)
    TextView mNameTextView;
    @BindView(R.id.avatarImageView)
    CircleImageView mAvatarImageView;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.vipTitleTextView)
    TextView mVipTitleTextView;
    @BindView(R.id.onClickTextView)
    TextView onClickTextView;
    /**
     * Created lazily by switchNotification and then reused. memberInfo only dismisses it and never
     * creates it, so it stays null until the notification switch is first used.
     */
    private PromptDialog mPromptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_old;
    }


    @Override
    public void createPresenter() {
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // requireNonNull fails fast with a NullPointerException when the fragment has no context,
        // before the spacer's layout params are touched.
        int statusHeight = getStatusBarHeight(Objects.requireNonNull(getContext()));
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = statusHeight;
        mView.setLayoutParams(layoutParams);
        memberInfo();
    }

    private void memberInfo() {
        // The anonymous task's field string carries the raw response from onRun to onUiRun. It
        // stays null whenever no request was made or the request threw.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                // If the stored value is null, the string concatenation sends the literal text
                // null instead of a null parameter.
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        //请求网络
                        string = HttpUtils.getBaseDataReturn("/General/PersonalCenter/memberInfo", basePost);
                    } else {
                        // Only the toast happens on this path. string stays null, so onUiRun
                        // returns without touching the views.
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A null response leaves every view and preference unchanged, and it also leaves
                // any loading dialog open.
                if (string == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // A missing or non-integer error field throws JSONException, which is caught
                    // below. In that case nothing is shown to the user and the dialog is not
                    // dismissed.
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        MemberInfoResultBean bean = HttpUtils.fromJson(string, MemberInfoResultBean.class);
                        // A response with error 0 but no data object is reported as a load
                        // failure, and nothing is cached.
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            return;
                        }

                        // Every field is written to preferences before any view is updated. The
                        // views below, setVip and onActivityResult all read these stored values
                        // instead of the bean.
                        SharedPreferenceUtils.getInstance(mContext).putString("realname", bean.getData().getRealname());
                        SharedPreferenceUtils.getInstance(mContext).putString("mobile", bean.getData().getMobile());
                        SharedPreferenceUtils.getInstance(mContext).putString("avatar", bean.getData().getAvatar());
                        SharedPreferenceUtils.getInstance(mContext).putString("openid", bean.getData().getOpenid());
                        SharedPreferenceUtils.getInstance(mContext).putString("email", bean.getData().getEmail());
                        SharedPreferenceUtils.getInstance(mContext).putString("com_name", bean.getData().getCom_name());
                        SharedPreferenceUtils.getInstance(mContext).putString("job_name", bean.getData().getJob_name());
                        SharedPreferenceUtils.getInstance(mContext).putString("industry_name", bean.getData().getIndustry_name());
                        SharedPreferenceUtils.getInstance(mContext).putString("province", bean.getData().getProvince());
                        SharedPreferenceUtils.getInstance(mContext).putString("city", bean.getData().getCity());
                        SharedPreferenceUtils.getInstance(mContext).putString("address", bean.getData().getAddress());
                        SharedPreferenceUtils.getInstance(mContext).putString("pro_num", bean.getData().getPro_num());
                        SharedPreferenceUtils.getInstance(mContext).putString("is_vip", bean.getData().getIs_vip());
                        SharedPreferenceUtils.getInstance(mContext).putString("has_juris", bean.getData().getHas_juris());
                        SharedPreferenceUtils.getInstance(mContext).putString("vip_endtime", bean.getData().getVip_endtime());
                        SharedPreferenceUtils.getInstance(mContext).putString("id", bean.getData().getId());
                        SharedPreferenceUtils.getInstance(mContext).putString("allow_notification", bean.getData().getAllow_notification());

                        // The display name falls back to the mobile number when realname is null
                        // or empty. For example, realname "" with a stored mobile shows the mobile
                        // in both text views.
                        mNameTextView.setText(TextUtils.isEmpty(SharedPreferenceUtils.getInstance(mContext).getString("realname")) ?
                                SharedPreferenceUtils.getInstance(mContext).getString("mobile") :
                                SharedPreferenceUtils.getInstance(mContext).getString("realname"));
                        mPhoneTextView.setText(SharedPreferenceUtils.getInstance(mContext).getString("mobile"));
                        // The switch is checked only when the stored value is exactly "1". Values
                        // such as "0", null or any other text leave it unchecked.
                        tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
                        ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, mAvatarImageView);

                        //是否是vip
                        setVip();

                    } else {
                        ToastUtil.show(mContext, jsonObject.getString("message"));
                    }

                    // This dismisses a loading dialog only when switchNotification has already
                    // created one. Both the success branch and the server-error branch reach this
                    // point.
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                        mPromptDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }


    /**
     * ButterKnife routes clicks from all twelve listed ids to onClick. An id without a matching
     * case below does nothing.
     */
    @OnClick({R.id.Rlyhxy, R.id.serviceLayout, R.id.purchaseHistoryLayout, R.id.RlShare, R.id.feedbackLayout,
            R.id.subscriptionLayout, R.id.attentionLayout, R.id.Rlyszc, R.id.TsKg, R.id.infoLayout, R.id.settingLayout, R.id.onClickTextView})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.settingLayout:
                startActivity(SettingActivity.class);
                break;
            case R.id.infoLayout:
                // Request code 1 is never checked on return. onActivityResult reacts only to
                // resultCode 1, whatever started the activity.
                startActivityForResult(new Intent(getContext(), MineInformationActivity.class), 1);
                break;
            case R.id.RlShare:
                SharePopupWindow popupWindow = new SharePopupWindow(mContext, new SharePopupWindow.ClickListener() {
                    @Override
                    public void click(int type) {
                        // Type 0 takes the moments path with the app name as both title and
                        // description. Any other type takes the friends path with a fixed title.
                        if (type == 0) {
                            ShareTools.getInstance(getActivity()).shareToWxMoments(MyEntity.APPNAME, MyEntity.APPNAME, MyEntity.SHAREURL, "");
                        } else {
                            ShareTools.getInstance(getActivity()).shareToWxFriends("分享", MyEntity.APPNAME, MyEntity.SHAREURL, "");
                        }
                    }
                });
                // Registering this fragment as the dismiss listener makes onDismiss reset the
                // window alpha. Without it the screen would stay dimmed after the popup closes.
                popupWindow.setOnDismissListener(this);
                popupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                //弹窗显示时背景变暗
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // Alpha 0.4 dims the whole activity window behind the popup. getActivity() must be
                // non-null here, so this only works while the fragment is attached.
                lp.alpha = 0.4f;
                getActivity().getWindow().setAttributes(lp);
                break;

            case R.id.Rlyhxy://查看用户协议
                Intent toUser = new Intent(mContext, UrlActivity.class);
                toUser.putExtra("title", "用户协议");
                // isDisplay is passed as false for both the agreement page and the privacy page.
                // UrlActivity decides what the flag controls.
                toUser.putExtra("isDisplay", false);
                toUser.putExtra("url", "http://www.app-site.example/home/index/xieyi");
                startActivity(toUser);
                break;
            case R.id.Rlyszc://查看隐私政策
                Intent toPrivacy = new Intent(mContext, UrlActivity.class);
                toPrivacy.putExtra("title", "隐私政策");
                toPrivacy.putExtra("isDisplay", false);
                toPrivacy.putExtra("url", "http://www.app-site.example/home/index/privacy.html");
                startActivity(toPrivacy);
                break;
            case R.id.TsKg://切换推送通知
                // The Switch has already flipped its own checked state by the time this runs.
                // switchNotification later resets it from stored and server values, so the visual
                // toggle is only provisional.
                switchNotification();
                break;
            case R.id.serviceLayout://联系服务
                startActivity(ContactServiceActivity.class);
                break;
            case R.id.subscriptionLayout:
                // This switches tabs through MainActivity's static navigation bar instead of
                // starting an activity. It depends on that bar having been set up and having a tab
                // at index 2.
                MainActivity.mNavigationBar.selectTab(2);
                break;
            case R.id.attentionLayout://我的关注
                startActivity(MineAttentionActivity.class);
                break;
            case R.id.feedbackLayout://意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case R.id.purchaseHistoryLayout://购买历史
                startActivity(PurchaseHistoryActivity.class);
                break;
            case R.id.onClickTextView://购买会员
                startActivity(BuyMemberActivity.class);
                break;
        }

    }

    /***
     * 编辑个人信息成功后返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code compares against the custom result code 1, not Activity.RESULT_OK (-1). The
        // refresh reads only the preferences, which the editing screen is expected to have
        // updated.
        if (resultCode == 1) {
            mPhoneTextView.setText(SharedPreferenceUtils.getInstance(mContext).getString("mobile"));
            mNameTextView.setText(TextUtils.isEmpty(SharedPreferenceUtils.getInstance(mContext).getString("realname")) ?
                    SharedPreferenceUtils.getInstance(mContext).getString("mobile") :
                    SharedPreferenceUtils.getInstance(mContext).getString("realname"));
            tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
            ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, mAvatarImageView);
            //是否是vip
            setVip();
        }
    }

    /***
     * 支付回调，重新获取用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent payEvent) {
        // The event's contents are never read. Any non-null PayEvent, delivered on the main
        // thread, triggers a full member-info refresh.
        if (payEvent != null) {
            memberInfo();
        }
    }

    private void switchNotification() {
        // One dialog instance is reused for every later toggle request.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity());
        }
        // The loading dialog is shown before the request starts and is closed at the top of
        // onUiRun on every path, including a null response.
        mPromptDialog.showLoading("请求中");
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost basePost = new BasePost();
                basePost.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                basePost.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    if (NetworkUtil.getNetWorkStatus(mContext)) {
                        //请求网络
                        string = HttpUtils.getBaseDataReturn("/General/PersonalCenter/switchNotification", basePost);
                    } else {
                        ToastUtil.show(mContext, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (mPromptDialog != null) {
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                }

                // The switch is first reset to the last stored state. Then a network, exception or
                // parse failure leaves it showing the old setting instead of the state the user
                // just tapped.
                tsKg.setChecked("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("allow_notification")));
                if (string == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int error = jsonObject.getInt("error");
                    // On success the server's data field is the new setting as a string. "1"
                    // checks the switch, and the value is stored so later renders stay consistent.
                    if (error == 0) {
                        SwitchNotificationBean bean = HttpUtils.fromJson(string, SwitchNotificationBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(mContext, "加载数据失败！");
                            return;
                        }
                        tsKg.setChecked("1".equals(bean.getData()));
                        SharedPreferenceUtils.getInstance(mContext).putString("allow_notification", bean.getData());
                    } else {
                        // On a server error the switch keeps the stored state applied above, and
                        // the server's message is shown.
                        ToastUtil.show(mContext, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData. Leaving this out would keep
        // payEvent deliveries reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setVip() {
        // Only the exact stored value "1" counts as VIP. Null, "0" or any other value takes the
        // non-member branch.
        if ("1".equals(SharedPreferenceUtils.getInstance(mContext).getString("is_vip"))) {
            //是Vip
            ivVip.setVisibility(View.VISIBLE);
            //xxxx到期
            mVipTitleTextView.setText(SharedPreferenceUtils.getInstance(mContext).getString("vip_endtime") + "到期");
            // For members the title reads the stored end time followed by the expiry suffix, drawn
            // in white.
            mVipTitleTextView.setTextColor(Color.parseColor("#ffffff"));
            //点我缴费
            onClickTextView.setText("点我缴费");
        } else {
            //不是vip
            ivVip.setVisibility(View.GONE);
            // Span ends are exclusive. 0–4 colours characters 0 to 3, 5–12 colours characters 5 to
            // 11, and character 4 keeps the default colour. vip_tips must be at least 12
            // characters long, or setSpan throws.
            SpannableStringBuilder s = new SpannableStringBuilder(getResources().getString(R.string.vip_tips));
            //设置第0到4个字符的颜色
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vip_color)),
                    0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置第5到12个字符的颜色
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTabBg)),
                    5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mVipTitleTextView.setText(s);
            //立即开通
            onClickTextView.setText("立即开通");
        }
    }

    @Override
    public void onDismiss() {
        // This undoes the 0.4 dimming applied when the share popup was shown, returning the window
        // to full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
}

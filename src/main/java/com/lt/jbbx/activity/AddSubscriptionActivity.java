/*
 * Lets the user create, edit or delete a keyword subscription with a region, an information type,
 * a push switch and a push time. Intent extras read in initView pick the mode. With isUpdate set,
 * initData asks the presenter for the saved subscription, and subscribeSuccess fills the form from
 * it; otherwise the form starts blank. Region changes arrive as a SelectCityEvent over EventBus,
 * while type and time come from popup windows that dim the activity until onDismiss restores it.
 * Save builds an add or edit request from the fields and view texts, and the add, edit and delete
 * success callbacks close the loading dialog and finish the activity.
 */
package com.lt.jbbx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.AddSubscribeContract;
import com.lt.jbbx.entity.ReceiveSubscribeBean;
import com.lt.jbbx.entity.RequestAddSubscribeBean;
import com.lt.jbbx.entity.RequestDelSubscribeBean;
import com.lt.jbbx.entity.RequestEditSubscribeBean;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.entity.event.UpDyMessageEvent;
import com.lt.jbbx.presenter.AddSubscriptionPresenter;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.view.MineInfoPopupWindow;
import com.lt.jbbx.view.TimePopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 添加/编辑订阅
 * </pre>
 */
public class AddSubscriptionActivity extends BaseActivity<AddSubscriptionPresenter> implements View.OnClickListener, AddSubscribeContract.IAddSubscribeContractView<Object>, PopupWindow.OnDismissListener, CompoundButton.OnCheckedChangeListener, TimePopupWindow.OnItemClickListenter {

    /**
     * Spacer at the top of the layout; initView sets its height to the status bar height.
     */
    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    /**
     * Header action view, shown with the delete label only when the "save" extra is true; clicks
     * on it send a delete request.
     */
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.keyEditText)
    EditText mKeyEditText;

    @BindView(R.id.addressTextView)
    TextView addressTextView;

    @BindView(R.id.infoTypeTextView)
    TextView mInfoTypeTextView;

    @BindView(R.id.pushSwitch)
    Switch mPushSwitch;

    @BindView(R.id.pushTimeTextView)
    TextView mPushTimeTextView;


    /**
     * province, city and area are set by SelectCityEvent or by loading an existing subscription.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Mirrors the push switch and starts true, so a new subscription is sent with send "1" unless
     * the user turns the switch off.
     */
    private boolean isSwitch = true;
    /**
     * Picks edit mode over add mode, both for loading in initData and for the save branch; it
     * stays false when the extra is missing.
     */
    private boolean isUpdate = false;
    private PromptDialog mPromptDialog;
    /**
     * Subscription id from the intent, used for loading, deleting and editing; it is null when the
     * extra is absent.
     */
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_subscription;
    }

    @Override
    public void createPresenter() {
        mPresenter = new AddSubscriptionPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        // Stretch the top spacer to the status bar height so the title bar sits below the status
        // bar.
        int height = getStatusBarHeight(AddSubscriptionActivity.this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        // The header action view becomes a delete button only when the caller passes "save" as
        // true; otherwise it is hidden.
        boolean save = getIntent().getBooleanExtra("save", false);
        if (save) {
            mSaveTextView.setVisibility(View.VISIBLE);
            mSaveTextView.setText("删除");
        } else {
            mSaveTextView.setVisibility(View.GONE);
        }
        mTitleTextView.setText(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        mPromptDialog = new PromptDialog(this);
        mPushSwitch.setOnCheckedChangeListener(this);
        // This registration pairs with the unregister in onDestroy; the SelectCityEvent handler
        // receives events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

        // Relies on isUpdate and id having been read in initView; in add mode nothing is fetched
        // and the form keeps its layout defaults.
        if (isUpdate) {
            //请求订阅信息
            mPromptDialog.showLoading("加载中");
            // The fetch reuses the delete request shape, carrying only the id plus the token and
            // openid from shared preferences.
            RequestDelSubscribeBean bean = new RequestDelSubscribeBean();
            bean.setId(id);
            bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
            bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
            mPresenter.requestSubscribe(bean);
        }
    }

    @Override
    public void addSubscribeSuccess(Object o) {
        // A new subscription closes the screen without posting UpDyMessageEvent, unlike the edit
        // and delete callbacks.
        mPromptDialog.dismissImmediately();
        finish();
    }

    @Override
    public void subscribeSuccess(Object o) {
        mPromptDialog.dismissImmediately();
        // Assumes the presenter passes a ReceiveSubscribeBean here; the cast throws for any other
        // type.
        ReceiveSubscribeBean receiveSubscribeBean = (ReceiveSubscribeBean) o;
        mKeyEditText.setText(receiveSubscribeBean.getData().getKeywords());
        province = receiveSubscribeBean.getData().getProvince();
        city = receiveSubscribeBean.getData().getCity();
        area = receiveSubscribeBean.getData().getArea();
        // An empty province means no region filter, so "全国" is shown. Otherwise the three parts
        // are joined with single spaces, e.g. province P, city C, area A shows "P C A".
        if (!StringUtil.isEmpty(receiveSubscribeBean.getData().getProvince())){
            addressTextView.setText(receiveSubscribeBean.getData().getProvince() + " " + receiveSubscribeBean.getData().getCity() + " " + receiveSubscribeBean.getData().getArea());
        }else {
            addressTextView.setText("全国");
        }

        // A type of "0" or empty maps to the "全部" label, and the save path turns "全部" back into
        // "0". Any other type string is shown as-is and sent back unchanged.
        if (StringUtil.isEmpty(receiveSubscribeBean.getData().getType()) || "0".equals(receiveSubscribeBean.getData().getType())) {
            mInfoTypeTextView.setText("全部");
        } else {
            mInfoTypeTextView.setText(receiveSubscribeBean.getData().getType());
        }

        // A send of 1 means push on; any other value turns it off. isSwitch is also set directly,
        // because setChecked calls the listener only when the checked state actually changes.
        if (receiveSubscribeBean.getData().getSend() == 1) {
            mPushSwitch.setChecked(true);
            isSwitch = true;
        } else {
            mPushSwitch.setChecked(false);
            isSwitch = false;
        }

        // A send_time of "0" is shown as "全天推送", the same label that the add path turns back into
        // "0".
        mPushTimeTextView.setText(receiveSubscribeBean.getData().getSend_time().equals("0") ? "全天推送" : receiveSubscribeBean.getData().getSend_time());


    }

    @Override
    public void delSubscribeSuccess(Object o) {
        // Posting UpDyMessageEvent lets subscribers refresh before this screen closes.
        EventBus.getDefault().post(new UpDyMessageEvent());
        mPromptDialog.dismissImmediately();
        finish();
    }

    @Override
    public void editSubscribeSuccess(Object o) {
        mPromptDialog.dismissImmediately();
        EventBus.getDefault().post(new UpDyMessageEvent());
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps isSwitch in step with the switch, so the save path never reads the view.
        this.isSwitch = isChecked;
    }

    @Override
    public void onRequestFails(Object o) {
        // Shows the presenter's failure text, then switches the loading dialog to an error state
        // instead of closing it.
        Toast.makeText(mContext, o.toString(), Toast.LENGTH_SHORT).show();
        mPromptDialog.showError("失败", false);
    }

    @Override
    public void onClick(String item) {
        mPushTimeTextView.setText(item);
    }

    @OnClick({R.id.addressLayout, R.id.imageOnClickView, R.id.regionLayout, R.id.timeLayout, R.id.saveTextView, R.id.saveOnClickView})
    @Override
    public void onClick(View view) {
        // Every view listed in @OnClick lands here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.saveOnClickView:
                //点击删除
                RequestDelSubscribeBean bean = new RequestDelSubscribeBean();
                bean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                bean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                bean.setId(id);
                mPresenter.requestDelSubscribe(bean);
                break;
            case R.id.addressLayout:

                // The address list screen is opened with type 1; this screen picks up a region
                // only through the SelectCityEvent handler below.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                gotoActBundle(AddressSelectListActivity.class,bundle);
                break;
            case R.id.regionLayout:
                // The list order fixes the popup positions, so the click lambda maps a position
                // straight to its label; the current label is passed as the preselected value.
                MineInfoPopupWindow popupWindow = new MineInfoPopupWindow(mContext, getHeight());
                List<String> mList = new ArrayList<>();
                mList.add("全部");
                mList.add("招标项目");
                mList.add("招标意向");
                mList.add("综合商机");
                popupWindow.setPopupViewValue(mList, mInfoTypeTextView.getText().toString());
                popupWindow.setTitle("信息类型");
                popupWindow.setOnDismissListener(this);
                popupWindow.setOnItemClickListener(position -> {
                    mInfoTypeTextView.setText(mList.get(position));
                });
                popupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dim the activity to alpha 0.4 while the popup shows; onDismiss resets it to 1,
                // which is why this activity is set as the dismiss listener.
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 0.4f;
                getWindow().setAttributes(lp1);
                break;
            case R.id.timeLayout:
                // The activity is both the dismiss listener, to undo the dimming, and the item
                // listener, to receive the chosen time through onClick(String).
                TimePopupWindow timePopupWindow = new TimePopupWindow(mContext, getHeight());
                timePopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                timePopupWindow.setOnDismissListener(this);
                timePopupWindow.setOnItemClickListenter(this);
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                lp2.alpha = 0.4f;
                getWindow().setAttributes(lp2);
                break;
            //保存
            case R.id.saveTextView:
                // Edit mode sends every field plus the id and does not check the keyword. "全部"
                // becomes type "0", and empty region parts are sent as "".
                if (isUpdate) {
                    mPromptDialog.showLoading("修改中");
                    //编辑
                    RequestEditSubscribeBean editSubscribeBean = new RequestEditSubscribeBean();
                    editSubscribeBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    editSubscribeBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    editSubscribeBean.setKeywords(mKeyEditText.getText().toString().trim());
                    editSubscribeBean.setType(mInfoTypeTextView.getText().toString().trim().equals("全部") ? "0" : mInfoTypeTextView.getText().toString().trim());
                    editSubscribeBean.setProvince(TextUtils.isEmpty(province) ? "" : province);
                    editSubscribeBean.setCity(TextUtils.isEmpty(city) ? "" : city);
                    editSubscribeBean.setArea(TextUtils.isEmpty(area) ? "" : area);
                    editSubscribeBean.setSend(isSwitch ? "1" : "0");
                    editSubscribeBean.setId(id);
                    editSubscribeBean.setSend_time(mPushTimeTextView.getText().toString().equals("全天推送") ? "" : mPushTimeTextView.getText().toString());
                    mPresenter.requestEditSubscribe(editSubscribeBean);
                } else {
                    // Add mode requires keyword text; an empty field shows a toast and returns
                    // before any request or loading dialog.
                    if (TextUtils.isEmpty(mKeyEditText.getText().toString())) {
                        Toast.makeText(mContext, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPromptDialog.showLoading("提交中");
                    RequestAddSubscribeBean addSubscribeBean = new RequestAddSubscribeBean();
                    addSubscribeBean.setOpenid(SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                    addSubscribeBean.setToken(SharedPreferenceUtils.getInstance(mContext).getString("token"));
                    addSubscribeBean.setKeywords(mKeyEditText.getText().toString().trim());
                    addSubscribeBean.setType(mInfoTypeTextView.getText().toString().trim().equals("全部") ? "0" : mInfoTypeTextView.getText().toString().trim());
                    addSubscribeBean.setProvince(TextUtils.isEmpty(province) ? "" : province);
                    addSubscribeBean.setCity(TextUtils.isEmpty(city) ? "" : city);
                    addSubscribeBean.setArea(TextUtils.isEmpty(area) ? "" : area);
                    addSubscribeBean.setSend(isSwitch ? "1" : "0");
                    // "全天推送" is sent as "0", the value that subscribeSuccess maps back to that
                    // label; any other text from the time popup is sent verbatim.
                    addSubscribeBean.setSend_time(mPushTimeTextView.getText().toString().equals("全天推送") ? "0" : mPushTimeTextView.getText().toString());
                    mPresenter.requestAddSubscribe(addSubscribeBean);
                }

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        if (event != null) {
            this.province = event.getProvince();
            this.city = StringUtil.getString(event.getCity());
            this.area = StringUtil.getString(event.getArea());
            addressTextView.setText(StringUtil.getString(this.province + " " + this.city + " " + this.area));
        }
    }

    /**
     * 弹窗消失响应
     */
    @Override
    public void onDismiss() {
        // Restores full opacity after either popup closes, undoing the 0.4 dim set when it opened.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

}

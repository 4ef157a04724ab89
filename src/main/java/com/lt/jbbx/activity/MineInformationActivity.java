/*
 * Lets the member view and edit their profile and avatar. initData shows a loading dialog, asks
 * the presenter for the stored profile and starts supplySearch, which fills the industry list and
 * the region data used by the two pickers. Presenter callbacks funnel into checkSubmitValue: a
 * non-null result fills the form, while null (from the save button) sends the edited fields. When
 * the save succeeds, the values are copied into SharedPreferences. If an avatar was uploaded
 * beforehand, changeAvatar must also succeed before the screen finishes with result 1. Both
 * pickers dim the window to alpha 0.4, and onDismiss restores it.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.contract.MineInformationContract;
import com.lt.jbbx.entity.MemberInfoResultBean;
import com.lt.jbbx.entity.MineInfoBean;
import com.lt.jbbx.entity.ReceiveSupplySearchBean;
import com.lt.jbbx.entity.UpdateInfoBean;
import com.lt.jbbx.entity.UploadSinImgBean;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.FileParam;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.presenter.MineInfoPresenter;
import com.lt.jbbx.utils.BitmapUtil;
import com.lt.jbbx.utils.SelectPhotoUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.utils.image.ImageShow;
import com.lt.jbbx.view.AddressPopupWindow;
import com.lt.jbbx.view.MineInfoPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two onClick overloads exist: onClick(View) handles the bound views, and onClick(String, String)
 * receives region picks from AddressPopupWindow.
 */
public class MineInformationActivity extends BaseActivity<MineInfoPresenter>
        implements View.OnClickListener, MineInformationContract.IMineInformationView<Object>, PopupWindow.OnDismissListener, AddressPopupWindow.OnClickItemLisenterClick {
    /**
     * Its height is set to the status bar height in initData, so the title bar starts below the
     * status bar.
     */
    @BindView(R.id.itemAttentionView)
    View mView;//占据状态栏高度的View
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;//标题

    @BindView(R.id.avatarImageView)
    CircleImageView avatarImageView;

    @BindView(R.id.nameTextView)
    EditText mNameEditText;

    @BindView(R.id.emailTextView)
    EditText mEmailEditText;

    @BindView(R.id.companyNameTextView)
    EditText mCompanyNameEditText;

    @BindView(R.id.jobNameTextView)
    EditText mJobNameEditText;

    @BindView(R.id.industryTextView)
    TextView mIndustryTextView;

    @BindView(R.id.regionTextView)
    TextView mRegionTextView;

    @BindView(R.id.addressTextView)
    EditText mAddressEditText;

    @BindView(R.id.programCountTextView)
    EditText mProgramCountEditText;

    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    /**
     * Also used as the anchor when the address popup is shown.
     */
    @BindView(R.id.regionLayout)
    RelativeLayout regionLayout;

    private PromptDialog mPromptDialog;
    /**
     * Stays null until supplySearch gets a successful reply; while null, tapping the region row
     * does nothing.
     */
    private ReceiveSupplySearchBean mReceiveSupplySearchBean;

    /**
     * Industry display values appended by supplySearch; a popup position indexes straight into
     * this list, and tapping the industry row does nothing while it is empty.
     */
    List<String> mList = new ArrayList<>();

    /**
     * Set by upload and written to preferences only after changeAvatar succeeds.
     */
    private String avatar;// 头像图片地址
    /**
     * Non-empty means an uploaded image still has to be attached to the profile by changeAvatar
     * after the next successful save.
     */
    private String filename;// 上传后的图片文件名

    @Override
    public int setContentViewId() {
        return R.layout.mine_info;
    }

    @Override
    public void createPresenter() {
        mPresenter = new MineInfoPresenter(this, this);
    }

    /**
     * 请求失败的数据处理方法
     */
    @Override
    public void onRequestFails(Object mode) {
        // The failure object's toString becomes the toast text. The dialog is dismissed whether it
        // was showing "获取中" from the load or "修改中" from the save.
        Toast.makeText(this, mode.toString(), Toast.LENGTH_SHORT).show();
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
    }

    /**
     * 校验提交的值
     */
    @Override
    public void checkSubmitValue(Object mode) {
        // Non-null comes from requestMemberInfoSuccess and fills the form; null comes from the
        // save button and submits the form.
        if (mode != null) {
            MemberInfoResultBean memberInfoResultBean = (MemberInfoResultBean) mode;
            mNameEditText.setText(memberInfoResultBean.getData().getRealname());
            // Places the cursor after the last character of the name.
            mNameEditText.setSelection(memberInfoResultBean.getData().getRealname().length());
            mEmailEditText.setText(memberInfoResultBean.getData().getEmail());
            mCompanyNameEditText.setText(memberInfoResultBean.getData().getCom_name());
            mJobNameEditText.setText(memberInfoResultBean.getData().getJob_name());
            // An empty value shows the placeholder "请选择", which picked() turns back into "" on
            // save.
            mIndustryTextView.setText(TextUtils.isEmpty(memberInfoResultBean.getData().getIndustry_name()) ? "请选择" : memberInfoResultBean.getData().getIndustry_name());
            mRegionTextView.setText(!TextUtils.isEmpty(memberInfoResultBean.getData().getCity()) ? memberInfoResultBean.getData().getCity() : "请选择");
            mAddressEditText.setText(memberInfoResultBean.getData().getAddress());
            mProgramCountEditText.setText(memberInfoResultBean.getData().getPro_num());
            // The avatar is read from preferences, not from the result, so it shows the last value
            // saved by changeAvatar.
            ImageShow.showImgCircle(SharedPreferenceUtils.getInstance(mContext).getString("avatar"), mContext, avatarImageView);

        } else {
            // This dialog is closed by updateMemberInfoSuccess or by onRequestFails.
            if (mPromptDialog != null) {
                mPromptDialog.showLoading("修改中");
            }
            // Industry and region are read back from their labels; the placeholder "请选择" is sent
            // as empty.
            mPresenter.requestUpdateInfo(new UpdateInfoBean(SharedPreferenceUtils.getInstance(mContext).getString("openid"),
                    SharedPreferenceUtils.getInstance(mContext).getString("token"),
                    mNameEditText.getText().toString(),
                    mEmailEditText.getText().toString(),
                    mCompanyNameEditText.getText().toString(),
                    mJobNameEditText.getText().toString(),
                    picked(mIndustryTextView),
                    picked(mRegionTextView),
                    mAddressEditText.getText().toString(),
                    mProgramCountEditText.getText().toString()));
        }
    }

    /**
     * The label's text, or "" while it shows the placeholder "请选择".
     */
    private String picked(TextView label) {
        // For example, a label showing "请选择" yields "", while any other text, such as a chosen
        // city, is returned unchanged.
        return "请选择".equals(label.getText().toString()) ? "" : label.getText().toString();
    }

    /**
     * 请求会员信息成功之后进行处理
     */
    @Override
    public void requestMemberInfoSuccess(Object mode) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
        // Hands the result to checkSubmitValue, whose non-null branch fills the form.
        checkSubmitValue(mode);
    }

    /**
     * 修改会员信息成功之后的处理
     */
    @Override
    public void updateMemberInfoSuccess(Object mode) {
        if (mPromptDialog != null) {
            mPromptDialog.dismissImmediately();
        }
        // Caches the submitted values under the same keys the profile uses; industry and city go
        // through picked() so a placeholder is stored as "".
        SharedPreferenceUtils.getInstance(mContext).putString("realname", mNameEditText.getText().toString());
        SharedPreferenceUtils.getInstance(mContext).putString("email", mEmailEditText.getText().toString());
        SharedPreferenceUtils.getInstance(mContext).putString("com_name", mCompanyNameEditText.getText().toString());
        SharedPreferenceUtils.getInstance(mContext).putString("job_name", mJobNameEditText.getText().toString());
        SharedPreferenceUtils.getInstance(mContext).putString("industry_name", picked(mIndustryTextView));
        SharedPreferenceUtils.getInstance(mContext).putString("city", picked(mRegionTextView));
        SharedPreferenceUtils.getInstance(mContext).putString("address", mAddressEditText.getText().toString());
        SharedPreferenceUtils.getInstance(mContext).putString("pro_num", mProgramCountEditText.getText().toString());

        // With no new avatar, the screen finishes at once with result 1. Otherwise changeAvatar
        // does the finishing, and only if its request succeeds.
        if (StringUtil.isEmpty(filename)) {

            setResult(1);

            finish();

        } else {
            changeAvatar();
        }
    }

    @Override
    protected void initData() {
        // 获取状态栏高度
        int height = getStatusBarHeight(this);

        // The three lines give the spacer view the status bar's height.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();// 取控件的布局参数
        layoutParams.height = height;// 把状态栏高度赋给控件
        mView.setLayoutParams(layoutParams);// 设置控件的布局参数

        mTitleTextView.setText(getString(R.string.basic_information));

        mPromptDialog = new PromptDialog(this);
        // Closed by requestMemberInfoSuccess or onRequestFails.
        mPromptDialog.showLoading("获取中");
        mPresenter.requestMemberInfo(new MineInfoBean(SharedPreferenceUtils.getInstance(mContext).getString("openid"), SharedPreferenceUtils.getInstance(mContext).getString("token")));
        // Runs independently of the profile request; the pickers become usable once it has
        // returned.
        supplySearch();
    }

    /**
     * 供求查询条件
     */
    private void supplySearch() {
        // onRun performs the request and leaves the reply in string. onUiRun then parses it, and
        // returns early when string is still null because there was no network or the call threw.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                try {
                    if (NetworkUtil.getNetWorkStatus(MineInformationActivity.this)) {
                        // 请求服务器，返回值为json
                        string = HttpUtils.getBaseDataReturn("/Company/ItemSearchCondition/supplySearch", post);
                    } else {
                        ToastUtil.show(MineInformationActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.show(MineInformationActivity.this, "加载数据失败！"));
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    // An error of 0 means success; any other value shows the reply's message.
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        ReceiveSupplySearchBean receceiveSupplySearchBean = HttpUtils.fromJson(string, ReceiveSupplySearchBean.class);
                        if (receceiveSupplySearchBean == null || receceiveSupplySearchBean.getData() == null) {
                            ToastUtil.show(MineInformationActivity.this, "加载数据失败！");
                            return;
                        }

                        // Kept whole because AddressPopupWindow.display takes the full bean.
                        mReceiveSupplySearchBean = receceiveSupplySearchBean;

                        // Appends each industry's showValue in order, so list positions match what
                        // the industry popup shows.
                        for (int i = 0; i < receceiveSupplySearchBean.getData().getIndustryList().size(); i++) {
                            mList.add(receceiveSupplySearchBean.getData().getIndustryList().get(i).getShowValue());
                        }
                    } else {
                        ToastUtil.show(MineInformationActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @OnClick({R.id.imageOnClickView, R.id.regionLayout, R.id.industryLayout, R.id.saveOnClickView, R.id.avatarLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;
            case R.id.avatarLayout:
                // Opens the photo picker; the chosen image comes back through onActivityResult.
                SelectPhotoUtil.photo(this, 1);// 调用相册
                break;
            case R.id.industryLayout:
                if (mList.size() > 0) {

                    // getHeight() is passed to the popup's constructor.
                    MineInfoPopupWindow mineInfoPopupWindow = new MineInfoPopupWindow(mContext, getHeight());
                    // The current label text is passed along with the choices.
                    mineInfoPopupWindow.setPopupViewValue(mList, mIndustryTextView.getText().toString());
                    mineInfoPopupWindow.setTitle(getString(R.string.select_industry));
                    mineInfoPopupWindow.setOnDismissListener(this);
                    mineInfoPopupWindow.setOnItemClickListener(new MineInfoPopupWindow.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The index is the clicked row, which maps directly into mList.
                            mIndustryTextView.setText(mList.get(position));
                        }
                    });
                    mineInfoPopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Dims the activity behind the popup; onDismiss, registered above as the
                    // dismiss listener, sets alpha back to 1.0.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().setAttributes(lp);
                }
                break;
            case R.id.regionLayout:
                if (mReceiveSupplySearchBean != null) {

                    AddressPopupWindow addressPopupWindow = new AddressPopupWindow(mContext, getHeight());
                    addressPopupWindow.setOnDismissListener(this);
                    // The chosen city and area are delivered to onClick(String, String).
                    addressPopupWindow.setOnClickItemLisenterClick(this);
                    addressPopupWindow.display(mReceiveSupplySearchBean);
                    addressPopupWindow.showAtLocation(regionLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().setAttributes(lp);
                }
                break;
            case R.id.saveOnClickView:
                // Passing null selects the submit branch of checkSubmitValue.
                checkSubmitValue(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 909 with RESULT_OK is handled here.
        if (requestCode == 909 && resultCode == RESULT_OK) {// 相册

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList != null && selectList.size() > 0) {

                // Uses only the first selected item, preferring its real path and falling back to
                // getPath when the real path is null or empty.
                if (selectList.get(0).getRealPath() != null && !"".equals(selectList.get(0).getRealPath())) {
                    upload(selectList.get(0).getRealPath());
                } else {
                    upload(selectList.get(0).getPath());
                }

            }
        }

    }

    /**
     * 上传头像图片
     */
    private void upload(final String image) {
        // Compresses the image, then posts it with openid and token. On success it stores the
        // returned URL and filename and previews the avatar; the profile itself does not change
        // until the next save.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    // 上传的图片
                    List<FileParam> fps = new ArrayList<FileParam>();
                    // The file sent is whatever BitmapUtil.compressImage returns for the selected
                    // path.
                    FileParam fileParam = new FileParam("", null, BitmapUtil.compressImage(image));
                    fps.add(fileParam);

                    string = HttpUtils.getUploadFiles("/General/File/uploadSinImg", post, fps);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.show(MineInformationActivity.this, "上传失败"));
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        UploadSinImgBean uploadSinImgBean = HttpUtils.fromJson(string, UploadSinImgBean.class);
                        if (uploadSinImgBean == null) {
                            return;
                        }
                        avatar = uploadSinImgBean.getData().getUrl();
                        // Setting filename makes the next successful save go on to changeAvatar.
                        filename = uploadSinImgBean.getData().getFilename();

                        ImageShow.showImg(avatar, mContext, avatarImageView);
                    } else {
                        ToastUtil.show(MineInformationActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 更换头像
     *
     */
    private void changeAvatar() {
        // Sends the uploaded filename as the avatar. If the call fails, the screen stays open and
        // filename is kept, so saving again retries this step after the profile update.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                post.putParam("avatar", filename);

                try {
                    // 上传至服务器，返回值为json
                    string = HttpUtils.getBaseDataReturn("/General/PersonalCenter/changeAvatar", post);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtil.show(MineInformationActivity.this, "头像修改失败"));
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(string);
                    int error = jsonObject.getInt("error");
                    if (error == 0) {
                        // Only now is the new URL persisted, which is what checkSubmitValue
                        // displays on the next load.
                        SharedPreferenceUtils.getInstance(mContext).putString("avatar", avatar);

                        // Result code 1 matches the no-avatar path in updateMemberInfoSuccess.
                        setResult(1);

                        finish();
                    } else {
                        ToastUtil.show(MineInformationActivity.this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dimming applied when either popup was shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(String city, String area) {
        // When the area is "全市" the city name is shown; otherwise the area name replaces it.
        if (area.equals("全市")) {
            mRegionTextView.setText(city);
        } else {
            mRegionTextView.setText(area);
        }
    }
}

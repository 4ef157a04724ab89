/*
 * Lets a user fill in and submit a company certification form as a supplier. The form has text
 * fields, an industry picked from a list loaded from the server, a region chosen on another
 * screen, two required certificate photos and up to three optional project photos. On start it
 * loads the industry options into mList and registers with EventBus, so that a SelectCityEvent can
 * fill in the region. Picked photos reach onActivityResult and are routed by the flag field: for 0
 * and 1 a single image is uploaded at once and its returned URL is stored, and for 2 the local
 * paths are added to urls for the grid. Submitting checks the required fields and asks for
 * confirmation. It then uploads urls one at a time through uploadJy, collecting the returned URLs
 * in upImgs, and finally posts everything in addSupplier, which on success broadcasts
 * AddSupplierEvent and closes the screen.
 */
package com.lt.jbbx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.YjfkImageAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.ReceiveSupplySearchBean;
import com.lt.jbbx.entity.UploadSinImgBean;
import com.lt.jbbx.entity.event.AddSupplierEvent;
import com.lt.jbbx.entity.event.SelectCityEvent;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.FileParam;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.BitmapUtil;
import com.lt.jbbx.utils.SelectPhotoUtil;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.BaseHintDialog;
import com.lt.jbbx.view.CustomGridManager;
import com.lt.jbbx.view.MineInfoPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinSupplierEditActivity extends BaseActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener {

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etOperName)
    EditText etOperName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.industryLayout)
    RelativeLayout industryLayout;
    @BindView(R.id.industryTextView)
    TextView mIndustryTextView;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;
    @BindView(R.id.itemAttentionView)
    View mView;
    @BindView(R.id.imageOnClickView)
    RelativeLayout imageOnClickView;
    @BindView(R.id.regionLayout)
    RelativeLayout regionLayout;
    @BindView(R.id.regionTextView)
    TextView regionTextView;
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.addressTextView)
    EditText addressTextView;
    @BindView(R.id.ivYyzz)
    ImageView ivYyzz;
    @BindView(R.id.ivZzzs)
    ImageView ivZzzs;
    @BindView(R.id.llYyzz)
    LinearLayout llYyzz;
    @BindView(R.id.llZzzs)
    LinearLayout llZzzs;
    @BindView(R.id.erZz)
    EditText erZz;
    @BindView(R.id.etScope)
    EditText etScope;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    /**
     * Records which picker opened the photo selector, so onActivityResult knows where the result
     * goes: 0 is the business licence, 1 is the qualification certificate, 2 is the project image
     * grid. It is overwritten on each picker click, so the last click decides.
     */
    private int flag=0;
    /**
     * Industry display values filled by supplySearch. While it is empty, the industry picker
     * refuses to open.
     */
    List<String> mList = new ArrayList<>();
    /**
     * One loading dialog shared by every upload and submit step. It is created lazily wherever it
     * is needed, and addSupplier sets it back to null so the next submit builds a fresh one.
     */
    private PromptDialog mPromptDialog;
    /**
     * Set from SelectCityEvent together with city and area. Only the combined regionTextView text
     * is sent to the server.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Server URL of the uploaded business licence. It is set only when its upload returns error 0,
     * and submit refuses to proceed while it is empty.
     */
    private String business_license;
    /**
     * Server URL of the uploaded qualification certificate, set the same way as business_license
     * when flag is 1.
     */
    private String qualification;

    @Override
    public int setContentViewId() {
        return R.layout.join_supplier_edit;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    protected void initData() {
        // Sizes the placeholder view to the status bar height so the title bar sits just below the
        // system status bar.
        int statusHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = statusHeight;
        mView.setLayoutParams(params);
        mSaveTextView.setVisibility(View.GONE);
        mTitleTextView.setText("企业认证");
        initRv();
        supplySearch();
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops region events from reaching views of an activity that has already
        // been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dimming applied when the industry popup was shown, because this activity
        // is the popup's dismiss listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //此处是对非选项窗口背景的透明度调节
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.imageOnClickView, R.id.tj, R.id.industryLayout, R.id.llYyzz, R.id.regionLayout,R.id.llZzzs})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageOnClickView:
                finish();
                break;

            case R.id.industryLayout:
                // Does nothing until supplySearch has added at least one industry, for example
                // before the request returns or after it fails.
                if (mList.size() <= 0) {
                    return;
                }
                MineInfoPopupWindow mineInfoPopupWindow = new MineInfoPopupWindow(mContext, getHeight());
                mineInfoPopupWindow.setPopupViewValue(mList, mIndustryTextView.getText().toString());
                mineInfoPopupWindow.setTitle(getString(R.string.select_industry));
                mineInfoPopupWindow.setOnDismissListener(this);
                mineInfoPopupWindow.setOnItemClickListener(new MineInfoPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The chosen entry is written straight into the text view, and that text
                        // is what validation and addSupplier later read.
                        mIndustryTextView.setText(mList.get(position));
                    }
                });
                mineInfoPopupWindow.showAtLocation(mRelativeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the whole window behind the popup. onDismiss restores the alpha to 1.0.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                break;
            case R.id.llYyzz:
                // The photo picker is opened with a count of 1 here. The image grid passes the
                // number of slots it still has free.
                flag=0;
                SelectPhotoUtil.photo(this, 1);
                break;
            case R.id.llZzzs:
                flag=1;
                SelectPhotoUtil.photo(this, 1);
                break;
            case R.id.regionLayout:
                Bundle bundle = new Bundle();
                // Opens the address list with type 1. The region text changes only when a
                // SelectCityEvent arrives afterwards.
                bundle.putInt("type", 1);
                gotoActBundle(AddressSelectListActivity.class, bundle);
                break;
            case R.id.tj:
                // Restarts the project image upload chain at the first image, so a repeated submit
                // begins from urls index 0 again.
                uPimgNum = 1;
                // Checks run in form order and stop at the first missing value with a toast. The
                // two certificate checks test the stored upload URLs, not the image views.
                if (StringUtil.isEmpty(etCompanyName.getText().toString())) {
                    ToastUtil.show(mContext, "请输入公司名");
                    return;
                }
                if (StringUtil.isEmpty(etOperName.getText().toString())) {
                    ToastUtil.show(mContext, "请输入法人名");
                    return;
                }
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show(mContext, "姓名");
                    return;
                }
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(mContext, "请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(mIndustryTextView.getText().toString())) {
                    ToastUtil.show(mContext, "请选择行业");
                    return;
                }
                if (StringUtil.isEmpty(regionTextView.getText().toString())) {
                    ToastUtil.show(mContext, "请选择地区");
                    return;
                }
                if (StringUtil.isEmpty(addressTextView.getText().toString())) {
                    ToastUtil.show(mContext, "请输入详细地址");
                    return;
                }
                if (StringUtil.isEmpty(business_license)) {
                    ToastUtil.show(mContext, "请上传营业执照");
                    return;
                }
                if (StringUtil.isEmpty(erZz.getText().toString())) {
                    ToastUtil.show(mContext, "请输入资质名");
                    return;
                }
                if (StringUtil.isEmpty(qualification)) {
                    ToastUtil.show(mContext, "请上传资质证书");
                    return;
                }
                if (StringUtil.isEmpty(etScope.getText().toString())) {
                    ToastUtil.show(mContext, "请输入主营项目");
                    return;
                }
                // Nothing is sent until the user confirms in this dialog. The click handler shows
                // the loading dialog and then starts the network chain.
                new BaseHintDialog(this, "提交", "是否提交数据", "取消",
                        "确定", null, new BaseHintDialog.ClickListener() {
                    @Override
                    public void click() {
                        if (mPromptDialog != null) {
                            mPromptDialog.showLoading("提交中");
                        } else {
                            mPromptDialog = new PromptDialog(JoinSupplierEditActivity.this);
                            mPromptDialog.showLoading("提交中");
                        }
                        // With project images selected, they are uploaded first and addSupplier is
                        // called only at the end of that chain. With none selected, the form is
                        // posted directly and scope_img is left out.
                        if (urls!=null&&urls.size() > 0) {
                            // Clearing upImgs matters because uploadJy compares its size with urls
                            // to decide when every image is done. Leftover URLs from an earlier
                            // attempt would end the chain early.
                            upImgs.clear();
                            uploadJy();
                        } else {
                            addSupplier();
                        }
                    }
                }).show();

                break;
        }
    }

    private void initRv() {
        // Lays the selected project images out four to a row.
        CustomGridManager mgr = new CustomGridManager(this, 4, GridLayoutManager.VERTICAL, false);
        photoImageAdapter = new YjfkImageAdapter(this, new YjfkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                flag=2;
                // Asks the picker for at most 3 minus the images already chosen. For example, with
                // 1 chosen it allows 2 more, which keeps the grid at three.
                SelectPhotoUtil.photo(JoinSupplierEditActivity.this, 3-urls.size());
            }

            @Override
            public void delete(int position) {
                // Removes the local path only. Because upImgs is rebuilt on each submit, the
                // deleted image is simply not uploaded.
                urls.remove(position);
                photoImageAdapter.notifyDataSetChanged();
            }
        });
        rcyList.setLayoutManager(mgr);
        rcyList.setAdapter(photoImageAdapter);
    }

    private void supplySearch() {
        // Fetches the supply search conditions. onRun makes the request and onUiRun parses the
        // reply and updates the views.
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                try {
                    // When offline no request is made, string stays null, and onUiRun returns
                    // without filling mList.
                    if (NetworkUtil.getNetWorkStatus(JoinSupplierEditActivity.this)) {
                        this.string = HttpUtils.getBaseDataReturn("/Company/ItemSearchCondition/supplySearch", post);
                    } else {
                        ToastUtil.show(JoinSupplierEditActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A null string covers no network, a thrown exception, or a null return from
                // HttpUtils. In each case the industry list stays empty.
                if (this.string == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int error = object.getInt("error");
                    // The server reports success with an error value of 0. Any other value has its
                    // message shown to the user instead.
                    if (0 == error) {
                        ReceiveSupplySearchBean bean = HttpUtils.fromJson(this.string, ReceiveSupplySearchBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(JoinSupplierEditActivity.this, "加载数据失败！");
                            return;
                        }
                        // Each industry's showValue is appended in server order, and that order is
                        // the order the picker lists them in.
                        for (int i = 0; i < bean.getData().getIndustryList().size(); i++) {
                            mList.add(bean.getData().getIndustryList().get(i).getShowValue());
                        }
                    } else {
                        ToastUtil.show(JoinSupplierEditActivity.this, object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }
    private YjfkImageAdapter photoImageAdapter;
    private List<String> urls = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 909 and RESULT_OK are handled. A cancelled pick leaves
        // everything unchanged.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            List<LocalMedia> images;
            images = PictureSelector.obtainMultipleResult(data);
            if (images != null) {
                if (images.size() > 0) {
                    // In grid mode every returned image is added to urls. In certificate mode only
                    // the first image is used and it is uploaded immediately.
                    if (flag==2){
                        for (int i=0;i<images.size();i++){
                            // Prefers the media's real path when it is non-null and non-empty, and
                            // falls back to getPath otherwise. The same rule is used for the
                            // certificate branch below.
                            if (images.get(i).getRealPath() != null && !"".equals(images.get(i).getRealPath())) {
                                urls.add(images.get(i).getRealPath());
                            } else {
                                urls.add(images.get(i).getPath());
                            }
                        }
                        photoImageAdapter.setList(urls);
                    }else{
                        // The loading dialog stays up until upload's onUiRun or its exception path
                        // dismisses it.
                        if (mPromptDialog != null) {
                            mPromptDialog.showLoading("提交中");
                        } else {
                            mPromptDialog = new PromptDialog(JoinSupplierEditActivity.this);
                            mPromptDialog.showLoading("提交中");
                        }
                        if (images.get(0).getRealPath() != null && !"".equals(images.get(0).getRealPath())) {
                            upload(images.get(0).getRealPath());
                        } else {
                            upload(images.get(0).getPath());
                        }
                    }

                }
            }
        }
    }

    private void upload(String path) {
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                // Each upload is sent with the openid and token read from shared preferences, the
                // same pair addSupplier and uploadJy send.
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    List<FileParam> list = new ArrayList<>();
                    // The image is compressed by BitmapUtil before sending, and the compressed
                    // result is what goes into the file parameter.
                    FileParam fileParam = new FileParam("", null, BitmapUtil.compressImage(path));
                    list.add(fileParam);
                    string = HttpUtils.getUploadFiles("/General/File/uploadSinImg", post,
                            list);
                } catch (Exception e) {
                    // The dismiss goes through runOnUiThread because this failure happens inside
                    // onRun rather than in onUiRun.
                    if (mPromptDialog != null) {
                        runOnUiThread(mPromptDialog::dismissImmediately);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // A null reply means the request failed or threw, so the dialog is closed and no
                // URL is stored.
                if (this.string == null) {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                    }
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int error = object.getInt("error");
                    if (0 == error) {
                        UploadSinImgBean bean = HttpUtils.fromJson(string, UploadSinImgBean.class);
                        if (null == bean) {
                            return;
                        }
                        // flag is read again here when the reply arrives. The URL goes into the
                        // licence or certificate slot and is shown in the matching image view
                        // through Glide.
                        if (flag==0){
                            Glide.with(mContext).load(bean.getData().getUrl()).into(ivYyzz);
                            business_license=bean.getData().getUrl();
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                            }
                        }else if (flag==1){
                            Glide.with(mContext).load(bean.getData().getUrl()).into(ivZzzs);
                            qualification=bean.getData().getUrl();
                            if (mPromptDialog != null) {
                                mPromptDialog.dismissImmediately();
                            }
                        }

                    } else {
                        // On a server error the dialog is closed before the message is shown, and
                        // the earlier URL, if any, is kept.
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                        }
                        ToastUtil.show(JoinSupplierEditActivity.this, object.getString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks an error field, ends up here
                    // and asks the user to upload again.
                    ToastUtil.show(JoinSupplierEditActivity.this, "图片上传失败,请重新上传");
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                    }
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void addSupplier() {
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                // Every value is prefixed with an empty string so it is sent as text. The form
                // values are read from the views at send time.
                post.putParam("company_name", "" + etCompanyName.getText().toString());
                post.putParam("oper_name", "" + etOperName.getText().toString());
                post.putParam("name", "" + etName.getText().toString());
                post.putParam("phone", "" + etPhone.getText().toString());
                post.putParam("industry_name", "" + mIndustryTextView.getText().toString());

                // The region is sent as the displayed text, which is "province city area" built in
                // SelectCityEvent.
                post.putParam("area", "" + regionTextView.getText().toString());
                post.putParam("address", "" + addressTextView.getText().toString());
                post.putParam("business_license", "" + business_license);
                post.putParam("qualification_name", "" + erZz.getText().toString());

                post.putParam("qualification", "" + qualification);
                post.putParam("scope", "" + etScope.getText().toString());
                // Joins the uploaded URLs with commas and trims the trailing one. For example,
                // ["a","b"] builds "a,b," and the substring gives "a,b".
                if (upImgs != null && upImgs.size()>0) {
                    String scope_img = "";
                    for (int i = 0; i < upImgs.size(); i++) {
                        scope_img += upImgs.get(i) + ",";
                    }
                    post.putParam("scope_img", "" + scope_img.substring(0, scope_img.length() - 1));
                }
                // The openid and token are added after the form fields and identify the user to
                // the server.
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    this.string = HttpUtils.getBaseDataReturn("/Company/Company/addSupplier", post);
                } catch (Exception e) {
                    if (mPromptDialog != null) {
                        runOnUiThread(mPromptDialog::dismissImmediately);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                // The dialog is torn down and cleared before the reply is examined, so a later
                // submit always creates a new one.
                if (mPromptDialog != null) {
                    mPromptDialog.dismissImmediately();
                    mPromptDialog.dismiss();
                    mPromptDialog = null;
                }
                if (this.string == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int error = object.getInt("error");
                    // On error 0 the activity toasts success, posts AddSupplierEvent for other
                    // subscribers and then finishes itself. Any other error value keeps the form
                    // open with the server message.
                    if (0 == error) {
                        ToastUtil.show(mContext, "提交成功");
                        EventBus.getDefault().post(new AddSupplierEvent());
                        finish();
                    } else {
                        ToastUtil.show(JoinSupplierEditActivity.this, object.getString("message"));
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                        }
                    }
                } catch (JSONException e) {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                    }
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private List<String> upImgs = new ArrayList<>();
    private int uPimgNum = 1;

    private void uploadJy() {
        new UiTask() {
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();
                post.putParam("openid", "" + SharedPreferenceUtils.getInstance(mContext).getString("openid"));
                post.putParam("token", "" + SharedPreferenceUtils.getInstance(mContext).getString("token"));
                try {
                    List<FileParam> list = new ArrayList<>();
                    // uPimgNum counts from 1, so the image to upload is urls at index uPimgNum
                    // minus 1. For example, on the second pass uPimgNum is 2 and urls[1] is sent.
                    FileParam fileParam = new FileParam("", null, BitmapUtil.compressImage(urls.get(uPimgNum - 1)));
                    list.add(fileParam);
                    string = HttpUtils.getUploadFiles(
                            "/General/File/uploadSinImg", post, list);
                } catch (Exception e) {
                    if (mPromptDialog != null) {
                        runOnUiThread(mPromptDialog::dismissImmediately);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                    }
                    return;
                }
                try {
                    JSONObject object = new JSONObject(string);
                    int error = object.getInt("error");
                    if (0 == error) {
                        UploadSinImgBean bean = HttpUtils.fromJson(string, UploadSinImgBean.class);
                        if (null == bean) {
                            return;
                        }
                        // Returned URLs are kept in upload order, and that order is also their
                        // order in scope_img.
                        upImgs.add(bean.getData().getUrl());
                        // The chain ends once every selected path has a URL. With 3 images, passes
                        // 1 and 2 increment uPimgNum and call uploadJy again, and after pass 3
                        // upImgs holds 3 URLs and addSupplier runs.
                        if (upImgs.size() == urls.size()) {
                            addSupplier();
                        } else {
                            // Each next upload starts only after the previous reply has been
                            // handled, so the images go one at a time.
                            uPimgNum++;
                            uploadJy();
                        }
                    } else {
                        // A server error stops the chain: the dialog closes and nothing is
                        // submitted. The next submit clears upImgs and starts again from the first
                        // image.
                        if (mPromptDialog != null) {
                            mPromptDialog.dismissImmediately();
                        }
                        ToastUtil.show(JoinSupplierEditActivity.this, object.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show(JoinSupplierEditActivity.this, "图片上传失败,请重新上传");
                    if (mPromptDialog != null) {
                        mPromptDialog.dismissImmediately();
                    }
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectCityEvent(SelectCityEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the view can be updated
        // directly here.
        if (null != event) {
            province = event.getProvince();
            city = StringUtil.getString(event.getCity());
            area = StringUtil.getString(event.getArea());
            // The shown region is province, city and area joined by single spaces, and this exact
            // text is what addSupplier sends as area.
            regionTextView.setText(StringUtil.getString(event.getProvince() + " " + event.getCity() + " " + event.getArea()));
        }
    }
}

/*
 * Shows a filter panel with three grids for kind, status and registered-capital choices. Each grid
 * holds a single selection as an index into its list. setPopViewValue fills the grids from a
 * BusinessInquiryResultSearchBean and restores earlier picks, and grid taps change the three
 * indexes. The cancel button clears all three, while the save button turns them into strings and
 * hands them to the OnItemOnClickListener before dismissing. The index fields are shared between
 * the grid click handlers and onClick, with -1 meaning nothing chosen.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.MoreSelectGridViewAdapter;
import com.lt.jbbx.entity.BusinessInquiryResultSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多筛选PopupWindow
 */
public class MorePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mPopView;
    private OnItemOnClickListener onItemOnClickListener;
    private GridView mCompanySortView;//类型
    private GridView mOnlineStatusView;//状态
    private GridView mRegisterCapitalView;//注册资本

    /**
     * Copies of the kind and status lists; save looks up the selected strings in these by index,
     * so they must match what the grids display.
     */
    private List<String> mList_1;
    private List<String> mList_2;
    /**
     * Kept so that save can read both the value and the show value of the chosen capital entry,
     * since the capital grid shows only show values.
     */
    private BusinessInquiryResultSearchBean mBusinessInquiryResultSearchBean;

    private MoreSelectGridViewAdapter mMoreSelectAdapter_1;//类型
    private MoreSelectGridViewAdapter mMoreSelectAdapter_2;//状态
    private MoreSelectGridViewAdapter mMoreSelectAdapter_3;//注册资本


    /**
     * Selected indexes into the kind, status and capital lists; -1 means no choice and yields an
     * empty string on save.
     */
    private int kindPosition = -1;
    private int statusPosition = -1;
    private int registerPosition = -1;

    /**
     * mContext is assigned after init, which does not use it; setPopViewValue, which creates the
     * adapters with it, can only be called after construction.
     */
    public MorePopupWindow(Context context) {
        super(context);
        init(context);
        setPopupWindow();
        mContext = context;
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.item_more, null);
        mCompanySortView = mPopView.findViewById(R.id.companySortView);
        mOnlineStatusView = mPopView.findViewById(R.id.onlineStatusView);
        mRegisterCapitalView = mPopView.findViewById(R.id.registerCapitalView);
        mPopView.findViewById(R.id.cancelTextView).setOnClickListener(this);
        mPopView.findViewById(R.id.saveTextView).setOnClickListener(this);
        mCompanySortView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mOnlineStatusView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mRegisterCapitalView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * 设置数据
     *
     * @param bean
     * @param kindValue 依次为类型、状态、注册资本的已选值
     */
    public void setPopViewValue(BusinessInquiryResultSearchBean bean, String... kindValue) {
        // A null bean leaves the previous grids and indexes unchanged.
        if (bean == null) {
            return;
        }
        mBusinessInquiryResultSearchBean = bean;
        //类型
        if (bean.getData().getKindList() != null) {
            mList_1 = new ArrayList<>();
            mList_1.addAll(bean.getData().getKindList());
            mMoreSelectAdapter_1 = new MoreSelectGridViewAdapter(mContext, mList_1);
            mCompanySortView.setAdapter(mMoreSelectAdapter_1);
            // kindValue must hold at least three entries, because indexes 0 to 2 are read without
            // a length check. An empty value clears the choice, and a value missing from the list
            // also gives -1 through indexOf.
            if (TextUtils.isEmpty(kindValue[0])) {
                kindPosition = -1;
            } else {
                kindPosition = mList_1.indexOf(kindValue[0]);
            }
            mMoreSelectAdapter_1.setSelection(kindPosition);
            // Each tap replaces the grid's previous choice and redraws it; tapping the item that
            // is already chosen keeps it chosen.
            mCompanySortView.setOnItemClickListener((parent, view, position, id) -> {
                kindPosition = position;
                mMoreSelectAdapter_1.setSelection(position);
                mMoreSelectAdapter_1.notifyDataSetChanged();
            });
        }
        //状态
        if (bean.getData().getStatusList() != null) {
            mList_2 = new ArrayList<>();
            mList_2.addAll(bean.getData().getStatusList());
            mMoreSelectAdapter_2 = new MoreSelectGridViewAdapter(mContext, mList_2);
            mOnlineStatusView.setAdapter(mMoreSelectAdapter_2);
            if (TextUtils.isEmpty(kindValue[1])) {
                statusPosition = -1;
            } else {
                statusPosition = mList_2.indexOf(kindValue[1]);
            }
            mMoreSelectAdapter_2.setSelection(statusPosition);
            mOnlineStatusView.setOnItemClickListener((parent, view, position, id) -> {
                statusPosition = position;
                mMoreSelectAdapter_2.setSelection(position);
                mMoreSelectAdapter_2.notifyDataSetChanged();
            });
        }
        //注册资本
        if (bean.getData().getCapiList() != null) {
            // The capital grid shows each entry's show value. registerPosition indexes both this
            // list and the bean's capital list, which stay aligned because they are built in the
            // same order and have the same size.
            List<String> mList = new ArrayList<>();
            for (BusinessInquiryResultSearchBean.DataBean.CapiListBean capiListBean : bean.getData().getCapiList()) {
                mList.add(capiListBean.getShowValue());
            }
            mMoreSelectAdapter_3 = new MoreSelectGridViewAdapter(mContext, mList);
            mRegisterCapitalView.setAdapter(mMoreSelectAdapter_3);
            if (TextUtils.isEmpty(kindValue[2])) {
                registerPosition = -1;
            } else {
                // Matching is done against the show value, so the stored capital choice passed in
                // must be a show value, not the underlying value.
                registerPosition = mList.indexOf(kindValue[2]);
            }
            mMoreSelectAdapter_3.setSelection(registerPosition);
            mRegisterCapitalView.setOnItemClickListener((parent, view, position, id) -> {
                registerPosition = position;
                mMoreSelectAdapter_3.setSelection(position);
                mMoreSelectAdapter_3.notifyDataSetChanged();
            });
        }
    }

    //取消或者确定
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancelTextView) {
            // Cancel only clears the highlights and indexes and leaves the popup open. The
            // adapters are null-checked because a grid whose list was null never got one.
            if (mMoreSelectAdapter_1 != null) {
                mMoreSelectAdapter_1.setSelection(-1);
                mMoreSelectAdapter_1.notifyDataSetChanged();
            }
            if (mMoreSelectAdapter_2 != null) {
                mMoreSelectAdapter_2.setSelection(-1);
                mMoreSelectAdapter_2.notifyDataSetChanged();
            }
            if (mMoreSelectAdapter_3 != null) {
                mMoreSelectAdapter_3.setSelection(-1);
                mMoreSelectAdapter_3.notifyDataSetChanged();
            }
            kindPosition = -1;
            statusPosition = -1;
            registerPosition = -1;
        } else if (viewId == R.id.saveTextView) {
            // Until data has been set, save does nothing, not even dismiss.
            if (mBusinessInquiryResultSearchBean == null) {
                return;
            }
            String kind = "";//类型
            // With kindPosition 2 the kind string is mList_1.get(2); with -1 it stays empty.
            if (kindPosition != -1) {
                kind = mList_1.get(kindPosition);
            }
            String status = "";//状态
            if (statusPosition != -1) {
                status = mList_2.get(statusPosition);
            }
            String capi = "";//注册资本的值
            String capi2 = "";//注册资本的显示值
            if (registerPosition != -1) {
                // Both strings come from the bean's capital entry at the same index as the shown
                // label that was picked.
                capi = mBusinessInquiryResultSearchBean.getData().getCapiList().get(registerPosition).getValue();
                capi2 = mBusinessInquiryResultSearchBean.getData().getCapiList().get(registerPosition).getShowValue();
            }
            if (onItemOnClickListener != null) {
                onItemOnClickListener.onValue(kind, status, capi, capi2);
            }
            dismiss();
        }
    }

    /**
     * 设置弹出框的一些基本内容
     */
    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        /**
         * Receives four strings in order: kind, status, capital value and capital show value, each
         * empty when not chosen.
         */
        void onValue(String... value);
    }
}

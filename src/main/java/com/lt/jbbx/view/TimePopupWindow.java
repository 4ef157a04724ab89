/*
 * Shows a two-column picker for a push time: the left list offers an all-day entry plus 24 hourly
 * times, the right list the hours after the one picked on the left. Construction inflates the
 * views, sets popup properties, then sizes both lists and attaches adapters, in that order because
 * display uses the views found by init. Picking a left row stores it in leftTime and refills the
 * right list; picking a right row reports leftTime and the right time joined by a space, then
 * closes. Picking the first left row reports it alone and closes.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.LeftTimeSelectAdapter;
import com.lt.jbbx.adapter.RightTimeSelectAdapter;
import com.lt.jbbx.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow - 推送时间选择
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener, RightTimeSelectAdapter.OnRightOnClickListenter, LeftTimeSelectAdapter.OnLeftOnClickListenter {


    private Context mContext;


    private View mPopupView;
    /**
     * Optional; when null, selections still close the popup but report nothing.
     */
    private OnItemClickListenter onItemClickListenter;

    private RecyclerView mLeftRecyclerView;
    private RecyclerView mRightRecyclerView;
    private LeftTimeSelectAdapter mLeftAdapter;
    private RightTimeSelectAdapter mRightAdapter;
    /**
     * Set by onLeftClick and read by onRightClick to build the start of the reported string.
     */
    private String leftTime;
    /**
     * Total pixel height passed in by the caller; each list gets this minus five times
     * DpUtils.dp2px(56.0F).
     */
    private int height;

    public TimePopupWindow(Context context, int height) {
        super(context);
        this.height = height;
        mContext = context;


        init(mContext);
        setPopupWindow();
        display();
    }

    private void display() {
        ViewGroup.LayoutParams layoutParams = mLeftRecyclerView.getLayoutParams();
        // For example, with height 2000 and dp2px returning 168, the list is 2000 - 840 = 1160
        // pixels tall.
        layoutParams.height = height-(DpUtils.dp2px(56.0F)*5);
        mLeftRecyclerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mRightRecyclerView.getLayoutParams();
        layoutParams1.height = height-(DpUtils.dp2px(56.0F)*5);
        mRightRecyclerView.setLayoutParams(layoutParams1);

        mLeftAdapter = new LeftTimeSelectAdapter(mContext, getData());
        mLeftAdapter.setOnLeftOnClickListenter(this);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftRecyclerView.setAdapter(mLeftAdapter);


        // The right list starts empty and is filled only by onLeftClick, which sets leftTime
        // first.
        mRightAdapter = new RightTimeSelectAdapter(mContext, new ArrayList<String>());
        mRightAdapter.setOnRightOnClickListenter(this);
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRightRecyclerView.setAdapter(mRightAdapter);
    }

    private void init(Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.item_time_view, null);
        mPopupView.findViewById(R.id.closeImageView).setOnClickListener(this);


        mLeftRecyclerView = mPopupView.findViewById(R.id.leftRecyclerView);
        mRightRecyclerView = mPopupView.findViewById(R.id.rightRecyclerView);
    }


    @Override
    public void onRightClick(String time) {
        if (onItemClickListenter != null) {
            // With leftTime 02:00 and a right pick of 05:00 the listener gets the string 02:00
            // 05:00.
            onItemClickListenter.onClick(leftTime + " " + time);
        }
        TimePopupWindow.this.dismiss();
    }

    @Override
    public void onLeftClick(int time) {
        // getData rebuilds the same 25-entry list on each call, so an index always maps to the
        // same entry; an index outside 0 to 24 throws IndexOutOfBoundsException.
        leftTime = getData().get(time);
        if (time == 0) {
            if (onItemClickListenter != null) {
                onItemClickListenter.onClick(getData().get(time));
            }
            TimePopupWindow.this.dismiss();
        }
        if (mLeftAdapter != null) {
            mLeftAdapter.setSelection(time);
        }
        List<String> mList = new ArrayList<>();

        // Copies the entries after the picked one: index 3 (02:00) yields indices 4 to 24, the 21
        // times 03:00 to 23:00, while index 24 (23:00) leaves the right list empty.
        if(getData().size()>time+1){
            for(int i=time+1;i<getData().size();i++) {
                mList.add(getData().get(i));
            }
        }

        if (mRightAdapter != null) {
            mRightAdapter.setList(mList);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered, so any click here closes the popup.
        TimePopupWindow.this.dismiss();
    }


    /**
     * 设置 PopupWindow 属性
     */
    private void setPopupWindow() {
        // 设置 PopupWindow 的view
        this.setContentView(mPopupView);
        // 设置 PopupWindow 弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置 PopupWindow 弹出窗体的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 PopupWindow 弹出窗体可点击
        this.setFocusable(true);
        // 设置 PopupWindow 弹出窗体的背景（透明）
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置 PopupWindow 外部可点击
        this.setOutsideTouchable(true);
    }

    /**
     * Index 0 is the all-day label and indices 1 to 24 hold 00:00 to 23:00.
     */
    private List<String> getData() {
        List<String> mTimeList = new ArrayList<>();
        mTimeList.add("全天推送");
        mTimeList.add("00:00");
        mTimeList.add("01:00");
        mTimeList.add("02:00");
        mTimeList.add("03:00");
        mTimeList.add("04:00");
        mTimeList.add("05:00");
        mTimeList.add("06:00");
        mTimeList.add("07:00");
        mTimeList.add("08:00");
        mTimeList.add("09:00");
        mTimeList.add("10:00");
        mTimeList.add("11:00");
        mTimeList.add("12:00");
        mTimeList.add("13:00");
        mTimeList.add("14:00");
        mTimeList.add("15:00");
        mTimeList.add("16:00");
        mTimeList.add("17:00");
        mTimeList.add("18:00");
        mTimeList.add("19:00");
        mTimeList.add("20:00");
        mTimeList.add("21:00");
        mTimeList.add("22:00");
        mTimeList.add("23:00");

        return mTimeList;
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public interface OnItemClickListenter {
        void onClick(String time);
    }
}

/*
 * Reuses the rows and click handling of RightTimeSelectAdapter unchanged, and adds a listener type
 * of its own name.
 */
package com.lt.jbbx.adapter;

import android.content.Context;

import java.util.List;

/**
 * 地址选择右侧的城市列表。点击一行把该行的城市名交给监听。
 * 行和点击与RightTimeSelectAdapter相同，这里只给出AddressPopupWindow实现的监听类型。
 */
public class RightAddressAdapter extends RightTimeSelectAdapter {

    public RightAddressAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * Declares no methods, so any implementation also serves as the parent listener.
     */
    public interface OnRightOnClickListenter extends RightTimeSelectAdapter.OnRightOnClickListenter {
    }
}

/*
 * A full-width popup for picking a city and then an area. The left list shows the keys of the
 * bean's city list with a "定位城市" entry in front, and the right two-column grid shows the areas of
 * the chosen key. display must run before any click, because it builds map and key, which
 * onLeftClick reads. A right click reports a city and an area to the listener and closes the
 * popup, and for the "定位城市" entry the values come from the saved "shi" and "area" preferences.
 */
package com.lt.jbbx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.LeftAddressAdapter;
import com.lt.jbbx.adapter.RightAddressAdapter;
import com.lt.jbbx.entity.ReceiveSupplySearchBean;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressPopupWindow extends PopupWindow implements View.OnClickListener, LeftAddressAdapter.OnLeftOnClickListenter, RightAddressAdapter.OnRightOnClickListenter {

    private Context mContext;
    private View mPopupView;
    private RecyclerView mLeftRecyclerView,mRightRecyclerView;
    private LeftAddressAdapter leftAdapter;
    private RightAddressAdapter rightAdapter;
    /**
     * The total height given by the caller; both lists get this minus five 56dp rows.
     */
    private int height=0;
    private String left;
    private String right;
    /**
     * Maps each city-list key to its parsed JSON value, usually an array of area names that
     * onLeftClick turns into strings.
     */
    private Map<String, Object> map;
    /**
     * Labels for the left list, kept in the same order as the adapter's positions, so
     * key.get(position) finds the clicked entry.
     */
    private  List<String> key;

    /**
     * init must come before setPopupWindow because the latter uses mPopupView as the content view.
     */
    public AddressPopupWindow(Context context,int height) {
        super(context);
        this.height=height;
        mContext = context;
        init(mContext);
        setPopupWindow();
    }

    private void init(Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.item_address_view, null);
        mPopupView.findViewById(R.id.closeImageView).setOnClickListener(this);

        mLeftRecyclerView=mPopupView.findViewById(R.id.leftRecyclerView);
        mRightRecyclerView=mPopupView.findViewById(R.id.rightRecyclerView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void display(ReceiveSupplySearchBean bean){
        if (bean!=null){
            ViewGroup.LayoutParams layoutParams=mLeftRecyclerView.getLayoutParams();
            // For example, if dp2px(56) returns 150, a height of 1000 gives each list 1000 - 750 =
            // 250 px.
            layoutParams.height=height-(DpUtils.dp2px(56)*5);
            mLeftRecyclerView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1=mRightRecyclerView.getLayoutParams();
            layoutParams1.height=height-(DpUtils.dp2px(56)*5);
            mRightRecyclerView.setLayoutParams(layoutParams1);

            // The city list is serialized to JSON and read back into a HashMap, so the order of
            // the keys does not follow the JSON order.
            map= getMapForJson(GsonUtils.moduleToJson(bean.getData().getCityList()));
            key=new ArrayList<>();
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                key.add(stringObjectEntry.getKey().toString());
            }
            // Inserting at index 0 after the loop shifts the real keys to positions 1..n, which
            // matches how onLeftClick indexes key.
            key.add(0,"定位城市");

            leftAdapter=new LeftAddressAdapter(mContext,key);
            leftAdapter.setOnLeftOnClickListenter(this);
            mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mLeftRecyclerView.setAdapter(leftAdapter);

            rightAdapter=new RightAddressAdapter(mContext,new ArrayList<String>());
            rightAdapter.setOnRightOnClickListenter(this);
            mRightRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
            // The grid has two columns with 10dp of spacing between items.
            mRightRecyclerView.addItemDecoration(new SpaceItemDecoration(0,DpUtils.dp2px(10),false));
            mRightRecyclerView.setAdapter(rightAdapter);

        }

    }

    @Override
    public void onLeftClick(int position,String str) {
        List<String> value=new ArrayList<>();
        // The located-city entry offers only the saved "shi" value as its single choice.
        if (position==0) {
            value.add(SharedPreferenceUtils.getInstance(mContext).getString("shi"));
        }else {
            // The value's string form, such as ["A","B"], loses its brackets, is split on commas
            // and has its quotes removed, giving A and B. A one-item ["A"] gives A, and "[]"
            // yields one empty string.
            if (!TextUtils.isEmpty(map.get(key.get(position)).toString())){
                String  str1=map.get(key.get(position)).toString().replace("[","");
                str1=str1.replace("]","");
                if (str1.contains(",")){
                    String[] src=str1.split(",");
                    for (String s : src) {
                        value.add(s.replace("\"",""));
                    }
                }else {
                    value.add(str1.replace("\"",""));
                }
            }

        }

        if (rightAdapter!=null)
            rightAdapter.setList(value);
        if (leftAdapter!=null){
            leftAdapter.setSelection(position);
        }
        // Remembered so that onRightClick can pair the chosen area with its city.
        left=str;
    }

    @Override
    public void onRightClick(String str) {
        if (onClickItemLisenterClick!=null) {
            String city=left;
            // For the located-city entry, both the city and the area come from saved preferences
            // and the clicked text is ignored.
            if ("定位城市".equals(left)) {
                city=SharedPreferenceUtils.getInstance(mContext).getString("shi");
                str=SharedPreferenceUtils.getInstance(mContext).getString("area");
            }
            onClickItemLisenterClick.onClick(city, str);
        }
        // The popup closes whether or not a listener is set.
        dismiss();
    }

    public  interface OnClickItemLisenterClick {
        void onClick(String city,String area);
    }
    private OnClickItemLisenterClick onClickItemLisenterClick;
    public void setOnClickItemLisenterClick(OnClickItemLisenterClick onClickItemLisenterClick) {
        this.onClickItemLisenterClick = onClickItemLisenterClick;
    }

    /**
     * Copies only the top-level entries of the JSON object into a HashMap, leaving nested values
     * as JSON objects or arrays. It prints the stack trace and returns null when parsing fails.
     */
    private static Map<String, Object> getMapForJson(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value ;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private void setPopupWindow() {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(mPopupView);
        // Focusable, with a transparent background and outside touches allowed, so a tap outside
        // the popup dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}

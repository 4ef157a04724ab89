/*
 * Shows a two-pane city picker: a left list of group keys and a right two-column grid of the
 * cities under the selected key. initData finds the views, builds both adapters, then fetches
 * search conditions from the server. The reply's city list becomes a key-to-value map, and its
 * keys fill the left list after an extra first entry for the located city. Choosing a left row
 * stores its index in clickPosition and refills the grid through setRight. Tapping a city in the
 * grid closes the screen.
 */
package com.lt.jbbx.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.jbbx.R;
import com.lt.jbbx.adapter.base.CommonRvAdapter;
import com.lt.jbbx.adapter.base.CommonViewHolder;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.ReceiveSupplySearchBean;
import com.lt.jbbx.okhttp.BasePost;
import com.lt.jbbx.okhttp.HttpUtils;
import com.lt.jbbx.okhttp.NetworkUtil;
import com.lt.jbbx.okhttp.UiTask;
import com.lt.jbbx.utils.DpUtils;
import com.lt.jbbx.utils.GsonUtils;
import com.lt.jbbx.utils.SharedPreferenceUtils;
import com.lt.jbbx.utils.StringUtil;
import com.lt.jbbx.utils.ToastUtil;
import com.lt.jbbx.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends BaseActivity {

    private RecyclerView rcyList;
    private RecyclerView rcyList2;
    private CommonRvAdapter leftAdapter;
    private CommonRvAdapter rightAdapter;
    private View mView;
    private TextView tvTitle;
    /**
     * Left-list labels. After loading, index 0 is the located-city entry and every later index is
     * a key of map.
     */
    private List<String> key;
    /**
     * City groups from the server reply, each key mapped to its raw JSON value, filled by
     * getMapForJson.
     */
    private Map<String, Object> map;

    @Override
    public int setContentViewId() {
        return R.layout.activity_seletc_city;
    }

    @Override
    public void createPresenter() {

    }


    private void findViews() {
        rcyList = findViewById(R.id.rcyList);
        rcyList2 = findViewById(R.id.rcyList2);
        mView = findViewById(R.id.itemAttentionView);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("选择城市");
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = statusBarHeight;
        mView.setLayoutParams(params);

    }

    @Override
    protected void initData() {
        super.initData();
        findViews();
        initRV();
        supplySearch();
    }

    /**
     * Index of the highlighted left row, or -1 before data arrives; setRight uses the same index
     * to pick the grid contents.
     */
    private int clickPosition = -1;

    private void initRV() {
        leftAdapter = new CommonRvAdapter<String>(R.layout.item_left_city) {
            @Override
            protected void convert(CommonViewHolder holder, String data, int position) {
                LinearLayout llLayout = (LinearLayout) holder.getView(R.id.llLayout);
                holder.setText(R.id.titleTextView, StringUtil.getString(data));

                // The selected row is drawn grey and every other row white, so
                // notifyDataSetChanged after a tap moves the highlight.
                if (position != clickPosition) {
                    llLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    llLayout.setBackgroundColor(Color.parseColor("#F0F2F5"));
                }

                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing. A new row stores
                        // its label in city and redraws both lists.
                        if (clickPosition != position) {
                            clickPosition = position;
                            city = data;
                            leftAdapter.notifyDataSetChanged();
                            setRight(clickPosition);
                        }
                    }
                });
            }
        };
        leftAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(leftAdapter);


        rightAdapter = new CommonRvAdapter<String>(R.layout.item_right_address) {
            @Override
            protected void convert(CommonViewHolder holder, String data, int position) {
                holder.setText(R.id.titleTextView, StringUtil.getString(data));
                holder.getView(R.id.titleTextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        };
        rightAdapter.setDefEmptyView(this);
        rcyList2.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns separated by a 10 dp gap from SpaceItemDecoration.
        rcyList2.addItemDecoration(new SpaceItemDecoration(0, DpUtils.dp2px(10.0F), false));
        rcyList2.setAdapter(rightAdapter);
    }

    private void supplySearch() {
        new UiTask() {
            // Filled in onRun and read in onUiRun. If it stays null, because there is no network
            // or an exception was thrown, onUiRun returns at once.
            String string = null;

            @Override
            public void onRun() {
                BasePost post = new BasePost();

                try {
                    if (NetworkUtil.getNetWorkStatus(SelectCityActivity.this)) {
                        string = HttpUtils.getBaseDataReturn("/Company/ItemSearchCondition/supplySearch", post);
                    } else {
                        ToastUtil.show(SelectCityActivity.this, "请先连接网络");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiRun() {
                if (string == null) {
                    return;
                }
                JSONObject js = null;
                try {
                    js = new JSONObject(string);//转换为JSONObject对象
                    int opstate = js.getInt("error");//获取操作错误代码
                    // Only error code 0 parses the body into the bean; any other code shows the
                    // server's message.
                    if (opstate == 0) {
                        ReceiveSupplySearchBean bean = HttpUtils.fromJson(string, ReceiveSupplySearchBean.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtil.show(SelectCityActivity.this, "加载数据失败！");
                            return;
                        }
                        // The city list is serialized back to JSON and split into a map so each
                        // key's value can be read on its own.
                        map = getMapForJson(GsonUtils.moduleToJson(bean.getData().getCityList()));
                        key = new ArrayList<>();
                        // The keys come from a HashMap, which has no fixed order, so the left list
                        // may not follow the server's order.
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            key.add(entry.getKey().toString());
                        }
                        if (key != null && key.size() > 0) {
                            // The first row starts selected.
                            clickPosition = 0;
                            leftAdapter.setNewData(key);
                            // Puts the located-city entry at index 0, which setRight treats as the
                            // stored city, and moves the map keys to index 1 and up.
                            key.add(0, "定位城市");
                            setRight(clickPosition);
                        }
                    } else {
                        ToastUtil.show(SelectCityActivity.this, js.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    String city = "";

    /**
     * Builds the grid items for one left-row index and replaces the grid's data with them.
     */
    private void setRight(int position) {
        List<String> strings = new ArrayList<>();
        if (position == 0) {
            // Index 0 shows the city saved in shared preferences under "shi".
            strings.add(SharedPreferenceUtils.getInstance(mContext).getString("shi"));
        } else {
            // Every other index takes the string form of the map value, which is a JSON array's
            // text.
            String o = map.get(key.get(position)).toString();
            if (!TextUtils.isEmpty(o)) {
//                ["上海市"]   ["济南市","泰安"]
                o = o.replace("[", "").replace("]", "");
                // With the brackets already removed, the text is split on commas and the quotes
                // are dropped. ["济南市","泰安"] gives 济南市 and 泰安, while ["上海市"] has no comma and goes
                // to the else branch, giving 上海市.
                if (o.contains(",")) {
                    String[] split = o.split(",");
                    for (String s : split) {
                        strings.add(s.replace("\"", ""));
                    }
                } else {
                    strings.add(o.replace("\"", ""));
                }
            }
        }


        // Skipped when the grid adapter has not been built yet.
        if (rightAdapter != null)
            rightAdapter.setNewData(strings);
    }


    /**
     * Copies each top-level key and value of a JSON object into a new HashMap. The values stay
     * org.json objects such as JSONArray, so their toString gives JSON text. Returns null if the
     * text does not parse.
     */
    private static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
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
}

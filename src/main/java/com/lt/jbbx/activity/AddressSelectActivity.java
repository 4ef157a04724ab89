/*
 * Shows a city list with a letter side bar on the address screen. initData sizes the status bar
 * spacer and hides the header action. It then reads allcity.json through GsonUtils, parses it into
 * a CityListBean, and hands it with a fixed three-item list to AddressSelectRecyclerAdapter.
 * Picking a side bar letter only shows that letter in a toast, and the back view closes the
 * screen.
 */
package com.lt.jbbx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lt.jbbx.R;
import com.lt.jbbx.adapter.AddressSelectRecyclerAdapter;
import com.lt.jbbx.base.BaseActivity;
import com.lt.jbbx.entity.CityListBean;
import com.lt.jbbx.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 地址筛选
 * </pre>
 */
public class AddressSelectActivity extends BaseActivity implements View.OnClickListener, WaveSideBar.OnSelectIndexItemListener {
    @BindView(R.id.itemAttentionView)
    View mView;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.saveOnClickView)
    TextView mSaveTextView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.waveSideBar)
    WaveSideBar mWaveSideBar;

    @Override
    public int setContentViewId() {
        return R.layout.layout_address_select;
    }

    /**
     * Empty, so this screen runs without a presenter.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    protected void initData() {
        int height = getStatusBarHeight(AddressSelectActivity.this);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
        mTitleTextView.setText(getString(R.string.address_city));
        mSaveTextView.setVisibility(View.GONE);
        mWaveSideBar.setOnSelectIndexItemListener(this);
        // The file text is read and parsed by GsonUtils; how a missing or malformed file is
        // handled depends on GsonUtils.
        String address = GsonUtils.getJson("allcity.json", this);
        CityListBean cityListBean = GsonUtils.jsonToModule(address, CityListBean.class);
        // The adapter receives this fixed list of 1, 2 and 3 alongside the parsed cities.
        List<Integer> mList = new ArrayList<>();
        mList.add(1);
        mList.add(2);
        mList.add(3);
        AddressSelectRecyclerAdapter adapter = new AddressSelectRecyclerAdapter(this, mList, cityListBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.imageOnClickView})
    @Override
    public void onClick(View view) {
        // Only imageOnClickView is bound, so any click that reaches here closes the screen.
        finish();
    }


    @Override
    public void onSelectIndexItem(String index) {
        // The side bar only reports the chosen letter as a toast; the list is not scrolled.
        Toast.makeText(mContext, index, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Screen that only inflates the activity_buy_hy layout; its createPresenter does nothing.
 */
package com.lt.jbbx.activity;

import com.lt.jbbx.R;
import com.lt.jbbx.base.BaseActivity;

public class BuyHyActivity extends BaseActivity {
    @Override
    public int setContentViewId() {
        return R.layout.activity_buy_hy;
    }

    @Override
    public void createPresenter() {

    }
}

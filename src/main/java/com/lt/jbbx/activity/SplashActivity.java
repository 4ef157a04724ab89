/*
 * Routes each launch by the stored loginState flag to MainActivity or SmsCodeLoginActivity,
 * forwards any incoming extras, and then finishes so that back does not return here.
 */
package com.lt.jbbx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lt.jbbx.utils.SharedPreferenceUtils;

/**
 * 启动页：已登录进入首页，未登录进入短信登录页（不显示返回）。推送带来的参数一并传递。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (SharedPreferenceUtils.getInstance(this).getBoolean("loginState")) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, SmsCodeLoginActivity.class);
            intent.putExtra("flag", 0);
        }
        if (getIntent().getExtras() != null) {
            // Copied after flag, so an incoming extra named flag would replace the 0.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}

/*
 * Converts dp to pixels with the system density, rounding half up: 10 dp at density 2.75 gives 28
 * px.
 */
package com.lt.jbbx.utils;

import android.content.res.Resources;

/**
 * dp转px
 */
public class DpUtils {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

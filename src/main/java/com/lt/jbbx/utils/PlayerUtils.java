/*
 * Converts a yuan amount string to units of ten thousand. "123456" becomes "12.35" after HALF_UP
 * rounding, and "50000.00" becomes "5" once trailing zeros are stripped. Text that is not a number
 * comes back unchanged.
 */
package com.lt.jbbx.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算
 */
public class PlayerUtils {

    /**
     * 元转万元，最多保留两位小数；不是数字时原样返回
     */
    public static String yuanToWan(String yuan) {
        if (yuan == null) {
            return "";
        }
        try {
            BigDecimal wan = new BigDecimal(yuan.trim()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            return wan.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return yuan;
        }
    }
}

/*
 * Null-tolerant string helpers. isEmpty also counts the literal text "null" as empty, matched
 * case-sensitively, while whitespace is not empty.
 */
package com.lt.jbbx.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null转成""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * null、""、"null"都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}

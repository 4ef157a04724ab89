/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex characters; null is
 * hashed as an empty string.
 */
package com.lt.jbbx.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class Md5Utils {

    /**
     * @return 32位小写MD5
     */
    public static String md5Encode(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                int val = b & 0xff;
                // Single-digit bytes are padded, so 0x0a becomes "0a" rather than "a", which keeps
                // the result at 32 characters.
                if (val < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // On failure an empty string is returned instead of a hash.
            return "";
        }
    }
}

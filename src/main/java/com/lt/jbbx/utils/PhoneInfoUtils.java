/*
 * Declares an empty class with no fields or methods.
 */
package com.lt.jbbx.utils;

public class PhoneInfoUtils {
}

/*
 * Extends FileProvider without adding or overriding anything, so it behaves exactly like
 * FileProvider.
 */
package com.lt.jbbx.push;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}

/*
 * Enumerates the three cache modes No_Cache, Only_Cache and Cache_Net.
 */
package com.lt.jbbx.okhttp;

public enum CacheMode {
	No_Cache, Only_Cache, Cache_Net;

}

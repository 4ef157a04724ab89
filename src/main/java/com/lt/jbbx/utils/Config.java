/*
 * Holds the WeChat app id and app secret as static string constants.
 */
package com.lt.jbbx.utils;

/**
 * 全局配置文件
 *
 */
public final class Config {

	// 微信相关
	public static final String APP_ID_WX = "YOUR_WX_APP_ID";
	public static final String APP_SECRET_WX = "YOUR_WX_APP_SECRET";

}

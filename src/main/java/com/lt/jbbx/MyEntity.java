/*
 * Central store of the app name and server URLs; most page addresses are built by appending a page
 * name to H5, which itself derives from BASEURL.
 */
package com.lt.jbbx;

public class MyEntity {
	public static String APPNAME = "招标助手";
	public static final String Sxy = "https://learn.bidnews.example/#/";
	public static String BASEURL = "http://www2.bidnews.example/";
	/**
	 * Concatenation happens once, at class initialization, so reassigning BASEURL later changes
	 * neither H5 nor the URLs built from it.
	 */
	public static String H5 = BASEURL + "h5/";
	public static String ANDROID_DOWNLOAD = "https://download.example/upload/default/app.apk";
	public static String SHAREURL = H5 + "down.html";
	public static String ZHFW = H5 + "server.html";
	public static String MFHY = H5 + "share_record.html";

	public static String ZCY = H5 + "caiyun.html";
	public static String DXBS = H5 + "write_bid.html";
	public static String ZSRZ = H5 + "cert.html";
	public static String HYQY = H5 + "buy_menber2.html";
	public static String QYRZ = H5 + "cert_bus.html";
	public static String LQBSMB = H5 + "tender.html";

	public static String ZXKT = H5 + "course.html";
	public static String TZRLT = H5 + "forum.html";
	public static String YQHY = H5 + "register.html";
	/**
	 * These last two use a different host than BASEURL and are not derived from it.
	 */
	public static String ABOUT_User = "http://www.bidnews.example/home/index/about";

	public static String AddressSelect = "http://www.bidnews.example/api.php/portal/Index/region";
}

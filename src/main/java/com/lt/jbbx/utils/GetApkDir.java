/*
 * Builds the path of an APK file named by version code, inside a VersionChecker folder on external
 * storage when it is mounted or else in the app's internal files directory, and creates that
 * folder if it is missing.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class GetApkDir {
	public static String initAPKDir(Context context, String versionCode) {
		String APK_dir = "";
		if (isHasSdcard()) {
			APK_dir = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/VersionChecker/";
		} else {
			APK_dir = context.getFilesDir().getAbsolutePath()
					+ "/VersionChecker/";
		}

		File destDir = new File(APK_dir);

		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		if (StringUtil.isEmpty(APK_dir)) {
			return "";
		}
		// For versionCode "12" the result ends in /VersionChecker/zzw_version_12.apk.
		return APK_dir + "zzw_version_" + versionCode + ".apk";
	}

	/**
	 * 检查 SdCard 是否存在
	 */
	private static boolean isHasSdcard() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
}

/*
 * Runs a single AMap location request and hands a successful fix to one static listener.
 * getLocation releases any earlier client, builds a new one wired to the shared static callback
 * and starts it; the callback either forwards the result and then releases the client, or logs the
 * error code and releases it. All state is static, so only one client and one listener exist at a
 * time, and setGetLocationListener has to be called before getLocation for the fix to be
 * delivered.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class DingWeiUtils {

	static AMapLocationClient mLocationClient;
	private static GetLocationListener getLocationListener;

	public static void getLocation(Context context) {

		// Destroying any previous client first means a repeated call never leaves an earlier
		// client running.
		releaseClient();
		mLocationClient = new AMapLocationClient(context);
//		设置定位监听
		mLocationClient.setLocationListener(mLocationListener);

		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

		//设置是否允许模拟位置
		mLocationOption.setMockEnable(false);
//		设置是否只定位一次
		mLocationOption.setOnceLocation(true);

		//给定位客户端对象设置定位参数
		if (null != mLocationClient) {
			mLocationClient.setLocationOption(mLocationOption);
			mLocationClient.stopLocation();
			//开始定位
			mLocationClient.startLocation();
		}

		// The option is changed after the first start and applied again, so the client is started
		// a second time in high-accuracy mode.
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mLocationClient.setLocationOption(mLocationOption);
		//开始定位
		mLocationClient.startLocation();
	}


	public static AMapLocationListener mLocationListener = new AMapLocationListener() {
		@Override
		//定位成功后回调函数
		public void onLocationChanged(AMapLocation aMapLocation) {
			if (aMapLocation != null) {
				if (aMapLocation.getErrorCode() == 0) {

					aMapLocation.getAddress();

					if (getLocationListener != null) {
						getLocationListener.getLocation(aMapLocation);
					}

					// Releasing here ends the one-shot client, so the next getLocation builds a
					// fresh one.
					releaseClient();
					System.gc();

				} else {
					//定位失败
					Log.e("code", "定位失败" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
					releaseClient();
				}
			}
		}
	};


	private static void releaseClient() {
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			mLocationClient = null;
		}
	}

	public GetLocationListener getGetLocationListener() {
		return getLocationListener;
	}

	//获取定位的监听事件
	public static void setGetLocationListener(GetLocationListener getLocationListener1) {
		getLocationListener = getLocationListener1;
	}

	public interface GetLocationListener {

		void getLocation(AMapLocation aMapLocation);

	}

}

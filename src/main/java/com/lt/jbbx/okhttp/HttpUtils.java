/*
 * Offers two kinds of HTTP helper. Synchronous POST and upload helpers take a Response straight
 * from OkHttpHelper, so they block until it arrives, and turn it into a body String. Asynchronous
 * GET helpers built on MyOkHttp hand their result to a HttpResult callback. getBaseDataReturn,
 * getUploadFiles, getUploadAvatar and the asynchronous getBaseDataReturn prepend a fixed base
 * address to the given path, while the 2 variants and getDataReturnList use the URL as given.
 * Every synchronous helper sends a successful body through isRemoteLogin and returns "" when there
 * is no response, the response failed, or the body could not be read.
 */
package com.lt.jbbx.okhttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lt.jbbx.entity.JsonBean;
import com.lt.jbbx.utils.StringUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.builder.GetBuilder;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class HttpUtils {

	/**
	 * A null post or an empty parameter list sends no parameters; the concatenated string is only
	 * for the log, e.g. params a=1 and b=2 log as "a=1&b=2&".
	 */
	public static String getBaseDataReturn(String URL, BasePost post) {
		ArrayList<Param> value = null;
		if (post != null) {
			value = post.getParams();
		}
		if (value != null && value.size() > 0) {
			String canShu = "";
			for (int i = 0; i < value.size(); i++) {
				canShu += value.get(i).getName() + "=" + value.get(i).getValue()
						+ "&";
			}
			Log.e("请求", "code请求url = " + URL + " 请求参数 = " + canShu);
		}
		Response response = OkHttpHelper.post("http://api.example:9501/" + URL, null,
				value);
		String remoteData = "";
		// A failed response's body is closed here because it is never read, and the method then
		// falls through to return "", so callers cannot tell failure from an empty body.
		if (response != null && !response.isSuccessful()) {
			response.body().close();
		}
		if (response != null && response.isSuccessful()) {
			try {
				// string() reads the whole body and closes it, so it can be called only once; if
				// it throws, remoteData is still "".
				remoteData = response.body().string();
				remoteData = isRemoteLogin(remoteData);
				return remoteData;
			} catch (IOException e) {
				e.printStackTrace();
				return remoteData;
			}
		}
		return remoteData;
	}

	/**
	 * Same steps as getBaseDataReturn, but URL must already be a full address.
	 */
	public static String getBaseDataReturn2(String URL, BasePost post) {
		ArrayList<Param> value = null;
		if (post != null) {
			value = post.getParams();
		}
		if (value != null && value.size() > 0) {
			String canShu = "";
			for (int i = 0; i < value.size(); i++) {
				canShu += value.get(i).getName() + "=" + value.get(i).getValue()
						+ "&";
			}
			Log.e("请求", "code请求url = " + URL + " 请求参数 = " + canShu);
		}
		Response response = OkHttpHelper.post(URL, null, value);
		String remoteData = "";
		if (response != null && !response.isSuccessful()) {
			response.body().close();
		}
		if (response != null && response.isSuccessful()) {
			try {
				remoteData = response.body().string();
				remoteData = isRemoteLogin(remoteData);
				return remoteData;
			} catch (IOException e) {
				e.printStackTrace();
				return remoteData;
			}
		}
		return remoteData;
	}

	/**
	 * paramBean is serialized by Gson and sent alongside the form parameters; a null bean becomes
	 * the text "null". Any exception while reading the body, not just IOException, yields "".
	 */
	public static String getDataReturnList(String URL, BasePost post,
			Object paramBean) {

		ArrayList<Param> value = null;
		if (post != null) {
			value = post.getParams();
		}
		Gson gson = new Gson();
		String param = gson.toJson(paramBean);
		Response response=OkHttpHelper.httpPost2(URL, value,
				param, null);
		String remoteData = "";
		if (response != null && !response.isSuccessful()) {
			response.body().close();
		}
		if (response != null && response.isSuccessful()) {
			try {
				remoteData = response.body().string();
				remoteData = isRemoteLogin(remoteData);

				return remoteData;
			} catch (Exception e) {
				e.printStackTrace();
				return remoteData;
			}
		}
		return remoteData;
	}
	/**
	 * Any parse failure is printed and turns into null, so callers must check the result.
	 */
	public static <T> T fromJson(String json, Class<T> beanClass) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(StringUtil.getString(json), beanClass);

		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}
	/**
	 * post must not be null, because getParams is called on it directly; the files and parameters
	 * go to OkHttpHelper.httpUpload in the same call.
	 */
	public static String getUploadFiles(String URL,final BasePost post,
			List<FileParam> params) {
		ArrayList<Param> value = post.getParams();

		Response response = OkHttpHelper.httpUpload(
				params,
				"http://api.example:9501/" + URL, null, value);
		String remoteData = "";
		if (response != null && !response.isSuccessful()) {
			response.body().close();
		}
		if (response != null && response.isSuccessful()) {
			try {
				remoteData = response.body().string();
				remoteData = isRemoteLogin(remoteData);

				return remoteData;
			} catch (IOException e) {
				e.printStackTrace();
				return remoteData;
			}
		}
		return remoteData;
	}

	/**
	 * Single-file form of getUploadFiles; note httpUpload takes the URL first here and the file
	 * list first there.
	 */
	public static String getUploadAvatar(String URL, final BasePost post,
			FileParam params) {
		ArrayList<Param> value = post.getParams();
		String remoteData = "";
		Response response = OkHttpHelper.httpUpload("http://api.example:9501/" + URL,
				params, null, value);
		if (response != null && !response.isSuccessful()) {
			response.body().close();
		}
		if (response != null && response.isSuccessful()) {
			try {
				remoteData = response.body().string();
				remoteData = isRemoteLogin(remoteData);

				return remoteData;
			} catch (IOException e) {
				e.printStackTrace();
				return remoteData;
			}
		}
		return remoteData;
	}

	/*
	 * 是否异地登陆
	 */
	public static String isRemoteLogin(String result) {
		// Returns the body unchanged; since each synchronous helper routes its result through
		// here, a check added here would apply to all of them.
		return result;
	}

	private static final String TAG = "code";

	/**
	 * Adds each JsonBean as a request parameter. A null context returns at once, and the callback
	 * is then never called, so callers get no failure signal.
	 */
	public static void getBaseDataReturn(Context context,MyOkHttp myOkHttp,String url, List<JsonBean> u,
										 final HttpUtils.HttpResult httpResult) {
		if (context == null) {
			return;
		}
		GetBuilder getBuilder = myOkHttp.get().url("http://api.example:9501/" + url);
		String canShu = "";
		if (u != null && u.size() > 0) {
			for (int i = 0; i < u.size(); i++) {
				JsonBean jsonBean = u.get(i);
				getBuilder.addParam(jsonBean.getKey(), jsonBean.getValue());
				canShu+=jsonBean.getKey()+"="+jsonBean.getValue()+"&";
			}
		}
		// Logged even with no parameters, in which case the parameter text is empty.
		Log.e("请求", "code请求url = "+url+" 请求参数 = "+canShu);
		// The context is attached as the request tag; both outcomes are logged and then forwarded
		// unchanged, and a null httpResult means only logging happens.
		getBuilder.tag(context)
				.enqueue(new RawResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String response) {
						Log.d(TAG, "doGet onSuccess:" + response);
						if (httpResult != null) {
							httpResult.onSuccess(statusCode, response);
						}
					}

					@Override
					public void onFailure(int statusCode, String error_msg) {
						Log.d(TAG, "doGet onFailure:" + error_msg);
						if (httpResult != null) {
							httpResult.onFailure(statusCode, error_msg);
						}
					}
				});
	}
	/**
	 * Same as the asynchronous getBaseDataReturn but url must be a full address.
	 */
	public static void getBaseDataReturn2(Context context,MyOkHttp myOkHttp,String url, List<JsonBean> u,
									 final HttpUtils.HttpResult httpResult) {
		if (context == null) {
			return;
		}
		GetBuilder getBuilder = myOkHttp.get().url(url);
		String canShu = "";
		if (u != null && u.size() > 0) {
			for (int i = 0; i < u.size(); i++) {
				JsonBean jsonBean = u.get(i);
				getBuilder.addParam(jsonBean.getKey(), jsonBean.getValue());
				canShu+=jsonBean.getKey()+"="+jsonBean.getValue()+"&";
			}
		}
		Log.e("请求", "code请求url = "+url+" 请求参数 = "+canShu);
		getBuilder.tag(context)
				.enqueue(new RawResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String response) {
						Log.d(TAG, "doGet onSuccess:" + response);
						if (httpResult != null) {
							httpResult.onSuccess(statusCode, response);
						}
					}

					@Override
					public void onFailure(int statusCode, String error_msg) {
						Log.d(TAG, "doGet onFailure:" + error_msg);
						if (httpResult != null) {
							httpResult.onFailure(statusCode, error_msg);
						}
					}
				});
	}

	/**
	 * Receives the status code with the raw body on success, or with the error text on failure.
	 */
	public interface HttpResult {
		void onSuccess(int statusCode, String response);

		void onFailure(int statusCode, String error_msg);
	}
	/**
	 * Parameterless GET on the base address; same null-context and callback rules as the other
	 * asynchronous helpers.
	 */
	public static void getBaseDataReturn(Context context, MyOkHttp myOkHttp, String url, final HttpUtils.HttpResult httpResult) {
		if (context == null) {
			return;
		}
		myOkHttp.get().url("http://api.example:9501/" +url)
				.tag(context)
				.enqueue(new RawResponseHandler() {

					@Override
					public void onSuccess(int statusCode, String response) {
						Log.d(TAG, "doGet onSuccess:" + response);
						if (httpResult != null) {
							httpResult.onSuccess(statusCode, response);
						}
					}

					@Override
					public void onFailure(int statusCode, String error_msg) {
						Log.d(TAG, "doGet onFailure:" + error_msg);
						if (httpResult != null) {
							httpResult.onFailure(statusCode, error_msg);
						}
					}
				});
	}

}

// Stand-in for the ShareSDK framework (cn.sharesdk.framework.ShareSDK): initSDK only remembers
// that it was called; sharing itself goes through the WeChat SDK in the app.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static boolean sInitialized;
    private static String sAppKey;

    public static void initSDK(Context context, String appKey) {
        sAppKey = appKey;
        sInitialized = true;
    }
}

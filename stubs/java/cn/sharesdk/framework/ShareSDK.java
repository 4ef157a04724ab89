// Stand-in for the ShareSDK framework (cn.sharesdk.framework.ShareSDK): initSDK does nothing;
// sharing itself goes through the WeChat SDK in the app.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context, String appKey) {
    }
}

/*
 * Wraps the ad SDK: init registers it under AdConfig.appId, and get returns its ad manager.
 */
package ybrm.yinbiaorumen;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {
    public static void init(Context context) {
        TTAdSdk.init(context, AdConfig.appId);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}

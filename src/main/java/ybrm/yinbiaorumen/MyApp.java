/*
 * Calls AdSdkHelper.init with the application once per process, before any activity starts.
 */
package ybrm.yinbiaorumen;

import android.app.Application;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkHelper.init(this);
    }
}

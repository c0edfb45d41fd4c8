/*
 * Shows a splash ad, then moves on to RootActivity. On Android 6.0 and later onCreate requests
 * three permissions, and the permission result, whatever it is, starts the ad load; older versions
 * load at once. A loaded ad's view fills the splash container, and an error, a timeout, a skip,
 * the end of the countdown or a missing view each lead to jumpToRoot. The stopped flag sends a
 * return to this screen after onStop straight to RootActivity.
 */
package ybrm.yinbiaorumen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.devler.phonetics.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 这个页面用来加载开屏广告
 */
public class SplashActivity extends Activity {


    /**
     * Holds the ad view; jumpToRoot empties it before the activity finishes.
     */
    private FrameLayout splashContainer;
    private TTAdNative adNative;
    /**
     * Set in onStop and never cleared; onResume reads it.
     */
    private boolean stopped;
    /**
     * Ad slot id, read from AdConfig when the activity instance is created.
     */
    private String codeId = AdConfig.splashCodeId;

    /**
     * Starts RootActivity, empties the container and finishes this activity so Back does not
     * return to the splash; it is reached from several callbacks and from onResume.
     */
    private void jumpToRoot() {
        startActivity(new Intent(this, RootActivity.class));
        splashContainer.removeAllViews();
        finish();
    }

    /**
     * Builds a slot that asks for deep-link support and a 1080 by 1920 image, then loads the ad;
     * the callbacks below decide whether the ad shows or the app moves on.
     */
    private void loadSplashAd() {
        // 创建TT广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // 加载OpenAd
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            // 请求失败回调
            @Override
            public void onError(int errorCode, String msg) {
                Log.d("SplashActivity", String.valueOf(msg));
                // A failed request goes straight to the main screen instead of waiting on the
                // splash.
                jumpToRoot();
            }

            // 请求超时回调
            @Override
            public void onTimeout() {
                Log.d("SplashActivity", "开屏广告加载超时");
                jumpToRoot();
            }

            // 广告数据加载
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The placeholder is hidden as soon as the load callback arrives, before the null
                // check below.
                findViewById(R.id.splash_holder).setVisibility(View.GONE);
                Log.d("SplashActivity", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                // 获取开屏广告View
                View view = ad.getSplashView();
                // Attaches the view only while the activity is still running; with a missing view
                // or container it moves on instead, and when already finishing it does neither.
                if (view != null && splashContainer != null && !isFinishing()) {
                    splashContainer.removeAllViews();
                    // 把开屏广告View添加到容器中
                    splashContainer.addView(view);
                } else if (!isFinishing()) {
                    jumpToRoot();
                }

                // 广告交互事件监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("SplashActivity", "onAdClicked");
                        Log.d("SplashActivity", "开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("SplashActivity", "onAdShow");
                        Log.d("SplashActivity", "开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("SplashActivity", "onAdSkip");
                        Log.d("SplashActivity", "开屏广告跳过");
                        // Skipping and the countdown ending both leave the splash the same way.
                        jumpToRoot();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("SplashActivity", "onAdTimeOver");
                        Log.d("SplashActivity", "开屏广告倒计时结束");
                        jumpToRoot();
                    }
                });

                // 广告类型判断，4 为下载类广告
                if (ad.getInteractionType() == 4) {

                    // 广告下载事件监听
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the in-progress message is logged on the first
                        // progress callback only.
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadStarted) {
                                Log.d("SplashActivity", "下载中...");
                                downloadStarted = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("SplashActivity", "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("SplashActivity", "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("SplashActivity", "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("SplashActivity", "安装完成...");
                        }
                    });
                }
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        adNative = AdSdkHelper.get().createAdNative(this);
        // Runtime permissions exist from Android 6.0; older versions get no result callback, so
        // the ad loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请权限
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        } else {
            loadSplashAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads the ad whatever the request code or grant results, so denied permissions still
        // lead on to the ad or its fallback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume; true only after onStop, so coming back to the splash
        // after leaving it jumps to RootActivity.
        if (stopped) {
            jumpToRoot();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}

// Stand-in for the ad SDK, which no registry here serves: a placeholder splash ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    private final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot slot) {
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.width, slot.height));
        view.setBackgroundColor(0xFFFFC107);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(48);
        label.setGravity(Gravity.CENTER);
        view.addView(label);
        Button skip = new Button(context);
        skip.setText("跳过");
        int wrap = FrameLayout.LayoutParams.WRAP_CONTENT;
        view.addView(skip, new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.END));
        skip.setOnClickListener(v -> listener.onAdSkip());
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(() -> listener.onAdShow(v, getInteractionType()));
                handler.postDelayed(timeOver, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** 3 opens a landing page; 4 would be a download ad. */
    public int getInteractionType() {
        // Always 3 in this stub, whereas the SDK returns the interaction type of the ad it loaded.
        return 3;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, whereas the SDK reports the download progress of download ads
     * to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}

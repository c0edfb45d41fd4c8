package ybrm.yinbiaorumen;

import android.app.Activity;
import android.widget.FrameLayout;

import b.d.a.a.a_2;

import cn.devler.phonetics.R;

/**
 * Builds the about screen. setTheme only affects views inflated after it, so call applyTheme
 * before the content view is set.
 */
public class AboutPageBuilder {

    private int themeRes = R.style.AppTheme;
    private Activity activity;
    private AboutPageBuilder(Activity activity){
        this.activity = activity;
    }

    public static AboutPageBuilder create(Activity activity){
        return new AboutPageBuilder(activity);
    }

    public AboutPageBuilder applyTheme(){
        activity.setTheme(this.themeRes);
        return this;
    }

    // 构建关于页面并加入容器
    public void addAboutView(){
        // The layout must contain a FrameLayout with id about, or the final addView has nothing to
        // attach to.
        FrameLayout aboutFrame = activity.findViewById(R.id.about);
        a_2 aboutView = a_2.j0(activity);
        aboutView.P(R.mipmap.ic_launcher);
        aboutView.R(R.string.app_name);
        aboutView.c0(R.mipmap.ic_launcher_round);
        aboutView.V(2131689495);
        aboutView.Y(true);
        aboutView.X(13);
        aboutView.a0(R.string.app_name);
        aboutView.f0(R.string.app_subtitle);
        aboutView.h0();
        aboutView.Z(1);
        aboutView.O(2);
        aboutView.g();
        aboutView.j(R.string.app_name);
        aboutView.d("contact@app-maker.example");
        aboutView.i("http://www.app-maker.example/privacy");
        aboutView.i0(true);
        aboutView.e0(true);
        aboutFrame.addView(aboutView.m());
    }
}

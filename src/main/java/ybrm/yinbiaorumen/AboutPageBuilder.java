/*
 * Builds an about screen inside a given activity: create wraps the activity, applyTheme can set
 * the app theme on it, and addAboutView configures an AboutBuilder and adds the built view to the
 * activity's about frame.
 */
package ybrm.yinbiaorumen;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vansuita.materialabout.builder.AboutBuilder;

import cn.devler.phonetics.R;

public class AboutPageBuilder {

    private int themeRes = R.style.AppTheme;
    private Activity activity;
    private AboutPageBuilder(Activity activity){
        this.activity = activity;
    }

    public static AboutPageBuilder create(Activity activity){
        return new AboutPageBuilder(activity);
    }

    /**
     * Returns this for chaining; Android applies a theme only to views inflated later, so call it
     * before the activity sets its content view.
     */
    public AboutPageBuilder applyTheme(){
        activity.setTheme(this.themeRes);
        return this;
    }

    // 构建关于页面并加入容器
    public void addAboutView(){
        // This is null unless the activity's current layout holds the about frame, and then the
        // addView call at the end throws.
        FrameLayout aboutFrame = activity.findViewById(R.id.about);
        AboutBuilder aboutView = AboutBuilder.with(activity);
        aboutView.setAppIcon(R.mipmap.ic_launcher);
        aboutView.setAppName(R.string.app_name);
        aboutView.setPhoto(R.mipmap.ic_launcher_round);
        aboutView.setCover(2131689495);
        aboutView.setLinksAnimated(true);
        aboutView.setDividerHeight(13);
        aboutView.setName(R.string.app_name);
        aboutView.setSubTitle(R.string.app_subtitle);
        aboutView.setVersionNameAsAppSubTitle();
        aboutView.setLinksColumnsCount(1);
        aboutView.setActionsColumnsCount(2);
        aboutView.addFiveStarsAction();
        aboutView.addShareAction(R.string.app_name);
        aboutView.addEmailLink("contact@app-maker.example");
        aboutView.addPrivacyPolicyAction("http://www.app-maker.example/privacy");
        aboutView.setWrapScrollView(true);
        aboutView.setShowAsCard(true);
        aboutFrame.addView(aboutView.build());
    }
}

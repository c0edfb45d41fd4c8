/*
 * Shows the about page. The builder's theme is applied before super.onCreate, and its view is
 * added only once the layout has been set.
 */
package ybrm.yinbiaorumen.activity;

import android.os.Bundle;

import cn.devler.phonetics.R;

import ybrm.yinbiaorumen.AboutPageBuilder;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AboutPageBuilder builder = AboutPageBuilder.create(this).applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        builder.addAboutView();
    }
}

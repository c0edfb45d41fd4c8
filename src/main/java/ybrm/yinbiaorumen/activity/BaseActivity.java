/*
 * Gives every subclass the default shared preferences and a single editor on them, both ready once
 * onCreate has run. It also has a helper that paints a toolbar in the primary colour with a white
 * title.
 */
package ybrm.yinbiaorumen.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.devler.phonetics.R;

public class BaseActivity extends AppCompatActivity {

    protected SharedPreferences preferences;
    /**
     * Null until onCreate has run, so a subclass must call super.onCreate before using it or
     * preferences.
     */
    protected SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
    }

    public void updateToolbar(Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        toolbar.setTitleTextColor(Color.WHITE);
    }
}

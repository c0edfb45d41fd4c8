// Stand-in for FloatingNavigationView, which no registry here serves.
package com.andremion.floatingnavigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public class FloatingNavigationView extends FloatingActionButton {
    private final NavigationView navigationView;

    public FloatingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationView = new NavigationView(context);
        navigationView.inflateMenu(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0));
    }

    public void setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener listener) {
        navigationView.setNavigationItemSelectedListener(listener);
    }

    public boolean isOpened() {
        return navigationView.getParent() != null;
    }

    public void open() {
        if (!isOpened()) {
            ((ViewGroup) getParent()).addView(navigationView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void close() {
        ((ViewGroup) getParent()).removeView(navigationView);
    }
}

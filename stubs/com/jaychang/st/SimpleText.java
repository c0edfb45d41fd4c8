// Stand-in for SimpleText, which no registry here serves.
package com.jaychang.st;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class SimpleText extends SpannableString {
    private String selected;

    private SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    public SimpleText all(String part) {
        selected = part;
        return this;
    }

    public SimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(appContext(), colorRes);
        for (int i = toString().indexOf(selected); i >= 0; i = toString().indexOf(selected, i + selected.length())) {
            setSpan(new ForegroundColorSpan(color), i, i + selected.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The calls carry no context: colours are read through the running application. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for MaterialAbout's AboutBuilder, which no registry here serves.
package com.vansuita.materialabout.builder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class AboutBuilder {
    private final Context context;
    private final LinearLayout page;
    private final ImageView cover, photo, appIcon;
    private final TextView name, subTitle, appName;
    private final View divider;
    private final GridLayout links, actions;
    private boolean linksAnimated, wrapScrollView, showAsCard;

    private AboutBuilder(Context context) {
        this.context = context;
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout app = new LinearLayout(context);
        app.addView(appIcon = new ImageView(context));
        app.addView(appName = new TextView(context));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        for (View view : new View[]{cover = new ImageView(context), photo = new ImageView(context),
                name = new TextView(context), subTitle = new TextView(context), app, divider,
                links = new GridLayout(context), actions = new GridLayout(context)}) {
            page.addView(view);
        }
    }

    public static AboutBuilder with(Context context) {
        return new AboutBuilder(context);
    }

    public void setAppIcon(int res) {
        appIcon.setImageResource(res);
    }

    public void setAppName(int res) {
        appName.setText(res);
    }

    public void setPhoto(int res) {
        photo.setImageResource(res);
    }

    public void setCover(int res) {
        cover.setImageResource(res);
    }

    public void setLinksAnimated(boolean animated) {
        linksAnimated = animated;
    }

    public void setDividerHeight(int height) {
        divider.setMinimumHeight(height);
    }

    public void setName(int res) {
        name.setText(res);
    }

    public void setSubTitle(int res) {
        subTitle.setText(res);
    }

    public void setVersionNameAsAppSubTitle() {
        try {
            // Unlike MaterialAbout, which shows the version in the app subtitle view, this stub
            // appends it on a new line of the app name text.
            appName.append("\n" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setLinksColumnsCount(int count) {
        links.setColumnCount(count);
    }

    public void setActionsColumnsCount(int count) {
        actions.setColumnCount(count);
    }

    public void addFiveStarsAction() {
        add(actions, "五星好评", new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public void addShareAction(int text) {
        add(actions, "分享", new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(text)));
    }

    public void addEmailLink(String email) {
        add(links, "邮箱", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public void addPrivacyPolicyAction(String url) {
        // This stub adds the privacy policy button to the links grid, while MaterialAbout lists it
        // among the actions.
        add(links, "隐私政策", new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void setWrapScrollView(boolean wrap) {
        wrapScrollView = wrap;
    }

    public void setShowAsCard(boolean card) {
        showAsCard = card;
    }

    public View build() {
        View view = page;
        if (showAsCard) {
            CardView card = new CardView(context);
            card.addView(view);
            view = card;
        }
        if (wrapScrollView) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(view);
            view = scroll;
        }
        return view;
    }

    private void add(GridLayout grid, String text, Intent intent) {
        Button button = new Button(context);
        // Buttons carry only fixed text labels here, whereas MaterialAbout shows each link and
        // action with an icon.
        button.setText(text);
        button.setOnClickListener(v -> context.startActivity(intent));
        if (grid == links && linksAnimated) {
            button.setAlpha(0);
            button.animate().alpha(1).setDuration(600);
        }
        grid.addView(button);
    }
}

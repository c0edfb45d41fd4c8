/*
 * Hosts the main screen, where a floating navigation menu swaps ContentFragment instances in the
 * content frame, opens dialogs or starts other activities. onCreate loads one express ad and binds
 * its listener; later navigation taps may render it, a successful render shows it, and a show,
 * click or dismiss sets adShown so further taps stop rendering. onCreate also refills
 * PhoneticData.selectedList and shows a privacy prompt until the stored tip_privacy flag is
 * cleared. A voice dialog saves the chosen index and broadcasts it over EventBus.
 */
package ybrm.yinbiaorumen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import cn.devler.phonetics.R;
import cn.devler.phonetics.impl.VoiceSetMessageEvent;
import cn.devler.phonetics.utils.DialogHelper;

import com.andremion.floatingnavigationview.FloatingNavigationView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import ybrm.yinbiaorumen.activity.AboutActivity;
import ybrm.yinbiaorumen.activity.BaseActivity;
import ybrm.yinbiaorumen.fragment.ContentFragment;
import ybrm.yinbiaorumen.fragment.VideoDialogFragment;

public class RootActivity extends BaseActivity {

    private FloatingNavigationView navigationView;
    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    Toolbar toolbar;
    /**
     * Starts false and turns true on the ad's first show, click or dismiss; once true, navigation
     * taps no longer call renderExpressAd.
     */
    boolean adShown = false;

    /**
     * Attaches the interaction listener to a freshly loaded ad; rendering starts only in
     * renderExpressAd, and only a successful render puts the ad on screen.
     */
    private void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d("AD--->", "广告关闭");
                adShown = true;
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d("AD--->", "广告被点击");
                adShown = true;
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("AD--->", "广告展示");
                adShown = true;
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The elapsed time counts from renderStartTime, which the load callback sets, so
                // it spans from load success rather than from the render call.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
                Log.d("AD--->", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                Log.d("AD--->", "渲染成功");
                // Shows the stored expressAd field, which is the same object loadExpressAd passed
                // to bindExpressAd.
                expressAd.showInteractionExpressAd(RootActivity.this);
            }
        });
        ad.getInteractionType();
    }

    /**
     * Must run before loadExpressAd, which dereferences adNative.
     */
    private void initAds() {
        adNative = AdSdkHelper.get().createAdNative(this);
        AdSdkHelper.get().requestPermissionIfNecessary(this);
    }

    /**
     * Clearing tip_privacy stops the privacy prompt on later launches.
     */
    private void onPrivacyAgree(DialogInterface dl, int i) {
        editor.putBoolean("tip_privacy", false);
        editor.apply();
    }

    /**
     * Leaves tip_privacy true so the prompt appears again next launch; finish only schedules
     * closing, so the write after it still runs.
     */
    private void onPrivacyDisagree(DialogInterface dl, int i) {
        finish();
        editor.putBoolean("tip_privacy", true);
        editor.apply();
    }

    /**
     * Opens the policy page and, like agreeing, clears the flag, so the prompt does not return on
     * later launches.
     */
    private void onPrivacyPolicyView(DialogInterface dl, int i) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/app/privacy?mark=phonetics")));
        editor.putBoolean("tip_privacy", false);
        editor.apply();
    }

    /**
     * Zero until the first ad loads; both render log lines subtract it from the current time.
     */
    private long renderStartTime = 0;

    /**
     * Requests one ad of the given size; on success it keeps the first ad, binds its listener and
     * stamps renderStartTime. Errors are only logged, which leaves expressAd null, so
     * renderExpressAd then does nothing.
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHight) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHight)
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("AD--->", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves any earlier expressAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                renderStartTime = System.currentTimeMillis();
                Log.d("AD--->", "load success !");
            }
        });
    }

    /**
     * Does nothing until an ad has loaded.
     */
    private void renderExpressAd() {
        if (expressAd != null) {
            expressAd.render();
        }
    }

    /**
     * Back first closes an open menu and leaves the activity only when the menu is already closed.
     */
    @Override
    public void onBackPressed() {
        if (navigationView.isOpened()) {
            navigationView.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toolbar and navigationView fields are assigned here before any listener that uses them
     * can fire, and the shared symbol list is filled before the first ContentFragment is attached
     * at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        initAds();
        loadExpressAd(AdConfig.expressCodeId, 300, 450);
        // Fills the shared static list with every vowel and consonant, 20 + 28 = 48 entries.
        PhoneticData.selectedList.clear();
        PhoneticData.selectedList.addAll(Arrays.asList(PhoneticData.allVowelIpaSymbols));
        PhoneticData.selectedList.addAll(Arrays.asList(PhoneticData.allConsonantSymbols));
        // A missing flag reads as true, so a first launch always sees the prompt; its three
        // buttons lead to agree, disagree and view.
        if (preferences.getBoolean("tip_privacy", true)) {
            com.jaychang.st.SimpleText tm = com.jaychang.st.SimpleText.from(AdConfig.tipTag);
            tm.all("其他->用户协议");
            tm.textColor(R.color.colorAccent);
            tm.all("其他->隐私政策");
            tm.textColor(R.color.colorAccent);
            DialogHelper.showDialog(this, "隐私政策提醒",
                    tm,
                    this::onPrivacyAgree,
                    "同意并继续",
                    this::onPrivacyDisagree,
                    "拒绝并退出",
                    this::onPrivacyPolicyView,
                    "查看");
        } else {
            // firstIn is cleared only on a launch where the privacy prompt is skipped, that is,
            // once tip_privacy has been set to false.
            if (preferences.getBoolean("firstIn", true)) {
                editor.putBoolean("firstIn", false);
                editor.apply();
            }

        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        navigationView = findViewById(R.id.floating_navigation_view);
        navigationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationView.open();
            }
        });

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // 随机渲染插屏广告，已展示过则不再渲染
                if (new Random().nextBoolean() && !adShown) {
                    renderExpressAd();
                }
                FragmentTransaction transaction;
                // The four learning items each retitle the toolbar and replace the content frame
                // with a ContentFragment built from a mode string; the other items open a dialog,
                // a web page or AboutActivity and leave the title as it is.
                switch (menuItem.getItemId()) {
                    case R.id.nav_study:
                        toolbar.setTitle(menuItem.getTitle());
                        ContentFragment contentFragment = ContentFragment.newInstance("音标学习");
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, contentFragment);
                        transaction.commit();
                        break;
                    case R.id.nav_distingish:
                        toolbar.setTitle(menuItem.getTitle());
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, ContentFragment.newInstance("听音辨词"));
                        transaction.commit();
                        break;
                    case R.id.nav_comparision:
                        toolbar.setTitle(menuItem.getTitle());
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, ContentFragment.newInstance("分组对比"));
                        transaction.commit();
                        break;
                    case R.id.nav_test:
                        toolbar.setTitle(menuItem.getTitle());
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, ContentFragment.newInstance("音标测试"));
                        transaction.commit();
                        break;
                    case R.id.nav_voice:
                        showVoiceDialog();
                        break;
                    case R.id.nav_privacy:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/app/privacy?mark=phonetics")));
                        break;
                    case R.id.nav_agreement:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/agreement")));
                        break;
                    case R.id.nav_about:
                        startActivity(new Intent(RootActivity.this, AboutActivity.class));
                        break;
                    case R.id.nav_video:
                        new VideoDialogFragment().show(getSupportFragmentManager(), "PlayVedioDiaglogFragment");
                        break;
                    default:
                        break;
                }
                // The menu closes for every item, unknown ids included, and returning true marks
                // the selection as handled.
                navigationView.close();
                return true;
            }
        });

        // Shows the study fragment on every create, replacing whatever the frame held, including a
        // fragment restored from saved state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, ContentFragment.newInstance("音标学习"));
        transaction.commit();
    }

    /**
     * Offers two voices, index 0 for 女声 and 1 for 男声, preselecting the saved voicesetting or 1
     * when none is stored. Each tap saves the index with commit and posts a VoiceSetMessageEvent
     * carrying it; the dialog stays open after a choice.
     */
    public void showVoiceDialog() {
        final CharSequence[] Items = {"女声", "男声"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("人声设置");
        builder.setSingleChoiceItems(Items, preferences.getInt("voicesetting", 1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("TAG", "the flag is " + which);
                editor.putInt("voicesetting", which);
                editor.commit();
                EventBus.getDefault().post(new VoiceSetMessageEvent(which));
            }
        });
        builder.create().show();
    }

    /**
     * Releases the loaded ad, if any, when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateToolbar(toolbar);

    }

}

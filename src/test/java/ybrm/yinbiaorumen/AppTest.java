/*
 * Robolectric tests that drive the app from launch through the splash screen, the privacy
 * reminder, the floating menu, every page, the about screen and the video dialog. They check
 * sounds, dialogs, preferences and started intents. Sounds are observed by capturing the shadow of
 * each new MediaPlayer, and pages are read and tapped by walking view trees for TextViews by their
 * text. Ad loads and fragment changes arrive as posts on the main looper, which is why most steps
 * call idle(). Static state such as AdConfig ids and PhoneticData is shared between tests.
 */
package ybrm.yinbiaorumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import cn.devler.phonetics.R;

import com.google.android.material.navigation.NavigationView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

import ybrm.yinbiaorumen.activity.AboutActivity;
import ybrm.yinbiaorumen.fragment.VideoDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The same default preferences the app writes, so tests can read and reset its flags.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private ShadowMediaPlayer player;

    @Before
    public void recordSounds() {
        // Every source is reported as a 300 ms clip with no preparation delay, so
        // MediaPlayer.create can prepare any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Keeps the shadow of the newest player, so played() names the last sound started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> this.player = shadow);
    }

    private static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    private String played() {
        // The resource entry name of the last player's source, e.g. c11 or c11_w.
        return name(player.getSourceResId());
    }

    /** The sound or picture named v(i+1) is vowel i's, c(i+1) consonant i's. */
    private static String symbol(String name) {
        // For example, c11 gives i = 10, the eleventh consonant, and v4 gives i = 3.
        int i = Integer.parseInt(name.substring(1)) - 1;
        return name.startsWith("v") ? PhoneticData.allVowelIpaSymbols[i] : PhoneticData.allConsonantSymbols[i];
    }

    private static void idle() {
        // Runs every task posted to the main thread so far, such as ad callbacks and fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RootActivity startRoot() {
        return Robolectric.buildActivity(RootActivity.class).setup().get();
    }

    /**
     * Opens the floating menu and fires the item on the NavigationView it added as the screen's
     * last child. It then returns the first child of the fragment's root, the page container
     * inside the ScrollView.
     */
    private static ViewGroup pick(RootActivity activity, int item) {
        View button = activity.findViewById(R.id.floating_navigation_view);
        button.performClick();
        ViewGroup screen = (ViewGroup) button.getParent();
        ((NavigationView) screen.getChildAt(screen.getChildCount() - 1)).getMenu().performIdentifierAction(item, 0);
        idle();
        ViewGroup frame = activity.findViewById(R.id.content_frame);
        return (ViewGroup) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
    }

    /**
     * A depth-first list of every TextView under the view, Buttons included, in layout order.
     */
    private static List<TextView> views(View view) {
        List<TextView> views = new ArrayList<>();
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    private static List<String> texts(View view) {
        return views(view).stream().map(v -> v.getText().toString()).collect(Collectors.toList());
    }

    private static void tap(View view, String text) {
        // Clicks the first view whose text matches exactly. A missing text gives index -1, and get
        // then throws.
        views(view).get(texts(view).indexOf(text)).performClick();
        idle();
    }

    /** The options are the last four texts. */
    private static String wrong(ViewGroup page, String answer) {
        // Takes the last option unless it is the answer, else the one before it. E.g. texts ending
        // in ʌ, i with answer i give ʌ.
        List<String> texts = texts(page);
        return texts.get(texts.size() - (texts.get(texts.size() - 1).equals(answer) ? 2 : 1));
    }

    private static Activity launch() throws Exception {
        // Resolves the launcher activity from the manifest and checks that it is SplashActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.devler.phonetics");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the splash screen's permission request with three zeros. Each zero is
        // PERMISSION_GRANTED, as if the user allowed all three.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        idle();
        return activity;
    }

    private static Intent assertGoesToRoot(Activity splash) {
        // The splash finishes itself and starts RootActivity next.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Draws the window's decor view into an offscreen bitmap and saves it as a PNG under
        // target/ for inspection.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void launchesToTheStudyPage() throws Exception {
        Activity splash = launch();
        // The splash ad view was added to the container and the placeholder was hidden.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_holder).getVisibility());
        save(splash, "splash");
        // Lets three seconds of main-looper time pass before checking that the splash has moved
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity root = Robolectric.buildActivity(RootActivity.class, assertGoesToRoot(splash)).setup().get();
        idle();
        // The study page is shown by default, so its æ button with label 哎 is present.
        assertTrue(texts(root.findViewById(R.id.content_frame)).contains("æ\n哎"));
        save(root, "root");
    }

    @Test
    public void splashGoesOnWhenSkippedOrWhenTheLoadFails() throws Exception {
        Activity splash = launch();
        // Pressing the ad's skip button must also lead on to RootActivity.
        tap(splash.findViewById(R.id.splash_container), "跳过");
        assertGoesToRoot(splash);
        String codeId = AdConfig.splashCodeId;
        // An empty code id makes the ad load report an error, which must still lead on to
        // RootActivity.
        AdConfig.splashCodeId = "";
        assertGoesToRoot(launch());
        // Restored so that later tests see the configured id again.
        AdConfig.splashCodeId = codeId;
    }

    /**
     * Presses a button of the latest dialog, the privacy reminder. It returns the saved
     * tip_privacy flag, which is true when the reminder would show again.
     */
    private boolean answerPrivacy(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        return preferences.getBoolean("tip_privacy", true);
    }

    @Test
    public void privacyReminderRefuseViewAndAgree() {
        RootActivity activity = startRoot();
        // Refusing leaves the reminder on and closes the app.
        assertTrue(answerPrivacy(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        activity = startRoot();
        // Viewing the policy clears the flag and opens the privacy page.
        assertFalse(answerPrivacy(DialogInterface.BUTTON_NEUTRAL));
        assertEquals("http://www.app-maker.example/app/privacy?mark=phonetics", shadowOf(activity).getNextStartedActivity().getDataString());
        // The flag is restored so that the next start shows the reminder again.
        preferences.edit().putBoolean("tip_privacy", true).commit();
        startRoot();
        assertFalse(answerPrivacy(DialogInterface.BUTTON_POSITIVE));
        ShadowDialog.reset();
        // Once the user has agreed, a fresh start shows no dialog.
        startRoot();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensPagesWebPagesAndClosesOnBack() {
        RootActivity activity = startRoot();
        // Each content item replaces the fragment, and the toolbar title must equal that
        // fragment's title argument.
        for (int item : new int[]{R.id.nav_study, R.id.nav_distingish, R.id.nav_comparision, R.id.nav_test}) {
            pick(activity, item);
            String title = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireArguments().getString("title");
            assertEquals(activity.toolbar.getTitle().toString(), title);
        }
        // The last pick, nav_test, leaves its title on the toolbar.
        assertEquals("音标测试", activity.toolbar.getTitle().toString());
        pick(activity, R.id.nav_agreement);
        assertEquals("http://www.app-maker.example/agreement", shadowOf(activity).getNextStartedActivity().getDataString());
        pick(activity, R.id.nav_privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.app-maker.example/app/privacy?mark=phonetics", intent.getDataString());
        // With the menu open, the first back press only closes it, and the second finishes the
        // activity.
        activity.findViewById(R.id.floating_navigation_view).performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsOnceOnAMenuPick() {
        RootActivity activity = startRoot();
        // Picks until the interstitial has been shown, giving up after 50 tries.
        for (int i = 0; i < 50 && !activity.adShown; i++) {
            pick(activity, R.id.nav_study);
        }
        assertTrue(activity.adShown);
        int shown = ShadowDialog.getShownDialogs().size();
        // Twenty more picks add no dialog, so the interstitial shows at most once.
        for (int i = 0; i < 20; i++) {
            pick(activity, R.id.nav_study);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void studyPagePlaysEachSymbolInTheChosenVoice() {
        RootActivity activity = startRoot();
        ViewGroup page = pick(activity, R.id.nav_study);
        // Four group headings plus 48 symbol buttons.
        assertEquals(4 + 48, texts(page).size());
        assertTrue(texts(page).containsAll(Arrays.asList("单元音", "i:\n衣(长)", "ei\n诶", "θ\n齿", "j\n也")));
        tap(page, "θ\n齿");
        // θ is consonant 11, so the male voice plays the code c11.
        assertEquals("c11", played());
        activity.adShown = true; // no interstitial over the voice dialog
        pick(activity, R.id.nav_voice);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Picking item 0 of the voice list saves 0, the female voice.
        assertEquals(0, preferences.getInt("voicesetting", 1));
        tap(page, "θ\n齿"); // the page, made before the pick, hears of it by the posted event
        // 女声 plays the wav name, which adds the _w suffix.
        assertEquals("c11_w", played());
    }

    @Test
    public void comparePageListenPageAndTestPage() {
        startRoot();
        RootActivity activity = startRoot();
        assertEquals(48, PhoneticData.selectedList.size());
        // The page's first child is the two-column compare grid.
        ViewGroup grid = (ViewGroup) pick(activity, R.id.nav_comparision).getChildAt(0);
        assertEquals(Arrays.asList("i:", "i", "a:", "ʌ"), texts(grid).subList(0, 4));
        // Vowels fill the first 20 buttons, and consonants start at position 20 with p.
        assertEquals(Arrays.asList("p", "b", "t", "d"), texts(grid).subList(20, 24));
        Button p = (Button) grid.getChildAt(20);
        // The p button shows the first consonant picture as its top drawable.
        assertEquals(PhoneticData.consonantImageResIds[0], shadowOf(p.getCompoundDrawables()[1]).getCreatedFromResId());
        tap(grid, "ʌ");
        // ʌ is vowel 4, so the male voice plays v4.
        assertEquals("v4", played());

        ViewGroup page = pick(activity, R.id.nav_distingish);
        // The listen page plays its answer when it shows, so the last sound played names the right
        // option.
        tap(page, symbol(played()));
        // The verdict becomes the first text of the next question.
        assertEquals("正确", texts(page).get(0));
        String answer = symbol(played());
        // Picking any other option heads the next question with the correct answer.
        tap(page, wrong(page, answer));
        assertEquals("错误，正确答案：" + answer, texts(page).get(0));

        page = pick(activity, R.id.nav_test);
        for (int i = 0; i < 10; i++) {
            // The test page's second child is the picture, whose resource name maps back to the
            // answer symbol.
            answer = symbol(name(shadowOf(((ImageView) page.getChildAt(1)).getDrawable()).getCreatedFromResId()));
            // Seven right and three wrong, so the score must read 7/10.
            tap(page, i < 7 ? answer : wrong(page, answer));
        }
        assertTrue(texts(page).contains("得分 7/10"));
        tap(page, "再来一次");
        assertTrue(texts(page).contains("第 1/10 题"));
    }

    @Test
    public void aboutPageAndTeachingVideo() {
        RootActivity root = startRoot();
        pick(root, R.id.nav_about);
        // The about item starts AboutActivity, which is built here from that intent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        View page = about.findViewById(R.id.about);
        assertTrue(texts(page).containsAll(Arrays.asList("英语音标学习\n1.0", about.getString(R.string.app_subtitle))));
        // Pairs of button text and expected action plus data. Sharing carries no data, which is
        // why it reads null.
        String[] buttons = {"邮箱", "SENDTO mailto:contact@app-maker.example", "隐私政策", "VIEW http://www.app-maker.example/privacy",
                "五星好评", "VIEW market://details?id=cn.devler.phonetics", "分享", "SEND null"};
        for (int i = 0; i < buttons.length; i += 2) {
            tap(page, buttons[i]);
            Intent intent = shadowOf(about).getNextStartedActivity();
            // Joins action and data, then checks them against the expected pair after the action
            // prefix.
            assertEquals("android.intent.action." + buttons[i + 1], intent.getAction() + " " + intent.getDataString());
        }
        pick(root, R.id.nav_video);
        // The video item shows the dialog under this tag.
        VideoDialogFragment dialog = (VideoDialogFragment) root.getSupportFragmentManager().findFragmentByTag("PlayVedioDiaglogFragment");
        VideoView video = (VideoView) dialog.requireView();
        assertTrue(dialog.requireDialog().isShowing());
        // Playback starts with the dialog and is stopped when the dialog is dismissed.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        dialog.dismiss();
        idle();
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }
}

/*
 * Builds one of four practice pages in code, chosen by the title argument. They are symbol groups
 * to study, a grid of 48 symbols with pictures to compare, and a quiz page used both for listening
 * and for the ten-question test. Buttons play raw sounds through one MediaPlayer field. The voice
 * comes from the shared PhoneticData.selectedVoice, which onCreate seeds from the voicesetting
 * preference and a VoiceSetMessageEvent updates. Quiz picks go to onPick, which redraws the page
 * through showQuestion, while the test keeps answered and score across questions.
 */
package ybrm.yinbiaorumen.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.devler.phonetics.impl.VoiceSetMessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ybrm.yinbiaorumen.PhoneticData;

/** The page that its title names: 音标学习, 分组对比, 听音辨词 or 音标测试. */
public class ContentFragment extends Fragment {

    private final Random random = new Random();
    /**
     * The most recently created player, kept so that the next play can release it before making
     * another.
     */
    private MediaPlayer player;
    /**
     * The vertical container inside the scroll view. Every add helper appends to it, and the quiz
     * pages clear it on each redraw.
     */
    private LinearLayout page;
    private String title;
    /** 音标测试: questions answered, and answered right, in this round of ten. */
    private int answered, score;

    public static ContentFragment newInstance(String title) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = requireArguments().getString("title");
        // The default of 1 means the male voice when nothing has been saved. setVoice writes a
        // static field of PhoneticData, so the choice is shared by every page.
        setVoice(PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("voicesetting", 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(page = new LinearLayout(getContext()));
        page.setOrientation(LinearLayout.VERTICAL);
        if ("音标学习".equals(title)) {
            addGroup("单元音", PhoneticData.vowelIpaSymbols, PhoneticData.chineseVowelLabels, PhoneticData.vowelCodes, PhoneticData.vowelWavFiles);
            addGroup("双元音", PhoneticData.diphthongSymbols, PhoneticData.chineseDiphthongLabels, PhoneticData.diphthongVowelCodes, PhoneticData.diphthongWavFiles);
            addGroup("清辅音", PhoneticData.unvoicedConsonantSymbols, PhoneticData.chineseUnvoicedConsonantLabels, PhoneticData.unvoicedConsonantCodes, PhoneticData.unvoicedConsonantWavFiles);
            addGroup("浊辅音", PhoneticData.voicedConsonantSymbols, PhoneticData.chineseVoicedConsonantLabels, PhoneticData.voicedConsonantCodes, PhoneticData.voicedConsonantWavFiles);
        } else if ("分组对比".equals(title)) {
            // Two columns over all 48 symbols. Positions 0 to 19 take vowel pictures and 20 to 47
            // consonant ones, e.g. position 22 takes consonantImageResIds[2].
            GridLayout grid = addGrid(2);
            for (int i = 0; i < 48; i++) {
                int index = i;
                int picture = i < 20 ? PhoneticData.vowelImageResIds[i] : PhoneticData.consonantImageResIds[i - 20];
                // The picture goes above the text as the top compound drawable. selectedList must
                // hold at least 48 entries, or get throws.
                addButton(grid, PhoneticData.selectedList.get(i), v -> playSymbol(index))
                        .setCompoundDrawablesWithIntrinsicBounds(0, picture, 0, 0);
            }
        } else {
            // Any other title gets a quiz page, and only the test numbers its questions.
            showQuestion("音标测试".equals(title) ? "第 1/10 题" : "听音，选出音标");
        }
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onVoiceSet(VoiceSetMessageEvent event) {
        setVoice(event.voice);
    }

    private static void setVoice(int voicesetting) {
        // 0 sets the suffix _w (女声). Any other value clears it, which makes play use codes.
        PhoneticData.selectedVoice = voicesetting == 0 ? "_w" : "";
    }

    /**
     * Adds a heading and a four-column grid of buttons, each showing a symbol over its Chinese
     * label. Button i plays entry i, so labels, codes and wavFiles must be at least as long as
     * symbols.
     */
    private void addGroup(String heading, String[] symbols, String[] labels, String[] codes, String[] wavFiles) {
        addText(heading);
        GridLayout grid = addGrid(4);
        for (int i = 0; i < symbols.length; i++) {
            int index = i;
            addButton(grid, symbols[i] + "\n" + labels[i], v -> play(codes, wavFiles, index));
        }
    }

    /** 听音辨词 plays a random entry of selectedList, 音标测试 shows its picture. */
    private void showQuestion(String header) {
        page.removeAllViews();
        // One index gives the answer text and, through playSymbol or symbolImageResIds, its sound
        // or picture, so those lists must line up with selectedList.
        int index = random.nextInt(PhoneticData.selectedList.size());
        String answer = PhoneticData.selectedList.get(index);
        List<String> options = new ArrayList<>(Collections.singletonList(answer));
        // Draws random entries until it holds four distinct options. If selectedList has fewer
        // than four distinct entries, this loop never ends.
        while (options.size() < 4) {
            String option = PhoneticData.selectedList.get(random.nextInt(PhoneticData.selectedList.size()));
            if (!options.contains(option)) {
                options.add(option);
            }
        }
        Collections.shuffle(options, random);
        addText(header);
        if ("音标测试".equals(title)) {
            ImageView picture = new ImageView(getContext());
            picture.setImageResource(PhoneticData.symbolImageResIds[index]);
            page.addView(picture);
        } else {
            addButton(addGrid(1), "重听", v -> playSymbol(index));
            // The listen page plays the sound as soon as the question shows, and 重听 replays it.
            playSymbol(index);
        }
        GridLayout grid = addGrid(2);
        for (String option : options) {
            addButton(grid, option, v -> onPick(option.equals(answer), answer));
        }
    }

    private void onPick(boolean right, String answer) {
        // The listen page keeps no round: the verdict simply becomes the next question's header.
        if (!"音标测试".equals(title)) {
            showQuestion(right ? "正确" : "错误，正确答案：" + answer);
            return;
        }
        score += right ? 1 : 0;
        // answered is raised before the test, so the tenth pick makes it 10 and shows the score,
        // e.g. 得分 7/10 after seven right picks.
        if (++answered < 10) {
            showQuestion("第 " + (answered + 1) + "/10 题");
            return;
        }
        page.removeAllViews();
        addText("得分 " + score + "/10");
        addButton(addGrid(1), "再来一次", v -> {
            answered = score = 0;
            showQuestion("第 1/10 题");
        });
    }

    private void playSymbol(int index) {
        // Indices 0 to 19 are vowels and the rest are consonant index-20, e.g. 22 plays consonant
        // 2.
        if (index < 20) {
            play(PhoneticData.allVowelCodes, PhoneticData.allVowelWavFiles, index);
        } else {
            play(PhoneticData.allConsonantCodes, PhoneticData.allConsonantWavFiles, index - 20);
        }
    }

    /** 男声 plays a symbol's code, 女声 its wav file. */
    private void play(String[] codes, String[] wavFiles, int index) {
        String name = "_w".equals(PhoneticData.selectedVoice) ? wavFiles[index] : codes[index];
        if (player != null) {
            player.release();
        }
        // The raw resource is looked up by name at run time, e.g. c11 for 男声 or c11_w for 女声.
        player = MediaPlayer.create(getContext(), getResources().getIdentifier(name, "raw", requireContext().getPackageName()));
        // Each player releases itself when its clip ends.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        page.addView(view);
    }

    private GridLayout addGrid(int columns) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(columns);
        page.addView(grid);
        return grid;
    }

    private Button addButton(GridLayout grid, String text, View.OnClickListener listener) {
        // A weight of 1 with a width of 0 makes the buttons in a row share its width equally.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        grid.addView(button, params);
        return button;
    }
}

/*
 * Static lookup tables for phonetic symbols, grouped as single vowels, diphthongs, unvoiced and
 * voiced consonants, plus full vowel and consonant sets. Within a group the arrays are parallel:
 * one index gives a symbol, its Chinese label where the group has one, its code and its sound file
 * name, which is always the code followed by _w. The grouped arrays reorder entries of the full
 * sets, so a symbol keeps the same code wherever it appears.
 */
package ybrm.yinbiaorumen;

import java.util.ArrayList;

public class PhoneticData {
    public static String selectedVoice = "";
    /**
     * Non-final and shared by every user of the class; RootActivity clears and refills it in
     * onCreate, so nothing added earlier survives that call.
     */
    public static ArrayList<String> selectedList = new ArrayList<>();

    /**
     * Twelve labels, index-aligned with vowelIpaSymbols, vowelCodes and vowelWavFiles; a new entry
     * needs a matching one in each.
     */
    public static String[] chineseVowelLabels = {
            "衣(长)", "衣(短)", "呃", "哎", "啊", "阿(嘴微张)",
            "额(长)", "额(短)", "乌(长)", "乌(短)", "哦", "奥"
    };

    /**
     * Eight labels aligned with diphthongSymbols, diphthongVowelCodes and diphthongWavFiles.
     */
    public static String[] chineseDiphthongLabels = {
            "诶", "唉", "哦已", "呕", "嗷", "一儿", "爱儿", "无儿"
    };

    /**
     * Eleven labels aligned with the unvoiced consonant arrays.
     */
    public static String[] chineseUnvoicedConsonantLabels = {
            "普", "特", "克", "服", "丝", "虚", "齿", "喝",
            "七", "缺", "次"
    };

    /**
     * Seventeen labels aligned with the voiced arrays; index 12, for example, is the label for ŋ,
     * whose code is c23.
     */
    public static String[] chineseVoicedConsonantLabels = {
            "不", "得", "哥", "唔", "紫", "鱼", "日", "局",
            "觉", "自", "么", "与中文字母n类似", "类似中文字母ng",
            "结尾发(呕)中间发(了)", "蕊", "我", "也"

    };

    /**
     * 48 ids, the same count as the 20 vowels plus 28 consonants that RootActivity puts in
     * selectedList.
     */
    public static final int[] symbolImageResIds = {
            2131689502, 2131689513, 2131689524, 2131689535, 2131689545, 2131689505, 2131689546, 2131689547,
            2131689548, 2131689549, 2131689504, 2131689503, 2131689506, 2131689507, 2131689508, 2131689509,
            2131689510, 2131689511, 2131689512, 2131689514, 2131689515, 2131689516, 2131689517, 2131689518,
            2131689519, 2131689520, 2131689521, 2131689522, 2131689523, 2131689525, 2131689526, 2131689527,
            2131689528, 2131689529, 2131689530, 2131689531, 2131689532, 2131689533, 2131689534, 2131689536,
            2131689537, 2131689538, 2131689539, 2131689540, 2131689541, 2131689542, 2131689543, 2131689544
    };

    /**
     * Trace: index 4 is a:, whose code v3 and file v3_w sit at index 4 of the next two arrays and
     * at index 2 of the full vowel arrays.
     */
    public static final String[] vowelIpaSymbols = {"i:", "i", "e", "æ", "a:", "ʌ", "ə:", "ə", "u:", "u", "ɔ:", "ɔ"};
    public static final String[] vowelCodes = {"v1", "v2", "v11", "v13", "v3", "v4", "v9", "v10", "v7", "v8", "v5", "v6"};
    public static final String[] vowelWavFiles = {"v1_w", "v2_w", "v11_w", "v13_w", "v3_w", "v4_w", "v9_w", "v10_w", "v7_w", "v8_w", "v5_w", "v6_w"};

    public static final String[] diphthongSymbols = {"ei", "ai", "ɔi", "əu", "au", "iə", "eə", "uə"};
    public static final String[] diphthongVowelCodes = {"v12", "v14", "v15", "v16", "v17", "v18", "v19", "v20"};
    public static final String[] diphthongWavFiles = {"v12_w", "v14_w", "v15_w", "v16_w", "v17_w", "v18_w", "v19_w", "v20_w"};
    /**
     * Twenty ids, as many as allVowelIpaSymbols has entries.
     */
    public static final int[] vowelImageResIds = {
            2131231179, 2131231190, 2131231194, 2131231180, 2131231196, 2131231195, 2131231198,
            2131231197, 2131231181, 2131231182, 2131231192, 2131231183, 2131231193, 2131231184,
            2131231185, 2131231186, 2131231187, 2131231188, 2131231189, 2131231191
    };
    /**
     * Ordered by code, so index i holds code v(i+1); the single-vowel and diphthong groups
     * together cover all 20.
     */
    public static final String[] allVowelIpaSymbols = {"i:", "i", "a:", "ʌ", "ɔ:", "ɔ", "u:", "u", "ə:", "ə", "e", "ei", "æ", "ai", "ɔi", "əu", "au", "iə", "eə", "uə"};
    public static final String[] allVowelCodes = {"v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12", "v13", "v14", "v15", "v16", "v17", "v18", "v19", "v20"};
    public static final String[] allVowelWavFiles = {"v1_w", "v2_w", "v3_w", "v4_w", "v5_w", "v6_w", "v7_w", "v8_w", "v9_w", "v10_w", "v11_w", "v12_w", "v13_w", "v14_w", "v15_w", "v16_w", "v17_w", "v18_w", "v19_w", "v20_w"};

    /**
     * Codes follow the full list, not this order: h is c24 because allConsonantSymbols places it
     * at index 23.
     */
    public static final String[] unvoicedConsonantSymbols = {"p", "t", "k", "f", "s", "ʃ", "θ", "h", "tʃ", "tr", "ts"};
    public static final String[] unvoicedConsonantCodes = {"c1", "c3", "c5", "c7", "c9", "c13", "c11", "c24", "c15", "c17", "c19"};
    public static final String[] unvoicedConsonantWavFiles = {"c1_w", "c3_w", "c5_w", "c7_w", "c9_w", "c13_w", "c11_w", "c24_w", "c15_w", "c17_w", "c19_w"};
    public static final String[] voicedConsonantSymbols = {"b", "d", "g", "v", "z", "ʒ", "ð", "dʒ", "dr", "dz", "m", "n", "ŋ", "l", "r", "w", "j"};
    public static final String[] voicedConsonantCodes = {"c2", "c4", "c6", "c8", "c10", "c14", "c12", "c16", "c18", "c20", "c21", "c22", "c23", "c25", "c26", "c27", "c28"};
    public static final String[] voicedConsonantWavFiles = {"c2_w", "c4_w", "c6_w", "c8_w", "c10_w", "c14_w", "c12_w", "c16_w", "c18_w", "c20_w", "c21_w", "c22_w", "c23_w", "c25_w", "c26_w", "c27_w", "c28_w"};

    /**
     * Twenty-eight ids, as many as allConsonantSymbols has entries.
     */
    public static final int[] consonantImageResIds = {
            2131230937, 2131230938, 2131230939, 2131230940, 2131230941, 2131230942, 2131230943,
            2131230944, 2131230945, 2131230946, 2131230947, 2131230948, 2131230949, 2131230950,
            2131230951, 2131230952, 2131230953, 2131230954, 2131230955, 2131230956, 2131230957,
            2131230958, 2131230959, 2131230960, 2131230961, 2131230962, 2131230963, 2131230964
    };


    /**
     * Ordered by code c1 to c28; the 11 unvoiced and 17 voiced entries together cover all 28.
     */
    public static final String[] allConsonantSymbols = {"p", "b", "t", "d", "k", "g", "f", "v", "s", "z", "θ", "ð", "ʃ", "ʒ", "tʃ", "dʒ", "tr", "dr", "ts", "dz", "m", "n", "ŋ", "h", "l", "r", "w", "j"};
    public static final String[] allConsonantCodes = {"c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8", "c9", "c10", "c11", "c12", "c13", "c14", "c15", "c16", "c17", "c18", "c19", "c20", "c21", "c22", "c23", "c24", "c25", "c26", "c27", "c28"};
    public static final String[] allConsonantWavFiles = {"c1_w", "c2_w", "c3_w", "c4_w", "c5_w", "c6_w", "c7_w", "c8_w", "c9_w", "c10_w", "c11_w", "c12_w", "c13_w", "c14_w", "c15_w", "c16_w", "c17_w", "c18_w", "c19_w", "c20_w", "c21_w", "c22_w", "c23_w", "c24_w", "c25_w", "c26_w", "c27_w", "c28_w"};

}

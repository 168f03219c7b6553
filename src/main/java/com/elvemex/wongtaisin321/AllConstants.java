package com.elvemex.wongtaisin321;

import java.util.ArrayList;

/**
 * The app's lots and labels. Lot arrays share one index, the lot number less one; the _SC arrays
 * hold simplified text. Label tables are indexed by tc (0 simplified, 1 traditional), except
 * tv_mm_del_all, which is indexed by detected_lang, and ib_mm_btn_txt, which is indexed by both.
 */
public class AllConstants {

    /** 0 for zh_CN, 1 for other Chinese locales, 2 otherwise; set by MainActivity.DetectLocale. */
    public static int detected_lang = 2;
    public static String phone_id = "";

    // Lot titles, the same in both scripts.
    public static final String[] items6 = {"山中明月", "春江水暖", "大道如天"};

    // Poem
    public static final String[] items1 = {
            "山中明月照松間，雲散天開見笑顏。",
            "春江水暖鴨先知，順風行船正及時。",
            "大道如天任我行，前程萬里一身輕。"};
    public static final String[] items1SC = {
            "山中明月照松间，云散天开见笑颜。",
            "春江水暖鸭先知，顺风行船正及时。",
            "大道如天任我行，前程万里一身轻。"};
    // Meaning
    public static final String[] items2 = {
            "此籤守得雲開見月明，凡事先難後易。",
            "此籤時機已到，宜把握當前。",
            "此籤前路開闊，所求皆遂。"};
    public static final String[] items2SC = {
            "此签守得云开见月明，凡事先难后易。",
            "此签时机已到，宜把握当前。",
            "此签前路开阔，所求皆遂。"};
    // Explanation
    public static final String[] items3 = {"耐心等待，自有轉機。", "順勢而行，事半功倍。", "放膽前行，無往不利。"};
    public static final String[] items3SC = {"耐心等待，自有转机。", "顺势而行，事半功倍。", "放胆前行，无往不利。"};
    // Advice
    public static final String[] items4 = {"求財：遲得。婚姻：可成。", "求財：有。出行：吉。", "功名：成。家宅：安。"};
    public static final String[] items4SC = {"求财：迟得。婚姻：可成。", "求财：有。出行：吉。", "功名：成。家宅：安。"};
    // Story
    public static final String[] items5 = {
            "故事：隱士夜坐山中，待雲散而見月。",
            "故事：漁人春日出江，滿載而歸。",
            "故事：行者登高望遠，見大道通天。"};
    public static final String[] items5SC = {
            "故事：隐士夜坐山中，待云散而见月。",
            "故事：渔人春日出江，满载而归。",
            "故事：行者登高望远，见大道通天。"};
    // Full reading
    public static final String[] items7 = {
            "詳解：先難後易，守正待時，終得圓滿。",
            "詳解：時運亨通，宜及早行動。",
            "詳解：大吉之籤，諸事順遂。"};
    public static final String[] items7SC = {
            "详解：先难后易，守正待时，终得圆满。",
            "详解：时运亨通，宜及早行动。",
            "详解：大吉之签，诸事顺遂。"};

    // The lot list's rows, one per lot.
    public static final ArrayList<Item> items = new ArrayList<Item>();
    public static final ArrayList<Item> itemsSC = new ArrayList<Item>();

    static {
        for (int i = 0; i < items6.length; i++) {
            items.add(new ListTitle("第" + (i + 1) + "籤 " + items6[i]));
            itemsSC.add(new ListTitle("第" + (i + 1) + "签 " + items6[i]));
        }
    }

    // Main menu labels; SwitchLang reads 0 to 14 and 16, and entry 1 titles the lot list. Row 2,
    // for a non-Chinese locale, keeps the app's default traditional labels.
    private static final String[] ib_mm_btn_txt_tc = {"求籤", "籤文列表", "關於黃大仙", "求籤方法", "升級", "評分",
            "淨心神咒", "求籤記錄", "祈福神咒", "車公", "九型人格", "觀音", "諸葛", "支持我們", "免責聲明", "黃大仙祠地圖", "升級完全版"};
    public static final String[][] ib_mm_btn_txt = {
            {"求签", "签文列表", "关于黄大仙", "求签方法", "升级", "评分", "净心神咒", "求签记录", "祈福神咒",
                    "车公", "九型人格", "观音", "诸葛", "支持我们", "免责声明", "黄大仙祠地图", "升级完全版"},
            ib_mm_btn_txt_tc, ib_mm_btn_txt_tc};

    // The detail screen's section labels, for ib_detail_01 to ib_detail_05.
    public static final String[][] ib_mm1_btn_txt = {
            {"签诗", "典故", "解曰", "仙机", "详解"},
            {"籤詩", "典故", "解曰", "仙機", "詳解"}};

    public static final String[] my_history = {"求签记录", "求籤記錄"};

    // Upgrade dialog: title, edition, positive, negative, content.
    public static final String[][] dialog_box_content = {
            {"升级完全版", "完全版", "前往下载", "取消", "完全版没有广告，是否前往商店下载？"},
            {"升級完全版", "完全版", "前往下載", "取消", "完全版沒有廣告，是否前往商店下載？"}};

    // Rating dialog: title, content, positive, negative.
    public static final String[][] tv_mm_rating_text = {
            {"评分", "喜欢本程序吗？请给我们评分。", "现在评分", "稍后"},
            {"評分", "喜歡本程式嗎？請給我們評分。", "現在評分", "稍後"}};

    // Quit dialog: title, content, positive, negative.
    public static final String[][] dialog_main_exit = {
            {"离开", "确定要离开吗？", "是", "否"},
            {"離開", "確定要離開嗎？", "是", "否"}};

    // Delete-all dialog by detected_lang: title, content, positive, negative.
    public static final String[][] tv_mm_del_all = {
            {"删除全部", "确定删除全部求签记录？", "是", "否"},
            {"刪除全部", "確定刪除全部求籤記錄？", "是", "否"},
            {"Delete all", "Delete the whole history?", "Yes", "No"}};

    // The menu controls whose clicks are counted; the position is the counter's in remark01.
    public static final int[] ib_mm_btn_id = {
            R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5,
            R.id.imageButton6, R.id.imageButton7, R.id.imageButton8, R.id.imageButton9,
            R.id.ib_chekung, R.id.ib_guanyin, R.id.ib_ninepersonalty, R.id.ib_zhuge,
            R.id.ib_wongtaisin, R.id.ib_disclaim, R.id.ib_rate, R.id.ib_sc, R.id.ib_tc,
            R.id.ib_share_history, R.id.ib_del_all};
}

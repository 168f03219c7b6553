/*
 * Runs MainActivity's main menu under Robolectric: the splash and labels, the script buttons, the
 * text overlays and dialogs, the store links, and what the activity stores through the
 * DataManipulator classes and initSQLiteDB. startMain and the other Ui helpers start the activity,
 * click controls, and read back dialogs and started intents. Several tests start a second
 * MainActivity to show that stored values carry over to a new activity.
 */
package com.elvemex.wongtaisin321;

import static com.elvemex.wongtaisin321.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Row 1 holds the traditional labels, which the menu shows at start because tc is 1.
     */
    private static final String[] TC_LABELS = AllConstants.ib_mm_btn_txt[1];

    @Test
    public void startShowsSplashMenuStatusAndPromoAndSeedsCounters() {
        MainActivity a = startMain();
        assertEquals("Powered by ACME [5.3.1.2]", text(a, R.id.tv_logo_version));
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_logo));
        assertEquals(TC_LABELS[0], text(a, R.id.tv_1));
        // tv_5 shows entry 16, 升級完全版, not entry 4.
        assertEquals(TC_LABELS[16], text(a, R.id.tv_5));
        assertEquals(TC_LABELS[12], text(a, R.id.tv_ma_zhuge));
        assertEquals(TC_LABELS[14], text(a, R.id.tv_disclaim));
        assertEquals("系統狀態:[免費版]", text(a, R.id.tv_appstatus));
        // At start the WebView loads the promotion page.
        assertEquals("https://promo.example/apps/html/promote_wts.html",
                shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl());
        // A fresh start seeds row 1's remark01 with twenty zeros, one for each ib_mm_btn_id entry,
        // each followed by ';'.
        assertEquals("0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;", new DataManipulatorBTN(a).select_remark01("1"));
        idle(10);
        // The splash is gone after idle(10).
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_logo));
    }

    @Test
    public void languageButtonsRelabelTheMenuAndTheScreensOpenedAfter() {
        MainActivity a = startMain();
        // ib_sc relabels the menu from row 0, and screens opened afterwards, such as the about
        // page and the history title, also use simplified text.
        click(a, R.id.ib_sc);
        assertEquals(AllConstants.ib_mm_btn_txt[0][0], text(a, R.id.tv_1));
        assertEquals(AllConstants.ib_mm_btn_txt[0][13], text(a, R.id.tv_support));
        click(a, R.id.imageButton3);
        assertEquals(a.getString(R.string.btn_sc03_AboutDetails_title), text(a, R.id.tv_main_text_title));
        click(a, R.id.ib_main_text_close);
        click(a, R.id.imageButton8);
        assertEquals("求签记录", text(a, R.id.tv_main_listview_title));
        click(a, R.id.ib_main_listview_close);
        click(a, R.id.ib_tc);
        assertEquals(TC_LABELS[0], text(a, R.id.tv_1));
    }

    @Test
    public void textPagesOpenInTheOverlayAndCloseBackToTheMenu() {
        MainActivity a = startMain();
        // Each row gives a button, the overlay title it shows, and the overlay text it shows.
        int[][] pages = {
                {R.id.imageButton3, R.string.btn_tc03_AboutDetails_title, R.string.btn_tc03_AboutDetails},
                {R.id.imageButton4, R.string.btn_tc04_PrayDetails_title, R.string.btn_tc04_PrayDetails},
                {R.id.imageButton7, R.string.btn_tc06_spell01_title, R.string.btn_tc06_spell01},
                {R.id.imageButton9, R.string.btn_tc07_spell02_title, R.string.btn_tc07_spell02}};
        for (int i = 0; i < pages.length; i++) {
            click(a, pages[i][0]);
            assertEquals(View.VISIBLE, visibility(a, R.id.rl_main_text));
            assertEquals(View.INVISIBLE, visibility(a, R.id.rl_menu_btns));
            assertEquals(a.getString(pages[i][1]), text(a, R.id.tv_main_text_title));
            assertEquals(a.getString(pages[i][2]), text(a, R.id.tv_main_text_detail));
            // Even-numbered pages are closed with the close button and odd-numbered ones with
            // Back, so both routes are checked.
            if (i % 2 == 0) {
                click(a, R.id.ib_main_text_close);
            } else {
                assertTrue(back(a));
            }
            assertEquals(View.INVISIBLE, visibility(a, R.id.rl_main_text));
            assertEquals(View.VISIBLE, visibility(a, R.id.rl_menu_btns));
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void clicksAreCountedStoredAndReadBackOnRestart() {
        MainActivity a = startMain();
        click(a, R.id.imageButton3);
        click(a, R.id.ib_main_text_close);
        click(a, R.id.ib_sc);
        // imageButton3 is position 2 of ib_mm_btn_id and ib_sc is position 16, so each reads 1.
        // The close button is not in that list, so it is not counted. The string is rewritten
        // without the trailing ';'.
        assertEquals("0;0;1;0;0;0;0;0;0;0;0;0;0;0;0;0;1;0;0;0", new DataManipulatorBTN(a).select_remark01("1"));
        // A new activity reads the stored counts and adds to them, so imageButton3 goes from 1 to
        // 2.
        click(startMain(), R.id.imageButton3);
        assertEquals("0;0;2;0;0;0;0;0;0;0;0;0;0;0;0;0;1;0;0;0", new DataManipulatorBTN(a).select_remark01("1"));
    }

    @Test
    public void storedCountersOfAnotherLengthAreMadeUpToTwenty() {
        Context context = RuntimeEnvironment.getApplication();
        DataManipulatorBTN dmbtn = new DataManipulatorBTN(context);
        // Thirteen values. They are kept and padded with zeros up to twenty, and then ib_tc at
        // position 17 is counted, giving 1 at 0, 2 at 12 and 1 at 17.
        dmbtn.insert("1", "1;0;0;0;0;0;0;0;0;0;0;0;2;", "000000");
        click(startMain(), R.id.ib_tc);
        assertEquals("1;0;0;0;0;0;0;0;0;0;0;0;2;0;0;0;0;1;0;0", dmbtn.select_remark01("1"));
        // Any other length starts again from zero.
        dmbtn.update_remark01("1", "5;5;5;");
        click(startMain(), R.id.ib_tc);
        // The three stored values are dropped, and only ib_tc's click remains.
        assertEquals("0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;1;0;0", dmbtn.select_remark01("1"));
    }

    @Test
    public void upgradeRatingDisclaimerAndQuitDialogs() {
        MainActivity a = startMain();
        // imageButton5's dialog takes its title from dialog_box_content, and Yes opens the full
        // version's store page.
        click(a, R.id.imageButton5);
        MaterialDialog upgrade = materialDialog();
        assertEquals(AllConstants.dialog_box_content[1][0], upgrade.getTitleView().getText().toString());
        press(upgrade, DialogAction.POSITIVE);
        assertEquals("market://details?id=com.elvemex.wongtaisin321fullversion", nextStarted(a).getDataString());

        // imageButton6's rating dialog opens this app's store page.
        click(a, R.id.imageButton6);
        MaterialDialog rating = materialDialog();
        assertEquals(AllConstants.tv_mm_rating_text[1][1], rating.getContentView().getText().toString());
        press(rating, DialogAction.POSITIVE);
        assertEquals("market://details?id=com.elvemex.wongtaisin321", nextStarted(a).getDataString());

        // The disclaimer is a platform AlertDialog, not a MaterialDialog.
        click(a, R.id.ib_disclaim);
        assertEquals(a.getString(R.string.disclaim_details_tc),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The first Back shows the quit dialog, and No keeps the activity; the second Back
        // followed by Yes finishes it.
        assertTrue(back(a));
        press(materialDialog(), DialogAction.NEGATIVE);
        assertFalse(a.isFinishing());
        assertTrue(back(a));
        assertEquals(AllConstants.dialog_main_exit[1][1], materialDialog().getContentView().getText().toString());
        press(materialDialog(), DialogAction.POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherAppButtonsOpenTheirStorePagesOrTellThereIsNoInternet() {
        MainActivity a = startMain();
        int[] buttons = {R.id.ib_chekung, R.id.ib_guanyin, R.id.ib_zhuge, R.id.ib_ninepersonalty};
        // Each store id matches the button at the same index.
        String[] apps = {"wongtaisin2014", "cj", "zhuge", "ninepersonalty"};
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            assertEquals("market://details?id=com.elvemex." + apps[i], nextStarted(a).getDataString());
        }
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network there is no connection: no intent starts, and an AlertDialog
        // shows the no-internet message instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a, R.id.ib_zhuge);
        assertNull(nextStarted(a));
        assertEquals("此功能需要互聯網連線，請啟動wifi或數據連線後，再嘗試。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no network, the rate button also gives an AlertDialog, whose positive button reads
        // yes_tc.
        click(a, R.id.imageButton6);
        assertEquals(a.getString(R.string.yes_tc), alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    @Test
    public void rateToUpgradeStoresTheRatedRowAndShowsFullEdition() {
        MainActivity a = startMain();
        // ib_rate opens an AlertDialog; Rate now opens this app's store page and turns on the full
        // edition at once.
        click(a, R.id.ib_rate);
        AlertDialog dialog = alertDialog();
        assertEquals(a.getString(R.string.rate_now_tc), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.elvemex.wongtaisin321", nextStarted(a).getDataString());
        assertEquals("系統狀態:[完全版]", text(a, R.id.tv_appstatus));
        // The rating stores the single value "1", and a new activity reads it and starts in the
        // full edition.
        assertEquals("1", new DataManipulator(a).selectAll());
        assertEquals("系統狀態:[完全版]", text(startMain(), R.id.tv_appstatus));
    }

    @Test
    public void downloadCheckReadsTheOtherAppsTable() {
        MainActivity a = startMain();
        assertFalse(a.CheckDownloadBj());
        // Any row in DataManipulatorBJ's table makes CheckDownloadBj true.
        new DataManipulatorBJ(a).insert("1", "downloaded");
        assertTrue(a.CheckDownloadBj());
    }

    @Test
    public void playerOneIsStoredOnceAndReadBack() {
        MainActivity a = startMain();
        // The host has no device id of its own, as a phone has.
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Stores player 1 with thirteen zero counters in remark01 and 500 in user_chip_on_hand.
        a.initSQLiteDB();
        Player first = ReflectionHelpers.getField(a, "oldplayer");
        assertEquals(1L, first.get_user_id());
        assertEquals("0;0;0;0;0;0;0;0;0;0;0;0;0;", first.get_remark01());
        assertEquals("500", first.get_user_chip_on_hand());
        MainActivity b = startMain();
        // A second activity's initSQLiteDB reads back the same row, with the device id set above,
        // and the single row counted below shows that no second player was inserted.
        b.initSQLiteDB();
        Player again = ReflectionHelpers.getField(b, "oldplayer");
        assertEquals("a1b2c3", again.get_device_id());
        assertEquals("0;0;", again.get_remark02());
        assertEquals(1, DatabaseUtils.queryNumEntries(new MySQLiteHelper(a).getReadableDatabase(),
                MySQLiteHelper.TABLE_BJ21));
    }
}

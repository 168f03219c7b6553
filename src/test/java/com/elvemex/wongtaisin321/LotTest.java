/*
 * Checks MainActivity's lot list and btn_tc01Activity's detail screen in both scripts under
 * Robolectric, along with the rate and download offers that change the detail screen. detail()
 * starts the screen with the two extras every opener passes: NumberChosen, the zero-based lot
 * index, and LangChosen, the tc. row() renders one list row to read its text, and paper() reports
 * which drawable resource the paper image was made from.
 */
package com.elvemex.wongtaisin321;

import static com.elvemex.wongtaisin321.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotTest {

    private static btn_tc01Activity detail(int lot, int tc) {
        Intent intent = new Intent().putExtra("NumberChosen", lot).putExtra("LangChosen", tc);
        return Robolectric.buildActivity(btn_tc01Activity.class, intent).setup().get();
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static int paper(btn_tc01Activity a) {
        // Robolectric's shadow gives the resource id the drawable came from, so tests can tell
        // bg_pinkpaper from oldpapers.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_PinkPaper)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lotListShowsOneRowPerLotAndOpensTheChosenLot() {
        MainActivity a = startMain();
        click(a, R.id.imageButton2);
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_main_listview));
        // The delete-all button shows only for the history, so the lot list hides it.
        assertEquals(View.INVISIBLE, visibility(a, R.id.ib_del_all));
        // The list title is entry 1 of the current tc's menu labels, and tc is 1 by default.
        assertEquals(AllConstants.ib_mm_btn_txt[1][1], text(a, R.id.tv_main_listview_title));
        ListView list = a.findViewById(R.id.lv_main);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(AllConstants.items6.length, list.getAdapter().getCount());
        // Row 2 is lot 3, built in AllConstants as "第" + (2 + 1) + "籤 " + items6[2].
        assertEquals("第3籤 大道如天", row(list, 2));

        // The clicked position becomes NumberChosen unchanged, so position 2 opens index 2.
        list.performItemClick(null, 2, 2);
        Intent intent = nextStarted(a);
        assertEquals(btn_tc01Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("NumberChosen", -1));
        assertEquals(1, intent.getIntExtra("LangChosen", -1));

        // The close button and Back both hide the list and show the menu again; Back does not
        // finish the activity while the list is open.
        click(a, R.id.ib_main_listview_close);
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_main_listview));
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_menu_btns));
        click(a, R.id.imageButton2);
        assertTrue(back(a));
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_main_listview));
        assertFalse(a.isFinishing());
    }

    @Test
    public void lotListFollowsSimplifiedChinese() {
        MainActivity a = startMain();
        // ib_sc switches to tc 0, so the list uses itemsSC with 签, and tc 0 is passed on to the
        // detail screen.
        click(a, R.id.ib_sc);
        click(a, R.id.imageButton2);
        ListView list = a.findViewById(R.id.lv_main);
        assertEquals("签文列表", text(a, R.id.tv_main_listview_title));
        assertEquals("第1签 山中明月", row(list, 0));
        list.performItemClick(null, 0, 0);
        assertEquals(0, nextStarted(a).getIntExtra("LangChosen", -1));
    }

    @Test
    public void detailShowsTheLotItsSectionsAndShares() {
        btn_tc01Activity a = detail(1, 1);
        assertEquals("第2籤 春江水暖", text(a, R.id.NumberChosenTitle));
        assertEquals("仙機", text(a, R.id.tv_detail_04));
        // The first section joins the poem and its meaning with a blank line.
        assertEquals(AllConstants.items1[1] + "\n\n" + AllConstants.items2[1], text(a, R.id.NumberChosen));
        assertEquals("系統狀態:[免費版]", text(a, R.id.tv_appstatus));
        // The loading overlay is visible when the screen opens and gone after idle(5).
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_mm5_loading));
        idle(5);
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_mm5_loading));

        // The buttons map to story, explanation, advice and full reading, in that order; in the
        // free edition the paper stays bg_pinkpaper for each of them.
        int[] buttons = {R.id.ib_detail_02, R.id.ib_detail_03, R.id.ib_detail_04, R.id.ib_detail_05};
        String[][] sections = {AllConstants.items5, AllConstants.items3, AllConstants.items4, AllConstants.items7};
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            assertEquals(sections[i][1], text(a, R.id.NumberChosen));
            assertEquals(R.drawable.bg_pinkpaper, paper(a));
        }
        click(a, R.id.ib_detail_01);
        assertEquals(AllConstants.items1[1] + "\n\n" + AllConstants.items2[1], text(a, R.id.NumberChosen));

        // The share text is the title line followed by the section shown, here the poem and
        // meaning again after ib_detail_01.
        click(a, R.id.ib_share);
        Intent share = nextStarted(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("第2籤 春江水暖\n" + AllConstants.items1[1] + "\n\n" + AllConstants.items2[1],
                share.getStringExtra(Intent.EXTRA_TEXT));

        // On the detail screen, Back finishes the activity.
        assertTrue(back(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailInSimplifiedChinese() {
        btn_tc01Activity a = detail(0, 0);
        assertEquals("第1签 山中明月", text(a, R.id.NumberChosenTitle));
        assertEquals("签诗", text(a, R.id.tv_detail_01));
        click(a, R.id.ib_detail_05);
        assertEquals(AllConstants.items7SC[0], text(a, R.id.NumberChosen));
    }

    @Test
    public void rateNowUpgradesToFullEditionAndThanks() {
        btn_tc01Activity a = detail(2, 1);
        // A test starts without the full edition.
        assertFalse(a.CheckUpgrade());
        // Called directly, with no click. Its positive button opens this app's store page and
        // turns on the full edition at once, and the thanks panel follows after idle(3).
        a.RecommendFreeUpgrade();
        press(alertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.elvemex.wongtaisin321", nextStarted(a).getDataString());
        assertEquals("系統狀態:[完全版]", text(a, R.id.tv_appstatus));
        assertTrue(a.CheckUpgrade());
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_thx));
        idle(3);
        assertEquals(View.VISIBLE, visibility(a, R.id.rl_thx));
        assertEquals(a.getString(R.string.thx2_tc), text(a, R.id.tv_thx));
        // After the thanks, the full reading (items7) for lot index 2 is shown.
        assertEquals(AllConstants.items7[2], text(a, R.id.NumberChosen));
        click(a, R.id.btn_thx_ok);
        assertEquals(View.INVISIBLE, visibility(a, R.id.rl_thx));
        // Once the thanks panel is closed, the paper is oldpapers, as in the full edition.
        assertEquals(R.drawable.oldpapers, paper(a));
        // A newly opened detail screen also shows the full edition, so the upgrade is stored and
        // not only held by this activity.
        assertEquals("系統狀態:[完全版]", text(detail(0, 1), R.id.tv_appstatus));
    }

    @Test
    public void downloadOfferWorksWhenCalledFirst() {
        btn_tc01Activity a = detail(0, 0);
        assertFalse(a.CheckDownloadBj());
        // Called first on a fresh screen, in simplified script, so the buttons use the _sc rate
        // strings.
        a.RecommendDownloadBJ();
        AlertDialog dialog = alertDialog();
        assertEquals(a.getString(R.string.rate_now_sc), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals(a.getString(R.string.rate_later_sc), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Opens the other app's store page and records the download, and after idle(3) shows
        // thx1_sc with lot 0's advice in simplified text.
        assertEquals("market://details?id=com.elvemex.mobilab2", nextStarted(a).getDataString());
        assertTrue(a.CheckDownloadBj());
        idle(3);
        assertEquals(a.getString(R.string.thx1_sc), text(a, R.id.tv_thx));
        assertEquals(AllConstants.items4SC[0], text(a, R.id.NumberChosen));
    }
}

/*
 * Runs the draw screen and MainActivity's history panel under Robolectric and checks that draws
 * are stored through DataManipulatorHistory, listed newest first, opened, shared and deleted.
 * twoDraws stores two known rows and openHistory shows their list. The Ui helpers do the clicks
 * and read back started intents and dialogs. lastIdIsTheNewestRowOrEmpty relies on each test
 * starting with an empty history.
 */
package com.elvemex.wongtaisin321;

import static com.elvemex.wongtaisin321.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Two draws, newest first in the list: ID 2 asks about health, lot 3. */
    private static DataManipulatorHistory twoDraws() {
        // The rows get IDs 1 and 2 in insert order, and the assertions below depend on that order.
        DataManipulatorHistory dmh = new DataManipulatorHistory(RuntimeEnvironment.getApplication());
        // Arguments are the question, the lot number counted from 1, and the date; the date is
        // shown exactly as written here.
        dmh.insert("工作", "2", "2026-12-01");
        dmh.insert("健康", "3", "2026-12-02");
        return dmh;
    }

    private static ListView openHistory(MainActivity a) {
        // imageButton8 opens the history panel, whose list is lv_main_hist.
        click(a, R.id.imageButton8);
        return a.findViewById(R.id.lv_main_hist);
    }

    @Test
    public void eachDrawIsStoredAndOpensItsOwnLot() {
        // NumberChosen is set but unused by the draw screen, whose lot comes from its Random; only
        // LangChosen 1 matters here.
        Intent start = new Intent().putExtra("NumberChosen", 0).putExtra("LangChosen", 1);
        btn_tc05Activity a = Robolectric.buildActivity(btn_tc05Activity.class, start).setup().get();
        assertEquals("求籤", text(a, R.id.btn_draw));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String[] questions = {"工作", "健康"};
        int[] lots = new int[2];
        // Because the lot is random, each loop reads it back from the started intent instead of
        // expecting a fixed value.
        for (int i = 0; i < 2; i++) {
            ((EditText) a.findViewById(R.id.et_ask_what)).setText(questions[i]);
            click(a, R.id.btn_draw);
            Intent intent = nextStarted(a);
            assertEquals(btn_tc01Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("LangChosen", -1));
            lots[i] = intent.getIntExtra("NumberChosen", -1);
            assertTrue(lots[i] >= 0 && lots[i] < AllConstants.items6.length);
        }
        // A raw row reads id=date 問question 第n, where n is the zero-based lot plus one; drawing
        // index 2, for example, stores 第3.
        ArrayList<String> rows = new DataManipulatorHistory(a).selectAll();
        assertEquals(2, rows.size());
        // The second draw has ID 2 and is listed first.
        assertEquals("2=" + today + " 問健康 第" + (lots[1] + 1), rows.get(0));
        assertEquals("1=" + today + " 問工作 第" + (lots[0] + 1), rows.get(1));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawScreenLabelsFollowTheLanguage() {
        // tc 0 picks row 0 of the tables, so the button shows 求签 and the hint is ask_what_sc.
        Intent start = new Intent().putExtra("LangChosen", 0);
        btn_tc05Activity a = Robolectric.buildActivity(btn_tc05Activity.class, start).setup().get();
        assertEquals("求签", text(a, R.id.btn_draw));
        assertEquals(a.getString(R.string.ask_what_sc), ((EditText) a.findViewById(R.id.et_ask_what)).getHint());
    }

    @Test
    public void drawButtonOnTheMenuOpensTheDrawScreen() {
        MainActivity a = startMain();
        click(a, R.id.imageButton1);
        Intent intent = nextStarted(a);
        assertEquals(btn_tc05Activity.class.getName(), intent.getComponent().getClassName());
        // The menu passes its current tc, 1 by default, on to the draw screen.
        assertEquals(1, intent.getIntExtra("LangChosen", -1));
    }

    @Test
    public void historyListsNewestFirstOpensAndDeletesRows() {
        DataManipulatorHistory dmh = twoDraws();
        MainActivity a = startMain();
        ListView list = openHistory(a);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, visibility(a, R.id.ib_del_all));
        assertEquals("求籤記錄", text(a, R.id.tv_main_listview_title));
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, list);
        // txtNumber shows the row's ID, and txtTitle shows the rest with 籤 added after the lot
        // number, which selectAll's raw rows lack.
        assertEquals("2", ((TextView) row.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("2026-12-02 問健康 第3籤", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());

        // The info button opens the stored lot 3 as NumberChosen 2, turning it back into the
        // zero-based index.
        row.findViewById(R.id.ib_hist_item_info).performClick();
        Intent intent = nextStarted(a);
        assertEquals(btn_tc01Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("NumberChosen", -1));

        // Deleting row 0 removes ID 2 from both the adapter and the database, leaving only ID 1.
        row.findViewById(R.id.ib_hist_item_del).performClick();
        assertEquals(1, adapter.getCount());
        assertEquals("1=2026-12-01 問工作 第2", dmh.selectAll().get(0));
        assertEquals(1, dmh.selectAll().size());
    }

    @Test
    public void shareHistorySendsTheHeadingAndEveryRow() {
        twoDraws();
        MainActivity a = startMain();
        openHistory(a);
        click(a, R.id.ib_share_history);
        Intent share = nextStarted(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the heading, then each row with 籤 added, newest first, with every line
        // ending in a newline.
        assertEquals("求籤記錄\n2=2026-12-02 問健康 第3籤\n1=2026-12-01 問工作 第2籤\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteAllAsksFirstAndEmptiesOnYes() {
        DataManipulatorHistory dmh = twoDraws();
        MainActivity a = startMain();
        ListView list = openHistory(a);
        click(a, R.id.ib_del_all);
        // The English text shows that detected_lang is 2 under this host's locale, even though the
        // other labels use tc 1.
        assertEquals("Delete the whole history?", materialDialog().getContentView().getText().toString());
        // No keeps every row, in both the database and the list.
        press(materialDialog(), DialogAction.NEGATIVE);
        assertEquals(2, dmh.selectAll().size());
        assertEquals(2, list.getAdapter().getCount());

        click(a, R.id.ib_del_all);
        press(materialDialog(), DialogAction.POSITIVE);
        assertTrue(dmh.selectAll().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void lastIdIsTheNewestRowOrEmpty() {
        DataManipulatorHistory dmh = new DataManipulatorHistory(RuntimeEnvironment.getApplication());
        // getLastID returns "empty" when there are no rows, not null.
        assertEquals("empty", dmh.getLastID());
        twoDraws();
        assertEquals("2", dmh.getLastID());
        // delete takes the numeric ID; once 2 is gone, the newest row left is 1.
        dmh.delete(2);
        assertEquals("1", dmh.getLastID());
        dmh.DeleteAll();
        assertEquals("empty", dmh.getLastID());
    }
}

/*
 * Robolectric helpers, statically imported by the tests, that act on screens and dialogs as a user
 * would and read back what they show; dialog lookups return whichever dialog opened last.
 */
package com.elvemex.wongtaisin321;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** What the tests do to the app as a user would. */
final class Ui {

    /** Starts the app in traditional Chinese, the language a new process starts in. */
    static MainActivity startMain() {
        // Set before building, so the activity sees 1 from its first lifecycle call.
        ReflectionHelpers.setStaticField(MainActivity.class, "tc", 1);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static Intent nextStarted(Activity activity) {
        // Takes the intent off Robolectric's queue of started activities, so each call returns the
        // next one, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle(int seconds) {
        // Advances the paused main looper's clock, running the posted tasks that fall due within
        // that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static MaterialDialog materialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void press(MaterialDialog dialog, DialogAction which) {
        dialog.getActionButton(which).performClick();
    }

    static AlertDialog alertDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the tasks the click posted to the main looper, so their effects are visible when
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

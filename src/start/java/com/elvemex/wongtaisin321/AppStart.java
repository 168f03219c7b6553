package com.elvemex.wongtaisin321;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: launches MainActivity under Robolectric, the app's host here, from the app's
 * own manifest and resources, and prints what its main screen shows. Not a test; run it with
 * mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] labels = {R.id.tv_logo_version, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5,
                R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_ma_ck, R.id.tv_ma_nine, R.id.tv_ma_gy,
                R.id.tv_ma_zhuge, R.id.tv_support, R.id.tv_disclaim, R.id.tv_appstatus};
        System.out.println(activity.getTitle());
        for (int id : labels) {
            TextView view = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + view.getText());
        }
    }
}

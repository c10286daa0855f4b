/*
 * Runs the app on this machine. main runs the nested Run test through JUnitCore, prints any
 * failure traces and exits with 0 or 1. Run copies the saved preferences into Robolectric's data
 * directory, opens the launcher screen, and agrees to the first-run dialog if it shows. It then
 * follows to the home screen, prints its counts, daily rows and messages, and saves the
 * preferences back for the next run.
 */
package com.welnevia.app.kwmhg;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevia.app.kwmhg.activity.FirstActivity;
import com.welnevia.app.kwmhg.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this machine: Robolectric is its host. Starts the server stand-in (the
 * harness's, on a free port), opens the launcher screen as a person would, agrees to the first-run
 * dialog when it shows and prints the home screen. The settings are kept in target/app-data between
 * runs.
 */
public class AppStart {
    /**
     * Copy of the preferences kept outside Robolectric's data directory, so the settings last from
     * one run to the next.
     */
    static final File SAVED = new File("target/app-data/kwmhg_config.xml");

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Run extends AppHarness {
        @Test
        public void start() throws Exception {
            // The app's preferences file inside the data directory; copying only works while this
            // name matches the file the app writes.
            File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/kwmhg_config.xml");
            if (SAVED.exists()) {
                // Creates shared_prefs first, because Files.copy does not create parent
                // directories.
                prefs.getParentFile().mkdirs();
                Files.copy(SAVED.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            FirstActivity first = open(FirstActivity.class, (Bundle) null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("First run: the agreement dialog shows; agreeing.");
                dialog.findViewById(R.id.tv_agree).performClick();
            }
            // Waits 1.5 s of real time and then runs the posted main-thread work before the
            // started home intent is read.
            Thread.sleep(1500);
            idle();
            MainActivity main = open(MainActivity.class, nextIntent(first));
            // Fifty 20 ms sleeps, each followed by an idle, give the home screen's server replies
            // about a second to arrive and be applied.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                idle();
            }
            System.out.println("Course: " + text(main, R.id.tv_tile));
            System.out.println("Questions " + text(main, R.id.tv_totoal) + ", answered " + text(main, R.id.tv_finish)
                    + ", favourites " + text(main, R.id.tv_collect) + ", wrong " + text(main, R.id.tv_error)
                    + ", progress " + text(main, R.id.tv_progress));
            ViewGroup rows = main.findViewById(R.id.recycle);
            for (int i = 0; i < rows.getChildCount(); i++) {
                System.out.println("Daily: " + String.join(" ", texts(rows.getChildAt(i), new ArrayList<>())));
            }
            ViewGroup flipper = main.findViewById(R.id.vf_1);
            for (int i = 0; i < flipper.getChildCount(); i++) {
                System.out.println("Message: " + String.join("", texts(flipper.getChildAt(i), new ArrayList<>())));
            }
            // A last idle runs pending work before the preferences file is copied back.
            idle();
            SAVED.getParentFile().mkdirs();
            Files.copy(prefs.toPath(), SAVED.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        /**
         * Collects the text of every TextView under view into out, depth first, and returns out.
         */
        private static List<String> texts(View view, List<String> out) {
            if (view instanceof TextView) out.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
            }
            return out;
        }
    }
}

package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * What every test shares: the server stand-in started in-process on a free port, the app's
 * settings pointed at it, and the moves a person makes (open a screen, follow to the next one,
 * wait for the server's answer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final AppServer SERVER = AppServer.start(0);
    /** Password and security answer of the accounts tests make on the server. */
    protected static final String PW = "pw1234", HABIT = "golf";

    static {
        String host = "http://127.0.0.1:" + SERVER.port() + "/";
        System.setProperty("app.server", host);
        System.setProperty("wx.server", host);
    }

    /** Lets ButterKnife's click guard switch back on before the next test, whose taps it would drop. */
    @After
    public void settle() {
        idle();
    }

    /** Runs what is posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds (a server answer arrives), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        return open(type, intent);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the given one started last, which must be of the given type, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The home screen once the server's settings are stored. */
    protected static MainActivity home() {
        MainActivity main = open(MainActivity.class, (Bundle) null);
        waitFor(() -> SpUtils.getLimitTimes(main) > 0);
        return main;
    }

    /** A tap on a view that reacts to it, and what it posts run. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap on a button of the dialog that shows last; returns the dialog. */
    protected static Dialog tapDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(button));
        return dialog;
    }

    /** One of the home screen's bottom tabs. */
    protected static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the position, after the list is laid out with all its rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The question a page of the pager shows. */
    protected static OperationExam exam(Fragment page) {
        return (OperationExam) page.getArguments().getSerializable("exam");
    }

    /** An account made straight on the server, with PW and HABIT. */
    protected static void account(String phone) throws Exception {
        String uid = new JSONObject(http("api/captcha")).getJSONObject("data").getString("uid");
        assertEquals(1, status(http("api/user/register", "phone", phone, "password", MD5Utils.getMd5(PW),
                "habit", HABIT, "uid", uid, "code", SERVER.captchaCode(uid))));
    }

    protected static int status(String json) throws Exception {
        return new JSONObject(json).getInt("status");
    }

    /** A form post straight to the server stand-in. */
    protected static String http(String path, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

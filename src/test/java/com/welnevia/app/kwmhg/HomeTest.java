/*
 * Exercises the start flow and the home screen under Robolectric. It covers the FirstActivity
 * consent dialog (decline, its two policy links, agree), the home counters and seven daily rows,
 * and the purchase messages fetched from SERVER and cached in the BuyMsgInfo table. It also covers
 * course choice in KmxzActivity, the exam intro reached from the transcript, the messages tab and
 * About's local pages. launch goes through the consent dialog the way a person does, and started
 * waits out FirstActivity's delayed thread before reading the intent it started. page follows a
 * link into ParentWebActivity and checks that the named HTML asset loads. Server data is made with
 * VipAccounts and read with http, and waitFor polls until asynchronous results reach the flipper.
 */
package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmhg.activity.AboutActivity;
import com.welnevia.app.kwmhg.activity.CjdActivity;
import com.welnevia.app.kwmhg.activity.ExamtwoActivity;
import com.welnevia.app.kwmhg.activity.FirstActivity;
import com.welnevia.app.kwmhg.activity.KmxzActivity;
import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentWebActivity;
import com.welnevia.app.kwmhg.bean.BuyMsgInfo;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.VipAccounts;

/** Jobs 1, 2, 3, 7, 21, 24: first start, home tab, course choice, exam intro, messages tab, About. */
public class HomeTest extends AppHarness {

    /**
     * Declining finishes the first screen and getFirstEnter then reports true, yet the next start
     * still shows the dialog, and only agreeing moves on to MainActivity.
     */
    @Test
    public void firstStartDeclineLinksAgreeThenNoDialog() throws Exception {
        FirstActivity first = open(FirstActivity.class, (Bundle) null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_liulan));
        assertTrue(first.isFinishing());
        assertTrue(SpUtils.getFirstEnter(first));

        first = open(FirstActivity.class, (Bundle) null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The agreement and privacy links each open their local page while the dialog stays up.
        page(first, dialog.findViewById(R.id.tv_xieyi), "local1");
        page(first, dialog.findViewById(R.id.tv_yinsi), "local4");
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_agree));
        assertEquals(MainActivity.class.getName(), started(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The latest dialog is still the one from the previous start, so after agreeing once no
        // new dialog appears.
        FirstActivity again = open(FirstActivity.class, (Bundle) null);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void homeShowsCountersDailyRowsAndServerMessages() throws Exception {
        MainActivity main = launch().get();
        // The default course's level title heads the home screen, and with nothing done each
        // counter is 0 out of 160.
        assertEquals(main.getString(R.string.level_rhhj), text(main, R.id.tv_tile));
        assertEquals("共有：160道", text(main, R.id.tv_totoal));
        assertEquals("答题：0道", text(main, R.id.tv_finish));
        assertEquals("收藏：0道", text(main, R.id.tv_collect));
        assertEquals("错题：0道", text(main, R.id.tv_error));
        assertEquals("0 %", text(main, R.id.tv_progress));
        // Seven daily rows run from today down to six days ago.
        List<String> rows = rows(main.findViewById(R.id.recycle), R.id.tv_date);
        assertEquals(7, rows.size());
        assertEquals(day(0), rows.get(0));
        assertEquals(day(-6), rows.get(6));
        Fragment index = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // After its view is rebuilt the list must still hold seven rows, not a second set
        // appended.
        main.getSupportFragmentManager().beginTransaction().detach(index).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(index).commitNow(); // a new view, the same home tab
        assertEquals(7, rows(main.findViewById(R.id.recycle), R.id.tv_date).size());

        // The server's messages first, then placeholders up to ten (all placeholders when it has none).
        List<String> server = serverMessages();
        // Messages arrive asynchronously, so the test polls until the flipper holds at least ten
        // entries.
        waitFor(() -> flipper(main).size() >= 10);
        List<String> shown = flipper(main);
        assertEquals(Math.max(10, server.size()), shown.size());
        assertEquals(server, shown.subList(0, server.size()));
        if (server.size() < 10) assertEquals("淡一点更好@", shown.get(server.size()));

        // A paid account adds a purchase message on the server, and its user name comes back
        // masked: 13571110002 shows as 135****0002.
        account("13571110002");
        VipAccounts.pay(SERVER, "13571110002", "2099-12-31"); // a purchase message
        // Leaving the home tab and coming back makes it load the messages again.
        tab(main, R.id.rb_my);
        tab(main, R.id.rb_main);
        waitFor(() -> flipper(main).size() > 0 && flipper(main).get(0).equals("135****0002"));
        List<String> cached = new ArrayList<>();
        for (BuyMsgInfo m : MyApplication.getDaoSession().getBuyMsgInfoDao().loadAll()) cached.add(m.getUserName());
        // The cached BuyMsgInfo rows match the server's user names exactly and in the same order.
        assertEquals(serverMessages(), cached);
    }

    @Test
    public void courseChoiceRetitlesHomeAndRecounts() throws Exception {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        click(main.findViewById(R.id.index_sxlx));
        PracticeActivity practice = next(main, PracticeActivity.class);
        // Favouriting the first question in sequential practice raises the collect counter once
        // home resumes.
        click(practice.findViewById(R.id.tv_collect));
        c.pause().resume();
        assertEquals("收藏：1道", text(main, R.id.tv_collect));

        click(main.findViewById(R.id.tv_tile));
        KmxzActivity kmxz = next(main, KmxzActivity.class);
        // The fourth row selects course 23, titled level_chuji, and confirming closes the chooser.
        click(kmxz.findViewById(R.id.tv_title4));
        click(kmxz.findViewById(R.id.tv_edit));
        assertTrue(kmxz.isFinishing());
        assertEquals(23, SpUtils.getCourse(main));
        assertEquals(main.getString(R.string.level_chuji), text(main, R.id.tv_tile));
        click(main.findViewById(R.id.tv_tile));
        click(next(main, KmxzActivity.class).findViewById(R.id.tv_edit)); // no row picked: the course stays
        assertEquals(23, SpUtils.getCourse(main));
        c.pause().resume();
        // Favourites are counted per course, so course 23 shows none, and its bank also holds 160.
        assertEquals("收藏：0道", text(main, R.id.tv_collect));
        assertEquals("共有：160道", text(main, R.id.tv_totoal));
    }

    @Test
    public void examIntroFromTranscriptShowsCourseAndStartsMockExam() throws Exception {
        MainActivity main = launch().get();
        click(main.findViewById(R.id.tv_tile));
        KmxzActivity kmxz = next(main, KmxzActivity.class);
        // The fifth row selects the level_zhongji course, which the exam intro then names.
        click(kmxz.findViewById(R.id.tv_title5));
        click(kmxz.findViewById(R.id.tv_edit));

        click(main.findViewById(R.id.index_cjd));
        CjdActivity cjd = next(main, CjdActivity.class);
        click(cjd.findViewById(R.id.cjd_exam));
        ExamtwoActivity intro = next(cjd, ExamtwoActivity.class);
        assertEquals(intro.getString(R.string.level_zhongji) + "考试", text(intro, R.id.tv_exam_subject));
        // The intro describes a paper of 50 judge and 50 single-choice questions. Start sends type
        // 2 to PracticeActivity and closes the intro.
        assertEquals("50道判断题，50道单选题", text(intro, R.id.tv_tixing));
        click(intro.findViewById(R.id.tv_click_start));
        Intent exam = nextIntent(intro);
        assertEquals(PracticeActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("type", 0));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void messagesTabListsCachedMessagesOrEmptyView() throws Exception {
        // The purchase exists on the server before start, but the messages tab opens while SERVER
        // is held, so only the empty view shows.
        account("13571110021");
        VipAccounts.pay(SERVER, "13571110021", "2099-12-31");
        MainActivity main;
        synchronized (SERVER) { // the stand-in answers nothing while this is held: no message cached yet
            main = launch().get();
            tab(main, R.id.rb_message);
            assertEquals(View.VISIBLE, main.findViewById(R.id.msg_empty).getVisibility());
            assertEquals(0, rows(main.findViewById(R.id.msg_list), R.id.tv_user).size());
        }
        // Once the lock is released, the home tab's request completes and caches the messages.
        tab(main, R.id.rb_main);
        waitFor(() -> flipper(main).size() > 0 && flipper(main).get(0).equals("135****0021"));
        tab(main, R.id.rb_message);
        assertEquals(View.GONE, main.findViewById(R.id.msg_empty).getVisibility());
        List<String> rows = rows(main.findViewById(R.id.msg_list), R.id.tv_user);
        // The tab lists every cached message, with the new purchase first.
        assertEquals(MyApplication.getDaoSession().getBuyMsgInfoDao().count(), rows.size());
        assertEquals("135****0021", rows.get(0));
    }

    @Test
    public void aboutOpensLocalPages() throws Exception {
        MainActivity main = launch().get();
        tab(main, R.id.rb_my);
        click(main.findViewById(R.id.mine_about_us));
        AboutActivity about = next(main, AboutActivity.class);
        // Each About row opens a different local page: local3, local1 and local4.
        page(about, about.findViewById(R.id.rl_sm), "local3");
        page(about, about.findViewById(R.id.rl_yfxy), "local1");
        page(about, about.findViewById(R.id.rl_ys), "local4");
    }

    /** Starts the app as a person does: launcher, agree, wait for the home screen. */
    private static ActivityController<MainActivity> launch() throws Exception {
        FirstActivity first = open(FirstActivity.class, (Bundle) null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        Intent intent = started(first);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the home activity through create, start and resume with the intent
        // FirstActivity sent, and idling runs what it posted to the main looper.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c;
    }

    /** FirstActivity starts the home screen from a thread after 1.25 s. */
    private static Intent started(Activity first) throws InterruptedException {
        // Sleeping 1.5 s outlasts the 1.25 s delay, and idling then runs the start that the thread
        // posted, so the intent is recorded.
        Thread.sleep(1500);
        idle();
        return nextIntent(first);
    }

    /** Taps the link, follows it to ParentWebActivity and checks the asset page it loads. */
    private static void page(Activity from, View link, String name) throws Exception {
        click(link);
        Intent intent = nextIntent(from);
        assertEquals(name, intent.getStringExtra("url"));
        ParentWebActivity web = open(ParentWebActivity.class, intent);
        assertEquals(intent.getStringExtra("title"), text(web, R.id.titletext));
        WebView view = web.findViewById(R.id.web_view);
        // The web view must have been asked to load the page from the app's asset folder.
        assertEquals("file:///android_asset/" + name + ".html", shadowOf(view).getLastLoadedUrl());
        // read returns -1 at the end of a stream, so this proves the asset exists and holds at
        // least one byte.
        assertTrue(web.getAssets().open(name + ".html").read() >= 0);
    }

    private static List<String> serverMessages() throws Exception {
        // Reads the server's purchase messages directly and keeps their user names in the order
        // returned, for comparison with what the app shows and caches.
        JSONArray data = new JSONObject(http("api/messages", "type", "2")).getJSONArray("data");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) names.add(data.getJSONObject(i).getString("userName"));
        return names;
    }

    private static List<String> flipper(MainActivity main) {
        return texts(main.findViewById(R.id.vf_1), R.id.tv_user);
    }

    private static List<String> rows(RecyclerView list, int id) {
        // Measuring with 0, an unspecified spec, and laying out 100000 px tall makes the
        // RecyclerView create a child for each row, not only for those a screen would show.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return texts(list, id);
    }

    private static List<String> texts(ViewGroup group, int id) {
        // Children are read in layout order, and a child without a TextView of that id throws.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            out.add(((TextView) group.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static String day(int offset) {
        // Gives today plus offset days as yyyy-MM-dd in the default time zone, so -6 gives the
        // date six days ago.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}

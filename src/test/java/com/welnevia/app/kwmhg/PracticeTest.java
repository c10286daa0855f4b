/*
 * Checks the practice screens through their UI. It covers sequential practice from home (grading
 * icons, study and answer mode, the answer card popup, favourites, saved wrong picks and the
 * resume dialog), as well as pages with an outside image or no options. It also covers topic
 * practice by kind, daily practice blocks, night mode with font size, and grading of judge, single
 * and multiple-choice picks. The helpers find a question's page by its 1-based position argument,
 * click options by list row, and read the drawable resource an option shows. They also take the
 * shown question's dg_id from the intent the error button starts. Wrong picks are checked in the
 * BugExam table, which fills when practice is left.
 */
package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.activity.ThematicActivity;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.DailyInfo;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.greendao.DaoSession;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 4, 5, 9, 13 (sequential, topic and daily practice, night mode and font size) and grading. */
public class PracticeTest extends AppHarness {
    private final Context app = RuntimeEnvironment.getApplication();

    private static DaoSession db() {
        return MyApplication.getDaoSession();
    }

    /**
     * Opens sequential practice from home's button and returns the PracticeActivity it started.
     */
    private PracticeActivity sequential() {
        MainActivity main = home();
        main.findViewById(R.id.index_sxlx).performClick();
        return next(main, PracticeActivity.class);
    }

    private static ViewPager pager(FragmentActivity a) {
        return a.findViewById(R.id.my_view_page);
    }

    private static void go(FragmentActivity a, int q) {
        // Jumps without animation, and idling lets the target page be created before it is read.
        pager(a).setCurrentItem(q, false);
        idle();
    }

    /** The view of question q's page (0-based). */
    private static View page(FragmentActivity a, int q) {
        // Only fragments the manager holds are searched, so a page the pager has not created fails
        // with AssertionError, and position is q + 1.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == q + 1) return f.getView();
        }
        throw new AssertionError("no page " + q);
    }

    private static CheckedTextView option(FragmentActivity a, int q, int i) {
        // Option i sits at list row i + 1.
        return row(page(a, q).findViewById(R.id.recyview), i + 1).findViewById(R.id.tv_title);
    }

    private static void pick(FragmentActivity a, int q, int... options) {
        // Clicks go in the given order, so a later pick can land on a page that has already graded
        // the first one.
        for (int i : options) click(option(a, q, i));
    }

    private static int icon(FragmentActivity a, int q, int i) {
        // Returns the resource id of the left compound drawable: zhengque marks right, cuowu wrong
        // and button_mxuanding unmarked.
        return shadowOf(option(a, q, i).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static int visibility(FragmentActivity a, int q, int id) {
        return page(a, q).findViewById(id).getVisibility();
    }

    /** The dg_id of the question shown, as the error button hands it to the feedback screen. */
    private static String shown(FragmentActivity a) {
        // This starts the feedback screen as a side effect, and its intent carries hgzs plus the
        // dg_id, so hgzs200141 gives 200141.
        click(a, R.id.tv_error);
        return nextIntent(a).getStringExtra("id").replace("hgzs", "");
    }

    private static List<Long> wrongIds() {
        // Sorted so the list compares equal whatever order the rows were inserted in.
        return db().getBugExamDao().loadAll().stream().map(BugExam::getHgid).sorted().collect(Collectors.toList());
    }

    private static View popup() {
        // The latest popup must still be showing.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    @Test
    public void sequentialPracticeGradesCardsFavouritesCountsSavesWrongAndResumes() {
        PracticeActivity p = sequential();
        // Course 20 holds 160 questions in id order, so page q shows 200001 + q.
        assertEquals(160, pager(p).getAdapter().getCount());
        pick(p, 0, 0);                                   // 200001, judge "0": A is right
        assertEquals(R.drawable.zhengque, icon(p, 0, 0));
        assertEquals(View.GONE, visibility(p, 0, R.id.tv_jixie));
        go(p, 1);
        pick(p, 1, 0);                                   // 200002, judge "1": A is wrong, B shown right
        assertEquals(R.drawable.cuowu, icon(p, 1, 0));
        assertEquals(R.drawable.zhengque, icon(p, 1, 1));
        assertEquals(View.VISIBLE, visibility(p, 1, R.id.tv_jixie));

        click(p, R.id.tv_study_mode);                    // study mode marks the answer of an open page
        assertEquals(R.drawable.zhengque, icon(p, 2, 0));
        assertEquals(View.VISIBLE, visibility(p, 2, R.id.rl_mode));
        click(p, R.id.tv_anwer_mode);
        assertEquals(R.drawable.button_mxuanding, icon(p, 2, 0));
        assertEquals(View.GONE, visibility(p, 2, R.id.rl_mode));

        click(p, R.id.tv_card);                          // answer card: answered cells checked, a tap jumps
        RecyclerView card = popup().findViewById(R.id.recyview);
        // Card row 0 is not a question: rows 2 and 3 stand for pages 1 and 2, the answered one and
        // the one only shown.
        assertTrue(((CheckedTextView) row(card, 2).findViewById(R.id.tv_title)).isChecked());
        assertFalse(((CheckedTextView) row(card, 3).findViewById(R.id.tv_title)).isChecked());
        // A card 300 px high lays out only a few cells, so scrolling 3000 px recycles answered
        // cells for other questions, and no unchecked cell may keep an answered look.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 300);
        card.scrollBy(0, 3000);                          // cells of answered questions are reused further down
        for (int i = 0; i < card.getChildCount(); i++) {
            CheckedTextView cell = card.getChildAt(i).findViewById(R.id.tv_title);
            if (cell != null && !cell.isChecked()) assertEquals(R.drawable.bg_sheet, shadowOf(cell.getBackground()).getCreatedFromResId());
        }
        // Scrolling back brings row 6 into the layout before the tap, which jumps to page 5.
        card.scrollBy(0, -3000);
        click(row(card, 6));
        assertEquals(5, pager(p).getCurrentItem());

        click(p, R.id.tv_collect);                       // favourite toggle
        // Page 5 is 200006, and a second tap removes it again.
        assertEquals(200006L, db().getShouChangExamDao().loadAll().get(0).getId());
        click(p, R.id.tv_collect);
        assertTrue(db().getShouChangExamDao().loadAll().isEmpty());

        click(p, R.id.rl_left1);                         // leaving saves the wrong pick and the page
        assertTrue(p.isFinishing());
        assertEquals(Arrays.asList(200002L), wrongIds());
        // The wrong pick on judge reference 1 is stored with 正确 as its error answer.
        assertEquals("正确", db().getBugExamDao().loadAll().get(0).getErroranswer());

        MainActivity main = home();                      // both answered questions counted once left
        assertEquals("答题：2道", ((TextView) main.findViewById(R.id.tv_finish)).getText().toString());
        // Page 2 was only shown in study mode, so 200003 counts no exercise.
        assertEquals(0, db().getHangongExamDao().load(200003L).getNumber_exercises());
        main.findViewById(R.id.index_sxlx).performClick();
        p = next(main, PracticeActivity.class);
        // Restarting offers to resume at question 6, the page left, and the right button returns
        // there and closes the dialog.
        Dialog resume = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) resume.findViewById(R.id.dialog_msg)).getText().toString().contains("6题"));
        click(resume.findViewById(R.id.dialog_right));
        assertEquals(5, pager(p).getCurrentItem());
        assertFalse(resume.isShowing());
    }

    /** An image outside the bank's /tq/ folder is shown as it is; a page without options ignores "show answer". */
    @Test
    public void pagesWithAnOtherImageOrNoOptionsOpenAndShowTheAnswer() {
        // 200001 gets an image path outside /tq/, and 200002 becomes kind 3 with no options.
        HangongExam image = db().getHangongExamDao().load(200001L), open = db().getHangongExamDao().load(200002L);
        image.setContent("看图 <img src=\"pic/a.png\">");
        open.setKind(3);
        open.setOption(null);
        db().getHangongExamDao().updateInTx(image, open);
        PracticeActivity p = sequential();
        assertTrue(((TextView) page(p, 0).findViewById(R.id.tv_title_exam)).getText().toString().startsWith("看图 "));
        click(p, R.id.tv_answer);                        // every open page gets it; none fails
        // The show-answer event reaches each open page with no error logged under the EventBus
        // tag.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == Log.ERROR));
        assertEquals(View.VISIBLE, visibility(p, 0, R.id.rl_mode));
        // Page 0 shows its answer panel, while the page without options keeps it hidden.
        assertEquals(View.GONE, visibility(p, 1, R.id.rl_mode));
    }

    @Test
    public void wrongPickNotSavedWhenSaveWrongAnswersIsOff() {
        // With saving turned off, a wrong pick leaves no BugExam row after leaving by back.
        SpUtils.saveIsSaveBug(false, app);
        PracticeActivity p = sequential();
        // Page 1 already exists beside page 0, so it can be picked without going to it.
        pick(p, 1, 0);
        p.onBackPressed();
        idle();
        assertTrue(wrongIds().isEmpty());
    }

    @Test
    public void topicPracticeListsKindsWithCountsAndOpensOnlyThatKind() {
        MainActivity main = home();
        main.findViewById(R.id.index_zt).performClick();
        ThematicActivity t = next(main, ThematicActivity.class);
        RecyclerView rows = t.findViewById(R.id.thematic_list);
        // The three kinds in bank order are 80 judge, 70 single-choice and 10 multiple-choice
        // questions, 160 in all.
        String[] counts = {"共80道", "共70道", "共10道"};
        for (int i = 0; i < 3; i++) {
            assertEquals(counts[i], ((TextView) row(rows, i).findViewById(R.id.tv_nandu)).getText().toString());
        }
        // The third kind opens only its 10 questions, 200151 to 200160.
        row(rows, 2).performClick();
        PracticeActivity p = next(t, PracticeActivity.class);
        assertEquals(10, pager(p).getAdapter().getCount());
        assertEquals("200151", shown(p));
        go(p, 9);
        assertEquals("200160", shown(p));
    }

    private PracticeActivity daily(MainActivity main, int rowIndex) {
        // Each daily row's go button opens a block of 10 questions.
        row(main.findViewById(R.id.recycle), rowIndex).findViewById(R.id.go).performClick();
        PracticeActivity p = next(main, PracticeActivity.class);
        assertEquals(10, pager(p).getAdapter().getCount());
        return p;
    }

    private void addDays(String... days) {
        // Ids are left null for the DAO to assign, and the same date may be inserted more than
        // once.
        for (String d : days) db().getDailyInfoDao().insert(new DailyInfo(null, d));
    }

    @Test
    public void dailyPracticeTodayFirstRowIsTheSecondBlockFromTheEnd() {
        // Today with no stored days, the first row starts at index 140, two blocks of 10 before
        // the end of 160.
        assertEquals("200141", shown(daily(home(), 0)));
    }

    @Test
    public void dailyBlocksForDayZeroAndTheirWrapStayInsideTheCourse() {
        MainActivity main = home();
        // Three stored rows, two of them with the same date.
        addDays("2001-01-01", "2001-01-01", "2001-01-02");
        assertEquals("200001", shown(daily(main, 0)));   // day 2, row 1: index 0 .. 9
        assertTrue(SpUtils.saveDaily(app));
        // The second row wraps to index 130, 200131, which stays inside the 160. saveDaily returns
        // true before this wrap and false after it.
        assertEquals("200131", shown(daily(main, 1)));   // day 2, row 2 would start before 0: wraps
        assertFalse(SpUtils.saveDaily(app));
    }

    @Test
    public void dailyWrapFirstReachedOnALaterDayStaysInsideTheCourse() {
        MainActivity main = home();
        // With four stored days the first row already wraps, so saveDaily is false at once.
        addDays("2001-01-01", "2001-01-02", "2001-01-03", "2001-01-04");
        daily(main, 0);                                  // day 4: first wrap
        assertFalse(SpUtils.saveDaily(app));
        addDays("2001-01-05");
        // After a fifth day, each of the seven rows must still open 10 questions of the course.
        for (int r = 0; r < 7; r++) daily(main, r);      // day 5, every row
    }

    @Test
    public void nightModeAndFontSizeRestyleTheOpenQuestionAndAreSaved() {
        PracticeActivity p = sequential();
        // The right title button opens the settings popup, and night mode recolours the page that
        // is already open.
        click(p, R.id.rl_right1);
        View pop = popup();
        click(pop.findViewById(R.id.pmf_night));
        assertTrue(SpUtils.getNight(app));
        View page = page(p, 0);
        assertEquals(app.getColor(R.color.night), ((ColorDrawable) page.findViewById(R.id.fl_all).getBackground()).getColor());
        assertEquals(app.getColor(R.color.white), ((TextView) page.findViewById(R.id.tv_title_exam)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.night_mode), option(p, 0, 0).getCurrentTextColor());
        click(pop.findViewById(R.id.pmf_big));
        // pmf_big stores size 18. The question title is set one size larger, 19 sp, and options 18
        // sp, so with scaledDensity 2 the title gives 38.5, truncated to 38 px.
        assertEquals(18, SpUtils.getFontSize(app));
        float scale = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals((int) (19 * scale + 0.5f), (int) ((TextView) page.findViewById(R.id.tv_title_exam)).getTextSize());
        assertEquals((int) (18 * scale + 0.5f), (int) option(p, 0, 0).getTextSize());
    }

    @Test
    public void gradingJudgeSingleAndMultiLetters() {
        PracticeActivity p = sequential();
        go(p, 80);
        pick(p, 80, 3);                                  // 200081, single "D": D right
        assertEquals(R.drawable.zhengque, icon(p, 80, 3));
        assertEquals(View.GONE, visibility(p, 80, R.id.tv_jixie));
        go(p, 81);
        pick(p, 81, 0, 1);                               // 200082, single "B": A wrong, the second pick ignored
        assertEquals(R.drawable.cuowu, icon(p, 81, 0));
        assertEquals(R.drawable.zhengque, icon(p, 81, 1));
        go(p, 150);
        pick(p, 150, 0, 1, 3);                           // 200151 "ABD": all right picks
        // Multiple choice keeps each pick checked.
        assertTrue(option(p, 150, 3).isChecked());
        go(p, 151);
        pick(p, 151, 1, 2);                              // 200152 "BCD": D missing
        go(p, 152);
        pick(p, 152, 0, 1, 2, 3);                        // 200153 "ABC": D extra
        go(p, 153);
        // Leaving stores only the wrong ones: 200082, the missed D and the extra D. The right
        // single and multiple-choice answers are absent.
        click(p, R.id.rl_left1);
        assertEquals(Arrays.asList(200082L, 200152L, 200153L), wrongIds());
    }
}

/*
 * Drives the mock exam through its screens under Robolectric. The tests open the exam from home or
 * directly with extras, answer chosen pages through the pager's fragments and submit through the
 * confirm dialog. They then check the result screen, the grades SpUtils keeps and the wrong
 * answers stored in the BugExam table. The third test saves grades for two courses, reads them in
 * the transcript list and clears course 20's through the mine tab's reset dialog. assertPaper and
 * answer read each page's OperationExam, so a pick is right or wrong by its reference answer
 * rather than by a fixed id.
 */
package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.kwmhg.activity.CjdActivity;
import com.welnevia.app.kwmhg.activity.ExaminationActivity;
import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.adapter.MyFragmentAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.ExamMode;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Mock exam (job 6), its scoring in joinExam, and the transcript (job 14). */
public class ExamTest extends AppHarness {
    /**
     * The context every SpUtils call here reads and writes grades through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opened from the home button, the paper uses the default course, 20, which holds 70 judge and
     * then 30 single-choice questions.
     */
    @Test
    public void mockExamFromHomeTimesAsksOnLeavingAndSubmitsToScore() {
        MainActivity main = home();
        click(main, R.id.index_mlks);
        PracticeActivity exam = next(main, PracticeActivity.class);
        assertPaper(exam, 20, 70, 30);
        assertEquals(exam.getString(R.string.carry), text(exam, R.id.tv_answer));
        // Idling the main looper for one second moves the countdown once: 89分59秒 is one second
        // under 90 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("89分59秒", text(exam, R.id.tv_title));

        // Back raises a confirm dialog, and its left button dismisses it with the exam still open.
        exam.onBackPressed();
        tapDialog(R.id.dialog_left);
        assertFalse(exam.isFinishing());

        // Page 0 is a judge question answered wrongly, so it must later be the only stored wrong
        // answer.
        OperationExam q = answer(exam, 0, false);
        click(exam, R.id.tv_answer);
        // One of 100 answered leaves 99 in the submit prompt, and the right button submits and
        // finishes the exam.
        assertEquals("您还有99道题未做，是否确定交卷", dialogText());
        tapDialog(R.id.dialog_right);
        assertTrue(exam.isFinishing());
        ExaminationActivity result = next(exam, ExaminationActivity.class);
        // With no right answer the score is 0. getScends holds the one second idled above, so time
        // used is stored in seconds.
        assertEquals("0分", text(result, R.id.tv_num));
        List<ExamMode> grades = SpUtils.getGrade(app, 20);
        assertEquals(1, grades.size());
        assertEquals(0, grades.get(0).getGradeScore());
        assertEquals(1, grades.get(0).getScends());
        // Unanswered questions are not stored, so the single row is question q.
        List<BugExam> bugs = MyApplication.getDaoSession().getBugExamDao().loadAll();
        assertEquals(1, bugs.size());
        assertEquals(q.getDg_id(), bugs.get(0).getHgid());
        // The stored text follows the reference answer: 0 is kept as 错误 and anything else as 正确.
        assertEquals(q.getReference_answer().equals("0") ? "错误" : "正确", bugs.get(0).getErroranswer());
    }

    /** joinExam: right answers score, wrong and unanswered ones cost a point; only wrong ones are stored. */
    @Test
    public void scoringCountsWrongAndUnansweredAndStoresOnlyWrongAnswers() {
        // Course 23 is set before opening so the paper comes from it, and type 2 selects the mock
        // exam, the same value the exam intro sends.
        SpUtils.setCourse(23, app);
        Bundle extras = new Bundle();
        extras.putString("title", "模拟考试");
        extras.putInt("type", 2);
        PracticeActivity exam = open(PracticeActivity.class, extras);
        assertPaper(exam, 23, 50, 50);
        // Pages 0 and 1 are judge questions and 50 and 51 are single-choice ones, so each kind
        // gets one right and one wrong pick.
        answer(exam, 0, true);
        OperationExam wrongJudge = answer(exam, 1, false);
        answer(exam, 50, true);
        OperationExam wrongSingle = answer(exam, 51, false);
        click(exam, R.id.tv_answer);
        assertEquals("您还有96道题未做，是否确定交卷", dialogText());
        tapDialog(R.id.dialog_right);

        ExaminationActivity result = next(exam, ExaminationActivity.class);
        // Two right out of 100 gives 2分, and the 2 wrong and 96 unanswered add nothing.
        assertEquals("2分", text(result, R.id.tv_num));
        assertEquals(2, SpUtils.getGrade(app, 23).get(0).getGradeScore());
        // Ordering by Kind puts the judge question (kind 0) before the single-choice one (kind 1),
        // whatever order they were saved in.
        List<BugExam> bugs = MyApplication.getDaoSession().getBugExamDao().queryBuilder()
                .where(BugExamDao.Properties.Course.eq(23)).orderAsc(BugExamDao.Properties.Kind).list();
        assertEquals(2, bugs.size());
        assertEquals(wrongJudge.getDg_id(), bugs.get(0).getHgid());
        assertEquals(wrongSingle.getDg_id(), bugs.get(1).getHgid());
    }

    @Test
    public void transcriptListsGradesNewestFirstAndMineResetClearsThem() {
        MainActivity main = home();
        click(main, R.id.index_cjd);
        CjdActivity cjd = next(main, CjdActivity.class);
        // With no grade saved the empty view shows.
        assertEquals(View.VISIBLE, cjd.findViewById(R.id.cjd_empty).getVisibility());

        // The arguments are score, context, course and seconds used, and the course-21 grade must
        // stay out of the course-20 list.
        SpUtils.saveGrade(80, app, 20, 125);
        SpUtils.saveGrade(95, app, 20, 3000);
        SpUtils.saveGrade(60, app, 21, 10);
        // A fresh transcript is opened so that it reads the grades saved after the first one was
        // built.
        cjd = open(CjdActivity.class, (Bundle) null);
        RecyclerView list = cjd.findViewById(R.id.cjd_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list runs newest first, so the 95 saved last is row 0, and its 3000 seconds read as
        // 50 minutes 0 seconds.
        assertEquals("95分", text(row(list, 0), R.id.cjd_score));
        assertEquals("用时50分0秒", text(row(list, 0), R.id.cjd_used));
        assertEquals("80分", text(row(list, 1), R.id.cjd_score));
        assertEquals(View.GONE, cjd.findViewById(R.id.cjd_empty).getVisibility());

        // The mine tab's reset, confirmed with the dialog's right button, clears only the current
        // course's grades, while course 21 keeps its one.
        tab(main, R.id.rb_my);
        click(main, R.id.mine_czztjl);
        tapDialog(R.id.dialog_right);
        assertTrue(SpUtils.getGrade(app, 20).isEmpty());
        assertEquals(1, SpUtils.getGrade(app, 21).size());
        cjd = open(CjdActivity.class, (Bundle) null);
        assertEquals(View.VISIBLE, cjd.findViewById(R.id.cjd_empty).getVisibility());
    }

    /** The paper holds `judges` judge questions then `singles` single-choice ones of the course. */
    private static void assertPaper(PracticeActivity exam, int course, int judges, int singles) {
        MyFragmentAdapter pages = (MyFragmentAdapter) ((ViewPager) exam.findViewById(R.id.my_view_page)).getAdapter();
        assertEquals(judges + singles, pages.getCount());
        for (int i = 0; i < pages.getCount(); i++) {
            OperationExam q = exam(pages.getItem(i));
            assertEquals(course, q.getCourse());
            assertEquals(i < judges ? 0 : 1, q.getKind());
        }
    }

    /** Goes to page i and picks its right option or a wrong one. */
    private static OperationExam answer(Activity activity, int i, boolean right) {
        ViewPager pager = activity.findViewById(R.id.my_view_page);
        pager.setCurrentItem(i, false);
        // Idling lets the pager build the page's view before getView is read.
        idle();
        Fragment page = ((MyFragmentAdapter) pager.getAdapter()).getItem(i);
        OperationExam q = exam(page);
        String ref = q.getReference_answer();
        // Judge references are 0 or 1 and serve as option indexes as they stand, while letters
        // count from A, so C gives option 2.
        int option = ref.matches("[01]") ? ref.charAt(0) - '0' : ref.charAt(0) - 'A';
        // A wrong pick takes the next option and wraps, so judge reference 1 with two options
        // gives 0.
        if (!right) option = (option + 1) % q.getSelectionInfos().size();
        RecyclerView options = page.getView().findViewById(R.id.recyview);
        // Options start at list row 1, so row option + 1 is the one clicked.
        row(options, option + 1).findViewById(R.id.tv_title).performClick();
        idle();
        return q;
    }

    private static String dialogText() {
        // Returns the message of the latest dialog shown, such as the submit prompt.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dialog_msg);
    }
}

/*
 * Drives the records screens the way a person would, through the harness helpers, and checks the
 * result both on screen and in the greenDAO tables. Some tests first insert rows with the app's
 * own DaoSession and only then open a screen, so the screen loads exactly those rows. The helpers
 * at the bottom find the pager's adapter, move it to a page, and tap an option row. Position 0 of
 * each list is taken to be a header, so the first real row is at 1.
 */
package com.welnevia.app.kwmhg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnevia.app.kwmhg.activity.BugActivity;
import com.welnevia.app.kwmhg.activity.BugListActivity;
import com.welnevia.app.kwmhg.activity.CollectActivity;
import com.welnevia.app.kwmhg.activity.MainActivity;
import com.welnevia.app.kwmhg.activity.NoticeActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.adapter.MyFragmentAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.bean.ShouChangExam;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.DaoSession;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Notes and notebook (job 10), favourites (job 11), wrong-answer book (job 12) and its grouping. */
public class RecordsTest extends AppHarness {
    /**
     * Needed for shadowOf(app), which finds the answer-card popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same session the screens read and write, so inserts here show up on screen and asserts
     * see what the screens saved.
     */
    private final DaoSession db = MyApplication.getDaoSession();

    @Test
    public void noteSavedFromQuestionPageShowsInNotebookAndDeleteClearsIt() {
        MainActivity main = home();
        click(main, R.id.index_sxlx);
        PracticeActivity practice = next(main, PracticeActivity.class);
        Fragment page = page(practice, 0);
        // dg_id is the key of the question's HangongExam row; the note is read back through it
        // after saving.
        long id = exam(page).getDg_id();
        page.getView().findViewById(R.id.tv_notice).performClick();
        idle();
        NoticeActivity notice = next(practice, NoticeActivity.class);
        ((EditText) notice.findViewById(R.id.ec_notice)).setText("先清理坡口");
        click(notice, R.id.tv_save);
        assertTrue(notice.isFinishing());
        assertEquals("先清理坡口", db.getHangongExamDao().load(id).getNote());
        // The page still on screen shows the new note once the note screen has finished and the
        // main thread is idled.
        assertEquals("先清理坡口", text(page.getView(), R.id.tv_note));

        click(main, R.id.index_bjb);
        PracticeActivity book = next(main, PracticeActivity.class);
        // The notebook shows one page, the question just noted.
        assertEquals(1, pages(book).getCount());
        page = page(book, 0);
        assertEquals(id, exam(page).getDg_id());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_note).getVisibility());
        click(book, R.id.tv_error);
        // On this screen tv_error clears the note to null and keeps the question row; the screen
        // then finishes.
        assertNull(db.getHangongExamDao().load(id).getNote());
        assertTrue(book.isFinishing());
    }

    @Test
    public void favouritesPageTheCourseWithAnswerCardShowAnswerAndDelete() {
        MainActivity main = home();
        click(main, R.id.index_sxlx);
        PracticeActivity practice = next(main, PracticeActivity.class);
        long first = exam(page(practice, 0)).getDg_id();
        click(practice, R.id.tv_collect);
        // Moves to the second question so the next tap collects that one.
        page(practice, 1);
        click(practice, R.id.tv_collect);
        // This favourite belongs to course 21, and the course-20 collection screen must leave it
        // out, which is why the count below is 2.
        db.getShouChangExamDao().insert(new ShouChangExam(1L, "其他科目", null, "", "0", 0, 21, null, 0, 0, "2024-05-01 10:00"));

        click(main, R.id.index_scj);
        CollectActivity collect = next(main, CollectActivity.class);
        assertEquals(2, pages(collect).getCount());
        click(collect, R.id.tv_card);
        PopupWindow card = shadowOf(app).getLatestPopupWindow();
        // Card position 2 leads to pager item 1, since the card's rows are shifted by one.
        row(card.getContentView().findViewById(R.id.recyview), 2).performClick();
        idle();
        assertFalse(card.isShowing());
        assertEquals(1, ((ViewPager) collect.findViewById(R.id.my_view_page)).getCurrentItem());

        click(collect, R.id.tv_answer);
        // Only the current page, item 1, shows its answer.
        assertEquals(View.VISIBLE, pages(collect).getItem(1).getView().findViewById(R.id.rl_mode).getVisibility());
        assertEquals(View.GONE, pages(collect).getItem(0).getView().findViewById(R.id.rl_mode).getVisibility());

        click(collect, R.id.tv_collect);
        // The pager drops the removed favourite at once because MyFragmentAdapter answers
        // POSITION_NONE.
        assertEquals(1, pages(collect).getCount());
        List<ShouChangExam> left = db.getShouChangExamDao().queryBuilder().where(ShouChangExamDao.Properties.Course.eq(20)).list();
        assertEquals(1, left.size());
        assertEquals(first, left.get(0).getId());
    }

    @Test
    public void wrongAnswerBookPagesGroupGradesFavouritesDeletesAndClears() {
        // Kind 0 is a judge question, kind 1 a single-choice question.
        HangongExam judge = question(0, 0), single = question(1, 0);
        BugExamDao bugs = db.getBugExamDao();
        bugs.insert(bug(1L, judge, "2024-05-01 10:00"));
        bugs.insert(bug(2L, single, "2024-05-01 10:00"));
        // A course-21 record with id 9 and no date: it must stay out of the course-20 groups and
        // survive the clear below.
        bugs.insert(bug(9L, db.getHangongExamDao().queryBuilder().where(HangongExamDao.Properties.Course.eq(21)).limit(1).unique(), null));
        MainActivity main = home();
        click(main, R.id.index_ctk);
        BugListActivity list = next(main, BugListActivity.class);
        RecyclerView groups = list.findViewById(R.id.recyview);
        // A header row plus one date group holding records 1 and 2.
        assertEquals(2, groups.getAdapter().getItemCount());
        row(groups, 1).performClick();
        BugActivity book = next(list, BugActivity.class);
        assertEquals(2, pages(book).getCount());

        Fragment page = page(book, 0);
        // A wrong pick: with reference answer "0" this taps option 1, which is list row 2.
        pick(page, 1 - Integer.parseInt(judge.getReference_answer()));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_mode).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_jixie).getVisibility());

        click(book, R.id.tv_collect);
        // The favourite is keyed by the question's dg_id and filed under course 20.
        assertEquals(1, db.getShouChangExamDao().queryBuilder().where(ShouChangExamDao.Properties.Id.eq(judge.getDg_id()),
                ShouChangExamDao.Properties.Course.eq(20)).count());
        click(book, R.id.tv_error);
        assertEquals(1, pages(book).getCount());
        // tv_error removed record 1, the one on screen, so record 2 is left.
        assertEquals(2L, (long) bugs.loadAll().get(0).getId());

        click(list, R.id.tv_edit);                       // clears only this course's
        // Record 9 of course 21 is all that remains, and the list shows its empty view.
        assertEquals(9L, (long) bugs.loadAll().get(0).getId());
        assertEquals(1, bugs.count());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noitemview).getVisibility());
    }

    /** Rows of two dates give two groups, newest first, and the first row opens its own questions. */
    @Test
    public void wrongAnswersGroupByDateAndFirstRowOpensItsOwnGroup() {
        BugExamDao bugs = db.getBugExamDao();
        bugs.insert(bug(1L, question(0, 0), "2024-05-01 10:00"));
        bugs.insert(bug(2L, question(1, 0), "2024-05-01 10:00"));
        bugs.insert(bug(3L, question(0, 1), "2024-05-02 09:30"));
        HangongExam other = db.getHangongExamDao().queryBuilder().where(HangongExamDao.Properties.Course.eq(21)).limit(1).unique();
        bugs.insert(bug(4L, other, "2024-05-03 08:00"));

        // Opened directly, without home(), because this test needs no server settings.
        BugListActivity list = open(BugListActivity.class, (Bundle) null);
        RecyclerView groups = list.findViewById(R.id.recyview);
        // A header plus two date groups; the course-21 record dated 05-03 is left out.
        assertEquals(3, groups.getAdapter().getItemCount());
        // Newest first: 05-02 comes before 05-01. Each title is the date followed by the count
        // text.
        assertEquals("2024-05-02 09:30错题数量1道", text(row(groups, 1), R.id.tv_title));
        assertEquals("2024-05-01 10:00错题数量2道", text(row(groups, 2), R.id.tv_title));
        row(groups, 1).performClick();
        BugActivity book = next(list, BugActivity.class);
        assertEquals(1, pages(book).getCount());
        // The first group opens only its own record, the question kept under id 3.
        assertEquals(3L, exam(page(book, 0)).getDg_id());
    }

    /** The course-20 question of the kind at the given index. */
    private HangongExam question(int kind, int index) {
        // offset(index) with limit(1) selects exactly the index-th matching row, which unique()
        // returns.
        return db.getHangongExamDao().queryBuilder().where(HangongExamDao.Properties.Course.eq(20),
                HangongExamDao.Properties.Kind.eq(kind)).offset(index).limit(1).unique();
    }

    private static BugExam bug(long id, HangongExam q, String date) {
        // The first argument is the record's own id; the question's dg_id is passed as the
        // question it points to.
        return new BugExam(id, q.getDg_id(), q.getContent(), q.getOption(), q.getAnalysis(), q.getReference_answer(),
                q.getKind(), q.getCourse(), null, 0, 0, "错", date);
    }

    private static MyFragmentAdapter pages(Activity activity) {
        return (MyFragmentAdapter) ((ViewPager) activity.findViewById(R.id.my_view_page)).getAdapter();
    }

    private static Fragment page(Activity activity, int i) {
        ((ViewPager) activity.findViewById(R.id.my_view_page)).setCurrentItem(i, false);
        idle();
        // getItem returns the very fragment instance the pager shows, taken from the list the
        // screen owns.
        return pages(activity).getItem(i);
    }

    private static void pick(Fragment page, int option) {
        // option + 1 skips the header row, and the tap goes to the row's tv_title.
        row(page.getView().findViewById(R.id.recyview), option + 1).findViewById(R.id.tv_title).performClick();
        idle();
    }

}

/*
 * Runs one question session over stored exam questions. initView reads the session type and flags
 * from the launching Intent and fetches the DAOs; initData loads a question set from greenDAO for
 * that type, converts each row into an OperationExam with parsed options, and updateView puts one
 * ExamFragment per question into the pager. Page changes, collect toggles, note edits and wrong
 * answers are written back to the database. Simulated exams run a 90-minute countdown on the
 * handler and end in joinExam, which scores the paper and opens the result screen. EventBus
 * carries note and theme events in and mode, answer and practice updates out, and the subscription
 * is dropped in onDestroy.
 */
package com.welnevia.app.kwmhg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.MyFragmentAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.DailyInfo;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.bean.ModifyMode;
import com.welnevia.app.kwmhg.bean.ModifyStyMode;
import com.welnevia.app.kwmhg.bean.Notification;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.bean.RemberPosition;
import com.welnevia.app.kwmhg.bean.SelectionInfo;
import com.welnevia.app.kwmhg.bean.ShouChangExam;
import com.welnevia.app.kwmhg.bean.ShowDaAn;
import com.welnevia.app.kwmhg.fragment.ExamFragment;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.RemberPositionDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.PermissionUtil;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.AnswePopWindow;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.welnevia.app.kwmhg.view.MyViewPager;
import com.welnevia.app.kwmhg.view.PopModeAndFontSize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class PracticeActivity extends ParentActivity {
    /**
     * Bundle value num; for session type 6 it selects questions whose Dense_volume_type equals it.
     */
    private int num;
    /**
     * Session type from the Intent extras: per the branch labels in initData, 1 practice exam, 2
     * and 6 simulated exam, 3 sequential practice (as set by the tv_practise button), 4 notes, 5
     * daily practice; 0 when the extra is absent.
     */
    private int type;
    /**
     * Remaining seconds of the simulated-exam countdown, starting at 5400 (90 minutes); joinExam
     * reports 5400 minus this as time used.
     */
    int second = 60 * 90;
    /**
     * Shows the Intent title, replaced every second by the remaining time during a timed exam.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.noitem_text)
    TextView mTvShowMsg;
    /**
     * Alternate header shown instead of rlHearder for sequential practice (type 3).
     */
    @BindView(R.id.rl_hearder1)
    RelativeLayout rlHearder1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_title_atc);
        // Views must be bound before initView, which writes to them immediately.
        ButterKnife.bind(this);
        // initView must run first: it sets type, level, type_item and the DAOs that initData
        // reads.
        initView();
        initData();

    }


    /**
     * 获得进入下一个界面中需要的相关数据
     */
    private void joinExam() {
        // Scores the paper and hands off to the result screen; reached from the submit
        // confirmation and when the countdown hits zero. A null question list is reported as a
        // network problem and nothing else happens.
        if (dataList1 == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        totalNum = dataList1.size();
        String answer;
        String rightAnswer;
        // Kinds 0 and 2 are graded on the first selected position only, kind 1 on every position
        // concatenated in order; the built string must equal the reference answer exactly.
        // Example: kind 1 with positions [1,3] gives "AC", which does not match "CA".
        for (OperationExam topic : dataList1) {
            Integer[] pos = topic.getSelectPos();
            answer = "";
            rightAnswer = topic.getReference_answer();
            if (topic.getKind() == 0 || topic.getKind() == 2) {
                answer = getAnswerStr(answer, pos[0], topic.getKind());
                // An unanswered question still counts as wrong in the totals, but only a non-empty
                // answer is queued in bugExams.
                if (!answer.equals(rightAnswer)) {
                    if (!TextUtils.isEmpty(answer)) {
                        addErrorExam(topic);
                    }
                    // 错题
                    errorNum++;
                }
            } else if (topic.getKind() == 1) {
                for (int p : pos) {
                    answer = getAnswerStr(answer, p, topic.getKind());
                }
                // Kind 1 misses go to errorNum2, so the result screen gets separate counts for
                // kinds 0/2 and for kind 1.
                if (!answer.equals(rightAnswer)) {
                    if (!TextUtils.isEmpty(answer)) {
                        addErrorExam(topic);
                    }
                    errorNum2++;
                }
            }
        }
        // Queued wrong answers are written here without the SpUtils save-wrong-answers check that
        // saveError applies.
        BugExamDao bugExamDao = MyApplication.getDaoSession().getBugExamDao();
        if (bugExams.size() != 0){
            for (BugExam bugExam : bugExams){
                //重新设置id
                bugExam.setId(null);
                // Called once per record inside the loop, so each insert runs in its own
                // transaction.
                bugExamDao.insertOrReplaceInTx(bugExam);
            }
        }
        // Closes the loading indicator opened by the submit dialog; the countdown path does not
        // call showloading.
        hideloading();
        Intent intent = new Intent(PracticeActivity.this, ExaminationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("errorNum2", errorNum2);
        // Elapsed time: for example, 3000 seconds left gives 2400 seconds used.
        bundle.putInt("second", 60 * 90 - second);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the exam from the back stack, so returning from the result screen does
        // not reopen it.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then dismisses every dialog and popup still held so none
        // outlives the activity window.
        EventBus.getDefault().unregister(this);
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (lastDialog != null) {
            lastDialog.dismiss();
            lastDialog = null;
        }
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        if (customDialogp != null) {
            customDialogp.dismiss();
            customDialogp = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        // Drops pending countdown messages; otherwise handleMessage would keep rescheduling itself
        // and could reach joinExam after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNotice(Notification notification) {
        if (notification != null) {
            // Treats the position as 1-based, matching the position argument each ExamFragment
            // receives in updateView, so 1 maps to dataList1[0].
            OperationExam operationExam = dataList1.get(notification.getPos() - 1);
            dataList1.get(notification.getPos() - 1).setNote(notification.getNotifStr());
            // The note is stored both on the in-memory question and in the database, through a
            // HangongExam rebuilt from all of the question's fields plus the new note.
            HangongExam hangongExam = new HangongExam(operationExam.getDg_id(), operationExam.getContent(), operationExam.getOption(),
                    operationExam.getAnalysis(), operationExam.getReference_answer(), operationExam.getKind(), operationExam.getCourse(), notification.getNotifStr(), operationExam.getNumber_exercises(), operationExam.getDense_volume_type());
            hangonglExamDao.update(hangongExam);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ModifyMode modifyMode) {
        // Only events with size 0 switch the colours; other ModifyMode events are ignored here.
        if (modifyMode != null && modifyMode.getSize() == 0) {
            //如果不是夜间模式 则恢复原来的
            chageBackgrund(modifyMode.isIfNight());
        }


    }

    private void chageBackgrund(boolean night) {

        // Both branches set the same headers, bars and texts, so a newly themed view has to be
        // added to each.
        if (night) {
            ivLeft.setImageResource(R.drawable.icon_return2);
            ivLeft1.setImageResource(R.drawable.icon_return2);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            allContent.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvDoNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));

        } else {
            ivLeft.setImageResource(R.drawable.icon_return);
            ivLeft1.setImageResource(R.drawable.icon_return);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.white));
            allContent.setBackgroundColor(getResources().getColor(R.color.white));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));

        }
    }

    /**
     * Formats seconds for the countdown title, leaving out minutes when there are none. Example:
     * 125 gives "2分5秒", 45 gives "45秒".
     */
    public String getFormatTime(int time) {
        int second = time % 60;
        String minute = "";
        int min = time / 60;
        if (min != 0) {
            minute = min + "分";
        }
        return minute + second + "秒";
    }

    @Override
    public void onBackPressed() {
        // Type 2 asks for confirmation; every other type goes through errorNum, which only stores
        // wrong answers for types 1, 3, 5 and 6, and type 3 also remembers its page.
        if (type == 2) {
            showAlertDialog();
        } else {
            errorNum();
            if (type == 3) {
                saveLastPosition();
            }
            super.onBackPressed();
        }

    }

    /**
     * 保存看到哪里
     */
    private void saveLastPosition() {
        // Only the first matching row is replaced: it is deleted and a new row inserted, with the
        // current time in milliseconds as its id.
        List<RemberPosition> list = remberPositionDao.queryBuilder().where(RemberPositionDao.Properties.Level.eq(level), RemberPositionDao.Properties.Type.eq(type_item)).list();
        if (list != null && list.size() > 0) {
            RemberPosition remberPosition = new RemberPosition();
            remberPosition.setId(System.currentTimeMillis());
            remberPosition.setLevel(level);
            remberPosition.setType(type_item);
            // Stores the 0-based pager index; showLastDialog displays it plus one.
            remberPosition.setPosition(myViewPage.getCurrentItem());
            remberPositionDao.delete(list.get(0));
            remberPositionDao.insert(remberPosition);
        } else {
            RemberPosition remberPosition = new RemberPosition();
            remberPosition.setId(System.currentTimeMillis());
            // level itself was read from SpUtils.getCourse in initView.
            remberPosition.setLevel(SpUtils.getCourse(this));
            remberPosition.setType(type_item);
            remberPosition.setPosition(myViewPage.getCurrentItem());
            remberPositionDao.insert(remberPosition);
        }

    }


    /**
     * 提示退出
     */
    public void showAlertDialog() {
        // With no questions loaded there is nothing to lose, so the activity closes without a
        // prompt.
        if (datalist.size() == 0) {
            finish();
        } else {
            // Confirming just finishes: no score is computed and no wrong answers are saved on
            // this path.
            customDialog = new CustomDialog(PracticeActivity.this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "取消", "确定");
            customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    customDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    finish();
                }
            });
            customDialog.show();
        }
    }

    /**
     * 记录答错的题目并保存
     */
    private void errorNum() {
        // finish() only schedules the close; the method continues, and with no questions the loop
        // has nothing to scan.
        if (dataList1.size() == 0) {
            finish();
        }
        String answer;
        String metchAnswer;
        // Types 2 and 4 record nothing here.
        if (type == 1 || type == 3 || type == 5 || type == 6) {
            for (OperationExam topic : dataList1) {
                // Kinds 0 and 1 compare only the first selected position; other kinds concatenate
                // every position in order before comparing.
                if (topic.getKind() == 0 || topic.getKind() == 1) {
                    Integer[] pos = topic.getSelectPos();
                    metchAnswer = topic.getReference_answer();
                    answer = "";
                    answer = getAnswerStr(answer, pos[0], topic.getKind());
                    if (!answer.equals(metchAnswer)) {
                        // Questions left blank produce an empty string and are not stored as
                        // wrong.
                        if (!TextUtils.isEmpty(answer)) {
                            addErrorExam(topic);
                        }
                    }
                } else {
                    Integer[] pos = topic.getSelectPos();
                    answer = "";
                    for (int i = 0; i < pos.length; i++) {
                        answer = getAnswerStr(answer, pos[i], topic.getKind());
                    }
                    if (!answer.equals(topic.getReference_answer())) {
                        if (!TextUtils.isEmpty(answer)) {
                            addErrorExam(topic);
                        }

                    }
                }
            }
            // Persists whatever addErrorExam queued, subject to the user's save setting.
            saveError();
        }
    }

    /**
     * Queues a BugExam copy of a wrongly answered question unless a row with the same hgid is
     * already stored for the current course. The recorded wrong answer is built from the first
     * selected position only.
     */
    private void addErrorExam(OperationExam topic) {
        // Reads every stored wrong answer for this course to check for an existing row; the query
        // runs again on each call.
        List<BugExam> list = bugExamDao.queryBuilder().where(BugExamDao.Properties.Course.eq(level)).list();
        boolean ifhas = false;
        BugExam bugsExam = new BugExam();
        String erroranswer = getAnswerStr("", topic.getSelectPos()[0], topic.getKind());
        // For judgement questions getAnswerStr yields "0" for option A and "1" for option B; these
        // become the same labels as the two options built in initData. Letter answers pass through
        // unchanged.
        if (erroranswer.equals("1")) {
            erroranswer = "错误";
        } else if (erroranswer.equals("0")) {
            erroranswer = "正确";
        }
        bugsExam.setHgid(topic.getDg_id());
        bugsExam.setErroranswer(erroranswer);
        bugsExam.setReference_answer(topic.getReference_answer());
        bugsExam.setAnalysis(topic.getAnalysis());
        bugsExam.setCourse(topic.getCourse());
        bugsExam.setNote(topic.getNote());
        bugsExam.setDense_volume_type(topic.getDense_volume_type());
        bugsExam.setNumber_exercises(topic.getNumber_exercises());
        bugsExam.setOption(topic.getOption());
        bugsExam.setContent(topic.getContent());
        bugsExam.setKind(topic.getKind());
        bugsExam.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getHgid() == bugsExam.getHgid()) {
                ifhas = true;
            }
        }
        if (!ifhas) {
            bugExams.add(bugsExam);
        }
    }

    /**
     * 保存错题
     */
    public void saveError() {
        // When SpUtils.getIsSaveBug is false the queued list is left unsaved and goes away with
        // the activity.
        boolean ifSaveError = SpUtils.getIsSaveBug(PracticeActivity.this);
        if (ifSaveError) {
            if (bugExams.size() != 0){
                for (BugExam bugExam : bugExams){
                    // Each record gets a fresh autoincrement id on insert.
                    bugExam.setId(null);
                    bugExamDao.insertOrReplaceInTx(bugExam);
                }
            }
        }
    }

    /**
     * 根据选中的内容取得答案
     */
    public String getAnswerStr(String answer, int pos, int kind) {
        // Appends the letter for one selected position to answer and returns it; callers chain
        // calls to build multi-position answers. Position 0 or any unmapped value adds nothing, so
        // an unanswered question yields "". Example: kind 2 with positions 1, 3, 4 gives "ACD".
        switch (kind) {
            case 1: //单选
                // Kind 1 maps positions 1 to 6 onto A to F.
                switch (pos) {
                    case 1:
                        answer += "A";
                        break;
                    case 2:
                        answer += "B";
                        break;
                    case 3:
                        answer += "C";
                        break;
                    case 4:
                        answer += "D";
                        break;
                    case 5:
                        answer += "E";
                        break;
                    case 6:
                        answer += "F";
                        break;
                    default:
                        break;
                }
                break;
            // Kind 2 maps positions 1 to 8 onto A to H.
            case 2: //多选
                switch (pos) {
                    case 1:
                        answer += "A";
                        break;
                    case 2:
                        answer += "B";
                        break;
                    case 3:
                        answer += "C";
                        break;
                    case 4:
                        answer += "D";
                        break;
                    case 5:
                        answer += "E";
                        break;
                    case 6:
                        answer += "F";
                        break;
                    case 7:
                        answer += "G";
                        break;
                    case 8:
                        answer += "H";
                        break;
                    default:
                        break;

                }
                break;
            // Kind 0 maps position 1 to "0" and position 2 to "1"; addErrorExam turns these back
            // into labels.
            case 0://判断
                switch (pos) {
                    case 1:
                        answer += "0";
                        break;
                    case 2:
                        answer += "1";
                        break;
                    default:
                        break;
                }
                break;
            // Any other kind, such as 3, contributes nothing.
            default:
                break;
        }
        return answer;
    }

    /**
     * Opens the error-report screen, or deletes the note in notes mode (type 4), where initView
     * swaps its label and icon.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Reveals the answer, or submits the paper in simulated exams (types 2 and 6).
     */
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_left1)
    ImageView ivLeft1;
    @BindView(R.id.collrl)
    RelativeLayout allContent;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    /**
     * level filters the queries in initData, saveLastPosition and addErrorExam.
     */
    private void initView() {
        level = SpUtils.getCourse(this);
        Bundle bundle = getIntent().getExtras();
        // The position DAO is fetched before the extras are read because showLastDialog queries it
        // during type 3 setup.
        remberPositionDao = MyApplication.getDaoSession().getRemberPositionDao();
        if (bundle != null) {
            num = bundle.getInt("num");
            type = bundle.getInt("type");
            String title = bundle.getString("title");
            tvTitle.setText(title);
            // Sequential practice swaps headers and offers to resume; the dialog's confirm runs
            // later, after initData has given the pager its adapter.
            if (type == 3) {
                rlHearder.setVisibility(View.GONE);
                rlHearder1.setVisibility(View.VISIBLE);
                type_item = bundle.getInt("type_item");
                showLastDialog();
            }
            // datepos is the block offset used by daily practice (type 5).
            datepos = bundle.getInt("datepos");
        }
        // Timed exams turn tvAnswer into the submit button and post the first countdown tick one
        // second out.
        if (type == 2 || type == 6) {
            tvAnswer.setText(getResources().getString(R.string.carry));
            Drawable drawable_hg = getResources().getDrawable(R.drawable.icon_jc);
            drawable_hg.setBounds(0, 0, drawable_hg.getMinimumWidth(), drawable_hg.getMinimumHeight());
            tvAnswer.setCompoundDrawables(null, drawable_hg, null, null);
            handler.sendMessageDelayed(new Message(), 1000);
        } else if (type == 4) {
            tvError.setText(getResources().getString(R.string.delete));
            Drawable drawable_delete = getResources().getDrawable(R.drawable.icon_sancuo);
            drawable_delete.setBounds(0, 0, drawable_delete.getMinimumWidth(), drawable_delete.getMinimumHeight());
            tvError.setCompoundDrawables(null, drawable_delete, null, null);
        }
        // The theme is applied from the stored night flag before any data loads.
        boolean night = SpUtils.getNight(PracticeActivity.this);
        chageBackgrund(night);
        popModeAndFontSize = new PopModeAndFontSize(PracticeActivity.this);
        // These DAOs must be set here because initData runs next and queries them.
        hangonglExamDao = MyApplication.getDaoSession().getHangongExamDao();
        shouChangExamDao = MyApplication.getDaoSession().getShouChangExamDao();
        bugExamDao = MyApplication.getDaoSession().getBugExamDao();

    }

    /**
     * Offers to jump back to the saved page for this level and type_item. A saved position of 0
     * shows no prompt.
     */
    private void showLastDialog() {
        List<RemberPosition> list = remberPositionDao.queryBuilder().where(RemberPositionDao.Properties.Level.eq(level), RemberPositionDao.Properties.Type.eq(type_item)).list();
        int last = 0;
        if (list != null && list.size() > 0) {
            last = list.get(0).getPosition();
        }
        if (last > 0) {
            final int finalLast = last;
            // The stored index is 0-based, so it is shown plus one.
            lastDialog = new CustomDialog(PracticeActivity.this, "您上次做到" + (finalLast + 1) + "题,是否继续做题？", "取消", "确定");
            lastDialog.setOnDialogListener(new CustomDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    lastDialog.dismiss();
                }

                @Override
                public void onRightButton() {
                    lastDialog.dismiss();
                    myViewPage.setCurrentItem(finalLast);
                }
            });
            lastDialog.show();
        }
    }

    /**
     * Fills datalist for the session type, converts each entry into an OperationExam in dataList1,
     * then builds the pager or shows the empty view.
     */
    private void initData() {
        List<HangongExam> dataList = new ArrayList<>();
        if (type == 3) {
            // type_item 3 selects every kind for the course; any other value filters by that kind.
            if (type_item != 3) {
                List<HangongExam> mlist = hangonglExamDao.queryBuilder().where(HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Kind.eq(type_item)).list();
                if (mlist != null) {
                    dataList.clear();
                    dataList.addAll(mlist);
                }
            } else {
                List<HangongExam> mlist = hangonglExamDao.queryBuilder().where(HangongExamDao.Properties.Course.eq(level)).list();
                if (mlist != null) {
                    dataList.clear();
                    dataList.addAll(mlist);
                }
            }
        } else if (type == 2 || type == 6) {//仿真考试
            // Simulated exam: up to 70 kind-0 questions for levels 20 to 22, otherwise up to 50.
            // Type 2 draws them in random order; type 6 takes those whose Dense_volume_type equals
            // num, in query order.
            QueryBuilder<HangongExam> hangongExams = hangonglExamDao.queryBuilder();
            if (level == 20 || level == 21 || level == 22) {
                hangongExams.limit(70);
            } else {
                hangongExams.limit(50);
            }
            List<HangongExam> list1 = (type == 2) ? hangongExams.orderRaw("RANDOM()").where(HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Kind.eq(0)).list() : hangongExams.where(HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Kind.eq(0), HangongExamDao.Properties.Dense_volume_type.eq(num)).list();

            // Short sets are topped up with random kind-0 questions of Dense_volume_type 0 until
            // there are 50. Example: a volume with 42 kind-0 questions gets 8 more. The threshold
            // is 50 for every level.
            if (list1.size() < 50) {
                List<HangongExam> list2 = hangonglExamDao.queryBuilder().orderRaw("RANDOM()").limit(50 - list1.size()).where(HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Kind.eq(0), HangongExamDao.Properties.Dense_volume_type.eq(0)).list();
                if (list2 != null) {
                    list1.addAll(list2);
                }
            }
            if (list1 != null) {
                dataList.clear();
                dataList.addAll(list1);
            }

            // Kind 1 questions follow the kind-0 block: up to 30 for levels 20 to 22, otherwise up
            // to 50, picked randomly for type 2 and by volume for type 6.
            QueryBuilder<HangongExam> hangongExams1 = hangonglExamDao.queryBuilder();
            if (level == 20 || level == 21 || level == 22) {
                hangongExams1.limit(30);
            } else {
                hangongExams1.limit(50);
            }
            List<HangongExam> list = (type == 2) ?
                    hangongExams1.orderRaw("RANDOM()").where(HangongExamDao.Properties.Kind.eq(1), HangongExamDao.Properties.Course.eq(level)).list() :
                    hangongExams1.where(HangongExamDao.Properties.Kind.eq(1), HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Dense_volume_type.eq(num)).list();
            if (list != null) {
                dataList.addAll(list);
            }
        } else if (type == 4) {//笔记
            mTvShowMsg.setText("暂无笔记");
            // Notes mode lists this course's questions whose note column is not null; delete()
            // clears that column to remove one.
            List<HangongExam> list = hangonglExamDao.queryBuilder().where(HangongExamDao.Properties.Course.eq(level), HangongExamDao.Properties.Note.isNotNull()).list();
            if (list != null) {
                dataList.clear();
                dataList.addAll(list);
            }

        } else if (type == 5) {//每日一练
            // mHashMap counts DailyInfo rows per day; only the number of distinct days is used
            // below.
            List<DailyInfo> mList = MyApplication.getDaoSession().getDailyInfoDao().queryBuilder().list();//所有时间
            HashMap<String, Integer> mHashMap = new HashMap<>();
            for (DailyInfo info : mList) {
                if (mHashMap.containsKey(info.getDay())) {
                    mHashMap.put(info.getDay(), mHashMap.get(info.getDay()) + 1);
                } else {
                    mHashMap.put(info.getDay(), 1);
                }

            }
            // The course's questions are taken as 10-question blocks counted back from the end of
            // the list, with block index toDay * 7 + datepos.
            List<HangongExam> list = hangonglExamDao.queryBuilder().where(HangongExamDao.Properties.Course.eq(level)).list();
            List<HangongExam> oneWeekHangongExams = new ArrayList<>();
            if (list != null) {
                // toDay is the number of distinct recorded days minus one, so with no records it
                // is -1.
                int toDay = mHashMap.size() - 1;
                // When the chosen block would start before index 0, toDay is wrapped.
                if ((list.size() - 10 * (toDay * 7 + datepos + 1)) < 0) {
                    // If SpUtils.saveDaily returns true, (list.size() / 10 - 1) / 7 is stored as
                    // the day count; e.g. 500 questions give (50 - 1) / 7 = 7.
                    boolean saveDaily = SpUtils.saveDaily(this);
                    if (saveDaily){
                        // the number of days whose 7 blocks all fit in the list
                        SpUtils.saveIsToDate(false,(list.size() / 10 - 1) / 7,this);
                    }
                    // toDay is then reduced modulo the value SpUtils.getToDay returns.
                    toDay%=SpUtils.getToDay(this);
                }
                // Example: 500 questions, toDay 2 and datepos 3 give block index 17, so indices
                // 320 to 329 are taken.
                int point = list.size() - 10 * (toDay * 7 + datepos + 1);
                for (int i = point; i < list.size() - 10 * (toDay * 7 + datepos); i++) {
                    oneWeekHangongExams.add(list.get(i));
                }

            }
            if (oneWeekHangongExams.size() > 0) {
                dataList.clear();
                dataList.addAll(oneWeekHangongExams);
            }
        } else if (type == 1) {//练习考试
            // Practice exam: 50 random questions of the course.
            QueryBuilder<HangongExam> hangongExams = hangonglExamDao.queryBuilder();
            hangongExams.limit(50);
            List<HangongExam> list = hangongExams.orderRaw("RANDOM()").where(HangongExamDao.Properties.Course.eq(level)).list();
            if (list != null) {
                dataList.clear();
                dataList.addAll(list);
            }
        }

        // datalist is only appended to and keeps the raw rows; dataList1 holds the converted
        // models the pages, answer card and scoring use.
        if (dataList.size() != 0) {
            datalist.addAll(dataList);
            for (HangongExam hexam : datalist) {
                String option = hexam.getOption();
                List<String> stringList = new ArrayList<>();
                // Judgement questions get two fixed options; other kinds parse the option column
                // as a JSON string array. A parse failure leaves the list empty and a null column
                // yields null, both giving a question with no options.
                if (hexam.getKind() == 0) {
                    stringList.add("A. 正确");
                    stringList.add("B. 错误");
                } else {
                    try {
                        stringList = new Gson().fromJson(option, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<SelectionInfo> mlist = new ArrayList<>();
                if (stringList != null) {
                    for (String s : stringList) {
                        // Type 2 options start in mode 3, all others in mode 1; onPageSelected
                        // counts a visit only in modes 1 and 3, and switchView later overwrites
                        // modes with 1 or 2.
                        if (type == 2) {
                            mlist.add(new SelectionInfo(s, 0, 3));
                        } else {
                            mlist.add(new SelectionInfo(s, 0, 1));
                        }
                    }
                }
                dataList1.add(new OperationExam(hexam.getDg_id(), hexam.getContent(),
                        hexam.getOption(), hexam.getAnalysis(), hexam.getReference_answer(),
                        hexam.getKind(), hexam.getCourse(), hexam.getNote(),
                        hexam.getNumber_exercises(), hexam.getDense_volume_type(), mlist));
            }
        }
        // One 0 flag per question; onPageSelected sets it to 1 once the question's practice count
        // has been raised, so each is counted at most once per session.
        for (int i = 0; i < dataList1.size(); i++) {
            recordPractise.add(0);
        }

        // Without questions the bottom bar is hidden, the empty message shown and the background
        // themed directly, since no page exists.
        if (dataList1.size() > 0) {
            updateView();
        } else {
            llBottom.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
            if (SpUtils.getNight(PracticeActivity.this)) {
                allContent.setBackgroundColor(getResources().getColor(R.color.night));
            } else {
                allContent.setBackgroundColor(getResources().getColor(R.color.white));

            }

        }

    }


    /**
     * Creates one ExamFragment per question, passing the question, its 1-based position and the
     * session type, then wires the pager listener that keeps the header in step.
     */
    private void updateView() {
        Fragment fragment;
        if (dataList1 != null) {
            for (int i = 0; i < dataList1.size(); i++) {
                fragment = new ExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", dataList1.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", type);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }

        }
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPage.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        myViewPage.setOffscreenPageLimit(2);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Counter text is "current/total" with the current number enlarged 1.5 times; e.g.
                // position 4 of 50 shows "5/50" with "5" enlarged.
                String msg = String.format((position + 1) + "/" + dataList1.size(), dataList1.size());
                SpannableString spannableString = new SpannableString(msg);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(sizeSpan, 0, String.valueOf((position + 1)).length(), 0);
                tvDoNum.setText(spannableString);

                // Kinds 0 to 3 each get their own icon and label; any other kind leaves the
                // previous ones in place.
                if (dataList1.get(position).getKind() == 1) {
                    Drawable drawable_hg = getResources().getDrawable(R.drawable.icon_danxuan);
                    drawable_hg.setBounds(0, 0, drawable_hg.getMinimumWidth(), drawable_hg.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable_hg, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_danxuan));

                } else if (dataList1.get(position).getKind() == 2) {
                    Drawable drawable_hg = getResources().getDrawable(R.drawable.icon_duoxian);
                    drawable_hg.setBounds(0, 0, drawable_hg.getMinimumWidth(), drawable_hg.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable_hg, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_duoxuan));

                } else if (dataList1.get(position).getKind() == 0) {
                    Drawable drawable_hg = getResources().getDrawable(R.drawable.icon_panduan);
                    drawable_hg.setBounds(0, 0, drawable_hg.getMinimumWidth(), drawable_hg.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable_hg, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_panduanti));
                } else if (dataList1.get(position).getKind() == 3) {
                    Drawable drawable_hg = getResources().getDrawable(R.drawable.icon_jianda);
                    drawable_hg.setBounds(0, 0, drawable_hg.getMinimumWidth(), drawable_hg.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable_hg, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_jianda));
                }
                // The collect icon is refreshed on every scroll callback, querying the database
                // each time.
                isCollect(position);

            }

            @Override
            public void onPageSelected(int position) {
                // currentPos still holds the page being left. A visit is recorded only when that
                // page is not the last one; leaving the last page just updates currentPos and
                // returns, skipping the toast and the permission check.
                if (currentPos + 1 < dataList1.size()) {
                    OperationExam currentTopic = dataList1.get(currentPos);
                    // Only kinds 0 and 1 that have not yet been counted qualify.
                    boolean canSavePractise = (currentTopic.getKind() == 0 || currentTopic.getKind() == 1)
                            && recordPractise.get(currentPos) != 1;
                    if (canSavePractise) {
                        List<SelectionInfo> clickInfo = currentTopic.getSelectionInfos();
                        // The first option's mode decides for the whole question; mode 2, set by
                        // switchView(1), is never counted.
                        if (clickInfo.get(0).getMode() == 1 || clickInfo.get(0).getMode() == 3) {
                            Integer[] pos = currentTopic.getSelectPos();
                            String answer = "";
                            for (int i : pos) {
                                answer = getAnswerStr(answer, i, currentTopic.getKind());
                            }
                            // A question left blank is not counted. Otherwise its Number_exercises
                            // is raised, written back through a rebuilt HangongExam, and the
                            // updated question is posted on EventBus.
                            if (!TextUtils.isEmpty(answer)) {
                                currentTopic.setNumber_exercises(currentTopic.getNumber_exercises() + 1);
                                HangongExam hangongExam = new HangongExam(currentTopic.getDg_id()
                                        , currentTopic.getContent()
                                        , currentTopic.getOption(),
                                        currentTopic.getAnalysis(),
                                        currentTopic.getReference_answer()
                                        , currentTopic.getKind()
                                        , currentTopic.getCourse()
                                        , currentTopic.getNote()
                                        , currentTopic.getNumber_exercises()
                                        , currentTopic.getDense_volume_type());
                                hangonglExamDao.update(hangongExam);
                                EventBus.getDefault().post(currentTopic);
                                recordPractise.set(currentPos, 1);
                            }
                        }
                    }
                } else {
                    currentPos = position;
                    return;
                }
                currentPos = position;
                // Reaching the final page shows a reminder toast.
                if ((dataList1.size() - 1) == position) {
                    showtoast("已经是最后一道题");
                }
                // When SpUtils.getLimit is set and the user is not VIP, PermissionUtil.isJeep is
                // consulted with customDialogp and mode 1; its result only chooses an early return
                // at the end of the method.
                if (SpUtils.getLimit(PracticeActivity.this)) {
                    if (!SpUtils.getVip(PracticeActivity.this)) {
                        if (!PermissionUtil.isJeep(PracticeActivity.this, customDialogp, 1, loginDialog)) {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 判断是否收藏
     */
    private void isCollect(int position) {
        // Looks up the question by id and the course from SpUtils, showing the filled icon when a
        // collected row exists.
        OperationExam topic = dataList1.get(position);
        List<ShouChangExam> list = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Id.eq(topic.getDg_id()), ShouChangExamDao.Properties.Course.eq(SpUtils.getCourse(PracticeActivity.this))).list();
        if (list != null && list.size() > 0) {
            Drawable collect = getResources().getDrawable(R.drawable.icon_collect1);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, collect, null, null);
        } else {
            Drawable collect = getResources().getDrawable(R.drawable.icon_collect);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, collect, null, null);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume: with no limit, or for VIP users, the dialog held in
        // customDialogp is dismissed; otherwise PermissionUtil.isJeep is called with customDialog
        // and mode 0.
        if (!SpUtils.getLimit(this)) {
            if (customDialogp != null) {
                customDialogp.dismiss();
            }
        } else {
            if (!SpUtils.getVip(this)) {
                if (!PermissionUtil.isJeep(this, customDialog, 0, loginDialog)) {
                    return;
                }

            } else {
                if (customDialogp != null) {
                    customDialogp.dismiss();
                }
            }
        }

    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.rl_left1, R.id.rl_right1, R.id.tv_collect, R.id.tv_anwer_mode, R.id.tv_error, R.id.tv_answer, R.id.tv_study_mode, R.id.tv_card, R.id.tv_practise})
    public void onViewClicked(View view) {
        // The left buttons of both headers share one handler, as do both right buttons, which open
        // the mode and font-size popup.
        switch (view.getId()) {
            case R.id.rl_left:
            case R.id.rl_left1:
                clickLeft();
                break;
            case R.id.rl_right:
            case R.id.rl_right1:
                popModeAndFontSize.show();
                break;
            // In simulated exams this button submits; elsewhere it reveals the answer, behind the
            // same limit, VIP and isJeep check as page changes.
            case R.id.tv_answer://交卷
                if (type == 2 || type == 6) {
                    join(); // 仿真考试交卷
                } else { //显示答案
                    if (SpUtils.getLimit(PracticeActivity.this)) {
                        if (!SpUtils.getVip(PracticeActivity.this)) {
                            if (PermissionUtil.isJeep(PracticeActivity.this, customDialogp, 1, loginDialog)) {
                                showAnswer();
                            } else {
                                break;
                            }
                        } else {
                            showAnswer();
                        }
                    } else {
                        showAnswer();
                    }
                }
                break;
            case R.id.tv_anwer_mode:
                switchView(0);
                break;
            // Notes mode deletes the current note; otherwise ProbomActivity opens with type 1 and
            // the question id suffixed with "hgzs".
            case R.id.tv_error:
                if (type == 4) {
                    delete();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("id", dataList1.get(myViewPage.getCurrentItem()).getDg_id() + "hgzs");
                    goToActivity(ProbomActivity.class, bundle);
                }
                break;

            case R.id.tv_study_mode:
                switchView(1);
                break;
            case R.id.tv_card:
                showCardDialog();
                break;
            case R.id.tv_collect:
                clickCollect();
                break;
            // Restarts as sequential practice over all kinds (type 3, type_item 3) and closes this
            // session without storing wrong answers or its position.
            case R.id.tv_practise:
                Bundle bundle = new Bundle();
                bundle.clear();
                bundle.putString("title", "顺序练习");
                bundle.putInt("type_item", 3);
                bundle.putInt("type", 3);
                goToActivity(PracticeActivity.class, bundle);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sequential practice saves its page first; type 2 then asks for confirmation, while every
     * other type stores wrong answers through errorNum and closes.
     */
    private void clickLeft() {
        if (type == 3) {
            saveLastPosition();
        }
        if (type != 2) {
            errorNum();
            finish();
        } else {
            showAlertDialog();

        }
    }


    /**
     * 展示答题卡
     */
    private void showCardDialog() {
        // The answer card receives the dataList1 list itself; picking a number jumps the pager to
        // that index.
        popWindow = new AnswePopWindow(this, dataList1);
        popWindow.show();
        popWindow.setType(type);
        popWindow.setMovePos(new AnswePopWindow.MovePos() {
            @Override
            public void MovePos(int position) {
                myViewPage.setCurrentItem(position);
            }
        });


    }

    /*
    删除笔记
     */
    private void delete() {
        // Removes the current note: clears the note column in the database, drops the page and
        // question at the same index, and refreshes the counter and adapter. Guarded by datalist,
        // the raw list loaded in initData.
        if (datalist.size() > 0) {
            int currentItem = myViewPage.getCurrentItem();
            OperationExam operationExam = dataList1.get(currentItem);
            HangongExam hangongExam = new HangongExam(operationExam.getDg_id(), operationExam.getContent(), operationExam.getOption(),
                    operationExam.getAnalysis(), operationExam.getReference_answer(), operationExam.getKind(), operationExam.getCourse(), null, operationExam.getNumber_exercises(), operationExam.getDense_volume_type());
            hangonglExamDao.update(hangongExam);
            // fragmentList and dataList1 are trimmed at the same index so pages and questions stay
            // aligned.
            fragmentList.remove(fragmentList.get(currentItem));
            dataList1.remove(dataList1.get(currentItem));
            // The counter keeps the old 1-based index against the new total; e.g. deleting item 3
            // of 10 shows "3/9".
            String msg = String.format((currentItem + 1) + "/" + dataList1.size(), dataList1.size());
            SpannableString spannableString = new SpannableString(msg);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
            spannableString.setSpan(sizeSpan, 0, String.valueOf((currentItem + 1)).length(), 0);
            tvDoNum.setText(spannableString);
            adapter.notifyDataSetChanged();
            // When the last note is gone the activity closes.
            if (dataList1.size() > 0) {
                noitemview.setVisibility(View.GONE);
            } else {
                showtoast("暂无无笔记");
                finish();
            }
        }

    }

    /**
     * The type parameter shadows the session field. 0 puts every option of every question into
     * mode 1 and highlights the tv_anwer_mode tab; 1 sets mode 2 and highlights tv_study_mode.
     * Fragments learn of the change through a ModifyStyMode event.
     */
    public void switchView(int type) {
        for (OperationExam operationExam : dataList1) {
            if (type == 0) {
                for (SelectionInfo selectionInfo : operationExam.getSelectionInfos()) {
                    selectionInfo.setMode(1);
                }
            } else {
                for (SelectionInfo selectionInfo : operationExam.getSelectionInfos()) {
                    selectionInfo.setMode(2);
                }
            }
        }
        if (type == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_orange));
            tvAnwerMode.setTextColor(Color.WHITE);
        } else if (type == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_orange));
        }
        ModifyStyMode modifyStyMode = new ModifyStyMode(type);

        EventBus.getDefault().post(modifyStyMode);

    }


    /**
     * 交卷
     */
    private void join() {
        // Counts unanswered questions so the confirmation can mention them, then lets the user
        // confirm submission.
        if (dataList1.size() != 0) {
            int noAnswer = 0;
            for (OperationExam exam : dataList1) {
                // Kinds 1 and 2 are unanswered when their first position is 0; other kinds when
                // all positions sum to 0. Example: [0,0,0] counts as unanswered, [0,2] does not.
                if (exam.getKind() == 1 || exam.getKind() == 2) {
                    if (exam.getSelectPos()[0] == 0) {
                        noAnswer++;
                    }
                } else {
                    int answerSum = 0;
                    for (int i : exam.getSelectPos()) {
                        answerSum += i;
                    }
                    if (answerSum == 0) {
                        noAnswer++;
                    }
                }
            }
            if (noAnswer == 0)
                showRegisterDialoge("是否确定交卷");
            else
                showRegisterDialoge("您还有" + noAnswer + "道题未做，是否确定交卷");
        } else {
            // An empty question list only shows a toast.
            Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Submit confirmation; "是" shows the loading indicator, then scores and leaves through
     * joinExam.
     */
    public void showRegisterDialoge(String message) {
        customDialog = new CustomDialog(PracticeActivity.this, message, "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                showloading("提交中....");
                joinExam();
            }
        });
        customDialog.show();
    }


    /**
     * 显示答案
     */
    private void showAnswer() {
        // Posts the current question's id with true in a ShowDaAn event; whichever subscriber
        // handles it does the showing.
        EventBus.getDefault().post(new ShowDaAn(dataList1.get(myViewPage.getCurrentItem()).getDg_id(), true));

    }


    /**
     * Toggles collection of the current question. A ShouChangExam is built from it first, then the
     * lookup by Id and course decides between deleting and inserting, and the icon and toast
     * follow.
     */
    private void clickCollect() {
        int currentItem = myViewPage.getCurrentItem();
        ShouChangExam shouchangExam = new ShouChangExam();
        OperationExam operationExam = dataList1.get(currentItem);
        shouchangExam.setId(operationExam.getDg_id());
        shouchangExam.setReference_answer(operationExam.getReference_answer());
        shouchangExam.setAnalysis(operationExam.getAnalysis());
        shouchangExam.setCourse(operationExam.getCourse());
        shouchangExam.setNote(operationExam.getNote());
        shouchangExam.setDense_volume_type(operationExam.getDense_volume_type());
        shouchangExam.setNumber_exercises(operationExam.getNumber_exercises());
        shouchangExam.setOption(operationExam.getOption());
        shouchangExam.setContent(operationExam.getContent());
        shouchangExam.setKind(operationExam.getKind());
        shouchangExam.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<ShouChangExam> list = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Id.eq(shouchangExam.getId()), ShouChangExamDao.Properties.Course.eq(level)).list();
        if (list != null && list.size() >= 1) {
            Drawable collect = getResources().getDrawable(R.drawable.icon_collect);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, collect, null, null);
            // deleteInTx receives the freshly built entity, whose id is the question's dg_id.
            shouChangExamDao.deleteInTx(shouchangExam);
            showtoast("取消收藏");
        } else {
            Drawable collect = getResources().getDrawable(R.drawable.icon_collect1);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, collect, null, null);
            shouChangExamDao.insertInTx(shouchangExam);
            showtoast("收藏成功");
        }

    }


    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    /**
     * Pager of questions; its current item indexes both dataList1 and fragmentList.
     */
    @BindView(R.id.my_view_page)
    MyViewPager myViewPage;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Reused for the exit prompt and the submit prompt, and passed to PermissionUtil.isJeep in
     * onResume.
     */
    private CustomDialog customDialog;
    /**
     * Passed to PermissionUtil.isJeep on page changes and answer requests, and dismissed in
     * onResume when no check applies.
     */
    private CustomDialog customDialogp;
    private CustomDialog lastDialog;
    private PopModeAndFontSize popModeAndFontSize;
    //问题集合
    private List<HangongExam> datalist = new ArrayList<>();
    //问题集合
    private List<OperationExam> dataList1 = new ArrayList<>();
    /**
     * Wrong answers queued by addErrorExam and written by saveError or joinExam.
     */
    private List<BugExam> bugExams = new ArrayList<>();

    private AnswePopWindow popWindow;
    private MyFragmentAdapter adapter;
    private RemberPositionDao remberPositionDao;
    private HangongExamDao hangonglExamDao;
    private ShouChangExamDao shouChangExamDao;
    private BugExamDao bugExamDao;
    /**
     * Pages in the same order as dataList1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private int level;
    /**
     * Per-question flags, 1 once its practice count has been saved this session.
     */
    private List<Integer> recordPractise = new ArrayList<>();
    private LoginDialog loginDialog;
    /**
     * Countdown tick on the thread that created the activity: each message lowers second by one,
     * redraws the title and posts the next tick a second later, until zero submits the paper
     * through joinExam with no confirmation.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            second--;
            if (second > 0) {
                tvTitle.setText(getFormatTime(second));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                joinExam();
            }
            return false;
        }
    });
    /**
     * Index of the page most recently selected, read by onPageSelected before it is updated.
     */
    private int currentPos = 0;
    private int totalNum = 0;
    private int errorNum = 0;
    private int errorNum2 = 0;
    /**
     * Kind filter for sequential practice, -1 when not passed; 3 selects all kinds.
     */
    private int type_item = -1;
    /**
     * Daily-practice block offset from the Intent, 0 when absent.
     */
    private int datepos = 0;
}

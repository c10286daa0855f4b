/*
 * Shows a pager of wrong-answer questions passed in through the intent, with one BugFragment per
 * question, a header counter and type label, a collect toggle, a delete action, an answer card and
 * an answer reveal. datalist and fragmentList stay aligned by index: initData fills datalist from
 * the "mode" extra, updateView builds one fragment per entry, and delete removes the same index
 * from both lists and from the database. Collect state lives in the ShouChangExam table, keyed by
 * question hgid and current course. EventBus brings in theme changes and per-question selections,
 * and showAnswer posts a ShowDaAn event out.
 */
package com.welnevia.app.kwmhg.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.MyFragmentAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.ErrorArrayMode;
import com.welnevia.app.kwmhg.bean.Event;
import com.welnevia.app.kwmhg.bean.ModifyMode;
import com.welnevia.app.kwmhg.bean.ShouChangExam;
import com.welnevia.app.kwmhg.bean.ShowDaAn;
import com.welnevia.app.kwmhg.fragment.BugFragment;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.PermissionUtil;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.AnswerPopWindowError;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.welnevia.app.kwmhg.view.MyViewPager;
import com.welnevia.app.kwmhg.view.PopModeAndFontSize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BugActivity extends ParentActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.my_view_page)
    MyViewPager myViewPage;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.noitem_text)
    TextView noitemText;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private MyFragmentAdapter adapter;
    /**
     * Index i here matches index i in fragmentList and page i of the pager. Every add or remove
     * must touch both lists at the same index.
     */
    private List<BugExam> datalist = new ArrayList<>();//题目
    private List<Fragment> fragmentList = new ArrayList<>();//fragment
    /**
     * A new answer-card popup is built on each tap of tv_card, and the latest one is dismissed in
     * onDestroy.
     */
    AnswerPopWindowError popWindow;//底部弹出
    private PopModeAndFontSize popModeAndFontSize;
    private BugExamDao bugExamDao;
    private HangongExamDao hangonglExamDao;
    private ShouChangExamDao shouChangExamDao;
    /**
     * customDialog and loginDialog are handed to PermissionUtil.isJeep when the answer is gated.
     * Here they are only dismissed in onDestroy, and only if non-null.
     */
    private CustomDialog customDialog;
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_title_atc);
        ButterKnife.bind(this);
        // initView must run before initData, because initView fetches the DAOs that the page
        // listener's isCollect and the delete and collect actions rely on.
        initView();
        initData();
    }

    private void initData() {
        SpUtils.getCourse(this);
        // getExtras() must be non-null. A null "mode" leaves datalist empty, which leads to the
        // no-item view below.
        ErrorArrayMode errorArrayMode = (ErrorArrayMode) this.getIntent().getExtras().getSerializable("mode");
        if (errorArrayMode != null) {
            datalist.clear();
            for (BugExam errorExam : errorArrayMode.getErrorList()) {
                // Every question's selection is reset to eight zeros before display, so any picks
                // carried inside the extra are not shown.
                errorExam.setSelectPos(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            datalist.addAll(errorArrayMode.getErrorList());
        }
        if (datalist.size() > 0) {
            updateView();
        } else {
            // With no questions, no adapter is ever set on the pager. Only the empty view is shown
            // and the bottom bar is hidden.
            llBottom.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
        }
    }

    private void updateView() {
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                int pos = i + 1;
                BugFragment bugFragment = new BugFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", datalist.get(i));
                // The fragment gets a 1-based number: the question at index 0 is told position 1.
                bundle.putInt("position", pos);
                bugFragment.setArguments(bundle);
                fragmentList.add(bugFragment);
            }
        }
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPage.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so up to five BugFragments can
        // exist at once.
        myViewPage.setOffscreenPageLimit(2);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Worked example: at position 2 of 15 questions, pagers is 3 and the text is
                // "3/15". The span enlarges the first 1 character by 1.5 times; on page 12 it
                // would enlarge "12". This runs on every scroll callback, so the counter, type
                // label and collect icon update while the user drags, not only when the page
                // settles.
                int pagers = position + 1;
                //题号
                String size = String.format(pagers + "/" + datalist.size(), datalist.size());
                //画笔
                SpannableString size_paint = new SpannableString(size);
                size_paint.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(pagers).length(), 0);//第二个参数是开始的位置，第三个参数是结束的位置
                tvDoNum.setText(size_paint);

                // Kinds 0 to 3 each pick a matching icon and label string. Any other kind leaves
                // the label from the previous page unchanged.
                if (datalist.get(position).getKind() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_danxuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_danxuan));
                } else if (datalist.get(position).getKind() == 2) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_duoxian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_duoxuan));
                } else if (datalist.get(position).getKind() == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_panduan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_panduanti));
                } else if (datalist.get(position).getKind() == 3) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_jianda);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setText(getResources().getString(R.string.show_jianda));
                }
                isCollect(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void isCollect(int i) {
        BugExam bugExam = datalist.get(i);
        // A question counts as collected when a ShouChangExam row has its hgid and the course from
        // SpUtils. icon_collect1 marks collected and icon_collect marks not collected, the same
        // pairing clickCollect uses.
        List<ShouChangExam> shouChangExams = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Id.eq(bugExam.getHgid()),ShouChangExamDao.Properties.Course.eq(SpUtils.getCourse(this))).list();
        if (shouChangExams == null || shouChangExams.size() < 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.error));
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_sancuo);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvError.setCompoundDrawables(null, drawable1, null, null);
        tvError.setText(getResources().getString(R.string.delete));
        // The stored night flag picks the starting colors. Later changes arrive through
        // chageModeOrSize.
        chageBackgrund(SpUtils.getNight(this));
        popModeAndFontSize = new PopModeAndFontSize(this);
        hangonglExamDao = MyApplication.getDaoSession().getHangongExamDao();
        shouChangExamDao = MyApplication.getDaoSession().getShouChangExamDao();
        bugExamDao = MyApplication.getDaoSession().getBugExamDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }


    //更改背景颜色
    private void chageBackgrund(boolean ifNight) {
        // Both branches recolor the same set of views, so switching modes in either direction
        // leaves no view with the other mode's color.
        if (ifNight) {
            ivLeft.setImageResource(R.drawable.icon_return2);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            noitemText.setTextColor(getResources().getColor(R.color.night_mode));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvDoNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            ivLeft.setImageResource(R.drawable.icon_return);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.white));
            noitemText.setTextColor(getResources().getColor(R.color.text_noraml_color));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_practise, R.id.tv_card, R.id.tv_answer, R.id.tv_collect, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://返回
                finish();
                break;
            case R.id.rl_right:
                // Opens the mode and font-size popup. Its effect comes back to this screen through
                // the ModifyMode event.
                popModeAndFontSize.show();
                break;
            case R.id.tv_practise://去练习
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 3);
                bundle1.putInt("type_item", 3);
                // PracticeActivity receives type 3 and type_item 3. This screen then finishes, so
                // going back does not return here.
                goToActivity(PracticeActivity.class, bundle1);
                finish();
                break;
            case R.id.tv_card://答题卡
                // The popup is given the live datalist. Its MovePos callback jumps the pager to
                // whichever index the user picks.
                popWindow = new AnswerPopWindowError(this, datalist);
                popWindow.show();
                popWindow.setMovePos(new AnswerPopWindowError.MovePos() {
                    @Override
                    public void MovePos(int pos) {
                        myViewPage.setCurrentItem(pos);
                    }
                });
                break;
            case R.id.tv_answer://答案
                // The answer is gated only when the limit flag is on and the user is not VIP. In
                // that case it shows only if PermissionUtil.isJeep returns true; with the limit
                // off, or for a VIP user, it shows directly.
                if (SpUtils.getLimit(this)) {
                    if (!SpUtils.getVip(this)) {
                        if (PermissionUtil.isJeep(this, customDialog, 1, loginDialog)) {
                            showAnswer();
                        }
                    } else {
                        showAnswer();
                    }
                } else {
                    showAnswer();
                }
                break;
            case R.id.tv_collect://收藏
                clickCollect();
                break;
            case R.id.tv_error://删除
                delete();
                break;
        }
    }

    /**
     * 删除错题
     */
    private void delete() {
        // Nothing happens when the list is empty, so getCurrentItem is never used to index an
        // empty list.
        if (datalist.size() > 0) {
            int currentItem = myViewPage.getCurrentItem();

            BugExam bugExam = datalist.get(currentItem);
            // The database row goes first. Then the same index is removed from fragmentList and
            // datalist so the two lists stay aligned.
            bugExamDao.delete(bugExam);
            fragmentList.remove(fragmentList.get(currentItem));
            datalist.remove(datalist.get(currentItem));
            // Worked example: deleting index 1 of 5 questions gives "2/4". The pager index stays
            // the same and now shows the question that followed.
            String size = String.format(currentItem + 1 + "/" + datalist.size(), datalist.size());
            //画笔
            SpannableString size_paint = new SpannableString(size);
            size_paint.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(currentItem + 1).length(), 0);//第二个参数是开始的位置，第三个参数是结束的位置
            tvDoNum.setText(size_paint);
            adapter.notifyDataSetChanged();

            if (datalist.size() > 0) {
                noitemview.setVisibility(View.GONE);
            } else {
                rlType.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                noitemview.setVisibility(View.VISIBLE);
                finish();
            }
        }
    }

    /**
     * 点击收藏
     */
    private void clickCollect() {
        int currentItem = myViewPage.getCurrentItem();
        // The new entity copies the current question's fields and takes its hgid as id. That
        // matches the key isCollect queries on, so the icon and the table agree.
        ShouChangExam shouChangExam = new ShouChangExam();
        BugExam collectExam = datalist.get(currentItem);
        shouChangExam.setId(collectExam.getHgid());
        shouChangExam.setReference_answer(collectExam.getReference_answer());
        shouChangExam.setAnalysis(collectExam.getAnalysis());
        shouChangExam.setCourse(collectExam.getCourse());
        shouChangExam.setNote(collectExam.getNote());
        shouChangExam.setDense_volume_type(collectExam.getDense_volume_type());
        shouChangExam.setNumber_exercises(collectExam.getNumber_exercises());
        shouChangExam.setOption(collectExam.getOption());
        shouChangExam.setContent(collectExam.getContent());
        shouChangExam.setKind(collectExam.getKind());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(new Date());
        // The date is stored as minute-precision text in the device's default time zone.
        shouChangExam.setDate(time);
        List<ShouChangExam> shouChangExams = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Id.eq(shouChangExam.getId()),ShouChangExamDao.Properties.Course.eq(SpUtils.getCourse(this))).list();
        // Toggles collection. With no matching row it inserts the entity and shows the collected
        // icon; otherwise it passes this freshly built entity, carrying the same id, to deleteInTx
        // and shows the empty icon.
        if (shouChangExams == null || shouChangExams.size() < 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            shouChangExamDao.insertInTx(shouChangExam);
            showtoast("收藏成功");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            shouChangExamDao.deleteInTx(shouChangExam);
            showtoast("取消收藏");
        }
    }

    //修改字体或者夜间模式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ModifyMode modifyMode) {
        // Only a size of 0 triggers a background change. Events carrying any other size leave the
        // colors alone.
        if (modifyMode != null && modifyMode.getSize() == 0) {
            chageBackgrund(modifyMode.isIfNight());
        }
    }

    /**
     * 显示答案
     *
     */
    private void showAnswer() {
        if (datalist.size() > 0) {
            // Posts the current question's getId value, not its hgid, with true, for subscribers
            // to act on. Nothing is posted when the list is empty.
            EventBus.getDefault().post(new ShowDaAn(datalist.get(myViewPage.getCurrentItem()).getId(), true));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event posmode) {
        // The event carries a question index and its selection array. Storing the array on the
        // question means answer cards built later reflect it; an index at or beyond the list size
        // is ignored.
        int pos = posmode.getPosition();
        Integer[] arrPostition = posmode.getSelectPos();
        if (pos < datalist.size()) {
            datalist.get(pos).setSelectPos(arrPostition);
        }
    }

}

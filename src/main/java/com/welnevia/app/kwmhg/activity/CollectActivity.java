/*
 * Shows the saved questions for the current course in a swipeable pager, with one fragment per
 * question and a bottom bar of actions. onCreate binds views, then initView applies colours and
 * fetches the DAOs, and only after that initData loads the rows and either builds the pages or
 * shows the empty view. datalist and fragmentList are kept index-aligned, so page i, fragment i
 * and question i are the same item. The scroll callback keeps the "n/total" counter and type label
 * current, delete shrinks both lists together, and two EventBus subscribers apply display-mode
 * changes and store selections sent back by the pages.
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
import com.welnevia.app.kwmhg.bean.Event;
import com.welnevia.app.kwmhg.bean.ModifyMode;
import com.welnevia.app.kwmhg.bean.ShouChangExam;
import com.welnevia.app.kwmhg.bean.ShowDaAn;
import com.welnevia.app.kwmhg.fragment.ShouCangFragment;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.PermissionUtil;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.AnswerPopWindowCollect;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.welnevia.app.kwmhg.view.MyViewPager;
import com.welnevia.app.kwmhg.view.PopModeAndFontSize;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends ParentActivity {

    /**
     * Questions backing the pager; index i here matches fragment i in fragmentList and page i in
     * the pager, and delete removes from both lists at the same index to keep that true.
     */
    private List<ShouChangExam> datalist = new ArrayList<>();

    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.my_view_page)
    MyViewPager myViewPage;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;


    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.noitem_text)
    TextView noitemText;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.sc_xian)
    View scXian;
    @BindView(R.id.collrl)
    RelativeLayout collrl;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    private AnswerPopWindowCollect popWindow;
    private CustomDialog customDialog;
    private LoginDialog loginDialog;
    private MyFragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    private ShouChangExamDao shouChangExamDao;
    private HangongExamDao hangonglExamDao;
    private PopModeAndFontSize popModeAndFontSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_title_atc);
        ButterKnife.bind(this);
        // Order matters: initView assigns shouChangExamDao, which initData queries at once, so
        // swapping these two calls would fail on a null DAO.
        initView();
        initData();

    }

    private void initData() {
        int course = SpUtils.getCourse(this);
        List<ShouChangExam> shouChangExamList = new ArrayList<>();

        // Only rows whose Course equals the course stored in SpUtils are shown; saved questions
        // from other courses stay in the database untouched.
        List<ShouChangExam> shouChangExams = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Course.eq(course)).list();

        if (shouChangExams != null) {
            shouChangExamList.clear();
            for (ShouChangExam shouChangExam : shouChangExams) {
                // Every loaded question starts with an eight-slot selection array of zeros,
                // clearing any earlier choices before the pages are built.
                shouChangExam.setSelectPos(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            shouChangExamList.addAll(shouChangExams);
        }

        datalist.addAll(shouChangExamList);

        // With no rows, no fragments or adapter are created at all; the bottom bar and divider are
        // hidden and the empty message is shown instead.
        if (datalist.size() > 0) {
            updateView();
        } else {
            llBottom.setVisibility(View.GONE);
            scXian.setVisibility(View.GONE);
            noitemview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one ShouCangFragment per question, passing the question as "exam" and a 1-based
     * "position", so three questions get positions 1, 2 and 3.
     */
    private void updateView() {
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                ShouCangFragment shouCangFragment = new ShouCangFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", datalist.get(i));
                bundle.putInt("position", i + 1);
                shouCangFragment.setArguments(bundle);
                fragmentList.add(shouCangFragment);
            }
        }
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPage.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so nearby fragments keep their
        // state while swiping.
        myViewPage.setOffscreenPageLimit(2);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter shows the 1-based page over the total. At index 4 of 12 it reads
                // "5/12", with the "5" drawn at 1.5 times the size. This runs on every scroll
                // callback, with position as the leftmost visible page.
                if (datalist.size() > 0){
                    int page = position + 1;
                    String text = page + "/" + datalist.size();
                    SpannableString spannableString = new SpannableString(String.format(text, datalist.size()));
                    spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(page).length(), 0);
                    tvDoNum.setText(spannableString);

                    // Kind values 0 to 3 each choose an icon and label for the type bar; any other
                    // kind leaves the previous icon and text in place.
                    if (datalist.get(position).getKind() == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_danxuan);
                        // setCompoundDrawables draws a drawable at its own bounds, so they must be
                        // set first or the icon would have zero size.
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
                }

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Relabels the shared collect button as a delete action with its icon above the text, and sets
     * up the mode/font-size popup used by the right header button.
     */
    private void initView() {
        tvTitle.setText(getResources().getString(R.string.collect));
        chageBackgrund(SpUtils.getNight(this));

        tvCollect.setText(getResources().getString(R.string.delete));
        noitemText.setText(getResources().getString(R.string.no_collect));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_sancuo);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
        popModeAndFontSize = new PopModeAndFontSize(this);
        // Both DAOs come from the application-wide DaoSession; initData and delete depend on
        // shouChangExamDao being set here.
        hangonglExamDao = MyApplication.getDaoSession().getHangongExamDao();
        shouChangExamDao = MyApplication.getDaoSession().getShouChangExamDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses every popup and dialog that may still be on screen, so none outlives the
        // activity's window, and drops the references.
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

    /**
     * Switches header, pager, type bar, bottom bar and text colours between night and day
     * palettes; it runs at start-up and again whenever a ModifyMode event with size 0 arrives.
     */
    private void chageBackgrund(boolean ifNight) {
        if (ifNight) {
            ivLeft.setImageResource(R.drawable.icon_return2);
            collrl.setBackgroundColor(getResources().getColor(R.color.night));
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            noitemText.setTextColor(getResources().getColor(R.color.night_mode));
            //设置tv颜色
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvDoNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            ivLeft.setImageResource(R.drawable.icon_return);

            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            myViewPage.setBackgroundColor(getResources().getColor(R.color.white));
            collrl.setBackgroundColor(getResources().getColor(R.color.white));
            noitemText.setTextColor(getResources().getColor(R.color.text_noraml_color));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDoNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }


    @OnClick({R.id.rl_left, R.id.rl_right,  R.id.tv_card, R.id.tv_answer,  R.id.tv_collect, R.id.tv_error, R.id.tv_practise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                popModeAndFontSize.show();
                break;
            case R.id.tv_answer:
                // When the limit flag is on and the user is not VIP, the answer is shown only if
                // PermissionUtil.isJeep returns true; in every other case it is shown straight
                // away.
                if (SpUtils.getLimit(this)) {
                    if (!SpUtils.getVip(this)){
                        if (PermissionUtil.isJeep(this,customDialog,1,loginDialog)) {
                            showAnswer();
                        }
                    }else {
                        showAnswer();

                    }
                } else {
                    showAnswer();

                }
                break;
            case R.id.tv_card:
                // A new answer-card popup is built on each tap from the current datalist; picking
                // an entry moves the pager to that index through the MovePos callback.
                popWindow = new AnswerPopWindowCollect(this, datalist);
                popWindow.show();
                popWindow.setMovePos(new AnswerPopWindowCollect.MovePos() {
                    @Override
                    public void MovePos(int pos) {
                        myViewPage.setCurrentItem(pos);
                    }
                });
                break;
            case R.id.tv_collect:
                delete();
                break;
            case R.id.tv_error:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 1);
                // Opens ProbomActivity with type 1 while this screen stays open underneath.
                goToActivity(ProbomActivity.class, bundle1);
                break;
            case R.id.tv_practise:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putInt("type_item", 3);
                // Opens PracticeActivity with type and type_item both 3, then closes this screen
                // so back does not return here.
                goToActivity(PracticeActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Removes the current question from the database and then from both lists at the same index,
     * which keeps them aligned. With index 4 of 12 removed, the question that was at index 5 moves
     * to index 4 and the counter reads "5/11". notifyDataSetChanged then refreshes the pager, and
     * when the last question goes the type bar and bottom bar are hidden and the empty view is
     * shown.
     */
    private void delete() {
        if (datalist.size() > 0) {
            int position = myViewPage.getCurrentItem();
            shouChangExamDao.delete(datalist.get(position));
            fragmentList.remove(fragmentList.get(position));
            datalist.remove(datalist.get(position));
            int pos = position + 1;
            String text = pos + "/" + datalist.size();
            SpannableString spannableString = new SpannableString(String.format(text, datalist.size()));
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(pos).length(), 0);
            tvDoNum.setText(spannableString);


            adapter.notifyDataSetChanged();

            if (datalist.size() > 0) {
                noitemview.setVisibility(View.GONE);
            } else {
                rlType.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.GONE);
                noitemview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the current page's question id with a true flag; when the list is empty nothing is
     * posted.
     */
    private void showAnswer() {
        if (datalist.size() > 0)
            EventBus.getDefault().post(new ShowDaAn(datalist.get(myViewPage.getCurrentItem()).getId(),true));
    }

    /**
     * Acts only on events whose size is 0, taking the night flag from them; events with any other
     * size are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ModifyMode modifyMode) {
        if (modifyMode != null && modifyMode.getSize() == 0) {
            chageBackgrund(modifyMode.isIfNight());
        }

    }

    /**
     * Stores the selections reported for a question back into datalist, using the event's position
     * directly as the list index so the answer card sees current choices; a position at or beyond
     * the list size is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        int pos = event.getPosition();
        Integer[] item = event.getSelectPos();
        if (pos < datalist.size()) {
            datalist.get(pos).setSelectPos(item);
        }
    }
}

/*
 * Shows the stored wrong-answer records for the current course as one row per distinct date, with
 * a count per row. The newest date comes first, and records with an empty date are grouped last
 * under "其它". onCreate binds the views and creates the adapter over the list field; each onResume
 * re-queries the database and refills that same list. Tapping a row opens BugActivity with that
 * group's records. The edit button deletes all shown records, and the practice button opens
 * PracticeActivity and closes this screen.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.ErrorArrayMode;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

//错题列表
public class BugListActivity extends ParentActivity {


    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;
    @BindView(R.id.noitem_text)
    TextView noitemText;
    /**
     * Created once in initAdater and holds a reference to list, so list is only cleared and
     * refilled here, never replaced.
     */
    private CommonRecyAdapter commonAdapter;

    //保存错题的集合
    private List<BugExam> dataList = new ArrayList();
    //列表显示的集合
    private List<ErrorArrayMode> list = new ArrayList<>();

    /**
     * Assigned in initData, which onResume calls before the user can press the edit button.
     */
    private BugExamDao bugExamDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);

        // Creates the adapter now, so it exists before onResume calls initData, which ends with
        // notifyDataSetChanged.
        initView();
    }

    private void initView() {
        tvEdit.setText(getResources().getString(R.string.error_list_clear));
        titletext.setText("错题列表");

        initAdater();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the database on every resume, so changes made on another screen show up when
        // the user comes back.
        initData();
    }

    public void initData() {
        bugExamDao = MyApplication.getDaoSession().getBugExamDao();

        //从数据库获取错题集合
        dataList = bugExamDao.queryBuilder().where(BugExamDao.Properties.Course.eq(SpUtils.getCourse(this))).list();
        //临时集合
        List<String> tempList = new ArrayList<>();

        // An empty result skips grouping and shows the empty-state view instead of rows.
        if (dataList.size() != 0) {
            //对错题集合进行排序
            Collections.sort(dataList, new Comparator<BugExam>() {
                @Override
                public int compare(BugExam bugExam, BugExam t1) {
                    // A new formatter is built for each comparison. A date string that fails to
                    // parse prints a stack trace and leaves its Date null, so it sorts like a
                    // missing date.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Date date1 = null;
                    Date date2 = null;
                    try {
                        if (!TextUtils.isEmpty(bugExam.getDate())) {
                            date1 = sdf.parse(bugExam.getDate());
                        }
                        if (!TextUtils.isEmpty(t1.getDate())) {
                            date2 = sdf.parse(t1.getDate());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //没有日期的错题排在最前
                    if (date1 == null || date2 == null) {
                        // Null sorts before any date and two nulls compare equal. The list ends up
                        // ascending, with undated records first.
                        return date1 == null ? (date2 == null ? 0 : -1) : 1;
                    }
                    return date1.compareTo(date2);
                }
            });


            tvEdit.setVisibility(View.VISIBLE);
            // Walks the ascending list from its end, so titles come out newest first. Equal dates
            // sit next to each other after sorting, so comparing each record with the one after it
            // adds one title per run. Example: sorted dates [empty, A, A, B] yield B, A, "其它".
            for (int i = dataList.size() - 1; i >= 0; i--) {
                String date = dataList.get(i).getDate();

                // The last record has no successor to compare with, so it always starts a title.
                if (dataList.size() - 1 == i) {
                    tempList.add(TextUtils.isEmpty(date) ? "其它" : date);
                } else {
                    String date2 = dataList.get(i + 1).getDate();
                    date2 = TextUtils.isEmpty(date2) ? "其它" : date2;

                    if (!(TextUtils.isEmpty(date) ? "其它" : date).equals(date2)) {
                        tempList.add(TextUtils.isEmpty(date) ? "其它" : date);
                    }
                }
            }

            // Cleared in place because the adapter keeps this list instance.
            list.clear();

            int num;
            // Scans all records once per title. "其它" collects records whose date is empty, and any
            // other title collects records whose date string equals it. With [empty, A, A, B],
            // title A gets num 2 and row text A followed by 错题数量2道.
            for (String title : tempList) {
                num = 0;

                ErrorArrayMode mode = new ErrorArrayMode();
                List<BugExam> tempSessionList=new ArrayList<>();

                for (BugExam exam : dataList) {
                    if ("其它".equals(title)) {
                        if (TextUtils.isEmpty(exam.getDate())) {
                            num++;
                            tempSessionList.add(exam);
                        }
                    } else if (title.equals(exam.getDate())) {
                        num++;
                        tempSessionList.add(exam);
                    }
                }

                mode.setErrorList(tempSessionList);
                mode.setContent(title + "错题数量" + num +"道");
                list.add(mode);
            }

            noitemview.setVisibility(View.GONE);
        } else {
            // The clear button is hidden when there is nothing to delete.
            tvEdit.setVisibility(View.GONE);
            list.clear();
            noitemview.setVisibility(View.VISIBLE);
            noitemText.setText("暂无错题信息");
        }

        // Runs on both branches, so the rows match the rebuilt or emptied list.
        commonAdapter.notifyDataSetChanged();
    }

    public void initAdater() {
        commonAdapter = new CommonRecyAdapter<ErrorArrayMode>(this, list, R.layout.item_error_title) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ErrorArrayMode data) {

                // The cast relies on setComViewHolder below creating TitleHodler holders.
                TitleHodler mHodler = (TitleHodler) holder;

                if (data != null) {
                    mHodler.mTvTitle.setText(data.getContent());

                    // The badge shows the one-based row number. Its background is chosen by row
                    // index: positions 0 to 12 each have a case, and later rows fall to
                    // shape_tab9.
                    mHodler.mTextNum.setText((position + 1) + "");
                    switch (position) {
                        case 0:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab1);
                            break;
                        case 1:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab2);
                            break;
                        case 2:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab3);
                            break;
                        case 3:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab4);
                            break;
                        case 4:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab5);
                            break;
                        case 5:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab6);
                            break;
                        case 6:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab7);
                            break;
                        case 7:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab8);
                            break;
                        case 8:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab9);
                            break;
                        case 9:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab10);
                            break;
                        case 10:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab11);
                            break;
                        case 11:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab5);
                            break;
                        case 12:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab13);
                            break;
                        default:
                            mHodler.mTextNum.setBackgroundResource(R.drawable.shape_tab9);
                            break;
                    }
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewtype) {
                return new TitleHodler(view);
            }
        };


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows are laid out top to bottom in list order, which keeps the newest date at the top.
        layoutManager.setReverseLayout(false);
        recyview.setLayoutManager(layoutManager);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh is off; the list is rebuilt in onResume instead.
        recyview.setPullRefreshEnabled(false);
        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The click position is treated as one more than the index in list, so position -
                // 1 picks the tapped group. That group, with its records, goes to BugActivity as a
                // Serializable under key mode.
                ErrorArrayMode mode = list.get(position - 1);
                if (null!=mode) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mode", mode);
                    goToActivity(BugActivity.class, bundle);
                }
            }
        });
    }


    /**
     * One handler for the back, clear and practice buttons, told apart by view id.
     */
    @OnClick({R.id.leftbtn,  R.id.tv_edit, R.id.tv_practise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_edit:
                // Deletes the stored bugs of the current course that the list shows, then
                // rebuilds the list. bugExamDao and dataList are already set here because
                // initData runs in onResume.
                bugExamDao.deleteInTx(dataList);
                initData();
                break;
            // Opens PracticeActivity with title 顺序练习 and 3 for both type_item and type. It then
            // finishes this screen, so back does not return to this list.
            case R.id.tv_practise:
                Bundle bundle=new Bundle();
                bundle.putString("title", "顺序练习");
                bundle.putInt("type_item", 3);
                bundle.putInt("type", 3);
                goToActivity(PracticeActivity.class,bundle);
                finish();
                break;
        }
    }

    /**
     * Row holder for item_error_title. ButterKnife.bind in the constructor fills its two TextViews
     * through the TitleHodler binding class.
     */
    class TitleHodler extends ComViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.view)
        TextView mTextNum;

        public TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

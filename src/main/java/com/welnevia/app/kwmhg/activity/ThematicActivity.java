/*
 * Builds three topic rows for the current course and shows them in a RecyclerView. Each row is
 * titled from TITLES and shows how many questions of that kind the HangongExam table holds. The
 * counts are queried once in onCreate, so they do not change while the screen stays open. Tapping
 * a row or its go button opens PracticeActivity with the row position as type_item.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.TrematicInfo;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic practice: one row per question kind (0 judge, 1 single, 2 multiple) of the current course
 * with its count; a row opens sequential practice of that kind only (type 3, type_item = kind).
 */
public class ThematicActivity extends ParentActivity {

    /**
     * The index is the stored kind value. Kinds 0, 1 and 2 are counted and passed as type_item by
     * position, so reordering this array mislabels both the counts and the practice screen.
     */
    private static final String[] TITLES = {"判断题", "单选题", "多选题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thematic_activity);
        ((TextView) findViewById(R.id.titletext)).setText(R.string.scr_thematic_title);
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HangongExamDao dao = MyApplication.getDaoSession().getHangongExamDao();
        int course = SpUtils.getCourse(this);
        List<TrematicInfo> rows = new ArrayList<>();
        for (int kind = 0; kind < TITLES.length; kind++) {
            TrematicInfo info = new TrematicInfo();
            info.setTitle(TITLES[kind]);
            // One count query per kind, matching both course and kind. For example, a course with
            // no kind-2 questions shows 共0道 on the third row.
            info.setNandu("共" + dao.queryBuilder().where(HangongExamDao.Properties.Course.eq(course),
                    HangongExamDao.Properties.Kind.eq(kind)).count() + "道");
            rows.add(info);
        }
        RecyclerView list = findViewById(R.id.thematic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CommonRecyAdapter<TrematicInfo>(this, rows, R.layout.item_thematic) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, TrematicInfo info) {
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tv_title)).setText(info.getTitle());
                ((TextView) row.findViewById(R.id.tv_nandu)).setText(info.getNandu());
                // The row layout has a date view, which topic rows hide.
                row.findViewById(R.id.tv_date).setVisibility(View.GONE);
                View.OnClickListener open = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position doubles as the kind because rows were added in TITLES order,
                        // one per kind.
                        bundle.putString("title", TITLES[position]);
                        bundle.putInt("type", 3);
                        bundle.putInt("type_item", position);
                        goToActivity(PracticeActivity.class, bundle);
                    }
                };
                // Setting the row's own listener replaces the one CommonRecyAdapter attached to
                // the item view in onCreateViewHolder, so an item listener set on this adapter
                // would not fire.
                row.setOnClickListener(open);
                row.findViewById(R.id.go).setOnClickListener(open);
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ComViewHolder(view);
            }
        });
    }
}

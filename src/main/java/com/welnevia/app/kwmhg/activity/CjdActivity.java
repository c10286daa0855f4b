/*
 * Lists the current course's saved mock-exam grades, newest first. onCreate sets up the title, the
 * two buttons and an adapter over the grades field. onResume then refills that same list from
 * SpUtils, reverses it and notifies the adapter, so the adapter must exist before the first
 * onResume.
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
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.ExamMode;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Transcript: the current course's mock-exam grades (SpUtils.saveGrade), newest first; the button
 * leads to the exam intro.
 */
public class CjdActivity extends ParentActivity {

    /**
     * The adapter holds this list by reference. onResume changes it in place rather than replacing
     * it; a new list would leave the adapter showing the old rows.
     */
    private final List<ExamMode> grades = new ArrayList<>();
    private CommonRecyAdapter<ExamMode> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cjd_activity);
        ((TextView) findViewById(R.id.titletext)).setText(R.string.scr_cjd_title);
        // One listener serves both buttons: cjd_exam opens the exam intro, and any other id (here
        // only leftbtn) closes the screen.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.cjd_exam) {
                    goToActivity(ExamtwoActivity.class);
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.leftbtn).setOnClickListener(click);
        findViewById(R.id.cjd_exam).setOnClickListener(click);
        adapter = new CommonRecyAdapter<ExamMode>(this, grades, R.layout.item_cjd) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamMode mode) {
                // Seconds are split by integer division and remainder, so getScends() 125 shows as
                // 用时2分5秒; the score gets a 分 suffix.
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.cjd_score)).setText(mode.getGradeScore() + "分");
                ((TextView) row.findViewById(R.id.cjd_used)).setText("用时" + mode.getScends() / 60 + "分" + mode.getScends() % 60 + "秒");
                ((TextView) row.findViewById(R.id.cjd_date)).setText(mode.getTimeStr());
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ComViewHolder(view);
            }
        };
        RecyclerView list = findViewById(R.id.cjd_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so an exam finished meanwhile shows up.
        grades.clear();
        grades.addAll(SpUtils.getGrade(this, SpUtils.getCourse(this)));
        Collections.reverse(grades); // getGrade lists oldest first
        adapter.notifyDataSetChanged();
        // The empty placeholder is checked again on every resume, so it hides once the first grade
        // exists.
        findViewById(R.id.cjd_empty).setVisibility(grades.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

package com.welnevia.app.kwmhg.fragment;

import android.os.Bundle;

import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.OperationExam;

/**
 * BugActivity's page: ExamFragment with the wrong-answer record handed over as the OperationExam
 * it reads from argument "exam"; dg_id is the record's id, the one BugActivity's ShowDaAn carries.
 */
public class BugFragment extends ExamFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getSerializable("exam") instanceof BugExam) {
            BugExam e = (BugExam) getArguments().getSerializable("exam");
            getArguments().putSerializable("exam", new OperationExam(e.getId(), e.getContent(), e.getOption(),
                    e.getAnalysis(), e.getReference_answer(), e.getKind(), e.getCourse(), e.getNote(),
                    e.getNumber_exercises(), e.getDense_volume_type(), ShouCangFragment.options(e.getKind(), e.getOption())));
        }
    }
}

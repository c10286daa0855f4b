package com.welnevia.app.kwmhg.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.bean.SelectionInfo;
import com.welnevia.app.kwmhg.bean.ShouChangExam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CollectActivity's page: ExamFragment with the favourite handed over as the OperationExam it
 * reads from argument "exam"; dg_id is the favourite's id, the one CollectActivity's ShowDaAn carries.
 */
public class ShouCangFragment extends ExamFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getSerializable("exam") instanceof ShouChangExam) {
            ShouChangExam e = (ShouChangExam) getArguments().getSerializable("exam");
            getArguments().putSerializable("exam", new OperationExam(e.getId(), e.getContent(), e.getOption(),
                    e.getAnalysis(), e.getReference_answer(), e.getKind(), e.getCourse(), e.getNote(),
                    e.getNumber_exercises(), e.getDense_volume_type(), options(e.getKind(), e.getOption())));
        }
    }

    /**
     * The option rows as PracticeActivity.initData builds them: the fixed pair for judge
     * questions, else the JSON array of the option column; answer mode 1.
     */
    static List<SelectionInfo> options(int kind, String option) {
        List<String> texts = null;
        if (kind == 0) {
            texts = Arrays.asList("A. 正确", "B. 错误");
        } else {
            try {
                texts = new Gson().fromJson(option, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<SelectionInfo> list = new ArrayList<>();
        if (texts != null) {
            for (String s : texts) {
                list.add(new SelectionInfo(s, 0, 1));
            }
        }
        return list;
    }
}

/*
 * Shows a full-window popup with a five-column grid that has one numbered cell per BugExam in the
 * list. Each cell's style shows whether its question was answered and whether that answer matches
 * the reference answer. The constructor inflates the layout and sets up the window, then builds
 * the adapter. onBindItem styles each cell, and tapping a cell passes a position to the MovePos
 * callback and closes the popup. Callers must set a MovePos before any cell can be tapped, then
 * call show.
 */
package com.welnevia.app.kwmhg.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.bean.BugExam;

import java.util.List;

public class AnswerPopWindowError extends PopupWindow {
    private Context context;
    private View view;
    private XRecyclerView xRecyclerView;
    private List<BugExam> list;
    /**
     * Receives the target position when a cell is tapped; it stays null until setMovePos is
     * called.
     */
    private MovePos movePos;

    public void setMovePos(MovePos movePos) {
        this.movePos = movePos;
    }

    public AnswerPopWindowError(Context context, List<BugExam> list) {
        this.context = context;
        this.list = list;
        view = LayoutInflater.from(context).inflate(R.layout.pop_answer_sheet, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        //设置宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, so the popup takes input and a touch outside it can
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A translucent black fill drawn behind the sheet content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        //设置背景
        xRecyclerView = view.findViewById(R.id.recyview);
        // Tapping the view_click area closes the popup without choosing a question.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs last because it needs xRecyclerView, found just above, as well as the context and
        // list fields.
        initAdapter();
    }

    private void initAdapter() {
        CommonRecyAdapter<BugExam> mCommonRecyAdapter = new CommonRecyAdapter<BugExam>(context, list, R.layout.item_answer_sheet) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, BugExam bugExam) {
                AnswerPopWindowError.ViewHolder viewHolder = (AnswerPopWindowError.ViewHolder) holder;
                // Cells are numbered from 1, so position 0 shows "1".
                viewHolder.mTvNumber.setText((position + 1) + "");
                // Kinds 0 and 1 are judged only on the first selection slot; every other kind is
                // judged on the letters of all the selected slots.
                if (bugExam.getKind() == 0 || bugExam.getKind() == 1) {
                    // A zero in the first slot means the question is unanswered.
                    if (bugExam.getSelectPos()[0] != 0) {
                        viewHolder.mTvNumber.setChecked(true);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        String ref_str = bugExam.getReference_answer();
                        //参考答案换算成选项序号，再与第一个选择比较
                        int answer = 0;
                        // Letter and digit references map to 1-based option numbers; for example
                        // "B" or "1" gives 2. Any other reference leaves answer at 0, which a
                        // nonzero selection never equals, so the cell shows as wrong.
                        switch (ref_str) {
                            case "A":
                            case "0":
                                answer = 1;
                                break;
                            case "B":
                            case "1":
                                answer = 2;
                                break;
                            case "C":
                                answer = 3;
                                break;
                            case "D":
                                answer = 4;
                                break;
                        }
                        // Example: reference "C" gives 3, so a first selection of 3 gets
                        // new_radiobtn_drable and any other value gets new_radiobtn_drable1.
                        if (bugExam.getSelectPos()[0] == answer) {
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            //不正确
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        }


                    } else {
                        // Unanswered cells are reset explicitly, because recycled holders keep the
                        // styling of the cell they showed before.
                        viewHolder.mTvNumber.setChecked(false);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvNumber.setBackgroundResource(R.drawable.bg_sheet);
                    }
                } else {
                    Integer[] selectPos = bugExam.getSelectPos();
                    boolean isSelected = false;
                    // Any nonzero slot counts as answered.
                    for (Integer i : selectPos) {
                        if (i != 0) {
                            isSelected = true;
                            break;
                        }
                    }
                    if (isSelected) {
                        viewHolder.mTvNumber.setChecked(true);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        String refrence_answer = bugExam.getReference_answer();
                        String answer_selected = "";
                        // Builds the chosen letters in slot order from the first six slots and
                        // ignores any slot past index 5; for example slots {1,0,5,2} give "ACD".
                        for (int i = 0; i < selectPos.length; i++) {
                            if (i == 0) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "A";
                                }
                            } else if (i == 1) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "B";
                                }
                            } else if (i == 2) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "C";
                                }
                            } else if (i == 3) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "D";
                                }
                            } else if (i == 4) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "E";
                                }
                            } else if (i == 5) {
                                if (!(selectPos[i] == 0)) {
                                    answer_selected += "F";
                                }
                            }
                        }
                        // This is an exact string match, so the reference must list the same
                        // letters in A-to-F order: "AC" matches but "CA" does not, and a missing
                        // or extra letter marks the cell wrong.
                        if (refrence_answer.equals(answer_selected)) {
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            //不正确
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    } else {
                        viewHolder.mTvNumber.setChecked(false);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvNumber.setBackgroundResource(R.drawable.bg_sheet);
                    }

                }


            }

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                // Supplies the ButterKnife-bound holder that onBindItem casts back to
                // AnswerPopWindowError.ViewHolder.
                return new AnswerPopWindowError.ViewHolder(itemView);
            }
        };
        // Five cells per row, with pull-to-refresh turned off below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setReverseLayout(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setAdapter(mCommonRecyAdapter);
        mCommonRecyAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Passes one less than the reported position, so a click reported as 5 calls
                // MovePos(4); movePos must already be set. The popup then closes.
                movePos.MovePos(position - 1);
                dismiss();
            }
        });
    }

    /**
     * Holds one grid cell; ButterKnife.bind fills mTvNumber from the item's tv_title view through
     * the generated binding class.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 显示popupWindow
     */
    public void show() {
        // Anchored to the bottom, but its full width and height make it cover the whole window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback for cell taps; it receives the position already adjusted in the item click
     * listener.
     */
    public interface MovePos {
        public void MovePos(int pos);
    }
}

/*
 * Shows the same full-screen, five-column answer sheet for a list of ShouChangExam items, with one
 * numbered cell per item. Unlike the OperationExam sheet, it has no type switch, so every answered
 * cell is always marked right or wrong. The constructor inflates the layout, sets up the window
 * and builds the adapter from the list it is given. setMovePos must follow, then show. A cell tap
 * reports an index through MovePos and closes the popup.
 */
package com.welnevia.app.kwmhg.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welnevia.app.kwmhg.bean.ShouChangExam;

import java.util.List;

/**
 * 答题进度
 */
public class AnswerPopWindowCollect extends PopupWindow {
    private MovePos movePos;
    private CommonRecyAdapter commonRecyAdapter;
    private Context context;
    private View view;
    private XRecyclerView xRecyclerView;
    private List<ShouChangExam> list;

    public AnswerPopWindowCollect(Context context, List<ShouChangExam> list) {
        this.context = context;
        this.list = list;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.pop_answer_sheet, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        // 设置弹框的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可获取焦点
        this.setFocusable(true);
        // 设置可在外点击消失
        this.setOutsideTouchable(true);

        this.update();

        // ARGB colour: black with a partial alpha byte, dimming the screen behind the sheet.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹框的背景
        this.setBackgroundDrawable(dw);
        xRecyclerView = view.findViewById(R.id.recyview);
        // The view_click area only dismisses; it reports no position.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initAdapter();
    }

    public void setMovePos(MovePos movePos) {
        this.movePos = movePos;
    }

    private void initAdapter() {
        commonRecyAdapter = new CommonRecyAdapter<ShouChangExam>(context, list, R.layout.item_answer_sheet) {
            // Kinds 0 and 1 go down the single-choice path and every other kind down the
            // multiple-choice path. Non-zero entries in selectPos mark picked options.
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ShouChangExam exam) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mTvNumber.setText((position + 1) + "");
                // Single choice reads only selectPos[0], a 1-based option number where 0 means
                // unanswered.
                if (exam.getKind()==0||exam.getKind()==1) {//单选
                    if (exam.getSelectPos()[0] == 0) {//没有做
                        viewHolder.mTvNumber.setChecked(false);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvNumber.setBackgroundResource(R.drawable.bg_sheet);
                    } else {//做过了
                        viewHolder.mTvNumber.setChecked(true);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        String reference_answer = exam.getReference_answer();
                        int rightt = 0; //正确答案
                        // "A"/"0" map to 1, "B"/"1" to 2, "C" to 3, "D" to 4. Any other reference
                        // leaves rightt at 0, which cannot equal the non-zero pick here, so the
                        // cell is styled as wrong.
                        switch (reference_answer) {
                            case "A":
                                rightt = 1;
                                break;
                            case "0":
                                rightt = 1;
                                break;
                            case "B":
                                rightt = 2;
                                break;
                            case "1":
                                rightt = 2;
                                break;
                            case "C":
                                rightt = 3;
                                break;
                            case "D":
                                rightt = 4;
                                break;
                        }
                        // Example: reference "C" gives rightt 3, so a pick of 3 shows the correct
                        // background and a pick of 1 the wrong one.
                        if (exam.getSelectPos()[0] == rightt) {//获取的选的值
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                } else {//多选
                    boolean flag = false;  //是否有做过
                    // Answered means at least one non-zero slot. An all-zero array reaches the
                    // unanswered styling in the final else.
                    for (Integer i : exam.getSelectPos()) {
                        if (i != 0) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        viewHolder.mTvNumber.setChecked(true);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        String reference_answer = exam.getReference_answer();
                        String answer_selected = ""; //已选答案
                        Integer[] selectPos = exam.getSelectPos();
                        // Slots 0 to 5 become letters A to F in index order, and later slots are
                        // skipped. Example: {0, 1, 0, 1} yields "BD".
                        for (int i=0;i<selectPos.length;i++){
                            if (i==0){
                                if (selectPos[i]!=0){
                                    answer_selected += "A";
                                }
                            }else  if (i==1){
                                if (selectPos[i]!=0){
                                    answer_selected += "B";
                                }
                            }else  if (i==2){
                                if (selectPos[i]!=0){
                                    answer_selected += "C";
                                }
                            }else  if (i==3){
                                if (selectPos[i]!=0){
                                    answer_selected += "D";
                                }
                            }else  if (i==4){
                                if (selectPos[i]!=0){
                                    answer_selected += "E";
                                }
                            }else  if (i==5){
                                if (selectPos[i]!=0){
                                    answer_selected += "F";
                                }
                            }
                        }

                        // The comparison is exact, so "BD" matches only a reference written "BD",
                        // not "DB" or "B,D".
                        if (reference_answer.equals(answer_selected)) {
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }else {
                        viewHolder.mTvNumber.setChecked(false);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvNumber.setBackgroundResource(R.drawable.bg_sheet);
                    }
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View inflate, int viewType) {
                return new ViewHolder(inflate);
            }
        };
        // Five columns, so 7 items fill one row of 5 and a second row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setReverseLayout(false);

        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setAdapter(commonRecyAdapter);
        commonRecyAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Requires setMovePos to have been called. It sends the listener's position minus
                // one; for example, 1 becomes 0.
                movePos.MovePos(position - 1);
                dismiss();
            }
        });
    }

    /**
     * Bottom gravity with zero offsets. The popup is MATCH_PARENT in both directions, so it covers
     * the window.
     */
    public void show() {
        //展示弹框
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Row holder for item_answer_sheet. ButterKnife.bind locates
     * AnswerPopWindowCollect$ViewHolder_ViewBinding by this class's name to fill mTvNumber.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the index chosen in the sheet, one less than the position reported for the tap.
     */
    public interface MovePos {
        void MovePos(int movePos);
    }
}

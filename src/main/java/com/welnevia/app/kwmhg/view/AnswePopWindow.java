/*
 * Shows a full-screen answer sheet popup: a five-column grid with one numbered cell per
 * OperationExam in the list, styled as unanswered, answered correctly or answered wrongly. The
 * constructor inflates the layout, configures the window and builds the adapter, so the list must
 * be ready before construction. setType and setMovePos are called afterwards, and show places the
 * popup at the bottom. Each cell's look is worked out on every bind from getKind, getSelectPos and
 * getReference_answer. Tapping a cell reports an index through MovePos and closes the popup;
 * tapping view_click only closes it.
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
import com.welnevia.app.kwmhg.bean.OperationExam;

import java.util.List;

/**
 * 答题进度
 */
public class AnswePopWindow extends PopupWindow {
    private MovePos movePos;
    private CommonRecyAdapter commonRecyAdapter;
    private Context context;
    private View view;
    private XRecyclerView xRecyclerView;
    private List<OperationExam> list;

    /**
     * Read on every bind. At 2, answered cells get the checked state and white text but no right
     * or wrong background. setType triggers no refresh, so set it before show for it to reach
     * cells that are already bound.
     */
    private int type = 0;  //为2时不标记对错

    public AnswePopWindow(Context context, List<OperationExam> list) {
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

        // ARGB colour: black with a partial alpha byte, so it dims what lies behind the sheet.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹框的背景
        this.setBackgroundDrawable(dw);
        xRecyclerView = view.findViewById(R.id.recyview);
        // Tapping view_click closes the popup without reporting any position.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initAdapter();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMovePos(MovePos movePos) {
        this.movePos = movePos;
    }

    private void initAdapter() {
        commonRecyAdapter = new CommonRecyAdapter<OperationExam>(context, list, R.layout.item_answer_sheet) {
            // Kinds 0 and 1 take the single-choice path, and any other kind takes the
            // multiple-choice path. In both paths a non-zero entry in selectPos means an option
            // was picked.
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, OperationExam exam) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The label is position + 1, so the first question shows 1.
                viewHolder.mTvNumber.setText((position + 1) + "");
                // Single choice: selectPos[0] holds the picked option as a 1-based number, and 0
                // means not answered.
                if (exam.getKind() == 0 || exam.getKind() == 1) {//单选
                    if (exam.getSelectPos()[0] == 0) {//没有做
                        viewHolder.mTvNumber.setChecked(false);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvNumber.setBackgroundResource(R.drawable.bg_sheet);
                    } else {//做过了
                        viewHolder.mTvNumber.setChecked(true);
                        viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                        String reference_answer = exam.getReference_answer();
                        int rightt = 0; //正确答案
                        // Maps the reference answer to the same 1-based numbering: "A" or "0" to
                        // 1, "B" or "1" to 2, "C" to 3, "D" to 4. Any other value leaves rightt at
                        // 0, which never equals the non-zero pick in this branch, so such a
                        // question shows as wrong.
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

                        if (type != 2) {
                            // Example: reference "B" gives rightt 2, so a stored pick of 2 gets
                            // the correct background and a pick of 3 gets the wrong one.
                            if (exam.getSelectPos()[0] == rightt) {//获取的选的值
                                viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                                viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                            } else {
                                viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                                viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                            }
                        }
                    }
                } else {//多选
                    boolean flag = false;  //是否有做过
                    // Counts the question as answered if any slot is non-zero; an all-zero array
                    // falls through to the unanswered styling at the end.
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
                        // Builds the picked letters in index order, slot 0 as A through slot 5 as
                        // F, and ignores any slot past index 5. Example: selectPos {1, 0, 1, 0}
                        // gives "AC".
                        for (int i = 0; i < selectPos.length; i++) {
                            if (i == 0) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "A";
                                }
                            } else if (i == 1) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "B";
                                }
                            } else if (i == 2) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "C";
                                }
                            } else if (i == 3) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "D";
                                }
                            } else if (i == 4) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "E";
                                }
                            } else if (i == 5) {
                                if (selectPos[i] != 0) {
                                    answer_selected += "F";
                                }
                            }
                        }

                        if (type != 2) {
                            // Exact string match, so the reference must list its letters in the
                            // same A-to-F order with no separators; "CA" or "A,C" does not match
                            // "AC".
                            if (reference_answer.equals(answer_selected)) {
                                viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable);
                                viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                            } else {
                                viewHolder.mTvNumber.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                                viewHolder.mTvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
                            }
                        }
                    } else {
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
        // Five cells per row, so 12 questions lay out as rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setReverseLayout(false);

        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setAdapter(commonRecyAdapter);
        commonRecyAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // movePos must be set before any cell is tapped. The index sent is one less than
                // the position the click listener receives; for example, a reported 5 sends 4.
                movePos.MovePos(position - 1);
                dismiss();
            }
        });
    }


    /**
     * Shows at the bottom with no offset. Width and height are MATCH_PARENT, so the popup covers
     * the whole window.
     */
    public void show() {
        //展示弹框
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Row holder for item_answer_sheet. ButterKnife.bind fills mTvNumber through
     * AnswePopWindow$ViewHolder_ViewBinding, which it finds from this class's name plus
     * _ViewBinding.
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
     * Receives the index computed in the item click listener, one less than the tapped position.
     */
    public interface MovePos {
        void MovePos(int movePos);
    }
}

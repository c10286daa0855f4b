/*
 * Shows one exam question page. initView binds the views, registers with EventBus, applies the
 * stored night mode and font size, builds the option adapter and then loads the question from the
 * fragment arguments. Option taps change the selectPos array held by mExam, judge single-answer
 * picks against the reference answer through setJudgement, and post an Event with the new picks.
 * EventBus subscribers update the note text, reveal the answer, restyle the page and toggle the
 * mode panel. The list is shared with the adapter, and each SelectionInfo's mode and imgStatus
 * decide how its row is drawn.
 */
package com.welnevia.app.kwmhg.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.activity.NoticeActivity;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.base.ParentFragment;
import com.welnevia.app.kwmhg.bean.Event;
import com.welnevia.app.kwmhg.bean.ModifyMode;
import com.welnevia.app.kwmhg.bean.ModifyStyMode;
import com.welnevia.app.kwmhg.bean.Notification;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.bean.SelectionInfo;
import com.welnevia.app.kwmhg.bean.ShowDaAn;
import com.welnevia.app.kwmhg.utlis.DecodeUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamFragment extends ParentFragment {


    /**
     * Views filled by ButterKnife.bind in initView; the methods below expect them to be bound
     * before they run.
     */
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.tv_title_exam)
    HtmlTextView tvTitle;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_tag12)
    TextView tvTag12;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    /**
     * Panel made visible once a judgement, an answer or an analysis is shown, and hidden when
     * study mode 0 arrives.
     */
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;


    /**
     * Unbinder from initView, released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Question from the "exam" argument; option taps change its selectPos array in place and also
     * store it back with setSelectPos.
     */
    private OperationExam mExam;
    /**
     * From the "type" argument; only read in setJudgement, where 2 keeps a wrong pick from opening
     * the analysis.
     */
    private int type;
    /**
     * The same list instance is the adapter's data, so initDate clears and refills it instead of
     * assigning a new list.
     */
    private List<SelectionInfo> list = new ArrayList<>();
    private CommonRecyAdapter adapter;
    /**
     * Cleared when the analysis row is tapped; from then on, option taps only show a message.
     */
    private boolean isCanpratise = true;
    /**
     * Page position from the "position" argument (0 if absent); matched against Notification
     * positions, sent to NoticeActivity and posted as pos - 1 in each Event.
     */
    private int pos;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exam, null);
        bind = ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
        // Order matters: views are bound before init reads them, and initAdapter runs before
        // initDate because initDate calls notifyDataSetChanged on the adapter.
        init();
        initAdapter();
        initDate();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoctieBus(Notification notification) {
        // Each page receives every Notification; only the page whose pos matches takes the new
        // note text and switches the prompt to the edit label.
        if (notification != null && pos == notification.getPos()) {
            tvNote.setVisibility(View.VISIBLE);
            tvNotice.setText("编辑笔记");
            tvNote.setText(notification.getNotifStr());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowDaAn answer) {
        // A page without options ignores it. Mode 2 on the first option means the answer is
        // already shown, so the request is ignored. Otherwise only the question with a matching
        // dg_id switches all options to mode 1.
        if (answer != null && !list.isEmpty() && list.get(0).getMode() != 2) {
            if (mExam.getDg_id() == answer.getId()) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setMode(1);
                }
                // Rows are redrawn in mode 1, which shows judgement icons for kinds 0 and 1 and
                // checked states for kind 2.
                adapter.notifyDataSetChanged();
                rlMode.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ModifyMode modift) {
        if (modift != null) {
            // A size of 0 marks a night/day switch; any other value is a font size in sp.
            if (modift.getSize() == 0) {
                boolean ifNight = modift.isIfNight();
                setBackground(ifNight);
            } else {
                chageSzie(modift.getSize());
            }
            // When rebound, rows read night mode and font size from SpUtils, not from this event,
            // so the refresh changes rows only through those stored settings.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageStudyMode(ModifyStyMode modifty) {
        if (modifty != null) {
            // Answer mode (0) hides the mode panel.
            int mode = modifty.getPos();
            // Rows are redrawn even though mode is not stored here; each row reads its own
            // SelectionInfo mode.
            adapter.notifyDataSetChanged();
            if (mode == 0) {
                rlMode.setVisibility(View.GONE);
            } else {
                rlMode.setVisibility(View.VISIBLE);
            }
        }
    }


    private void chageSzie(int size) {
        // The question title is drawn one sp larger than the other texts; each size is converted
        // to pixels with sp2px.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size + 1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size));
        tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size));
        tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size));
        tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), size));

    }

    /**
     * Converts sp to whole pixels by multiplying by scaledDensity and rounding half up: 15 sp at a
     * scaledDensity of 1.5 gives 22.5, plus 0.5 is 23.0, truncated to 23.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void initAdapter() {
        // Rows use item_title_img and the ViewHolder below. Each bind sets the option's HTML text,
        // the colours from the stored night flag and the stored font size, then picks one of three
        // states from the option's mode.
        adapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), list, R.layout.item_title_img) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, SelectionInfo t) {
                final ViewHolder viewholder = (ViewHolder) holder;
                if (t != null) {
                    // Option text is parsed as HTML, with MyImageGetter passed as the image getter
                    // for img tags in this row's text view.
                    viewholder.mTvTitle.setText(Html.fromHtml(t.getSelection(), new MyImageGetter(getActivity(), viewholder.mTvTitle), null));
                }

                boolean isNight = SpUtils.getNight(getActivity());
                if (isNight) {
                    viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.night_mode));
                    viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
                } else {
                    viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
                    viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
                viewholder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                // Mode 1 shows results: kinds 0 and 1 draw an icon from imgStatus, and kind 2
                // shows the checked state from selectPos.
                if (t.getMode() == 1) {//解析或练习

                    if (mExam.getKind() == 0 || mExam.getKind() == 1) {

                        // setJudgement sets imgStatus to 1 for the correct option and 2 for a
                        // wrong pick, and 0 means untouched; statuses 1 and 2 also open the mode
                        // panel.
                        int imgStatus = t.getImgStatus();
                        if (imgStatus == 1) { //对的

                            Drawable drawable = getResources().getDrawable(R.drawable.zhengque);
                            rlMode.setVisibility(View.VISIBLE);
                            // setCompoundDrawables draws nothing sensible without bounds, so the
                            // drawable's minimum size is used; the icon goes to the left of the
                            // text.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            viewholder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                        } else if (imgStatus == 0) { //灰的

                            Drawable drawable = getResources().getDrawable(R.drawable.button_mxuanding);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            viewholder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                        } else { //错的

                            Drawable drawable = getResources().getDrawable(R.drawable.cuowu);
                            rlMode.setVisibility(View.VISIBLE);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            viewholder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                        }
                    } else if (mExam.getKind() == 2) {

                        // For kind 2, each slot of selectPos belongs to one option, so a non-zero
                        // value at this row's position means it is picked.
                        if (mExam.getSelectPos()[position] != 0) {
                            viewholder.mTvTitle.setChecked(true);
                        } else {
                            viewholder.mTvTitle.setChecked(false);
                        }
                    }
                } else if (t.getMode() == 2) {//显示答案

                    // Mode 2 reveals the answer: the reference answer is mapped to a 1-based
                    // option number, and only that row gets the correct icon while the others get
                    // the grey one.
                    rlMode.setVisibility(View.VISIBLE);
                    String reference_answer = mExam.getReference_answer();
                    int ankey = -1;
                    // Two steps turn the answer into an option number: A and "0" reach 1, B and
                    // "1" reach 2, C reaches 3 and D reaches 4. For "C": ankey 4, num 3, so the
                    // row at position 2 matches. Any other answer leaves num 0, and no row
                    // matches.
                    switch (reference_answer) {
                        case "A":
                            ankey = 1;
                            break;
                        case "B":
                            ankey = 3;
                            break;
                        case "C":
                            ankey = 4;
                            break;
                        case "D":
                            ankey = 5;
                            break;
                        case "0":
                            ankey = 0;
                            break;
                        case "1":
                            ankey = 2;
                            break;
                    }
                    int num = 0;
                    switch (ankey) {
                        case 0:
                        case 1: //对
                            num = 1;
                            break;
                        case 2:
                        case 3: //错的
                            num = 2;
                            break;
                        case 4:
                            num = 3;
                            break;
                        case 5:
                            num = 4;
                            break;
                    }
                    if (position + 1 == num) {
                        Drawable drawable = getResources().getDrawable(R.drawable.zhengque);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewholder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.button_mxuanding);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewholder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                    }
                } else if (mExam.getSelectPos()[mExam.getKind() == 2 ? position : 0] == position + 1) {

                    // selectPos[0] holds the 1-based index of the picked option, or 0 for none;
                    // kind 2 keeps each option's pick in its own slot.
                    viewholder.mTvTitle.setChecked(true);
                } else {

                    viewholder.mTvTitle.setChecked(false);
                }

                // Each bind sets a new listener that captures this row's position and holder.
                viewholder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps are ignored once the answer is revealed.
                        if (list.get(position).getMode() == 2) {
                            return;
                        }
                        // Any option with a non-zero imgStatus means the question was already
                        // judged, so further taps are ignored.
                        for (SelectionInfo selectionInfo : list) {
                            if (selectionInfo.getImgStatus() != 0) {
                                return;
                            }
                        }

                        if (!isCanpratise) {
                            showtoast("已经查看解析无法练习此题");
                            return;
                        }

                        Event event = new Event();
                        // The Event carries pos - 1 and the whole selectPos array after the
                        // change.
                        event.setPosition(pos - 1);
                        if (mExam.getKind() == 0
                        ||mExam.getKind()==1) {//判断 单选

                            // For kinds 0 and 1, slot 0 holds the single pick: tapping the checked
                            // row clears it to 0, and tapping another row stores that row's
                            // 1-based number, replacing any earlier pick.
                            if (viewholder.mTvTitle.isChecked()) {

                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0] = 0;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            } else {

                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0] = position + 1;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            }
                            // setJudgement runs after either branch, with the tapped row's 1-based
                            // number.
                            setJudgement(position + 1);
                        } else if (mExam.getKind() == 2) {//多选

                            // Kind 2 toggles only this row's slot between 0 and position + 1, and
                            // the pick is not judged here.
                            if (viewholder.mTvTitle.isChecked()) {

                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[position] = 0;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            } else {

                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[position] = position + 1;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            }
                        }

                        // Posted before the redraw; rows then read the changed selectPos and
                        // imgStatus.
                        postEvent(event);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected ComViewHolder setComViewHolder(View item, int viewType) {
                return new ViewHolder(item);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);

    }

    /**
     * Judges a single pick, where howPos is the 1-based option number. The reference answer maps
     * to an option number as in the mode 2 rows, extended so that E to K reach 5 to 11. For answer
     * "C" and a pick of 2: suiji 4 and ziji1 3, so option 2 gets imgStatus 2 and option 3 gets 1.
     * Either outcome adds one to number_exercises.
     */
    private void setJudgement(int howPos) {

        int suiji = -1;
        String reference_answer = mExam.getReference_answer();
        switch (reference_answer) {

            case "A":
                suiji = 1;
                break;
            case "B":
                suiji = 3;
                break;
            case "C":
                suiji = 4;
                break;
            case "D":
                suiji = 5;
                break;
            case "E":
                suiji = 6;
                break;
            case "F":
                suiji = 7;
                break;
            case "G":
                suiji = 8;
                break;
            case "H":
                suiji = 9;
                break;
            case "I":
                suiji = 10;
                break;
            case "J":
                suiji = 11;
                break;
            case "K":
                suiji = 12;
                break;
            case "0":
                suiji = 0;
                break;
            case "1":
                suiji = 2;
                break;
        }

        int ziji1 = 0;
        switch (suiji) {

            case 0:
            case 1://随机是 对的
                ziji1 = 1;
                break;
            case 2:
            case 3:

                ziji1 = 2;
                break;
            case 4:
                ziji1 = 3;
                break;
            case 5:
                ziji1 = 4;
                break;

            case 6:
                ziji1 = 5;
                break;
            case 7:
                ziji1 = 6;
                break;
            case 8:
                ziji1 = 7;
                break;
            case 9:
                ziji1 = 8;
                break;
            case 10:
                ziji1 = 9;
                break;
            case 11:
                ziji1 = 10;
                break;
            case 12:
                ziji1 = 11;
                break;
        }

        if (howPos == ziji1) { //自己选的也是对的

            list.get(howPos - 1).setImgStatus(1);
            int number_exercises = mExam.getNumber_exercises();
            mExam.setNumber_exercises(number_exercises + 1);
        } else {

            list.get(howPos - 1).setImgStatus(2);
            list.get(ziji1 - 1).setImgStatus(1);
            int number_exercises = mExam.getNumber_exercises();
            mExam.setNumber_exercises(number_exercises + 1);
            //并且显示解析
            if (type != 2) {
                rlMode.setVisibility(View.VISIBLE);
                tvJixie.setVisibility(View.VISIBLE);
            }
        }
    }

    private void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Reads the question from the arguments and fills in the title, analysis, note and options;
     * with no arguments, nothing is filled.
     */
    private void initDate() {

        Bundle arguments = getArguments();
        if (arguments != null) {

            mExam = (OperationExam) arguments.getSerializable("exam");
            type = arguments.getInt("type");
            pos = arguments.getInt("position", 0);
            String content = mExam.getContent();
            // Content passes through DecodeUtils before any of the checks below.
            String questionContent1 = DecodeUtils.getDecodeStr(content);
            // An image reference is rewritten. Everything before "src" is kept, and the rest after
            // "/tq/" is put under a fixed host prefix: `<img src="a/tq/p.png">` becomes `<img
            // src="` + prefix + `p.png">`. Content with "src" but no "/tq/" is shown as it is.
            if (questionContent1.contains("src") && questionContent1.contains("/tq/")) {//有图片

                // substring(4) drops the "/tq/" marker itself; only the first "src" and the first
                // "/tq/" are used, so at most one image reference is rewritten.
                String substring = questionContent1.substring(questionContent1.indexOf("/tq/")).substring(4);
                String s = "src=\"http://cdn.example/" + substring;
                String substring1 = questionContent1.substring(0, questionContent1.indexOf("src"));
                questionContent1 = substring1 + s;
            }

            // An empty pair of brackets gets two non-breaking spaces so the blank to fill stays
            // visible.
            String replace = questionContent1.replace("()", "( &nbsp;&nbsp;)");
            tvTitle.setText( Html.fromHtml(replace, new MyImageGetter(getContext(), tvTitle), null));
            String decodeStr = DecodeUtils.getDecodeStr(mExam.getAnalysis());
            // An empty analysis, or the literal text "null" or "NULL", is replaced by the
            // placeholder.
            if (TextUtils.isEmpty(decodeStr) || decodeStr.equals("null") || decodeStr.equals("NULL")) {

                decodeStr = "暂无解析";
            }
            // Kind 0 shows the answer as a correct/incorrect label, where reference "1" means
            // incorrect and anything else means correct; other kinds show the reference answer as
            // written, above the analysis.
            if (mExam.getKind() == 0) { //判断

                if (mExam.getReference_answer().equals("1")) {

                    decodeStr = "【答案】  &nbsp;&nbsp;错误<br><br>【解析】  &nbsp;&nbsp;" + decodeStr;
                } else {

                    decodeStr = "【答案】   &nbsp;&nbsp;正确<br><br>【解析】      &nbsp;&nbsp;" + decodeStr;
                }
            } else {

                decodeStr = "【答案】   &nbsp;&nbsp;" + mExam.getReference_answer()
                        + "<br><br>【解析】     &nbsp;&nbsp;" + decodeStr;
            }
            // HtmlHttpImageGetter is passed so that images in the analysis HTML load into tvJixie.
            tvJixie.setHtml(decodeStr, new HtmlHttpImageGetter(tvJixie));
            // An empty note hides the note view and shows the add-note prompt.
            if (TextUtils.isEmpty(mExam.getNote())) {//没笔记

                tvNote.setVisibility(View.GONE);
                tvNotice.setText("暂无笔记，点击添加笔记");
            } else {//有笔记

                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(mExam.getNote());
                tvNotice.setText("编辑笔记");
            }

            // Options are copied into the shared list. Null or empty options leave it empty, and
            // the adapter is then not refreshed.
            List<SelectionInfo> items = mExam.getSelectionInfos();
            list.clear();
            if (items != null && items.size() != 0) {//有数据

                list.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void init() {

        // Applies the stored night mode and font size, and turns off pull-to-refresh and load-more
        // so the list holds a fixed set of options.
        boolean ifNight = SpUtils.getNight(getActivity());//是否是夜览
        setBackground(ifNight);
        int fontSize = SpUtils.getFontSize(getActivity());
        chageSzie(fontSize);
        recyview.setPullRefreshEnabled(false);
        recyview.setLoadingMoreEnabled(false);

    }


    /**
     * Night uses night_mode text with a white title on the night background; day uses the normal
     * text colour with a black title on white. Option rows take their colours in onBindItem
     * instead.
     */
    private void setBackground(boolean ifNight) {

        if (ifNight) {

            tvNote.setTextColor(getResources().getColor(R.color.night_mode));
            tvNotice.setTextColor(getResources().getColor(R.color.night_mode));
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag3.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag1.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.night));

        } else {
            tvNote.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNotice.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag3.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag1.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        }


    }

    @OnClick({R.id.rl_jiexi, R.id.tv_notice, R.id.tv_note, R.id.tv_title_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the analysis turns off practice for this page; nothing in this class sets
            // isCanpratise back to true.
            case R.id.rl_jiexi:

                if (isCanpratise) {
                    isCanpratise = false;
                }
                tvJixie.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_notice:

                // Opens NoticeActivity with this page's pos, plus the current note text when there
                // is one.
                Bundle bundle = new Bundle();
                String notice = tvNote.getText().toString();
                bundle.putInt("pos", pos);
                if (!TextUtils.isEmpty(notice)) {
                    bundle.putString("notice", notice);
                }
                goToActivity(NoticeActivity.class, bundle);
                break;
        }
    }


    /**
     * Row holder whose two views are looked up by id when ButterKnife.bind runs in the
     * constructor; setComViewHolder creates one for each row view.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

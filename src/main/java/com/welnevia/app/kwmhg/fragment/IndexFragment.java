/*
 * Drives a home screen built around the questions of the currently saved course. Once its view is
 * inflated, the fragment binds views, fetches DAOs, builds a seven-row daily practice list and
 * asks a server for purchase messages. A ViewFlipper shows those messages after they are stored
 * locally, padded with built-in entries up to ten. Each onResume recounts total, answered,
 * collected and wrong questions for the course from the local database and updates the progress
 * bar. Buttons and list rows open other activities with a Bundle whose type value selects the
 * mode, and an EventBus event updates the title when the course changes.
 */
package com.welnevia.app.kwmhg.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.activity.BugListActivity;
import com.welnevia.app.kwmhg.activity.CjdActivity;
import com.welnevia.app.kwmhg.activity.CollectActivity;
import com.welnevia.app.kwmhg.activity.KmxzActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.activity.SecretActivity;
import com.welnevia.app.kwmhg.activity.ThematicActivity;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentFragment;
import com.welnevia.app.kwmhg.bean.BuyMsgInfo;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.bean.TrematicInfo;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.BuyMsgInfoDao;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends ParentFragment {


    @BindView(R.id.tv_tile)
    TextView tvTitle;
    @BindView(R.id.tv_totoal)
    TextView tvTotal;
    @BindView(R.id.tv_finish)
    TextView tvFinishNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.pb_cicyle)
    BGAProgressBar pb;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.vf_1)
    ViewFlipper vf_1;

    /**
     * Counts shown by onResume: every question of the course, those answered at least once,
     * collected ones and wrong ones.
     */
    private int totalNum, praseNum, collectNum, errorNum;
    private BugExamDao bugExamDao;
    private ShouChangExamDao shouChangExamDao;
    private HangongExamDao hangonglExamDao;
    private CommonRecyAdapter commonAdapter;
    /**
     * Backing list shared with commonAdapter. initData refills it in place, so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private List<TrematicInfo> dataList = new ArrayList<>();
    private BuyMsgInfoDao buyMsgInfoDao;
    /**
     * Rows last read from the local purchase message table by Fdate, which replaces this
     * reference.
     */
    private List<BuyMsgInfo> buyMsgInfoList = new ArrayList<>();


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        // This pairs with the unregister in onDestroy. Without it, onnEventChangeLevel never
        // fires. A view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Binding comes first, so every @BindView field is set before the calls below use it.
        // initView must come before getgdsj and onResume, because it fetches the DAOs.
        // initAdatpter must come before initData, which notifies commonAdapter.
        ButterKnife.bind(this, view);
        initView();
        initAdatpter();
        getgdsj();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are recomputed on every resume, so they reflect answers, collections and mistakes
        // made in activities opened from here. Each query filters by the course saved in SpUtils.
        List<HangongExam> hangonglExamList = hangonglExamDao.queryBuilder()
                .where(HangongExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity())))
                .list();
        totalNum = hangonglExamList.size();

        int praseCount = 0;
        // A question counts as answered when its exercise count is nonzero; the counts themselves
        // are not summed.
        for (HangongExam hangongExam : hangonglExamList) {
            int pNum = hangongExam.getNumber_exercises();
            if (pNum != 0) {
                praseCount++;
            }
        }
        praseNum = praseCount;

        errorNum = bugExamDao.queryBuilder()
                .where(BugExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity())))
                .list().size();

        collectNum = shouChangExamDao.queryBuilder()
                .where(ShouChangExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity())))
                .list().size();

        // The labels read total (共有), answered (答题), collected (收藏) and wrong (错题), each followed
        // by a number of questions (道).
        tvTotal.setText("共有：" + totalNum + "道");
        tvFinishNum.setText("答题：" + praseNum + "道");
        tvCollect.setText("收藏：" + collectNum + "道");
        tvError.setText("错题：" + errorNum + "道");

        // The percentage is an integer and is truncated: 37 answered of 120 gives 3700 / 120 = 30.
        // An empty course gives 0 instead of dividing by zero.
        int percent = totalNum == 0 ? 0 : praseNum * 100 / totalNum;
        pb.setProgress(percent);
        tvProgress.setText(percent + " %");

    }

    private void initData() {
        String[] str = {
                "难度 5.1", "难度 4.2", "难度 4.9", "难度 4.1",
                "难度 4.5", "难度 4.2", "难度 4.8", "难度 5.3"
        };
        // Builds seven entries, from today back to six days ago, in place of those of an earlier
        // view. Only the first seven difficulty labels are used.
        dataList.clear();
        for (int i = 0; i < 7; i++) {
            TrematicInfo trematicInfo = new TrematicInfo();
            trematicInfo.setNandu(str[i]);
            // substring(5) drops the year and its dash from yyyy-MM-dd, leaving MM-dd for the
            // title; the full date is stored separately.
            trematicInfo.setTitle("《" + date(-i).substring(5) + "基础知识点》 每日一练");
            trematicInfo.setDate(date(-i));
            dataList.add(trematicInfo);
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 当前日期加上 count 天后的日期（yyyy-MM-dd）
     */
    private String date(int count) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // A negative count moves back in time, so date(-1) is yesterday; Calendar carries the
        // change across month and year boundaries.
        now.add(Calendar.DATE, count);
        return sdf.format(now.getTime());

    }

    /**
     * Maps an index to one of ten avatar images by its last decimal digit, so 13 gives 3 and
     * head3; digits 6 and 9 map to head7 and head6. A negative index gives a negative remainder
     * and falls through to head12.
     */
    private int imagePath(int i) {

        int id = i % 10;
        int img;
        switch (id) {
            case 0:
                img = R.mipmap.head10;
                break;
            case 1:
                img = R.mipmap.head1;
                break;
            case 2:
                img = R.mipmap.head2;
                break;
            case 3:
                img = R.mipmap.head3;
                break;
            case 4:
                img = R.mipmap.head4;
                break;
            case 5:
                img = R.mipmap.head5;
                break;
            case 6:
                img = R.mipmap.head7;
                break;
            case 7:
                img = R.mipmap.head8;
                break;
            case 8:
                img = R.mipmap.head9;
                break;
            case 9:
                img = R.mipmap.head6;
                break;
            default:
                img = R.mipmap.head12;
                break;
        }
        return img;

    }

    /**
     * 获取购买信息
     */
    private void getgdsj() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        PostUtil.post(getActivity(), URL.GET_USER_MGGLIST, map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On failure, Fdate still shows any rows stored by an earlier successful call,
                // padded with built-in entries.
                Fdate();
            }

            @Override
            public void onResponse(String response) {

                // A status other than 1, or an empty list, adds ten built-in entries directly,
                // without clearing the flipper or touching the stored rows.
                int status = JsonUtils.getStatus(response);
                if (status != 1) {//请求错误
                    setDate(10);
                    return;
                }

                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<BuyMsgInfo>>() {
                }.getType();
                List<BuyMsgInfo> list = gson.fromJson(JsonUtils.getData(response), listType);
                if (list == null || list.size() == 0) {
                    setDate(10);
                    return;
                }
                // The server list replaces the whole local table in one transaction. Fdate then
                // reads it back, so this path displays what was stored.
                buyMsgInfoDao.deleteAll();
                buyMsgInfoDao.insertInTx(list);//存到本地数据库
                buyMsgInfoList.clear();
                Fdate();

            }

        }, this);
    }

    /**
     * Adds size built-in entries, pairing name[i] with time[i] and avatar imagePath(i) for i from
     * 0. size must not exceed 10, the length of both arrays.
     */
    private void setDate(int size) {
        String[] name = {"淡一点更好@", "想飞的鱼", "你的笑", "ミ 小牟 。··", "ゝ老张", "╰平平淡淡", "╭美好生活╮", "张总", "帅帅@的松", "大白"};
        String[] time = {"1分钟前", "18分钟前", "1个小时前", "5分钟前", "1个小时前", "32分钟前", "刚刚", "2小时前", "3小时前", "昨天"};
        for (int i = 0; i < size; i++) {
            // Items are skipped once the activity is finishing or destroyed.
            if (isUsable(getActivity())) {
                View view = View.inflate(getActivity(), R.layout.item_gundong, null);
                TextView tv_user = view.findViewById(R.id.tv_user);
                TextView tv_date = view.findViewById(R.id.tv_date);
                ImageView buy_icon = view.findViewById(R.id.buy_icon);
                if (tv_user != null && tv_date != null) {
                    tv_user.setText(name[i]);
                    tv_date.setText(time[i]);
                }
                if (buy_icon != null)
                    Glide.with(getActivity()).load(imagePath(i)).into(buy_icon);
                if (vf_1 != null)
                    vf_1.addView(view);
            }
        }

        if (vf_1 != null)
            vf_1.startFlipping();
    }

    /**
     * 返回 true 表示 Activity 仍然可用（未结束、未销毁）
     */
    private static boolean isUsable(Activity mActivity) {
        // A null activity, as from getActivity on a detached fragment, also counts as unusable.
        if (mActivity == null ||
                mActivity.isFinishing() ||
                mActivity.isDestroyed()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds one flipper item per stored purchase message. A row without a user image gets a
     * built-in avatar chosen in reverse with 9 - i % 10, so row 0 gets imagePath(9) and row 3 gets
     * imagePath(6). These differ from the avatars setDate gives its first entries.
     */
    private void addItem() {
        for (int i = 0; i < buyMsgInfoList.size(); i++) {
            if (isUsable(getActivity())) {
                View view = View.inflate(getActivity(), R.layout.item_gundong, null);
                TextView tv_user = view.findViewById(R.id.tv_user);
                TextView tv_date = view.findViewById(R.id.tv_date);
                ImageView buy_icon = view.findViewById(R.id.buy_icon);

                if (tv_user != null && tv_date != null) {
                    tv_user.setText(buyMsgInfoList.get(i).getUserName());
                    tv_date.setText(buyMsgInfoList.get(i).getTimeStr());
                }

                if (buy_icon != null) {
                    if (buyMsgInfoList.get(i).getUserImg() == null) {
                        int po = 9 - i % 10;
                        Glide.with(getActivity()).load(imagePath(po)).into(buy_icon);
                    } else
                        Glide.with(getActivity()).load(buyMsgInfoList.get(i).getUserImg()).into(buy_icon);
                }

                if (vf_1 != null)
                    vf_1.addView(view);
            }
        }
        if (vf_1 != null)
            vf_1.startFlipping();
    }

    /**
     * Rebuilds the flipper from the local table: stored rows first, then built-in entries up to
     * ten in total. With 4 stored rows it adds 4 items and then calls setDate(6); with 12 it adds
     * all 12 and no padding; with none it adds 10 built-in entries.
     */
    private void Fdate() {
        if (vf_1 != null) {
            // Stopping the flipper and removing its items first keeps repeated calls from
            // appending to an earlier fill.
            vf_1.stopFlipping();
            vf_1.removeAllViews();
        }
        buyMsgInfoList = buyMsgInfoDao.queryBuilder().list();
        if (buyMsgInfoList.size() != 0) {
            addItem();
            if (buyMsgInfoList.size() < 10)
                setDate(10 - buyMsgInfoList.size());
        } else
            setDate(10);
    }

    /**
     * ev 事件切换课程
     *
     * @param operationExam
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnEventChangeLevel(OperationExam operationExam) {

        // Only the title changes here; the counts follow the new course at the next onResume.
        tvTitle.setText(sTitle(operationExam.getCourse()));

    }

    private void initView() {
        // The DAOs come from the application's shared DaoSession. onResume and Fdate dereference
        // them, so they must be set before either one runs.
        buyMsgInfoDao = MyApplication.getDaoSession().getBuyMsgInfoDao();
        bugExamDao = MyApplication.getDaoSession().getBugExamDao();
        shouChangExamDao = MyApplication.getDaoSession().getShouChangExamDao();
        hangonglExamDao = MyApplication.getDaoSession().getHangongExamDao();
        tvTitle.setText(sTitle(SpUtils.getCourse(getActivity())));
        // The purchase message flipper is hidden for VIP users, but getgdsj still fills it.
        if (SpUtils.getVip(getActivity())) {
            vf_1.setVisibility(View.GONE);
        } else {
            vf_1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps course codes 20 to 26 to their level name strings; any other code gives an empty title.
     */
    public String sTitle(int course) {
        if (course == 20)
            return getResources().getString(R.string.level_rhhj);
        else if (course == 21)
            return getResources().getString(R.string.level_ylh);
        else if (course == 22)
            return getResources().getString(R.string.level_qh);
        else if (course == 23)
            return getResources().getString(R.string.level_chuji);
        else if (course == 24)
            return getResources().getString(R.string.level_zhongji);
        else if (course == 25)
            return getResources().getString(R.string.level_gaoji);
        else if (course == 26)
            return getResources().getString(R.string.level_jishi);
        else
            return "";
    }

    private void initAdatpter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycle.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonRecyAdapter<TrematicInfo>(getActivity(), dataList, R.layout.item_thematic) {

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, TrematicInfo object) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvTitle.setText(object.getTitle());
                viewHolder.tvNandu.setText(object.getNandu());
                viewHolder.tvDate.setText(object.getDate());
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                viewHolder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "每日一练");
                        bundle.putInt("type", 5);
                        bundle.putInt("datepos", position + 1);
                        goToActivity(PracticeActivity.class, bundle);
                    }
                });
            }
        };
        // Carries the same extras as the Go button, for taps elsewhere on the row.
        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "每日一练");
                bundle.putInt("type", 5);
                bundle.putInt("datepos", position + 1);
                goToActivity(PracticeActivity.class, bundle);
            }
        });
        recycle.setAdapter(commonAdapter);
    }

    /**
     * One handler serves all nine ids. For PracticeActivity the type extra selects the mode: 2 for
     * the mock exam, 3 for sequential practice and 4 for the notebook. ThematicActivity gets type
     * 1.
     */
    @OnClick({R.id.index_mlks, R.id.index_zt,
            R.id.index_ctk, R.id.index_bjb, R.id.index_sxlx, R.id.index_scj, R.id.tv_tile, R.id.index_tgmj, R.id.index_cjd})
    public void Click(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.index_mlks:
                bundle.putString("title", "模拟考试");
                bundle.putInt("type", 2);
                goToActivity(PracticeActivity.class, bundle);
                break;
            case R.id.index_sxlx:
                bundle.clear();
                bundle.putString("title", "顺序练习");
                bundle.putInt("type_item", 3);
                bundle.putInt("type", 3);
                goToActivity(PracticeActivity.class, bundle);
                break;
            case R.id.index_tgmj:
                goToActivity(SecretActivity.class);
                break;
            case R.id.index_zt:
                bundle.putInt("type", 1);
                goToActivity(ThematicActivity.class, bundle);
                break;
            case R.id.index_ctk:
                goToActivity(BugListActivity.class);
                break;
            case R.id.index_bjb:
                bundle.clear();
                bundle.putString("title", "笔记本");
                bundle.putInt("type", 4);
                goToActivity(PracticeActivity.class, bundle);
                break;
            case R.id.index_scj:
                goToActivity(CollectActivity.class);
                break;
            case R.id.tv_tile:
                goToActivity(KmxzActivity.class);
                break;
            case R.id.index_cjd:
                goToActivity(CjdActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made when the view was created. The subscriber stays registered
        // across a recreated view until this point.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row holder for item_thematic, returned from setComViewHolder. Binding happens in the
     * constructor, so the four fields are set as soon as the holder exists.
     */
    class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nandu)
        TextView tvNandu;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.go)
        TextView go;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

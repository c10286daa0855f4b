/*
 * Drives a profile screen. On each resume it copies the stored login state, nickname or phone,
 * avatar and VIP expiry from SpUtils into the bound views, and when a phone is stored it posts a
 * user-info request whose response rewrites the stored VIP flag and expiry. onViewClicked sends
 * clicks to other activities or to dialogs for login, resetting the current course's records, the
 * save-wrong-answers setting and customer contact. A login event delivered on the main thread
 * starts the same user-info refresh. init takes four DAOs from the application's DaoSession, and
 * onDestroy dismisses any dialog still held.
 */
package com.welnevia.app.kwmhg.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.activity.AboutActivity;
import com.welnevia.app.kwmhg.activity.BugListActivity;
import com.welnevia.app.kwmhg.activity.CollectActivity;
import com.welnevia.app.kwmhg.activity.EnterActivity;
import com.welnevia.app.kwmhg.activity.KmxzActivity;
import com.welnevia.app.kwmhg.activity.PayActivity;
import com.welnevia.app.kwmhg.activity.PracticeActivity;
import com.welnevia.app.kwmhg.activity.ProbomActivity;
import com.welnevia.app.kwmhg.activity.SetActivity;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentFragment;
import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.bean.LoSucsInfo;
import com.welnevia.app.kwmhg.bean.RemberPosition;
import com.welnevia.app.kwmhg.bean.ShouChangExam;
import com.welnevia.app.kwmhg.bean.User;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.greendao.BugExamDao;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;
import com.welnevia.app.kwmhg.greendao.RemberPositionDao;
import com.welnevia.app.kwmhg.greendao.ShouChangExamDao;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.GlideUtils;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.KefuDialog;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * goToActivity and showtoast, used throughout, are inherited from ParentFragment.
 */
public class MineFragment extends ParentFragment {

    /**
     * These views are filled by ButterKnife.bind in initView and stay null until that call.
     */
    @BindView(R.id.iv_user_head)
    ImageView     ivUserHead;
    @BindView(R.id.tv_user_phone)
    TextView  tvUserPhone;
    @BindView(R.id.tv_save_error)
    TextView  tvSaveError;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    private String        date;
    /**
     * Each dialog field holds the last dialog created of its kind so that onDestroy can dismiss
     * it.
     */
    private CustomDialog  customDialog;
    private BugExamDao     bugExamDao;
    private ShouChangExamDao shouChangExamDao;
    private RemberPositionDao remberPositionDao;
    private HangongExamDao hangonglExamDao;
    private CustomDialog saveDialog;
    private KefuDialog kefuDialog;
    private LoginDialog loginDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_fragment, null);
        // Binding must come before init, because init writes to tvSaveError.
        ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    private void init() {
        // All four DAOs are used together by the reset dialog.
        bugExamDao = MyApplication.getDaoSession().getBugExamDao();
        shouChangExamDao = MyApplication.getDaoSession().getShouChangExamDao();
        remberPositionDao = MyApplication.getDaoSession().getRemberPositionDao();
        hangonglExamDao = MyApplication.getDaoSession().getHangongExamDao();
        // The label starts from the stored setting; showSaveErrorDialog keeps the label and the
        // stored value in step after that.
        boolean saveBug = SpUtils.getIsSaveBug(getActivity());
        if (saveBug){
            tvSaveError.setText("是");
        }else{
            tvSaveError.setText("否");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Order matters: setViptime may show the stored expiry, and then a logged-out loginOrout
        // hides tvVipTime again. For example, logged out with a stored expiry, the label is set
        // and then goes GONE.
        setViptime();
        loginOrout();

    }

    /**
     * Runs on the main thread. Only a winning login with a non-empty stored phone triggers a
     * refresh; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  login_finish(LoSucsInfo info){
        if (info.isWin()){
            String phone = SpUtils.getPhone(getActivity());
            if (!TextUtils.isEmpty(phone)){
                getUserInfo(phone);
            }
        }
    }

    private void  loginOrout(){
        boolean loginState = SpUtils.getLoginState(getActivity());
        if (loginState){//已经登录
            tvNickName.setText("书山有路勤为径，学海无涯苦作舟");
            if (TextUtils.isEmpty(SpUtils.getNickName(getActivity()))){
                // isEmpty is called directly on getPhone's result, so that result must not be null
                // here. An empty phone gives the generic student label and leaves the avatar
                // unchanged.
                if (SpUtils.getPhone(getActivity()).isEmpty()){
                    tvUserPhone.setText("XXX学员");
                }else{
                    tvUserPhone.setText("账号："+SpUtils.getPhone(getActivity()));
                    ivUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.index_tx));
                }
            }else{
                // A stored nickname takes precedence over the phone and also loads the stored
                // avatar through GlideUtils.
                tvUserPhone.setText(SpUtils.getNickName(getActivity()));
                GlideUtils.myinto(getActivity(),SpUtils.getUserHead(getActivity()),ivUserHead);
            }
            String phone = SpUtils.getPhone(getActivity());
            // Each resume while logged in with a phone issues one user-info request, which
            // re-syncs the VIP state.
            if (!TextUtils.isEmpty(phone)){
                getUserInfo(phone);
            }
        }else{ //未登录
            tvNickName.setText("注册登录，获取VIP题库");
            tvUserPhone.setText("立即登录");
            tvVipTime.setVisibility(View.GONE);
            ivUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.home_me_icon));
        }
    }

    /**
     * An empty stored expiry hides the label; any other value is normalised by getFormatDate and
     * shown.
     */
    public void setViptime(){
        if (!SpUtils.getOutOfTime(getActivity()).isEmpty()){
            String formatDate = getFormatDate(SpUtils.getOutOfTime(getActivity()));
            tvVipTime.setText(formatDate);
            tvVipTime.setVisibility(View.VISIBLE);
        }else {
            tvVipTime.setVisibility(View.GONE);
        }
    }

    /**
     * Parses and re-formats with the same yyyy-MM-dd pattern. parse reads from the start of the
     * string and ignores text after the date, so a trailing time is dropped. The default lenient
     * mode rolls month 13 into the following January. If parsing fails, the exception is printed
     * and null is returned to the caller.
     */
    public String getFormatDate(String strDate){
        String strs = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(strDate);
            strs  = sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strs;
    }

    /**
     * The left button sends an auth request with scope snsapi_userinfo through the application's
     * Wx API. The right button opens EnterActivity. Both buttons dismiss the dialog.
     */
    public void  showDialog(){
        loginDialog = new LoginDialog(getActivity());
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                goToActivity(EnterActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String phopne) {
        // Sends the phone, the stored token and type "10". Passing this fragment as the last
        // argument hands it to PostUtil together with the callback.
        String url = URL.GET_USER_INFO;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phopne);
        map.put("token", SpUtils.getToken(getActivity()));
        map.put("type","10");
        PostUtil.post(getActivity(), url, map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                 // Errors are only logged, and the stored VIP state stays as it was.
                 e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // Status 1 carries a User whose isPay of 1 means VIP; the flag and expiry are
                // stored and the date label refreshed. Status -1 clears both and the label. Any
                // other status leaves them unchanged.
                if (status == 1) {
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data,User.class);
                    if (user!=null){
                        // Only isPay == 1 counts as VIP; every other value stores false.
                        boolean vip = user.getIsPay() == 1? true:false;
                        SpUtils.saveVip(vip,getActivity());
                        SpUtils.saveOutOfTime(user.getOutOfDate(),getActivity());
                        setViptime();
                    }
                }else if (JsonUtils.getStatus(response) == -1){
                    // In this branch the stored expiry becomes empty, so setViptime hides the date
                    // label.
                    showtoast(getString(R.string.vip_ouofdate));
                    SpUtils.saveVip(false,getActivity());
                    SpUtils.saveOutOfTime("",getActivity());
                    setViptime();
                }
            }
        }, this);
    }


    public void showAlertDialog() {

        customDialog = new CustomDialog(getActivity(), "你确定要重置做题记录吗？该操作将清空当前科目所有记录数据且不能撤销!", "取消", "重置");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // Every query filters by the course returned by SpUtils.getCourse at click time.
                // Wrong-answer and favourite rows are deleted one at a time.
                List<BugExam> list = bugExamDao.queryBuilder().where(BugExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity()))).list();
                if (list != null){
                    for (BugExam bugExam: list) {
                        bugExamDao.delete(bugExam);
                    }
                }

                // Clears the saved grade for the same course between the DAO steps.
                SpUtils.clearGrade(getActivity(),SpUtils.getCourse(getActivity()));

                List<ShouChangExam> shocangs = shouChangExamDao.queryBuilder().where(ShouChangExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity()))).list();
                if (shocangs != null){
                    for (ShouChangExam scj : shocangs) {
                        shouChangExamDao.delete(scj);
                    }
                }
                // Position rows are matched on their Level column against the course value, not on
                // a Course column.
                List<RemberPosition> remberPositionList = remberPositionDao.queryBuilder().where(RemberPositionDao.Properties.Level.eq(SpUtils.getCourse(getActivity()))).list();
                if (remberPositionList != null){
                    for (RemberPosition rp:remberPositionList
                            ) {
                        remberPositionDao.delete(rp);
                    }
                }

                // Exam rows are kept, but each practice count is reset to 0 and each note is
                // cleared. The rows are then written back together through updateInTx.
                List<HangongExam> hangongExams = hangonglExamDao.queryBuilder().where(HangongExamDao.Properties.Course.eq(SpUtils.getCourse(getActivity()))).list();
                if (hangongExams !=null){
                    for (HangongExam hangongExam:hangongExams
                            ) {
                        hangongExam.setNumber_exercises(0);
                        hangongExam.setNote(null);
                    }
                }
                hangonglExamDao.updateInTx(hangongExams);
                // The success toast appears only after all four stores have been processed.
                showtoast(getString(R.string.reset_success));
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @OnClick({R.id.index_set, R.id.mine_vip, R.id.mine_czztjl, R.id.mine_bzyfk, R.id.mine_qhkc, R.id.mine_about_us, R.id.mine_prase, R.id.mine_save_error, R.id.tv_my_collect, R.id.tv_my_error, R.id.tv_my_note, R.id.rl_user,R.id.mine_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_set:
                goToActivity(SetActivity.class);
                break;
            case R.id.mine_vip:
                // mine_vip and rl_user behave the same: logged-in users open PayActivity, and
                // others get the login dialog.
                if (SpUtils.getLoginState(getActivity())){
                    goToActivity(PayActivity.class);
                }else{
                    showDialog();
                }
                break;
            case R.id.mine_czztjl:
                showAlertDialog();
                break;
            case R.id.mine_bzyfk:
                goToActivity(ProbomActivity.class);
                break;
            case R.id.mine_qhkc:
                goToActivity(KmxzActivity.class);
                break;
            case R.id.mine_about_us:
                goToActivity(AboutActivity.class);
                break;
            case R.id.mine_prase:
                Uri uri = null;
                try {
                    // If no installed app handles the market URI, startActivity throws, and the
                    // catch block shows a toast instead.
                    uri = Uri.parse("market://details?id=com.welnevia.app.kwmhg");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the market activity in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.tv_my_collect:
                goToActivity(CollectActivity.class);
                break;
            case R.id.tv_my_error:
                goToActivity(BugListActivity.class);
                break;
            case R.id.tv_my_note: //笔记
                // The notebook is opened through PracticeActivity with type 4 and a title string,
                // which that activity reads from the Bundle.
                Bundle b = new Bundle();
                b.putString("title", "笔记本");
                b.putInt("type", 4);
                goToActivity(PracticeActivity.class, b);
                break;
            case R.id.rl_user:
                //是否登录
                if (SpUtils.getLoginState(getActivity())){
                    goToActivity(PayActivity.class);
                }else{
                    showDialog();
                }
                break;
            case R.id.mine_save_error:
                showSaveErrorDialog();
                break;
            case R.id.mine_kefu:
                showKefuDialog();
                break;
        }
    }

    private void showSaveErrorDialog() {

        // The left button stores false and the right button stores true. Each updates tvSaveError
        // to match, so the label always mirrors the last choice.
        saveDialog = new CustomDialog(getActivity(), "是否自动将错题保存到错题库中", "否", "是");
        saveDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SpUtils.saveIsSaveBug(false, getActivity());
                tvSaveError.setText("否");
                saveDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                SpUtils.saveIsSaveBug(true, getActivity());
                tvSaveError.setText("是");
                saveDialog.dismiss();
            }
        });
        saveDialog.show();
    }

    /**
     * 显示客服信息
     */
    private void showKefuDialog() {
        kefuDialog = new KefuDialog(getActivity(), "1.工作日客服上午9点到下午6点一直在线，如有疑问请在工作时间联系客服。\n\n"+"2.如果点击联系异常，请添加我们的QQ：123456789进行联系。", "取消", "联系");
        // The listener is attached right after show, which is in time because clicks are handled
        // later on the same main thread.
        kefuDialog.show();
        kefuDialog.setDialogListener(new KefuDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                kefuDialog.dismiss();
            }

            @Override
            public void onRight() {
                goToQQ();
                kefuDialog.dismiss();
            }
        });
    }

    /**
     * qq客服
     */
    private void goToQQ() {
        // Two checks run in order: first an installed package must match one of the two listed
        // names, then some activity must resolve the chat URI. If the package is present but the
        // URI does not resolve, nothing happens and no message is shown.
        if (isQQClient(getActivity())){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789"));
            if (isUrlEffective(getActivity(),intent)){
                startActivity(intent);
            }
        }else{
            showtoast("需要QQ才能联系");
        }
    }

    /**
     * 判断URI是否有效
     */
    private boolean isUrlEffective(Context context, Intent intent){
        PackageManager packageManager = context.getPackageManager();
        // An empty result means startActivity would find no activity for this intent.
        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
        return !info.isEmpty();
    }

    /**
     * 判断qq是否可用
     */
    private boolean isQQClient(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                // Package names are compared case-insensitively, and the scan returns at the first
                // match.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Dismisses each dialog still referenced and clears its field, so a dialog left open does
        // not outlive the fragment.
        super.onDestroy();
        if (customDialog!=null){
            customDialog.dismiss();
            customDialog = null;
        }
        if (kefuDialog != null){
            kefuDialog.dismiss();
            kefuDialog = null;
        }
        if (loginDialog != null){
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (saveDialog != null){
            saveDialog.dismiss();
            saveDialog = null;
        }
    }
}

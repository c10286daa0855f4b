/*
 * Shows the mock-exam start screen: the user header, the exam subject and the question mix for the
 * course saved in SpUtils, plus buttons to go back, start the exam or open the account area.
 * initView fills the fixed text once after binding. getUserinfo redraws the header from the stored
 * login state and runs from both initView and onResume, so on first launch it runs twice, and
 * after returning from login or payment it picks up the new state. Taps reach onViewClicked, which
 * finishes, opens PracticeActivity or PayActivity, or shows a LoginDialog kept for onDestroy.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.utlis.GlideUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class ExamtwoActivity extends ParentActivity {
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_exam_subject)
    TextView tvExamSubject;
    @BindView(R.id.tv_tixing)
    TextView tvTixing;
    /**
     * Holds the last dialog made by showDialog so onDestroy can dismiss it; each showDialog call
     * replaces it with a new one.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_two_activity);
        // Binding has to come before initView, since initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserinfo();
    }

    private void initView(){
        //模拟考试中的题型说明
        tvTixing.setText(getTxText());
        //标题文字
        titletext.setText("模拟考试");
        //获取用户信息
        getUserinfo();
        // Course codes 20 to 26 each pick a subject name with the exam suffix; for any other code
        // the subject view keeps whatever text the layout gives it.
        switch (SpUtils.getCourse(this)) {
            case 20:
                tvExamSubject.setText(getResources().getString(R.string.level_rhhj)+"考试");
                break;
            case 21:
                tvExamSubject.setText(getResources().getString(R.string.level_ylh)+"考试");
                break;
            case 22:
                tvExamSubject.setText(getResources().getString(R.string.level_qh)+"考试");
                break;
            case 23:
                tvExamSubject.setText(getResources().getString(R.string.level_chuji)+"考试");
                break;
            case 24:
                tvExamSubject.setText(getResources().getString(R.string.level_zhongji)+"考试");
                break;
            case 25:
                tvExamSubject.setText(getResources().getString(R.string.level_gaoji)+"考试");
                break;
            case 26:
                tvExamSubject.setText(getResources().getString(R.string.level_jishi)+"考试");
                break;
            default:
                break;
        }
    }

    /**
     * Returns the question-mix text. Courses 23 to 26 give 50 true/false and 50 single-choice
     * questions. Every other course, including 20 to 22 and unknown codes, keeps the 70/30
     * default; for example course 21 falls through to default and returns the 70/30 text.
     */
    private String getTxText() {
        String str = "70道判断题，30道单选题";
        int course = SpUtils.getCourse(this);
        switch (course) {
            case 23:
            case 24:
            case 25:
            case 26:
                str = "50道判断题，50道单选题";
                break;
            default:
                break;
        }
        return str;
    }

    private void getUserinfo() {
        boolean loginState = SpUtils.getLoginState(this);
        // Logged-in users see a motto, and the name line then depends on whether a nickname is
        // stored.
        if (loginState){
            tvDesc.setText("书山有路勤为径，学海无涯苦作舟");
            // With no nickname the header shows a fixed name, the stored phone as the account line
            // and the default head picture.
            if (TextUtils.isEmpty(SpUtils.getNickName(this))){
                userName.setText("助考利器");
                tvAccount.setText("（账号："+SpUtils.getPhone(this)+"）");
                ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.index_tx));
            }else {
                userName.setText(SpUtils.getNickName(this));
                String icon = SpUtils.getUserHead(this);
                GlideUtils.myinto(this,icon,ivHead);
                tvAccount.setText(" ");
            }
            tvAccount.setVisibility(View.VISIBLE);
        }else {
            tvDesc.setText("注册登录，获取VIP题库");
            userName.setText("立即登录");
            tvAccount.setText(" ");
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.home_me_icon));
        }
    }

    @OnClick({R.id.leftbtn, R.id.tv_click_start,R.id.rl_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_click_start:
                // Passes type 2 to PracticeActivity, and this screen finishes so leaving the exam
                // does not come back here.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                goToActivity(PracticeActivity.class,bundle);
                finish();
                break;
            case R.id.rl_user:
                // Login state is read at tap time, so a login completed elsewhere takes effect
                // without reopening this screen.
                boolean loginState = SpUtils.getLoginState(this);
                if (loginState){
                    goToActivity(PayActivity.class);
                }else {
                    showDialog();
                }
                break;
        }
    }

    public void showDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // 微信登录
                SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope through the app-wide WeChat API object; the reply
                // is handled outside this class, and the dialog closes right after sending.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showDialog ran, hence the null check; dismissing here keeps it
        // from outliving the activity window.
        if (loginDialog!=null){
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

}

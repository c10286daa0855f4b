/*
 * Shows an exam result screen. initView reads the error counts and elapsed seconds from the
 * launching intent, turns them into a score of 100 minus both error counts, displays it and stores
 * it with the current course through SpUtils.saveGrade. The VIP check hides the rl_desc1 row,
 * which leads to PayActivity, and its divider view1, both in initView and again in every onResume.
 * Clicks go through onViewClicked to other screens, and most cases finish this one; a logged-out
 * user tapping rl_desc1 gets showDialog, whose LoginDialog offers a SendAuth request or
 * EnterActivity.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.SimpleDateFormat;

public class ExaminationActivity extends ParentActivity {

    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_desc1)
    RelativeLayout rlDesc1;
    /**
     * Counts and duration come only from intent extras; Bundle.getInt returns 0 for an absent key,
     * so missing counts score as no errors.
     */
    private int errorNum2 = 0;
    private int errorNum = 0;
    private int totalNum;
    private int scends = 0;//时长
    /**
     * Held so onDestroy can dismiss the dialog if it is still showing.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the VIP check on resume updates the row when the user comes back after the VIP
        // state changed elsewhere.
        if (SpUtils.getVip(this)) {
            rlDesc1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            rlDesc1.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        titleText.setText(R.string.rt_ksjg);
        if (SpUtils.getVip(this)) {
            rlDesc1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            rlDesc1.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            totalNum = bundle.getInt("totalNum");
            errorNum2 = bundle.getInt("errorNum2");
            errorNum = bundle.getInt("errorNum");
            scends = bundle.getInt("second");
            new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
            // Each error of either kind costs one point: 3 errorNum and 2 errorNum2 give 100 - 3 -
            // 2 = 95. No bound is applied, so a total above 100 errors gives a negative score.
            int grade = 100 - errorNum * 1 - errorNum2 * 1;
            tvNum.setText(grade + "分");
            // The grade is saved under the course currently stored in SpUtils, together with the
            // duration in seconds.
            int course = SpUtils.getCourse(this);
            SpUtils.saveGrade(grade, this, course, scends);
        }
    }

    @OnClick({R.id.leftbtn, R.id.tv_transcript, R.id.tv_error, R.id.tv_again, R.id.rl_desc1, R.id.rl_desc2, R.id.rl_desc3})
    public void onViewClicked(View view) {
        // One Bundle is made for every click; only the tv_again case (type 2) and the rl_desc2
        // case (type 1) fill it before passing it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_transcript:
                goToActivity(CjdActivity.class);
                finish();
                break;
            case R.id.tv_error:
                goToActivity(BugListActivity.class);
                finish();
                break;
            case R.id.tv_again:
                bundle.putInt("type", 2);
                goToActivity(PracticeActivity.class, bundle);
                finish();
                break;
            case R.id.rl_desc1:
                // A logged-out user gets the login choice dialog and this screen stays open; a
                // logged-in user goes to PayActivity and this screen finishes.
                if (!SpUtils.getLoginState(this)) {
                    showDialog();
                } else {
                    goToActivity(PayActivity.class);
                    finish();
                }
                break;
            case R.id.rl_desc2:
                bundle.putInt("type", 1);
                goToActivity(ThematicActivity.class, bundle);
                finish();
                break;
            case R.id.rl_desc3:
                goToActivity(SecretActivity.class);
                finish();
                break;
        }
    }

    public void showDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // The left button sends the same snsapi_userinfo SendAuth request as the login
                // screen, and the right button opens EnterActivity; both close the dialog
                // afterwards.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog's window from outliving the activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

}

/*
 * Shows up to five practice-set rows, how many depending on the stored course, and turns a tap on
 * a row into a practice session, the pay screen or a login prompt. getNum maps the course from
 * SpUtils to a count. That count decides which rows showDense hides and sets the "num" extra
 * passed to PracticeActivity. A logged-in VIP user goes to PracticeActivity with type 6, a
 * logged-in non-VIP user to PayActivity, and a logged-out user sees LoginDialog.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.view.View;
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

/**
 * 通关密卷
 */
public class SecretActivity extends ParentActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.rl_secret3)
    RelativeLayout rlSecret3;
    @BindView(R.id.rl_secret4)
    RelativeLayout rlSecret4;
    @BindView(R.id.rl_secret5)
    RelativeLayout rlSecret5;

    /**
     * Held so onDestroy can dismiss a dialog still on screen.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titletext.setText("通关密卷");
        showDense();
    }

    private void showDense(){
        // getNum yields 3 for courses 24 to 26, which hides rows 4 and 5; its other results, 10,
        // 9, 5 and 0, match none of these checks, so all five rows stay visible.
        int num = getNum();
        if (num==2){
            rlSecret3.setVisibility(View.GONE);
            rlSecret4.setVisibility(View.GONE);
            rlSecret5.setVisibility(View.GONE);
        }
        if (num==3){
            rlSecret4.setVisibility(View.GONE);
            rlSecret5.setVisibility(View.GONE);
        }
        if (num==4){
            rlSecret5.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.leftbtn, R.id.rl_secret1, R.id.rl_secret2, R.id.rl_secret3, R.id.rl_secret4, R.id.rl_secret5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.rl_secret1:
                goToShowTitleAtc(1);
                break;
            case R.id.rl_secret2:
                goToShowTitleAtc(2);
                break;
            case R.id.rl_secret3:
                goToShowTitleAtc(3);
                break;
            case R.id.rl_secret4:
                goToShowTitleAtc(4);
                break;
            case R.id.rl_secret5:
                goToShowTitleAtc(5);
                break;
        }
    }

    private void  goToShowTitleAtc(int i){

        // The count is read again on each tap, so it follows the course stored at that moment.
        int num = getNum();


        // Login state is checked before VIP status, so a logged-out user always gets the login
        // dialog.
        if (SpUtils.getLoginState(this)) {
            if (SpUtils.getVip(this)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                // "num" is the course count minus the row index: course 21 gives 9, so tapping row
                // 2 sends 7.
                bundle.putInt("num",(num-i));
                goToActivity(PracticeActivity.class,bundle);
            } else {
                goToActivity(PayActivity.class);
            }
        }else showDialog();
    }

    public void showDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // The left button sends a SendAuth request with the user-info scope through the
                // app-wide API object; no result is handled in this class.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // The right button opens EnterActivity, and each button closes the dialog after
                // acting.
                goToActivity(EnterActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }


    private int getNum(){
        int num = 0;
        // Courses 20 and 22 give 10, 21 gives 9, 23 gives 5, and 24 to 26 give 3; any other course
        // leaves 0.
        switch (SpUtils.getCourse(this)){
            case 20:
            case 22:
                num = 10;
                break;
            case 21:
                num = 9;
                break;
            case 23:
                num = 5;
                break;
            case 24:
            case 25:
            case 26:
                num = 3;
                break;
        }

        return num;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog from outliving the activity's window.
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}

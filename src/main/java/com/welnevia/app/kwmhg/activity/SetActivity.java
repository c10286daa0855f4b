/*
 * Runs the settings screen, where the rows shown depend on the stored login state and nickname.
 * The rows lead to two logout paths, a password change and a timed cleaning notice. rl_out
 * confirms through a CustomDialog, posts phone and token to USER_LOGOUT_URL, then posts
 * LogOutEvent(true) on the default EventBus. rl_logout confirms and only posts that event. Both
 * close the screen, and both dialogs are kept in fields so onDestroy can dismiss them.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.LogOutEvent;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends ParentActivity {


    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogOut;
    @BindView(R.id.rl_out)
    RelativeLayout rlOut;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModifyPwd;

    private CustomDialog customDialog1;
    private CustomDialog customDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_activity);
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
        titleText.setText("设置");
        // Logged in: all three account rows show, then the password-change row is hidden when a
        // nickname is stored, so it stays only when the nickname is empty. Logged out: all three
        // rows are hidden.
        if (SpUtils.getLoginState(this)) {
            rlOut.setVisibility(View.VISIBLE);
            rlLogOut.setVisibility(View.VISIBLE);
            rlModifyPwd.setVisibility(View.VISIBLE);
            if (!SpUtils.getNickName(this).isEmpty()){
                rlModifyPwd.setVisibility(View.GONE);
            }else {
                rlModifyPwd.setVisibility(View.VISIBLE);
            }
        } else {
            rlOut.setVisibility(View.GONE);
            rlLogOut.setVisibility(View.GONE);
            rlModifyPwd.setVisibility(View.GONE);
        }
    }


    /**
     * 注销账号
     */
    private void logoutDialog() {
        customDialog1 = new CustomDialog(this, "是否确定注销账号？",
                "否", "是");
        customDialog1.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog1.dismiss();
            }

            @Override
            public void onRightButton() {
                // The request carries the stored phone, the stored token and type "10".
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", SpUtils.getPhone(SetActivity.this));
                map.put("token", SpUtils.getToken(SetActivity.this));
                map.put("type", "10");
                PostUtil.post(SetActivity.this, URL.USER_LOGOUT_URL, map,
                        new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                                // On a network error no event is posted and the screen stays open;
                                // only the dialog closes.
                                showtoast(getString(R.string.network_error_msg));
                                customDialog1.dismiss();
                            }

                            @Override
                            public void onResponse(String response) {
                                // Any server response, whatever its status, posts the event, shows
                                // the success toast and closes the screen; the body is not read.
                                LogOutEvent logOutEvent = new LogOutEvent(true);
                                EventBus.getDefault().post(logOutEvent);
                                showtoast(getString(R.string.logout_success));
                                customDialog1.dismiss();
                                finish();
                            }
                        }, this);
            }
        });
        customDialog1.show();
    }


    /**
     * 退出登录
     */
    private void exitDialog() {
        customDialog2 = new CustomDialog(this, "是否确定退出登录？",
                "否", "是");
        customDialog2.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog2.dismiss();
            }

            @Override
            public void onRightButton() {
                // No request is made here; the event is posted as soon as the user confirms.
                LogOutEvent logOutEvent = new LogOutEvent(true);
                EventBus.getDefault().post(logOutEvent);
                customDialog2.dismiss();
                showtoast(getString(R.string.login_success));
                finish();
            }
        });
        customDialog2.show();
    }

    @OnClick({R.id.leftbtn, R.id.rl_out,R.id.rl_cleangin, R.id.rl_logout, R.id.rl_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.rl_out:
                logoutDialog();
                break;
            case R.id.rl_logout:
                exitDialog();
                break;
            case R.id.rl_modify://修改密码
                // finish only marks the activity to close, so the lines below still run and start
                // ForgetPasswordActivity with type 1.
                finish();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goToActivity(ForgetPasswordActivity.class,bundle);
                break;
            case R.id.rl_cleangin:
                showloading(getString(R.string.clean_ing));
                // Only a delay runs here: a Handler on the main thread waits 1250 ms, then hides
                // the loading view and shows the success toast.
                new Handler().postDelayed(()->{
                    hideloading();
                    showtoast(getString(R.string.clean_success));
                },1250);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any dialog still open keeps its window from outliving the destroyed activity.
        if (customDialog1 != null) {
            customDialog1.dismiss();
            customDialog1 = null;
        }
        if (customDialog2 != null) {
            customDialog2.dismiss();
            customDialog2 = null;
        }
    }
}

/*
 * Runs the phone-and-password sign-in screen. Two text watchers and two focus listeners keep each
 * field's clear icon and the isTelTrue/isPassTrue flags current, and setButton turns those flags
 * into the login button's clickability and opacity. A login click is allowed only once the
 * protocol checkbox is ticked; it goes through checkForm, then posts an MD5-hashed password with
 * the trimmed phone to USER_LOGIN_URL. Status 1 stores the returned User's token, phone, VIP flag
 * and expiry in SpUtils, broadcasts LoSucsInfo(true) and finishes; status 2 offers registration
 * through CustomDialog. Navigation to registration, password reset, the two policy pages and the
 * SendAuth request all share the one onClick switch.
 */
package com.welnevia.app.kwmhg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.base.ParentWebActivity;
import com.welnevia.app.kwmhg.bean.LoSucsInfo;
import com.welnevia.app.kwmhg.bean.User;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.CustomDialog;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.utlis.VerifyUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterActivity extends ParentActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.textView_reg_now)
    TextView textViewRegNow;
    @BindView(R.id.image_password_del)
    ImageView imagePasswordDel;
    @BindView(R.id.image_tel_del)
    ImageView imageTelDel;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixing;
    @BindView(R.id.btn_tip)
    TextView btnTip;
    @BindView(R.id.btn_uesr)
    TextView btnUesr;

    /**
     * Held so onDestroy can dismiss the registration prompt; each showRegisterDialoge call
     * replaces it with a new dialog.
     */
    private CustomDialog customDialog;
    /**
     * True while the phone field holds text; together with isPassTrue it decides what setButton
     * does. initView sets it directly for a pre-filled phone, because that text is entered before
     * the watcher exists.
     */
    private boolean isTelTrue = false;
    /**
     * True while the password field holds any text, cleared by the watcher when the field empties.
     */
    private boolean isPassTrue = false;
    @BindView(R.id.ch_protocal)
    CheckedTextView mChProtocal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because the lookups search the inflated layout,
        // and before initView, which uses every bound field.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the "phone" and "password" extras fill only empty fields
        // and what was typed since stays. A missing key gives null, which setText shows as empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (etPhone.length() == 0) etPhone.setText(bundle.getString("phone"));
            if (etPwd.length() == 0) etPwd.setText(bundle.getString("password"));
        }
    }

    private void initView() {
        // When SpUtils reports the other-login flag, a long toast shows login_token_error; a
        // successful login in this class writes that flag back to false.
        if (SpUtils.getOtherLogin(this)) {
            Toast.makeText(this, getString(R.string.login_token_error), Toast.LENGTH_LONG).show();
        }
        // The button starts dimmed at half opacity; setButton raises it to full opacity once both
        // flags are true.
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);
        /**传入的手机号预填到输入框*/
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String strPho = bundle.getString("phone");
            // Only a non-empty phone extra is applied, with the caret moved to its end. isTelTrue
            // is set by hand because the TextWatcher below is not attached yet and never sees this
            // setText.
            if (!TextUtils.isEmpty(strPho)) {
                etPhone.setText(strPho);
                etPhone.setSelection(strPho.length());
                isTelTrue = true;
            }
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing shows this field's clear icon and hides the password one, so after an
                // edit only the edited field offers clearing; the null checks skip views that are
                // not bound.
                String pho = etPhone.getText().toString();
                if (TextUtils.isEmpty(pho) || pho.length() <= 0) {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.GONE);
                } else {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.VISIBLE);
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty phone marks it valid and re-runs setButton; emptying the field only
                // clears the flag and does not call setButton.
                if (etPhone.getText().length() > 0) {
                    isTelTrue = true;
                    setButton();
                } else {
                    isTelTrue = false;
                }
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the clear icon; gaining focus shows it only when the
                // field already has text.
                if (!hasFocus) {
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                        if (imageTelDel != null)
                            imageTelDel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher: the password clear icon follows the text and the
                // phone clear icon is hidden.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd) || pwd.length() <= 0) {
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.GONE);
                } else {
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.VISIBLE);
                    if (imageTelDel != null)
                        imageTelDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone field: any text sets isPassTrue and re-runs setButton,
                // and an empty field only clears the flag.
                if (etPwd.getText().length() > 0) {
                    isPassTrue = true;
                    setButton();
                } else {
                    isPassTrue = false;
                }
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The icon reappears on focus only for a non-empty password and is always hidden
                // on focus loss.
                if (hasFocus) {
                    if (etPwd.length() > 0) {
                        if (imagePasswordDel != null)
                            imagePasswordDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imagePasswordDel != null)
                        imagePasswordDel.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.btn_login, R.id.textView_reg_now, R.id.image_password_del, R.id.image_tel_del, R.id.btn_weixin, R.id.btn_tip, R.id.btn_uesr, R.id.tv_forget_password, R.id.ch_protocal})
    public void onClick(View view) {
        // Every view bound for onClick arrives here, and the case is chosen by its view id.
        switch (view.getId()) {
            case R.id.image_tel_del:
                etPhone.setText("");
                imageTelDel.setVisibility(View.GONE);
                break;
            case R.id.image_password_del:/**清空密码*/
                etPwd.setText("");
                imagePasswordDel.setVisibility(View.GONE);
                break;
            case R.id.btn_login:/**登录*/
                // Login and the SendAuth request are both refused with the same toast until the
                // protocol box is checked.
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(this, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                } else {
                    login();
                }
                break;
            case R.id.textView_reg_now:/**去注册*/
                // Registration opened from this link gets no phone extra, unlike the path from
                // showRegisterDialoge, which passes the phone as tel.
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btn_weixin:
                if (!mChProtocal.isChecked()) {
                    Toast.makeText(this, "请详细阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
                } else {
                    // Builds a SendAuth request with the snsapi_userinfo scope and sends it
                    // through the API object that MyApplication holds; this activity only sends
                    // it.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApplication.getInstance().getWxApi().sendReq(req);
                }
                break;
            case R.id.btn_tip:
                // Both policy links open ParentWebActivity and differ only in the url and title
                // extras they pass.
                Intent intent2 = new Intent(this, ParentWebActivity.class);
                intent2.putExtra("url", "local4");
                intent2.putExtra("title", "隐私政策");
                startActivity(intent2);
                break;
            case R.id.btn_uesr:
                Intent intent = new Intent(this, ParentWebActivity.class);
                intent.putExtra("url", "local1");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.ch_protocal:
                // CheckedTextView does not flip its checked state on click, so the toggle is done
                // here; this state is the only gate that the login and SendAuth cases check.
                mChProtocal.setChecked(!mChProtocal.isChecked());
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each LoSucsInfo posted while this instance is
     * registered; only a winning event opens MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoSucsInfo info) {
        if (info.isWin()) {
            goToActivity(MainActivity.class);
        }

    }

    private void login() {
        // When checkForm fails, nothing is sent and no loading indicator appears, because
        // checkForm has already shown the reason.
        if (checkForm()) {
            showloading(getString(R.string.login_ing));
            HashMap<String, String> param = new HashMap<>();
            // The password goes out as the MD5 digest of the untrimmed text and the phone goes out
            // trimmed, which is the same text checkForm validated.
            param.put("password", MD5Utils.getMd5(etPwd.getText().toString()));
            param.put("phone", etPhone.getText().toString().trim());
            param.put("type", "10");
            PostUtil.post(EnterActivity.this, URL.USER_LOGIN_URL, param, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On a network failure the form keeps its contents, so the user can tap login
                    // again.
                    showtoast(getString(R.string.network_error_msg));
                    hideloading();
                }

                @Override
                public void onResponse(String response) {
                    // The indicator is hidden before the status is read, so every response branch
                    // leaves it closed.
                    hideloading();
                    int status = JsonUtils.getStatus(response);
                    /**1成功,2账号未被注册*/
                    if (status == 1) {
                        showtoast(JsonUtils.getInfo(response));
                        // Success stores the login state, then the User parsed from the data
                        // payload. An isPay of 1 sets the VIP flag and any other value clears it,
                        // and the other-login flag is reset so initView no longer warns.
                        SpUtils.saveLoginState(true, EnterActivity.this);
                        String data1 = JsonUtils.getData(response);
                        User user = JsonUtils.getJson(data1, User.class);
                        String token = user.getToken();
                        String phone = user.getPhone();
                        int isPay = user.getIsPay();
                        String day = user.getOutOfDate();
                        SpUtils.saveVip(isPay == 1, EnterActivity.this);
                        SpUtils.saveOutOfTime(day, EnterActivity.this);
                        SpUtils.savePhone(phone, EnterActivity.this);
                        SpUtils.saveToken(token, EnterActivity.this);
                        SpUtils.saveOtherLogin(false, EnterActivity.this);
                        // LoSucsInfo(true) is posted before finish, so registered subscribers such
                        // as login_finish can react while this screen closes.
                        EventBus.getDefault().post(new LoSucsInfo(true));
                        finish();
                    } else if (status == 2) {
                        /**账号未注册,弹出对话框*/
                        showRegisterDialoge();
                    } else if (status == 3) {
                        // Status 3 only shows the server's info text; status values other than 1,
                        // 2 and 3 take no branch.
                        showtoast(JsonUtils.getInfo(response));
                    }
                }
            }, this);
        }

    }

    /**
     * 账号未注册,弹出对话框提示
     */
    public void showRegisterDialoge() {
        // The left button only closes the dialog; the right one opens RegisterActivity with the
        // trimmed phone as the tel extra and then closes it.
        customDialog = new CustomDialog(this, getString(R.string.login_phone_no_reg), "否", "是");
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                Intent intent = new Intent(EnterActivity.this, RegisterActivity.class);
                intent.putExtra("tel", etPhone.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog's window from outliving the activity; clearing the
        // field makes a later call a no-op.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast: empty phone,
     * phone not exactly 11 characters after trimming, phone rejected by
     * VerifyUtils.matcherAccount, then empty password. For example, ten digits with surrounding
     * spaces trim to length 10 and fail the second check. A password made only of spaces passes,
     * because it is not trimmed.
     */
    private boolean checkForm() {
        boolean isPassed = true;
        String phone = etPhone.getText().toString().trim();
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.reg_phone_num_error));
            isPassed = false;
        } else if (phone.length() != 11) {
            showtoast(getString(R.string.reg_phone_account_error));
            isPassed = false;
        } else if (!VerifyUtils.matcherAccount(phone)) {
            showtoast(getString(R.string.reg_phone_account_error));
            isPassed = false;
        } else if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            isPassed = false;
        }
        return isPassed;
    }

    /**
     * 改变确定按钮状态
     */
    private void setButton() {
        // Both flags true gives a clickable button at full opacity; any other combination gives a
        // non-clickable button at half opacity.
        if (isTelTrue == true && isPassTrue == true) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

}

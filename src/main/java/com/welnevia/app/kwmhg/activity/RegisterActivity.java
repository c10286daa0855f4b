/*
 * Runs the registration screen: onCreate binds the views and at once requests a captcha image,
 * whose response also supplies the uid that registration must send. Pressing the register button
 * first runs checkData, which validates the form and copies phone, password, habit and code into
 * fields. Only then does registerUser run; it reads those fields, posts them with the MD5 of the
 * password and, on status 1, opens EnterActivity. Tapping the image fetches a new captcha and uid,
 * and the back button closes the screen.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.GlideUtils;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.VerifyUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class RegisterActivity extends ParentActivity {

    @BindView(R.id.btn_click)
    Button btnClick;
    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.editText_re_password)
    EditText mEtRPwd;
    @BindView(R.id.titletext)
    TextView titleText;

    private boolean isShow = false;
    /**
     * phone, password, habit and code are filled by checkData and read by registerUser, so they
     * match the form only after a passing check.
     */
    private String phone;
    private String password;
    private String habit;
    /**
     * Set only by a successful getVerificationCode response; registerUser sends whatever value it
     * holds at that moment, null before the first success.
     */
    private String uid;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initView();
        // Requested on open; the image and uid arrive later through the asynchronous callback.
        getVerificationCode();
    }

    public void initView() {
        btnClick.setText("注册");
        // A number passed under the "tel" extra pre-fills the field; with none, phone stays null
        // until checkData reads the field.
        phone = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(phone)) {
            editTextRegTel.setText(phone);
        }
        titleText.setText(getString(R.string.login_title));
    }


    @OnClick({R.id.leftbtn, R.id.iv_reg, R.id.btn_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.iv_reg:
                getVerificationCode();
                break;
            case R.id.btn_click:
                // registerUser relies on the fields checkData has just set, so the check must run
                // first.
                if (checkData()) {
                    registerUser();
                }
                break;
        }
    }


    /**
     * 检测数据是否合法
     */
    public boolean checkData() {
        // Checks run in a fixed order and stop at the first failure with a single toast: empty
        // phone, phone format, empty password, empty confirmation, mismatch, length, empty habit,
        // empty code.
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.reg_phone_num_error));
            return false;
        }

        if (!VerifyUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showtoast(getString(R.string.reg_phone_account_error));
            return false;
        }

        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.validate_error_passwordempty));
            return false;
        }

        //校验两次密码
        String rpassword = mEtRPwd.getText().toString();
        if (TextUtils.isEmpty(rpassword)) {
            showtoast("确认密码不能为空");
            return false;
        }

        // The two entries must match before the length rule is applied, so a short mismatched
        // password reports the mismatch, not the length.
        if (!rpassword.equals(password)) {
            showtoast("输入两次密码不一致，请重新输入");
            return false;
        }

        // Accepts 6 to 20 characters inclusive: "abc12" (5) fails, "abc123" (6) passes.
        if (password.length() < 6 || password.length() > 20) {
            showtoast(getString(R.string.reg_password_length_error));
            return false;
        }

        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast(getString(R.string.reg_password_sport_error));
            return false;
        }

        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showtoast(getString(R.string.reg_password_verification_error));
            return false;
        }

        return true;
    }

    /**
     * 注册请求
     */
    public void registerUser() {
        // Only the MD5 digest of the password goes into the request map.
        String newPassword = MD5Utils.getMd5(password);
        showloading(getString(R.string.reg_ing));
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // uid pairs the typed code with the captcha issued by the last getVerificationCode
        // response.
        map.put("uid", uid);
        map.put("habit", habit);
        map.put("password", newPassword);
        map.put("code", code);
        map.put("type", "10");
        PostUtil.post(this, URL.USER_REGISTER_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // Any server message is shown whatever the status.
                if (!TextUtils.isEmpty(info)) showtoast(info);
                // Status 1 means success; any other status leaves the user here to correct the
                // form.
                if (status == 1) {
                    Bundle  bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("password", password);
                    // EnterActivity receives the phone and the password as typed, not the digest.
                    goToActivity(EnterActivity.class,bundle);
                    finish();
                }

            }

        }, this);
    }


    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        showloading(getString(R.string.reg_getValidate));
        // The captcha request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        PostUtil.post(this, URL.GET_VALIDATE_CODE, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                e.printStackTrace();
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideloading();
                if (status == 1) {
                    try {
                        // The data field is parsed as a JSON object with "uid" and "path"; a
                        // missing key throws and is only printed, and if "uid" is absent the
                        // previous uid is kept.
                        String data = JsonUtils.getData(response);
                        JSONObject jsonObject = new JSONObject(data);
                        uid = jsonObject.getString("uid");
                        // The path is turned into a full URL by GlideUtils.getImageUrl and loaded
                        // into the tappable ivReg image.
                        GlideUtils.myinto(RegisterActivity.this, GlideUtils.getImageUrl(jsonObject.getString("path")),
                                ivReg);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    // On failure the server's info text is shown, and uid and the image stay as
                    // they were.
                    showtoast(JsonUtils.getInfo(response));
                }
            }

        }, this);
    }

}

/*
 * Resets a user's password. The form takes the phone, the new password twice, a habit answer and
 * an image code, checks them locally, and posts them together with the code's uid. onCreate binds,
 * reads the launch type, then at once requests a code image, whose response stores the uid and
 * shows the picture; tapping the picture asks again. Submit runs checkData, which also copies the
 * inputs into fields, then findUserPassword sends them. On success the screen opens EnterActivity
 * with the phone and password and finishes; with type 1 it first posts a LogOutEvent.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welnevia.app.kwmhg.utlis.GlideUtils;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.MD5Utils;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.utlis.VerifyUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ForgetPasswordActivity extends ParentActivity {
    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.editText_re_password)
    EditText mEtRPwd;

    private boolean isShow = false;
    private String phone;
    private String password;
    private String habit;
    /**
     * phone, password, habit and code are filled by checkData and read by findUserPassword, so
     * validation must run first; uid instead comes from the latest code-image response.
     */
    private String code;
    private String uid;
    /**
     * Launch type from the intent extras. A value of 1 means the phone is taken from storage and
     * locked, and success also posts a logout event; any other value, including a missing extra,
     * acts as 0.
     */
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initView();
        getVerificationCode();
    }

    public void initView(){
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            type = extras.getInt("type",0);
        }
        if (type==1){
            editTextRegTel.setText(SpUtils.getPhone(this));
            // Making the field non-focusable keeps the stored phone from being edited.
            editTextRegTel.setFocusable(false);
        }
        titleText.setText(getString(R.string.find_password_title));
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: phone empty, phone
     * format, password empty, confirmation empty or different, password length, habit, code.
     * Length is checked only after both entries match, so 'abc12' typed twice passes the match
     * check and then fails because 5 is under 6. A 20-character password passes and a 21-character
     * one fails.
     */
    public boolean checkData() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showtoast(getString(R.string.login_input_phone));
            return false;
        }
        if (!VerifyUtils.matcherPhoneNum(editTextRegTel.getText().toString())) {
            showtoast(getString(R.string.login_phone_error));
            return false;
        }
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showtoast(getString(R.string.login_input_pwd));
            return false;
        }
        String repwd = mEtRPwd.getText().toString();
        if (TextUtils.isEmpty(repwd)) {
            showtoast("确认密码不能为空");
            return false;
        }else if (!repwd.equals(password)){
            showtoast("输入两次密码不一致，请重新输入");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            showtoast(getString(R.string.reg_password_tips));
            return false;
        }
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showtoast(getString(R.string.reg_habit_error));
            return false;
        }
        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showtoast(getString(R.string.reg_verification_error));
            return false;
        }
        return true;
    }

    public void findUserPassword() {
        // The password is sent as the MD5 digest from MD5Utils, while the plain value is what gets
        // handed to EnterActivity later.
        String pwd = MD5Utils.getMd5(password);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("uid", uid);
        map.put("habit", habit);
        map.put("password", pwd);
        map.put("code", code);
        // The request's type is the fixed string 10, unrelated to this screen's own type field.
        map.put("type", "10");
        PostUtil.post(this, URL.USER_FIND_PASSWORD_URL, map, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                showtoast(getString(R.string.network_error_msg));
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // Any non-empty server message is shown whatever the status, so a type 1 success
                // can show two toasts in a row.
                if (!TextUtils.isEmpty(info)) {
                    showtoast(info);
                }
                if (status == 1) {
                    if (type==1){
                        showtoast(getString(R.string.findpsw));
                        // Posts a LogOutEvent carrying true on the default EventBus, for whatever
                        // subscribes to it.
                        LogOutEvent event = new LogOutEvent(true);
                        EventBus.getDefault().post(event);
                    }
                    // The phone and plain password go to EnterActivity, and this screen finishes
                    // so going back does not return to the form.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("password", password);
                    goToActivity(EnterActivity.class, bundle);
                    finish();
                }
            }
        }, this);
    }

    public void getVerificationCode() {
        showloading(getString(R.string.reg_getValidate));
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty map; the reply's data holds the uid that must go with the typed code, and
        // the path of the image to show.
        PostUtil.post(this, URL.GET_VALIDATE_CODE, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the loader is hidden but no message appears, and uid keeps
                // its previous value, which is null on the first load.
                hideloading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                hideloading();
                // On status 1 a fresh uid replaces the old one, so the typed code has to match the
                // latest image; a parse failure is only printed and leaves the previous uid and
                // image.
                if (status == 1) {
                    try {
                        String data = JsonUtils.getData(response);
                        JSONObject jsonObject = new JSONObject(data);
                        uid = jsonObject.getString("uid");
                        String path = jsonObject.getString("path");
                        GlideUtils.myinto(ForgetPasswordActivity.this, GlideUtils.getImageUrl(path), ivReg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String info = JsonUtils.getInfo(response);
                    if (!TextUtils.isEmpty(info)) {
                        showtoast(info);
                    }
                }
            }
        }, this);
    }

    @OnClick({R.id.btn_click, R.id.iv_reg, R.id.leftbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                // findUserPassword runs only when checkData passes, because checkData is what
                // fills the fields it sends.
                if (checkData())
                    findUserPassword();
                break;
            case R.id.iv_reg:
                getVerificationCode();
                break;
            case R.id.leftbtn:
                finish();
                break;
        }
    }
}

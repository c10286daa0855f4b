/*
 * Lets the user pick one of seven courses, coded 20 to 26, and save it. initView reads the stored
 * course into type and marks the matching row. Tapping a row calls xuanxiang, which changes only
 * type and the row highlighting. tv_edit saves type through qhevenbus and closes the screen, while
 * leftbtn closes it without saving. qhevenbus writes the course to SpUtils before posting the
 * shared exam object on EventBus. showDialog builds a LoginDialog, and onDestroy dismisses it if
 * it still exists.
 */
package com.welnevia.app.kwmhg.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.OperationExam;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class KmxzActivity extends ParentActivity {



    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title7)
    TextView tvTitle7;
    /**
     * One instance is reused for every post, so each event carries this same object with its
     * course overwritten.
     */
    private OperationExam exam = new OperationExam();
    /**
     * Starts at the stored course, so tapping tv_edit before any row is picked keeps it.
     */
    private int type;

    /**
     * Null until showDialog runs; held so the dialog's buttons and onDestroy can dismiss it.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, which finds the views in this layout. bind must
        // come before initView, which uses the bound fields.
        setContentView(R.layout.kmxz_activity);
        ButterKnife.bind(this);
        initView(this);

    }


    /**
     * Each row maps to a fixed code: tv_title1 is 20 and each later row adds one, so tv_title7 is
     * 26. For example, tapping tv_title3 and then tv_edit stores 22 and posts an exam with course
     * 22. Tapping tv_title3 and then leftbtn leaves the stored course unchanged.
     */
    @OnClick({R.id.leftbtn, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3,R.id.tv_title4, R.id.tv_title5, R.id.tv_title6, R.id.tv_title7, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                xuanxiang(20,this);
                break;
            case R.id.tv_title2:
                xuanxiang(21,this);

                break;
            case R.id.tv_title3:
                xuanxiang(22,this);
                break;
            case R.id.tv_title4:
                xuanxiang(23,this);
                break;
            case R.id.tv_title5:
                xuanxiang(24,this);
                break;
            case R.id.tv_title6:
                xuanxiang(25,this);
                break;
            case R.id.tv_title7:
                xuanxiang(26,this);
                break;
            case R.id.leftbtn:
                // Closes without calling qhevenbus, so a row tapped before this is neither saved
                // nor posted.
                finish();
                break;
            case R.id.tv_edit:
                // Saving and posting both run before finish, so the pick is stored even though the
                // screen closes at once.
                qhevenbus(type);
                finish();
                break;
        }
    }

    /**
     * Only marks the stored course's row, giving it the check drawable and the bg_kmxz background;
     * the other rows keep their layout look. If the stored value is outside 20 to 26, no row is
     * marked, yet type still holds that value, so tv_edit would save it unchanged.
     */
    private void initView(Context context) {
        titletext.setText("科目选择");
        type = SpUtils.getCourse(context);
        tvEdit.setVisibility(View.VISIBLE);

        // The codes are compared one by one in order, so at most one row is marked.
        if (SpUtils.getCourse(context) == 20) {
            tvTitle1.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle1.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 21) {
            tvTitle2.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 22) {
            tvTitle3.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle3.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 23) {
            tvTitle4.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle4.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 24) {
            tvTitle5.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle5.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 25) {
            tvTitle6.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle6.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getCourse(context) == 26) {
            tvTitle7.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle7.setBackgroundResource(R.drawable.bg_kmxz);
        }

    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * its minimum size.
     */
    public Drawable getBoundedDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Called only from tv_edit with the current type. Writing SpUtils first means a subscriber
     * that reads the stored course when the event arrives already sees km.
     */
    private void qhevenbus(int km) {
        SpUtils.setCourse(km, this);
        // exam is shared, so this overwrites the course of the object posted by any earlier call.
        exam.setCourse(km);
        EventBus.getDefault().post(exam);
    }

    /**
     * Sets type first, then redraws all seven rows. The chosen row gets the check drawable and
     * bg_kmxz, and every other row loses its drawable and gets bg_btm. Clearing the other rows
     * keeps a single row marked as the user moves between them. A course outside 20 to 26 still
     * changes type but redraws nothing.
     */
    private void xuanxiang(int course, Context context) {
        type = course;
        if (type == 20) {
            tvTitle1.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle1.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 21) {
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle2.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle2.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 22) {
            tvTitle3.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle3.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 23) {
            tvTitle4.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle4.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 24) {
            tvTitle5.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle5.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 25) {
            tvTitle6.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);
            tvTitle6.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);
        } else if (type == 26) {
            tvTitle7.setCompoundDrawables(null, null, getBoundedDrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle7.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
        }
    }

    /**
     * The dialog is stored in loginDialog before it is shown, so its buttons can dismiss it and
     * onDestroy can close it if the screen goes away first.
     */
    public void showDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // The left button sends a SendAuth request with the snsapi_userinfo scope and a
                // fixed state string through the API object from MyApplication, then closes the
                // dialog right after sending.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // The right button opens EnterActivity through ParentActivity's goToActivity and
                // then closes the dialog.
                goToActivity(EnterActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed and the reference is dropped.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}

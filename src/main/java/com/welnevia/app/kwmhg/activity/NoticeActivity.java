/*
 * Lets the user edit a note's text and returns it, tagged with the position it came from, by
 * posting a Notification on the default EventBus and then closing.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.Notification;

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity extends ParentActivity {
    @BindView(R.id.titletext)
    TextView titleText;
    @BindView(R.id.ec_notice)
    EditText ecNotice;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleText.setText(getResources().getString(R.string.notice));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String notif = bundle.getString("notice");
            // Bundle.getInt yields 0 when "pos" is absent, and the value is copied unchanged into
            // the posted Notification.
            pos = bundle.getInt("pos");
            if (!TextUtils.isEmpty(notif)) {
                ecNotice.setText(notif);
                // Places the cursor after the last character of the existing text.
                ecNotice.setSelection(notif.length());
            }
        }
    }

    @OnClick({R.id.leftbtn, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String notice = ecNotice.getText().toString().trim();
        // Text is trimmed first, so input of only spaces counts as empty, and the screen stays
        // open with a toast.
        if (TextUtils.isEmpty(notice)) {
            showtoast("保存笔记不能为空");
        } else {
            Notification notification = new Notification();
            notification.setNotifStr(notice);
            notification.setPos(pos);
            // The event is posted before finish, and the activity closes only on this path.
            EventBus.getDefault().post(notification);
            finish();
        }
    }
}

/*
 * Hosts the app's three bottom tabs and swaps a new fragment into the shared container whenever
 * the radio group selection changes. On creation it binds views, shows the index tab, requests
 * server settings that are cached through SpUtils, and records today's date in the local database.
 * To exit, the back key must be pressed twice within two seconds; a static flag tracks the first
 * press and a Timer task clears it. A LogOutEvent delivered on the main thread wipes the stored
 * login and profile values.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.DailyInfo;
import com.welnevia.app.kwmhg.bean.LogOutEvent;
import com.welnevia.app.kwmhg.bean.SetInfo;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.fragment.IndexFragment;
import com.welnevia.app.kwmhg.fragment.MineFragment;
import com.welnevia.app.kwmhg.fragment.MsgFragment;
import com.welnevia.app.kwmhg.greendao.DailyInfoDao;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ParentActivity {

    @BindView(R.id.fragment)
    FrameLayout mHomeContent;
    @BindView(R.id.rb_main)
    RadioButton rbMain;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Static, so every instance shares it; it is true only during the two-second window after a
     * first back press.
     */
    private static Boolean isQuit = false;
    /**
     * Each instance owns one Timer, and the flag reset runs on that Timer's background thread.
     */
    Timer timer = new Timer();

    private DailyInfoDao dailyInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(this, R.color.thme_color);
        }

        // Binding must come before initView, which touches the bound radio buttons and group.
        // initView also sets dailyInfoDao, which saveDay needs afterwards.
        ButterKnife.bind(this);
        initView();
        getSettings();
        saveDay();
    }

    private void initView() {

        dailyInfoDao = MyApplication.getDaoSession().getDailyInfoDao();

        // The check is made before the listener is attached, so it triggers no transaction, and
        // the first fragment is placed by hand just below.
        rbMain.setChecked(true);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, new IndexFragment());
        fragmentTransaction.commit();

        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab change builds a new fragment and replaces the old one without adding
                // to the back stack, so back never returns to an earlier tab.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (checkedId == R.id.rb_main) {
                    fragmentTransaction.replace(R.id.fragment, new IndexFragment());
                } else if (checkedId == R.id.rb_message) {
                    fragmentTransaction.replace(R.id.fragment, new MsgFragment());
                } else if (checkedId == R.id.rb_my) {
                    fragmentTransaction.replace(R.id.fragment, new MineFragment());
                }
                fragmentTransaction.commit();
            }
        });
    }

    public void getSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "14");
        params.put("type", "10");
        // Asks for settings with fixed id and type values, and the result arrives through the
        // callback below.
        PostUtil.post(this, URL.GET_SETTING_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast("网络开小差了！");
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // The cache is updated only for status 1 with a SetInfo that parses. Any other
                // status, or a null parse, keeps the previously saved limit values.
                if (status == 1) {
                    String data = JsonUtils.getData(response);
                    SetInfo setInfo = JsonUtils.getJson(data, SetInfo.class);
                    if (setInfo != null) {
                        SpUtils.saveLimitTimes(setInfo.getTimes(), MainActivity.this);
                        // An isLimit of 1 stores true, and any other value, e.g. 0 or 2, stores
                        // false.
                        if (setInfo.getIsLimit() == 1) {
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                    }
                }
            }
        }, this);

    }

    /**
     * 保存今日是用过了APP
     */
    private void saveDay() {
        // Formats in the device's default time zone, so a launch just after local midnight records
        // the new day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DailyInfo dailyInfo = new DailyInfo();
        dailyInfo.setDay(sdf.format(new Date()));
        // Called once per onCreate, so every creation of this screen inserts a row.
        dailyInfoDao.insertInTx(dailyInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press sets the flag, shows the hint and schedules the reset 2000 ms later.
            // A second press before then, e.g. 1.5 s later, finds the flag true and ends the
            // process.
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出焊工考试助手", Toast.LENGTH_SHORT).show();
                TimerTask tExit = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(tExit, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        // False is returned for every key, including the back presses handled above.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's thread ends with the screen; the reset its pending task would make is made here.
        timer.cancel();
        isQuit = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitThread(LogOutEvent event) {
        // Events with isLogOut false are ignored, and kind 1 also shows a toast about the account
        // being used on another device.
        if (event.isLogOut()) {
            SpUtils.saveLoginState(false, this);
            SpUtils.saveNickName("", this);
            SpUtils.saveUserHead("", this);
            SpUtils.savePhone("", this);
            SpUtils.saveOutOfTime("", this);
            SpUtils.saveVip(false, this);
            if (event.getKind() == 1) {
                showtoast("该账号在另一台设备登录，需要重新登录！");
            }
        }
    }


}

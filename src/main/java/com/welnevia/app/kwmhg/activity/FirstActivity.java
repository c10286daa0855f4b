/*
 * Launch screen that, on first entry as reported by SpUtils, shows an agreement dialog before
 * continuing, and otherwise goes straight on. Accepting creates and registers a WeChat API object
 * and stores it in MyApplication. Declining finishes the screen. Both continuing paths call
 * runApp, which waits briefly and then opens MainActivity.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.welnevia.app.kwmhg.view.FirstDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class FirstActivity extends ParentActivity {
    private FirstDialog agreementDialog;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        setStatusBarColor(this, R.color.thme_color);
        // This class creates the WeChat API only on first entry; on later launches it never sets
        // it.
        if (SpUtils.getFirstEnter(this)) {
            agreementDialog = new FirstDialog(this);
            agreementDialog.show();
            agreementDialog.setOnDialogListener(new FirstDialog.DialogListener() {
                @Override
                public void onLeftButton() {
                    msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                    msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
                    MyApplication.getInstance().setMsgApi(msgApi);
                    runApp();
                }

                @Override
                public void onRightButton() {
                    // Declining finishes without calling runApp, so MainActivity is not opened.
                    finish();
                }
            });
        } else {
            runApp();
        }
    }

    private void runApp(){
        // Sleeps about 1.25 seconds on a new thread so the splash stays up without blocking the UI
        // thread; an interrupt only prints its trace, and navigation still happens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                goToActivity(MainActivity.class);
                finish();
            }
        }).start();
    }

}

package com.welnevia.app.kwmhg.utlis;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welnevia.app.kwmhg.activity.EnterActivity;
import com.welnevia.app.kwmhg.activity.PayActivity;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.view.LoginDialog;

public class PermissionUtil {
    /** The limit's dialog shown last; at most one shows. */
    private static CustomDialog shown;

    /**
     * The free-use limit for users who are not VIP; callers ask only while the server's limit is
     * on. Type 1 spends one free use, type 0 only checks. Past the free uses the server set it
     * answers false and shows a dialog that closes the screen or leads to the VIP screen (the login
     * dialog first when logged out). The callers' dialog fields can't be set from here, so the
     * dialogs are made here, and the one shown before is dismissed first.
     */
    public static boolean isJeep(final Activity activity, CustomDialog customDialog, int type, LoginDialog loginDialog) {
        int used = SpUtils.getUsedTimes(activity);
        if (used < SpUtils.getLimitTimes(activity)) {
            if (type == 1) {
                SpUtils.saveUsedTimes(activity, used + 1);
            }
            return true;
        }
        final CustomDialog dialog = new CustomDialog(activity, "免费练习次数已用完，开通VIP后可继续使用", "关闭", "开通VIP");
        dialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                dialog.dismiss();
                activity.finish();
            }

            @Override
            public void onRightButton() {
                dialog.dismiss();
                if (SpUtils.getLoginState(activity)) {
                    activity.startActivity(new Intent(activity, PayActivity.class));
                } else {
                    showLogin(activity);
                }
            }
        });
        dialog.setOwnerActivity(activity);
        // The one before closes, unless its screen is destroyed and took it along.
        if (shown != null && !shown.getOwnerActivity().isDestroyed()) shown.dismiss();
        shown = dialog;
        dialog.show();
        return false;
    }

    private static void showLogin(final Activity activity) {
        final LoginDialog dialog = new LoginDialog(activity);
        dialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().getWxApi().sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void onRightButton() {
                activity.startActivity(new Intent(activity, EnterActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

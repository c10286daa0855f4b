package com.welnevia.app.kwmhg.view;

import android.content.Context;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.utlis.CustomDialog;

/**
 * Asks the user to log in: left button WeChat login, right button phone login.
 */
public class LoginDialog extends CustomDialog {

    public LoginDialog(Context context) {
        super(context, context.getString(R.string.base_login_msg), context.getString(R.string.base_login_wx),
                context.getString(R.string.base_login_phone));
    }
}

/*
 * Two-button notice dialog that hands its message and labels to CustomDialog and lets callers
 * listen through the narrower OnDialogListener instead of CustomDialog's own listener type.
 */
package com.welnevia.app.kwmhg.view;

import android.content.Context;

import com.welnevia.app.kwmhg.utlis.CustomDialog;

/**
 * Customer-service notice with two buttons (onLeft / onRight).
 */
public class KefuDialog extends CustomDialog {

    public KefuDialog(Context context, String msg, String left, String right) {
        super(context, msg, left, right);
    }

    /**
     * Wraps the listener in a DialogListener adapter, so a left or right button tap reaches onLeft
     * or onRight.
     */
    public void setDialogListener(final OnDialogListener listener) {
        setOnDialogListener(new DialogListener() {
            @Override
            public void onLeftButton() {
                listener.onLeft();
            }

            @Override
            public void onRightButton() {
                listener.onRight();
            }
        });
    }

    public interface OnDialogListener {
        void onLeft();

        void onRight();
    }
}

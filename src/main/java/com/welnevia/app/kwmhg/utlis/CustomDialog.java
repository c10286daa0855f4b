/*
 * Shows a message with left and right button labels given at construction; the texts are applied
 * in onCreate, which Dialog runs on the first show. One click handler serves both buttons. Once a
 * listener is set, dismissing is left to it, so a listener that never calls dismiss keeps the
 * dialog open.
 */
package com.welnevia.app.kwmhg.utlis;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevia.app.kwmhg.R;

/**
 * A message with two buttons. Button taps go to the listener, which closes the dialog itself;
 * without a listener a tap just closes it.
 */
public class CustomDialog extends Dialog {
    private String msg;
    private String left;
    private String right;
    private DialogListener listener;

    public CustomDialog(Context context, String msg, String left, String right) {
        super(context, R.style.NormalDialogStyle);
        this.msg = msg;
        this.left = left;
        this.right = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Taps outside are ignored, but the back key still cancels, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        // Applied after setContentView so the window is sized to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dialog_msg)).setText(msg);
        TextView tvLeft = findViewById(R.id.dialog_left);
        TextView tvRight = findViewById(R.id.dialog_right);
        tvLeft.setText(left);
        tvRight.setText(right);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after show still takes effect.
                if (listener == null) {
                    dismiss();
                } else if (v.getId() == R.id.dialog_left) {
                    listener.onLeftButton();
                } else {
                    // Any view other than the left button counts as the right one.
                    listener.onRightButton();
                }
            }
        };
        tvLeft.setOnClickListener(click);
        tvRight.setOnClickListener(click);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }
}

/*
 * Shows a centered dialog that cannot be closed by touching outside it, with two links that open
 * web pages and two buttons that report to a DialogListener. Tapping tv_agree saves false through
 * SpUtils.saveIsFristEnter, then calls onLeftButton and closes the dialog. tv_liulan calls
 * onRightButton and closes without saving anything. setOnDialogListener must be called before
 * either button is tapped.
 */
package com.welnevia.app.kwmhg.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentWebActivity;
import com.welnevia.app.kwmhg.utlis.SpUtils;

public class FirstDialog extends Dialog {
    private Context mContent;

    public FirstDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        mContent = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mContent.getResources().getDisplayMetrics();
        // Wrap-content size with center gravity keeps the dialog at its layout's size in the
        // middle of the screen.
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(mParams);
    }


    @OnClick({R.id.tv_agree, R.id.tv_liulan, R.id.tv_yinsi,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both link views open a web page and leave the dialog showing.
            case R.id.tv_xieyi:
                skipToUrl("local1", "用户协议");
                break;
            case R.id.tv_liulan:
                listener.onRightButton();
                dismiss();
                break;
            case R.id.tv_agree:
                // The value is saved before the callback runs, so the listener can already read
                // the stored false.
                SpUtils.saveIsFristEnter(false,mContent);
                listener.onLeftButton();
                dismiss();
                break;
            case R.id.tv_yinsi:
                skipToUrl("local4", "隐私政策");
                break;
        }
    }


    /**
     * Starts ParentWebActivity with the given key in the "url" extra and the heading in the
     * "title" extra.
     */
    private void skipToUrl(String url, String title) {
        Intent intent = new Intent(mContent, ParentWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContent.startActivity(intent);
    }

    private DialogListener listener;

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        public void onLeftButton();

        public void onRightButton();
    }
}

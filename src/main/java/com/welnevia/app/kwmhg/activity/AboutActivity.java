/*
 * Shows the About screen. It sets the header title, then on a tap either closes itself or opens
 * ParentWebActivity with a "url" key and a page title chosen by which row was tapped.
 */
package com.welnevia.app.kwmhg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.base.ParentWebActivity;

public class AboutActivity extends ParentActivity {
    @BindView(R.id.titletext)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Binding must come after setContentView, because the views it looks up for titleText
        // exist only once the layout has been inflated.
        ButterKnife.bind(this);
        titleText.setText("关于我们");
    }

    /**
     * Each of the three rows sends a different fixed key in the "url" extra for ParentWebActivity
     * to resolve. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.leftbtn, R.id.rl_ys, R.id.rl_yfxy, R.id.rl_sm})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.rl_ys:
                intent = new Intent(this, ParentWebActivity.class);
                intent.putExtra("url", "local4");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_yfxy:
                intent = new Intent(this, ParentWebActivity.class);
                intent.putExtra("url", "local1");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.rl_sm:
                intent = new Intent(this, ParentWebActivity.class);
                intent.putExtra("url", "local3");
                intent.putExtra("title", "免责声明");
                startActivity(intent);
                break;
        }
    }
}

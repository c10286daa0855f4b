package com.welnevia.app.kwmhg.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welnevia.app.kwmhg.R;

/**
 * Shows a local page: extra "url" is the page's name in assets (local1, local3, local4), "title"
 * the header text.
 */
public class ParentWebActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        ((TextView) findViewById(R.id.titletext)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/" + getIntent().getStringExtra("url") + ".html");
    }
}

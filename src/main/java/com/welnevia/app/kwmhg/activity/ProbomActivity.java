/*
 * The send button passes the trimmed text to send. send rejects empty input, adds the optional id
 * extra, shows a loading overlay and posts through PostUtil; both callbacks hide the overlay
 * before showing a toast. Any other click, here the back button, closes the screen.
 */
package com.welnevia.app.kwmhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Feedback: posts "content" (and "id", the question's "<dg_id>hgzs" when sent with type 1) to
 * URL.FEEDBACK_URL; closes when the server answers status 1.
 */
public class ProbomActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.probom_activity);
        ((TextView) findViewById(R.id.titletext)).setText(R.string.scr_probom_title);
        final EditText etFeedback = findViewById(R.id.et_feedback);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_send) {
                    // Trimming first makes whitespace-only input count as empty in send.
                    send(etFeedback.getText().toString().trim());
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.leftbtn).setOnClickListener(click);
        findViewById(R.id.tv_send).setOnClickListener(click);
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            showtoast("请输入反馈内容");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        // id is optional: when the caller put no id extra, only content is posted.
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            params.put("id", id);
        }
        showloading("提交中...");
        PostUtil.post(this, URL.FEEDBACK_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Each callback hides the overlay first, since showloading was called before the
                // post.
                hideloading();
                showtoast("网络开小差了！");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // The server's info text is shown for every reply. Only status 1 closes the
                // screen; any other status keeps the typed text so it can be sent again.
                showtoast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }
}

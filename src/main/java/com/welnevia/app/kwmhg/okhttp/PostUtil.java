/*
 * Builds every server request, either a form POST or a GET with encoded query parameters, and
 * hands it to OkHttpClientManager. Both wrap the caller's callback in watch. On a successful
 * reply, watch checks the status for a login on another device, stores the flag and posts a logout
 * event, then passes the reply on, so the caller still gets the body.
 */
package com.welnevia.app.kwmhg.okhttp;

import android.content.Context;

import com.welnevia.app.kwmhg.bean.LogOutEvent;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Every server call goes through here: form POST or GET with a query string.
 */
public class PostUtil {
    /** Status the server gives when the token was replaced by a login on another device. */
    public static final int OTHER_LOGIN = 4;

    public static void post(Context context, String url, HashMap<String, String> params,
                            OkHttpClientManager.ResultCallback<String> callback, Object tag) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // The tag lets a screen drop its pending posts through cancelTag; get attaches no caller
        // tag, so a screen's tag does not reach GET requests.
        Request request = new Request.Builder().url(url).post(body.build()).tag(tag).build();
        OkHttpClientManager.getInstance().enqueue(request, watch(context, callback));
    }

    public static void get(Context context, String url, HashMap<String, String> params,
                           OkHttpClientManager.ResultCallback<String> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).build();
        OkHttpClientManager.getInstance().enqueue(request, watch(context, callback));
    }

    /** Logs the user out (kind 1) when the server says the account was logged in elsewhere. */
    private static OkHttpClientManager.ResultCallback<String> watch(final Context context,
                                                                    final OkHttpClientManager.ResultCallback<String> callback) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors, including non-2xx replies, pass straight through with no status check.
                callback.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                // getStatus yields 0 for text that is not JSON, so such replies never trigger the
                // logout.
                if (JsonUtils.getStatus(response) == OTHER_LOGIN) {
                    if (context != null) SpUtils.saveOtherLogin(true, context);
                    LogOutEvent event = new LogOutEvent(true);
                    event.setKind(1);
                    EventBus.getDefault().post(event);
                }
                // The reply is still delivered after the logout event, so the caller runs its own
                // handling as well.
                callback.onResponse(response);
            }
        };
    }
}

/*
 * Runs HTTP requests on one shared OkHttpClient and turns each outcome into at most one callback
 * on the main thread. enqueue records the call in calls, and OkHttp answers on its own thread. The
 * result is then posted to the main handler, where removing the call from calls acts as the gate:
 * a result is delivered only if that removal succeeds. cancelTag takes matching calls out of the
 * list, so results that arrive afterwards find nothing to remove and are dropped.
 */
package com.welnevia.app.kwmhg.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttpClient for the app; results are handed to the main thread. Calls are made and
 * cancelled on the main thread, and a cancelled call delivers nothing.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Calls whose result is not delivered yet. */
    private final List<Call> calls = new ArrayList<>();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) instance = new OkHttpClientManager();
        return instance;
    }

    void enqueue(final Request request, final ResultCallback<String> callback) {
        final Call call = client.newCall(request);
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Non-2xx replies go to onError as an IOException, for example "HTTP 500",
                    // without reading the body.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body is read here on OkHttp's thread, because the main thread may not do
                    // network reads; only the finished string is posted.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (calls.remove(call)) callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, e, callback);
                } finally {
                    // Runs on success and on failure alike, so the connection is released even
                    // when the body was never read.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Call call, final Exception e, final ResultCallback<String> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A cancelled call still reaches onFailure, but cancelTag has already removed it,
                // so remove returns false and onError is skipped.
                if (calls.remove(call)) callback.onError(call.request(), e);
            }
        });
    }

    /** Cancels the calls made with this tag that have not delivered yet. */
    public void cancelTag(Object tag) {
        Iterator<Call> it = calls.iterator();
        while (it.hasNext()) {
            Call call = it.next();
            // Tags are compared by identity, so the caller must pass the very object it gave to
            // post.
            if (call.request().tag() == tag) {
                call.cancel();
                it.remove();
            }
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}

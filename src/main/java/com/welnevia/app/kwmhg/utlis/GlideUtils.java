package com.welnevia.app.kwmhg.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevia.app.kwmhg.constant.URL;

public class GlideUtils {

    public static void myinto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The server's address for a path it returned (full URLs pass unchanged). */
    public static String getImageUrl(String path) {
        if (path == null || path.startsWith("http")) return path;
        return URL.HOST + (path.startsWith("/") ? path.substring(1) : path);
    }
}

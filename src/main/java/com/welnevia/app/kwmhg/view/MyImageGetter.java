/*
 * Supplies drawables for HTML image tags by starting an asynchronous Glide load for each source
 * and returning an empty placeholder at once. When the image arrives, the placeholder takes it as
 * a level, and the TextView's text is set again so the text is laid out with the real size.
 */
package com.welnevia.app.kwmhg.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of question text through Glide; the returned drawable is filled and the text
 * laid out again once the image arrives.
 */
public class MyImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        // Zero bounds make the image take no space until it has loaded.
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Level 1 holds the loaded image and setLevel(1) selects it; the bounds take its
                // intrinsic size in pixels.
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                drawable.setLevel(1);
                // Setting the same text again makes the TextView measure the spans again with the
                // new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}

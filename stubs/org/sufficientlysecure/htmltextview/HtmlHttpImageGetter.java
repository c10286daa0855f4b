// Stands in for HtmlHttpImageGetter of html-textview (org.sufficientlysecure:html-textview), which no
// registry serves: gives an empty placeholder at once and swaps in the image once it is downloaded.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;

    public HtmlHttpImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final LevelListDrawable placeholder = new LevelListDrawable();
        placeholder.setBounds(0, 0, 0, 0);
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) return;
                view.post(() -> {
                    placeholder.addLevel(1, 1, new BitmapDrawable(view.getResources(), bitmap));
                    placeholder.setLevel(1);
                    placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    view.setText(view.getText()); // lays the text out again with the image's size
                });
            } catch (Exception ignored) {
                // not an http(s) address or not reachable: the placeholder stays empty
            }
        }).start();
        return placeholder;
    }
}

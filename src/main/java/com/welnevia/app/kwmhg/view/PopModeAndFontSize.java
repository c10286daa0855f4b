/*
 * Full-screen popup over a dimmed backdrop where the user picks day or night mode and one of four
 * text sizes. Each tap stores the choice through SpUtils and posts a ModifyMode event on the
 * default EventBus for the screens that listen. It then highlights the stored choices again with
 * mark(). A tap on the outside area only dismisses the popup.
 */
package com.welnevia.app.kwmhg.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.bean.ModifyMode;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom panel of the question screens: day/night and font size. A choice is saved in SpUtils and
 * posted as ModifyMode (size 0 = night switch, else the new size in sp).
 */
public class PopModeAndFontSize extends PopupWindow implements View.OnClickListener {
    /**
     * SIZE_IDS and SIZES are parallel arrays: the button at index i stands for SIZES[i] sp, so
     * both must keep the same length and order.
     */
    private static final int[] SIZE_IDS = {R.id.pmf_small, R.id.pmf_middle, R.id.pmf_big, R.id.pmf_huge};
    private static final int[] SIZES = {14, 16, 18, 20};
    private Activity activity;
    private View view;

    public PopModeAndFontSize(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.pop_mode_font, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x80000000 is black at about half alpha, which dims the screen behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        view.findViewById(R.id.pmf_outside).setOnClickListener(this);
        view.findViewById(R.id.pmf_day).setOnClickListener(this);
        view.findViewById(R.id.pmf_night).setOnClickListener(this);
        for (int id : SIZE_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    public void show() {
        // Highlights the stored values before showing, since they may have changed after the popup
        // was built.
        mark();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pmf_outside) {
            dismiss();
            return;
        }
        if (id == R.id.pmf_day || id == R.id.pmf_night) {
            boolean night = id == R.id.pmf_night;
            SpUtils.saveNight(night, activity);
            EventBus.getDefault().post(new ModifyMode(0, night));
        } else {
            for (int i = 0; i < SIZE_IDS.length; i++) {
                if (SIZE_IDS[i] == id) {
                    SpUtils.saveFontSize(SIZES[i], activity);
                    // Example: tapping pmf_big saves 18 and posts ModifyMode(18, stored night
                    // flag), which leaves the mode as it was.
                    EventBus.getDefault().post(new ModifyMode(SIZES[i], SpUtils.getNight(activity)));
                }
            }
        }
        // Reading SpUtils again after saving moves the highlight to the new choice while the popup
        // stays open.
        mark();
    }

    /** Highlights the stored choices. */
    private void mark() {
        boolean night = SpUtils.getNight(activity);
        int size = SpUtils.getFontSize(activity);
        color(R.id.pmf_day, !night);
        color(R.id.pmf_night, night);
        for (int i = 0; i < SIZE_IDS.length; i++) {
            color(SIZE_IDS[i], SIZES[i] == size);
        }
    }

    private void color(int id, boolean selected) {
        ((TextView) view.findViewById(id)).setTextColor(activity.getResources().getColor(selected ? R.color.thme_color : R.color.black));
    }
}

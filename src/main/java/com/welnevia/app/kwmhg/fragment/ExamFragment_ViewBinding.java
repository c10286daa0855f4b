/*
 * Connects an ExamFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each required id under source, casts it to the field's type and stores it
 * on the fragment. Four of the views also get a click listener that forwards to the fragment's
 * onViewClicked. Those four are kept here as well, so that unbind can detach their listeners
 * before dropping every reference. unbind may run at most once after construction.
 */
package com.welnevia.app.kwmhg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welnevia.app.kwmhg.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * released.
     */
    private ExamFragment target;

    /**
     * Only the views that received click listeners are held, so that unbind can remove those
     * listeners; the other views need no such record.
     */
    private View tvTitleView;
    private View rlJiexiView;
    private View tvJixieView;
    private View tvNoticeView;

    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife reports this description string if the id is missing from source. The lookup
        // fails then, instead of returning null.
        view = Utils.findRequiredView(source, R.id.tv_title_exam, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title_exam, "field 'tvTitle'", HtmlTextView.class);
        tvTitleView = view;
        // All four clickable views route to the same onViewClicked. It receives the clicked view,
        // so it can tell them apart, and the debouncing listener filters rapid repeated clicks
        // first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are found and cast in one step, since no second reference to
        // them is kept here.
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jiexi, "field 'rlJiexi' and method 'onViewClicked'");
        target.rlJiexi = Utils.castView(view, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
        rlJiexiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jixie, "field 'tvJixie' and method 'onViewClicked'");
        target.tvJixie = Utils.castView(view, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
        tvJixieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        tvNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        target.tvTag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tvTag12'", TextView.class);
        target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", RelativeLayout.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
        target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ExamFragment target = this.target;
        // A second call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, the fragment no longer references views of the layout it released.
        target.tvTitle = null;
        target.titleImg = null;
        target.rlTitle = null;
        target.recyview = null;
        target.tvTag1 = null;
        target.rlJiexi = null;
        target.tvJixie = null;
        target.tvTag3 = null;
        target.rlNotice = null;
        target.tvNote = null;
        target.tvNotice = null;
        target.rlMode = null;
        target.tvTag12 = null;
        target.rlTishi = null;
        target.tvClick = null;
        target.flAll = null;

        // The anonymous listeners capture target, so they are removed along with the view
        // references.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        rlJiexiView.setOnClickListener(null);
        rlJiexiView = null;
        tvJixieView.setOnClickListener(null);
        tvJixieView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
    }
}

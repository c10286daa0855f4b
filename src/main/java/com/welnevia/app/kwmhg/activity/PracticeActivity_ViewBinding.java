/*
 * Connects PracticeActivity's eighteen view fields and eleven click targets to a laid-out view
 * tree, and tears them down in unbind. The constructor looks up each id in source, stores typed
 * views on the activity, and wires every click target to target.onViewClicked through a debouncing
 * listener. unbind throws if it has already run, then nulls the activity fields and removes every
 * listener. Create the binding after setContentView and unbind it at most once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.view.MyViewPager;
import com.welnevia.app.kwmhg.R;

public class PracticeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; it is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private PracticeActivity target;

    /**
     * Kept for each of the eleven click targets so unbind can clear their listeners. Six of them
     * (rl_left, rl_right, rl_left1, rl_right1, tv_card, tv_practise) have no activity field, so
     * these are the only references to them.
     */
    private View rlLeftView;
    private View rlRightView;
    private View rlLeft1View;
    private View rlRight1View;
    private View tvCollectView;
    private View tvAnwerModeView;
    private View tvErrorView;
    private View tvAnswerView;
    private View tvStudyModeView;
    private View tvCardView;
    private View tvPractiseView;

    public PracticeActivity_ViewBinding(PracticeActivity target) {
        // The source is the window's decor view, so it finds the ids only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Field names do not always follow the id: mTvShowMsg comes from noitem_text, allContent
        // from collrl and tvType from type. Renaming an id in the layout means changing the
        // constant here, not the field.
        target.mTvShowMsg = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvShowMsg'", TextView.class);
        target.rlHearder1 = Utils.findRequiredViewAsType(source, R.id.rl_hearder1, "field 'rlHearder1'", RelativeLayout.class);
        // tv_error is read once with findRequiredView and then cast to TextView. A missing id or a
        // different view class throws IllegalStateException naming 'tvError'.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // All eleven listeners call the same onViewClicked, which gets the clicked view as p0. The
        // debouncing wrapper ignores a second click that lands before its posted re-enable, so a
        // double tap triggers it once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
        target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        tvAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onViewClicked'");
        target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
        tvStudyModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
        target.allContent = Utils.findRequiredViewAsType(source, R.id.collrl, "field 'allContent'", RelativeLayout.class);
        target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
        target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onViewClicked'");
        target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
        tvAnwerModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // myViewPage must be a MyViewPager; any other view class under my_view_page fails the type
        // check here at bind time.
        target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views get only a listener. Their lookup description names just the
        // method, and no activity field is set.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left1, "method 'onViewClicked'");
        rlLeft1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right1, "method 'onViewClicked'");
        rlRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
        tvCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
        tvPractiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeActivity target = this.target;
        // Clearing this.target before anything else lets the check above catch a repeated call,
        // which throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eighteen fields the constructor assigned, so the activity drops its views on
        // teardown. A field added to the constructor needs a matching null here, or it stays set
        // after unbind.
        target.tvTitle = null;
        target.mTvShowMsg = null;
        target.rlHearder1 = null;
        target.tvError = null;
        target.tvAnswer = null;
        target.tvStudyMode = null;
        target.llBottom = null;
        target.noitemview = null;
        target.ivLeft = null;
        target.ivLeft1 = null;
        target.allContent = null;
        target.rlHearder = null;
        target.rlType = null;
        target.tvType = null;
        target.tvDoNum = null;
        target.tvAnwerMode = null;
        target.myViewPage = null;
        target.tvCollect = null;

        // Listeners are removed because each one captures target. All eleven view fields are
        // non-null here, since the constructor either set every one or threw before returning.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        rlLeft1View.setOnClickListener(null);
        rlLeft1View = null;
        rlRight1View.setOnClickListener(null);
        rlRight1View = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvAnwerModeView.setOnClickListener(null);
        tvAnwerModeView = null;
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
        tvAnswerView.setOnClickListener(null);
        tvAnswerView = null;
        tvStudyModeView.setOnClickListener(null);
        tvStudyModeView = null;
        tvCardView.setOnClickListener(null);
        tvCardView = null;
        tvPractiseView.setOnClickListener(null);
        tvPractiseView = null;
    }
}

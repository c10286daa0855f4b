/*
 * Binds BugActivity's view fields to views found by id under a source view, and sends clicks on
 * seven views to the activity's single onViewClicked handler. The constructor looks up each
 * required view, casts it to the field's type and stores it on the activity. The views that take
 * clicks are also kept in private fields here, so that unbind can detach their listeners. unbind
 * may run once: it nulls every bound field on the activity and removes the listeners, and a second
 * call is rejected.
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

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.view.MyViewPager;

public class BugActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private BugActivity target;

    /**
     * Click-bound views are kept only so unbind can remove their listeners. tv_practise is among
     * them although the activity has no field for it.
     */
    private View viewRlLeft;
    private View viewRlRight;
    private View viewTvCard;
    private View viewTvAnswer;
    private View viewTvCollect;
    private View viewTvError;
    private View viewTvPractise;

    /**
     * Binds against the window's decor view, so every id must already be in the activity's content
     * when this runs, that is after setContentView.
     */
    public BugActivity_ViewBinding(BugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BugActivity_ViewBinding(final BugActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and its message carries the field and
        // method named in the description string. A layout missing rl_left stops binding here.
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        viewRlLeft = view;
        // Each listener passes the clicked view to onViewClicked, which tells the sources apart by
        // id. DebouncingOnClickListener suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        viewRlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
        // The field tvType is looked up by the id type, not by an id with a tv_ prefix.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
        target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        // Cast to MyViewPager, so the view under my_view_page must be that class or a subclass, or
        // binding fails.
        target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
        target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
        viewTvCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
        target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        viewTvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        viewTvError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.noitemText = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'noitemText'", TextView.class);
        target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // tv_practise is wired for clicks only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
        viewTvPractise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BugActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity let go of its views after unbinding.
        target.rlLeft = null;
        target.tvTitle = null;
        target.rlRight = null;
        target.rlHearder = null;
        target.tvType = null;
        target.tvDoNum = null;
        target.rlType = null;
        target.myViewPage = null;
        target.tvCard = null;
        target.tvAnswer = null;
        target.tvCollect = null;
        target.tvError = null;
        target.llBottom = null;
        target.noitemText = null;
        target.noitemview = null;
        target.ivLeft = null;

        // Listeners are removed before the saved views are dropped. Each saved view is non-null on
        // the first unbind, because the constructor either sets all seven or throws.
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewRlRight.setOnClickListener(null);
        viewRlRight = null;
        viewTvCard.setOnClickListener(null);
        viewTvCard = null;
        viewTvAnswer.setOnClickListener(null);
        viewTvAnswer = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvError.setOnClickListener(null);
        viewTvError = null;
        viewTvPractise.setOnClickListener(null);
        viewTvPractise = null;
    }
}

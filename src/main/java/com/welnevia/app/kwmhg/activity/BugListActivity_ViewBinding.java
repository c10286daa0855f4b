/*
 * Binds BugListActivity's title, edit button, list and empty-state views from a source view, and
 * sends clicks on tv_edit, leftbtn and tv_practise to onViewClicked. The three click sources are
 * kept here so unbind can detach their listeners after nulling the activity's fields. A second
 * unbind throws because target is null by then.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welnevia.app.kwmhg.R;

public class BugListActivity_ViewBinding implements Unbinder {
    private BugListActivity target;

    private View viewTvPractise;
    private View viewLeftbtn;
    private View viewTvEdit;

    public BugListActivity_ViewBinding(BugListActivity target) {
        // Uses the decor view, so the activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BugListActivity_ViewBinding(final BugListActivity target, View source) {
        this.target = target;

        View view;
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view must be an XRecyclerView in the layout, or the cast fails.
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
        target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
        target.noitemText = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'noitemText'", TextView.class);
        // leftbtn and tv_practise only get listeners; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
        viewLeftbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        BugListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletext = null;
        target.tvEdit = null;
        target.recyview = null;
        target.noitemview = null;
        target.noitemText = null;

        // Each saved view was set in the constructor, so none is null on the first unbind.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewLeftbtn.setOnClickListener(null);
        viewLeftbtn = null;
        viewTvPractise.setOnClickListener(null);
        viewTvPractise = null;
    }
}

/*
 * Fills the two TextView fields of BugListActivity.TitleHodler from a row view and clears them on
 * unbind. The only constructor takes that row view as its source, not a window.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class BugListActivity$TitleHodler_ViewBinding implements Unbinder {
    private BugListActivity.TitleHodler target;

    public BugListActivity$TitleHodler_ViewBinding(BugListActivity.TitleHodler target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // mTextNum is looked up under the id view, so the row layout must declare that id as a
        // TextView.
        target.mTextNum = Utils.findRequiredViewAsType(source, R.id.view, "field 'mTextNum'", TextView.class);
    }

    @Override
    public void unbind() {
        BugListActivity.TitleHodler target = this.target;
        // Clearing twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTextNum = null;
    }
}

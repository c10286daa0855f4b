/*
 * Gives every screen subclass shared helpers and lifecycle wiring. onCreate registers the activity
 * on the default EventBus only when hasSubscriber finds an @Subscribe method in the subclass
 * chain. onDestroy first closes the loading dialog and then unregisters if registered. The loading
 * dialog lives in one field that the first showloading builds and later calls reuse, and
 * hideloading reads that same field. hasSubscriber is package-visible so ParentFragment applies
 * the same test.
 */
package com.welnevia.app.kwmhg.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.welnevia.app.kwmhg.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen: navigation, toasts, a loading dialog, and EventBus registration for the
 * screens that declare @Subscribe methods (EventBus throws for a class without any).
 */
public class ParentActivity extends FragmentActivity {
    /**
     * Null until the first showloading; hideloading tolerates that.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered test avoids the exception EventBus throws when one subscriber registers
        // twice.
        if (hasSubscriber(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideloading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** True when the object's class (up to the app's base classes) declares a @Subscribe method. */
    static boolean hasSubscriber(Object o) {
        // getDeclaredMethods sees only one class's own methods, hence the walk up the
        // superclasses; it stops before ParentActivity or ParentFragment, or at the null past
        // Object for any other class.
        for (Class<?> c = o.getClass(); c != null && c != ParentActivity.class && c != ParentFragment.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    public void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public void goToActivity(Class<?> clazz) {
        goToActivity(clazz, null);
    }

    public void goToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showtoast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showloading(String msg) {
        // A finishing activity gets no dialog.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.NormalDialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.loading_text)).setText(msg);
        loadingDialog.show();
    }

    public void hideloading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

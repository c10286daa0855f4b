package com.welnevia.app.kwmhg.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every fragment. Registers on EventBus after initView when the fragment has @Subscribe
 * methods and did not register itself there; on destroy unregisters and cancels the server calls
 * made with the fragment as their tag.
 */
public abstract class ParentFragment extends Fragment {

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (ParentActivity.hasSubscriber(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        OkHttpClientManager.getInstance().cancelTag(this);
    }

    public void goToActivity(Class<?> clazz) {
        goToActivity(clazz, null);
    }

    public void goToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showtoast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}

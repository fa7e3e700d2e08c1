/*
 * Base fragment that caches its host as a BaseActivity. It inflates through createView, binds
 * ButterKnife to the returned view, and then calls initViews and initData in that order. In
 * onDestroy it clears the host reference and any EventBus registration. Unlike the activity, it
 * shows toasts on the calling thread.
 */
package com.valsavan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.valsavan.base.util.ToastUtils;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseView {
    public BaseActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws a ClassCastException unless the host extends BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        activity = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void showToast(int resId) {
        // If the lookup fails, for example for an unknown id, no toast is shown.
        try {
            ToastUtils.showShortlToast(getResources().getString(resId));
        } catch (Exception e) {

        }
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showShortlToast(content);
    }
}

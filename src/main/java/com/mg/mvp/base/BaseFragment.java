package com.mg.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutResource() and binds the fragment's
 * _ViewBinding class (if it has one); once the view exists, initPresenter() and then initView() run.
 * The binding is released in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The root view of the layout, from onCreateView to onDestroyView (Kotlin subclasses read it as
     * `view`).
     */
    protected View view;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getView() returns the layout only after onCreateView has returned; the field is
        // available at once.
        view = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initView();
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    protected abstract void initView();

    /**
     * A view of this fragment's layout.
     */
    public <T extends View> T findViewById(int id) {
        // Throws IllegalStateException instead of returning null when there is no view.
        return requireView().findViewById(id);
    }

    /**
     * The fragment's view; throws IllegalStateException when it has none (before onCreateView or
     * after onDestroyView).
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that a fragment kept on the back stack does not hold its old layout.
        view = null;
        if (mUnbinder != null) {
            // Clears the bound view fields for the same reason.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

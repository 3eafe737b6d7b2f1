package com.mg.mvp.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the dialog shows only the layout of getLayoutResource() (no title,
 * transparent window background), binds its _ViewBinding class (if it has one), then runs
 * initPresenter() and initView() once the view exists. Width is set by subclasses in onStart.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is added as a plain fragment rather than shown as
        // a dialog.
        if (getDialog() != null) {
            // Requested here, before the DialogFragment puts this view into the dialog.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                // Transparent so that only the layout's own background is drawn, without the
                // default window frame.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        // Bound against rootView, because getView() is not set until this method returns.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
     * The dialog's content view; throws IllegalStateException when it has none.
     */
    public final View requireView() {
        // Non-null from the return of onCreateView until onDestroyView.
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("DialogFragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Releases the bound view references, since the dialog fragment can outlive its view.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

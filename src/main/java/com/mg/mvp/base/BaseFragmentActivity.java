/*
 * Differs from BaseActivity in requesting no title through the platform call, setting no status
 * bar colour and keeping no presenter. onDestroy removes the screen from ActivityCollector and
 * releases the view binding.
 */
package com.mg.mvp.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.mg.mvp.app.ActivityCollector;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialog-styled screens: same start-up as BaseActivity (layout, view binding,
 * ActivityCollector, initPresenter() then initView()) on a plain FragmentActivity without title.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView and leaves the subclass to set its own content.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // Views are bound before initPresenter, and the presenter exists before initView runs.
        initPresenter();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

package com.mg.mvp.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.mg.mvp.app.ActivityCollector;
import com.mg.mvp.widget.StatusBarCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout of getLayoutId(), binds the views of the
 * screen's _ViewBinding class (if it has one), registers the screen with ActivityCollector, then
 * calls initPresenter() and after it initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Presenter of screens that keep it here rather than in a field of their own; it is destroyed
     * with the screen.
     */
    protected BasePresenter presenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the layout is set, so an override finds no views yet.
        SetStatusBarColor();
        int layoutId = getLayoutId();
        // A screen without a layout yet returns 0.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Runs after setContentView, since binding looks the views up in the layout.
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // initPresenter runs first so that initView can already make requests through the
        // presenter.
        initPresenter();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    /**
     * White status bar with dark icons (API 23 and above); screens with another title bar colour
     * override this.
     */
    protected void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Disposes pending requests and drops the view, so late results find getView() null.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

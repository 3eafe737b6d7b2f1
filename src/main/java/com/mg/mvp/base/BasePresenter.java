package com.mg.mvp.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of a screen: holds the model and the view, and the subscriptions of its requests, which
 * onDestroy disposes.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected M mModel;
    /**
     * Once disposed in onDestroy, anything added later is disposed at once, so a presenter is not
     * reused.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private V mView;

    public BasePresenter() {
    }

    /**
     * Call this before the first request; getView() is null until then.
     */
    public void onAttach(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * The attached view, or null once the presenter is destroyed.
     */
    public V getView() {
        return mView;
    }

    public void onDestroy() {
        mCompositeDisposable.dispose();
        mView = null;
    }
}

package com.mg.mvp.base;

/**
 * View side of a screen contract. Written in Java so that Kotlin views may override with String?.
 */
public interface BaseView {

    /**
     * Receives the code and message of a failed request.
     */
    void showError(String code, String msg);
}

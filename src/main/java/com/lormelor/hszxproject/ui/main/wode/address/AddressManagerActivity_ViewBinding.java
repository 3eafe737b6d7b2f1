/*
 * Binds AddressManagerActivity's webView field to the view with id webView, found in the given
 * root or, with the one-argument constructor, in the window's decor view. unbind clears the field
 * and its own target reference, so a second unbind throws IllegalStateException.
 */
package com.lormelor.hszxproject.ui.main.wode.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.partner.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

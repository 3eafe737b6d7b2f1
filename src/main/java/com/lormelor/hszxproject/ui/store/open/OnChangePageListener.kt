/*
 * Declares the callback that pages use to ask the host for a page change.
 */
package com.lormelor.hszxproject.ui.store.open

interface OnChangePageListener {
    fun onChange(position: Int)
}

package com.lormelor.hszxproject.ui.widget.popupview;

import android.widget.PopupWindow;

/**
 * The app's popup window type. GoodsActivity declares a field of it but never creates one, so it
 * adds nothing to PopupWindow.
 */
public class EasyPopup extends PopupWindow {
}

/*
 * Stand-in for cn.addapp.pickers.common.BaseDialog of the picker library (not served by any
 * registry): a dialog over an activity whose content the subclass makes in makeContentView().
 * The content is made when the dialog is first shown, so a subclass's fields are set by then.
 */
package cn.addapp.pickers.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog {
    protected final Activity activity;
    protected Dialog dialog;
    private boolean contentSet;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content draws its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The activity the dialog shows over; usable from a subclass's field initialisers. */
    public Context getContext() {
        return activity;
    }

    /** Makes the dialog's content; called once, when the dialog is first shown. */
    protected abstract View makeContentView();

    /** Where the dialog sits on the screen, as android.view.Gravity flags. */
    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {
        if (!contentSet) {
            dialog.setContentView(makeContentView());
            contentSet = true;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lormelor.hszxproject.R;

/**
 * An image that works as a check box: it starts unchecked and each changeSwitchState flips it,
 * showing the checked or the unchecked mark.
 */
public class SwitchImageView extends ImageView {

    private boolean mSwitchState = false;

    public SwitchImageView(Context context) {
        super(context);
        // Runs after super has read the XML attributes, so any src given in XML is replaced by the
        // unchecked mark.
        showState();
    }

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public SwitchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showState();
    }

    /**
     * Flips the state and redraws at once; getSwitchState then returns the new value.
     */
    public void changeSwitchState() {
        mSwitchState = !mSwitchState;
        showState();
    }

    public boolean getSwitchState() {
        return mSwitchState;
    }

    private void showState() {
        setImageResource(mSwitchState ? R.mipmap.tiqu_check : R.mipmap.tiqu_uncheck);
    }
}

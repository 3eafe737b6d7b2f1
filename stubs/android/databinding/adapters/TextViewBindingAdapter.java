/*
 * Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data-binding runtime:
 * the adapter the generated code calls for android:text.
 */
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless the same text is already shown, so rebinding an EditText does not
     * move its cursor.
     */
    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(text, view.getText())) {
            return;
        }
        view.setText(text);
    }
}

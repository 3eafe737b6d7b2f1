/*
 * A text field that keeps a bare cursor at the end of its text. Whenever the selection collapses
 * to a single caret it is moved to the end, while a selected range is left as it is.
 */
package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {

  public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LastInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LastInputEditText(Context context) {
    super(context);
  }

  @Override protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    if (selStart == selEnd) {
      // Example: tapping between "a" and "b" in "abc" puts the caret at 1, and it is moved to 3.
      setSelection(getText().length());
    }
  }
}

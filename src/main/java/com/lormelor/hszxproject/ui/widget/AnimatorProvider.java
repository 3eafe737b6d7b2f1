/*
 * Contract for supplying the Animator that shows a given view and the one that hides it.
 */
package com.lormelor.hszxproject.ui.widget;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
  Animator showAnimation(View view);

  Animator hideAnimation(View view);
}

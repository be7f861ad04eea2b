/*
 * Schedules a Runnable for the view's next animation frame using View.postOnAnimation.
 */
package app.gesture;

import android.view.View;

class ViewAnimationHelper {

  public static void postOnAnimation(View view, Runnable runnable) {
    postOnAnimationInternal(view, runnable);
  }

  private static void postOnAnimationInternal(View view, Runnable runnable) {
    view.postOnAnimation(runnable);
  }
}

/*
 * A touch handler for the second lounge fragment. Lifting a finger resumes the owner's progress
 * animator, and every event is handed to the gesture detector.
 */
package app.lounge;

import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StoryTouchListener implements View.OnTouchListener {

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
      // 1 is the up action. The resume happens before the detector runs, and the detector's result
      // alone decides whether the touch is consumed.
      if (motionEvent.getAction() == 1) {
         ObjectAnimator animator = this.owner.progressAnimator;
         if(animator != null)
            animator.resume();
      }

      return this.gestureDetector.onTouchEvent(motionEvent);
   }
    public StoryTouchListener(LoungeFragment2 fragment2, GestureDetector gestureDetector) {
      this.owner = fragment2;
      this.gestureDetector = gestureDetector;
   }
   public final LoungeFragment2 owner;
   public final GestureDetector gestureDetector;
}

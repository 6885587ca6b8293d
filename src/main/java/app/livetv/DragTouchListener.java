/*
 * Lets the user drag a view around inside its parent with a finger, keeping the view within the
 * parent's bounds. A down event starts a drag, records the offset between the finger and the view,
 * and notifies the callback. Each move event during a drag places the view at the clamped position
 * at once and slides a second indicator view horizontally with it. Up or cancel ends the drag
 * through reset, which notifies the callback again. The view's size and the bounds are read once,
 * on the first press, and reused for every later drag.
 */
package app.livetv;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
   /**
    * Width and height of the dragged view, captured on the first press and used to keep its right
    * and bottom edges inside the bounds.
    */
   public int viewWidth;
   public int viewHeight;
   /**
    * Distance from the finger's raw screen position to the view's position. It is set on each
    * press so the view keeps the point where it was grabbed instead of snapping its corner to the
    * finger. reset sets it back to zero.
    */
   public float offsetX;
   public float offsetY;
   /**
    * Drag limits in the parent's coordinates: from 0 up to the parent's width and height, set once
    * on the first press.
    */
   public float minX;
   public float maxX;
   public float minY;
   public float maxY;
   /**
    * True from a down until the next up or cancel; it decides which branch onTouch takes.
    */
   public boolean dragging;
   public boolean initialized;
   public final View dragView;
   public final View parentView;
   public final View scaleIndicator;
   public DragCallback listener;

   @Override
   public boolean onTouch(final View view, final MotionEvent event) {
      Integer action;
      if (this.dragging) {
         // Holds the left, top, right and bottom of the clamped position. Example: with a parent
         // 1080 wide, a view 200 wide, raw x 1000 and offset -50, left is 950 and right is 1150.
         // That exceeds 1080, so right becomes 1080 and left becomes 880.
         float[] bounds = new float[4];
         Float newX;
         if (event != null) {
            newX = event.getRawX() + this.offsetX;
         } else {
            newX = null;
         }

         if (newX == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         bounds[0] = newX;
         if (bounds[0] < this.minX) {
            bounds[0] = this.minX;
         }

         bounds[2] = bounds[0] + (float)this.viewWidth;
         if (bounds[2] > this.maxX) {
            bounds[2] = this.maxX;
            bounds[0] = bounds[2] - (float)this.viewWidth;
         }

         // The same clamp is applied vertically. The left or top clamp runs first, so if the view
         // is larger than the parent the right or bottom clamp wins and left or top goes negative.
         // Example: a view 1200 wide in a parent 1080 wide ends with left at -120.
         bounds[1] = (float)event.getRawY() + this.offsetY;
         if (bounds[1] < this.minY) {
            bounds[1] = this.minY;
         }

         bounds[3] = bounds[1] + (float)this.viewHeight;
         if (bounds[3] > this.maxY) {
            bounds[3] = this.maxY;
            bounds[1] = bounds[3] - (float)this.viewHeight;
         }

         // 1 and 3 are up and cancel, which end the drag; 2 is move. A second down during a drag
         // matches no case and changes nothing, but it is still consumed.
         action = event.getAction();
         switch(action) {
         case 1:
         case 3:
            this.reset();
            break;
         case 2:
            // A zero duration places the view at once. The indicator is moved in the start
            // callback, to 8 pixels left of the view's new x.
            this.dragView.animate().x(bounds[0]).y(bounds[1]).setDuration(0L).setListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationEnd(Animator animation) {
               }

               @Override
               public void onAnimationStart(Animator animation) {
                  ViewPropertyAnimator animator  = (scaleIndicator).animate();
                  if(animator != null)
                  {
                     ViewPropertyAnimator translated = animator.translationX(bounds[0] - 8);
                     if (translated != null) {
                        ViewPropertyAnimator timed = translated.setDuration(0L);
                        if (timed != null) {
                           timed.start();
                        }
                     }
                  }
               }
               @Override
               public void onAnimationCancel(Animator animation) {
               }

               @Override
               public void onAnimationRepeat(Animator animation) {
               }
            });
         }

         return true;
      } else {
         if (event != null) {
            action = event.getAction();
         } else {
            action = null;
         }

         // Without an active drag only a down is consumed. Up or cancel still call reset so the
         // callback hears the end, and returning false leaves the event to other handlers.
         if (action == null || action != 0) {
            if(action != null && (action == 3 || action == 1)){
               reset();
            }
            return false;
         } else {
            this.dragging = true;
            // The bounds come from the parent's size at the first press only, so the parent must
            // already be laid out by then.
            if (!this.initialized) {
               this.viewWidth = this.dragView.getWidth();
               this.dragView.getX();
               this.offsetX = 0.0F;
               this.viewHeight = this.dragView.getHeight();
               this.dragView.getY();
               this.offsetY = 0.0F;
               this.minX = 0.0F;
               this.maxX = 0.0F + this.parentView.getWidth();
               this.minY = 0.0F;
               this.maxY = 0.0F + this.parentView.getHeight();
               this.initialized = true;
            }

            if (view == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // The offset uses the view passed to onTouch, not dragView, so the two should be the
            // same view for the drag to line up.
            this.offsetX = view.getX() - event.getRawX();
            this.offsetY = view.getY() - event.getRawY();
            DragCallback callback =  this.listener;
            if (callback != null) {
               DragCallback current = this.listener;
               if (current != null) {
                  current.onDragStart(this.dragView, this.scaleIndicator);
               }
            }

            return true;
         }
      }
   }

   /**
    * Ends a drag. It tells the callback first, then clears the offsets and the dragging flag so
    * the next down starts fresh.
    */
   public final void reset() {
      DragCallback callback = this.listener;
      if (callback != null) {
         DragCallback current = this.listener;
         if (current != null) {
            current.onDragEnd(this.dragView, this.scaleIndicator);
         }
      }

      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.dragging = false;
   }

   /**
    * All four arguments are required; a null one throws before any field is set.
    */
   public DragTouchListener(View view,
                            View parent,
                            View scaleIndicator,
                            DragCallback onDragActionListener) {

      super();

      if (view == null) {
         Intrinsics.checkNotNullParameter(view, "view");
         throw null;
      }

      if (parent == null) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         throw null;
      }

      if (scaleIndicator == null) {
         Intrinsics.checkNotNullParameter(scaleIndicator, "scaleIndicator");
         throw null;
      }

      if (onDragActionListener == null) {
         Intrinsics.checkNotNullParameter(onDragActionListener, "onDragActionListener");
         throw null;
      }

      this.dragView = view;
      this.parentView = parent;
      this.scaleIndicator = scaleIndicator;
      this.dragging = false;
      this.initialized = false;
      this.listener = onDragActionListener;
   }

   /**
    * Receives the dragged view and the indicator view when a drag starts and when it ends.
    */
   public interface DragCallback {
      void onDragEnd(View view, View scaleIndicator);

      void onDragStart(View view, View scaleIndicator);
   }
}

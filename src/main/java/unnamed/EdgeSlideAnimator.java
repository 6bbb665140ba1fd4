/*
 * Slides and fades a view from one edge, keeping the last applied offset and alpha in a SlideState
 * so the view is only touched when a value changes. The constructor fixes the edge and an optional
 * background color. applyTranslation and applyAlpha then take a progress fraction, where 1 means
 * fully shown: no offset and full alpha. Both still record values in the state when no view is
 * attached.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;
import androidx.core.graphics.Insets;

public final class EdgeSlideAnimator {
   public final ColorDrawable background;
   public int color;
   public Insets currentValue;
   public SlideAnimation animation;
   public final int side;
   public final boolean visible;
   public final SlideState state;
   public Insets targetValue;

   static {
      new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F);
      new PathInterpolator(0.6F, 0.0F, 1.0F, 1.0F);
      new PathInterpolator(0.0F, 0.0F, 0.2F, 1.0F);
      new PathInterpolator(0.4F, 0.0F, 1.0F, 1.0F);
   }

   public EdgeSlideAnimator(int side, int color) {
      this.state = new SlideState();
      this.state.width = -1;
      this.state.height = -1;
      this.state.event = Insets.NONE;
      this.state.running = false;
      this.state.backgroundDrawable = null;
      this.state.translationX = 0.0F;
      this.state.translationY = 0.0F;
      this.state.alpha = 1.0F;
      this.currentValue = Insets.NONE;
      this.targetValue = Insets.NONE;
      this.animation = null;
      // side is a single edge flag: 1, 2, 4 or 8
      if (side == 1 || side == 2 || side == 4 || side == 8) {
         this.side = side;
         this.background = new ColorDrawable();
         this.color = 0;
         this.visible = true;
         // A color of 0 keeps the background drawable out of the state and off the view; any other
         // color is set on it and attached.
         if (color != 0) {
            this.color = color;
            this.background.setColor(color);
            this.state.backgroundDrawable = this.background;
            ViewRef viewRef = this.state.view;
            if (viewRef != null) {
               ((View)viewRef.view).setBackground(this.background);
            }
         }

      } else {
         // Any other side value fails here; if Logger.fail returns, throw null still ends
         // construction with a NullPointerException.
         Logger.fail(ApiClientFactory.concat(side, "Unexpected side: "));
         throw null;
      }
   }

   /**
    * Stores the fraction as alpha and pushes it to the view only when it differs from the stored
    * value.
    */
   public final void applyAlpha(float fraction) {
      fraction *= 1.0F;
      SlideState state = this.state;
      if (state.alpha != fraction) {
         state.alpha = fraction;
         ViewRef viewRef = state.view;
         if (viewRef != null) {
            ((View)viewRef.view).setAlpha(fraction);
         }

      }
   }

   // moves the view towards its edge; fraction 1 leaves it in place
   public final void applyTranslation(float fraction) {
      fraction *= 1.0F;
      SlideState state = this.state;
      int value = this.side;
      // Side 1 and side 4 shift along X by the width, while side 2 and side 8 shift along Y by the
      // height. Sides 1 and 2 get negative offsets and sides 4 and 8 positive ones. The
      // constructor admits no other side.
      if (value != 1) {
         if (value != 2) {
            if (value != 4) {
               if (value == 8) {
                  value = state.height;
                  fraction = (1.0F - fraction) * (float)value;
                  if (state.translationY != fraction) {
                     state.translationY = fraction;
                     ViewRef bottomRef = state.view;
                     if (bottomRef != null) {
                        ((View)bottomRef.view).setTranslationY(fraction);
                     }
                  }
               }
            } else {
               value = state.width;
               // With width 200 and fraction 0.25 this gives (1 - 0.25) * 200 = 150; side 1 gives
               // -150 for the same inputs.
               fraction = (1.0F - fraction) * (float)value;
               if (state.translationX != fraction) {
                  state.translationX = fraction;
                  ViewRef rightRef = state.view;
                  if (rightRef != null) {
                     ((View)rightRef.view).setTranslationX(fraction);
                  }
               }
            }
         } else {
            value = state.height;
            fraction = -(1.0F - fraction) * (float)value;
            if (state.translationY != fraction) {
               state.translationY = fraction;
               ViewRef topRef = state.view;
               if (topRef != null) {
                  ((View)topRef.view).setTranslationY(fraction);
               }
            }
         }
      } else {
         value = state.width;
         fraction = -(1.0F - fraction) * (float)value;
         if (state.translationX != fraction) {
            state.translationX = fraction;
            ViewRef leftRef = state.view;
            if (leftRef != null) {
               ((View)leftRef.view).setTranslationX(fraction);
            }
         }
      }

   }
}

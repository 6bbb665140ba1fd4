/*
 * Orders candidate aspect ratios by how well they fit a target ratio, with every rectangle sized
 * inside a reference ratio (4:3 when none is given). toRect turns each Rational into the largest
 * rectangle of that shape that fits the reference box, with both starting at the origin. compare
 * puts candidates whose rectangle covers the target first, smallest area first, and then ranks the
 * rest by larger overlap with the target.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
   public final Rational ratio;
   public final RectF targetRect;

   public AspectRatioComparator(Rational targetRatio, Rational fullRatio) {
      Rational ratio = fullRatio;
      // Falls back to 4:3 when no reference ratio is given
      if (fullRatio == null) {
         ratio = new Rational(4, 3);
      }

      this.ratio = ratio;
      this.targetRect = this.toRect(targetRatio);
   }

   /**
    * Takes the smaller width and the smaller height rather than a general intersection. Rects from
    * toRect all start at the origin, so for them this equals the overlap area: 4x2.25 and 3x3 give
    * 3 * 2.25 = 6.75.
    */
   public static float intersectionArea(RectF first, RectF second) {
      float width;
      if (first.width() < second.width()) {
         width = first.width();
      } else {
         width = second.width();
      }

      float height;
      if (first.height() < second.height()) {
         height = first.height();
      } else {
         height = second.height();
      }

      return width * height;
   }

   // Maps an aspect ratio into the reference ratio's space.
   public final RectF toRect(Rational value) {
      if (value.floatValue() == this.ratio.floatValue()) {
         return new RectF(0.0F, 0.0F, (float)this.ratio.getNumerator(), (float)this.ratio.getDenominator());
      } else {
         RectF rect;
         // A wider ratio keeps the reference width and shrinks the height. With reference 4:3 and
         // value 16:9, height = 9 * 4 / 16 = 2.25, giving 4x2.25. A narrower 1:1 takes the else
         // branch, where width = 1 * 3 / 1 = 3, giving 3x3.
         if (value.floatValue() > this.ratio.floatValue()) {
            float width = (float)this.ratio.getNumerator();
            float height = (float)value.getDenominator() * this.ratio.getNumerator() / value.getNumerator();
            rect = new RectF(0.0F, 0.0F, width, height);
         } else {
            float width = (float)value.getNumerator() * this.ratio.getDenominator() / value.getDenominator();
            rect = new RectF(0.0F, 0.0F, width, (float)this.ratio.getDenominator());
         }

         return rect;
      }
   }

   @Override
   public final int compare(Object o1, Object o2) {
      Rational first = (Rational)o1;
      Rational second = (Rational)o2;
      if (first.equals(second)) {
         return 0;
      } else {
         RectF firstRect = this.toRect(first);
         RectF secondRect = this.toRect(second);
         boolean firstCovers;
         // Covering means the rectangle is at least as wide and as tall as the target's rectangle
         // in the same reference space.
         if (firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height()) {
            firstCovers = true;
         } else {
            firstCovers = false;
         }

         boolean secondCovers;
         if (secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height()) {
            secondCovers = true;
         } else {
            secondCovers = false;
         }

         // When both cover the target, the smaller area sorts first, so the tightest covering
         // ratio wins.
         if (firstCovers && secondCovers) {
            float firstArea = firstRect.width() * firstRect.height();
            float secondWidth = secondRect.width();
            float secondHeight = secondRect.height();
            return (int)Math.signum(firstArea - secondWidth * secondHeight);
         } else if (firstCovers) {
            return -1;
         } else if (secondCovers) {
            return 1;
         } else {
            // When neither covers, the sign is negated so that the larger overlap with the target
            // sorts first.
            float firstOverlap = intersectionArea(firstRect, this.targetRect);
            float secondOverlap = intersectionArea(secondRect, this.targetRect);
            return -(int)Math.signum(firstOverlap - secondOverlap);
         }
      }
   }
}

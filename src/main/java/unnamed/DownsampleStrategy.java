/*
 * Chooses how an image is scaled toward a target size: each of the four constants carries a
 * scaleMode, and getScaleFactor and getSampleSize switch on it. CENTER_OUTSIDE is the default and
 * is registered as the default value of a Glide memory Option.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public final class DownsampleStrategy {
   public static final DownsampleStrategy FIT_INSIDE = new DownsampleStrategy(2);
   public static final DownsampleStrategy SCALE_DOWN = new DownsampleStrategy(0);
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);
   public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
   public static final DownsampleStrategy DEFAULT;
   public static final Option DOWNSAMPLE_OPTION;
   public static final boolean IS_MODERN;
   public final int scaleMode;

    public DownsampleStrategy(int scaleMode) {
        super();
        this.scaleMode = scaleMode;
    }

   /**
    * Returns 2 for CENTER_OUTSIDE, for NONE, and for FIT_INSIDE while IS_MODERN is true; it
    * returns 1 only for FIT_INSIDE when IS_MODERN is false.
    */
   public final int getSampleSize(int srcWidth, int srcHeight, int sizeWidth, int sizeHeight) {
      int mode = this.scaleMode;
      int result = 2;
      switch(mode) {
      case 0:
         // Unscaled images keep the default; otherwise behave like FIT_INSIDE.
         return this.getScaleFactor(srcWidth, srcHeight, sizeWidth, sizeHeight) != 1.0F
               ? FIT_INSIDE.getSampleSize(srcWidth, srcHeight, sizeWidth, sizeHeight)
               : result;
      case 1:
         break;
      case 2:
         if(IS_MODERN) {
            break;
         }
         result = 1;
         break;
      default:
         return 2;
      }

      return result;
   }

   public final float getScaleFactor(int srcWidth, int srcHeight, int sizeWidth, int sizeHeight) {
      int mode = this.scaleMode;
      float factor = 1.0F;
      switch(mode) {
      case 0:
         // Never enlarges: a 50x50 source for a 100x100 target gives a FIT_INSIDE factor of 2.0,
         // which is capped to 1.0.
         return Math.min(1.0F, FIT_INSIDE.getScaleFactor(srcWidth, srcHeight, sizeWidth, sizeHeight));
      case 1:
         // Covers the whole target: 400x200 into 100x100 gives max(0.25, 0.5) = 0.5.
         return Math.max((float)sizeWidth / srcWidth, (float)sizeHeight / srcHeight);
      case 2:
         if(IS_MODERN) {
            factor = Math.min((float)sizeWidth / srcWidth, (float)sizeHeight / srcHeight);
         } else {
            // The legacy path rounds down to a power of two: 600x200 into 100x100 gives max(2, 6)
            // = 6, highestOneBit gives 4, and the factor is 0.25; a ratio of 0 keeps 1.0.
            int maxRatio = Math.max(srcHeight / sizeHeight, srcWidth / sizeWidth);
            if(maxRatio != 0) {
               factor = 1.0F / Integer.highestOneBit(maxRatio);
            }
         }
         return factor;
      default:
         return 1.0F;
      }
   }

   static {
      DownsampleStrategy defaultStrategy = CENTER_OUTSIDE;
      DEFAULT = defaultStrategy;
      DOWNSAMPLE_OPTION = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", defaultStrategy);
      IS_MODERN = true;
   }

}

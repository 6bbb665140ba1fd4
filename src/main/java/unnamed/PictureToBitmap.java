/*
 * Renders an android.graphics.Picture into a new Bitmap through Bitmap.createBitmap(Picture).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureToBitmap {
    public static Bitmap convert(Picture picture) {
        Bitmap createBitmap = Bitmap.createBitmap(picture);
        return createBitmap;
    }
}

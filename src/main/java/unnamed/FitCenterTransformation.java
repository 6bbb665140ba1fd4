package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends xl {
    /**
     * The class name's bytes form this transformation's part of Glide's cache key.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(hh1.a_2);

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public final Bitmap c(vl vlVar, Bitmap bitmap, int i, int i2) {
        return p63.b(vlVar, bitmap, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Holds no state, so all instances are equal and share one constant hash.
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}

/*
 * A Glide bitmap transformation that rounds image corners by a fixed radius, with the drawing done
 * by TransformationUtils.roundedCorners. Equality, hash and the disk cache key all depend only on
 * that radius, so two instances with the same radius are interchangeable for caching.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CHARSET);
    public final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        super();
        // A radius of zero or less fails here with an IllegalArgumentException before any field is
        // set.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are ignored, so the output keeps the source
        // bitmap's size.
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.roundedCorners(pool, toTransform, this.roundingRadius);
    }

    public boolean equals(Object object) {
        if (object instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation)object;
            if (this.roundingRadius == other.roundingRadius) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        return Util.hashCode(-569625254, Util.hashCode(this.roundingRadius));
    }

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the identifier; for example, a
        // radius of 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }
}

/*
 * Glide bitmap transformation that delegates to centerCrop and identifies itself by a fixed byte
 * key.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** The default image transformation of ImageUtils: the picture scaled to fill its view, centred. */
class ImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    /**
     * Feeding the same key into the disk cache key lets Glide reuse cached results of this
     * transformation.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID)
    }

    /**
     * All instances are equal and share one hash, matching the shared key.
     */
    override fun equals(other: Any?) = other is ImageTransformation

    override fun hashCode() = ID.contentHashCode()

    private companion object {
        val ID = "unnamed.ImageTransformation".toByteArray()
    }
}

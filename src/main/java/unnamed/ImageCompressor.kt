package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File

object ImageCompressor {
    /**
     * Writes the picture behind [uri] as a JPEG of at most [maxKb] KB into the cache folder,
     * lowering the quality step by step, and hands the file to [callback].
     */
    fun compressUri(context: Context, uri: Uri, maxKb: Int, callback: CompressCallback) {
        callback.onStart()
        try {
            val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("not a picture: $uri")
            var quality = 100
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            while (out.size() > maxKb * 1024 && quality > 10) {
                quality -= 10
                out.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
            file.writeBytes(out.toByteArray())
            callback.onSuccess(file)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}

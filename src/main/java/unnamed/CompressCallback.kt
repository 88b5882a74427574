/*
 * Callbacks for a compression job: its start, the resulting file, and an error.
 */
package unnamed

import java.io.File

interface CompressCallback {
    fun onStart()
    fun onSuccess(file: File?)
    fun onError(e: Throwable?)
}

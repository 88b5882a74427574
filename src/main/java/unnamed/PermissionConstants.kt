package unnamed

import android.Manifest

object PermissionConstants {
    /** Read and write of shared storage, asked before picking a picture. */
    val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

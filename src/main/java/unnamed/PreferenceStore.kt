package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences (the file utilcode's SPUtils also uses) as the network registry reads them. */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    /** Whether the main networks are chosen rather than the test networks. */
    val isMainnet: Boolean
        get() = prefs.getBoolean("mainnet", false)

    companion object {
        @JvmStatic
        fun init(context: Context): PreferenceStore =
            PreferenceStore(context.getSharedPreferences("spUtils", Context.MODE_PRIVATE))
    }
}

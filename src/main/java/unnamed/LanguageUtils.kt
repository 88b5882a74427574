package unnamed

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import java.util.Locale

/** The app's language: stored as "zh" or "en" under "language" and applied to the resources. */
object LanguageUtils {

    /** The stored language code; empty until one is chosen. */
    fun getLocale(): String = SPUtils.getInstance().getString("language")

    fun saveLocale(activity: Activity, locale: Locale, languageType: Int) {
        saveMainLocale(activity, locale)
    }

    fun saveMainLocale(context: Context, locale: Locale) {
        SPUtils.getInstance().put("language", locale.language)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        context.applicationContext.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

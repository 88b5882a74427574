package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.MainActivity
import java.util.Locale

/** The app's language: stored as "zh" or "en" under "language" and applied to the resources. */
object LanguageUtils {

    /** The stored language code; empty until one is chosen. */
    fun getLocale(): String = SPUtils.getInstance().getString("language")

    fun saveLocale(activity: Activity, locale: Locale, languageType: Int) {
        applyLocale(activity, locale)
    }

    /** Stores and applies the language, then starts the main screen afresh so every screen is rebuilt in it. */
    fun saveMainLocale(context: Context, locale: Locale) {
        applyLocale(context, locale)
        context.startActivity(Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun applyLocale(context: Context, locale: Locale) {
        SPUtils.getInstance().put("language", locale.language)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        context.applicationContext.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

/*
 * Saves the chosen language in private SharedPreferences and applies it to the process default
 * locale and to resource configurations. setLocale persists the language first. On API 24+ it then
 * returns a new configuration context from createResources, while older versions update the given
 * context's resources in place and return that context.
 */
package util

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LocaleHelper {

private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

@JvmStatic
fun getCurrentLanguage(context: Context?): String? {
    // With nothing saved and a default locale of en_US, this returns "en".
    val defaultLanguage: String = Locale.getDefault().language
    return getSavedLanguage(context,defaultLanguage)
}

/**
 * With a null context only Locale.setDefault runs, and null is returned.
 */
@JvmStatic
fun setLocale(context: Context?, language: String): Context? {
    persist(context, language)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return createResources(context, language)
    }
    val newLocale = Locale(language)
    val resources = context?.resources
    val configuration: Configuration? = resources?.configuration
    Locale.setDefault(newLocale)
    configuration?.locale = newLocale
    configuration?.setLayoutDirection(newLocale)
    if (resources != null) {
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    return context
}

private fun persist(context: Context?, language: String) {
    // Uses the same file name and key that getSavedLanguage reads.
    val preferences: SharedPreferences? = context?.getSharedPreferences("Locale.Cyvaren", Context.MODE_PRIVATE)
    val editor = preferences?.edit()
    editor?.putString(SELECTED_LANGUAGE, language)
    // apply updates the in-memory preferences at once and writes to disk in the background.
    editor?.apply()
}

@TargetApi(Build.VERSION_CODES.N)
private fun createResources(context: Context?, language: String): Context? {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources = context?.resources
    val configuration = resources?.configuration
    configuration?.setLocale(locale)
    configuration?.setLayoutDirection(locale)
    // The application context's strings (ResourceProvider, AppContextProvider) follow the language too.
    context?.applicationContext?.resources?.let { it.updateConfiguration(configuration, it.displayMetrics) }
    // Null when the context or its resources are null.
    return configuration?.let { context?.createConfigurationContext(it) }
}

@JvmStatic
fun getSavedLanguage(context: Context?, defaultLanguage: String): String? {
    val preferences = context?.getSharedPreferences("Locale.Cyvaren", Context.MODE_PRIVATE)
    // Returns defaultLanguage when no language was saved.
    return preferences?.getString(SELECTED_LANGUAGE, defaultLanguage)
}
}

/*
 * Holds one shared application Context for the app; appContext must be assigned before any getter
 * here runs, or getContext throws IllegalStateException, and every other accessor goes through
 * getContext.
 */
package app.common

import android.content.Context
import androidx.annotation.StringRes

object AppContextProvider {

    var contextProvider: AppContextProvider? = null
    var appContext: Context? = null

    fun getContext(): Context {
        if(contextProvider == null)
            contextProvider = this

        return appContext ?: throw IllegalStateException("callback init first")
    }

    val context: Context
        @JvmName("requireContext") get() = getContext()

    fun get(): Context = getContext()

    fun getString(@StringRes resId: Int): String = getContext().getString(resId)
}

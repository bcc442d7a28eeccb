package app.common

import android.content.Context

object AppContextProvider {

    var contextProvider: AppContextProvider? = null
    var appContext: Context? = null

    /**
     * Throws IllegalStateException until appContext has been assigned.
     */
    fun getContext(): Context {
        if(contextProvider == null)
            contextProvider = this

        return appContext ?: throw IllegalStateException("callback init first")
    }
}

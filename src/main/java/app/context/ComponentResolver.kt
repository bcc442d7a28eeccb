/*
 * Looks up a Hilt entry point of the requested class from the application behind any given
 * Context.
 */
package app.context

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object ComponentResolver {

    fun <T> resolve(context: Context, clazz: Class<T>?): T {
        val appModule = Contexts.getApplication(context.applicationContext)
        return EntryPoints.get(appModule, clazz)
    }
}

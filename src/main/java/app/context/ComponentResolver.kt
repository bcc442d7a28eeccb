package app.context

import android.content.Context
import ud.qm_2
import ud.wl_2

object ComponentResolver {

    /**
     * Always resolves through the application context, whatever Context is passed in.
     */
    fun <T> resolve(context: Context, clazz: Class<T>?): T {
        val appModule = wl_2.j(context.applicationContext)
        return qm_2.n(appModule, clazz)
    }
}

package resource

import androidx.annotation.StringRes
import app.common.AppContextProvider

/**
 * Reads app strings without a screen at hand, from the application context.
 */
object ResourceProvider {

    fun getString(@StringRes id: Int): String = AppContextProvider.getContext().getString(id)
}

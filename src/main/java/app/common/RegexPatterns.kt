/*
 * Loads the password and email regex strings from app resources once, when the object is first
 * accessed.
 */
package app.common

import app.common.AppContextProvider as ContextProvider
import id.co.cyvaren.R

object RegexPatterns {
    /**
     * The values are read during object initialisation, so AppContextProvider must already return
     * a context before RegexPatterns is first touched.
     */
    val passRegex: String = ContextProvider.get().getString(R.string.regex_password)

    val emailRegex: String = ContextProvider.get().getString(R.string.regex_email)
}

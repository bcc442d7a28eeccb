/*
 * Declares a one-method callback that receives a single text message.
 */
package app.mainactions

interface MainListener {
    fun onMessage(message: String)
}

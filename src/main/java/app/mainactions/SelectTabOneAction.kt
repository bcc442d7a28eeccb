/*
 * Function object that passes the activity and page index 1 to MainActivity.openPageIfLoggedIn.
 */
package app.mainactions

import id.co.cyvaren.presentation.main.MainActivity

class SelectTabOneAction(
    private val activity: MainActivity
) : () -> Any {

    override fun invoke(): Any {
        MainActivity.openPageIfLoggedIn(activity, 1)
        return Unit
    }
}

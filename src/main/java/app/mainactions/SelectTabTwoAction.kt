/*
 * Function object that passes the activity and page index 2 to MainActivity.openPageIfLoggedIn.
 */
package app.mainactions

import id.co.cyvaren.presentation.main.MainActivity

class SelectTabTwoAction(
    private val activity: MainActivity
) : () -> Any {

    override fun invoke(): Any {
        MainActivity.openPageIfLoggedIn(activity, 2)
        return Unit
    }
}

/*
 * Function object that passes the activity and page index 3 to MainActivity.openPageIfLoggedIn.
 */
package app.mainactions

import id.co.cyvaren.presentation.main.MainActivity

class SelectTabThreeAction(
    private val activity: MainActivity
) : () -> Any {

    override fun invoke(): Any {
        MainActivity.openPageIfLoggedIn(activity, 3)
        return Unit
    }
}

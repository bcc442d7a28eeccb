/*
 * Function object that switches the main activity back to tab index 0.
 */
package app.mainactions

import id.co.cyvaren.presentation.main.MainActivity

class ResetTabAction(
    private val activity: MainActivity
) : () -> Any {

    override fun invoke(): Any {
        activity.selectTab(0)
        return Unit
    }
}

package register

import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the login screen in place of the register screen.
 */
class OpenLoginRoutine(
    private val activity: RegisterActivityV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginActivity.start(activity)
    }
}

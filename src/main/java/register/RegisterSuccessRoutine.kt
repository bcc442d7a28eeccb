package register

import android.content.Intent
import id.co.cyvaren.presentation.login.LoginActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import kotlinx.coroutines.CoroutineScope

/**
 * After a successful registration: opens the login screen with the registered email filled in and
 * message shown there, and closes the register screen.
 */
class RegisterSuccessRoutine(
    private val activity: RegisterActivityV2,
    private val email: String?,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(activity, LoginActivity::class.java)
        // The keys are the ones LoginActivity reads in initViews.
        intent.putExtra("EMAIL_REGISTER", email)
        intent.putExtra("MESSAGE_EARING_POINT", message)
        activity.startActivity(intent)
        activity.finish()
    }
}

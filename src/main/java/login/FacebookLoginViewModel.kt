package login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import id.co.obtedex.model.SocialMediaAuthData
import id.co.obtedex.model.request.login.SignInFacebookRequest

/**
 * Holds the state of a social sign-in: the profile collected from the provider and the steps of the
 * login, which observers read from [resultLiveData].
 */
class FacebookLoginViewModel(
    val googleSignInClient: GoogleSignInClient,
    val context: Context,
    val callbackManager: CallbackManager,
) {
    sealed class Result {
        object Started : Result()
        data class Submit(val request: SignInFacebookRequest) : Result()
        data class NeedSignUp(val provider: Int, val socialMediaAuthData: SocialMediaAuthData) : Result()
        data class RetryRequired(val message: String?, val provider: Int) : Result()
        data class ShowMessage(val message: String) : Result()
        data class ShowError(val message: String?) : Result()
    }

    val resultLiveData: MutableLiveData<Result> = MutableLiveData()

    var socialMediaAuthData: SocialMediaAuthData = SocialMediaAuthData()
}

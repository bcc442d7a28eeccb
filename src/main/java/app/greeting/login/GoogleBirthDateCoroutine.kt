/*
 * Fetches the signed-in user's Google profile and reports to GreetingViewModel. Loading is posted
 * first, getGoogleProfile then runs, and HideLoading follows in both outcomes. In either branch
 * OnGetProfileDataFromGoogle is posted with two nulls, so no profile data reaches the view model.
 */
package app.greeting.login

import android.content.Context
import app.listeners.BaseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import id.co.cyvaren.presentation.greeting.GreetingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getGoogleBirthDate(
    model: GreetingViewModel,
    googleAccount: GoogleSignInAccount,
    context: Context) {
    model.postState(BaseViewModel.ViewState.Loading)
    // Running async on Dispatchers.IO keeps the profile request off the caller's dispatcher, and
    // await then waits for its result.
    val result = async(Dispatchers.IO) { getGoogleProfile(googleAccount, context) }
    result.await()?.let { //PERSON
        model.postState(BaseViewModel.ViewState.HideLoading)
        model.uiState.postValue(
            GreetingViewModel.GreetingEvent.OnGetProfileDataFromGoogle(null, null)
        )
    } ?: apply {
        // This branch runs when getGoogleProfile returns null, which includes every case where it
        // caught an error.
        model.postState(BaseViewModel.ViewState.HideLoading)
        //ERROR TO GET GOOGLE BIRTH DATE
        model.uiState.postValue(
            GreetingViewModel.GreetingEvent.OnGetProfileDataFromGoogle(null, null)
        )
    }
}

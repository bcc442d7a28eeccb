/*
 * Runs the landing screen as an activity: the sign-in button opens LoginActivity through
 * setNavigateOnClick, and the close button leaves with a fade. Its view model comes from the Hilt
 * viewModels delegate and reaches the base class through the viewModel override.
 */
package id.co.cyvaren.presentation.landing

import androidx.activity.viewModels
import id.co.cyvaren.presentation.login.LoginActivity
import app.listeners.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityLandingSignInBinding

@AndroidEntryPoint
class LandingSignInActivity : Hilt_LandingSignInActivity<
        LandingSignInViewModel,
        ActivityLandingSignInBinding
>(ActivityLandingSignInBinding::inflate) {
    private val landingSignInViewModel: LandingSignInViewModel by viewModels()

    override val viewModel: LandingSignInViewModel get() = landingSignInViewModel

    override fun initViews() { }

    override fun setupListeners() {
        binding.btnClosed.setOnClickListener { onBackPressed() }
        binding.btnSignIn.setNavigateOnClick(LoginActivity::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed so the fade pair replaces the default exit animation.
        overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
        finish()
    }

    override fun observeData() {

    }

    companion object {
        const val defaultCode = 0
    }
}

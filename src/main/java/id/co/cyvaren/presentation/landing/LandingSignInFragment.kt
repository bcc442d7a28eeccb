/*
 * Hosts the same landing sign-in button as a fragment, opening LoginActivity on tap, but it has no
 * close button. The binding type reaches the base class through bindingInflater.
 */
package id.co.cyvaren.presentation.landing

import android.view.LayoutInflater
import id.co.cyvaren.presentation.login.LoginActivity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.listeners.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.base.BaseFragment
import id.co.cyvaren.databinding.FragmentLandingSignInBinding

@AndroidEntryPoint
class LandingSignInFragment : Hilt_LandingSignInFragment<
        LandingSignInViewModel,
        FragmentLandingSignInBinding
>() {
    // Scoped to this fragment, so it is a separate instance from any the host activity holds.
    private val landingSignInViewModel: LandingSignInViewModel by viewModels()

    override fun initViews() {

    }

    override val viewModel: LandingSignInViewModel get() = landingSignInViewModel

    override fun initListeners() {
        binding.btnSignIn.setNavigateOnClick(LoginActivity::class.java)
    }

    override fun observeData() {

    }

    companion object {
        const val defaultCode = 0
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentLandingSignInBinding get() {
        // The generated three-argument inflate reference matches the expected function type
        // directly.
        return FragmentLandingSignInBinding::inflate
    }
}

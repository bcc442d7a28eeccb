package id.co.cyvaren.presentation.introduction.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.listeners.BaseViewModel
import app.common.loadImageResource
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.response.intro.Intro
import id.co.cyvaren.databinding.FragmentIntroBinding

/**
 * A single intro page that shows the image from its "intro" argument.
 */
@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<FragmentIntroBinding, IntroFragmentViewModel>() {
    private val viewModel: IntroFragmentViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroBinding {
        return FragmentIntroBinding::inflate
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * No view model data is observed; the page content comes only from arguments.
     */
    override fun observeData() {}
    override fun initViews() {}
    override fun initListeners() {
        // A missing argument leaves intro null, and a null image is passed to loadImageResource.
        val intro: Intro? = arguments?.getParcelable("intro")
        binding.imgIntro.loadImageResource(intro?.image)
    }
}

/*
 * Shows a single intro page. The fragment uses a fragment-scoped IntroFragmentViewModel and reads
 * an Intro parcelable under the "intro" argument key to load its image into imgIntro. No data is
 * observed and no views are set up beyond that.
 */
package id.co.cyvaren.presentation.introduction.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import id.co.cyvaren.base.BaseFragment
import app.listeners.BaseViewModel
import app.common.loadImageResource
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.response.intro.Intro
import id.co.cyvaren.databinding.FragmentIntroBinding

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<IntroFragmentViewModel, FragmentIntroBinding>() {
    private val introViewModel: IntroFragmentViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroBinding get() {
        return FragmentIntroBinding::inflate
    }

    override val viewModel: IntroFragmentViewModel get() {
        return introViewModel
    }

    override fun observeData() {}
    override fun initViews() {}
    override fun initListeners() {
        // If the arguments or the key are missing, intro is null and a null image is passed on.
        val intro: Intro? = arguments?.getParcelable("intro")
        binding.imgIntro.loadImageResource(intro?.image)
    }
}

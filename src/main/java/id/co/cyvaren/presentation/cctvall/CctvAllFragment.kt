/*
 * Hosts either a map fragment or a list fragment in the cctv_content container and swaps between
 * them each time the switch image is tapped. Because showingList starts false, the toggleContent
 * call in initViews shows the list first. initViews also registers a KEYWORD_SEARCH result
 * listener. Each successful swap replaces the child fragment, loads an animated drawable into the
 * switch icon with Glide, and flips showingList.
 */
package id.co.cyvaren.presentation.cctvall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cctv.callbacks.CallbackDispatcher
import id.co.cyvaren.base.BaseFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentCctvAllBinding
import id.co.cyvaren.presentation.cctvlist.CctvListFragment
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2
import util.LocaleHelper

@AndroidEntryPoint
class CctvAllFragment : Hilt_CctvAllFragment<CctvAllViewModel, FragmentCctvAllBinding>() {

    /**
     * Flips only after a replace is committed, so it always names the fragment that was last put
     * into the container.
     */
    private var showingList = false
    /**
     * Both child fragments are created once with this fragment and reused on every swap, which is
     * why isAdded is checked before replacing.
     */
    private val mapsFragment = CctvMapsFragmentV2()
    private val listFragment = CctvListFragment()
    @JvmField var keyword = ""

    override val viewModel: CctvAllViewModel by viewModels()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCctvAllBinding
        get() = FragmentCctvAllBinding::inflate

    public override fun initViews() {
        toggleContent()

        // Bound to this fragment as lifecycle owner, so KEYWORD_SEARCH results set on the parent
        // manager reach CallbackDispatcher only while this fragment is started.
        parentFragmentManager.setFragmentResultListener(
            "KEYWORD_SEARCH",
            this,
            CallbackDispatcher(this)
        )
    }

    override fun observeData() {}

    override fun initListeners() {
        binding.imgSwitchView.setClickAction {
            toggleContent()
        }
    }

    // Swaps between the map and list views; the icon shows the view to switch to next.
    private fun toggleContent() {
        if (showingList) {
            with(binding) {
                try {
                    // If the map fragment is already added, nothing is replaced and showingList
                    // stays true.
                    if (!mapsFragment.isAdded) {
                        // commitAllowingStateLoss lets the swap go through even after state has
                        // been saved, but such a transaction is not restored after recreation.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.cctv_content, mapsFragment)
                            .commitAllowingStateLoss()

                        Glide.with(requireContext())
                            .load(R.drawable.img_gif_list_cctv)
                            .into(binding.imgSwitchView)

                        showingList = false
                    }
                } catch (e: Exception) {
                    // requireContext throws IllegalStateException when detached; any exception
                    // here is printed and showingList is left unchanged.
                    e.printStackTrace()
                }
            }
        } else {
            with(binding) {
                try {
                    if (!listFragment.isAdded) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.cctv_content, listFragment)
                            .commitAllowingStateLoss()

                        val language = LocaleHelper.getCurrentLanguage(requireContext())

                        // Only the exact value "id" picks the _id drawable; every other language
                        // falls through to the _in variant.
                        if (language == "id") {
                            Glide.with(requireContext())
                                .load(R.drawable.img_gif_maps_cctv_id)
                                .into(binding.imgSwitchView)
                        } else {
                            Glide.with(requireContext())
                                .load(R.drawable.img_gif_maps_cctv_in)
                                .into(binding.imgSwitchView)
                        }

                        showingList = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

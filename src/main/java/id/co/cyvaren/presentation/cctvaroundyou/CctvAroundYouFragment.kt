/*
 * Shows up to five nearby CCTV entries in a horizontal list and opens GardeVoActivity when one is
 * selected. initViews builds the adapter and requests a page of five through the ViewModel.
 * observeData fills the adapter from each DataCctvNearMe state, then sends CCTV_IS_READY. A
 * CCTV_REFRESH result sets awaitingFirstLoad before reloading, which is what lets an adapter
 * already holding five items be replaced.
 */
package id.co.cyvaren.presentation.cctvaroundyou

import cctv.adapter.CctvAdapter
import cctv.adapter.CctvCallback
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import id.co.cyvaren.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R
import app.binding2.DialogTwoOptionBinding
import id.co.cyvaren.databinding.FragmentCctvAroundYouBinding
import id.co.cyvaren.presentation.gardevo.GardeVoActivity

@AndroidEntryPoint
class CctvAroundYouFragment :
    Hilt_CctvAroundYouFragment<CctvAroundYouViewModel, FragmentCctvAroundYouBinding>(),
    CctvCallback {

    override val viewModel: CctvAroundYouViewModel by viewModels()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCctvAroundYouBinding
        get() = FragmentCctvAroundYouBinding::inflate

    lateinit var mAdapter: CctvAdapter

    /**
     * Set by a refresh request; cleared only when a full five-item adapter is replaced.
     */
    var awaitingFirstLoad = false

    override fun initViews() {
        val latitude = arguments?.getDouble("LATITUDE")
        val longitude = arguments?.getDouble("LONGITUDE")

        // Reload the nearby list when a refresh is requested
        parentFragmentManager.setFragmentResultListener(
            "CCTV_REFRESH",
            this
        ) { _, _ ->
            awaitingFirstLoad = true
            // The flag is set before the load so the next emission may overwrite a full adapter.
            loadNearbyCctv()
        }

        with(binding.rvCctvAround) {
            // Passing the fragment as the CctvCallback routes item selections to onCctvSelected.
            mAdapter = CctvAdapter(this@CctvAroundYouFragment)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setAdapter(mAdapter)
        }

        loadNearbyCctv()
    }

    override fun observeData() {
        observe(viewModel.uiState) { state ->
            when (state) {
                is CctvAroundYouViewModel.UiState.DataCctvNearMe -> {
                    val data = state.data.data
                    // A full page is only replaced after a refresh request
                    if (mAdapter.itemCount != 5) {
                        mAdapter.setItems(data)
                    } else if (mAdapter.itemCount == 5 && awaitingFirstLoad) {
                        mAdapter.setItems(data)
                        awaitingFirstLoad = false
                    }

                    // Sent on every DataCctvNearMe emission, even when the adapter kept its old
                    // items.
                    notifyCctvReady()
                }

                else -> {}
            }
        }
    }

    fun loadNearbyCctv() {
        // The page size of 5 is the same count observeData checks to decide whether the list is
        // full.
        viewModel.loadCctvHistory(RequestCctv(pageSize = 5))
    }

    override fun initListeners() {

    }

    override fun onCctvSelected(data: CctvData?, binding: DialogTwoOptionBinding) {
        requireActivity().run {
            Intent(this, GardeVoActivity::class.java).run {
                putExtra("CCTV_PARCEL", data)
                // CLEAR_TOP removes activities above an existing GardeVoActivity in its task
                // instead of stacking a second copy.
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
                // Called after startActivity so the fade animations apply to this transition.
                overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out)
            }
        }
    }

    private fun notifyCctvReady() {
        // Delivered to listeners on the parent fragment manager registered for CCTV_IS_READY.
        setFragmentResult("CCTV_IS_READY", bundleOf("bundleKey" to true))
    }
}

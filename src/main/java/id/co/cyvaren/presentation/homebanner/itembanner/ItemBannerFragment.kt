/*
 * Shows a single banner image: reads a BannerData from the "banner" fragment argument and loads
 * its thumbnail URL into imgBanner with Glide. The binding comes from ItemBannerInflater, and the
 * view model is created as BannerViewModel but exposed as BaseViewModel.
 */
package id.co.cyvaren.presentation.homebanner.itembanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import id.co.obtedex.model.response.banner.BannerData
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseFragment
import id.co.cyvaren.databinding.FragmentItemBannerBinding
import id.co.cyvaren.presentation.homebanner.BannerViewModel
import app.listeners.BaseViewModel

class ItemBannerFragment: BaseFragment<BaseViewModel, FragmentItemBannerBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }
    private var bannerData: BannerData? = null

    /**
     * The lazy delegate creates a BannerViewModel scoped to this fragment, but types it as
     * BaseViewModel to match the base class's generic parameter.
     */
    override val viewModel: BaseViewModel by viewModels<BannerViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentItemBannerBinding
        get() = ItemBannerInflater

    override fun initViews() {
        with(binding) {
            // If there are no arguments or no "banner" entry, bannerData and thumbnail are null.
            // Glide then shows the default drawable, because the placeholder and the error image
            // are both set to it.
            bannerData = arguments?.getParcelable<BannerData>("banner")
            val thumbnail = bannerData?.thumbnailUrl
            Glide
                .with(imgBanner)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.img_default_ads).error(R.drawable.img_default_ads))
                .load(thumbnail)
                .into(imgBanner)
        }
    }

    override fun initListeners() {

    }

    override fun observeData() {
        with(binding) {
            txtInteresting.setOnClickListener { }
        }
    }
}

/*
 * Binds each carousel page from an AdsDataModel: the banner image, and a label whose visibility
 * and click depend on whether the user is signed in, with the click routed to the callbacks.
 */
package adapter

import app.util6.gone
import app.util6.loadImage
import app.util6.visible
import callbacks.BannerCallbacks
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.holder.BaseViewHolder
import data.model.AdsDataModel
import id.co.cyvaren.R
import id.co.cyvaren.databinding.FragmentItemBannerBinding

/**
 * Pages of the home banner carousel: the banner's image, and for a signed-in user a label that
 * opens the interest preferences.
 */
class BannerAdapter(private val callbacks: BannerCallbacks) : BaseBannerAdapter<AdsDataModel>() {

    override fun bindData(holder: BaseViewHolder<AdsDataModel>, data: AdsDataModel, position: Int, pageSize: Int) {
        val binding = FragmentItemBannerBinding.bind(holder.itemView)
        // An empty assetUrl falls back to thumbnailUrl, and the default ad image shows while
        // loading and on failure.
        binding.imgBanner.loadImage(
            data.assetUrl.ifEmpty { data.thumbnailUrl },
            placeHolderImg = R.drawable.img_default_ads,
            errorImg = R.drawable.img_default_ads
        )
        // The listener is set or cleared in both branches, so a holder bound again after the
        // sign-in state changes does not keep its old click.
        if (callbacks.isUserLoggedIn()) {
            binding.txtInteresting.visible()
            binding.txtInteresting.setOnClickListener { callbacks.openPreferences() }
        } else {
            binding.txtInteresting.gone()
            binding.txtInteresting.setOnClickListener(null)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.fragment_item_banner
}

/*
 * Extension helpers for loading images into an ImageView with Glide; each loadImage call registers
 * an ImageTarget in ImageRegistry under the URL before the request starts, and the request
 * listener gets the same URL and target.
 */
package app.util6

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import image.ImageRegistry
import image.ImageRequestListener
import image.ImageTarget
import image.RegistryEntry

fun ImageView.loadImage(url: String?, placeHolderImg: Int = 0, loader: ProgressBar? = null, param: ViewGroup? = null, errorImg: Int = 0, resetImgSrc: Boolean = false){

    val options =
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Int.MIN_VALUE)
            .skipMemoryCache(true)

    // Zero means no placeholder, and the same rule applies to errorImg below.
    if(placeHolderImg != 0){
        options.placeholder(placeHolderImg)
    }

    if(errorImg != 0){
        options.error(errorImg)
    }

   val item = ImageTarget(this, loader, param, resetImgSrc)
    loader?.visible()

    // Keyed by URL, so a second load of the same URL replaces the earlier entry.
    ImageRegistry.targets[url] = RegistryEntry(item)

    Glide.with(context).load(url).apply(options)
        .listener(ImageRequestListener(url, item))
        .into(this)
}

fun ImageView.loadResource(resId: Int?){
    // A null id skips the load and leaves the current drawable in place.
    resId?.let {
        Glide.with(this).load(resId)
            .into(this)
    }
}

fun ImageView.loadImageWithProgress(url: String?, placeHolderImg: Int, loader: ProgressBar?, errorImageRes: Int = 0) {
    loadImage(url, placeHolderImg, loader, errorImg = errorImageRes)
}

fun ImageView.loadImageUrl(url: String?, placeholderRes: Int = 0, errorRes: Int = 0) {
    loadImage(url, placeholderRes, errorImg = errorRes)
}

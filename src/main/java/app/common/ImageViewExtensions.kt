/*
 * Glide-based ImageView helpers that differ in how they handle null input and where the
 * placeholder options are set.
 */
package app.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import id.co.cyvaren.R

fun ImageView.loadImage(url: String?, placeholder: Int) {
    // A null or empty url returns at once, so the view keeps whatever it showed before and no
    // placeholder is shown.
    if (url.isNullOrEmpty()) {
        return
    }

    Glide.with(this)
        .applyDefaultRequestOptions(RequestOptions().placeholder(placeholder).error(placeholder))
        .load(url)
        .into(this)

}

fun ImageView.loadDefaultUserImage(url: String?) {
    // A null url is still handed to Glide, so the default user drawable is shown in place of an
    // image. applyDefaultRequestOptions sets defaults on the RequestManager itself, which also
    // affects later loads made through it.
    Glide.with(this)
        .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.img_user_default).error(R.drawable.img_user_default))
        .load(url)
        .into(this)

}

fun ImageView.loadImageResource(resId: Int?) {
    if (resId == null) {
        return
    }

    Glide.with(this)
        .load(resId)
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

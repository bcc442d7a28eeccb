package app.common

import android.widget.ImageView
import id.co.cyvaren.R

fun ImageView.loadImage(url: String?, placeholder: Int) {
    // A null or empty URL returns early, leaving the current drawable in place and skipping the
    // placeholder.
    if (url.isNullOrEmpty()) {
        return
    }

    j6.c_2.f(this)
        .i(f7.f_2().s(placeholder).i(placeholder))
        .o(url)
        .into(this)

}

fun ImageView.loadDefaultUserImage(url: String?) {
    // No early return here: a null URL is still passed on.
    j6.c_2.f(this)
        .i(f7.f_2().s(R.drawable.img_user_default).i(R.drawable.img_user_default))
        .o(url)
        .into(this)

}

fun ImageView.loadImageResource(resId: Int?) {
    if (resId == null) {
        return
    }

    j6.c_2.f(this)
        .n(resId)
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
    j6.c_2.f(this)
        .o(url)
        .s(placeholder)
        .i(placeholder)
        .into(this)
}

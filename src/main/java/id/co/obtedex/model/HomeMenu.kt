/*
 * Pairs a drawable resource id, checked by lint through @DrawableRes, with a name.
 */
package id.co.obtedex.model

import androidx.annotation.DrawableRes

data class HomeMenu(
    @DrawableRes val icon: Int,
    val name: String
)

/*
 * Parcelable loyalty menu entry whose id and title are both required and non-null.
 */
package id.co.obtedex.model.response.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuLoyalty(
    val id: Long,
    val title: String
) : Parcelable

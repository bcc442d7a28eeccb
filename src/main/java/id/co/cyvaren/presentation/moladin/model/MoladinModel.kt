/*
 * Parcelable data holder for an item with image URL, title, description, link URL and numeric id.
 */
package id.co.cyvaren.presentation.moladin.model

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class MoladinModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    val linkUrl: String,
    val id: Int
) : Parcelable

/*
 * Parcelable record of a social-media sign-in: a login flag plus optional id, name, email,
 * birthday and gender, which @Parcelize writes into a Parcel.
 */
package id.co.obtedex.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialMediaAuthData(
    var isSocialMediaLogin: Boolean = false,
    var socialMediaId: String? = null,
    var socialMediaName: String? = null,
    var socialMediaEmail: String? = null,
    var socialMediaBirthday: String? = null,
    var socialMediaGender: String? = null
) : Parcelable {
    /**
     * Output starts with a space, leaves out isSocialMediaLogin, prints null fields as "null", and
     * runs name, email, id, gender, birthday.
     */
    override fun toString(): String {
        return " $socialMediaName $socialMediaEmail $socialMediaId $socialMediaGender $socialMediaBirthday"
    }
}

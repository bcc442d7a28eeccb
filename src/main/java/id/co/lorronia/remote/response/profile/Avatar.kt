package id.co.lorronia.remote.response.profile

import oh.c_2

/**
 * The URL may be null here; UpdateAvatarResponseDTO.transform turns that into an empty string.
 */
data class Avatar(
    @c_2("avatar_url")
    val url: String? = null
)

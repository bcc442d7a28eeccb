package id.co.lorronia.remote.response.token

import oh.c_2

/**
 * A null apiToken here becomes an empty string in RefreshTokenResponseDTO.
 */
data class RefreshTokenDataDTO(

    @c_2("api_token")
    var apiToken: String? = null,

    )

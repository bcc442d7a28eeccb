package id.co.lorronia.remote.response.token

import oh.c_2

/**
 * A null apiToken is passed on unchanged by AnonymousResponseDTO.
 */
data class AnonymousToken(
    @c_2("api_token")
    var apiToken: String? = null,
)

package id.co.obtedex.model.request.linkweb

import oh.c_2

/**
 * id has no default, so callers must pass it, even when it is null.
 */
data class DisconnectLinkWebRequest(
    @c_2("id")
    val id: Int?
)

/*
 * Wraps a single banner detail in a BaseModel response, null when absent.
 */
package id.co.obtedex.model.response.banner

import base.BaseModel

data class DetailBannerDomainModel(
    val data: BannerData? = null
): BaseModel()

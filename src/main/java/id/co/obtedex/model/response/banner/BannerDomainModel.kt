/*
 * Wraps a list of banners in a BaseModel response, empty by default.
 */
package id.co.obtedex.model.response.banner

import base.BaseModel

data class BannerDomainModel(
    val data: MutableList<BannerData> = mutableListOf()
): BaseModel()

/*
 * Wraps a single PromotionData as a BaseDomainModel for a detail result.
 */
package id.co.obtedex.model.response.promotions

import base.BaseDomainModel

data class PromotionDetailDomainModel(val data: PromotionData) : BaseDomainModel()

package id.co.obtedex.model.response.homerewards

import id.co.obtedex.model.response.promotions.PromotionData

data class SolnoNiaData(
    val isPromo: Boolean,
    val thumbnailUrl: String?,
    val assetUrl: String?,
    val url: String?,
    val name: String?,
    val index: Int,
    val startedAt: String?,
    val id: Int,
    val endedAt: String?,
    val backgroundColor: Int,
    val titleColor: Int,
    val hintColor: Int,
    val datePromo: String?,
    val merchant: String?,
    val description: String?,
    val logoMerchant: String?,
    val typePromo: TypePromo,
    val isOpenUrl : Boolean,
    val isPremium: Boolean
){
    companion object {
        /**
         * Declared inside the companion, so callers need the companion in scope (an import of
         * SolnoNiaData.Companion.toPromotion) to use it. Null strings become "", name stays the
         * name, and index, dates, colours, typePromo, isPromo and isOpenUrl are dropped.
         */
        fun SolnoNiaData.toPromotion(): PromotionData {
            return PromotionData(
                thumbnailUrl = thumbnailUrl ?: "",
                assetUrl = assetUrl ?: "",
                id = id,
                datePromo = datePromo ?: "",
                merchant = merchant ?: "",
                description = description ?: "",
                url = url ?: "",
                isPremium = isPremium,
                logoMerchant = logoMerchant ?: "",
                name = name ?: ""
            )
        }
    }
}

/*
 * Holds a single isFavorite flag as an immutable data class value.
 */
package id.co.obtedex.model.response.promotions

data class PromotionFavDomainModel(val isFavorite: Boolean)

/*
 * Wraps one non-null PurchaseData that holds a reward id.
 */
package id.co.obtedex.model.response.rewards

data class PurchaseRewardDomainModel(val data: PurchaseData)

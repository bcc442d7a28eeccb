/*
 * Wraps one non-null PointData, whose point count is an Int.
 */
package id.co.obtedex.model.response.rewards

data class PointBalanceDomainModel(val data: PointData)

/*
 * Stores a single point count as a non-null Int value.
 */
package id.co.obtedex.model.response.rewards

data class PointData(val point: Int)

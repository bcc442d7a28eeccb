/*
 * Wraps one feed list in which camera entries and ads may be mixed.
 */
package id.co.obtedex.model.response.cctv.v2

data class CctvItemDomain(
	val data : List<FeedItemCctv>
)

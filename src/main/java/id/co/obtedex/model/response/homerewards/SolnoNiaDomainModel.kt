/*
 * Pairs a list of home feed items, empty by default, with lastPage.
 */
package id.co.obtedex.model.response.homerewards

data class SolnoNiaDomainModel(
    val data: List<HomeFeedModel> = ArrayList(),
    val lastPage: Int
)

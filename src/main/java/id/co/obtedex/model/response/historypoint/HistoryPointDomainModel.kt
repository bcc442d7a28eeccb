/*
 * Wraps a list of point-history entries as a single value.
 */
package id.co.obtedex.model.response.historypoint

data class HistoryPointDomainModel(
    val historyList: List<HistoryPointData>
)

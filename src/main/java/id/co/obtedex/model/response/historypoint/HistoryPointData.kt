/*
 * One point-history entry, with points as text and both flags defaulting true.
 */
package id.co.obtedex.model.response.historypoint

data class HistoryPointData constructor(
    val name: String,
    val date: String,
    val point: String,
    val amount: Int? = null,
    val isRead: Boolean = true,
    val isPlus: Boolean = true
)

/*
 * Builds a fixed sample of eleven point-history entries wrapped in a domain model. Every entry
 * shares one date string, the sign in each point text agrees with its isPlus flag, and only the
 * first three entries are marked unread.
 */
package id.co.obtedex.model.response.historypoint

object HistoryPointDummy {
    /**
     * A getter rather than a stored value, so every read builds a new list and model.
     */
    val data: HistoryPointDomainModel
        get() {
            // Positional arguments fill name, date and point; amount is never passed, so it stays
            // null.
            val list = listOf(
                HistoryPointData(
                    "Completion of Registration",
                    "12 January 2020,10: 44 AM", "+50", isRead = false
                ),
                HistoryPointData(
                    "Pizza Hut 2nd Purchase Rp 500",
                    "12 January 2020,10: 44 AM", "-30", isRead = false, isPlus = false
                ),
                HistoryPointData(
                    "Completion of Registration",
                    "12 January 2020,10: 44 AM", "+60", isRead = false
                ),
                HistoryPointData(
                    "Boosted WiFi", "12 January 2020,10: 44 AM", "+50"
                ),
                HistoryPointData(
                    "Bakmi GM All buur only Rp 2.300", "12 January 2020,10: 44 AM", "-20", isPlus = false
                ),
                HistoryPointData(
                    "Carls Jr 4  Burgers For 40K",
                    "12 January 2020,10: 44 AM", "-100", isPlus = false
                ),
                HistoryPointData("Completed profile", "12 January 2020,10: 44 AM", "+40"),
                HistoryPointData("Discover places", "12 January 2020,10: 44 AM", "+10"),
                HistoryPointData("Redeemed points", "12 January 2020,10: 44 AM", "+10"),
                HistoryPointData(
                    "Ta Wan Weesnessquid Rp 9.900", "12 January 2020,10: 44 AM", "-40", isPlus = false
                ),
                HistoryPointData(
                    "Completed referral program",
                    "12 January 2020,10: 44 AM", "+80"
                )
            )
            // Entries keep the order written above.
            return HistoryPointDomainModel(list)
        }
}

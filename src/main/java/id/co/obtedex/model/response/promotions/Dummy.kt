/*
 * Builds fixed promotion data in memory, with no input, storage or network access. getPromotions
 * groups four category lists, each made by a private helper, into PromotionsByCategories entries,
 * while getPromotionByCategory returns one flat list. Every PromotionData here uses the same
 * period text, the "All Stores" branch and the shared description constant, so editing that
 * constant changes every entry at once. Each call builds new lists, and nothing besides the
 * constant is kept between calls.
 */
package id.co.obtedex.model.response.promotions

object Dummy{
    /**
     * Two identical paragraphs joined by string concatenation. The first ends in a blank line
     * ("\n\n"), so the text shows as two paragraphs. Joining literals keeps it a compile-time
     * constant, which is why const val is allowed.
     */
    const val description =
    "Sed faucibus turpis in eu mi. Elit ullamcorper dignissim cras tincidunt lobortis feugiat vivamus. Ultrices dui sapien eget mi proin sed. Sollicitudin nibh sit amet commodo nulla facilisi nullam vehicula ipsum. Laoreet suspendisse interdum consectetur libero id faucibus nisl. \n\n" +
            "Sed faucibus turpis in eu mi. Elit ullamcorper dignissim cras tincidunt lobortis feugiat vivamus. Ultrices dui sapien eget mi proin sed. Sollicitudin nibh sit amet commodo nulla facilisi nullam vehicula ipsum. Laoreet suspendisse interdum consectetur libero id faucibus nisl. "

    /**
     * Two accommodation coupons that differ only in their coupon text (39% versus 50%). All other
     * fields are the same.
     */
    private fun promoAccommodations(): List<PromotionData> {
        return listOf (
            PromotionData(coupon = "Hotel Coupons Up to 39%",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "Hotel Coupons Up to 50%",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description)
        )
    }

    /**
     * Both food entries are field-for-field identical, so a consumer sees the same coupon twice.
     */
    private fun promoFood(): List<PromotionData> {
        return listOf (
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description)
        )
    }

    /**
     * Both health entries carry the same coupon text and fields.
     */
    private fun promoHealth(): List<PromotionData> {
        return listOf (
            PromotionData(coupon = "Deal Facial Up to 93% Off",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "Deal Facial Up to 93% Off",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description)
        )
    }

    /**
     * Two shopping coupons that differ only in their coupon text.
     */
    private fun promoShopping(): List<PromotionData> {
        return listOf (
            PromotionData(coupon = "Tatus Up to 50 Off",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "Tommy Hilfiger Up to 70%",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description)
        )
    }

    /**
     * Category order is fixed: Food & Beverages, Accommodations, Shopping, then Health. The second
     * argument is passed as 91, 92, 93 and 92, and every entry passes false and null for the last
     * two arguments. Each category's list comes from a fresh helper call, so two calls never share
     * list instances.
     */
    fun getPromotions(): List<PromotionsByCategories>{
        return listOf(
            PromotionsByCategories(
                "Food & Beverages",
                91,
                false,
                promoFood(),
                null
            ),
            PromotionsByCategories(
                "Accommodations",
                92,
                false,
                promoAccommodations(),
                null
            ),
            PromotionsByCategories(
                "Shopping",
                93,
                false,
                promoShopping(),
                null
            ),
            PromotionsByCategories(
                "Health",
                92,
                false,
                promoHealth(),
                null
            )
        )
    }

    /**
     * Takes no category argument, so every caller gets the same eight identical "2nd Purchase Rp
     * 500" entries. This list is built inline and not taken from promoFood, so changing the food
     * helper does not change it.
     */
    fun getPromotionByCategory() : List<PromotionData>{
        return listOf (
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description),
            PromotionData(coupon = "2nd Purchase Rp 500",
                period = "05 Nov - 05 Dec 2019",
                branch = "All Stores",
                description = description))
    }
}

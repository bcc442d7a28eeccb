/*
 * Mutable holder for a regular and a featured ad list, both null until set.
 */
package data.model

class AdsListModel {
     var ads : List<AdsDataModel>? = null

     var featuredAds : List<AdsDataModel>? = null
}

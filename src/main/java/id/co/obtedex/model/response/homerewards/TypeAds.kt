/*
 * Enumerates exactly two ad kinds, IMAGE and VIDEO, with no other values.
 */
package id.co.obtedex.model.response.homerewards

enum class TypeAds {
    IMAGE, VIDEO
}

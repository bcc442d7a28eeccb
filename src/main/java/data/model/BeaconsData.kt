/*
 * Beacon record with uuid, major, minor, txPower, MAC address and descriptive fields, all
 * non-null.
 */
package data.model

data class BeaconsData(
    val major: Int,
    val minor: Int,
    val txPower: Int,
    val macAddress: String,
    val name: String,
    val description: String,
    val createdAt: String,
    val id: String,
    val uuid: String
)

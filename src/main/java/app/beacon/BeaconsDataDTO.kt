/*
 * Carries one beacon record whose fields Gson fills from JSON under the snake_case keys in the
 * annotations. Every field is nullable and starts as null, so a key missing from the JSON leaves
 * its field null. Equality, hashing and the text form all use the same nine fields.
 */
package app.beacon

import com.google.gson.annotations.SerializedName

class BeaconsDataDTO {

    @SerializedName("major")
    val major: Int? = null
    @SerializedName("minor")
    val minor: Int? = null
    @SerializedName("tx_power")
    val txPower: Int? = null
    @SerializedName("mac_address")
    val macAddress: String? = null
    @SerializedName("name")
    val name: String? = null
    @SerializedName("description")
    val description: String? = null
    @SerializedName("created_at")
    val createdAt: String? = null
    /**
     * The JSON key is "id", not "beaconId", and toString prints it under id again.
     */
    @SerializedName("id")
    val beaconId: String? = null
    @SerializedName("uuid")
    val uuid: String? = null

    /**
     * Two records are equal only when the other object is a BeaconsDataDTO and each of the nine
     * fields matches, with null counting as equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeaconsDataDTO) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (txPower != other.txPower) return false
        if (macAddress != other.macAddress) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (createdAt != other.createdAt) return false
        if (beaconId != other.beaconId) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each later field multiplies the running value by 31 before
        // adding its own hash. For example, major 1 and minor 2 give 1, then 1 * 31 + 2 = 33. Int
        // overflow wraps around without error.
        var result = major?.hashCode() ?: 0
        result = result * 31 + (minor?.hashCode() ?: 0)
        result = result * 31 + (txPower?.hashCode() ?: 0)
        result = result * 31 + (macAddress?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (createdAt?.hashCode() ?: 0)
        result = result * 31 + (beaconId?.hashCode() ?: 0)
        result = result * 31 + (uuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeaconsDataDTO(major=$major, minor=$minor, txPower=$txPower, macAddress=$macAddress, " +
                "name=$name, description=$description, createdAt=$createdAt, id=$beaconId, uuid=$uuid)"
    }

}

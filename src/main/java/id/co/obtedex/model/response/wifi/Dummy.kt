/*
 * Supplies fixed sample wifi data held in memory: a list of city regions and a list of hotspot
 * locations, built from the same model types the wifi responses use. Both functions take no input
 * and build a new read-only list on every call, so callers share no state and can call them in any
 * order.
 */
package id.co.obtedex.model.response.wifi

object Dummy {
    /**
     * Six regions with ids 1 to 6 in display order; type is never set, so each entry keeps its
     * default.
     */
    fun getRegionData() = listOf(
        WifiCityData(id = 1, name = "Central Jakarta"),
        WifiCityData(id = 2, name = "West Jakarta"),
        WifiCityData(id = 3, name = "North Jakarta"),
        WifiCityData(id = 4, name = "East Jakarta"),
        WifiCityData(id = 5, name = "South Jakarta"),
        WifiCityData(id = 6, name = "Wifi Near Me"),
    )

    /**
     * Nine entries: the last three repeat ids 1 to 3 with identical fields, so as data classes
     * they compare equal to the first three, and id alone does not single out an entry. Every
     * entry has the same coordinates and textStatus "ON", and isOnline is left at its default of
     * true.
     */
    fun getZonesData() = listOf(
        WifiLocationData(
            id = 1,
            name = "GRAND INDONESIA",
            address = "Jl. M.H. Thamrin No.1, RT.1/RW.5, Kb. Melati Kec. Menteng",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 2,
            name = "PLAZA INDONESIA",
            address = "Jl. M.H. Thamrin No.Kav. 28-30, RT.9/RW.5 Gondangdia, Kec. Menteng",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 3,
            name = "THAMRIN CITY",
            address = "Jl. K.H. Mas Mansyur, Kb. Melati Kecamatan Tanah Abang",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 4,
            name = "CITYWALK SUDIRMAN",
            address = "Jl. K.H. Mas Mansyur No.Kav 121, RT.10/RW.11 Tanah Abang",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 5,
            name = "SARINAH",
            address = "Jl. M.H. Thamrin No.11, RT.8/RW.4, Gondangdia Kec. Menteng",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 6,
            name = "PLAZA ATRIUM",
            address = "Jl. Senen Raya No.135, RW.2, Senen Kec. Senen",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 1,
            name = "GRAND INDONESIA",
            address = "Jl. M.H. Thamrin No.1, RT.1/RW.5, Kb. Melati Kec. Menteng",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 2,
            name = "PLAZA INDONESIA",
            address = "Jl. M.H. Thamrin No.Kav. 28-30, RT.9/RW.5 Gondangdia, Kec. Menteng",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        ),
        WifiLocationData(
            id = 3,
            name = "THAMRIN CITY",
            address = "Jl. K.H. Mas Mansyur, Kb. Melati Kecamatan Tanah Abang",
            latitude = -6.170166,
            longitude = 106.831375,
            textStatus = "ON"
        )
    )
}

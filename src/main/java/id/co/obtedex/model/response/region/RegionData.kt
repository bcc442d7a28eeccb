/*
 * Converts lists of region name/id pairs into province, city, district and sub-district entities.
 * Each converter walks the list in order, parses the string id as a Long, and passes both the
 * parsed and the original id, plus the name, to the entity constructor.
 */
package id.co.obtedex.model.response.region

import id.co.obtedex.model.entity.CityEntity
import id.co.obtedex.model.entity.DistrictEntity
import id.co.obtedex.model.entity.ProvinceEntity
import id.co.obtedex.model.entity.SubDistrictEntity

data class RegionData(
        val name: String,
        val id: String
) {
    companion object {

        fun List<RegionData>.toProvinces(): List<ProvinceEntity> {
            val provinces = ArrayList<ProvinceEntity>()

            // An empty list yields an empty result, and output order matches input order.
            for (provDto in this) {
                // parseLong throws NumberFormatException on a non-numeric id such as "12a", which
                // aborts the whole conversion. An id of "12" gives 12L and also keeps "12".
                provinces.add(ProvinceEntity(java.lang.Long.parseLong(provDto.id), provDto.id, provDto.name))
            }

            return provinces
        }

        fun List<RegionData>.toCities(): List<CityEntity> {
            val cities = ArrayList<CityEntity>()

            for (cityDto in this) {
                cities.add(CityEntity(java.lang.Long.parseLong(cityDto.id), cityDto.id, cityDto.name, ""))
            }

            return cities
        }

        fun List<RegionData>.toDistricts(): List<DistrictEntity> {
            val districts = ArrayList<DistrictEntity>()

            for (districDto in this) {
                districts.add(DistrictEntity(java.lang.Long.parseLong(districDto.id), districDto.id, districDto.name, ""))
            }

            return districts
        }

        fun List<RegionData>.toSubDistricts(): List<SubDistrictEntity> {
            val subDistricts = ArrayList<SubDistrictEntity>()

            for (subDto in this) {
                subDistricts.add(SubDistrictEntity(java.lang.Long.parseLong(subDto.id), subDto.id, subDto.name, ""))
            }

            return subDistricts
        }
    }
}

/*
 * Request payload that carries a single region identifier as a string.
 */
package id.co.obtedex.model.request.region

data class RegionRequest(val id : String)

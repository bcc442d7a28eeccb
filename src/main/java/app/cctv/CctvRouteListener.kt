/*
 * Declares callbacks that add, remove, clear and select CCTV routes, and reload them.
 */
package app.cctv

import id.co.obtedex.model.response.cctv.CctvRouteData

interface CctvRouteListener {

    fun addRoute(route: CctvRouteData)
    fun removeRoute(route: CctvRouteData)
    fun clearRoutes()
    fun selectRoute(route: CctvRouteData)
    fun reload()

}

/*
 * Wraps a result with a numeric status, as set by the factories: 0 for loading, 1 for success, 2
 * for error. Unless given, error defaults to AppError(0, null).
 */
package util

import id.co.braretro.helper.AppError

class Resource<T>(
    var status: Int,
    var data: T? = null,
    var error: AppError = AppError(0, null)
) {

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> {
            return Resource(1, data)
        }

        @JvmStatic
        fun <T> error(error: AppError): Resource<T> {
            return Resource(2, error = error)
        }

        @JvmStatic
        fun <T> loading(): Resource<T> {
            return Resource(0)
        }
    }
}

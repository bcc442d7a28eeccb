/*
 * Exception built from a code and a nullable message.
 */
package id.co.braretro.helper

class AppError (code: Int , msg: String?) : Exception(msg)

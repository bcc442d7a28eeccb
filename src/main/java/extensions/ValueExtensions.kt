/*
 * Fallbacks that read a null number as zero and a null boolean as false.
 */
package extensions

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.isTrue(): Boolean = this == true

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun valueOrZero(value: Int?): Int = value ?: 0

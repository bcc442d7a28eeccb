/*
 * Value holder that pairs an integer resource value with an info text.
 */
package data.empty

data class EmptyData(val resources: Int,val info: String)

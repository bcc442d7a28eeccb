/*
 * Declares the single callback that receives a decoded scan value.
 */
package app.barcode

interface ScanResultListener {
    fun onResult(value: String)
}

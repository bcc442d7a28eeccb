/*
 * Outcome of a scan's request: server response, failure message and code, or Idle.
 */
package scan

import id.co.obtedex.model.BaseResponse

sealed class ScanResult {
    data class Success(val data: BaseResponse) : ScanResult()
    data class Failure(val message: String, val code: Int) : ScanResult()
    object Idle : ScanResult()
}

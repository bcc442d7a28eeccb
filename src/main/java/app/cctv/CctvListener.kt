/*
 * Declares callbacks for CCTV items: refresh, loading a stream that reports a Boolean result to a
 * block, a playing check, and opening detail or route views.
 */
package app.cctv

import id.co.obtedex.model.response.cctv.CctvData

interface CctvListener {

    fun refresh()
    fun loadStream(cctv: CctvData, position: Int, block: (Boolean) -> Unit)
    fun isPlaying(): Boolean
    fun openDetail(cctv: CctvData)
    fun openRoute(cctv: CctvData, binding: androidx.viewbinding.ViewBinding)

}

/*
 * Receives a tapped, enabled CCTV item from CctvAdapter together with its row's binding.
 */
package cctv.adapter

import app.binding2.DialogTwoOptionBinding
import id.co.obtedex.model.response.cctv.CctvData

interface CctvCallback {
    fun onCctvSelected(data: CctvData?, binding: DialogTwoOptionBinding)
}

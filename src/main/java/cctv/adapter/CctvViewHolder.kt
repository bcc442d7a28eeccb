/*
 * Holds one CCTV row's binding and its click callback. TYPE 0 matches the mode CctvAdapter uses
 * for CCTV items.
 */
package cctv.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogTwoOptionBinding

class CctvViewHolder(
    val binding: DialogTwoOptionBinding, val callback: CctvCallback
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE = 0
    }

}

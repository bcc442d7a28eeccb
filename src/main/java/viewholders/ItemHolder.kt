/*
 * Row holder whose item view is the binding's rootLayout.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleVariantBinding

class ItemHolder(singleVariantBinding: SingleVariantBinding) : RecyclerView.ViewHolder(singleVariantBinding.rootLayout)

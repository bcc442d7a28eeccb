/*
 * Creates ViewModels from the given d_2 entries by matching the class exactly. When no entry fits,
 * it throws IllegalArgumentException naming the class.
 */
package dao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class b_2(
	private vararg val initializers: d_2<*>
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
		var viewModel: T? = null
		// The loop never stops early, so with duplicate entries every matching builder runs and
		// the last result wins.
		initializers.forEach {
			if (it.a == modelClass) {
				viewModel = it.b(extras) as? T
			}
		}
		
		if (viewModel == null) {
			throw IllegalArgumentException(
				StringBuilder(
					"No initializer set for given class ")
					.append(modelClass.name)
					.toString()
			)
		}
		
		return viewModel as T
	}
}

package dao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a ViewModel class with the function that builds it from the creation extras.
 */
class d_2<T : ViewModel>(
	internal val a: Class<T>,
	internal val b: (CreationExtras) -> T
)

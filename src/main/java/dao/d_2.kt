package dao

import androidx.lifecycle.ViewModel

/**
 * Pairs a ViewModel class with the function that builds it from an a_2.
 */
class d_2<T : ViewModel>(
	internal val a: Class<T>,
	internal val b: (a_2) -> T
)

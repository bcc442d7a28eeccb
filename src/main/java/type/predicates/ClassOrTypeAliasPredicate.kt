package type.predicates

import i40.k0_2
import i40.l0_2
import x50.e1_2

/**
 * True if the type constructor's descriptor is a k0_2 or an l0_2.
 */
internal val ClassOrTypeAliasPredicate: (e1_2) -> Boolean = { type ->
    type.R0().e()?.let { it is k0_2 || it is l0_2 } ?: false
}

package type.predicates

import i40.k0_2
import i40.l0_2
import x50.e1_2

/**
 * True if the type constructor's descriptor is an l0_2 whose b() is a k0_2.
 */
internal val TypeAliasDescriptorPredicate: (e1_2) -> Boolean = { type ->
    type.R0().e()?.let { it as? l0_2 }?.b() is k0_2
}

/*
 * Immutable pair of a TypeRef and a nullable flag, both fixed at construction.
 */
package app.descriptors

import types.TypeRef

class TypeWithFlag(
    type: TypeRef,
    nullable: Boolean
) {
    val type: TypeRef
    val nullable: Boolean

    init {
        this.type = type
        this.nullable = nullable
    }
}

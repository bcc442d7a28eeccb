// Stand-in for a kotlin-reflect type reference (package kotlin.reflect.jvm.internal.impl.types) that the tree
// names types.TypeRef and does not hold; app/descriptors/TypeWithFlag only keeps one and hands it back.
package types;

public class TypeRef {
}

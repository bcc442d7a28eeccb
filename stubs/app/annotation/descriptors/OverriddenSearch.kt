// Stand-in for kotlin-reflect's descriptor helper firstOverridden (kotlin.reflect.jvm.internal.impl.resolve
// .descriptorUtil), which the library's jar serves only as a Java static method, under the extension name
// app/annotation/mapping/FunctionNameMapper calls: the library's own method walks the overridden descriptors.
@file:JvmName("OverriddenSearch")

package app.annotation.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** The first descriptor, this one or one it overrides (directly or not), that the predicate accepts. */
fun CallableMemberDescriptor.findOverridden(
    predicate: (CallableMemberDescriptor) -> Boolean
): CallableMemberDescriptor? = DescriptorUtilsKt.firstOverridden(this, false, predicate)

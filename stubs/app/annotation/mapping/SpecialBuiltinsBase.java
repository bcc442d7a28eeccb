// Stand-in for kotlin-reflect's special-builtin signature tables (kotlin.reflect.jvm.internal.impl.load.java
// .SpecialGenericSignatures), under the name app/annotation/mapping/ObjectBuiltins extends: the library's own
// class, which keeps the tables, does the work.
package app.annotation.mapping;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;

public abstract class SpecialBuiltinsBase extends SpecialGenericSignatures {
}

// Stand-in for kotlin-reflect's special-builtin signature tables (kotlin.reflect.jvm.internal.impl.load.java
// .SpecialGenericSignatures), under the name app/annotation/mapping/ObjectBuiltins extends: the library's own
// class, which keeps the tables, does the work. The three tables that app/annotation/mapping's checks read
// under their own names are the library's: the short names and JVM signatures of the builtin methods whose
// value parameters Java erases, and the JVM signatures of the builtins named differently on the JVM.
package app.annotation.mapping;

import java.util.Map;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class SpecialBuiltinsBase extends SpecialGenericSignatures {
    public static final Set<Name> specialNames =
            SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SHORT_NAMES();
    public static final Set<String> specialSignatures =
            SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES();
    public static final Map<String, Name> jvmSignatureToName =
            SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME();
}

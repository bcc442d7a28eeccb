// Stand-in for the companion of kotlin-reflect's Annotations (kotlin.reflect.jvm.internal.impl.descriptors.annotations
// .Annotations), under the name app/descriptors/DeclaredParameterDescriptor reads it by: Companion.EMPTY is the
// library's own empty annotations (the shrunk kotlin-reflect jar only exposes it as getEMPTY()).
package annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class AnnotationSet {

    private AnnotationSet() {
    }

    public static final class Companion {

        public static final Annotations EMPTY = Annotations.Companion.getEMPTY();

        private Companion() {
        }
    }
}

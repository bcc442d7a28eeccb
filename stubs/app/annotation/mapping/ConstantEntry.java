// Stand-in for kotlin-reflect's qualifier applicability type (kotlin.reflect.jvm.internal.impl.load.java
// .AnnotationQualifierApplicabilityType), under the name app/annotation/mapping's target checks read: the Java
// target name (for example "METHOD") it stands for, kept as given.
package app.annotation.mapping;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;

public final class ConstantEntry {

    private final String targetName;

    public ConstantEntry(String targetName) {
        this.targetName = targetName;
    }

    /** The entry for one of the library's applicability types, named by its Java target. */
    public ConstantEntry(AnnotationQualifierApplicabilityType type) {
        this(type.getJavaTarget());
    }

    public String getTargetName() {
        return targetName;
    }
}

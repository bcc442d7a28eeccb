// Stand-in for kotlin-reflect's Java-to-Kotlin annotation target table (kotlin.reflect.jvm.internal.impl.load.java
// .components.JavaAnnotationTargetMapper keeps it private), under the name app/annotation/mapping/ApplicabilityCheck
// reads: for each java.lang.annotation.ElementType name, the Kotlin targets the library's mapper gives it.
package app.annotation.target;

import java.lang.annotation.ElementType;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;

public final class TargetMapping {

    public static final Map<String, Set<KotlinTarget>> targetsByName;

    static {
        Map<String, Set<KotlinTarget>> map = new HashMap<>();
        for (ElementType type : ElementType.values()) {
            Set<KotlinTarget> targets = JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArgumentByName(type.name());
            if (!targets.isEmpty()) {
                map.put(type.name(), targets);
            }
        }
        targetsByName = Collections.unmodifiableMap(map);
    }

    private TargetMapping() {
    }
}

// Stand-in for kotlin-reflect's enum-entry annotation argument (an enum constant named in an annotation),
// under the name app/annotation/mapping's target checks read: the entry's name, kept as given.
package app.annotation.constants;

import kotlin.reflect.jvm.internal.impl.name.Name;

public class EnumConstant {

    private final Name entryName;

    public EnumConstant(Name entryName) {
        this.entryName = entryName;
    }

    public Name getEntryName() {
        return entryName;
    }
}

/*
 * Concrete SpecialBuiltinsBase subclass, with one shared instance reachable through the
 * companion's INSTANCE.
 */
package app.annotation.mapping

class ObjectBuiltins : SpecialBuiltinsBase() {
    companion object {
        val INSTANCE = ObjectBuiltins()
    }
}

/*
 * Extends java.util.AbstractSet and leaves size abstract for subclasses to define.
 */
package collections

import java.util.AbstractSet

abstract class AbstractReadOnlySet<E> : AbstractSet<E>() {

    abstract override val size: Int
}

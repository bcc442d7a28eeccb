/*
 * Extends java.util.AbstractList, requiring subclasses to define both size and removeAt.
 */
package collections

import java.util.AbstractList

abstract class AbstractReadOnlyList<E> : AbstractList<E>() {

    abstract override val size: Int

    abstract override fun removeAt(index: Int): E
}

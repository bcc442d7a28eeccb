/*
 * Yields array elements one at a time as UByte values by advancing the index of the concrete
 * iterator. At the end it throws NoSuchElementException carrying that index.
 */
package collections

abstract class ByteArrayIterator : Iterator<Any> {
    override fun next(): Any {
        // Position and backing array live in the concrete iterator
        val iterator = this as kotlin.UByteArray.Iterator
        val index = iterator.index
        val array = iterator.array
        if (index >= array.size) {
            throw NoSuchElementException(iterator.index.toString())
        }
        iterator.index = index + 1
        val value = array[index]
        return kotlin.UByte(value)
    }
}

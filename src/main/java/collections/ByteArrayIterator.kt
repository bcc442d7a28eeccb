package collections

abstract class ByteArrayIterator : Iterator<Any> {
    override fun next(): Any {
        // Position and backing array live in the concrete iterator
        val iterator = this as i30.k_2.a_2
        val index = iterator.c
        val array = iterator.d
        // Checked before advancing, so past the end the index stays put and is reported.
        if (index >= array.size) {
            throw NoSuchElementException(iterator.c.toString())
        }
        iterator.c = index + 1
        val value = array[index]
        return i30.j_2(value)
    }
}

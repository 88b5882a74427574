/*
 * Each overload returns the standard specialized iterator for one primitive array type, such as
 * IntIterator for IntArray, so elements are read as primitives without boxing, in index order.
 */
package unnamed

public fun iterator(array: ByteArray): ByteIterator {
    return array.iterator()
}

public fun iterator(array: CharArray): CharIterator {
    return array.iterator()
}

public fun iterator(array: ShortArray): ShortIterator {
    return array.iterator()
}

public fun iterator(array: IntArray): IntIterator {
    return array.iterator()
}

public fun iterator(array: LongArray): LongIterator {
    return array.iterator()
}

public fun iterator(array: FloatArray): FloatIterator {
    return array.iterator()
}

public fun iterator(array: DoubleArray): DoubleIterator {
    return array.iterator()
}

public fun iterator(array: BooleanArray): BooleanIterator {
    return array.iterator()
}

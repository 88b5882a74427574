package unnamed

/**
 * One overload per primitive array type, so elements come out through typed next calls without
 * boxing each value.
 */
public fun iterator(array: ByteArray): ByteIterator {
    return ByteArrayIterator(array)
}

public fun iterator(array: CharArray): CharIterator {
    return CharArrayIterator(array)
}

public fun iterator(array: ShortArray): ShortIterator {
    return ShortArrayIterator(array)
}

public fun iterator(array: IntArray): IntIterator {
    return IntArrayIterator(array)
}

public fun iterator(array: LongArray): LongIterator {
    return LongArrayIterator(array)
}

public fun iterator(array: FloatArray): FloatIterator {
    return FloatArrayIterator(array)
}

public fun iterator(array: DoubleArray): DoubleIterator {
    return DoubleArrayIterator(array)
}

public fun iterator(array: BooleanArray): BooleanIterator {
    return BooleanArrayIterator(array)
}

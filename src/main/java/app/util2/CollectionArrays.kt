/*
 * Copies a collection into an array by iterating, coping with an iterator that yields more or
 * fewer elements than size() reported.
 */
package app.util2

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half, e.g. index 10 gives 31 ushr 1 = 15. On overflow the capacity is
            // clamped to Int.MAX_VALUE - 2, or OutOfMemoryError is thrown.
            var cap = (index * 3 + 1) ushr 1
            if (cap <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                cap = Int.MAX_VALUE - 2
            }
            result = result.copyOf(cap)
        } else if (!iterator.hasNext()) {
            return result.copyOf(index)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // A large enough caller array is filled in place. Otherwise reflection makes a new array with
    // the same component type.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            var cap = (index * 3 + 1) ushr 1
            if (cap <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                cap = Int.MAX_VALUE - 2
            }
            result = result.copyOf(cap)
        } else if (!iterator.hasNext()) {
            // Inside the caller's array, the slot after the last element is set to null.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}

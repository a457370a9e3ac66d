package app.collections

import java.util.Arrays
import java.lang.reflect.Array as ReflectArray

/**
 * Shared zero-length result, so every empty call returns this one instance.
 */
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the elements of [collection] into a new array, growing it if the
 * collection yields more elements than its reported size and trimming it if fewer.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = collection.iterator()
    // The reported size can be non-zero while the iterator is already empty.
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var objArr = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        objArr[i] = iterator.next()
        i++
        if (i >= objArr.size) {
            if (!iterator.hasNext()) {
                return objArr
            }
            // Grows by about half: a full array of 10 grows to (31 ushr 1) = 15.
            var newSize = (i * 3 + 1) ushr 1
            // If i * 3 + 1 overflows, the result is not larger than i, so the size is capped
            // instead.
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            objArr = Arrays.copyOf(objArr, newSize)
        } else if (!iterator.hasNext()) {
            // There were fewer elements than reported, so trim to the count actually read.
            objArr = Arrays.copyOf(objArr, i)
            return objArr
        }
    }
}

/**
 * Copies the elements of [collection] into [array] if it is large enough, otherwise
 * into a new array of the same component type. When [array] is used and has room
 * left, the slot after the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var objArr2 = array
    if (array.size < size) {
        // Created reflectively so the new array keeps the component type of the array passed in.
        objArr2 = ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i2 = 0
    while (true) {
        objArr2[i2] = iterator.next()
        i2++
        if (i2 >= objArr2.size) {
            if (!iterator.hasNext()) {
                return objArr2
            }
            var newSize = (i2 * 3 + 1) ushr 1
            if (newSize <= i2) {
                newSize = 2147483645
                if (i2 >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            objArr2 = Arrays.copyOf(objArr2, newSize)
        } else if (!iterator.hasNext()) {
            if (objArr2 === array) {
                // Null marks the end of the copied elements within the caller's array.
                array[i2] = null
                return array
            }
            return Arrays.copyOf(objArr2, i2)
        }
    }
}

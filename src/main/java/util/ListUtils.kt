@file:Suppress("unused")

package util

import kotlin.math.roundToInt

/** List and number helpers of the drawing code. */
object ListUtils {

    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> asList(elements: Array<T>): List<T> = elements.asList()
    @JvmStatic fun count(items: Collection<*>): Int = items.size
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()

    /** IntOffset(x, y) packed (x in the high word). */
    @JvmStatic fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** An index counter ran past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow). */
    @JvmStatic fun throwOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

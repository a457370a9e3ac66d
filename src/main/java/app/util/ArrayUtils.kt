@file:Suppress("unused")

package app.util

/** Array to list helpers (kotlin.collections). */
object ArrayUtils {
    @JvmStatic fun <T> asList(elements: Array<T>): List<T> = elements.asList()
    @JvmStatic fun <T> toList(elements: Array<T>): List<T> = elements.toList()
    @JvmStatic fun <T> toArrayList(elements: Array<T>): ArrayList<T> = arrayListOf(*elements)

    /** The non-null elements, in order (listOfNotNull). */
    @JvmStatic fun <T : Any> nonNullList(elements: Array<T?>): List<T> = elements.filterNotNull()
}

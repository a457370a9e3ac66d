package app.text

import androidx.compose.runtime.Composer

/**
 * Small steps of the compiled meeting screens: the composite-key-hash update of a layout node, the
 * data-class hash step over a boolean, and the "count + text" status line.
 */
object Outlines {
    /** Stores the composite key hash and hands it to the node's setter. */
    @JvmStatic
    fun <T> updateCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) =
        Oscillator.storeKeyHash(keyHash, composer, applyHash, setter)

    /** One data-class hashCode step over a boolean field: (acc + hash(value)) * multiplier. */
    @JvmStatic
    fun hashWithBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** "3 voices · this phone": the count, then the middle and the tail text. */
    @JvmStatic
    fun formatCount(count: Int, middle: String, tail: String): String = "$count$middle$tail"
}

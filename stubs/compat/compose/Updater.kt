// Stands in for: androidx.compose.runtime.Updater, as the compiled-form files call it from Java
// (constructor_impl / set_impl / set_impl_2 = the value class's constructor-impl and its set-impl for
// an int and for any value; the files use both names for the latter).
// The real Updater is an inline value class over Composer whose members Java cannot name; these
// do what its inline bodies do, on the same Composer.
package compat.compose

import androidx.compose.runtime.Composer

object Updater {
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> set_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) = set_impl_2(composer, value, block)

    @JvmStatic
    fun <T> set_impl(composer: Composer, value: Int, block: T.(Int) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}

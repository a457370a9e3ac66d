package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.MeasurePolicy
import app.text.Oscillator
import compat.compose.Updater

/**
 * Steps the compiled meeting and board layouts share: filling a freshly opened row or column node
 * (its measure policy, then the composition locals), closing the two nodes still open at the end
 * of a layout, and the data-class hash step over a string.
 */
object ComposeOutlines {
    /** Sets the node's row measure policy and its composition locals; returns the node's composer. */
    @JvmStatic
    fun <T> applyRowPolicy(
        composer: Composer,
        policy: MeasurePolicy,
        setPolicy: T.(MeasurePolicy) -> Unit,
        locals: CompositionLocalMap,
        setLocals: T.(CompositionLocalMap) -> Unit,
    ): Composer = applyPolicy(composer, policy, setPolicy, locals, setLocals)

    /** The same steps as [applyRowPolicy], for a column's measure policy. */
    @JvmStatic
    fun <T> applyColumnPolicy(
        composer: Composer,
        policy: MeasurePolicy,
        setPolicy: T.(MeasurePolicy) -> Unit,
        locals: CompositionLocalMap,
        setLocals: T.(CompositionLocalMap) -> Unit,
    ): Composer = applyPolicy(composer, policy, setPolicy, locals, setLocals)

    private fun <T> applyPolicy(
        composer: Composer,
        policy: MeasurePolicy,
        setPolicy: T.(MeasurePolicy) -> Unit,
        locals: CompositionLocalMap,
        setLocals: T.(CompositionLocalMap) -> Unit,
    ): Composer {
        val node = Updater.constructor_impl(composer)
        Updater.set_impl_2(node, policy, setPolicy)
        Updater.set_impl_2(node, locals, setLocals)
        return node
    }

    /** Closes the two layout nodes still open (the inner row, then the outer column); true while a trace runs. */
    @JvmStatic
    fun endNodesAndIsTracing(composer: Composer): Boolean {
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }

    /** Stores the composite key hash and hands it to the node's setter. */
    @JvmStatic
    fun <T> applyCompositeKeyHash(keyHash: Int, composer: Composer, applyHash: Int, setter: Function2<T, Int, Unit>) =
        Oscillator.storeKeyHash(keyHash, composer, applyHash, setter)

    /** "12 XP LEFT · ..." : the number, then the middle and the tail text. */
    @JvmStatic
    fun joinNumber(number: Int, middle: String, tail: String): String = "$number$middle$tail"

    /** One data-class hashCode step over a string field: (acc + hash(value)) * multiplier, 0 for null. */
    @JvmStatic
    fun hashWithString(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
}

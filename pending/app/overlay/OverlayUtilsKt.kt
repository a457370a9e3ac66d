package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope

// Small helper sequences shared by the overlay's Compose and drawing code.

fun endNodeThenSpacer(composer: Composer, modifier: z0.n_2, size: Float, spacerComposer: Composer, changed: Int) {
    composer.endNode()
    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, size), spacerComposer, changed)
}

fun scaleWidth(drawScope: I0.d_2, factor: Float): Float = F0.f_2.e(drawScope.f()) * factor

// Maps a tag value to its type code.
fun tagTypeOf(value: Any): Int = when (value) {
    is String -> 2
    is Boolean -> 1
    is Long -> 3
    is Double -> 4
    else -> throw AssertionError("invalid tag type: ${value.javaClass}")
}

/**
 * Example: value 6, divisor 2, base 5, scale 10 gives (5 - 3) * 10 = 20.
 */
fun scaledDifference(value: Double, divisor: Double, base: Double, scale: Double): Double =
    (base - value / divisor) * scale

/**
 * Example: value 2, factor 3, offset 1, scale 2, shift 5 gives (2 * 3 + 1) * 2 + 5 = 19.
 */
fun affineScale(value: Double, factor: Double, offset: Double, scale: Double, shift: Double): Double =
    (value * factor + offset) * scale + shift

fun scaleHeight(drawScope: I0.d_2, factor: Float): Float = F0.f_2.b(drawScope.f()) * factor

fun checkedWidth(drawScope: I0.d_2, name: String): Float {
    app.collections.Intrinsics.f(drawScope, name)
    return F0.f_2.e(drawScope.f())
}

/**
 * Int arithmetic wraps on overflow, which can make the result negative. Example: 5 * 3 + 1 = 16,
 * and 16 % 7 = 2.
 */
fun lcgNext(value: Int, multiplier: Int, increment: Int, modulus: Int): Int =
    (value * multiplier + increment) % modulus

fun packAffine(value: Float, scale: Float, shift: Float, first: Float): Long =
    android.support.v4.media.session.b_2.m(first, value * scale + shift)

fun packAfterWidth(drawScope: I0.d_2, second: Float): Long =
    android.support.v4.media.session.b_2.m(F0.f_2.e(drawScope.f()), second)

fun packAboveHeight(drawScope: I0.d_2, inset: Float, first: Float): Long =
    o5.c_2.u(first, F0.f_2.b(drawScope.f()) - inset)

fun packInsetByPx(drawScope: I0.d_2, dp: Float, base: Float, first: Float): Long =
    android.support.v4.media.session.b_2.m(first, base - drawScope.j0(dp))

fun widthSpacerThenColor(modifier: z0.n_2, size: Float, composer: Composer, changed: Int, color: Int): Long {
    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, size), composer, changed)
    return E.n_2.W(color)
}

/**
 * The start and end are paired, so the caller's group nesting is unchanged.
 */
fun emptyReplaceGroup(composer: Composer, key: Int): B5.v_2 {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return B5.v_2(false)
}

fun buildAfterChecks(builder: L0.e_2, builderName: String, other: L0.e_2, otherName: String): L0.f_2 {
    m6.k0_2.b(builder, builderName)
    m6.k0_2.b(other, otherName)
    return builder.b()
}

// Bit 2 of the defaults mask selects the default policy.
fun rememberNewIntState(
    value: Int,
    policy: SnapshotMutationPolicy<Int>?,
    defaultsMask: Int,
    marker: Any?,
    composer: Composer
): MutableState<Int> {
    // When that mask bit is clear, policy must be non-null or `!!` throws. The new state replaces
    // any remembered value.
    val state = mutableStateOf(value, if (defaultsMask and 2 != 0) structuralEqualityPolicy() else policy!!)
    composer.updateRememberedValue(state)
    return state
}

// Bit 2 of the defaults mask selects the default policy.
fun rememberNewBooleanState(
    value: Boolean,
    policy: SnapshotMutationPolicy<Boolean>?,
    defaultsMask: Int,
    marker: Any?,
    composer: Composer
): MutableState<Boolean> {
    // Same rules as the Int version: with the mask bit clear, a null policy throws.
    val state = mutableStateOf(value, if (defaultsMask and 2 != 0) structuralEqualityPolicy() else policy!!)
    composer.updateRememberedValue(state)
    return state
}

/**
 * The caller must have a replace group open. This closes it and leaves a new one open under key.
 */
fun switchReplaceGroup(key: Int, composer: Composer, value: Boolean): Boolean {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return value
}

/**
 * The divisor comes first. Zero throws ArithmeticException, and the result truncates toward zero:
 * 7 / 2 = 3, -7 / 2 = -3.
 */
fun divideBoxed(divisor: Int, value: Int): Int = value / divisor

/**
 * Leaves both groups open, so the caller must end two replace groups.
 */
fun startGroupsAndReadRemembered(outerKey: Int, innerKey: Int, composer: Composer): Any? {
    composer.startReplaceGroup(outerKey)
    composer.startReplaceGroup(innerKey)
    return composer.rememberedValue()
}

/**
 * Example: index 7 in a 3-item list gives item 1. An empty list throws ArithmeticException, and a
 * negative index fails the lookup.
 */
fun <T> cyclicGet(index: Int, list: List<T>): T = list[index % list.size]

@Composable
fun launchEffectThenReadRemembered(key: Unit, block: suspend CoroutineScope.() -> Unit, groupKey: Int): Any? {
    // With a Unit key the effect is not restarted on recomposition. The group opened next stays
    // open for the caller.
    LaunchedEffect(key, block)
    currentComposer.startReplaceGroup(groupKey)
    return currentComposer.rememberedValue()
}

/**
 * Example: ("x", 3, 4, "px") gives "3x4px".
 */
fun concatNumbers(separator: String, first: Int, second: Int, suffix: String): String =
    "$first$separator$second$suffix"

/**
 * Closes in reverse order of opening: inner group, then node, then outer group.
 */
fun endGroupNodeGroup(composer: Composer) {
    composer.endReplaceGroup()
    composer.endNode()
    composer.endReplaceGroup()
}

fun endGroupNodeThenSpacer(composer: Composer, modifier: z0.n_2, size: Float, spacerComposer: Composer, changed: Int) {
    composer.endReplaceGroup()
    composer.endNode()
    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, size), spacerComposer, changed)
}

/**
 * The group is closed first, so the content is emitted outside it.
 */
fun endGroupThenContent(composer: Composer, modifier: z0.q_2, content: kotlin.jvm.functions.Function1, contentComposer: Composer, changed: Int): Boolean {
    composer.endReplaceGroup()
    u8.b_2.c(modifier, content, contentComposer, changed)
    return isTraceInProgress()
}

fun divideWidth(drawScope: I0.d_2, divisor: Float): Float = F0.f_2.e(drawScope.f()) / divisor

fun spacerThenColor(modifier: z0.n_2, size: Float, composer: Composer, changed: Int, color: Int): Long {
    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, size), composer, changed)
    return E.n_2.W(color)
}

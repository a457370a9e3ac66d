/*
 * Sets up pointer handling by creating one w_2 instance, sharing it with a LambdaDispatch, a
 * ChatActionHandler and a FloatAdder, and passing all three to V_2.h.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.LambdaDispatch
import b0.V_2
import kotlin.jvm.internal.Ref.FloatRef as w_2

internal suspend fun PointerInputScope.ActionRunner2(
    items: List<Any?>, callback: (String) -> Unit,
    count: MutableIntState, state: MutableState<Any?>
) {
    // Each of the three helpers below receives this same instance rather than one of its own.
    val rememberedState = w_2()
    val lambdaDispatch = LambdaDispatch(rememberedState, 15)
    val chatActionHandler = ChatActionHandler(rememberedState, this, items, callback, count, state)
    val floatAdder = FloatAdder(rememberedState, 0)
    V_2.h(this, lambdaDispatch, chatActionHandler, null, floatAdder)
}

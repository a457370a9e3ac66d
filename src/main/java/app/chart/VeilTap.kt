package app.chart

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The veil's pointer handler (VeilKt.Veil remembers one per dismiss callback and installs it with
 * pointerInput keyed by the callback): a tap anywhere on the scrim calls [onDismiss], when given.
 * Its callers build it as the compiled suspend lambda `Canvas2(onDismiss, completion)`.
 */
class Canvas2(private val onDismiss: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<PointerInputScope, Continuation<Unit>, Any?> {

    // Body (JobLambda.kt's Canvas2): a tap anywhere calls the callback; with none, taps on the scrim are still
    // taken and do nothing.
    private val block: suspend PointerInputScope.() -> Unit = { this.Canvas2(onDismiss ?: {}) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PointerInputScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<PointerInputScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

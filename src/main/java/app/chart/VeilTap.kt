package app.chart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The veil's pointer handler (VeilKt.Veil remembers one per dismiss callback and installs it with
 * pointerInput keyed by the callback): a tap anywhere on the scrim calls [onDismiss], when given.
 * Lost from the first commit as the compiled suspend lambda `Canvas2(onDismiss, completion)`;
 * written from its caller.
 */
class Canvas2(private val onDismiss: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<PointerInputScope, Continuation<Unit>, Any?> {

    private val block: suspend PointerInputScope.() -> Unit = { detectTapGestures { onDismiss?.invoke() } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PointerInputScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<PointerInputScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * The slide control's pointer block (SlideToConfirmContent remembers it for the knob's pointerInput): used by its
 * caller and from detectRefreshDrag, the Kotlin form of the same gesture. When [enabled], drags move the knob
 * through ConfirmSlideEffect while [confirmed] is false, and the release runs ProgressStartAction
 * (priceRefreshLoop: past 90% of [trackPx] the knob goes to the end, [confirmed] is set, the haptic ticks and
 * [onConfirm] runs; its non-null text goes to [status] and the knob springs back).
 */
class SlideDragGesture(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, *>,
    private val trackPx: Float,
    private val haptics: HapticFeedback,
    private val confirmed: MutableState<Boolean>,
    private val status: MutableState<String?>,
    private val onConfirm: suspend () -> String?,
) : suspend (PointerInputScope) -> Unit {
    /** As the compiled caller (SlideToConfirmContent) builds it: the arguments, then the unused continuation. */
    constructor(
        enabled: Boolean, scope: CoroutineScope, offset: Animatable<Float, *>, trackPx: Float, haptics: HapticFeedback,
        confirmed: MutableState<Boolean>, status: MutableState<String?>, onConfirm: suspend () -> String?,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(enabled, scope, offset, trackPx, haptics, confirmed, status, onConfirm)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: PointerInputScope) {
        // When disabled, no drag is handled.
        if (!enabled) return
        input.detectDragGestures(
            onDragEnd = ProgressStartAction(scope, offset, trackPx, haptics, confirmed, status, onConfirm as Function1<*, *>) as () -> Unit,
            onDrag = ConfirmSlideEffect(scope, confirmed, offset, trackPx) as (PointerInputChange, Offset) -> Unit,
        )
    }
}

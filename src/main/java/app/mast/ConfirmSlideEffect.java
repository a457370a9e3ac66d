/*
 * Handles each drag event on the slide-to-confirm knob. It consumes the pointer change, and then,
 * only while the confirmed state is false, launches a ProgressOffsetAnimation in the given scope
 * with this event's drag amount and the threshold. After confirmation, drags are still consumed
 * but start nothing.
 */
package app.mast;

import androidx.compose.runtime.MutableState;

import java.text.NumberFormat;

public final class ConfirmSlideEffect implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableState $confirmed;
    public final androidx.compose.animation.core.Animatable $offsetState;
    public final float $threshold;

    public ConfirmSlideEffect(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, androidx.compose.animation.core.Animatable offsetState, float f) {
        this.$scope = coroutineScope;
        this.$confirmed = mutableState;
        this.$offsetState = offsetState;
        this.$threshold = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        androidx.compose.ui.geometry.Offset dragAmount = (androidx.compose.ui.geometry.Offset) obj2;
        // Consuming first keeps other pointer handlers from also acting on this drag, even once
        // the control is confirmed.
        change.consume();
        // Reads the shared formatter; the value itself is not used here.
        NumberFormat numberFormat = Formats.numberFormat;
        // The state is read on every event, so a confirmation takes effect from the next drag
        // onward.
        if (!((Boolean) this.$confirmed.getValue()).booleanValue()) {
            I7.C_2.u(this.$scope, null, null, new ProgressOffsetAnimation(this.$offsetState, dragAmount, this.$threshold, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}

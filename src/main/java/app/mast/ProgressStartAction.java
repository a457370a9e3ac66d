/*
 * Each call to invoke wraps the captured animatable, target float, haptic feedback, two mutable
 * states and a callback into a suspend block that runs PriceRefreshLoopKt.priceRefreshLoop. It
 * then launches that block in the captured CoroutineScope.
 */
package app.mast;

import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.Animatable;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Launches {@link PriceRefreshLoop} in the given scope. */
public final class ProgressStartAction implements Function0 {
    public final Animatable $animatable;
    public final Function1 $maxlength;
    public final MutableState $startPriceRaw$delegate;
    public final MutableState $startTime$delegate;
    public final float $startfontsize;
    public final CoroutineScope $this_launch;
    public final HapticFeedback $this_trigger;

    public ProgressStartAction(CoroutineScope coroutineScope, Animatable animatable, float target, HapticFeedback trigger, MutableState startTime, MutableState startPriceRaw, Function1 callback) {
        this.$this_launch = coroutineScope;
        this.$animatable = animatable;
        this.$startfontsize = target;
        this.$this_trigger = trigger;
        this.$startTime$delegate = startTime;
        this.$startPriceRaw$delegate = startPriceRaw;
        this.$maxlength = callback;
    }

    @Override
    public final Object invoke() {
        MutableState startPriceRaw = this.$startPriceRaw$delegate;
        Function1 callback = this.$maxlength;
        Animatable animatable = this.$animatable;
        float f = this.$startfontsize;
        HapticFeedback trigger = this.$this_trigger;
        MutableState startTime = this.$startTime$delegate;

        // Fields are copied into locals first so the block captures those values rather than this.
        // The coroutine receiver argument is ignored, and only the continuation is forwarded.
        Function2 priceRefreshLoop = (Function2) (Object receiver, Object continuation) -> PriceRefreshLoopKt.priceRefreshLoop(animatable, f, trigger, startTime, startPriceRaw, callback, (kotlin.coroutines.Continuation) continuation);

        // Every invoke launches a fresh block; nothing here keeps the returned job or cancels an
        // earlier one.
        BuildersKt.launch(this.$this_launch, null, null, priceRefreshLoop, 3);
        return Unit.INSTANCE;
    }
}

package app.worry;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.ui.components3.AnimateFloatToTarget;
import app.ui.components3.AnimateFloatToTargetAlt;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches two coroutines in one scope, the first on onPick and the second on context. Mode 0,
 * mode 1 and any other value each choose a different job pair.
 */
public final class StartCoroutinesAction implements Function0 {
    public final int unaryPlus;
    public final CoroutineScope $this_launch;
    public final Animatable onPick;
    public final Animatable context;

    public StartCoroutinesAction(CoroutineScope coroutineScope, Animatable sheet, Animatable otherSheet, int i) {
        this.unaryPlus = i;
        this.$this_launch = coroutineScope;
        this.onPick = sheet;
        this.context = otherSheet;
    }

    @Override
    public final Object invoke() {
        switch (unaryPlus) {
            case 0:
                // Both jobs run concurrently. Launch order does not fix completion order, and
                // invoke returns before either finishes.
                BuildersKt.launch$default(this.$this_launch, null, null, new InitialPulseAnimation(this.onPick, null), 3, null);
                BuildersKt.launch$default(this.$this_launch, null, null, new PulseAnimation(this.context, null), 3, null);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch$default(this.$this_launch, null, null, new InitValueJob(this.onPick, null), 3, null);
                BuildersKt.launch$default(this.$this_launch, null, null, new ResetValueJob(this.context, null), 3, null);
                return Unit.INSTANCE;
            default:
                BuildersKt.launch$default(this.$this_launch, null, null, new AnimateFloatToTarget(this.onPick, null), 3, null);
                BuildersKt.launch$default(this.$this_launch, null, null, new AnimateFloatToTargetAlt(this.context, null), 3, null);
                return Unit.INSTANCE;
        }
    }
}

package app.worry;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.ui.components3.AnimateTiltDown;
import app.ui.components3.AnimateTiltUp;

import app.ui.drag.DragEvent;

import androidx.compose.animation.core.Animatable;

import compose.geometry.PackedOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Drag handler for two sheets. Mode 0 runs the clamped increase and decrease jobs; any other mode
 * runs the tilt animations. Both jobs get the same offset.
 */
public final class DragCoroutineLauncher implements Function2 {
    public final int unaryPlus;
    public final CoroutineScope $this_launch;
    public final Animatable onPick;
    public final Animatable context;

    public DragCoroutineLauncher(CoroutineScope coroutineScope, Animatable sheet, Animatable otherSheet, int i) {
        this.unaryPlus = i;
        this.$this_launch = coroutineScope;
        this.onPick = sheet;
        this.context = otherSheet;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        DragEvent event = (DragEvent) p0;
        PackedOffset offset = (PackedOffset) p1;
        switch (unaryPlus) {
            case 0:
                // begin() runs synchronously, before either job is launched. The jobs then run
                // concurrently, and invoke returns immediately.
                event.begin();
                BuildersKt.launch$default(this.$this_launch, null, null, new ClampedIncreaseJob(this.onPick, offset, null), 3, null);
                BuildersKt.launch$default(this.$this_launch, null, null, new ClampedDecreaseJob(this.context, offset, null), 3, null);
                return Unit.INSTANCE;
            default:
                event.begin();
                BuildersKt.launch$default(this.$this_launch, null, null, new AnimateTiltDown(this.onPick, offset, null), 3, null);
                BuildersKt.launch$default(this.$this_launch, null, null, new AnimateTiltUp(this.context, offset, null), 3, null);
                return Unit.INSTANCE;
        }
    }
}

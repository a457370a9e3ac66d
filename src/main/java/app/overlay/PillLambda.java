/*
 * Compose content lambda for an overlay pill that draws a tool-aware orb from a captured OrbState,
 * label and packed colour. Kind 0 and every other kind call ThinkingOrbsKt.toolAwareOrb with
 * identical arguments, including the floats 26 and 0. They differ only in the trace key and trace
 * label, one naming the processing pill and the other the speaking pill.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.components3.OrbState;
import app.ui.components2.ThinkingOrbsKt;
import compose.canvas.Color2;

public final class PillLambda implements Function2 {
    public final int kind;
    public final OrbState orbState;
    public final String label;
    /**
     * Packed colour value, wrapped in a new Color2 on each draw.
     */
    public final long color;

    public PillLambda(OrbState orbState, String str, long j, int i) {
        this.kind = i;
        this.orbState = orbState;
        this.label = str;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Low two bits equal to 2 mean unchanged inputs, so a composer that can skip draws
                // nothing.
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1109762762, i, -1, "global.tar.greatsage.service.PillProcessing.<anonymous> (SageOverlayManager.kt:2311)");
                }
                // A new Color2 wraps the stored long on every composition, and the null third
                // argument is passed to toolAwareOrb as is.
                ThinkingOrbsKt.toolAwareOrb(this.orbState, this.label, null, (float) 26, new Color2(this.color), (float) 0, composer, 3072);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-51540368, i, -1, "global.tar.greatsage.service.PillSpeaking.<anonymous> (SageOverlayManager.kt:2337)");
                }
                ThinkingOrbsKt.toolAwareOrb(this.orbState, this.label, null, (float) 26, new Color2(this.color), (float) 0, composer, 3072);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda for ThinkingOrbsKt.thinkingOrb. It keeps the OrbState, modifier, size, spin flag,
 * stroke width, colour, label and two flag words of one call, so the Compose runtime can replay
 * that call with the composer it passes when the call's scope is invalidated.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components2.ThinkingOrbsKt;

public final class OrbStateLambda implements kotlin.jvm.functions.Function2 {
    public final OrbState state;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final boolean spinning;
    public final float strokeWidth;
    public final androidx.compose.ui.graphics.Color color;
    public final String label;
    public final int changedFlags;
    public final int extraFlags;

    public OrbStateLambda(OrbState orbState, androidx.compose.ui.Modifier modifier, float size, boolean spinning, float strokeWidth, androidx.compose.ui.graphics.Color color, String label, int changedFlags, int extraFlags) {
        this.state = orbState;
        this.modifier = modifier;
        this.size = size;
        this.spinning = spinning;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.label = label;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        // The runtime's flag argument is only null-checked; a null throws here.
        changed.getClass();
        // The force bit makes the replay run even if no argument changed. The stored flags are
        // rewritten by updateChangedFlags for the re-run.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OrbState orbState = this.state;
        androidx.compose.ui.Modifier modifier = this.modifier;
        float size = this.size;
        boolean spinning = this.spinning;
        float strokeWidth = this.strokeWidth;
        androidx.compose.ui.graphics.Color color = this.color;
        String label = this.label;
        int extraFlags = this.extraFlags;
        // extraFlags is forwarded unchanged, as in the other restart lambdas of this package.
        ThinkingOrbsKt.thinkingOrb(orbState, modifier, size, spinning, strokeWidth, color, label, (Composer) composer, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Restart lambda for ThinkingOrbsKt.sageLivingOrb. It keeps the modifier, size, colour, phase,
 * click callback and enabled flag of one call, and when the runtime invokes it, it replays that
 * call with the composer it is handed. caseIndex picks a switch branch, but both branches make the
 * same call with the same fields, so any index gives the same result.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components2.ThinkingOrbsKt;

public final class RainbowLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final androidx.compose.ui.graphics.Color color;
    public final float phase;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * caseIndex comes last in the parameter list but is stored first; the other arguments map one
     * to one onto fields of the same name.
     */
    public RainbowLambda(androidx.compose.ui.Modifier modifier, float size, androidx.compose.ui.graphics.Color color, float phase, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.phase = phase;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * changed must be an Integer. Any other type throws ClassCastException, and null throws
     * NullPointerException from getClass(). Its value is otherwise ignored in favour of the stored
     * changedFlags.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                ((Integer) changed).getClass();
                // Bit 1 forces the replay past skipping, and updateChangedFlags rewrites the
                // stored bits for the re-run. The default branch repeats this step on its own
                // copies.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                float size = this.size;
                androidx.compose.ui.graphics.Color color = this.color;
                float phase = this.phase;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                boolean enabled = this.enabled;
                ThinkingOrbsKt.sageLivingOrb(modifier, size, color, phase, onClick, enabled, (Composer) composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                float size2 = this.size;
                androidx.compose.ui.graphics.Color color2 = this.color;
                float phase2 = this.phase;
                kotlin.jvm.functions.Function0 onClick2 = this.onClick;
                boolean enabled2 = this.enabled;
                ThinkingOrbsKt.sageLivingOrb(modifier2, size2, color2, phase2, onClick2, enabled2, (Composer) composer, updatedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}

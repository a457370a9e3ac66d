/*
 * Restart lambda for ThinkingOrbsKt.thinkingLogo. It holds every argument of one call: label,
 * Phase ring state, modifier, size, spin flag, colour, stroke width, animated flag, a nested
 * content lambda and two flag words. When the runtime invokes it, it replays that call on the
 * composer it is given. The variant field chooses a switch branch, but both branches make the
 * identical call, so the variant has no effect on the result.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation3.Phase;
import app.ui.components2.ThinkingOrbsKt;

public final class OrbContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * variant is the last constructor parameter, though it is stored first and read only by the
     * switch in invoke.
     */
    public final int variant;
    public final String label;
    public final Phase ringState;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final boolean spinning;
    public final androidx.compose.ui.graphics.Color color;
    public final float strokeWidth;
    public final boolean animated;
    /**
     * The nested content lambda is passed through to thinkingLogo untouched; this class never
     * invokes it itself.
     */
    public final kotlin.jvm.functions.Function2 content;
    public final int changedFlags;
    public final int extraFlags;

    public OrbContentLambda(String label, Phase ringState, androidx.compose.ui.Modifier modifier, float size, boolean spinning, androidx.compose.ui.graphics.Color color, float strokeWidth, boolean animated, kotlin.jvm.functions.Function2 content, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.ringState = ringState;
        this.modifier = modifier;
        this.size = size;
        this.spinning = spinning;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.animated = animated;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * changed must be a non-null Integer, otherwise the cast or getClass() throws. Its value is
     * not used.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                // Setting bit 1 forces the replayed call to run. updateChangedFlags rewrites only
                // this first flag word.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String label = this.label;
                Phase ringState = this.ringState;
                androidx.compose.ui.Modifier modifier = this.modifier;
                float size = this.size;
                boolean spinning = this.spinning;
                androidx.compose.ui.graphics.Color color = this.color;
                float strokeWidth = this.strokeWidth;
                boolean animated = this.animated;
                kotlin.jvm.functions.Function2 content = this.content;
                int extraFlags = this.extraFlags;
                // extraFlags is forwarded exactly as captured.
                ThinkingOrbsKt.thinkingLogo(label, ringState, modifier, size, spinning, color, strokeWidth, animated, content, (Composer) composer, updatedFlags, extraFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String label2 = this.label;
                Phase ringState2 = this.ringState;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                float size2 = this.size;
                boolean spinning2 = this.spinning;
                androidx.compose.ui.graphics.Color color2 = this.color;
                float strokeWidth2 = this.strokeWidth;
                boolean animated2 = this.animated;
                kotlin.jvm.functions.Function2 content2 = this.content;
                int extraFlags2 = this.extraFlags;
                ThinkingOrbsKt.thinkingLogo(label2, ringState2, modifier2, size2, spinning2, color2, strokeWidth2, animated2, content2, (Composer) composer, updatedFlags2, extraFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}

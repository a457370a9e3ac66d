/*
 * Keeps every argument of one VoiceThinkingOrb call so the call can be replayed: Compose hands
 * invoke the Composer as its first argument, and the stored entry, mode, subtitle, size, modifier,
 * padding and tint are passed back unchanged. The kind field selects a switch branch, and each
 * branch makes the identical call and returns Unit.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import orbs.VoiceThinkingOrbKt;

// Recompose callback: both variants redraw the orb with the captured arguments.
public final class ComponentRerun implements Function2 {
    public final int kind;
    public final String entry;
    public final OrbMode mode;
    public final String subtitle;
    public final float size;
    public final Modifier modifier;
    public final float padding;
    public final Color tint;
    /**
     * Change bitmask from the original call; invoke rebuilds it on every replay rather than
     * passing it straight through.
     */
    public final int changedFlags;

    /**
     * kind is the last constructor parameter although it is the first field, so positional callers
     * must put it after changedFlags.
     */
    public ComponentRerun(String entry, OrbMode mode, String subtitle, float size, Modifier modifier,
                          float padding, Color tint, int changedFlags, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.mode = mode;
        this.subtitle = subtitle;
        this.size = size;
        this.modifier = modifier;
        this.padding = padding;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // ORing in the lowest bit before updateChangedFlags follows the Compose
                // restart-lambda pattern, which marks the replay as forced so the orb composable
                // runs instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OrbMode mode = this.mode;
                float padding = this.padding;
                Color tint = this.tint;
                VoiceThinkingOrbKt.VoiceThinkingOrb(this.entry, mode, this.subtitle, this.size, this.modifier, padding, tint,
                        composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OrbMode mode = this.mode;
                float padding = this.padding;
                Color tint = this.tint;
                VoiceThinkingOrbKt.VoiceThinkingOrb(this.entry, mode, this.subtitle, this.size, this.modifier, padding, tint,
                        composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

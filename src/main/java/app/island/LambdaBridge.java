package app.island;

import island.ArtStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.TaskScreenKt;

/**
 * Three composables share this Function2, chosen by kind: 0 calls Small, 1 calls Label, and
 * anything else calls showMastBig. All of them get the same stored arguments.
 * showMastBig is not in the build: its case stands in LambdaBridgeUnbuiltKinds.java in pending/, so any other
 * kind draws nothing. Only Small builds this lambda, with kind 0.
 */
public final class LambdaBridge implements Function2 {
    public final int kind;
    public final String label;
    public final long duration;
    public final int flags;
    public final int mask;

    public LambdaBridge(int flags, int mask, int kind, long duration, String label) {
        this.kind = kind;
        this.label = label;
        this.duration = duration;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String label = this.label;
        long duration = this.duration;
        int flags = this.flags;
        int mask = this.mask;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is always set before updateChangedFlags. The other flag bits pass through,
                // and mask goes through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ArtStyle.Small(updateChangedFlags, mask, duration, composer, label);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TaskScreenKt.Label(updateChangedFlags, mask, duration, composer, label);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}

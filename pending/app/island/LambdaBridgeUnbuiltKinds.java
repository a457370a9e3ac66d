package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components3.ToolCardsKt;
import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is LambdaBridge's default kind (2): the restart of a
 * composable missing from the tree (ToolCardsKt.showMastBig); kind 0 (IslandFaces.Small, island.ArtStyle.Small)
 * is in LambdaBridge. A restart lambda is built only by the composable it re-invokes, and nothing in the
 * tree constructs LambdaBridge. They are kept here, with the import only they use, and go back into its switch
 * once those composables are written.
 */
final class LambdaBridgeUnbuiltKinds {
    public final int kind;
    public final String label;
    public final long duration;
    public final int flags;
    public final int mask;

    LambdaBridgeUnbuiltKinds(LambdaBridge lambda) {
        this.kind = lambda.kind;
        this.label = lambda.label;
        this.duration = lambda.duration;
        this.flags = lambda.flags;
        this.mask = lambda.mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        String label = this.label;
        long duration = this.duration;
        int flags = this.flags;
        int mask = this.mask;
        int kind = this.kind;
        switch (kind) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ToolCardsKt.showMastBig(updateChangedFlags, mask, duration, composer, label);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Kept outside the build (this file stays in pending/). These are RecomposeUpdateLambda's kinds 1, 2 and the
 * default (3): the restarts of level composables missing from the tree (ChatComponents.levelBar,
 * ComposeHelpers.levelGauge, ForgeComposables.levelMeter). A restart lambda is built only by the composable it
 * re-invokes, and nothing in the tree constructs RecomposeUpdateLambda. They are kept here and go back into
 * its switch once those composables are written.
 */
final class RecomposeUpdateLambdaUnbuiltKinds {
    public final int kind;
    public final float level;
    public final int changedFlags;

    RecomposeUpdateLambdaUnbuiltKinds(RecomposeUpdateLambda lambda) {
        this.kind = lambda.kind;
        this.level = lambda.level;
        this.changedFlags = lambda.changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        int selected = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (selected) {
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                app.ui.screens3.ChatComponents.levelBar(level, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                app.tls.ComposeHelpers.levelGauge(level, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                app.ui.forge.ForgeComposables.levelMeter(level, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

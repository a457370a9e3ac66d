/*
 * Renders one of two sections from a world name and a trait list captured at construction: kind 0
 * calls EvolutionScreens.traitDials, and any other kind calls EvolutionScreens.skillTree, both
 * with the same two values and a zero changed mask. Each branch uses the same Compose pattern:
 * skip the body when the caller reports nothing changed and the composer may skip, otherwise make
 * the call between optional trace markers.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvolutionScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EvolutionStackContent3 implements Function3 {
    public final int kind;
    public final String $worldName;
    public final List $traits;

    public EvolutionStackContent3(String worldName, List traits, int kind) {
        this.kind = kind;
        this.$worldName = worldName;
        this.$traits = traits;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        androidx.compose.foundation.layout.ColumnScope stackScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // A null scope fails this check before either branch runs.
        Intrinsics.checkNotNullParameter(stackScope, "$this$Stack");
        switch (this.kind) {
            case 0:
                // The body is skipped only when bit 1 is clear, bit 16 is set and the composer is
                // skipping; e.g. changed = 16 gives 16 & 17 = 16, so a skipping composer jumps to
                // the group end, while changed = 17 always draws.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1894470157, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:166)");
                    }
                    EvolutionScreens.traitDials(this.$worldName, this.$traits, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd keeps this group's earlier output in place instead of
                    // emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so kind 1 or any larger value draws the skill
            // tree.
            default:
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1692470868, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:173)");
                    }
                    EvolutionScreens.skillTree(this.$worldName, this.$traits, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

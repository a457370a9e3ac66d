/*
 * Provides two composable bodies for the evolution scene, both built from the same sheet and scene
 * data and chosen by the kind passed to the constructor. Kind 0 runs inside a column and draws the
 * next-title card from the sheet's hero and the scene's next gate. Any other kind runs as a
 * lazy-list item and emits a section item. That item's content is a remembered composable lambda
 * wrapping a ScreenLambda over the same sheet and scene.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.island.ScreenLambda;
import modifiers.ModifierExt;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.EvolutionV2;
import app.ui.evolution.EvolutionV2Kt;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionSceneContent implements Function3 {
    /**
     * 0 selects the column body; every other value selects the lazy-item body.
     */
    public final int kind;
    public final EvolutionSheet sheet;
    public final EvolutionV2 sceneData;

    public EvolutionSceneContent(EvolutionSheet evolutionSheet, EvolutionV2 evolutionV2, int i) {
        this.kind = i;

        this.sheet = evolutionSheet;
        this.sceneData = evolutionV2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Stack");
                // Skips only when bits 0 and 4 of the mask read exactly 16 and the composer allows
                // skipping. Otherwise the card is drawn again with the current sheet and scene.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2040363765, iIntValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:149)");
                    }
                    EvolutionV2Kt.NextTitleCard(this.sheet.hero, this.sceneData.nextGate, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(237206303, iIntValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:149)");
                    }
                    // rememberComposableLambda keeps one lambda instance under key -2107799320
                    // across recompositions and swaps in the newly built ScreenLambda. sectionItem
                    // thus sees a stable reference while still receiving current data.
                    ModifierExt.sectionItem(1, ComposableLambdaKt.rememberComposableLambda(-2107799320, true, new ScreenLambda(5, this.sheet, this.sceneData), composer2, 54), composer2, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Supplies the bodies of two lazy-list items, both built from one EvolutionSheet and the same
 * select and retry callbacks. Variant 0 draws the sheet's skills through SkillsKt.Arsenal, and any
 * other variant draws its achievements through SkillsKt.Collection. Each branch follows the same
 * Compose pattern: it checks the item scope, decides whether it may skip, wraps the call in
 * optional tracing and returns Unit.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.SkillsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionItemsContent implements Function3 {
    public final int variant;
    public final EvolutionSheet $sheet;
    public final Function1 $onSelect;
    public final Function0 $onRetry;

    /**
     * Only the variant, passed last, decides which list is shown; both callbacks go to either
     * composable unchanged.
     */
    public EvolutionItemsContent(EvolutionSheet evolutionSheet, Function1 onSelect, Function0 onRetry, int variant) {
        this.variant = variant;
        this.$sheet = evolutionSheet;
        this.$onSelect = onSelect;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope2 = (LazyItemScope) o;
                Composer composer2 = (Composer) o1;
                int iIntValue = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                // The body runs unless bit 16 is set, bit 1 is clear and the composer allows
                // skipping. Flags of 16 with skipping on take the else branch, while 17 always
                // runs because 17 & 17 is 17.
                if ((iIntValue & 17) != 16 || !composer2.getSkipping()) {
                    // Trace start and end are called only while a trace is in progress, and they
                    // bracket the composable call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1218653693, iIntValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:191)");
                    }
                    SkillsKt.Arsenal(
                            this.$sheet.skills,
                            this.$onSelect,
                            this.$onRetry,
                            composer2,
                            0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the group's earlier output, so the item stays on screen
                    // without Arsenal being called again.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope3 = (LazyItemScope) o;
                Composer composer3 = (Composer) o1;
                int iIntValue2 = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((iIntValue2 & 17) != 16 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1605812923, iIntValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:193)");
                    }
                    // Same shape as variant 0, but with the achievements list and its own trace
                    // key.
                    SkillsKt.Collection(
                            this.$sheet.achievements,
                            this.$onSelect,
                            this.$onRetry,
                            composer3,
                            0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

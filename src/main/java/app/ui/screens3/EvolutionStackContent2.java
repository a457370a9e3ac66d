/*
 * Supplies three composable bodies for the evolution road, chosen by kind, all over one captured
 * Road. Kind 0 is a lazy-list item showing the section title "The road" with the road's phase
 * name. The default kind is a lazy-list item that draws a Stack whose content is a remembered kind
 * 1 instance of this class. Kind 1 is that Stack's column content and draws the RoadCard for the
 * same road, so the default and kind 1 are always used together.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionV2Kt;
import app.ui.evolution.Road;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionStackContent2 implements Function3 {
    /**
     * 0 for the title item, 1 for the Stack content, and any other value for the item that hosts
     * the Stack.
     */
    public final int kind;
    /**
     * The same Road is passed unchanged into the nested kind 1 instance, so the title and the card
     * describe one road.
     */
    public final Road road;

    public EvolutionStackContent2(Road road, int n2) {
        this.kind = n2;
        this.road = road;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                int n2 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // When the changed flags allow it and the composer is skipping, the body is
                // skipped and the earlier title is kept.
                if ((n2 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1787225424, n2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:151)");
                    }
                    // The phase name is read from the road each time this body runs, so a changed
                    // phaseName shows once the item recomposes.
                    EvoKitKt.SectionTitle("The road", this.road.phaseName, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int n3 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Stack");
                // The same skip test as the other kinds; the card is redrawn only when the body is
                // not skipped.
                if ((n3 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1926554732, n3, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:152)");
                    }
                    EvolutionV2Kt.RoadCard(this.road, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                int n3 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((n3 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-512684409, n3, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:152)");
                    }
                    // The Stack's content lambda is remembered under the same key as kind 1's
                    // trace call and wraps a new kind 1 instance around this road.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(-1926554732, true, new EvolutionStackContent2(this.road, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

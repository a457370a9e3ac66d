/*
 * Composable lambdas for one evolution list item. Any non-zero kind is the lazy-list item body: it
 * wraps a Stack whose content is a remembered kind 0 instance over the same evolution and content.
 * Kind 0 runs inside that Stack. It finds the first trait keyed "japanese" and passes that trait's
 * value, or 0 when there is none, with the tongues list to tonguePassports. Both kinds skip when
 * the changed mask and the composer allow it, and they trace only while tracing runs.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionScreens;
import app.ui.evolution.EvolutionV2;
import app.ui.evolution.Trait;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionItemLambda implements Function3 {
    public final Function2 content;
    public final EvolutionV2 evolution;
    public final int kind;

    public EvolutionItemLambda(EvolutionV2 evolutionV2, Function2 content, int i) {
        this.kind = i;
        this.evolution = evolutionV2;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only kind 0 takes the inner Stack branch; every other value builds the outer item.
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope)obj;
                Composer composer = (Composer)obj2;
                int changed = ((Number)(obj3)).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Stack");
                // This is the inverse of the usual skip test: the body runs unless bits 1 and 16
                // read exactly 16 and the composer is skipping.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-777530361, changed, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:178)");
                    }
                    EvolutionV2 evolutionV2 = this.evolution;
                    ArrayList arrayList = evolutionV2.tongues;
                    // Look up the first trait keyed "japanese"
                    Iterator iterator = evolutionV2.traits.iterator();
                    Object found;
                    // The loop stops on the first match and leaves it in found. If the iterator
                    // runs out first, found is set to null; an empty trait list yields null at
                    // once.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((Trait) found).key.equals("japanese"));
                    Trait japanese = (Trait)found;
                    // A missing trait gives a value of 0; the passports are still shown rather
                    // than skipped.
                    EvolutionScreens.tonguePassports(arrayList, japanese != null ? japanese.value : 0, this.content, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope)obj;
                Composer composer2 = (Composer)obj2;
                int changed2 = ((Number)(obj3)).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(456781940, changed2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:178)");
                    }
                    // The key -777530361 matches the inner branch's trace key. Remembering ties
                    // the lambda to this composer slot so it is reused across recompositions.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(-777530361, true, new EvolutionItemLambda(this.evolution, this.content, 0), composer2, 54), composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

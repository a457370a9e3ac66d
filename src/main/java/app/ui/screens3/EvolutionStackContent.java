/*
 * One Function3 serves six composable bodies for an EvolutionSheet, chosen by $r8$classId. Cases
 * 0, 2 and 4 receive a ColumnScope and emit content directly: the core stack, the hero panel and
 * the charisma row. Cases 1 and 3, and the default, receive a LazyItemScope and wrap a remembered
 * EvolutionSceneLambda of variant 0, 1 or 2 in ModifierExt.sectionItem with index 2, 3 or 4. Every
 * case casts its arguments, checks the receiver for null, skips when Compose allows, and otherwise
 * emits content between optional trace calls.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.evolution.CoreStat;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.HeroStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.ColumnScope;
import modifiers.ModifierExt;
import util.ListUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionStackContent implements Function3 {
    /**
     * Selects the body that invoke runs; $sheet and $onSelect are shared by all six bodies.
     */
    public final int $r8$classId;
    public final EvolutionSheet $sheet;
    public final Function1 $onSelect;

    public EvolutionStackContent(EvolutionSheet evolutionSheet, Function1 function1, int i) {
        this.$r8$classId = i;
        this.$sheet = evolutionSheet;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Stack");
                // The third argument is read as change flags. When the masked bits equal 16 and
                // the composer allows skipping, nothing is emitted and the earlier output is kept.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1334410878, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:183)");
                    }
                    // The core list, the hero's ovr and grade, and the selection callback are read
                    // from the sheet at composition time and handed to ListUtils.coreStack.
                    EvolutionSheet evolutionSheet = this.$sheet;
                    ArrayList list = evolutionSheet.cores;
                    HeroStats heroStats = evolutionSheet.hero;
                    String str = heroStats.grade;
                    ListUtils.coreStack(list, heroStats.ovr, str, this.$onSelect, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1896728030, intValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:183)");
                    }
                    // rememberComposableLambda keeps one lambda instance under its key across
                    // recompositions and swaps in the new block, so the section gets a stable
                    // content lambda. This lambda renders scene variant 0 and is placed at section
                    // index 2.
                    ModifierExt.sectionItem(2, ComposableLambdaKt.rememberComposableLambda(565649643, true, new EvolutionSceneLambda(this.$sheet, this.$onSelect, 0), composer2, 54), composer2, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.layout.ColumnScope columnScope2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$Stack");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1405499991, intValue3, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:184)");
                    }
                    // The hero panel receives the whole sheet rather than single fields, together
                    // with the same selection callback.
                    ListUtils.heroPanel(this.$sheet, this.$onSelect, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(444335233, intValue4, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:184)");
                    }
                    // Same pattern as case 1, using scene variant 1 and section index 3.
                    ModifierExt.sectionItem(3, ComposableLambdaKt.rememberComposableLambda(-1388254390, true, new EvolutionSceneLambda(this.$sheet, this.$onSelect, 1), composer4, 54), composer4, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                androidx.compose.foundation.layout.ColumnScope columnScope3 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope3, "$this$Stack");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-548404042, intValue5, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:185)");
                    }
                    // Only the sheet's charisma stat is shown in this row.
                    CoreStat coreStat = this.$sheet.charisma;
                    // The click action is cached in the composition inside a replace group. It is
                    // rebuilt only on first composition, when the slot holds the Empty marker, or
                    // when $onSelect changes; otherwise coreRow receives the same Function0
                    // instance.
                    composer5.startReplaceGroup(656539016);
                    Function1 function12 = this.$onSelect;
                    boolean changed = composer5.changed(function12);
                    Object rememberedValue = composer5.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new IndexedClickAction(2, function12);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // The group opened by startReplaceGroup must be closed before coreRow is
                    // emitted, or the composer's group structure would be unbalanced.
                    composer5.endReplaceGroup();
                    ListUtils.coreRow(coreStat, function0, composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1509568800, intValue6, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:185)");
                    }
                    // The default branch also handles any id above 4; it uses scene variant 2 and
                    // section index 4.
                    ModifierExt.sectionItem(4, ComposableLambdaKt.rememberComposableLambda(952808873, true, new EvolutionSceneLambda(this.$sheet, this.$onSelect, 2), composer6, 54), composer6, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

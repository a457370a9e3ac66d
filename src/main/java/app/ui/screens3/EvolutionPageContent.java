/*
 * Draws items of the evolution page list from one EvolutionSheet, with kind choosing the section.
 * Every branch follows the same shape: check the receiver, skip when the composer allows it,
 * otherwise draw between optional trace markers. Kinds 1 and 2 count earned skills and unlocked
 * achievements for a section title, kind 3 titles the hero's level, kind 0 wraps a ComposeLambda
 * over the same sheet in a section item, and any other kind draws ArtImage.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ComposeLambda;
import app.chart.ArtImageKt;
import app.dashboard.EvolutionAchievement;
import app.overlay.OverlayUtilsKt;
import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.Skill;
import app.util.Lerp;
import modifiers.ModifierExt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Item content of the evolution page list; kind selects which section is drawn.
public final class EvolutionPageContent implements Function3 {
    /**
     * Sole data source for every branch; the same sheet is also handed on to the kind-0 inner
     * lambda.
     */
    public final EvolutionSheet sheet;
    public final int kind;

    public EvolutionPageContent(EvolutionSheet sheet, int value) {
        this.kind = value;
        this.sheet = sheet;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the LazyItemScope receiver, p2 the Composer and p3 the change flags as a Number;
        // each branch unpacks them alike.
        switch (this.kind) {
            case 0:
                LazyItemScope item = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int i = ((Number) p3).intValue();
                // Throws at once on a null receiver, before any composer call.
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Skip when nothing changed since the last composition.
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing runs only while a composition trace is active, and each
                    // traceEventStart is matched by traceEventEnd after the content.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(57176003, i, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:182)");
                    }
                    // The inner content is a ComposeLambda of kind 4 over the sheet, remembered
                    // under a fixed key so recomposition reuses the same lambda instance.
                    ModifierExt.sectionItem(1, ComposableLambdaKt.rememberComposableLambda(-1775413620, true, new ComposeLambda(this.sheet, 4), composer, 54), composer, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope item2 = (LazyItemScope) p1;
                Composer composer2 = (Composer) p2;
                int i2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                // Same skip test as kind 0: bit 4 set and bit 0 clear, i.e. (i2 & 17) == 16, and
                // the composer must report skipping.
                if ((i2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1122409570, i2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:188)");
                    }
                    ArrayList list = this.sheet.skills;
                    // Counts earned skills; the negative check trips only if the count wraps past
                    // Integer.MAX_VALUE, and then z7.a_2.F0 runs and throw null raises a
                    // NullPointerException.
                    int i3 = 0;
                    for (Object obj : list) {
                        if (((Skill) obj).earned) {
                            i3++;
                            if (i3 < 0) {
                                z7.a_2.F0();
                                throw null;
                            }
                        }
                    }
                    // Passes the earned count and the rest, e.g. 7 skills with 3 earned give 3 and
                    // 4.
                    EvoKitKt.SectionTitle("Skills", OverlayUtilsKt.concatMixed(" earned \u00b7 ", i3, list.size() - i3, " charging"), composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope item3 = (LazyItemScope) p1;
                Composer composer3 = (Composer) p2;
                int i4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if ((i4 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-735250340, i4, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:192)");
                    }
                    ArrayList list2 = this.sheet.achievements;
                    // Same counting as the skills section, over unlocked achievements.
                    int i5 = 0;
                    for (Object obj2 : list2) {
                        if (((EvolutionAchievement) obj2).isUnlocked) {
                            i5++;
                            if (i5 < 0) {
                                z7.a_2.F0();
                                throw null;
                            }
                        }
                    }
                    // Unlocked and total go in that order, e.g. 2 and 10 for ten achievements with
                    // two unlocked.
                    EvoKitKt.SectionTitle("Collection", Lerp.formatCount(i5, list2.size(), " of "), composer3, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope item4 = (LazyItemScope) p1;
                Composer composer4 = (Composer) p2;
                int i6 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if ((i6 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1639794497, i6, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:194)");
                    }
                    // Plain concatenation, so a hero at level 12 shows "Level 12".
                    EvoKitKt.SectionTitle("Titles", "Level " + this.sheet.hero.level, composer4, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reached by any kind other than 0 to 3.
            default:
                LazyItemScope item5 = (LazyItemScope) p1;
                Composer composer5 = (Composer) p2;
                int i7 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                if ((i7 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-314109536, i7, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:195)");
                    }
                    EvolutionSheet evolutionSheet = this.sheet;
                    // Codex and hero come from the one sheet, with 0 as the flags.
                    ArtImageKt.ArtImage(evolutionSheet.codex, evolutionSheet.hero, composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

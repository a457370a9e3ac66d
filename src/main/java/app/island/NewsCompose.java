/*
 * Provides two composable bodies for a news entry in one class, chosen by kind. Kind 0 shows
 * either the title as a number styled with titleColor, or the fallback text as a label when the
 * title is null. Any other kind builds a row node with three children: the optional title number
 * at a larger size, an 8-unit spacer, and a round control whose click action is built from
 * fallbackText. Both bodies skip when Compose reports nothing changed, and they open and close the
 * same groups on every path.
 */
package app.island;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class NewsCompose implements Function2 {
    public final long titleColor;
    public final String title;
    /**
     * 0 selects the compact title-or-label body. Every other value selects the row body.
     */
    public final int kind;
    public final String fallbackText;

    /**
     * The parameter order differs from the field order: str is title, j is titleColor, i is kind,
     * and str2 is fallbackText.
     */
    public NewsCompose(String str, long j, int i, String str2) {
        this.kind = i;
        this.title = str;
        this.titleColor = j;
        this.fallbackText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the changed flags report no change and the composer is skipping, the
                // previous output is kept and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-855115833, intValue, -1, "global.tar.greatsage.ui.island.SageIsland.news.<anonymous> (SageIsland.kt:221)");
                }
                // The two branches open replace groups with different keys. Switching between a
                // present and a missing title therefore replaces the slot contents instead of
                // reusing the other branch's state.
                if (this.title != null) {
                    composer.startReplaceGroup(97691249);
                    FlowBodyKt.islandNumber(this.title, this.titleColor, 0L, null, composer, 0, 12);
                } else {
                    composer.startReplaceGroup(97692284);
                    FlowBodyKt.islandLabel(this.fallbackText, 0L, 0L, null, 104, composer, 24576, 14);
                }
                // This closes whichever replace group was opened above, so it must run on both
                // paths.
                composer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(375158104, intValue2, -1, "global.tar.greatsage.ui.island.SageIsland.news.<anonymous>.<anonymous> (SageIsland.kt:227)");
                }
                androidx.compose.ui.Alignment.Vertical verticalAlign = Alignments.CenterVertically;
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Children are laid out from the start and centered vertically.
                MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.Start, verticalAlign, composer2, 48);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                ComposeNodes.Companion.getClass();
                Function0 factory = NodeSetters.Constructor;
                // Node creation needs an applier, so a missing one is reported before any node is
                // started.
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // On first composition a new layout node is created from the factory. On later
                // passes the existing node is reused and only updated.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                Composer updater = Updater.constructor_impl(composer2);
                Updater.set_impl_2(updater, measurePolicy, NodeSetters.SetMeasurePolicy);
                Updater.set_impl_2(updater, currentCompositionLocalMap, NodeSetters.SetLocalMap);
                Function2 keyHashSetter = NodeSetters.SetKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // one. This avoids a redundant set on every recomposition.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
                }
                Updater.set_impl_2(updater, modifier, NodeSetters.SetModifier);
                // The optional number sits in its own group, so a title that comes and goes does
                // not shift the slots of the spacer and control after it.
                composer2.startReplaceGroup(-1918074613);
                String str2 = this.title;
                if (str2 != null) {
                    long sp2 = TextUnitKt.getSp(21);
                    androidx.compose.ui.text.font.FontWeight weight = FontWeight.Figure;
                    FlowBodyKt.islandNumber(str2, this.titleColor, sp2, weight, composer2, 3456, 0);
                }
                composer2.endReplaceGroup();
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer2, 6);
                IslandColors.INSTANCE.getClass();
                long j3 = IslandColors.Sand;
                float size = 26;
                composer2.startReplaceGroup(-1918062419);
                String str3 = this.fallbackText;
                // The action is remembered and keyed on fallbackText. It is rebuilt only on first
                // composition or when that text changes, so the click always sees the current
                // text.
                boolean changed = composer2.changed(str3);
                Object rememberedValue = composer2.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new IslandAction(str3, 3);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Function0 action = (Function0) rememberedValue;
                composer2.endReplaceGroup();
                SageIslandSingletons.INSTANCE.getClass();
                // The round control receives the Sand color, size 26, the remembered action, and
                // the shared lambda1 as its content.
                FlowBodyKt.islandRound(j3, size, action, (kotlin.jvm.functions.Function2) SageIslandSingletons.lambda1, composer2, 3120);
                // This closes the row node started above. Every child must be emitted before this
                // point.
                composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Card content that shows a trade's score. It opens a layout node whose measure policy comes from
 * e0.p0_2.b with start arrangement and vertical centring. The node holds the "Sage's read" label
 * and, when the trade has a score, a bar coloured by scoreColor. After the node closes, the
 * trade's score explanation follows as separate text in 13sp with a 19sp line height. The node
 * steps in the middle follow the order Compose requires: check the applier, start, create or
 * reuse, set properties, add children, end.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.theme.AppFonts;

import global.tar.greatsage.data.MastStore;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class TradeScoreCard implements kotlin.jvm.functions.Function3 {
    public final MastStore.JTrade $t;

    public TradeScoreCard(MastStore.JTrade jTrade) {
        this.$t = jTrade;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        // The body is skipped only when the force bit is clear, bit 16 is set and the composer is
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(728608143, intValue, -1, "global.tar.greatsage.ui.screens.mast.TradeSheet.<anonymous>.<anonymous> (MastJournal.kt:232)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            // The key hash and composition locals are read before the node starts, so they
            // describe this position in the tree, and they are written into the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created from the factory; later passes reuse the
            // existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant setter call on every recomposition.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            MastParts.Label(6, 4, 0L, composer, "Sage's read", e0.s0.a.a(modifierCompanion, 1.0f, true));
            MastStore.JTrade jTrade = this.$t;
            Number score = jTrade.getScore();
            composer.startReplaceGroup(-1815697370);
            // A null score draws no bar, but the replace group is still opened and closed, so the
            // slot layout is the same either way.
            if (score != null) {
                // For example, a score of 7.5 gives a bar fill of 0.75, and scoreColor receives
                // the raw 7.5.
                double scoreValue = score.doubleValue();
                // the score is shown as a bar on a 0..10 scale
                MastParts.Bar((float) (scoreValue / 10), 0.0f, 384, 8, MastJournalKt.scoreColor(scoreValue), composer, androidx.compose.foundation.layout.c_2.s(modifierCompanion, 90));
            }
            composer.endReplaceGroup();
            // endNode closes the layout node, so the explanation text emitted next is a separate
            // child of the card's column and not part of the node.
            composer.endNode();
            String scoreWhy = jTrade.getScoreWhy();
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            long fontSize = TextUnitKt.getSp(13);
            long lineHeight = TextUnitKt.getSp(19);
            RebuildColors.INSTANCE.getClass();
            // The explanation uses the soft accent colour, with padding built by a_2.p from the
            // value 8.
            u3_2.b(scoreWhy, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 8, 0.0f, 0.0f, 13), RebuildColors.accentSoft, fontSize, null, null, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1576368, 6, 129968);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

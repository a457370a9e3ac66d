package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.evolution.CoreStat;
import app.ui.evolution.Crests;
import app.ui.evolution.FeedItem;
import app.ui5.TextComposable;
import app.text.Oscillator;
import androidx.compose.ui.text.font.FontFamily;
import l1.FontWeight;
import X0.NodeFactory;
import X0.NodeSetter;
import X0.NodeSetters;
import e0.ColumnLayout;
import e0.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ContentBox;
import e0.HorizontalArrangement;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import q0.NodeUpdates;
import z7.ListUtils;
import java.util.Iterator;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenContentLambda7's default branch
 * (any branch other than 0, 1 and 2): the evolution screen's charisma card body (CharismaBand, Cores.kt),
 * which needs Crests.CrestBadge / ScoreMeter / scoreLabel, ListUtils.TrendBadge / FeedRow and CoreStat
 * members (tier, progress, trend, feed) that the tree's CoreStat lacks. Nothing in the tree constructs
 * ScreenContentLambda7 with such a branch (QuestionListContent builds 0, ItemComposable builds 2), so the
 * body is kept here, with the imports only it uses, and goes back after its switch once those pieces
 * stand.
 */
final class ScreenContentLambda7UnbuiltKinds {
    public final long color;
    public final Object source;

    ScreenContentLambda7UnbuiltKinds(ScreenContentLambda7 lambda) {
        this.color = lambda.color;
        this.source = lambda.source;
    }

    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope $this$EvoCard = (ColumnScope)scope;
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter($this$EvoCard, "$this$EvoCard");
        if(($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(401251428, $changed, -1, "global.tar.greatsage.ui.screens.evolution.CharismaBand.<anonymous> (Cores.kt:225)");
            }

            Vertical centerVertically = Alignments.centerVertically;
            CoreStat stat = (CoreStat)this.source;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            HorizontalArrangement start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(start, centerVertically, $composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            if($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Each startReusableNode here must be closed by an endNode in the same order: the
            // score row at 257, the column at 260 and this outer row at 261. A missing or extra
            // close shifts every later child into the wrong parent.
            $composer.startReusableNode();
            if($composer.getInserting()) {
                $composer.createNode(factory);
            }
            else {
                $composer.useNode();
            }

            Composer rowComposer = Updater.constructor_impl($composer);
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
            Updater.set_impl_2(rowComposer, localMap, setCompositionLocals);
            NodeSetter setKey = NodeSetters.setKey;
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged node is not updated on every recomposition.
            if(rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                Oscillator.updateCompositeKey(keyHash, rowComposer, keyHash, setKey);
            }

            NodeSetter setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(rowComposer, rowModifier, setModifier);
            RowScope rowScope = RowScope.INSTANCE;
            // The badge comes first in the row, then a 12-wide spacer. The weighted column after
            // them takes whatever width is left.
            Crests.CrestBadge("charisma", stat.tier, stat.progress, 92, null, false, $composer, 3078);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), $composer, 6);

            // Column filling the remaining row width: label, score row and subtitle
            Modifier columnWeight = rowScope.weight(modifierCompanion, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangement.INSTANCE.getTop(), Alignments.start, $composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, columnWeight);
            if($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if($composer.getInserting()) {
                $composer.createNode(factory);
            }
            else {
                $composer.useNode();
            }

            Composer columnComposer = NodeUpdates.applyColumnPolicy($composer, columnPolicy, setMeasurePolicy, columnLocalMap, setCompositionLocals);
            if(columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                Oscillator.updateCompositeKey(columnKeyHash, columnComposer, columnKeyHash, setKey);
            }

            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            FontFamily labelFont = AppFonts.primary;
            androidx.compose.ui.text.font.FontWeight weight = FontWeight.strong;
            long labelSize = TextUnitKt.getSp(11);
            // Positive tracking spreads the small caps label. At 11 sp, 0.06 em is about 0.66 sp
            // per character.
            long labelSpacing = TextUnitKt.getEm(0.06);
            TextComposable.Text("CHARISMA", null, ThemeColors.activeScheme.textMuted, labelSize, null, weight, labelFont, labelSpacing, null, null, 0L, 0, false, 0, 0, null, null, $composer, 14355462, 0, 130834);

            // Score row aligned to the bottom
            MeasurePolicy scoreRowPolicy = RowLayout.rowPolicy(start, Alignments.bottom, $composer, 48);
            int scoreKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap scoreLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier scoreModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            if($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if($composer.getInserting()) {
                $composer.createNode(factory);
            }
            else {
                $composer.useNode();
            }

            Composer scoreComposer = NodeUpdates.applyRowPolicy($composer, scoreRowPolicy, setMeasurePolicy, scoreLocalMap, setCompositionLocals);
            if(scoreComposer.getInserting() || !Intrinsics.areEqual(scoreComposer.rememberedValue(), scoreKeyHash)) {
                Oscillator.updateCompositeKey(scoreKeyHash, scoreComposer, scoreKeyHash, setKey);
            }

            Updater.set_impl_2(scoreComposer, scoreModifier, setModifier);
            String scoreText = String.valueOf(stat.score);
            FontFamily valueFont = AppFonts.secondary;
            long valueSize = TextUnitKt.getSp(40);
            long valueLineHeight = TextUnitKt.getSp(42);
            // Negative tracking tightens the large score. At 40 sp, -0.02 em is about -0.8 sp per
            // character.
            long valueSpacing = TextUnitKt.getEm(-0.02);
            TextComposable.Text(scoreText, null, ThemeColors.activeScheme.textPrimary, valueSize, null, weight, valueFont, valueSpacing, null, null, valueLineHeight, 0, false, 0, 0, null, null, $composer, 1772544, 6, 129810);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 6), $composer, 6);
            ListUtils.TrendBadge(stat.trend, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 7, 7), $composer, 48, 0);
            // Closes the score row, so the subtitle below is stacked in the column under the score
            // rather than beside it.
            $composer.endNode();
            long subtitleSize = TextUnitKt.getSp(12.5);
            TextComposable.Text("Calibration, reliability, persuasion", null, ThemeColors.activeScheme.textMuted, subtitleSize, null, null, labelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575942, 0, 130994);
            $composer.endNode();
            // Closes the outer row; the meter, description and feed rows after this sit directly
            // in the card's column, below the badge row.
            $composer.endNode();
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), $composer, 6);
            Crests.ScoreMeter(((CoreStat)this.source).score, 6, $composer, "charisma", null, false);
            // One gap value spaces both sides of the description, so changing it keeps the spacing
            // above and below equal.
            float gap = 8;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), $composer, 6);
            String description = Crests.scoreLabel(((CoreStat)this.source).score);
            long descriptionSize = TextUnitKt.getSp(12);
            TextComposable.Text(description, null, this.color, descriptionSize, null, null, valueFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575936, 0, 130994);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), $composer, 6);
            Object feed = ((CoreStat)this.source).feed;
            long feedColor = this.color;
            // The feed is read as an Iterable; an empty feed draws no rows, a null one throws
            // NullPointerException, and each element must be a FeedItem.
            Iterator iterator = ((Iterable)feed).iterator();
            while(iterator.hasNext()) {
                ListUtils.FeedRow((FeedItem)iterator.next(), feedColor, true, $composer, 384, 0);
            }
            // This end is reached only when a trace was started above, which keeps the start and
            // end events paired.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}

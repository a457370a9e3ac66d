package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.collections.Intrinsics;
import app.dashboard.BibleStudyUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.flow.ModifierCompanion;
import app.flow.ModifierHelper;
import androidx.compose.ui.Alignment.Vertical;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import app.ui.components3.MarkdownTextKt;
import app.ui.evolution.CoreStat;
import app.ui.evolution.Crests;
import app.ui.evolution.FeedItem;
import app.ui5.TextComposable;
import app.text.Oscillator;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import l1.FontWeight;
import l1.TextStyleAlignment;
import kotlin.jvm.functions.Function3;
import X0.NodeFactory;
import X0.NodeSetter;
import X0.NodeSetters;
import layout.Arrangement;
import e0.ColumnLayout;
import e0.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ContentBox;
import e0.HorizontalArrangement;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.RowScope;
import q0.NodeUpdates;
import z7.ListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * One Function3 serves four composable bodies, chosen by branch: 0, 1 and 2 have their own cases,
 * and any other value falls through to the charisma card after the switch. The source must match
 * the branch (0 BibleStudyUiState, 1 SageMessage, 2 a MutableState holding a List, otherwise
 * CoreStat), or the cast in that body throws ClassCastException.
 */
public final class ScreenContentLambda7 implements Function3 {
    public final int branch;
    public final long color;
    public final Object source;

    /**
     * This constructor always selects branch 2, so its MutableState feeds the "Sage is…" status
     * line.
     */
    public ScreenContentLambda7(long color, MutableState mutableState) {
        this.branch = 2;
        this.color = color;
        this.source = mutableState;
    }

    public ScreenContentLambda7(Object obj, long color, int branch) {
        this.branch = branch;
        this.source = obj;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch(this.branch) {
            case 0: {
                LazyItemScope $this$item = (LazyItemScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // The body is bypassed only when the bits under mask 17 read exactly 16 and the
                // composer allows skipping. In every other case it runs in full.
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(814430641, $changed, -1, "global.tar.greatsage.ui.screens.TopicVersesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopicVersesScreen.kt:123)");
                    }
                    BibleStudyUiState uiState = (BibleStudyUiState)this.source;
                    String message = uiState.error;
                    // A null error falls back to the placeholder. An empty error string is shown
                    // as is, which draws nothing.
                    if(message == null) {
                        message = "No verses on this yet.";
                    }
                    FontFamily fontFamily = AppFonts.serif;
                    long fontSize = PartnerPanelContent.intToSp(17);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 24);
                    TextStyleAlignment fontStyle = new TextStyleAlignment(1);
                    TextComposable.Text(message, modifier, this.color, fontSize, fontStyle, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575984, 0, 130976);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope $this$SageCharacterCard = (ColumnScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$SageCharacterCard, "$this$SageCharacterCard");
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387614797, $changed, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:224)");
                    }

                    SageMessage message = (SageMessage)this.source;
                    MarkdownTextKt.MarkdownText(message.text, null, PartnerPanelContent.intToSp(16), PartnerPanelContent.intToSp(26), this.color, 0, false, $composer, 3456, 98);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope $this$SageCharacterCard = (ColumnScope)scope;
                Composer $composer = (Composer)composerArg;
                int $changed = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$SageCharacterCard, "$this$SageCharacterCard");
                if(($changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                else {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-776740445, $changed, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:271)");
                    }

                    List prompts = VerseStudyScreenKt.studyPrompts;
                    // Only emptiness of the list matters here. An empty list shows the reading
                    // text, and any item at all switches it to the thinking text. Reading the
                    // state during composition makes this body recompose when the list changes.
                    String status = ((List)((MutableState)this.source).getValue()).isEmpty() ? "Sage is reading the passage…" : "Sage is thinking it through…";
                    FontFamily fontFamily = AppFonts.serif;
                    long fontSize = PartnerPanelContent.intToSp(15);
                    TextStyleAlignment fontStyle = new TextStyleAlignment(1);
                    TextComposable.Text(status, null, this.color, fontSize, fontStyle, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1575936, 0, 130978);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }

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
            Modifier.Companion modifierCompanion = ModifierCompanion.INSTANCE;
            HorizontalArrangement start = Arrangement.start;
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(start, centerVertically, $composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierHelper.materialize($composer, modifierCompanion);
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
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangement.top, Alignments.start, $composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierHelper.materialize($composer, columnWeight);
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
            long labelSize = PartnerPanelContent.intToSp(11);
            // Positive tracking spreads the small caps label. At 11 sp, 0.06 em is about 0.66 sp
            // per character.
            long labelSpacing = PartnerPanelContent.doubleToEm(0.06);
            TextComposable.Text("CHARISMA", null, ThemeColors.activeScheme.textMuted, labelSize, null, weight, labelFont, labelSpacing, null, null, 0L, 0, false, 0, 0, null, null, $composer, 14355462, 0, 130834);

            // Score row aligned to the bottom
            MeasurePolicy scoreRowPolicy = RowLayout.rowPolicy(start, Alignments.bottom, $composer, 48);
            int scoreKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap scoreLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier scoreModifier = ModifierHelper.materialize($composer, modifierCompanion);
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
            long valueSize = PartnerPanelContent.intToSp(40);
            long valueLineHeight = PartnerPanelContent.intToSp(42);
            // Negative tracking tightens the large score. At 40 sp, -0.02 em is about -0.8 sp per
            // character.
            long valueSpacing = PartnerPanelContent.doubleToEm(-0.02);
            TextComposable.Text(scoreText, null, ThemeColors.activeScheme.textPrimary, valueSize, null, weight, valueFont, valueSpacing, null, null, valueLineHeight, 0, false, 0, 0, null, null, $composer, 1772544, 6, 129810);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 6), $composer, 6);
            ListUtils.TrendBadge(stat.trend, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 7, 7), $composer, 48, 0);
            // Closes the score row, so the subtitle below is stacked in the column under the score
            // rather than beside it.
            $composer.endNode();
            long subtitleSize = PartnerPanelContent.doubleToSp(12.5);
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
            long descriptionSize = PartnerPanelContent.intToSp(12);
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

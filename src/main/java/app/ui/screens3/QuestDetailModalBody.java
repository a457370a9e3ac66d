/*
 * Draws the body of a quest detail modal. The header row holds the quest seal, a weighted column
 * with the stat label and reward, and a close control. Below come the title, an optional
 * description, a row with the difficulty readout, the chip and an optional listRow. Last is either
 * an action pill or a Done row. Every value comes from fields captured at construction, and the
 * completed and penalty flags pick colors and which parts appear. Each layout node is emitted by
 * hand, so every startReusableNode must meet its endNode in order.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.animation.QuestAction;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui5.IconComposable;
import app.ui5.TextComposable;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.DesignTokens;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the quest, its state flags, the action callback and the chip and listRow inputs. invoke
 * reads each of them once per composition and never writes them.
 */
public final class QuestDetailModalBody implements Function3 {
    public final long $tint;
    public final ImageVector $icon;
    public final boolean $penalty;
    public final QuestAction $progress;
    public final boolean $completed;
    public final String $subtitle;
    public final SystemQuest $quest;
    public final boolean $animated;
    public final Function0 $onAction;

    /**
     * Argument order differs from field order. The Function0 stored as $onAction is the one handed
     * to QuestClose.
     */
    public QuestDetailModalBody(SystemQuest quest, boolean completed, QuestAction progress, boolean penalty, Function0 action, String subtitle, ImageVector icon, long tint, boolean animated) {
        this.$quest = quest;
        this.$completed = completed;
        this.$progress = progress;
        this.$penalty = penalty;
        this.$onAction = action;
        this.$subtitle = subtitle;
        this.$icon = icon;
        this.$tint = tint;
        this.$animated = animated;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope GlassModal = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(GlassModal, "$this$GlassModal");
        // If the caller has not yet classified the scope, the composer compares it now and records
        // 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(GlassModal) ? 4 : 2;
        }
        // Worked cases: flags 18 give 18 & 19 = 18, so the body is skipped while the composer is
        // skipping. Flags 20 (scope changed) give 16 and flags 19 (low bit set) give 19, so both
        // redraw.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing starts only inside the drawing branch; its end below sits in the same
            // branch, so a skipped body records neither.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1333647919, intValue, -1, "global.tar.greatsage.ui.screens.QuestDetailModal.<anonymous> (SystemScreen.kt:1838)");
            }
            SystemQuest quest = this.$quest;
            boolean completed = this.$completed;
            QuestAction progress = this.$progress;
            boolean penalty = this.$penalty;
            Function0 action = this.$onAction;
            String subtitle = this.$subtitle;
            ImageVector icon = this.$icon;
            long tint = this.$tint;
            boolean animated = this.$animated;
            Vertical vertical = Alignments.CenterVertically;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontal = Arrangement.Start;
            // The header row packs children from the start and centers them vertically. The same
            // vertical alignment is reused for the lower rows.
            MeasurePolicy rowMeasurePolicyRowPolicy = RowLayout.rowPolicy(horizontal, vertical, composer, 48);
            // Key hash, locals and materialized modifier are read before the node starts, so they
            // come from the enclosing group.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 node = ComposeNodes.fn;
            // Without an applier, invalidApplier stops composition before any node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a fresh node is made from the factory. On recomposition, the node
            // already at this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set_impl_2(nodeComposer, rowMeasurePolicyRowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodes.setLocalMap;
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node is not rewritten.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.setModifier;
            Updater.set_impl_2(nodeComposer, modifierMaterialize, setModifier);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            // The seal gets the quest's icon and difficulty, a size argument of 64, and both the
            // penalty and completed flags.
            UiUtilsKt.StatSeal(ListUtils.questSealIcon(quest), quest.getDifficulty(), 64, penalty, completed, composer, 384);
            // This box sits between the seal and the stat column in the header row.
            ContentBox.box(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 14), composer, 6);
            // Weight 1 with fill true gives the column whatever width the seal, the box and the
            // close control leave.
            Modifier modifierWeight = rowScope.weight(modifierCompanion, 1.0f, true);
            androidx.compose.foundation.layout.Arrangement.Vertical vertical2 = Arrangement.Top;
            Horizontal horizontal2 = Alignments.CenterHorizontally;
            MeasurePolicy columnPolicyColumnPolicy = ColumnLayout.columnPolicy(vertical2, horizontal2, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, modifierWeight);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            // initNode applies the measure policy and locals in one call, in place of the two
            // separate set_impl_2 steps used for the header row.
            Composer nodeComposer2 = Strings.initNode(composer, columnPolicyColumnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash2, nodeComposer2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer2, modifierMaterialize2, setModifier);
            // Penalty quests get a prefix: for a category text C the label reads "PENALTY · C".
            // The color below also switches to danger.
            String statCategory = UiUtilsKt.toStatCategory(quest.getStat());
            if (penalty) {
                statCategory = "PENALTY \u00b7 ".concat(statCategory);
            }
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle textStyle2 = TextStyles.tabularBodyStyle;
            long statColor;
            if (penalty) {
                ThemeColors.INSTANCE.getClass();
                statColor = ThemeColors.activeScheme.danger;
            } else {
                ThemeColors.INSTANCE.getClass();
                statColor = ThemeColors.activeScheme.textMuted;
            }
            TextComposable.text(statCategory, null, statColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 1572864, 65530);
            // The reward text is formatted from the quest's XP value with "+" before it and " XP"
            // after it.
            String rewardText = Strings.format(quest.getRewardXp(), "+", " XP");
            // Only the font size of the label style is changed, to 22 sp.
            androidx.compose.ui.text.TextStyle rewardStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(22), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            ThemeColors.INSTANCE.getClass();
            long rewardColor;
            // Completed quests show the reward in the success color, open ones in the primary text
            // color.
            if (completed) {
                rewardColor = ThemeColors.activeScheme.success;
            } else {
                rewardColor = ThemeColors.activeScheme.textPrimary;
            }
            TextComposable.text(rewardText, null, rewardColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rewardStyle, composer, 0, 0, 65530);
            // Closes the stat column. The endNode after QuestClose closes the header row, so the
            // close control lands in the row after the weighted column.
            composer.endNode();
            UiUtilsKt.QuestClose(0, composer, action, null);
            composer.endNode();
            // The title is 20 sp with slightly tightened letter spacing. It turns muted once the
            // quest is completed.
            String title = quest.getTitle();
            FontFamily fontFamily2 = AppFonts.family;
            androidx.compose.ui.text.font.FontWeight PartDragOffset2 = FontWeight.Emphasis;
            long sp2 = TextUnitKt.getSp(20);
            long em = TextUnitKt.getEm(-0.015d);
            ThemeColors.INSTANCE.getClass();
            long longValue4 = completed ? ThemeColors.activeScheme.textMuted : ThemeColors.activeScheme.textPrimary;
            TextComposable.text(title, null, longValue4, sp2, null, PartDragOffset2, fontFamily2, em, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130834);
            // The replace group wraps the optional description, so it can appear or vanish between
            // compositions without shifting later slots. Empty or whitespace-only text draws
            // nothing.
            composer.startReplaceGroup(1566141266);
            if (!StringsKt.isBlank(quest.getDescription())) {
                String description = quest.getDescription();
                long sp3 = TextUnitKt.getSp(14);
                long sp4 = TextUnitKt.getSp(20);
                ThemeColors.INSTANCE.getClass();
                TextComposable.text(description, null, ThemeColors.activeScheme.textSecondary, sp3, null, null, fontFamily2, 0L, null, null, sp4, 0, false, 0, 0, null, null, composer, 1575936, 6, 129970);
            }
            composer.endReplaceGroup();
            // The same 6 spacing sets the gaps in the detail row and the gap after the Done icon.
            float spacing = 6;
            // The detail row places a weighted difficulty column, the quest chip and, for open
            // quests, a listRow side by side with gaps of 6.
            MeasurePolicy rowMeasurePolicyRowPolicy2 = RowLayout.rowPolicy(Arrangement.spacedBy(spacing), vertical, composer, 54);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            Composer nodeComposer3 = Strings.initNode(composer, rowMeasurePolicyRowPolicy2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash3, nodeComposer3, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer3, modifierMaterialize3, setModifier);
            Modifier modifierWeight2 = rowScope.weight(modifierCompanion, 1.0f, true);
            // The difficulty column puts 4 units between its label and its bar.
            MeasurePolicy columnPolicyColumnPolicy2 = ColumnLayout.columnPolicy(Arrangement.spacedBy(4), horizontal2, composer, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifierWeight2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            Composer nodeComposer4 = Strings.initNode(composer, columnPolicyColumnPolicy2, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
            if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash4, nodeComposer4, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer4, modifierMaterialize4, setModifier);
            // The difficulty value is framed with "DIFFICULTY " before it and "/10" after it.
            String difficultyText = Strings.format(quest.getDifficulty(), "DIFFICULTY ", "/10");
            // This is a 9 sp copy of the tabular body style used for the stat label above.
            androidx.compose.ui.text.TextStyle textStyle22 = TextStyle2.copy(textStyle2, 0L, TextUnitKt.getSp(9), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            ThemeColors.INSTANCE.getClass();
            TextComposable.text(difficultyText, null, ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle22, composer, 0, 0, 65530);
            // The bar takes the same difficulty value as the label, plus the penalty flag.
            UiUtilsKt.DifficultyBar(quest.getDifficulty(), 0, composer, null, penalty);
            // Closes the difficulty column, so the chip follows it within the detail row.
            composer.endNode();
            UiUtilsKt.QuestChip(subtitle, icon, 0L, composer, 0);
            composer.startReplaceGroup(253193836);
            // listRow is drawn only for quests not yet completed, with the tint and animated
            // values. The group keeps later slots steady when completion flips.
            if (!completed) {
                ListUtils.listRow(0, tint, composer, animated);
            }
            composer.endReplaceGroup();
            // Closes the detail row.
            composer.endNode();
            // The two branches use different group keys, so flipping completed swaps one subtree
            // for the other instead of reusing the pill's slots for the Done row.
            if (!completed) {
                composer.startReplaceGroup(-1953130938);
                // Open quests show the action pill for the stored progress, styled by the penalty
                // flag.
                UiUtilsKt.QuestActionPill(progress, penalty, null, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1953040170);
                // The Done row reuses the header row's start arrangement and vertical centering.
                MeasurePolicy rowMeasurePolicyRowPolicy3 = RowLayout.rowPolicy(horizontal, vertical, composer, 48);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(node);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer5 = Strings.initNode(composer, rowMeasurePolicyRowPolicy3, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);
                if (nodeComposer5.getInserting() || !Intrinsics.areEqual(nodeComposer5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash5, nodeComposer5, currentCompositeKeyHash5, setCompositeKeyHash);
                }
                Updater.set_impl_2(nodeComposer5, modifierMaterialize5, setModifier);
                DesignTokens.INSTANCE.getClass();
                ImageVector doneIcon = DesignTokens.getDoneIcon();
                long doneColor = ThemeColors.activeScheme.success;
                // The done icon is drawn in the success color, sized by a modifier built from 16.
                IconComposable.icon(doneIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 16), doneColor, composer, 432, 0);
                // Places the gap after the icon and yields the label's font size
                long sp5 = OverlayUtilsKt.spacerWithUnits(modifierCompanion, spacing, composer, 6, 14);
                // The label shares the icon's success color and the font size returned by the
                // spacer call just above.
                TextComposable.text("Done", null, ThemeColors.activeScheme.success, sp5, null, null, fontFamily2, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130994);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // This end closes the trace opened at the start of the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

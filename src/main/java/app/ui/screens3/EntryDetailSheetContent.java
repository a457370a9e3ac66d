/*
 * Composable body of an entry detail sheet, called by Compose with a Composer and a change
 * bitmask. It emits an outer column that holds a header row, with title and subtitle on one side
 * and DELETE and CLOSE texts on the other. Then, only when the BlackBoxEntry has them, it adds a
 * chip row, one image per entry image and the content text, and ends with a spacer. The three
 * captured callbacks are wired to DELETE, CLOSE and the person chips. Every startReusableNode
 * needs a matching endNode, and every startReplaceGroup a matching endReplaceGroup, in the same
 * order, or the composer's slots go out of step.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Iterator;

import app.dashboard.BlackBoxEntry;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Alignment.Vertical;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import app.imageui.AsyncImage;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.ContentScale;
import app.motion.Easing;
import shapes.DpConverter;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds one entry, two strings and three callbacks for the lifetime of the instance; showing other
 * data takes a new instance.
 */
public final class EntryDetailSheetContent implements Function2 {
    public final BlackBoxEntry $entry;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onDelete;
    public final Function0 $onClose;
    public final Function1 $onWordClick;

    public EntryDetailSheetContent(BlackBoxEntry blackBoxEntry, String str, String str2, Function0 function0, Function0 function02, Function1 function1) {
        this.$entry = blackBoxEntry;
        this.$title = str;
        this.$subtitle = str2;
        this.$onDelete = function0;
        this.$onClose = function02;
        this.$onWordClick = function1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer2 = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The low two bits of changed equal 2 when Compose reports the inputs unchanged. If the
        // composer also permits skipping, the whole group is skipped and the UI emitted earlier is
        // kept.
        if ((changed & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace hooks run only while a composition trace is being recorded; the matching
            // traceEventEnd is at the bottom of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1492037418, changed, -1, "global.tar.greatsage.ui.screens.EntryDetailSheet.<anonymous>.<anonymous> (BlackBoxScreen.kt:785)");
            }
            Modifier modifierL = androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 20);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = Alignments.columnAlignment;
            androidx.compose.foundation.layout.Arrangement.Vertical spacingDpTopArrangement = Arrangement.topArrangement;
            BlackBoxEntry blackBoxEntry = this.$entry;
            String str = this.$title;
            String str2 = this.$subtitle;
            Function0 function0 = this.$onDelete;
            Function0 function02 = this.$onClose;
            Function1 function1 = this.$onWordClick;
            // For the outer column, the measure policy, key hash, local map and materialized
            // modifier are all read before the node starts, because the setters below write them
            // into it.
            MeasurePolicy policyRememberPolicy = ColumnLayout.rememberPolicy(spacingDpTopArrangement, columnAlignment, composer2, 0);
            int iH0 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer2, modifierL);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // Without an applier the composer cannot host UI nodes, so invalidApplier stops with
            // an error.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // On first insertion a new node is made from the factory; on later passes the existing
            // node is reused and only the setters update it.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Composer composerM139constructorimpl = Updater.constructor_impl(composer2);
            Function2 nodeSetter = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(composerM139constructorimpl, policyRememberPolicy, nodeSetter);
            Function2 nodeSetter2 = NodeSetters.setLocalMap;
            Updater.set_impl_2(composerM139constructorimpl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash causes no node update.
            if (composerM139constructorimpl.getInserting() || !Intrinsics.areEqual(composerM139constructorimpl.rememberedValue(), iH0)) {
                Oscillator.initKeyHash(iH0, composerM139constructorimpl, iH0, nodeSetter3);
            }
            Function2 nodeSetter4 = NodeSetters.setModifier;
            Updater.set_impl_2(composerM139constructorimpl, modifierMaterialize, nodeSetter4);
            // The header row spans the full width. The same node factory and the four setters are
            // reused for every nested node.
            Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            androidx.compose.foundation.layout.Arrangement.Horizontal spacingDpStartArrangement = Arrangement.startArrangement;
            Vertical verticalAlignment2 = Alignments.rowVerticalAlignment;
            MeasurePolicy rowMeasurePolicyRememberPolicy = RowLayout.rememberPolicy(spacingDpStartArrangement, verticalAlignment2, composer2, 54);
            int iH02 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer2, modifierF);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            // Easing.updateRow takes the measure-policy and local-map setters and returns the
            // composer used for the remaining setters, doing the same work as the explicit calls
            // on the outer column.
            Composer composerUpdateRow = Easing.updateRow(composer2, rowMeasurePolicyRememberPolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
            if (composerUpdateRow.getInserting() || !Intrinsics.areEqual(composerUpdateRow.rememberedValue(), iH02)) {
                Oscillator.initKeyHash(iH02, composerUpdateRow, iH02, nodeSetter3);
            }
            Updater.set_impl_2(composerUpdateRow, modifierMaterialize2, nodeSetter4);
            // A nested column with the plain modifier holds the title above the subtitle.
            MeasurePolicy policyRememberPolicy2 = ColumnLayout.rememberPolicy(spacingDpTopArrangement, columnAlignment, composer2, 0);
            int iH03 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer2, companion);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Composer composerUpdateColumn = Easing.updateColumn(composer2, policyRememberPolicy2, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
            if (composerUpdateColumn.getInserting() || !Intrinsics.areEqual(composerUpdateColumn.rememberedValue(), iH03)) {
                Oscillator.initKeyHash(iH03, composerUpdateColumn, iH03, nodeSetter3);
            }
            Updater.set_impl_2(composerUpdateColumn, modifierMaterialize3, nodeSetter4);
            long jIntToSp = TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.TITLE_WEIGHT;
            long textColor = ThemeColors.activeScheme.textColor;
            // The title uses 13sp, the title weight and the active scheme's text color. The
            // trailing integers are the change and default bitmasks for this call.
            TextComposable.text(str, null, textColor, jIntToSp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
            long jIntToSp2 = TextUnitKt.getSp(12);
            // The subtitle uses 12sp and the same text color at 70 percent alpha.
            TextComposable.text(str2, null, Color2.copyWithAlpha(ThemeColors.activeScheme.textColor, 0.7f), jIntToSp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            // Closes the title column, so the action row opened next is its sibling inside the
            // header row.
            composer2.endNode();
            // The action row puts 16 of spacing between items and aligns them with
            // Alignments.rowCenter.
            MeasurePolicy policyRememberPolicy3 = RowLayout.rememberPolicy(Arrangement.spacedBy(16), Alignments.rowCenter, composer2, 6);
            int iH04 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer2, companion);
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Composer composerUpdateRow2 = Easing.updateRow(composer2, policyRememberPolicy3, nodeSetter, currentCompositionLocalMap4, nodeSetter2);
            if (composerUpdateRow2.getInserting() || !Intrinsics.areEqual(composerUpdateRow2.rememberedValue(), iH04)) {
                Oscillator.initKeyHash(iH04, composerUpdateRow2, iH04, nodeSetter3);
            }
            Updater.set_impl_2(composerUpdateRow2, modifierMaterialize4, nodeSetter4);
            TextStyles.INSTANCE.getClass();
            long dangerColor = ThemeColors.activeScheme.dangerColor;
            // Each clickable text needs its own MutableInteractionSource that lasts across
            // recompositions. It is remembered inside a fixed-key replace group and created only
            // while the slot is empty.
            composer2.startReplaceGroup(-654782762);
            Object objRememberedValue = composer2.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = Oscillator.rememberState(composer2);
            }
            final MutableInteractionSource rememberedState = (MutableInteractionSource) objRememberedValue;
            composer2.endReplaceGroup();
            // DELETE is drawn in the danger color, and onDelete is passed to a_2.f together with
            // the remembered source.
            TextComposable.text("DELETE", androidx.compose.foundation.a_2.f(companion, rememberedState, null, false, null, function0, 28), dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer2, 6, 1572864, 65528);
            long textColor2 = ThemeColors.activeScheme.textColor;
            composer2.startReplaceGroup(-654771530);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = Oscillator.rememberState(composer2);
            }
            composer2.endReplaceGroup();
            // CLOSE is built the same way, using the normal text color and onClose; its source is
            // cast inline because it is used only here.
            TextComposable.text("CLOSE", androidx.compose.foundation.a_2.f(companion, (MutableInteractionSource) objRememberedValue2, null, false, null, function02, 28), textColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer2, 6, 1572864, 65528);
            // The first endNode closes the action row and the second closes the header row.
            composer2.endNode();
            composer2.endNode();
            // The group opens outside the condition, so the same group exists whether the chip row
            // is shown or not.
            composer2.startReplaceGroup(2054154769);
            // The row appears when there is an emotion, a category or at least one person. people
            // is cast and queried with no null check, so it has to be a non-null List.
            if (blackBoxEntry.emotion != null || blackBoxEntry.category != null || !((java.util.List) blackBoxEntry.people).isEmpty()) {
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 12), composer2, 6);
                HorizontalOrVertical spacingDpSpacedBy = Arrangement.spacedBy(6);
                Modifier.Companion companion2 = Modifier.Companion;
                Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
                MeasurePolicy rowMeasurePolicyRememberPolicy2 = RowLayout.rememberPolicy(spacingDpSpacedBy, verticalAlignment2, composer2, 54);
                int iH05 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer2, modifierF2);
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Composer composerUpdateRow3 = Easing.updateRow(composer2, rowMeasurePolicyRememberPolicy2, nodeSetter, currentCompositionLocalMap5, nodeSetter2);
                if (composerUpdateRow3.getInserting() || !Intrinsics.areEqual(composerUpdateRow3.rememberedValue(), iH05)) {
                    Oscillator.initKeyHash(iH05, composerUpdateRow3, iH05, nodeSetter3);
                }
                Updater.set_impl_2(composerUpdateRow3, modifierMaterialize5, nodeSetter4);
                composer2.startReplaceGroup(160729999);
                // Each optional chip sits in its own replace group, so adding or dropping one
                // leaves the slots of the chips after it unchanged.
                if (blackBoxEntry.emotion != null) {
                    ScreenComposables.EmotionPill(blackBoxEntry.emotion, blackBoxEntry.emotionValence, composer2, 0);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(160733419);
                if (blackBoxEntry.category != null) {
                    ScreenComposables.metaChip(composer2, 0, blackBoxEntry.category);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(160736162);
                Iterator it = ((java.util.List) blackBoxEntry.people).iterator();
                while (it.hasNext()) {
                    final String str3 = (String) it.next();
                    // For each person the click action is remembered and rebuilt only when
                    // onWordClick or the name changes. For people ["x", "y"], two ThunkActions are
                    // kept, each built from tag 2, its name and onWordClick.
                    composer2.startReplaceGroup(-654744474);
                    boolean zChanged = composer2.changed(function1) | composer2.changed(str3);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new ThunkAction(2, str3, function1);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 onPersonClick = (Function0) objRememberedValue3;
                    composer2.endReplaceGroup();
                    ScreenComposables.personChip(str3, onPersonClick, composer2, 0);
                }
                composer2.endReplaceGroup();
                // Closes the chip row node; its surrounding group ends just after, outside the
                // condition.
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(2054175165);
            // After a 14 spacer, each image string is loaded full width with crop scaling and
            // followed by an 8 spacer, so three images give three image nodes and three spacers.
            if (!((java.util.List) blackBoxEntry.images).isEmpty()) {
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 14), composer2, 6);
                for (String str4 : (java.util.List<String>) blackBoxEntry.images) {
                    ContentScale imageTextStyle = ContentScale.Companion.getCrop();
                    Modifier modifierF3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Modifier modifierWithShadowColor = PieceUtils.withShadowColor(modifierF3, DpConverter.dp(12));
                    Modifier modifierB = androidx.compose.foundation.a_2.b(modifierWithShadowColor, ThemeColors.surfaceColor(), RectangleShapeKt.getRectangleShape());
                    AsyncImage.show(str4, null, modifierB, null, imageTextStyle, 0.0f, null, composer2, 1572912, 4024);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 8), composer2, 6);
                }
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(2054191991);
            // Content is shown only if it contains a non-whitespace character; a value of "  "
            // adds neither text nor spacer.
            if (!StringsKt.isBlank(blackBoxEntry.content)) {
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 16), composer2, 6);
                String str6 = blackBoxEntry.content;
                long jIntToSp3 = TextUnitKt.getSp(15);
                long bodyTextColor = ThemeColors.activeScheme.bodyTextColor;
                long jIntToSp4 = TextUnitKt.getSp(22);
                // The body text uses 15sp in the scheme's body color, with 22sp passed as a
                // further text-unit argument.
                TextComposable.text(str6, null, bodyTextColor, jIntToSp3, null, null, null, 0L, null, null, jIntToSp4, 0, false, 0, 0, null, null, composer2, 3072, 6, 130034);
            }
            composer2.endReplaceGroup();
            // This final 20 spacer is always emitted, even when the entry has no chips, images or
            // content.
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 20), composer2, 6);
            // Closes the outer column opened first, leaving every node opened in this call closed.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Always returns Unit; the UI is emitted as a side effect on the composer.
        return Unit.INSTANCE;
    }
}

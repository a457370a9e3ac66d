/*
 * Builds the body of a person-profile sheet as a two-argument composable lambda that takes a
 * composer and change flags and reads five values captured at construction. While loading, it
 * shows only an orbit loader centred in a full-width box. Otherwise it emits a padded column
 * holding a header row (name, upper-cased title and a CLOSE text), a row of two stat pills,
 * optional sections for the summary, behavioral patterns and common phrases, and a hint for
 * neutral people with no patterns. Every layout node is created or reused by the same sequence of
 * composer calls, and every startReplaceGroup is matched by an endReplaceGroup.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import global.tar.greatsage.ui.viewmodel.PersonProfile;
import app.overlay.OverlayUtilsKt;
import app.text2.Strings;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

// Function for rendering the profile card content
public final class PersonProfileContent implements Function2 {
    /**
     * When true, invoke emits only the loading box and reads none of the other fields.
     */
    public final boolean $loading;
    /**
     * Supplies the name, counts, summary, patterns, common phrases and classification for the
     * loaded layout. Its pattern and phrase lists are cast and have isEmpty called on them, so a
     * null list would throw.
     */
    public final PersonProfile $person;
    /**
     * Handed to the modifier built for the CLOSE text, together with a remembered interaction
     * source; this class never calls it directly.
     */
    public final Function0 $onClose;
    /**
     * Shown upper-cased with Locale.ROOT, so the result does not depend on the device's default
     * locale.
     */
    public final String $title;
    /**
     * Packed color value used both for the upper-cased title and for every pattern bullet.
     */
    public final long $titleColor;

    /**
     * Values are captured once in final fields, so showing different data needs a new instance.
     */
    public PersonProfileContent(boolean loading, PersonProfile person, Function0 onClose, String title, long titleColor) {
        this.$loading = loading;
        this.$person = person;
        this.$onClose = onClose;
        this.$title = title;
        this.$titleColor = titleColor;
    }

    /**
     * p0 is the composer and p1 the change flags. When (flags & 3) == 2 and the composer allows
     * skipping, the whole body is skipped and the earlier output is kept. Every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by the same isTraceInProgress check, so each
            // traced start is matched by the end call after both branches.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(924051606, intValue, -1, "global.tar.greatsage.ui.screens.PersonProfileSheet.<anonymous>.<anonymous> (BlackBoxScreen.kt:891)");
            }
            final boolean loading = this.$loading;
            final androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The two branches open replace groups with different keys, so switching between
            // loading and loaded replaces one subtree with the other instead of matching their
            // nodes together.
            if (loading) {
                composer.startReplaceGroup(2120436096);
                final androidx.compose.ui.Modifier modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 200);
                final androidx.compose.ui.layout.MeasurePolicy measurePolicyBoxMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                // The composite key hash and composition locals are read before startReusableNode,
                // at the parent's position, and are then applied to the node that follows.
                final int compoundHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                final androidx.compose.ui.Modifier modifierMaterialize = z0.a_2.d(composer, modifierFillMaxWidth);
                final kotlin.jvm.functions.Function0 constructorCtor = ComposeUiNode.Companion.getConstructor();
                // Layout nodes need an applier; if none is present, ComposablesKt.invalidApplier
                // is called before any node is started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new node is created from the ComposeUiNode constructor;
                // on recomposition the node already in this slot is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructorCtor);
                } else {
                    composer.useNode();
                }
                final Composer composerConstructor_impl = Updater.constructor_impl(composer);
                Updater.set_impl_2(composerConstructor_impl, measurePolicyBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(composerConstructor_impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                final kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // Store the composite key hash on a freshly inserted or changed node
                if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(compoundHash))) {
                    L0.L_2.u(compoundHash, composerConstructor_impl, compoundHash, setCompositeKey);
                }
                // The modifier is applied last, after the measure policy, locals and key hash, and
                // just before the node's children are emitted.
                Updater.set_impl_2(composerConstructor_impl, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                // The loader is the box's only child; endNode closes the box, and endReplaceGroup
                // closes the loading group.
                PieceUtils.SageOrbitLoader(28, 48, ThemeColors.activeScheme.textPrimary, composer, null);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2120752885);
                // This 20-unit value serves three roles: the outer column's padding, the input to
                // the stats row's arrangement, and the spacer at the bottom of the column.
                final float outerPadding = 20;
                final androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, outerPadding);
                final PersonProfile person = this.$person;
                final Function0 onClose = this.$onClose;
                final String title = this.$title;
                final long titleColor = this.$titleColor;
                // The top arrangement and start alignment are kept in vertical and
                // verticalAlignment2 and reused below for the inner name column's measure policy.
                final androidx.compose.foundation.layout.Arrangement.Vertical vertical = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                final androidx.compose.ui.Alignment.Horizontal verticalAlignment2 = androidx.compose.ui.Alignment.Companion.getStart();
                final androidx.compose.ui.layout.MeasurePolicy measurePolicyColumnMeasurePolicy = e0.y_2.a(vertical, verticalAlignment2, composer, 0);
                final int compoundHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                final androidx.compose.ui.Modifier modifierMaterialize3 = z0.a_2.d(composer, modifierPadding);
                // This constructor reference is fetched once and reused for the header row, the
                // name column and the stats row.
                final kotlin.jvm.functions.Function0 constructorCtor2 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructorCtor2);
                } else {
                    composer.useNode();
                }
                final Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
                // The setter functions are kept in locals so the later Strings.setUpNode calls and
                // modifier updates for the header row, name column and stats row can share them.
                final kotlin.jvm.functions.Function2 setMeasurePolicy3 = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set_impl_2(composerConstructor_impl3, measurePolicyColumnMeasurePolicy, setMeasurePolicy3);
                final kotlin.jvm.functions.Function2 setLocalMap3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set_impl_2(composerConstructor_impl3, localMap3, setLocalMap3);
                final kotlin.jvm.functions.Function2 setCompositeKey3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(compoundHash3))) {
                    L0.L_2.u(compoundHash3, composerConstructor_impl3, compoundHash3, setCompositeKey3);
                }
                final kotlin.jvm.functions.Function2 setModifier3 = ComposeUiNode.Companion.getSetModifier();
                Updater.set_impl_2(composerConstructor_impl3, modifierMaterialize3, setModifier3);
                // The header row fills the width and uses SpaceBetween. Its vertical alignment
                // local holds Alignment.Top, and that same value is reused for the stats row and
                // the pattern rows.
                final androidx.compose.ui.Modifier modifierFillMaxWidth2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
                final androidx.compose.ui.Alignment.Vertical verticalAlignmentCenterVertically = androidx.compose.ui.Alignment.Companion.getTop();
                final androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyRowMeasurePolicy = e0.p0_2.b(horizontalArrangement, verticalAlignmentCenterVertically, composer, 54);
                final int compoundHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                final androidx.compose.ui.Modifier modifierMaterialize4 = z0.a_2.d(composer, modifierFillMaxWidth2);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // The header row reuses constructorCtor2, which was read once for the outer
                    // column.
                    composer.createNode(constructorCtor2);
                } else {
                    composer.useNode();
                }
                // Sets up the node with its measure policy and composition locals
                final Composer composerConstructor_impl4 = Strings.setUpNode(composer, rowMeasurePolicyRowMeasurePolicy, setMeasurePolicy3, localMap4, setLocalMap3);
                if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(compoundHash4))) {
                    L0.L_2.u(compoundHash4, composerConstructor_impl4, compoundHash4, setCompositeKey3);
                }
                Updater.set_impl_2(composerConstructor_impl4, modifierMaterialize4, setModifier3);
                // The name column's modifier is built from 1.0F and true; like the outer column,
                // the column is top-arranged and start-aligned.
                final androidx.compose.ui.Modifier modifierWeight2 = e0.s0.a.a(modifierCompanion, 1.0F, true);
                final androidx.compose.ui.layout.MeasurePolicy measurePolicyColumnMeasurePolicy2 = e0.y_2.a(vertical, verticalAlignment2, composer, 0);
                final int compoundHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                final androidx.compose.ui.Modifier modifierMaterialize5 = z0.a_2.d(composer, modifierWeight2);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructorCtor2);
                } else {
                    composer.useNode();
                }
                final Composer composerConstructor_impl5 = Strings.setUpNode(composer, measurePolicyColumnMeasurePolicy2, setMeasurePolicy3, localMap5, setLocalMap3);
                if (composerConstructor_impl5.getInserting() || !Intrinsics.areEqual(composerConstructor_impl5.rememberedValue(), Integer.valueOf(compoundHash5))) {
                    L0.L_2.u(compoundHash5, composerConstructor_impl5, compoundHash5, setCompositeKey3);
                }
                Updater.set_impl_2(composerConstructor_impl5, modifierMaterialize5, setModifier3);
                String name = person.getName();
                long sp = TextUnitKt.getSp(20);
                androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                // The name is drawn at 20 sp with FontWeight.Bold. The semiBold local holds that
                // bold weight, and the summary and pattern headers reuse it.
                w0.u3_2.b(name, null, ThemeColors.activeScheme.textPrimary, sp, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                final float smallSpacing = 6;
                // A gap of smallSpacing (6) separates the name from the upper-cased title inside
                // the name column.
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallSpacing), composer, 6);
                String upperCase = title.toUpperCase(Locale.ROOT);
                androidx.compose.ui.text.TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
                // The title is drawn in titleColor with the tabular body style; the same style
                // object is reused for the CLOSE text.
                w0.u3_2.b(upperCase, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composer, 0, 1572864, 65530);
                // Closes the name column, so the CLOSE text that follows becomes the header row's
                // second child.
                composer.endNode();
                final long textSecondary = ThemeColors.activeScheme.textSecondary;
                // A dedicated group keyed 1167609318 holds the remembered interaction source, so
                // its slot stays at a fixed position whatever the later sections do.
                composer.startReplaceGroup(1167609318);
                Object objRememberedValue = composer.rememberedValue();
                // Creates and remembers the interaction source on first composition
                androidx.compose.foundation.interaction.MutableInteractionSource state4 = (androidx.compose.foundation.interaction.MutableInteractionSource) (objRememberedValue == Composer.Companion.getEmpty() ? L0.L_2.l(composer) : objRememberedValue);
                composer.endReplaceGroup();
                // CLOSE is drawn in the secondary text color. Its modifier receives the remembered
                // interaction source and onClose.
                w0.u3_2.b("CLOSE", androidx.compose.foundation.a_2.f(modifierCompanion, state4, null, false, null, onClose, 28), textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composer, 6, 1572864, 65528);
                // Closes the header row; the 14-unit spacer and the stats row that follow are
                // children of the outer column.
                composer.endNode();
                final float sectionSpacing = 14;
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, sectionSpacing), composer, 6);
                // The stats row's arrangement is built from the 20-unit outerPadding value, and
                // the row uses a plain modifier.
                final androidx.compose.ui.layout.MeasurePolicy measurePolicyRowMeasurePolicy2 = e0.p0_2.b(e0.m_2.h(outerPadding), verticalAlignmentCenterVertically, composer, 6);
                final int compoundHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                final CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                final androidx.compose.ui.Modifier modifierMaterialize6 = z0.a_2.d(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructorCtor2);
                } else {
                    composer.useNode();
                }
                final Composer composerConstructor_impl6 = Strings.setUpNode(composer, measurePolicyRowMeasurePolicy2, setMeasurePolicy3, localMap6, setLocalMap3);
                if (composerConstructor_impl6.getInserting() || !Intrinsics.areEqual(composerConstructor_impl6.rememberedValue(), Integer.valueOf(compoundHash6))) {
                    L0.L_2.u(compoundHash6, composerConstructor_impl6, compoundHash6, setCompositeKey3);
                }
                Updater.set_impl_2(composerConstructor_impl6, modifierMaterialize6, setModifier3);
                // Counts are turned into text with String.valueOf, so zero shows as "0". Both
                // pills are emitted whenever the profile is loaded.
                ScreenComposables.statPill("Appearances", String.valueOf(person.getAppearanceCount()), composer, 6);
                ScreenComposables.statPill("Negative", String.valueOf(person.getNegativeAppearanceCount()), composer, 6);
                composer.endNode();
                // Each optional section has its own replace group, and its start and end calls run
                // whether or not the section is shown, so the groups after it keep their
                // positions.
                composer.startReplaceGroup(-1375871285);
                String summary = person.getSummary();
                // A summary is shown only when it is non-null and not blank; for example, "   "
                // counts as blank and hides the whole section, including its header.
                if (summary != null && !StringsKt.isBlank(summary)) {
                    // Adds the section spacer and returns the header font size
                    long headerFontSize = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, sectionSpacing, composer, 6, 11);
                    // Section headers share a pattern: the secondary color, the font size returned
                    // by spacerWithFontUnits, bold weight, and a 1 sp value in the same argument
                    // slot.
                    w0.u3_2.b("Sage's Analysis", null, ThemeColors.activeScheme.textSecondary, headerFontSize, null, semiBold, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, smallSpacing), composer, 6);
                    String summary2 = person.getSummary();
                    long sp2 = TextUnitKt.getSp(13);
                    w0.u3_2.b(summary2, null, ThemeColors.activeScheme.textBody, sp2, null, null, null, 0L, null, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1375854216);
                // The patterns section appears only when the list has at least one entry, and each
                // entry then gets its own row.
                if (!((Collection) person.getPatterns()).isEmpty()) {
                    long headerFontSize2 = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, sectionSpacing, composer, 6, 11);
                    w0.u3_2.b("Behavioral Patterns", null, ThemeColors.activeScheme.textSecondary, headerFontSize2, null, semiBold, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
                    final float itemSpacing = 8;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, itemSpacing), composer, 6);
                    // Each pattern is emitted as a separate row node containing a bullet in
                    // titleColor followed by the pattern text, and the rows are emitted in list
                    // order.
                    for (Iterator it = ((Iterable) person.getPatterns()).iterator(); it.hasNext();) {
                        final String str5 = (String) it.next();
                        // Each pattern row's modifier passes smallSpacing (6) as one of its edge
                        // values, with a mask argument of 7.
                        final androidx.compose.ui.Modifier modifierPaddingEdges = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, smallSpacing, 7);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicyRowMeasurePolicy3 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignmentCenterVertically, composer, 48);
                        final int compoundHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap7 = composer.getCurrentCompositionLocalMap();
                        final androidx.compose.ui.Modifier modifierMaterialize7 = z0.a_2.d(composer, modifierPaddingEdges);
                        // Unlike the header rows, each pattern row fetches the constructor and
                        // setters again rather than reusing the earlier locals, but follows the
                        // same create-or-reuse sequence.
                        final kotlin.jvm.functions.Function0 constructorCtor3 = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructorCtor3);
                        } else {
                            composer.useNode();
                        }
                        Composer composerConstructor_impl7 = Updater.constructor_impl(composer);
                        Updater.set_impl_2(composerConstructor_impl7, measurePolicyRowMeasurePolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composerConstructor_impl7, localMap7, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKey7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composerConstructor_impl7.getInserting() || !Intrinsics.areEqual(composerConstructor_impl7.rememberedValue(), Integer.valueOf(compoundHash7))) {
                            L0.L_2.u(compoundHash7, composerConstructor_impl7, compoundHash7, setCompositeKey7);
                        }
                        Updater.set_impl_2(composerConstructor_impl7, modifierMaterialize7, ComposeUiNode.Companion.getSetModifier());
                        long bulletSize = TextUnitKt.getSp(13);
                        // The bullet is drawn at 13 sp in titleColor, with its own modifier built
                        // from 1 and itemSpacing (8).
                        w0.u3_2.b("\u2022", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 1, itemSpacing, 0.0F, 9), titleColor, bulletSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                        long patternSize = TextUnitKt.getSp(13);
                        w0.u3_2.b(str5, null, ThemeColors.activeScheme.textPrimary, patternSize, null, null, null, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        // Closes this pattern's row before the next iteration starts a new one.
                        composer.endNode();
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1375828399);
                // Common phrases are shown only when the list is non-empty, and all of them go
                // into one full-width row rather than a row per phrase.
                if (!((Collection) person.getCommonPhrases()).isEmpty()) {
                    long headerFontSize3 = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, sectionSpacing, composer, 6, 11);
                    androidx.compose.ui.text.font.FontWeight semiBold3 = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    w0.u3_2.b("Common Tactics / Phrases", null, ThemeColors.activeScheme.textSecondary, headerFontSize3, null, semiBold3, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 8), composer, 6);
                    final androidx.compose.ui.Modifier modifierFillMaxWidth3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    // The phrase row's arrangement is built from smallSpacing (6), in the same way
                    // the stats row's arrangement uses the 20-unit value.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicyRowMeasurePolicy4 = e0.p0_2.b(e0.m_2.h(smallSpacing), verticalAlignmentCenterVertically, composer, 6);
                    final int compoundHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    final CompositionLocalMap localMap8 = composer.getCurrentCompositionLocalMap();
                    final androidx.compose.ui.Modifier modifierMaterialize8 = z0.a_2.d(composer, modifierFillMaxWidth3);
                    final kotlin.jvm.functions.Function0 constructorCtor4 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructorCtor4);
                    } else {
                        composer.useNode();
                    }
                    final Composer composerConstructor_impl8 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(composerConstructor_impl8, measurePolicyRowMeasurePolicy4, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(composerConstructor_impl8, localMap8, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    final kotlin.jvm.functions.Function2 setCompositeKey8 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerConstructor_impl8.getInserting() || !Intrinsics.areEqual(composerConstructor_impl8.rememberedValue(), Integer.valueOf(compoundHash8))) {
                        L0.L_2.u(compoundHash8, composerConstructor_impl8, compoundHash8, setCompositeKey8);
                    }
                    Updater.set_impl_2(composerConstructor_impl8, modifierMaterialize8, ComposeUiNode.Companion.getSetModifier());
                    // The phrase texts are emitted inside a nested replace group within the row
                    // node, and that group is ended before the row is closed.
                    composer.startReplaceGroup(1167684554);
                    Iterator phrases = ((Iterable) person.getCommonPhrases()).iterator();
                    while (phrases.hasNext()) {
                        // Strings.concat is given a double quote before and after each phrase, and
                        // the result is drawn at 13 sp in the body text color.
                        String strConcat = Strings.concat("\"", (String) phrases.next(), "\"");
                        long sp3 = TextUnitKt.getSp(13);
                        w0.u3_2.b(strConcat, null, ThemeColors.activeScheme.textBody, sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1375805273);
                // The hint needs the classification to equal "neutral" exactly and the patterns
                // list to be empty. Intrinsics.areEqual tolerates null, so a null classification
                // never matches, and a neutral person with one pattern gets no hint.
                if (Intrinsics.areEqual(person.getClassification(), "neutral") && person.getPatterns().isEmpty()) {
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
                    // The message places the person's name between two fixed strings.
                    String strConcat2 = Strings.concat("Sage needs 2+ negative entries mentioning ", person.getName(), " to start building a pattern profile.");
                    long sp4 = TextUnitKt.getSp(12);
                    w0.u3_2.b(strConcat2, null, ThemeColors.activeScheme.textSecondary, sp4, null, null, null, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                }
                composer.endReplaceGroup();
                // The bottom spacer of outerPadding (20) is added after all optional sections,
                // whether or not any of them were shown.
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, outerPadding), composer, 6);
                // Closes the outer column; the following endReplaceGroup ends the group opened
                // with key 2120752885.
                composer.endNode();
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

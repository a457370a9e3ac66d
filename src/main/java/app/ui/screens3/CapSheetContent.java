/*
 * Draws the body of the daily-cap sheet inside an animated visibility block: a glass-styled column
 * holding a small pill, a header with the app icon, title and today's usage, a row of preset
 * chips, a minutes text field, an explanatory note and a confirm button. The text field and the
 * preset chips are both given the shared inputState. currentCap, isPendingChange and the row's
 * limitMin decide which chip is highlighted, which note and button text appear, and whether the
 * button uses accent or disabled colours. The button hands currentCap to onCapChanged. Each layout
 * node is emitted by hand in the same order: start a reusable node, create or reuse it, set
 * measure policy, composition locals, key hash and modifier, emit children, then endNode.
 * Remembered callbacks sit in replace groups so their slots stay aligned across recompositions.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import java.util.Iterator;
import java.util.WeakHashMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class CapSheetContent implements kotlin.jvm.functions.Function3 {
    /**
     * Row being capped; its icon, package name, label and minutes feed the header, and its
     * limitMin, which may be null, chooses the note and button branches.
     */
    public final app.dashboard.FocusAppRow $appRow;
    /**
     * Cap compared against each preset to pick the highlighted chip, shown in the note and button,
     * and captured by the confirm action.
     */
    public final int $currentCap;
    /**
     * Switches the confirm button to its accent look and selects its text and the raise note.
     */
    public final boolean $isPendingChange;
    public final kotlin.jvm.functions.Function1 $onCapChanged;
    public final MutableState $inputState;

    public CapSheetContent(boolean isPendingChange, app.dashboard.FocusAppRow appRow, int currentCap, kotlin.jvm.functions.Function1 onCapChanged, MutableState inputState) {
        this.$isPendingChange = isPendingChange;
        this.$appRow = appRow;
        this.$currentCap = currentCap;
        this.$onCapChanged = onCapChanged;
        this.$inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.animation.AnimatedVisibilityScope animatedScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        // Fails with a null-parameter exception when no animated scope is passed; the scope is not
        // used after this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        // Tracing start is paired with the traceEventEnd just before the return, and both run only
        // while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1510159191, changedFlags, -1, "global.tar.greatsage.ui.screens.CapSheet.<anonymous>.<anonymous> (FocusScreen.kt:779)");
        }
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        float sheetCorner = 24;
        androidx.compose.ui.Modifier sheetModifier = app.scene3.GlassDrawing.glass(fillWidth, m0.f_2.d(sheetCorner, sheetCorner), null, 0.0F, 0.0F, composer, 6, 30);
        // The interaction source and the sheet's click action share one replace group so their
        // remembered slots line up on every recomposition.
        composer.startReplaceGroup(2016234954);
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Reuses the interaction source stored in the slot; only an empty slot falls through to
        // L0.L_2.l.
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered == companion.getEmpty() ? L0.L_2.l(composer) : remembered);
        Object sheetClick = q0.i_2.n(composer, 2016236838);
        // Built only when the slot is empty and then reused, so the sheet's click modifier
        // receives the same action instance on each recomposition.
        if (sheetClick == companion.getEmpty()) {
            sheetClick = new app.json2.ClearFocusAction(16);
            composer.updateRememberedValue(sheetClick);
        }
        kotlin.jvm.functions.Function0 onSheetClick = (kotlin.jvm.functions.Function0) sheetClick;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier clickableSheet = androidx.compose.foundation.a_2.f(sheetModifier, interactionSource, null, false, null, onSheetClick, 28);
        if (ComposerKt.isTraceInProgress()) {
            // Separate trace bracket around reading the current WindowInsets2, closed right after
            // the lookup.
            ComposerKt.traceEventStart(1596175702, 6, -1, "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)");
        }
        WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
        app.layout.WindowInsets2 windowInsets = app.layout.WindowInsets2.current(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The navigation-bar inset padding comes after the click modifier in the chain, so the
        // inset area still belongs to the clickable sheet.
        androidx.compose.ui.Modifier insetsPadded = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(clickableSheet, windowInsets.navigationBars);
        float horizontalPadding = 20;
        float smallPadding = 12;
        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.o(insetsPadded, horizontalPadding, smallPadding, horizontalPadding, 100);
        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        // Top arrangement with start alignment; the title column further down is built from the
        // same two values.
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(columnArrangement, startAlignment, composer, 0);
        // Key hash, local map and materialized modifier are read before the node starts, because
        // they describe the node about to be emitted at this position.
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A composer without an applier cannot hold layout nodes, so invalidApplier aborts
        // composition here.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is made from the ComposeUiNode constructor; on
        // recomposition the node already at this slot is reused and only updated below.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // Properties reach the node in a fixed order: measure policy, then resolved composition
        // locals, then key hash, then modifier.
        Composer columnUpdater = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored hash differs; a node
        // whose position gives it a new hash is updated, while an unchanged one skips the write.
        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
        }
        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
        androidx.compose.ui.Alignment.Horizontal centerAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        // HorizontalAlignElement centres this pill on its own even though the column aligns
        // children to the start; it is painted in the scheme's border colour with
        // OrbDefaults.pillShape.
        androidx.compose.ui.Modifier handleModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(new HorizontalAlignElement(centerAlignment), 40), 4);
        app.theme.ThemeColors.INSTANCE.getClass();
        long handleColor = app.theme.ThemeColors.activeScheme.border;
        app.ui.components3.OrbDefaults.INSTANCE.getClass();
        e0.r_2.a(androidx.compose.foundation.a_2.b(handleModifier, handleColor, app.ui.components3.OrbDefaults.pillShape), composer, 0);
        float sectionGap = 18;
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, sectionGap), composer, 6);
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // Header row with vertically centred children; the ComposeUiNode constructor and setters
        // fetched for the column serve this and the next nested nodes too.
        androidx.compose.ui.layout.MeasurePolicy headerRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier headerMaterialized = z0.a_2.d(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // Strings.setUpNode receives the policy, local map and their setters that the outer column
        // applied one step at a time, and returns the updater used for the key hash and modifier.
        Composer headerUpdater = app.text2.Strings.setUpNode(composer, headerRowPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
        if (headerUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
            L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
        }
        Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
        app.dashboard.FocusAppRow appRow = this.$appRow;
        // App icon drawn from the row's icon and package name with the size argument 48.
        S3.AppVisuals.AppIcon(appRow.icon, appRow.packageName, 48, composer, 384);
        float iconGap = 14;
        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, iconGap), composer, 6);
        // Title column nested inside the header row, holding the title and the usage line.
        androidx.compose.ui.layout.MeasurePolicy titleColumnPolicy = e0.y_2.a(columnArrangement, startAlignment, composer, 0);
        int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier titleMaterialized = z0.a_2.d(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer titleUpdater = app.text2.Strings.setUpNode(composer, titleColumnPolicy, setMeasurePolicy, titleLocalMap, setLocalMap);
        if (titleUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(titleUpdater.rememberedValue(), titleKeyHash)) {
            L0.L_2.u(titleKeyHash, titleUpdater, titleKeyHash, setKeyHash);
        }
        Updater.set_impl_2(titleUpdater, titleMaterialized, setModifier);
        String title = Z.v0_2.j("Cap ", appRow.appLabel);
        long titleSize = TextUnitKt.getSp(22);
        androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
        long titleLetterSpacing = TextUnitKt.getEm(-0.02);
        w0.u3_2.b(title, null, app.theme.ThemeColors.activeScheme.textPrimary, titleSize, null, titleWeight, null, titleLetterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130898);
        // Usage line: the row's minutes formatted by AppVisuals.formatUsage, followed by the fixed
        // suffix " so far today", in muted colour.
        String usedText = Z.v0_2.y(S3.AppVisuals.formatUsage(appRow.minutes), " so far today");
        long usedSize = TextUnitKt.getSp(14);
        w0.u3_2.b(usedText, null, app.theme.ThemeColors.activeScheme.textMuted, usedSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // The first endNode closes the title column and the second the header row; dropping either
        // would put every following child under the wrong parent.
        composer.endNode();
        composer.endNode();
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, sectionGap), composer, 6);
        float chipSpacing = 8;
        // Chips are laid out with an 8-unit spacing; each chip's modifier starts from rowScope.a
        // with 1.0 and true, the same call the field label uses.
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = e0.m_2.h(chipSpacing);
        androidx.compose.ui.Alignment.Vertical topAlignment = androidx.compose.ui.Alignment.Companion.getTop();
        androidx.compose.ui.layout.MeasurePolicy chipRowPolicy = e0.p0_2.b(spacedBy, topAlignment, composer, 6);
        int chipRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap chipRowLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier chipRowMaterialized = z0.a_2.d(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer chipRowUpdater = app.text2.Strings.setUpNode(composer, chipRowPolicy, setMeasurePolicy, chipRowLocalMap, setLocalMap);
        if (chipRowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(chipRowUpdater.rememberedValue(), chipRowKeyHash)) {
            L0.L_2.u(chipRowKeyHash, chipRowUpdater, chipRowKeyHash, setKeyHash);
        }
        Updater.set_impl_2(chipRowUpdater, chipRowMaterialized, setModifier);
        e0.s0 rowScope = e0.s0.a;
        // The chip loop runs inside its own replace group, keeping its per-chip remembered actions
        // apart from the slots around it.
        composer.startReplaceGroup(-21590176);
        // One chip per preset cap in minutes
        Iterator iterator = kotlin.collections.CollectionsKt.listOf(new Integer[]{15, 30, 60, 90, 120}).iterator();
        androidx.compose.ui.graphics.Shape rectangleShape;
        MutableState inputState;
        int currentCap;
        // Written as an endless loop that refreshes currentCap, inputState and rectangleShape
        // before testing hasNext, so those locals keep their values after the break and are used
        // by the text field, note, button and chip backgrounds further down.
        while (true) {
            boolean hasNext = iterator.hasNext();
            currentCap = this.$currentCap;
            inputState = this.$inputState;
            rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            if (!hasNext) {
                break;
            }
            int preset = ((Number) iterator.next()).intValue();
            // A chip is selected only when currentCap equals its preset: with currentCap 60 the
            // 60m chip gets the accent background and border and onAccent text while the other
            // four use surface, border and textPrimary; with currentCap 45 no chip is selected.
            boolean selected = currentCap == preset;
            String presetLabel = q0.i_2.o(preset, "m");
            app.theme.TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle chipStyle = g1.K_2.a(app.theme.TextStyles.body, 0L, TextUnitKt.getSp(14), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long chipTextColor;
            if (selected) {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipTextColor = app.theme.ThemeColors.activeScheme.onAccent;
            } else {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipTextColor = app.theme.ThemeColors.activeScheme.textPrimary;
            }
            androidx.compose.ui.Modifier weighted = rowScope.a(modifierCompanion, 1.0F, true);
            app.ui.components3.OrbDefaults.INSTANCE.getClass();
            androidx.compose.foundation.shape.RoundedCornerShape chipShape = app.ui.components3.OrbDefaults.chipShape;
            androidx.compose.ui.Modifier clipped = ClipKt.clip(weighted, chipShape);
            long chipBackground;
            if (selected) {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipBackground = app.theme.ThemeColors.activeScheme.accent;
            } else {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipBackground = app.theme.ThemeColors.activeScheme.surface;
            }
            // Clipping to chipShape before the background means the rectangle fill covers only the
            // rounded chip area, and the border is then drawn along the same chipShape.
            androidx.compose.ui.Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, chipBackground, rectangleShape);
            float borderWidth = app.ui.components3.OrbDefaults.borderWidth;
            long chipBorder;
            if (selected) {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipBorder = app.theme.ThemeColors.activeScheme.accent;
            } else {
                app.theme.ThemeColors.INSTANCE.getClass();
                chipBorder = app.theme.ThemeColors.activeScheme.border;
            }
            androidx.compose.ui.Modifier bordered = g8.k.S(withBackground, borderWidth, chipBorder, chipShape);
            // Each chip has its own replace group; its action is rebuilt when composer.changed
            // reports a preset different from the one the slot holds, otherwise the stored
            // StateSetter3 is reused.
            composer.startReplaceGroup(291638679);
            boolean changed = composer.changed(preset);
            Object presetClick = composer.rememberedValue();
            if (changed || presetClick == Composer.Companion.getEmpty()) {
                presetClick = new StateSetter3(preset, inputState, 1);
                composer.updateRememberedValue(presetClick);
            }
            kotlin.jvm.functions.Function0 onPresetClick = (kotlin.jvm.functions.Function0) presetClick;
            composer.endReplaceGroup();
            // The label sits on the bordered, clickable chip modifier, so the whole chip reacts
            // with its own preset's action; chips pass false where the confirm button passes
            // isPendingChange.
            w0.u3_2.b(presetLabel, androidx.compose.foundation.layout.a_2.n(0.0F, smallPadding, 1, app.ui.components3.TimeUtils.clickableModifier(bordered, false, 0.0F, onPresetClick, 7)), chipTextColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, chipStyle, composer, 0, 0, 65016);
        }
        composer.endReplaceGroup();
        // Closes the chip row.
        composer.endNode();
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 10), composer, 6);
        // Field container: full width, clipped to chipShape and bordered in the scheme's border
        // colour, matching the chips' outline.
        androidx.compose.ui.Modifier fieldRowWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        app.ui.components3.OrbDefaults.INSTANCE.getClass();
        androidx.compose.foundation.shape.RoundedCornerShape containerShape = app.ui.components3.OrbDefaults.chipShape;
        androidx.compose.ui.Modifier containerClipped = ClipKt.clip(fieldRowWidth, containerShape);
        float containerBorderWidth = app.ui.components3.OrbDefaults.borderWidth;
        app.theme.ThemeColors.INSTANCE.getClass();
        androidx.compose.ui.Modifier fieldRowModifier = androidx.compose.foundation.layout.a_2.m(g8.k.S(containerClipped, containerBorderWidth, app.theme.ThemeColors.activeScheme.border, containerShape), iconGap, smallPadding);
        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        androidx.compose.ui.layout.MeasurePolicy fieldRowPolicy = e0.p0_2.b(startArrangement, centerVertically, composer, 48);
        int fieldRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap fieldRowLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier fieldRowMaterialized = z0.a_2.d(composer, fieldRowModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        // The node constructor and setters are fetched again here; the field box and note row
        // reuse these rather than the ones from the top of the column.
        kotlin.jvm.functions.Function0 fieldNodeFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(fieldNodeFactory);
        } else {
            composer.useNode();
        }
        Composer fieldRowUpdater = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 fieldSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(fieldRowUpdater, fieldRowPolicy, fieldSetMeasurePolicy);
        kotlin.jvm.functions.Function2 fieldSetLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(fieldRowUpdater, fieldRowLocalMap, fieldSetLocalMap);
        kotlin.jvm.functions.Function2 fieldSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (fieldRowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(fieldRowUpdater.rememberedValue(), fieldRowKeyHash)) {
            L0.L_2.u(fieldRowKeyHash, fieldRowUpdater, fieldRowKeyHash, fieldSetKeyHash);
        }
        kotlin.jvm.functions.Function2 fieldSetModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(fieldRowUpdater, fieldRowMaterialized, fieldSetModifier);
        long labelSize = TextUnitKt.getSp(15);
        long labelColor = app.theme.ThemeColors.activeScheme.textSecondary;
        w0.u3_2.b("Minutes a day", rowScope.a(modifierCompanion, 1.0F, true), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
        androidx.compose.ui.Modifier fieldBoxModifier = androidx.compose.foundation.layout.c_2.s(modifierCompanion, 80);
        // The field box's policy is built from Alignment CenterEnd; both the placeholder and the
        // text field are children of this box.
        androidx.compose.ui.layout.MeasurePolicy fieldBoxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenterEnd(), false);
        int fieldBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap fieldBoxLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier fieldBoxMaterialized = z0.a_2.d(composer, fieldBoxModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(fieldNodeFactory);
        } else {
            composer.useNode();
        }
        Composer fieldBoxUpdater = app.text2.Strings.setUpNode(composer, fieldBoxPolicy, fieldSetMeasurePolicy, fieldBoxLocalMap, fieldSetLocalMap);
        if (fieldBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(fieldBoxUpdater.rememberedValue(), fieldBoxKeyHash)) {
            L0.L_2.u(fieldBoxKeyHash, fieldBoxUpdater, fieldBoxKeyHash, fieldSetKeyHash);
        }
        Updater.set_impl_2(fieldBoxUpdater, fieldBoxMaterialized, fieldSetModifier);
        // The placeholder group is started and ended even when nothing is drawn, so the slot
        // layout is the same whether the field is empty or not.
        composer.startReplaceGroup(291658994);
        // Placeholder while the field is empty
        if (((String) inputState.getValue()).length() == 0) {
            app.theme.TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle placeholderStyle = g1.K_2.a(app.theme.TextStyles.body, 0L, TextUnitKt.getSp(18), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            w0.u3_2.b("any", null, app.theme.ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, 6, 0, 65530);
        }
        composer.endReplaceGroup();
        // The field shows whatever inputState holds at composition time; its style starts from
        // TextStyles.body with primary colour and the 18sp size.
        String value = (String) inputState.getValue();
        n0.a0_2 keyboardOptions = new n0.a0_2(0, null, 3, 0, 123);
        app.theme.TextStyles.INSTANCE.getClass();
        androidx.compose.ui.text.TextStyle baseStyle = app.theme.TextStyles.body;
        long fieldTextSize = TextUnitKt.getSp(18);
        androidx.compose.ui.text.TextStyle fieldStyle = g1.K_2.a(baseStyle, app.theme.ThemeColors.activeScheme.textPrimary, fieldTextSize, null, null, null, null, 0L, null, null, 6, 0L, null, null, 16744444);
        androidx.compose.ui.graphics.SolidColor cursorBrush = compat.compose.Brushes.solidColor(app.theme.ThemeColors.activeScheme.textPrimary);
        androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        composer.startReplaceGroup(291665355);
        Object valueChange = composer.rememberedValue();
        Composer.Companion companion1 = Composer.Companion;
        // The value-change callback is remembered with no key, so it is built once and stays bound
        // to the inputState captured at first composition.
        if (valueChange == companion1.getEmpty()) {
            valueChange = new StateCallback(inputState, 0);
            composer.updateRememberedValue(valueChange);
        }
        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueChange;
        composer.endReplaceGroup();
        n0.j_2.a(value, onValueChange, fieldModifier, false, false, fieldStyle, keyboardOptions.options, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 102236592, 0, 48792);
        // Closes the field box, then the field row.
        composer.endNode();
        composer.endNode();
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, iconGap), composer, 6);
        androidx.compose.ui.layout.MeasurePolicy noteRowPolicy = e0.p0_2.b(startArrangement, topAlignment, composer, 48);
        int noteRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap noteRowLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier noteRowMaterialized = z0.a_2.d(composer, modifierCompanion);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(fieldNodeFactory);
        } else {
            composer.useNode();
        }
        Composer noteRowUpdater = app.text2.Strings.setUpNode(composer, noteRowPolicy, fieldSetMeasurePolicy, noteRowLocalMap, fieldSetLocalMap);
        if (noteRowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(noteRowUpdater.rememberedValue(), noteRowKeyHash)) {
            L0.L_2.u(noteRowKeyHash, noteRowUpdater, noteRowKeyHash, fieldSetKeyHash);
        }
        Updater.set_impl_2(noteRowUpdater, noteRowMaterialized, fieldSetModifier);
        app.ui.components3.AppIcons.INSTANCE.getClass();
        androidx.compose.ui.graphics.vector.ImageVector hintIcon = app.ui.components3.AppIcons.hint;
        long iconTint = app.theme.ThemeColors.activeScheme.iconTint;
        float iconSize = 15;
        // Hint icon with the scheme's icon tint and the 15 size value, followed by a chipSpacing
        // gap before the note.
        w0.k1_2.b(hintIcon, null, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.o(modifierCompanion, iconSize), 0.0F, 2, 0.0F, 0.0F, 13), iconTint, composer, 438, 0);
        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, chipSpacing), composer, 6);
        // Note choice: a null limitMin gives the general explanation naming the app; a pending cap
        // above limitMin gives the "Today keeps" text, e.g. limitMin 30 and currentCap 60 give
        // "Today keeps 30m. 60m counts from midnight: ..."; every other case, including a pending
        // lower cap or nothing pending, gives the lowering text.
        Integer activeCap = appRow.limitMin;
        boolean isPendingChange = this.$isPendingChange;
        String note;
        if (activeCap == null) {
            note = Z.v0_2.k("When ", appRow.appLabel, "'s minutes run out, it closes until midnight. Lowering the cap later counts at once; raising or removing it waits until tomorrow.");
        } else if (isPendingChange && currentCap > activeCap.intValue()) {
            note = "Today keeps " + activeCap + "m. " + currentCap + "m counts from midnight: a raise always waits until tomorrow.";
        } else {
            note = Z.v0_2.k("Lowering counts from now. When the minutes run out, ", appRow.appLabel, " closes until midnight.");
        }
        long noteSize = TextUnitKt.getSp(13);
        long noteLineHeight = TextUnitKt.getSp(18);
        w0.u3_2.b(note, null, app.theme.ThemeColors.activeScheme.textSecondary, noteSize, null, null, null, 0L, null, null, noteLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
        k6.i0_2.A(composer, modifierCompanion, sectionGap, composer, 6);
        String buttonText;
        // Button text: "Pick a number" while nothing is pending; a pending cap above a non-null
        // limitMin (e.g. 30 to 60) uses the from-tomorrow wording built from currentCap; any other
        // pending value, including when limitMin is null, uses the "Cap at" wording.
        if (!isPendingChange) {
            buttonText = "Pick a number";
        } else {
            Integer cap = appRow.limitMin;
            buttonText = cap != null && currentCap > cap.intValue() ? q0.i_2.o(currentCap, "m a day from tomorrow")
                    : Z.v0_2.f(currentCap, "Cap at ", "m a day");
        }
        long buttonTextSize = TextUnitKt.getSp(16);
        androidx.compose.ui.text.font.FontWeight buttonWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
        // Colours follow isPendingChange: accent background with onAccent text when pending,
        // ThemeColors.disabledBackground with muted text otherwise.
        long buttonTextColor = isPendingChange ? app.theme.ThemeColors.activeScheme.onAccent : app.theme.ThemeColors.activeScheme.textMuted;
        // Clipped to pillShape before the background so the fill takes the pill outline;
        // rectangleShape is the value left over from the chip loop.
        androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), app.ui.components3.OrbDefaults.pillShape), isPendingChange ? app.theme.ThemeColors.activeScheme.accent : app.theme.ThemeColors.disabledBackground(), rectangleShape);
        composer.startReplaceGroup(1633906776);
        kotlin.jvm.functions.Function1 onCapChanged = this.$onCapChanged;
        // The bitwise or keeps both composer.changed calls running, since each records its value
        // in the slot table; a short-circuit || would skip the second record whenever the first
        // reports a change.
        boolean callbackChanged = composer.changed(onCapChanged) | composer.changed(currentCap);
        Object confirmClick = composer.rememberedValue();
        // Rebuilt whenever onCapChanged or currentCap changes, so the button never confirms a
        // stale cap: after switching from 30 to 60 the new IntCallbackAction carries 60.
        if (callbackChanged || confirmClick == companion1.getEmpty()) {
            confirmClick = new IntCallbackAction(onCapChanged, currentCap, 3);
            composer.updateRememberedValue(confirmClick);
        }
        kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmClick;
        composer.endReplaceGroup();
        // isPendingChange goes to TimeUtils.clickableModifier together with onConfirm; this is the
        // only call in the sheet where that argument is not the constant false.
        w0.u3_2.b(buttonText, androidx.compose.foundation.layout.a_2.n(0.0F, iconSize, 1, app.ui.components3.TimeUtils.clickableModifier(buttonModifier, isPendingChange, 0.0F, onConfirm, 6)), buttonTextColor, buttonTextSize, null, buttonWeight, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130512);
        composer.endNode();
        // Closes the trace opened at the start of invoke.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

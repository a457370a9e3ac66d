/*
 * Draws the body of a new-entry dialog as a composable lambda: a column holding a title row with a
 * CLOSE action, a two-way TEXT/STILL toggle, an editing area, and a KEEP button. The constructor
 * captures every input, and invoke reads them during composition. The stillMode, textValue and
 * stills states are shared with callbacks that are remembered across recompositions, so the values
 * those callbacks see feed the next pass. The disabled, isActive and isSaving flags only switch
 * enabled arguments, colors and loaders. Each layout node follows the same start, set, end
 * sequence, and groups must close in the reverse order they opened.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import java.util.Iterator;
import java.util.List;

/**
 * Implements Function2 so the Compose runtime can call it with a Composer and a Number of change
 * flags; its only state is the final fields set by the constructor.
 */
public final class NewEntryDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Negated and passed with the add-still callback into the add button's modifier, and when true
     * it swaps that button's label for a loader; the text branch never reads it.
     */
    public final boolean disabled;
    /**
     * Captured by the add-still callback (PickerLauncher); that callback is rebuilt only when a
     * different launcher instance arrives.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Drives the KEEP button: passed with its callback into the modifier, and it picks accent with
     * an onAccent label when true, or the surface color with a muted label when false.
     */
    public final boolean isActive;
    /**
     * Takes two arguments and is wrapped, together with the text and stills states, into the KEEP
     * callback; a change to it rebuilds that callback.
     */
    public final kotlin.jvm.functions.Function2 onKeep;
    /**
     * Handed straight to the modifier around the CLOSE text on every pass, not remembered.
     */
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * Holds a Boolean compared against each toggle entry: false matches the TEXT option, true
     * matches STILL.
     */
    public final MutableState stillMode;
    /**
     * Holds the String shown by whichever text field is on screen, so the entry text and the still
     * caption share one value.
     */
    public final MutableState textValue;
    /**
     * Holds a List of String paths; each element becomes a thumbnail with a remove button, and an
     * empty list hides the row and changes the add label.
     */
    public final MutableState stills;
    /**
     * When true the KEEP box shows a loader instead of its label; the arguments on the KEEP
     * modifier still come only from isActive.
     */
    public final boolean isSaving;

    /**
     * Stores the arguments only; invoke reads them on each composition pass.
     */
    public NewEntryDialogContent(boolean disabled, androidx.activity.result.ActivityResultLauncher permissionLauncher, boolean isActive,
            kotlin.jvm.functions.Function2 onKeep, kotlin.jvm.functions.Function0 onClose, MutableState stillMode,
            MutableState textValue, MutableState stills, boolean isSaving) {
        this.disabled = disabled;
        this.permissionLauncher = permissionLauncher;
        this.isActive = isActive;
        this.onKeep = onKeep;
        this.onClose = onClose;
        this.stillMode = stillMode;
        this.textValue = textValue;
        this.stills = stills;
        this.isSaving = isSaving;
    }

    /**
     * Composes the whole dialog body and returns Unit; the first argument must be the Composer and
     * the second a Number whose int value is the change bitmask.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer allows skipping.
        // For example, a mask of 6 gives 6 & 3 = 2, so with skipping on the earlier output is
        // kept. A mask of 0 or 1 runs the full body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace events are emitted only while a trace is in progress; the matching
            // traceEventEnd near the end runs only when endNodeTraced reports true.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1740307703, intValue, -1,
                        "global.tar.greatsage.ui.screens.NewEntryDialog.<anonymous>.<anonymous> (BlackBoxScreen.kt:575)");
            }
            // The empty Modifier companion is the base for every child modifier below, so each
            // chain starts fresh instead of inheriting the column's settings.
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 20);
            // The column policy is built from the top arrangement and start alignment with the
            // current composer, and is applied to the column node below.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = app.layout.ColumnLayout.rememberPolicy(app.layout.Arrangement.top, app.flow.Alignments.start,
                    composer, 0);
            // The composite key hash, the composition locals and the materialized modifier are
            // read before the node starts, because they describe the position and environment of
            // the node about to be emitted.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedColumn = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            app.node.ComposeNodes.COMPANION.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = app.node.NodeSetters.constructor;
            // A null applier means no tree can take the node, so invalidApplier is called before
            // any node is started; the same guard precedes every node below.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens the column. On first insertion a node is created from the
            // factory; on recomposition the existing one is reused. The node stays open until its
            // matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Setters are applied to the new or reused node in a fixed order: measure policy,
            // composition locals, key hash, then modifier.
            Composer columnComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = app.node.NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = app.node.NodeSetters.setLocals;
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = app.node.NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the stored hash differs. On the
            // first pass getInserting is true and the hash is stored; on a later pass with the
            // same hash, areEqual holds and the write is skipped.
            if (columnComposer.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                app.text.Oscillator.initKeyHash(currentCompositeKeyHash, columnComposer,
                        currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = app.node.NodeSetters.setModifier;
            Updater.set_impl_2(columnComposer, materializedColumn, setModifier);
            // Header row: title and close action
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // spaceBetween pushes the title and CLOSE to opposite ends, and the full width from
            // fillMaxWidth gives it room to separate them; both are centered vertically.
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = app.layout.RowLayout.rememberPolicy(app.layout.Arrangement.spaceBetween,
                    app.flow.Alignments.centerVertically, composer, 54);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedHeader = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Easing.updateRow receives the measure policy, locals and their setters, which the
            // column applied one by one through Updater. It returns the composer used for the
            // remaining key-hash and modifier steps.
            Composer headerComposer = app.motion.Easing.updateRow(composer, headerPolicy, setMeasurePolicy,
                    currentCompositionLocalMap1, setLocals);
            if (headerComposer.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(headerComposer.rememberedValue(), currentCompositeKeyHash1)) {
                app.text.Oscillator.initKeyHash(currentCompositeKeyHash1, headerComposer,
                        currentCompositeKeyHash1, setKeyHash);
            }
            Updater.set_impl_2(headerComposer, materializedHeader, setModifier);
            app.theme.TextStyles.INSTANCE.getClass();
            // The headline style and accent color set the title apart from the muted CLOSE text in
            // the body style.
            androidx.compose.ui.text.TextStyle headlineStyle = app.theme.TextStyles.tabularHeadlineStyle;
            app.theme.ThemeColors.INSTANCE.getClass();
            // The title passes null as its modifier, so only CLOSE receives an interaction source
            // and callback.
            app.ui5.TextComposable.text("WRITE THE DAY", null, app.theme.ThemeColors.activeScheme.accent, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 6, 1572864, 65530);
            androidx.compose.ui.text.TextStyle bodyStyle = app.theme.TextStyles.tabularBodyStyle;
            long mutedColor = app.theme.ThemeColors.activeScheme.muted;
            // The CLOSE interaction source lives in its own replace group so its slot is found at
            // the same position on each pass; an Empty slot means first composition, and a new
            // source is made through Oscillator.rememberState.
            composer.startReplaceGroup(-1181984459);
            Object rememberedSource = composer.rememberedValue();
            androidx.compose.foundation.interaction.MutableInteractionSource closeInteraction = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == Composer.Companion.getEmpty()
                    ? app.text.Oscillator.rememberState(composer)
                    : rememberedSource);
            composer.endReplaceGroup();
            // onClose and the remembered interaction source go into the modifier built around this
            // text.
            app.ui5.TextComposable.text("CLOSE",
                    androidx.compose.foundation.a_2.f(modifier, closeInteraction, null, false, null, onClose, 28),
                    mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6,
                    1572864, 65528);
            // Closes the header row node; the spacer after it is emitted in the column, between
            // the header and the toggle.
            composer.endNode();
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
            // Mode toggle: TEXT or STILL
            androidx.compose.ui.Modifier toggleWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // The value 10 is reused for the toggle and thumbnail corner shapes, the option box
            // modifier, the remove icon and both row-ending helper calls, so changing it moves all
            // of them.
            float cornerRadius = 10;
            androidx.compose.ui.Modifier toggleClipped = app.ui.kit.PieceUtils.clip(toggleWidth,
                    shapes.DpConverter.rounded(cornerRadius));
            // Surface color is read through a function here and in the thumbnails, text fields and
            // inactive KEEP, so all of them share one base tone.
            long surfaceColor = app.theme.ThemeColors.surfaceColor();
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier toggleBackground = androidx.compose.foundation.a_2.b(toggleClipped, surfaceColor, rectangle);
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = app.layout.Arrangement.start;
            androidx.compose.ui.Alignment.Vertical topAlignment = app.flow.Alignments.top;
            androidx.compose.ui.layout.MeasurePolicy togglePolicy = app.layout.RowLayout.rememberPolicy(startArrangement, topAlignment, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedToggle = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, toggleBackground);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer toggleComposer = app.motion.Easing.updateRow(composer, togglePolicy, setMeasurePolicy,
                    currentCompositionLocalMap2, setLocals);
            if (toggleComposer.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(toggleComposer.rememberedValue(), currentCompositeKeyHash2)) {
                app.text.Oscillator.initKeyHash(currentCompositeKeyHash2, toggleComposer,
                        currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(toggleComposer, materializedToggle, setModifier);
            // RowScope gives the options access to weight, which only applies to children of a
            // row.
            androidx.compose.foundation.layout.RowScope rowScope = app.layout.RowScope.INSTANCE;
            // The whole option loop runs inside one replace group, so the inner groups of both
            // options repeat in a fixed order on every pass.
            composer.startReplaceGroup(-1181968930);
            // Each option pairs the stillMode value it stands for with its label: false with TEXT,
            // true with STILL.
            app.util.Pair2[] options = new app.util.Pair2[2];
            Boolean falseValue = Boolean.FALSE;
            options[0] = new app.util.Pair2(falseValue, "TEXT");
            Boolean trueValue = Boolean.TRUE;
            options[1] = new app.util.Pair2(trueValue, "STILL");
            Iterator optionIterator = kotlin.collections.CollectionsKt.listOf(options).iterator();
            MutableState modeState;
            androidx.compose.ui.Alignment centerAlignment;
            // centerAlignment and modeState are assigned on every pass, including the last one
            // that breaks, so both are definitely assigned for the code after the loop.
            while (true) {
                boolean hasNext = optionIterator.hasNext();
                centerAlignment = app.flow.Alignments.center;
                modeState = stillMode;
                if (!hasNext) {
                    break;
                }
                app.util.Pair2 option = (app.util.Pair2) optionIterator.next();
                boolean booleanValue = (Boolean) option.first;
                String label = (String) option.second;
                int selected;
                // An option is selected when stillMode equals its boolean. With stillMode false,
                // TEXT gets selected = 1 and STILL gets 0; with true, the reverse.
                if (((Boolean) modeState.getValue()).booleanValue() == booleanValue) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // Weight 1 with fill true gives both options equal halves of the toggle row.
                androidx.compose.ui.Modifier weighted = rowScope.weight(modifier, 1.0F, true);
                app.ui.components3.OrbDefaults.INSTANCE.getClass();
                androidx.compose.ui.Modifier optionClipped = app.ui.kit.PieceUtils.clip(weighted, app.ui.components3.OrbDefaults.cardShape);
                long optionColor;
                // Selected options get the accent color; unselected ones get transparent.
                if (selected != 0) {
                    app.theme.ThemeColors.INSTANCE.getClass();
                    optionColor = app.theme.ThemeColors.activeScheme.accent;
                } else {
                    int colorInit = compose.canvas.Color2.stable;
                    optionColor = compose.canvas.Color2.transparent;
                }
                androidx.compose.ui.Modifier optionBackground = androidx.compose.foundation.a_2.b(optionClipped, optionColor,
                        rectangle);
                // Each option keeps its own interaction source in a nested group that is entered
                // once per iteration, so the first option's slot stays apart from the second's.
                composer.startReplaceGroup(-1030333772);
                Object rememberedOptionSource = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (rememberedOptionSource == companion.getEmpty()) {
                    rememberedOptionSource = app.text.Oscillator.rememberState(composer);
                }
                androidx.compose.foundation.interaction.MutableInteractionSource optionInteraction = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedOptionSource;
                composer.endReplaceGroup();
                // The select callback is keyed on the option's boolean. composer.changed reports
                // true when it differs from the value stored at this slot, and a new ArtStyle
                // built from that boolean and the mode state replaces the cached one. Otherwise
                // the stored object is reused.
                composer.startReplaceGroup(-1030330716);
                boolean changed = composer.changed(booleanValue);
                Object rememberedSelect = composer.rememberedValue();
                if (changed || rememberedSelect == companion.getEmpty()) {
                    rememberedSelect = new ArtStyle(booleanValue, modeState, 0);
                    composer.updateRememberedValue(rememberedSelect);
                }
                kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) rememberedSelect;
                composer.endReplaceGroup();
                androidx.compose.ui.Modifier optionModifier = androidx.compose.foundation.layout.a_2.n(0.0F, cornerRadius, 1,
                        androidx.compose.foundation.a_2.f(optionBackground, optionInteraction, null, false, null,
                                onSelect, 28));
                // Each option is a box built from the center alignment, holding only its label.
                androidx.compose.ui.layout.MeasurePolicy optionBoxPolicy = layout.Boxes.boxPolicy(centerAlignment, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedOption = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, optionModifier);
                app.node.ComposeNodes.COMPANION.getClass();
                kotlin.jvm.functions.Function0 optionFactory = app.node.NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(optionFactory);
                } else {
                    composer.useNode();
                }
                // The option box repeats the column's setter sequence with its own box policy,
                // locals and modifier.
                Composer optionComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(optionComposer, optionBoxPolicy, app.node.NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(optionComposer, currentCompositionLocalMap3, app.node.NodeSetters.setLocals);
                kotlin.jvm.functions.Function2 optionKeyHash = app.node.NodeSetters.setCompositeKeyHash;
                if (optionComposer.getInserting()
                        || !kotlin.jvm.internal.Intrinsics.areEqual(optionComposer.rememberedValue(), currentCompositeKeyHash3)) {
                    app.text.Oscillator.initKeyHash(currentCompositeKeyHash3, optionComposer,
                            currentCompositeKeyHash3, optionKeyHash);
                }
                Updater.set_impl_2(optionComposer, materializedOption, app.node.NodeSetters.setModifier);
                app.theme.TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle optionStyle = app.theme.TextStyles.tabularBodyStyle;
                app.theme.ThemeColors.INSTANCE.getClass();
                // Label color mirrors the selection: onAccent when selected, muted when not.
                app.ui5.TextComposable.text(label, null,
                        selected != 0 ? app.theme.ThemeColors.activeScheme.onAccent : app.theme.ThemeColors.activeScheme.muted, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, optionStyle, composer, 0, 1572864,
                        65530);
                // Closes the option box before the loop moves to the next pair.
                composer.endNode();
            }
            // The loop's group ends first, then the toggle row node. Reversing these two calls
            // would break the nesting.
            composer.endReplaceGroup();
            composer.endNode();
            // keepPadding is 14 and is used twice: in the call just below and in the KEEP button's
            // modifier.
            float keepPadding = 14;
            // The Boolean returned here, from a call that receives the mode state, picks the
            // branch. False shows the single entry field; true shows the stills editor.
            boolean stillSelected = (Boolean) com.google.mediapipe.tasks.components.containers.a_2.k(modifier,
                    keepPadding, composer, 6, modeState);
            MutableState textState = textValue;
            MutableState stillsState = stills;
            // textStateRef is assigned on every path of both branches, because the KEEP callback
            // below needs it whichever mode was composed.
            MutableState textStateRef;
            if (!stillSelected) {
                // The two branches use different group keys (639424516 and 640348626), so
                // switching modes replaces one subtree with the other instead of matching their
                // slots.
                composer.startReplaceGroup(639424516);
                // The field shows textValue's current string; edits arrive through the remembered
                // callback, not by writing the state here.
                String value = (String) textState.getValue();
                // fillMaxWidth gives the field the full width before the call with 180 wraps it.
                androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 180);
                n0.a0_2 keyboardOptions = new n0.a0_2(3, null, 0, 0, 126);
                material.TextFieldDefaults fieldDefaults = material.TextFieldDefaults.INSTANCE;
                app.theme.ThemeColors.INSTANCE.getClass();
                long cursorColor = app.theme.ThemeColors.activeScheme.accent;
                long containerColor = app.theme.ThemeColors.surfaceColor();
                // Accent is passed for several color slots and as the cursor color, with the
                // surface color as the container; the trailing integer is a flag mask passed
                // through unchanged.
                androidx.compose.material3.TextFieldColors fieldColors = material.TextFieldDefaults.colors(app.theme.ThemeColors.activeScheme.accent,
                        app.theme.ThemeColors.activeScheme.accent, 0L, 0L, app.theme.ThemeColors.activeScheme.accent, cursorColor,
                        containerColor, 0L, 0L, composer, 2147477244);
                app.ui.components3.OrbDefaults.INSTANCE.getClass();
                androidx.compose.foundation.shape.RoundedCornerShape fieldShape = app.ui.components3.OrbDefaults.spacing12;
                // The change callback is remembered with no key. The StateCallback built on first
                // composition, wrapping textValue with 4 as its second argument, is reused on
                // every later pass.
                composer.startReplaceGroup(851913311);
                Object rememberedOnChange = composer.rememberedValue();
                if (rememberedOnChange == Composer.Companion.getEmpty()) {
                    rememberedOnChange = new StateCallback(textStateRef = textState, 4);
                    composer.updateRememberedValue(rememberedOnChange);
                } else {
                    textStateRef = textState;
                }
                kotlin.jvm.functions.Function1 onTextChange = (kotlin.jvm.functions.Function1) rememberedOnChange;
                composer.endReplaceGroup();
                // ComposableSingletons5.composable2 fills a slot of its own in this field; the
                // caption field passes composable3 in the same position.
                ComposableSingletons5.INSTANCE.getClass();
                w0.k2_2.a(value, onTextChange, fieldModifier, false, false, null, null,
                        ComposableSingletons5.composable2, null, null, null, null, null, false, null, keyboardOptions,
                        null, false, 10, 0, null, fieldShape, fieldColors, composer, 12583344, 100859904, 48, 1802104);
                composer.endReplaceGroup();
            } else {
                // The stills branch opens an outer group and an inner one. The inner group wraps
                // the optional thumbnail row, so adding or dropping that row does not shift the
                // slots of the add button and caption field after it.
                composer.startReplaceGroup(640348626);
                composer.startReplaceGroup(851940911);
                // The thumbnail row is emitted only when the list holds at least one path.
                if (!((List) stillsState.getValue()).isEmpty()) {
                    // Horizontally scrolling row of chosen stills, each with a remove button
                    androidx.compose.ui.Modifier stillsRowModifier = B.f_2.n0(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                            app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer));
                    // Thumbnails are spaced 8 apart and aligned to the top of the row.
                    androidx.compose.ui.layout.MeasurePolicy stillsPolicy = app.layout.RowLayout.rememberPolicy(app.layout.Arrangement.spacedBy(8),
                            topAlignment, composer, 6);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedStills = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer,
                            stillsRowModifier);
                    app.node.ComposeNodes.COMPANION.getClass();
                    kotlin.jvm.functions.Function0 stillsFactory = app.node.NodeSetters.constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(stillsFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer stillsComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(stillsComposer, stillsPolicy, app.node.NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(stillsComposer, currentCompositionLocalMap3, app.node.NodeSetters.setLocals);
                    kotlin.jvm.functions.Function2 stillsKeyHash = app.node.NodeSetters.setCompositeKeyHash;
                    if (stillsComposer.getInserting()
                            || !kotlin.jvm.internal.Intrinsics.areEqual(stillsComposer.rememberedValue(), currentCompositeKeyHash3)) {
                        app.text.Oscillator.initKeyHash(currentCompositeKeyHash3, stillsComposer,
                                currentCompositeKeyHash3, stillsKeyHash);
                    }
                    Updater.set_impl_2(stillsComposer, materializedStills, app.node.NodeSetters.setModifier);
                    // This group, opened before the loop, is still open when the loop ends. The
                    // helper call after the loop receives the composer in that state, with the row
                    // node also open.
                    composer.startReplaceGroup(-1181901886);
                    // The list is read once through getValue and iterated, and index tracks each
                    // path's position, starting at 0.
                    Iterator stillIterator = ((List) stillsState.getValue()).iterator();
                    int index = 0;
                    while (stillIterator.hasNext()) {
                        Object item = stillIterator.next();
                        int nextIndex = index + 1;
                        // throwIndexOverflow throws once index has wrapped below zero past
                        // Int.MAX_VALUE elements; the throw after it only marks the branch as
                        // ending.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Each element must be a String; anything else throws ClassCastException
                        // at this cast.
                        String path = (String) item;
                        // Each thumbnail is a box whose children default to its top start, so the
                        // remove button can move to the top end through align.
                        androidx.compose.ui.layout.MeasurePolicy thumbPolicy = layout.Boxes.boxPolicy(app.flow.Alignments.topStart, false);
                        int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedThumb = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                        app.node.ComposeNodes.COMPANION.getClass();
                        kotlin.jvm.functions.Function0 thumbFactory = app.node.NodeSetters.constructor;
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(thumbFactory);
                        } else {
                            composer.useNode();
                        }
                        // The thumbnail box keeps its setter functions in locals so the nested
                        // remove button can reuse the same four setters.
                        Composer thumbComposer = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 thumbSetPolicy = app.node.NodeSetters.setMeasurePolicy;
                        Updater.set_impl_2(thumbComposer, thumbPolicy, thumbSetPolicy);
                        kotlin.jvm.functions.Function2 thumbSetLocals = app.node.NodeSetters.setLocals;
                        Updater.set_impl_2(thumbComposer, currentCompositionLocalMap4, thumbSetLocals);
                        kotlin.jvm.functions.Function2 thumbSetKeyHash = app.node.NodeSetters.setCompositeKeyHash;
                        if (thumbComposer.getInserting()
                                || !kotlin.jvm.internal.Intrinsics.areEqual(thumbComposer.rememberedValue(), currentCompositeKeyHash4)) {
                            app.text.Oscillator.initKeyHash(currentCompositeKeyHash4, thumbComposer,
                                    currentCompositeKeyHash4, thumbSetKeyHash);
                        }
                        kotlin.jvm.functions.Function2 thumbSetModifier = app.node.NodeSetters.setModifier;
                        Updater.set_impl_2(thumbComposer, materializedThumb, thumbSetModifier);
                        // The box scope supplies align for the remove button.
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
                        androidx.compose.ui.layout.ContentScale crop = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
                        androidx.compose.ui.Modifier thumbModifier = app.ui.kit.PieceUtils.clip(
                                androidx.compose.foundation.layout.c_2.o(modifier, 90),
                                shapes.DpConverter.rounded(cornerRadius));
                        app.theme.ThemeColors.INSTANCE.getClass();
                        // AsyncImage.show receives the path and ContentScale.Crop, which scales
                        // the image uniformly to cover its bounds and cuts off what overflows, so
                        // mismatched proportions are trimmed rather than stretched.
                        app.imageui.AsyncImage.show(path, null,
                                androidx.compose.foundation.a_2.b(thumbModifier, app.theme.ThemeColors.surfaceColor(), rectangle),
                                null, crop, 0.0F, null, composer, 1572912, 4024);
                        // The remove button is aligned to the box's top end, passed through calls
                        // with 4 and 18, and clipped to a circle.
                        androidx.compose.ui.Modifier removeClipped = app.ui.kit.PieceUtils.clip(
                                androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.l(
                                        boxScope.align(modifier, app.flow.Alignments.topEnd), 4), 18),
                                androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                        int colorInit = compose.canvas.Color2.stable;
                        // A black fill at 70 percent alpha keeps the white icon readable over any
                        // photo.
                        androidx.compose.ui.Modifier removeBackground = androidx.compose.foundation.a_2.b(removeClipped,
                                compose.canvas.Color2.withAlpha(compose.canvas.Color2.black, 0.7F), rectangle);
                        // The remove callback is rebuilt on first composition or when the index
                        // stored at this slot differs. It captures the stills state and the
                        // position.
                        composer.startReplaceGroup(-224744043);
                        boolean changed = composer.changed(index);
                        Object rememberedRemove = composer.rememberedValue();
                        MutableState removeState;
                        if (!changed && rememberedRemove != Composer.Companion.getEmpty()) {
                            // removeState ends up as the stills state on both paths and is copied
                            // back into stillsState at the end of the iteration, so both names
                            // keep the same reference.
                            removeState = stillsState;
                        } else {
                            rememberedRemove = new PageInfo(removeState = stillsState, index);
                            composer.updateRememberedValue(rememberedRemove);
                        }
                        kotlin.jvm.functions.Function0 onRemove = (kotlin.jvm.functions.Function0) rememberedRemove;
                        composer.endReplaceGroup();
                        androidx.compose.ui.Modifier removeClickable = androidx.compose.foundation.a_2.g(removeBackground, false, null,
                                onRemove, 7);
                        androidx.compose.ui.layout.MeasurePolicy removePolicy = layout.Boxes.boxPolicy(centerAlignment, false);
                        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedRemove = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer,
                                removeClickable);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(thumbFactory);
                        } else {
                            composer.useNode();
                        }
                        // updateRow applies the thumbnail's measure-policy and locals setters to
                        // the remove box, followed by the key-hash and modifier steps.
                        Composer removeComposer = app.motion.Easing.updateRow(composer, removePolicy,
                                thumbSetPolicy, currentCompositionLocalMap5, thumbSetLocals);
                        if (removeComposer.getInserting()
                                || !kotlin.jvm.internal.Intrinsics.areEqual(removeComposer.rememberedValue(), currentCompositeKeyHash5)) {
                            app.text.Oscillator.initKeyHash(currentCompositeKeyHash5, removeComposer,
                                    currentCompositeKeyHash5, thumbSetKeyHash);
                        }
                        Updater.set_impl_2(removeComposer, materializedRemove, thumbSetModifier);
                        app.ui.components3.Icons.INSTANCE.getClass();
                        androidx.compose.ui.graphics.vector.ImageVector closeIcon = app.ui.components3.Icons.closeIcon;
                        long white = compose.canvas.Color2.white;
                        // The close icon is drawn in white with Remove as its content description,
                        // and the shared corner value goes to its modifier.
                        w0.k1_2.b(closeIcon, "Remove",
                                androidx.compose.foundation.layout.c_2.o(modifier, cornerRadius), white, composer, 3510,
                                0);
                        // Two endNode calls close the remove button and then its thumbnail box,
                        // inner node first.
                        composer.endNode();
                        composer.endNode();
                        stillsState = removeState;
                        index = nextIndex;
                    }
                    // Runs after the loop, with the loop's group and the thumbnail row still open,
                    // and receives the shared corner value.
                    app.overlay.OverlayUtilsKt.endGroupRowAndSpace(composer, modifier, cornerRadius, composer, 6);
                }
                composer.endReplaceGroup();
                // Button that adds a still
                androidx.compose.ui.Modifier addWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                app.ui.components3.OrbDefaults.INSTANCE.getClass();
                // The add button's outline takes its width from OrbDefaults.borderWidth, the theme
                // border color and the card shape.
                float borderWidth = app.ui.components3.OrbDefaults.borderWidth;
                app.theme.ThemeColors.INSTANCE.getClass();
                androidx.compose.ui.Modifier addBordered = app.tls.ComposeHelpers.border(addWidth, borderWidth,
                        app.theme.ThemeColors.activeScheme.border, app.ui.components3.OrbDefaults.cardShape);
                composer.startReplaceGroup(851995158);
                Object rememberedAddSource = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The add button's interaction source follows the same Empty-slot rule as the
                // others, under its own group key.
                androidx.compose.foundation.interaction.MutableInteractionSource addInteraction = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedAddSource == companion.getEmpty()
                        ? app.text.Oscillator.rememberState(composer)
                        : rememberedAddSource);
                composer.endReplaceGroup();
                // busy is the disabled flag. It sets the enabled argument on the add modifier and
                // swaps the label for a loader.
                boolean busy = disabled;
                boolean addEnabled = !busy;
                composer.startReplaceGroup(851999536);
                androidx.activity.result.ActivityResultLauncher launcher = permissionLauncher;
                // changedInstance compares the launcher by identity. A new launcher object
                // rebuilds the PickerLauncher callback; the same object keeps the cached one.
                boolean changedInstance = composer.changedInstance(launcher);
                Object rememberedAdd = composer.rememberedValue();
                if (changedInstance || rememberedAdd == companion.getEmpty()) {
                    rememberedAdd = new PickerLauncher(launcher, 0);
                    composer.updateRememberedValue(rememberedAdd);
                }
                kotlin.jvm.functions.Function0 onAdd = (kotlin.jvm.functions.Function0) rememberedAdd;
                composer.endReplaceGroup();
                // addEnabled goes into the modifier together with onAdd, so the callback stays
                // attached whatever the enabled state.
                androidx.compose.ui.Modifier addModifier = androidx.compose.foundation.layout.a_2.n(0.0F, 16, 1,
                        androidx.compose.foundation.a_2.f(addBordered, addInteraction, null, addEnabled, null, onAdd,
                                24));
                // The add button is a box built from the center alignment, holding either the
                // loader or the label.
                androidx.compose.ui.layout.MeasurePolicy addPolicy = layout.Boxes.boxPolicy(centerAlignment, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedAdd = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, addModifier);
                app.node.ComposeNodes.COMPANION.getClass();
                kotlin.jvm.functions.Function0 addFactory = app.node.NodeSetters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(addFactory);
                } else {
                    composer.useNode();
                }
                Composer addComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(addComposer, addPolicy, app.node.NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(addComposer, currentCompositionLocalMap3, app.node.NodeSetters.setLocals);
                kotlin.jvm.functions.Function2 addKeyHash = app.node.NodeSetters.setCompositeKeyHash;
                if (addComposer.getInserting()
                        || !kotlin.jvm.internal.Intrinsics.areEqual(addComposer.rememberedValue(), currentCompositeKeyHash3)) {
                    app.text.Oscillator.initKeyHash(currentCompositeKeyHash3, addComposer,
                            currentCompositeKeyHash3, addKeyHash);
                }
                Updater.set_impl_2(addComposer, materializedAdd, app.node.NodeSetters.setModifier);
                // The loader and the label each have their own group key, so switching between
                // them replaces one with the other instead of matching slots.
                if (busy) {
                    composer.startReplaceGroup(2017467545);
                    app.ui.kit.PieceUtils.SageOrbitLoader(18, 48, app.theme.ThemeColors.activeScheme.accent, composer,
                            null);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2017567830);
                    // The label depends on the list: ADD A STILL when empty, ADD ANOTHER once a
                    // path is present.
                    String addLabel = ((List) stillsState.getValue()).isEmpty() ? "ADD A STILL" : "ADD ANOTHER";
                    app.theme.TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle addStyle = app.theme.TextStyles.tabularHeadlineStyle;
                    app.ui5.TextComposable.text(addLabel, null, app.theme.ThemeColors.activeScheme.accent, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, addStyle, composer, 0, 1572864, 65530);
                    composer.endReplaceGroup();
                }
                // Receives the composer with the add button's box still open, along with the
                // shared corner value.
                app.overlay.OverlayUtilsKt.endRowAndSpace(composer, modifier, cornerRadius, composer, 6);
                // The caption field edits the same textValue as the entry field, so text typed in
                // one mode shows in the other after switching.
                String value = (String) textState.getValue();
                androidx.compose.ui.Modifier captionModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                n0.a0_2 keyboardOptions = new n0.a0_2(3, null, 0, 0, 126);
                material.TextFieldDefaults fieldDefaults = material.TextFieldDefaults.INSTANCE;
                long cursorColor = app.theme.ThemeColors.activeScheme.accent;
                long containerColor = app.theme.ThemeColors.surfaceColor();
                androidx.compose.material3.TextFieldColors fieldColors = material.TextFieldDefaults.colors(app.theme.ThemeColors.activeScheme.accent,
                        app.theme.ThemeColors.activeScheme.accent, 0L, 0L, app.theme.ThemeColors.activeScheme.accent, cursorColor,
                        containerColor, 0L, 0L, composer, 2147477244);
                androidx.compose.foundation.shape.RoundedCornerShape fieldShape = app.ui.components3.OrbDefaults.spacing12;
                // Like the entry callback, this one is remembered with no key and wraps textValue,
                // here with 5 as its second argument.
                composer.startReplaceGroup(852021119);
                Object rememberedOnCaptionChange = composer.rememberedValue();
                if (rememberedOnCaptionChange == companion.getEmpty()) {
                    rememberedOnCaptionChange = new StateCallback(textStateRef = textState, 5);
                    composer.updateRememberedValue(rememberedOnCaptionChange);
                } else {
                    textStateRef = textState;
                }
                kotlin.jvm.functions.Function1 onCaptionChange = (kotlin.jvm.functions.Function1) rememberedOnCaptionChange;
                composer.endReplaceGroup();
                ComposableSingletons5.INSTANCE.getClass();
                // The caption field differs from the entry field in its composable slot
                // (composable3), a 3 where the entry field passes 10, and a modifier with full
                // width only.
                w0.k2_2.a(value, onCaptionChange, captionModifier, false, false, null, null,
                        ComposableSingletons5.composable3, null, null, null, null, null, false, null, keyboardOptions,
                        null, false, 3, 0, null, fieldShape, fieldColors, composer, 12583344, 113442816, 48, 1671032);
                // Closes the outer stills-branch group.
                composer.endReplaceGroup();
            }
            // This spacer sits in the column after either branch, separating the editor from KEEP.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 16), composer, 6);
            // KEEP button
            androidx.compose.ui.Modifier keepWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            app.ui.components3.OrbDefaults.INSTANCE.getClass();
            // KEEP is clipped to the card shape, the same shape as the toggle options and the add
            // button's outline.
            androidx.compose.ui.Modifier keepClipped = app.ui.kit.PieceUtils.clip(keepWidth, app.ui.components3.OrbDefaults.cardShape);
            boolean active = isActive;
            app.theme.ThemeColors.INSTANCE.getClass();
            // KEEP's color argument is accent when active and the surface color otherwise.
            androidx.compose.ui.Modifier keepBackground = androidx.compose.foundation.a_2.b(keepClipped,
                    active ? app.theme.ThemeColors.activeScheme.accent : app.theme.ThemeColors.surfaceColor(), rectangle);
            composer.startReplaceGroup(852054166);
            Object rememberedKeepSource = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            androidx.compose.foundation.interaction.MutableInteractionSource keepInteraction = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedKeepSource == companion.getEmpty()
                    ? app.text.Oscillator.rememberState(composer)
                    : rememberedKeepSource);
            composer.endReplaceGroup();
            // The KEEP callback is keyed only on onKeep. The TrimmedSubmitAction built on first
            // composition or after an onKeep change captures onKeep, the text state and the stills
            // state; otherwise the stored one is reused.
            composer.startReplaceGroup(852058040);
            kotlin.jvm.functions.Function2 keep = onKeep;
            boolean changed = composer.changed(keep);
            Object rememberedKeep = composer.rememberedValue();
            if (changed || rememberedKeep == companion.getEmpty()) {
                // textStateRef and stillsState hold the same state objects as textValue and
                // stills, whichever branch ran.
                rememberedKeep = new TrimmedSubmitAction(keep, textStateRef, stillsState, 0);
                composer.updateRememberedValue(rememberedKeep);
            }
            kotlin.jvm.functions.Function0 onKeepClick = (kotlin.jvm.functions.Function0) rememberedKeep;
            composer.endReplaceGroup();
            // active is the enabled argument beside onKeepClick, and keepPadding goes to the outer
            // call.
            androidx.compose.ui.Modifier keepModifier = androidx.compose.foundation.layout.a_2.n(0.0F, keepPadding, 1,
                    androidx.compose.foundation.a_2.f(keepBackground, keepInteraction, null, active, null, onKeepClick,
                            24));
            // The KEEP box is built from the center alignment and holds either the loader or the
            // label.
            androidx.compose.ui.layout.MeasurePolicy keepPolicy = layout.Boxes.boxPolicy(centerAlignment, false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedKeep = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, keepModifier);
            app.node.ComposeNodes.COMPANION.getClass();
            kotlin.jvm.functions.Function0 keepFactory = app.node.NodeSetters.constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(keepFactory);
            } else {
                composer.useNode();
            }
            Composer keepComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(keepComposer, keepPolicy, app.node.NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(keepComposer, currentCompositionLocalMap3, app.node.NodeSetters.setLocals);
            kotlin.jvm.functions.Function2 keepKeyHash = app.node.NodeSetters.setCompositeKeyHash;
            if (keepComposer.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(keepComposer.rememberedValue(), currentCompositeKeyHash3)) {
                app.text.Oscillator.initKeyHash(currentCompositeKeyHash3, keepComposer,
                        currentCompositeKeyHash3, keepKeyHash);
            }
            Updater.set_impl_2(keepComposer, materializedKeep, app.node.NodeSetters.setModifier);
            // While saving, a loader in the onAccent color replaces the KEEP label inside the same
            // box.
            if (isSaving) {
                composer.startReplaceGroup(2019272706);
                app.theme.ThemeColors.INSTANCE.getClass();
                app.ui.kit.PieceUtils.SageOrbitLoader(18, 48, app.theme.ThemeColors.activeScheme.onAccent, composer, null);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2019361552);
                app.theme.TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle keepStyle = app.theme.TextStyles.tabularHeadlineStyle;
                app.theme.ThemeColors.INSTANCE.getClass();
                // Label color follows active: onAccent when true, muted otherwise.
                app.ui5.TextComposable.text("KEEP", null,
                        active ? app.theme.ThemeColors.activeScheme.onAccent : app.theme.ThemeColors.activeScheme.muted, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, keepStyle, composer, 6, 1572864, 65530);
                composer.endReplaceGroup();
            }
            // endNodeTraced's Boolean decides whether the trace event started at the top is ended,
            // so start and end calls stay balanced.
            if (app.motion.Easing.endNodeTraced(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer jumps over this group's recorded contents, leaving
            // the previous UI in place.
            composer.skipToGroupEnd();
        }
        // Returns Unit, as Function2 requires; the result carries no data.
        return kotlin.Unit.INSTANCE;
    }
}

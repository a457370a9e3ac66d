/*
 * Builds the content of a schedule bottom sheet as a Compose function object whose classId picks
 * one of two bodies. Any non-zero id is the outer body: it calls VeilKt.GlassSheetBody and hands
 * it a remembered composable lambda that is a new instance of this class with id 0, passing the
 * same callback and the same three states. Id 0 is the inner form. It lays out a column with a
 * heading, an input bound to sheetTitle, a "Type" label, a row of four filter chips tied to
 * sheetType, a full-width button and a note text. The three MutableState fields are shared between
 * both bodies and the remembered action objects, so edits made in the form reach the outer sheet.
 * Each node opened with startReusableNode must be closed by a matching endNode, and each replace
 * group by endReplaceGroup, in reverse order.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.motion.Easing;
import app.chart.VeilKt;
import app.flow.Alignments;
import compose.canvas.Color2;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import material.ActionButton;
import androidx.compose.material3.ButtonColors;
import material.ButtonStyles;
import material.ChipSizes;
import androidx.compose.material3.TextFieldColors;
import material.TextFieldDefaults;
import material.FilterChipColors;
import material.FilterChipComponents;
import material.MaterialLocals;
import material.MaterialScheme;
import app.ui5.TextComposable;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.theme.ThemeColors;
import tokens.ChipTokens;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScheduleSheetLambda implements Function3 {
    /**
     * Selects the branch in invoke. The value 0 is the inner form, and every other value is the
     * outer sheet body.
     */
    public final int classId;
    /**
     * Is not called by this class. It is handed to the outer body's inner instance and to the
     * remembered button action, which also receives the three states.
     */
    public final Function3 onCreateEvent;
    public final MutableState sheetTitle;
    public final MutableState sheetType;
    public final MutableState showBottomSheet;

    /**
     * The argument order differs from the field order: the callback comes first, then title, type
     * and visibility states, and the branch id comes last. Swapping the states would bind the form
     * to the wrong values.
     */
    public ScheduleSheetLambda(Function3 function3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.classId = i;
        this.onCreateEvent = function3;
        this.sheetTitle = mutableState;
        this.sheetType = mutableState2;
        this.showBottomSheet = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // 0 renders the new-event form, any other id wraps that form in the glass sheet body
        switch (this.classId) {
            case 0:
                ColumnScope GlassSheetBody = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(GlassSheetBody, "$this$GlassSheetBody");
                // Follows the Compose skipping protocol: the body is skipped only when the changed
                // flags show no change in the scope argument and the composer allows skipping;
                // otherwise the whole form is emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are recorded only while a trace is running, and each start is
                    // paired with the traceEventEnd at the end of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(195885892, intValue, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous>.<anonymous> (ScheduleScreen.kt:169)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifierM = androidx.compose.foundation.layout.a_2.m(companion, 24, 16);
                    Function3 function3 = this.onCreateEvent;
                    MutableState mutableState2 = this.sheetTitle;
                    MutableState mutableState3 = this.sheetType;
                    MutableState mutableState4 = this.showBottomSheet;
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    MeasurePolicy measurePolicyColumnPolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before the node starts, because they are written onto that node
                    // just after it is created or reused.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierM);
                    ComposeNodes.Constructor.getClass();
                    Function0 factory = NodeSetters.nodeConstructor;
                    // Checks that the composer has an applier before a layout node is emitted.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first insertion a new layout node is built from the shared factory. On
                    // recomposition the existing node is reused, so the setters below only write
                    // values that changed.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerUpdateNode = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerUpdateNode, measurePolicyColumnPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = NodeSetters.setCompositionLocalMap;
                    Updater.set_impl_2(composerUpdateNode, currentCompositionLocalMap, setCompositionLocals);
                    Function2 setInitKey = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, which avoids redundant writes on each recomposition.
                    if (composerUpdateNode.getInserting() || !Intrinsics.areEqual(composerUpdateNode.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.setKey(currentCompositeKeyHash, composerUpdateNode, currentCompositeKeyHash, setInitKey);
                    }
                    Updater.set_impl_2(composerUpdateNode, modifierMaterialize, NodeSetters.setModifier);
                    ThemeColors.INSTANCE.getClass();
                    // Draws the heading in the scheme's primary color at 18 sp with semibold
                    // weight.
                    TextComposable.text("New Event", null, ThemeColors.activeScheme.primary, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    MutableState mutableState5 = mutableState2;
                    String typed = (String) com.google.mediapipe.tasks.components.containers.a_2.k(companion, 16, composer, 6, mutableState5);
                    Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                    TextFieldDefaults fieldStyles = TextFieldDefaults.INSTANCE;
                    long j = ThemeColors.activeScheme.primary;
                    // The colors are built from the active scheme's primary color, repeated in
                    // four slots, and its border color. They are read again on each recomposition,
                    // so a theme change takes effect.
                    TextFieldColors textFieldColorsColors = TextFieldDefaults.colors(j, j, 0L, 0L, j, j, ThemeColors.activeScheme.border, 0L, 0L, composer, 2147477244);
                    // Has no key, so the state setter is created only on first composition and
                    // then returned from the slot table on every later pass.
                    composer.startReplaceGroup(2040510673);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateSetter2(mutableState5, 15);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composer.endReplaceGroup();
                    ComposableSingletons4.INSTANCE.getClass();
                    w0.k2_2.a(typed, function1, modifierF, false, false, null, null, ComposableSingletons4.Lambda6, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, textFieldColorsColors, composer, 12583344, 12582912, 0, 4063096);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);
                    TextComposable.text("Type", null, ThemeColors.activeScheme.secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 6), composer, 6);
                    // The chip row spaces its children 8 apart and aligns them to the top.
                    MeasurePolicy rowMeasurePolicyRowPolicy = RowLayout.rowPolicy(Arrangement.spacedBy(8), Alignments.top, composer, 6);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Receives the same measure-policy and composition-local setters as the
                    // column, applied to the row's node.
                    Composer composerUpdateNode2 = Easing.updateNode(composer, rowMeasurePolicyRowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                    if (composerUpdateNode2.getInserting() || !Intrinsics.areEqual(composerUpdateNode2.rememberedValue(), currentCompositeKeyHash2)) {
                        Oscillator.setKey(currentCompositeKeyHash2, composerUpdateNode2, currentCompositeKeyHash2, setInitKey);
                    }
                    Updater.set_impl_2(composerUpdateNode2, modifierMaterialize2, NodeSetters.setModifier);
                    // Wraps the whole chip loop in one replace group so that the four per-chip
                    // groups stay together in the slot table.
                    composer.startReplaceGroup(810366387);
                    // Lists four types with their highlight colors: "deadline" uses the warning
                    // color and the other three use the accent color.
                    Pair[] pairArr = new Pair[4];
                    pairArr[0] = new Pair("event", new Color2(ThemeColors.activeScheme.accent));
                    pairArr[1] = new Pair("meeting", new Color2(ThemeColors.activeScheme.accent));
                    pairArr[2] = new Pair("deadline", new Color2(ThemeColors.activeScheme.warning));
                    pairArr[3] = new Pair("trip", new Color2(ThemeColors.activeScheme.accent));
                    for (Pair pair : (List<Pair>) CollectionsKt.listOf(pairArr)) {
                        String str = (String) pair.getFirst();
                        long j2 = ((Color2) pair.getSecond()).value;
                        // A chip is selected when its type string equals sheetType exactly. If
                        // sheetType holds any other string, no chip shows as selected.
                        boolean zAreEqual = Intrinsics.areEqual((String) mutableState3.getValue(), str);
                        composer.startReplaceGroup(562101421);
                        // Keyed on the chip's type string: a new action is built when the string
                        // differs from the last pass at this position, so a chip never keeps the
                        // action of another type.
                        boolean zChanged = composer.changed(str);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new SetStringStateAction(str, mutableState3, 2);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 function0 = (Function0) objRememberedValue2;
                        composer.endReplaceGroup();
                        // Remembers the chip label with a fixed key; it is built from the same
                        // type string as the click action.
                        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-547731676, true, new SwitchedComposable(str, 2), composer, 54);
                        float fM = ChipSizes.height;
                        // The selected container is the type color at 20% alpha. For "deadline"
                        // this is the warning color made mostly transparent.
                        long jC = Color2.withAlpha(j2, 0.2f);
                        ThemeColors.INSTANCE.getClass();
                        // The unselected container uses the surface color and the label uses the
                        // secondary text color. Every other slot is given Color2.unspecified so
                        // that it can fall back to the defaults.
                        long j3 = ThemeColors.surfaceColor();
                        long j4 = ThemeColors.activeScheme.secondaryText;
                        long j5 = Color2.unspecified;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1831479801, 0, 0, "androidx.compose.material3.FilterChipDefaults.filterChipColors (Chip.kt:1308)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                        }
                        // Reads the Material scheme from its composition local, so the defaults
                        // below follow the theme in scope.
                        MaterialScheme materialScheme = (MaterialScheme) composer.consume(MaterialLocals.instance);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // The default chip colors are cached on the scheme object. The first chip
                        // builds them and the other three chips, and later passes, reuse the
                        // cached instance for as long as the scheme is the same.
                        FilterChipColors filterChipColors = materialScheme.cachedFilterChipColors;
                        if (filterChipColors == null) {
                            long j6 = Color2.transparent;
                            filterChipColors = new FilterChipColors(j6, MaterialLocals.colorOf(materialScheme, ChipTokens.labelColor), MaterialLocals.colorOf(materialScheme, ChipTokens.iconSize), MaterialLocals.colorOf(materialScheme, ChipTokens.iconSize), j6, Color2.withAlpha(MaterialLocals.colorOf(materialScheme, 18), 0.38f), Color2.withAlpha(MaterialLocals.colorOf(materialScheme, ChipTokens.padding), ChipTokens.paddingDp), Color2.withAlpha(MaterialLocals.colorOf(materialScheme, ChipTokens.padding), ChipTokens.paddingDp), MaterialLocals.colorOf(materialScheme, ChipTokens.container), Color2.withAlpha(MaterialLocals.colorOf(materialScheme, ChipTokens.stroke), ChipTokens.strokeWidth), MaterialLocals.colorOf(materialScheme, ChipTokens.shape), MaterialLocals.colorOf(materialScheme, ChipTokens.elevation), MaterialLocals.colorOf(materialScheme, ChipTokens.elevation));
                            materialScheme.cachedFilterChipColors = filterChipColors;
                        }
                        // Applies one rule to each slot: the supplied color is kept unless it
                        // equals 16, and in that case the matching default is used. For example,
                        // if j3 were 16, the container would become
                        // filterChipColors.containerColor.
                        long j7 = j3 != 16 ? j3 : filterChipColors.containerColor;
                        if (j4 == 16) {
                            j4 = filterChipColors.labelColor;
                        }
                        long j8 = j5 != 16 ? j5 : filterChipColors.leadingIconColor;
                        long j9 = j5 != 16 ? j5 : filterChipColors.trailingIconColor;
                        long j10 = j5 != 16 ? j5 : filterChipColors.disabledContainerColor;
                        long j11 = j5 != 16 ? j5 : filterChipColors.disabledLabelColor;
                        long j12 = j5 != 16 ? j5 : filterChipColors.disabledLeadingIconColor;
                        long j13 = j5 != 16 ? j5 : filterChipColors.disabledTrailingIconColor;
                        long j14 = jC != 16 ? jC : filterChipColors.selectedContainerColor;
                        long j15 = j5 != 16 ? j5 : filterChipColors.disabledSelectedContainerColor;
                        // The selected label takes the type's own color, the same color used at
                        // 20% alpha for the selected container, so the text stays readable against
                        // its tinted background.
                        if (j2 == 16) {
                            j2 = filterChipColors.selectedLabelColor;
                        }
                        // The constructor order matters: container, label, leading and trailing
                        // icons, four disabled colors, selected container, disabled selected
                        // container, selected label, then the selected leading and trailing icons.
                        FilterChipColors filterChipColors2 = new FilterChipColors(j7, j4, j8, j9, j10, j11, j12, j13, j14, j15, j2, j5 != 16 ? j5 : filterChipColors.selectedLeadingIconColor, j5 != 16 ? j5 : filterChipColors.selectedTrailingIconColor);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        // Passes the selected flag, the remembered click action, the label and the
                        // merged colors; the null and false arguments leave the other chip options
                        // at their defaults.
                        FilterChipComponents.filterChip(zAreEqual, function0, composableLambdaRememberComposableLambda, null, false, null, null, null, filterChipColors2, null, null, null, composer, 384, 0);
                    }
                    // Closes the chip group before ending the row node, in the reverse of the
                    // order they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 20), composer, 6);
                    Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                    PaddingValues contentInsets = ButtonDefaults.INSTANCE.getContentPadding();
                    ThemeColors.INSTANCE.getClass();
                    // The button uses the scheme's primary color as its container and onPrimary as
                    // its content color.
                    ButtonColors buttonColorsButtonColors = ButtonStyles.colors(ThemeColors.activeScheme.primary, ThemeColors.activeScheme.onPrimary, 0L, 0L, composer, 12);
                    // Enables the button only when the title has a non-whitespace character. For
                    // example, "" or "   " disables it and " Gym" enables it.
                    boolean z = !StringsKt.isBlank((String) mutableState5.getValue());
                    composer.startReplaceGroup(2040562529);
                    // Keyed on the callback only: the action object, which holds the callback and
                    // all three states, is built again when the callback changes and otherwise
                    // reused.
                    boolean zChanged2 = composer.changed(function3);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new CallbackAction(8, mutableState2, mutableState3, function3, mutableState4);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function02 = (Function0) objRememberedValue3;
                    composer.endReplaceGroup();
                    ComposableSingletons4.INSTANCE.getClass();
                    ActionButton.create(function02, modifierF2, z, null, buttonColorsButtonColors, null, null, null, null, ComposableSingletons4.Lambda7, composer, 805306416, 488);
                    long j16 = ThemeColors.activeScheme.mutedText;
                    long jIntToSp = TextUnitKt.getSp(11);
                    // Shows a note in the muted text color at 11 sp.
                    TextComposable.text("Event will be set for tomorrow 9:00 AM.\nFor specific dates, tell Sage in chat.", androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 8, 0.0f, 0.0f, 13), j16, jIntToSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 24), composer, 6);
                    // Closes the column node opened at the start of this branch; the row was
                    // already closed before the button.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Returns Unit in both branches, which is the result the Function3 contract
                // expects from a composable body.
                return Unit.INSTANCE;
            default:
                ColumnScope ModalBottomSheet = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                // Uses the same skip check as the form, applied to the sheet's column scope.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(407896199, intValue2, -1, "global.tar.greatsage.ui.screens.SchedulePage.<anonymous> (ScheduleScreen.kt:168)");
                    }
                    // Builds the inner form as a remembered composable lambda with id 0, passing
                    // the same callback and states. Its key matches the trace key that the form
                    // branch records.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(195885892, true, new ScheduleSheetLambda(this.onCreateEvent, this.sheetTitle, this.sheetType, this.showBottomSheet, 0), composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

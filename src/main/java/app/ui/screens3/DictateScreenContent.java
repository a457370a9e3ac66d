/*
 * Draws a dictation page inside a box scope: a full-size gradient backdrop, then one vertically
 * scrolling column holding a header, a day picker, a summary pane, an optional pending-upload card
 * and one card per dictated sheet. The constructor captures the day's summary (which may be null),
 * a reference date, shared state holders for the selected date, a loading flag, the pending list
 * and an int index, plus a Context and a CoroutineScope. invoke reads these during composition and
 * passes them into remembered callback objects given to the tab, button and row composables. Every
 * layout node is opened with startReusableNode and closed by one endNode in strict nesting. Each
 * conditional or looped section sits in its own replace group, so the composer can match slots
 * when the data changes.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.actions.UiActionLambda;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.Icons;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements the three-argument function the host calls with its box scope, the Composer and the
 * changed-flags int; all page state lives in the final fields set by the constructor.
 */
public final class DictateScreenContent implements Function3 {
    /**
     * Day totals and sheet list; may be null, and every read below falls back to zero, an empty
     * list or a status message when it is.
     */
    public final DictDay summary;
    /**
     * Height of the spacer placed between the page header and the day picker row.
     */
    public final float gap;
    /**
     * Reference day: the Today tab matches it, the Yesterday tab matches the day before, and the
     * Later control is active only while the selected date is strictly earlier.
     */
    public final LocalDate date;
    /**
     * Holds a LocalDate, read for tab highlighting, the stepper label and the Later comparison,
     * and handed to the date setters and stepper actions.
     */
    public final MutableState selectedDate;
    /**
     * Holds a Boolean; while true, an empty sheet list shows no message and a missing summary
     * reads as still loading rather than as a failure.
     */
    public final MutableState isReading;
    /**
     * Holds a List; the upload card is composed only while it is non-empty, and its size feeds the
     * card's headline.
     */
    public final MutableState pendingUploads;
    /**
     * Never read here; only passed to the Upload action and to both LaunchEffectAction callbacks
     * of each sheet.
     */
    public final MutableIntState selectedIndex;
    /**
     * Despite its name this is a CoroutineScope; it is handed to each sheet's LaunchEffectAction
     * objects, which are rebuilt when this instance changes.
     */
    public final kotlinx.coroutines.CoroutineScope viewModel;
    /**
     * Passed to each sheet's UiActionLambda and LaunchEffectAction; a new instance forces those
     * callbacks to be rebuilt.
     */
    public final Context context;
    /**
     * Only its top and bottom padding are read, passed with a fixed 18 on the sides when the
     * scrolling column's modifier is built.
     */
    public final androidx.compose.foundation.layout.PaddingValues insets;

    /**
     * Stores the arguments as given, with no checks; invoke later casts the state values to
     * LocalDate, Boolean and List, so holders with other contents would fail there.
     */
    public DictateScreenContent(
        androidx.compose.foundation.layout.PaddingValues insets,
        float gap,
        DictDay summary,
        LocalDate date,
        MutableState selectedDate,
        MutableState isReading,
        MutableState pendingUploads,
        MutableIntState selectedIndex,
        Context context,
        kotlinx.coroutines.CoroutineScope viewModel
    ) {
        this.insets = insets;
        this.gap = gap;
        this.summary = summary;
        this.date = date;
        this.selectedDate = selectedDate;
        this.isReading = isReading;
        this.pendingUploads = pendingUploads;
        this.selectedIndex = selectedIndex;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer updater = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null scope is rejected with an exception before anything is emitted.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // Skips the body only when bit 0 of the flags is clear, bit 4 is set and the composer
        // reports skipping: 16 & 17 = 16 can skip, while 17 & 17 = 17 forces the body to run.
        if ((intValue & 17) == 16 && updater.getSkipping()) {
            updater.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a trace is running; the matching traceEventEnd
            // sits at the end of the else branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1059019442, intValue, -1, "global.tar.greatsage.ui.screens.DictatePage.<anonymous> (DictateScreen.kt:140)");
            }
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            // Full-size gradient box behind the scene
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Three colour stops at 0.46, 0.6 and 1.0: the first uses gradientStart, and the other
            // two use baseColor, adjusted with 0.5 and 0.7.
            Float stop1 = Float.valueOf(0.46f);
            int colorCompanion = G0.v_2.i;
            long gradientStart = G0.v_2.g;
            androidx.compose.ui.graphics.Color color2_1 = G0.v_2.a(gradientStart);
            Pair pair0 = new Pair(stop1, color2_1);
            Float stop2 = Float.valueOf(0.6f);
            long baseColor = G0.v_2.b;
            androidx.compose.ui.graphics.Color color2_2 = G0.v_2.a(G0.v_2.c(baseColor, 0.5f));
            Pair pair = new Pair(stop2, color2_2);
            Float stop3 = Float.valueOf(1.0f);
            androidx.compose.ui.graphics.Color color2_3 = G0.v_2.a(G0.v_2.c(baseColor, 0.7f));
            // The backdrop is emitted as its own node before the column, so in the box the
            // column's content sits over it; both start from the same full-size modifier.
            e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(fillElement, G0.P_2.p(new Pair[]{pair0, pair, new Pair(stop3, color2_3)}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), updater, 6);
            // Scrolling column holding the whole page
            androidx.compose.ui.Modifier scrollModifier = ScreenComposables.verticalScroll(fillElement, ScreenComposables.rememberScrollState(0, 0, 1, updater), 14);
            float dp = 18;
            androidx.compose.foundation.layout.PaddingValues paddingValues = this.insets;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.o(scrollModifier, dp, compat.compose.DrawScopes.paddingTop(paddingValues), dp, compat.compose.DrawScopes.paddingBottom(paddingValues));
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            // Top arrangement with start alignment; the same two values are used again for the
            // summary pane and the pending card's text column.
            androidx.compose.ui.layout.MeasurePolicy measurePolicyA = e0.y_2.a(columnArrangement, columnAlignment, updater, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(updater, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The node constructor is fetched once and reused for every node created in this
            // method.
            kotlin.jvm.functions.Function0 block = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same steps: invalidApplier is called if no applier
            // exists, startReusableNode opens the node, createNode builds it on first composition
            // and useNode reuses it afterwards. Each opening must be matched by exactly one
            // endNode later, in nested order, or the tree goes out of step.
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(updater);
            // Properties are applied in a fixed order: measure policy, composition locals, key
            // hash, then modifier.
            Updater.set_impl_2(nodeComposer, measurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 block2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed on insert, or when the remembered value differs; a remembered
            // 42 with a current hash of 42 skips the call.
            if (!nodeComposer.getInserting()) {
                Object next = nodeComposer.rememberedValue();
                if (!Intrinsics.areEqual(next, Integer.valueOf(keyHash))) {
                    Oscillator.setCompositeKeyHash(keyHash, nodeComposer, keyHash, block2);
                }
            } else {
                Oscillator.setCompositeKeyHash(keyHash, nodeComposer, keyHash, block2);
            }
            Updater.set_impl_2(nodeComposer, modifierD, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier modifierP = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 16, 0.0f, 0.0f, 13);
            // Title and subtitle strings go to the header; modifierP is built from modifier with
            // 16 as its second argument and mask 13.
            PieceUtils.PageHeader("The stenographer's desk · you speak, it types", "Dictate", modifierP, null, updater, 438, 8);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, this.gap), updater, 0);
            // Day picker row
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB = e0.p0_2.b(e0.m_2.h(6), centerVertically, updater, 54);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap2 = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(updater, modifier);
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            // Strings.setUpNode receives the measure policy and the composition locals with their
            // setters, and its returned composer then gets the same key-hash and modifier steps as
            // the outer column.
            Composer nodeComposer2 = app.text2.Strings.setUpNode(updater, rowMeasurePolicyB, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                Oscillator.setCompositeKeyHash(keyHash2, nodeComposer2, keyHash2, block2);
            }
            Updater.set_impl_2(nodeComposer2, modifierD2, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            // Today is highlighted when the selected date equals date; Intrinsics.areEqual uses
            // equals and tolerates null.
            boolean z = Intrinsics.areEqual((LocalDate) this.selectedDate.getValue(), this.date);
            LocalDate localDate = this.date;
            updater.startReplaceGroup(-1765744033);
            // changedInstance compares by identity, so a new LocalDate object for the same day
            // still rebuilds the setter, while an unchanged instance reuses the remembered one.
            boolean z2 = updater.changedInstance(localDate);
            Object next2 = updater.rememberedValue();
            if (z2 || next2 == Composer.Companion.getEmpty()) {
                // Mode 0 is used for the Today tab and mode 1 for the Yesterday tab; both capture
                // date and the shared selectedDate holder.
                next2 = new DateStateSetter(this.date, this.selectedDate, 0);
                updater.updateRememberedValue(next2);
            }
            updater.endReplaceGroup();
            DictateScreenKt.dayTab(6, updater, "Today", (Function0) next2, z);
            // Yesterday is highlighted when the selection equals date.minusDays(1); with date on a
            // Monday, that is the Sunday before.
            boolean zB = Intrinsics.areEqual((LocalDate) this.selectedDate.getValue(), this.date.minusDays(1L));
            LocalDate localDate2 = this.date;
            updater.startReplaceGroup(-1765741812);
            boolean z3 = updater.changedInstance(localDate2);
            Object next3 = updater.rememberedValue();
            if (z3 || next3 == Composer.Companion.getEmpty()) {
                next3 = new DateStateSetter(this.date, this.selectedDate, 1);
                updater.updateRememberedValue(next3);
            }
            updater.endReplaceGroup();
            DictateScreenKt.dayTab(6, updater, "Yesterday", (Function0) next3, zB);
            // Separates the two tabs from the stepper, using the same rowScope.a call as each stat
            // cell.
            e0.f_2.b(rowScope.a(modifier, 1.0f, true), updater, 0);
            // Earlier / date / Later stepper
            androidx.compose.ui.Modifier modifierE = PieceUtils.clip(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            long j3 = G0.v_2.c(baseColor, 0.38f);
            androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.b(modifierE, j3, rectangleShape);
            float dp2 = 4;
            androidx.compose.ui.Modifier stepperModifier = androidx.compose.foundation.layout.a_2.n(dp2, 0.0f, 2, backgroundModifier);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB2 = e0.p0_2.b(arrangementStart, centerVertically, updater, 48);
            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap3 = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD3 = z0.a_2.d(updater, stepperModifier);
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            Composer nodeComposer3 = app.text2.Strings.setUpNode(updater, rowMeasurePolicyB2, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(keyHash3))) {
                Oscillator.setCompositeKeyHash(keyHash3, nodeComposer3, keyHash3, block2);
            }
            Updater.set_impl_2(nodeComposer3, modifierD3, ComposeUiNode.Companion.getSetModifier());
            Icons.INSTANCE.getClass();
            ImageVector contentLambda = Icons.arrowBackIcon;
            ThemeColors.INSTANCE.getClass();
            long primaryColor = ThemeColors.activeScheme.textPrimary;
            float dp3 = 28;
            androidx.compose.ui.Modifier modifierO = androidx.compose.foundation.layout.c_2.o(modifier, dp3);
            float dp4 = 8;
            androidx.compose.ui.Modifier modifierE2 = PieceUtils.clip(modifierO, m0.f_2.b(dp4));
            // The Earlier and Later actions are built once per position, because only the empty
            // marker is checked; both capture selectedDate, with codes 18 and 19.
            updater.startReplaceGroup(203277513);
            Object earlierAction = updater.rememberedValue();
            if (earlierAction == Composer.Companion.getEmpty()) {
                earlierAction = new StateSetter4(this.selectedDate, 18);
                updater.updateRememberedValue(earlierAction);
            }
            updater.endReplaceGroup();
            w0.k1_2.b(contentLambda, "Earlier", androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(modifierE2, false, null, (Function0) earlierAction, 7), dp2), primaryColor, updater, 54, 0);
            // The label shows an abbreviated weekday, the day of month without padding and an
            // abbreviated month, in the default locale; the null check that follows throws if
            // format yields null.
            String datePattern = ((LocalDate) this.selectedDate.getValue()).format(DateTimeFormatter.ofPattern("EEE d MMM"));
            Intrinsics.checkNotNullExpressionValue(datePattern, "format(...)");
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
            long dateColor = ThemeColors.activeScheme.textPrimary;
            w0.u3_2.b(datePattern, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, updater, 0, 1572864, 65530);
            ImageVector contentLambda2 = Icons.arrowForwardIcon;
            // LocalDate.compareTo is negative only when the selection is earlier: a selection two
            // days before date gives true and the primary colour, while date itself or any later
            // day gives the muted colour.
            boolean zCompareTo = ((LocalDate) this.selectedDate.getValue()).compareTo(this.date) < 0;
            long laterColor = zCompareTo ? ThemeColors.activeScheme.textPrimary : G0.v_2.c(ThemeColors.activeScheme.textMuted, 0.4f);
            androidx.compose.ui.Modifier modifierO2 = androidx.compose.foundation.layout.c_2.o(modifier, dp3);
            androidx.compose.ui.Modifier modifierE3 = PieceUtils.clip(modifierO2, m0.f_2.b(dp4));
            // The same comparison is recomputed and passed as the Later control's flag with mask
            // 6, while Earlier passes false with mask 7.
            boolean zCompareTo2 = ((LocalDate) this.selectedDate.getValue()).compareTo(this.date) < 0;
            updater.startReplaceGroup(203290696);
            Object laterAction = updater.rememberedValue();
            if (laterAction == Composer.Companion.getEmpty()) {
                laterAction = new StateSetter4(this.selectedDate, 19);
                updater.updateRememberedValue(laterAction);
            }
            updater.endReplaceGroup();
            w0.k1_2.b(contentLambda2, "Later", androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(modifierE3, zCompareTo2, null, (Function0) laterAction, 6), dp2), laterColor, updater, 54, 0);
            // The first endNode closes the stepper row and the second closes the day-picker row.
            updater.endNode();
            updater.endNode();
            float dp5 = 12;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp5), updater, 6);
            // Summary panel
            androidx.compose.ui.Modifier panelModifier = ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), m0.f_2.b(22), updater, 6);
            androidx.compose.ui.Modifier panelPadded = androidx.compose.foundation.layout.a_2.l(panelModifier, dp);
            androidx.compose.ui.layout.MeasurePolicy measurePolicyA2 = e0.y_2.a(columnArrangement, columnAlignment, updater, 0);
            int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap4 = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD4 = z0.a_2.d(updater, panelPadded);
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            Composer nodeComposer4 = app.text2.Strings.setUpNode(updater, measurePolicyA2, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(keyHash4))) {
                Oscillator.setCompositeKeyHash(keyHash4, nodeComposer4, keyHash4, block2);
            }
            Updater.set_impl_2(nodeComposer4, modifierD4, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB3 = e0.p0_2.b(arrangementStart, androidx.compose.ui.Alignment.Companion.getBottom(), updater, 48);
            int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap5 = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD5 = z0.a_2.d(updater, modifier);
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            Composer nodeComposer5 = app.text2.Strings.setUpNode(updater, rowMeasurePolicyB3, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposer5.getInserting() || !Intrinsics.areEqual(nodeComposer5.rememberedValue(), Integer.valueOf(keyHash5))) {
                Oscillator.setCompositeKeyHash(keyHash5, nodeComposer5, keyHash5, block2);
            }
            Updater.set_impl_2(nodeComposer5, modifierD5, ComposeUiNode.Companion.getSetModifier());
            // With no summary the target is 0, so the number shows 0.
            int words = summary != null ? summary.words : 0;
            androidx.compose.animation.core.SpringSpec springSpec = Y.f_2.r(0.0f, 60.0f, null, 5);
            // The State value is read as a float and truncated, so an in-between value of 1234.9
            // shows as 1234 and is then formatted as "1,234" in a locale that groups with commas.
            int iFloatValue = (int) ((Number) Y.i_2.b(words, springSpec, "words", updater, 3120, 20).getValue()).floatValue();
            String wordCount = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(iFloatValue)}, 1));
            // Starts from the display style with a 52 sp size; the other arguments are left to the
            // mask.
            androidx.compose.ui.text.TextStyle bigNumberStyle = g1.K_2.a(TextStyles.display, 0L, TextUnitKt.getSp(52), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long j4 = ThemeColors.activeScheme.textPrimary;
            w0.u3_2.b(wordCount, null, j4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bigNumberStyle, updater, 0, 0, 65530);
            float dp6 = 10;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, dp6), updater, 6);
            long j5 = ThemeColors.activeScheme.textSecondary;
            long j6 = TextUnitKt.getSp(13);
            androidx.compose.ui.Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, dp6, 7);
            // Caption under the big number, with a fixed 13 sp size and secondary colour.
            w0.u3_2.b("words on the sheet", modifierP2, j5, j6, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, updater, 3126, 0, 131056);
            // Closes the word-count row and adds a spacer
            OverlayUtilsKt.spacer(updater, modifier, dp6, updater, 6);
            androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            androidx.compose.ui.Alignment.Vertical alignTop = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB4 = e0.p0_2.b(arrangementStart, alignTop, updater, 0);
            int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
            CompositionLocalMap localMap6 = updater.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD6 = z0.a_2.d(updater, modifierF);
            if (updater.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            updater.startReusableNode();
            if (updater.getInserting()) {
                updater.createNode(block);
            } else {
                updater.useNode();
            }
            Composer nodeComposer6 = app.text2.Strings.setUpNode(updater, rowMeasurePolicyB4, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap6, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposer6.getInserting() || !Intrinsics.areEqual(nodeComposer6.rememberedValue(), Integer.valueOf(keyHash6))) {
                Oscillator.setCompositeKeyHash(keyHash6, nodeComposer6, keyHash6, block2);
            }
            Updater.set_impl_2(nodeComposer6, modifierD6, ComposeUiNode.Companion.getSetModifier());
            // Each cell gets the same rowScope.a(modifier, 1.0f, true) modifier; missing counts
            // show "0".
            DictateScreenKt.statCell(String.valueOf(this.summary != null ? this.summary.dictations : 0), "sheets", rowScope.a(modifier, 1.0f, true), updater, 48);
            // One decimal place in the default locale: 7.04 minutes shows "7.0", and a null
            // summary shows "0.0".
            String minutesText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.summary != null ? this.summary.minutes : 0.0d)}, 1));
            DictateScreenKt.statCell(minutesText, "minutes", rowScope.a(modifier, 1.0f, true), updater, 48);
            DictateScreenKt.statCell(String.valueOf(this.summary != null ? this.summary.wpm : 0), "a minute", rowScope.a(modifier, 1.0f, true), updater, 48);
            // Closes the stats row and adds a spacer
            OverlayUtilsKt.spacer(updater, modifier, dp5, updater, 6);
            androidx.compose.ui.Modifier modifierF2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            // dp7 also serves as the first styling argument of the pending card's modifier further
            // down.
            float dp7 = 1;
            androidx.compose.ui.Modifier dividerModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(modifierF2, dp7), G0.v_2.c(G0.v_2.d, 0.14f), rectangleShape);
            e0.r_2.a(dividerModifier, updater, 6);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp6), updater, 6);
            // Three cases: with a summary, the week and all-time totals are joined with fixed
            // separators; without one, the text is the loading message while isReading is true and
            // the failure message otherwise.
            String statusText = this.summary != null ? Oscillator.concat(String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(this.summary.weekWords)}, 1)), " this week  ·  ", String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(this.summary.allWords)}, 1)), " all time") : ((Boolean) this.isReading.getValue()).booleanValue() ? "Reading the day…" : "Could not reach Sage";
            w0.u3_2.b(statusText, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, updater, 0, 1572864, 65530);
            // Closes the summary pane column; the two rows inside it were closed by the spacer
            // helper calls.
            updater.endNode();
            // Recordings kept offline until uploaded
            updater.startReplaceGroup(-1589798120);
            // The cast expects a List; the card appears as soon as one recording is pending.
            if (!((List) this.pendingUploads.getValue()).isEmpty()) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp), updater, 6);
                androidx.compose.ui.Modifier modifierF3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                float dp8 = 14;
                androidx.compose.ui.Modifier pendingModifier = androidx.compose.foundation.layout.a_2.l(g8.k.S(ThinkingOrbsKt.pane(modifierF3, m0.f_2.b(dp8), updater, 6), dp7, G0.v_2.c(ThemeColors.activeScheme.outline, 0.5f), m0.f_2.b(dp8)), dp8);
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB5 = e0.p0_2.b(arrangementStart, centerVertically, updater, 48);
                int keyHash7 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
                CompositionLocalMap localMap7 = updater.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierD7 = z0.a_2.d(updater, pendingModifier);
                if (updater.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                updater.startReusableNode();
                if (updater.getInserting()) {
                    updater.createNode(block);
                } else {
                    updater.useNode();
                }
                Composer nodeComposer7 = app.text2.Strings.setUpNode(updater, rowMeasurePolicyB5, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap7, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if (nodeComposer7.getInserting() || !Intrinsics.areEqual(nodeComposer7.rememberedValue(), Integer.valueOf(keyHash7))) {
                    Oscillator.setCompositeKeyHash(keyHash7, nodeComposer7, keyHash7, block2);
                }
                Updater.set_impl_2(nodeComposer7, modifierD7, ComposeUiNode.Companion.getSetModifier());
                // The text column takes the rowScope.a modifier and is followed in the same row by
                // the Upload button.
                androidx.compose.ui.Modifier weightedModifier = rowScope.a(modifier, 1.0f, true);
                androidx.compose.ui.layout.MeasurePolicy measurePolicyA3 = e0.y_2.a(columnArrangement, columnAlignment, updater, 0);
                int keyHash8 = ComposablesKt.getCurrentCompositeKeyHash(updater, 0);
                CompositionLocalMap localMap8 = updater.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierD8 = z0.a_2.d(updater, weightedModifier);
                if (updater.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                updater.startReusableNode();
                if (updater.getInserting()) {
                    updater.createNode(block);
                } else {
                    updater.useNode();
                }
                Composer nodeComposer8 = app.text2.Strings.setUpNode(updater, measurePolicyA3, ComposeUiNode.Companion.getSetMeasurePolicy(), localMap8, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if (nodeComposer8.getInserting() || !Intrinsics.areEqual(nodeComposer8.rememberedValue(), Integer.valueOf(keyHash8))) {
                    Oscillator.setCompositeKeyHash(keyHash8, nodeComposer8, keyHash8, block2);
                }
                Updater.set_impl_2(nodeComposer8, modifierD8, ComposeUiNode.Companion.getSetModifier());
                // The headline is built from the pending count and the fixed suffix, so three
                // queued recordings give a text starting with 3.
                String waitingText = q0.i_2.o(((List) this.pendingUploads.getValue()).size(), " waiting to upload");
                long j7 = ThemeColors.activeScheme.textPrimary;
                long j8 = TextUnitKt.getSp(14);
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                w0.u3_2.b(waitingText, null, j7, j8, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, updater, 199680, 0, 131026);
                w0.u3_2.b("Recorded with no internet. Kept on the phone until it goes up.", null, ThemeColors.activeScheme.textMuted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, updater, 3078, 0, 131058);
                updater.endNode();
                // The Upload action is built once, capturing selectedIndex with code 0, and is not
                // rebuilt later.
                updater.startReplaceGroup(-1765647747);
                Object next4 = updater.rememberedValue();
                if (next4 == Composer.Companion.getEmpty()) {
                    next4 = new StateUpdateLambda(this.selectedIndex, 0);
                    updater.updateRememberedValue(next4);
                }
                updater.endReplaceGroup();
                DictateScreenKt.actionButton("Upload", 0L, (Function0) next4, updater, 390, 2);
                // Closes the pending card's row; its inner text column was closed after the two
                // texts.
                updater.endNode();
            }
            updater.endReplaceGroup();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 20), updater, 6);
            long j9 = ThemeColors.activeScheme.textSecondary;
            w0.u3_2.b("OFF THE MACHINE", null, j9, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, updater, 6, 1572864, 65530);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp4), updater, 6);
            DictDay dictDay = this.summary;
            // A null summary and a null item list both fall back to kotlin.collections.EmptyList.INSTANCE, so the empty check
            // and the loop below never meet null.
            List listA = dictDay != null ? dictDay.getItems() : null;
            if (listA == null) {
                listA = kotlin.collections.EmptyList.INSTANCE;
            }
            updater.startReplaceGroup(-1589769319);
            // The message appears only when the list is empty and no load is running, so an empty
            // list shows nothing while loading.
            if (listA.isEmpty() && !((Boolean) this.isReading.getValue()).booleanValue()) {
                long j10 = ThemeColors.activeScheme.textSecondary;
                long j11 = TextUnitKt.getSp(13);
                w0.u3_2.b("No sheets this day. The machine is waiting.", null, j10, j11, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, updater, 3078, 0, 131058);
            }
            updater.endReplaceGroup();
            // One card per sheet, numbered from the newest down
            updater.startReplaceGroup(-1589764128);
            // The index is tracked by hand, with i3 holding the next value before the body runs.
            Iterator it = listA.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object next5 = it.next();
                int i3 = i2 + 1;
                // The index can turn negative only if counting wraps past Integer.MAX_VALUE; that
                // case stops the loop with an exception.
                if (i2 < 0) {
                    z7.a_2.G0();
                    throw (RuntimeException) null;
                }
                DictItem dictItem = (DictItem) next5;
                // Numbers count down from the list size: with three items, the first card gets 3,
                // the second 2 and the last 1.
                int size = listA.size() - i2;
                updater.startReplaceGroup(-1765631070);
                // Non-short-circuit | makes every changed call run on each pass, so the composer's
                // slot reads stay in order; changed compares the item with equals, so an equal but
                // new item keeps the old callback.
                boolean zChanged = updater.changedInstance(this.context) | updater.changed(dictItem);
                Context context = this.context;
                Object next6 = updater.rememberedValue();
                if (zChanged || next6 == Composer.Companion.getEmpty()) {
                    next6 = new UiActionLambda(6, context, dictItem);
                    updater.updateRememberedValue(next6);
                }
                updater.endReplaceGroup();
                updater.startReplaceGroup(-1765622835);
                boolean zChangedInstance = updater.changedInstance(this.viewModel) | updater.changedInstance(this.context) | updater.changed(dictItem);
                kotlinx.coroutines.CoroutineScope coroutineScope = this.viewModel;
                Context context2 = this.context;
                Object next7 = updater.rememberedValue();
                if (zChangedInstance || next7 == Composer.Companion.getEmpty()) {
                    // Two LaunchEffectAction objects share the same inputs and differ only in mode
                    // 0 or 1; each has its own replace group, so their remembered slots stay
                    // separate.
                    next7 = new LaunchEffectAction(coroutineScope, context2, dictItem, this.selectedIndex, 0);
                    updater.updateRememberedValue(next7);
                }
                updater.endReplaceGroup();
                updater.startReplaceGroup(-1765619186);
                boolean zChangedInstance2 = updater.changedInstance(this.viewModel) | updater.changedInstance(this.context) | updater.changed(dictItem);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.viewModel;
                Context context3 = this.context;
                Object next8 = updater.rememberedValue();
                if (zChangedInstance2 || next8 == Composer.Companion.getEmpty()) {
                    next8 = new LaunchEffectAction(coroutineScope2, context3, dictItem, this.selectedIndex, 1);
                    updater.updateRememberedValue(next8);
                }
                updater.endReplaceGroup();
                // Each sheet row receives the item, its countdown number and the three callbacks,
                // followed by a dp4 spacer.
                DictateScreenKt.sheetRow(dictItem, size, (Function0) next6, (Function0) next7, (Function0) next8, updater, 0);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp4), updater, 6);
                i2 = i3;
            }
            updater.endReplaceGroup();
            // Bottom spacer of dp3, the same value that sizes the stepper icons.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, dp3), updater, 6);
            // Closes the outer scrolling column opened at the start of the page.
            updater.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

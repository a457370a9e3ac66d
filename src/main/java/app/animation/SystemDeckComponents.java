/*
 * Compose pieces for a card listing the day's fuel quests. FuelDeck sorts the incoming SystemQuest
 * list with a comparator built from slotOrder, counts quests whose status is done or completed,
 * and hands the count, the sorted list and onOpen to a remembered lambda drawn inside DeckCard, a
 * padded rounded column. DeckHeader sets a fixed label and a title in a column with caller content
 * after it in a row, and Plate draws one quest as an animated icon, a slot label and a dish line.
 * Each function opens a restart group, may skip when its change flags report nothing new, and
 * registers a restart callback when the group ends.
 */
package app.animation;

import app.ui.evolution.ComposeDispatchLambda;
import app.ui.forge.IconDrawer;
import app.ui.components3.TimeUtils;
import app.meetings.ScreenLambda;
import app.island.SortComparator;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.screens3.RecomposeWrapper3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class SystemDeckComponents {
    /**
     * Shape used twice in DeckCard, once to clip and once beside the border color, so both follow
     * the same corners.
     */
    public static final androidx.compose.foundation.shape.RoundedCornerShape cardShape = m0.f_2.b(16);

    /**
     * Emits one column node whose children come from composableLambda, run with a column scope.
     * Change flags follow Compose packing: bit 0 forces a rerun and each parameter takes three
     * bits from bit 1 on, where 4 means changed and 2 unchanged. When the bits under mask 6 are
     * zero the caller did not state the lambda's status, so changedInstance fills it in.
     */
    public static final void DeckCard(final ComposableLambda composableLambda, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(276382984);
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changedInstance(composableLambda) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Mask 3 keeps the force bit and the lambda's unchanged bit; a result of 2 means the
        // lambda is unchanged and nothing forces a rerun, so the body is skipped if the composer
        // allows it.
        if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(276382984, dirty, -1, "global.tar.greatsage.ui.screens.system.DeckCard (SystemDeck.kt:57)");
            }
            androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.foundation.shape.RoundedCornerShape shape = cardShape;
            // Clipping comes first so the secondary-color fill with a rectangle shape still shows
            // the card's rounded corners; the step taking 1, borderColor and cardShape, then the
            // outer call with 18, wrap around it in that order.
            androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.a_2.l(g8.k.S(androidx.compose.foundation.a_2.b(ClipKt.clip(modifierFillWidth, shape), ThemeColors.getSecondaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1, ThemeColors.activeScheme.borderColor, shape), 18);
            // Children are spaced 14 apart and start-aligned.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = e0.m_2.h(14);
            // Moves the lambda's change bits into slot 1 of the content call below: with dirty 4,
            // the shift by 9 gives 0x800, the later shift by 6 gives 0x20, and OR 6 yields 0x26,
            // which marks slot 0, the column scope, as static.
            int contentFlags = dirty << 9 & 0x1c00 | 0x30;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composerStartRestartGroup, 6);
            // Node emission keeps a fixed order: gather key hash, locals and materialized
            // modifier, open a reusable node, create it on first insert or reuse it on
            // recomposition, set measure policy, locals, key hash and modifier, then emit children
            // and call endNode.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composerStartRestartGroup, modifierPadding);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node is opened.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(composerConstructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the remembered hash differs
            // from the current one, avoiding a redundant update.
            if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // Children run while the node is open, so they become its children; endNode must
            // follow them.
            composableLambda.invoke(e0.B_2.a, composerStartRestartGroup, Integer.valueOf(contentFlags >> 6 & 0x70 | 6));
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart callback is built from composableLambda and the caller's original
            // changed value, not dirty.
            scopeUpdateScopeEndRestartGroup.updateScope(new RecomposeWrapper3(composableLambda, changed, 5));
        }
    }

    /**
     * Emits a vertically centered row holding a column with the fixed label TODAY'S FUEL above the
     * title, followed by content in the same row. Slot 0 of the change flags tracks the literal
     * label, slot 1 (mask 0x30) the title and slot 2 (mask 0x180) content.
     */
    public static final void DeckHeader(String title, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-2110264596);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed("TODAY'S FUEL") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changed(title) ? 32 : 16;
        }
        int dirtyFlags = (changed & 0x180) == 0 ? dirty | (composerStartRestartGroup.changedInstance(content) ? 256 : 128) : dirty;
        // Mask 147 keeps the force bit and the unchanged bit of all three slots; only 146, all
        // three unchanged with no forced rerun, lets the composer skip.
        if ((dirtyFlags & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2110264596, dirtyFlags, -1, "global.tar.greatsage.ui.screens.system.DeckHeader (SystemDeck.kt:71)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerStartRestartGroup, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composerStartRestartGroup, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, setModifier);
            androidx.compose.ui.Modifier weightModifier = e0.s0.a.a(modifierCompanion, 1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier2 = z0.a_2.d(composerStartRestartGroup, weightModifier);
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            // The column node reuses the row's node factory and setter functions;
            // Strings.setUpNode receives the column measure policy and locals, and the key hash
            // and modifier are set here after it.
            Composer composerConstructor_impl2 = app.text2.Strings.setUpNode(composerStartRestartGroup, columnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (composerConstructor_impl2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                L0.L_2.u(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl2, materializedModifier2, setModifier);
            androidx.compose.ui.text.TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
            // The label takes the header's slot-0 bits as its own first-argument flags, and
            // 12582912 (bits 22 and 23) marks its eighth argument, the letter spacing, as static.
            u3_2.b("TODAY'S FUEL", null, ThemeColors.activeScheme.mutedTextColor, 0L, null, null, null, TextUnitKt.getEm(0.2d), null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, composerStartRestartGroup, (dirtyFlags & 14) | 12582912, 1572864, 65402);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 2), composerStartRestartGroup, 6);
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.titleFontFamily;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(19);
            long letterSpacing = TextUnitKt.getEm(-0.01d);
            // Shifting right by 3 moves the title's slot-1 bits into slot 0 of the text call: a
            // changed title sets 32, which becomes 4, the changed pattern.
            u3_2.b(title, null, ThemeColors.activeScheme.textColor, titleSize, null, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, ((dirtyFlags >> 3) & 14) | 0x1b0c00, 0, 130834);
            // Closes the column; content then runs inside the still-open row, after the column,
            // and the second endNode closes the row.
            composerStartRestartGroup.endNode();
            // Content's slot-2 bits become its slot 0: 256 shifted right by 6 is 4.
            content.invoke(composerStartRestartGroup, (dirtyFlags >> 6) & 14);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeDispatchLambda(title, content, changed, 27));
        }
    }

    /**
     * Builds the fuel card from a SystemQuest list and draws nothing for an empty list. onOpen and
     * slotOrder are checked for null on entry; the list, onOpen and slotOrder take slots 0, 1 and
     * 2 of the change flags, each compared by instance.
     */
    public static final void FuelDeck(ArrayList arrayList, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 slotOrder, Composer composer, int changed) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slotOrder, "slotOrder");
        Composer composerStartRestartGroup = composer.startRestartGroup(-988028192);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(arrayList) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onOpen) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(slotOrder) ? 256 : 128;
        }
        // Same skip rule as DeckHeader: only when all three arguments are reported unchanged and
        // no rerun is forced.
        if ((dirty & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-988028192, dirty, -1, "global.tar.greatsage.ui.screens.system.FuelDeck (SystemDeck.kt:250)");
            }
            // An empty list returns before emitting anything but still ends the trace and the
            // restart group and registers variant 0; returning here keeps the common end path from
            // ending the group a second time.
            if (arrayList.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope(new FuelDeckLambda(arrayList, onOpen, slotOrder, changed, 0));
                    return;
                }
                return;
            }
            // sortedWith returns a new list ordered by a SortComparator built from slotOrder,
            // leaving arrayList in its given order.
            List sortedQuests = kotlin.collections.CollectionsKt.sortedWith(arrayList, new SortComparator(slotOrder, 6));
            boolean isEmpty = sortedQuests.isEmpty();
            int doneCount = 0;
            if (!isEmpty) {
                // Count the quests already done or completed
                Iterator it = sortedQuests.iterator();
                while (it.hasNext()) {
                    SystemQuest systemQuest = (SystemQuest) it.next();
                    // Status must equal done or completed exactly, case included: statuses done,
                    // pending and completed give 2. The negative check catches the count wrapping
                    // past Integer.MAX_VALUE, in which case z7.a_2.F0 runs and the method throws.
                    if ((kotlin.jvm.internal.Intrinsics.areEqual(systemQuest.getStatus(), "done") || kotlin.jvm.internal.Intrinsics.areEqual(systemQuest.getStatus(), "completed")) && ++doneCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            // Card content is a remembered composable lambda under a fixed key holding doneCount,
            // the sorted list and onOpen; flags 6 mark that lambda as static for DeckCard.
            DeckCard(ComposableLambdaKt.rememberComposableLambda(-1059290838, true, new ScreenLambda(doneCount, sortedQuests, onOpen), composerStartRestartGroup, 54), composerStartRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            // The normal end registers variant 1, built from the caller's original changed value.
            scopeUpdateScopeEndRestartGroup2.updateScope(new FuelDeckLambda(arrayList, onOpen, slotOrder, changed, 1));
        }
    }

    /**
     * Draws one quest as a column holding an icon canvas, an uppercase meal-slot label and a dish
     * line, with snapshot in slot 0 and onClick in slot 1 of the change flags.
     */
    public static final void Plate(SystemQuest snapshot, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        int dirty;
        String expectedDish;
        Composer composerStartRestartGroup = composer.startRestartGroup(1895588340);
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changedInstance(snapshot) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and both slots' unchanged bits; 18 means both unchanged with
        // no forced rerun.
        if ((dirty & 19) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1895588340, dirty, -1, "global.tar.greatsage.ui.screens.system.Plate (SystemDeck.kt:267)");
            }
            // Same exact done or completed match that FuelDeck uses for its count.
            boolean isDone = kotlin.jvm.internal.Intrinsics.areEqual(snapshot.getStatus(), "done") || kotlin.jvm.internal.Intrinsics.areEqual(snapshot.getStatus(), "completed");
            // The plate state animates toward 1 for a finished quest and 0 otherwise, under the
            // label plate and a spec built from 0.6f and 200f; it is handed to the canvas drawer
            // below.
            State plateProgress = Y.i_2.b(isDone ? 1.0f : 0.0f, Y.f_2.r(0.6f, 200.0f, null, 4), "plate", composerStartRestartGroup, 3120, 20);
            // The dish name is hidden when it only repeats the meal slot
            String expectedDish2 = snapshot.getExpectedDish();
            // A null or blank dish leaves expectedDish null, which falls back to fixed text
            // further down.
            if (expectedDish2 == null || kotlin.text.StringsKt.isBlank(expectedDish2)) {
                expectedDish = null;
            } else {
                String lowerDish = expectedDish2.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerDish, "toLowerCase(...)");
                String mealSlot = snapshot.getMealSlot();
                if (mealSlot != null) {
                    mealSlot = mealSlot.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mealSlot, "toLowerCase(...)");
                }
                // Both sides are lowercased with Locale.ROOT, so dish Lunch with slot lunch gives
                // null; a null slot never matches, so the dish is kept.
                expectedDish = lowerDish.equals(mealSlot) ? null : expectedDish2;
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // isDone reaches the clickable setup as !isDone, together with 0.94f and onClick.
            androidx.compose.ui.Modifier clickableModifier = TimeUtils.clickableModifier(ClipKt.clip(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 100), m0.f_2.b(16)), !isDone, 0.94f, onClick, 4);
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 6, 1, clickableModifier);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composerStartRestartGroup, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composerStartRestartGroup, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(composerConstructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier canvasModifier = androidx.compose.foundation.layout.c_2.p(modifierCompanion, 96, 70);
            composerStartRestartGroup.startReplaceGroup(-1340233593);
            // The non-short-circuit | makes both changed calls run; each records its key in the
            // slot table, so skipping one would misalign slots on later passes. The drawer is
            // rebuilt only when plateProgress or isDone changes, or when the slot is still empty.
            boolean stateChanged = composerStartRestartGroup.changed(plateProgress) | composerStartRestartGroup.changed(isDone);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (stateChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new IconDrawer(isDone, plateProgress, 1);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(canvasModifier, (kotlin.jvm.functions.Function1) objRememberedValue, composerStartRestartGroup, 6);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composerStartRestartGroup, 6);
            String mealSlot2 = snapshot.getMealSlot();
            // A missing meal slot shows as MEAL after the root-locale uppercase, and dinner shows
            // as DINNER.
            if (mealSlot2 == null) {
                mealSlot2 = "meal";
            }
            String upperCase = mealSlot2.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            androidx.compose.ui.text.TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
            // The label style is derived from tabularBodyStyle with a 9 sp size.
            u3_2.b(upperCase, null, ThemeColors.activeScheme.mutedTextColor, 0L, null, null, null, TextUnitKt.getEm(0.18d), null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(tabularBodyStyle, 0L, TextUnitKt.getSp(9), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composerStartRestartGroup, 12582912, 0, 65402);
            if (expectedDish == null) {
                // With no dish to show, the line reads Eaten for a finished quest and Snap it
                // otherwise.
                expectedDish = isDone ? "Eaten" : "Snap it";
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.titleFontFamily;
            long textSize = TextUnitKt.getSp(12);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            // Finished quests use doneTextColor, all others the normal textColor.
            u3_2.b(expectedDish, null, isDone ? ThemeColors.activeScheme.doneTextColor : ThemeColors.activeScheme.textColor, textSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerStartRestartGroup, 1772544, 3120, 120722);
            // Closes the column opened for this plate.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart callback carries snapshot, onClick and the caller's original changed
            // value with variant 26.
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeDispatchLambda(snapshot, onClick, changed, 26));
        }
    }
}

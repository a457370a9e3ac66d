/*
 * Draws one lazy-list item of a focus screen as a padded column: a headline row, a day strip, then
 * a one-line message. The headline is a mm:ss countdown while a session is active; otherwise it is
 * today's screen minutes plus a presence bar and percentage. The three MutableLongState fields are
 * read during composition, so a change to any of them recomposes this item. Each layout node
 * follows the same order: start a reusable node, create or reuse it, set measure policy,
 * composition locals, key hash and modifier, emit children, then endNode.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import compat.compose.Updater;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.dashboard.FocusAppRow;
import app.dashboard.FocusUiState;
import app.theme.ThemeColors;
import app.theme.AppFonts;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.WaveMath;
import app.ui.components3.OrbDefaults;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import compose.canvas.Color2;
import app.motion.Easing;
import app.text.Oscillator;
import app.ui5.TextComposable;
import app.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.node.ComposeNodes;
import app.node.ComposeNodes;
import app.layout.ColumnLayout;
import app.layout.RowLayout;
import app.layout.RowScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class FocusScreenItemContent implements Function3 {
    public final boolean sessionActive;
    public final long dayStartMillis;
    public final List appRows;
    public final int screenMinutes;
    public final float presence;
    public final FocusUiState uiState;
    public final MutableLongState sessionEndMillis;
    public final MutableLongState nowMillis;
    /**
     * Palette of Color2 values picked by row position; rows past its end reuse the last entry.
     */
    public final List palette;
    /**
     * Session length used as the denominator of the ring fraction; it is floored at 1 before
     * dividing.
     */
    public final MutableLongState sessionLengthMillis;

    public FocusScreenItemContent(boolean sessionActive, long dayStartMillis, List appRows, int screenMinutes, float presence, FocusUiState uiState, MutableLongState sessionEndMillis, MutableLongState nowMillis, List palette, MutableLongState sessionLengthMillis) {
        this.sessionActive = sessionActive;
        this.dayStartMillis = dayStartMillis;
        this.appRows = appRows;
        this.screenMinutes = screenMinutes;
        this.presence = presence;
        this.uiState = uiState;
        this.sessionEndMillis = sessionEndMillis;
        this.nowMillis = nowMillis;
        this.palette = palette;
        this.sessionLengthMillis = sessionLengthMillis;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Intrinsics.checkNotNullParameter((LazyItemScope) scope, "$this$item");
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the changed mask reports no changed input and the composer allows skipping, the
        // whole body is replaced by skipToGroupEnd in the else branch.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1415477504, intValue, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:215)");
            }
            OrbDefaults.INSTANCE.getClass();
            // Builds the column's modifier from Modifier.Companion, fillMaxWidth and
            // ThinkingOrbsKt.pane with OrbDefaults.spacing12; materializeModifier below applies it
            // to the node.
            Modifier pane = androidx.compose.foundation.layout.a_2.m(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, Modifier.Companion), 1.0f), OrbDefaults.spacing12, composer, 54), 16, 16);
            boolean active = this.sessionActive;
            long dayStart = this.dayStartMillis;
            List rows = this.appRows;
            int minutes = this.screenMinutes;
            float presenceShare = this.presence;
            FocusUiState focusUiState = this.uiState;
            MutableLongState endState = this.sessionEndMillis;
            MutableLongState nowState = this.nowMillis;
            List colors = this.palette;
            MutableLongState lengthState = this.sessionLengthMillis;
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.Start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, pane);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = ComposeNodes.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new node is built by the factory; on later passes the
            // existing node is reused, so the setters below must run on both paths.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
            Updater.set_impl_2(columnUpdater, columnMeasurePolicy, setMeasurePolicy);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Function2 setCompositionLocals = ComposeNodes.SetCompositionLocals;
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash costs no node update.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.SetModifier;
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            // Both headline rows align to the bottom, so the small caption sits on the bottom edge
            // of the 48sp number.
            Vertical verticalAlignment2 = Alignments.Bottom;
            if (active) {
                // The two branches use different replace-group keys, so toggling the session swaps
                // the whole headline subtree rather than patching it.
                composer.startReplaceGroup(435949130);
                // Whole seconds remaining, floored at 0: end minus now of 125400 ms gives 125, and
                // a past end time gives 0.
                long secondsLeft = UiUtilsKt.maxLong((endState.getLongValue() - nowState.getLongValue()) / 1000, 0L);
                Horizontal arrangement = Arrangement.INSTANCE.getStart();
                MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(arrangement, verticalAlignment2, composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = Easing.setUpNode(composer, rowMeasurePolicy, setMeasurePolicy, rowLocalMap, setCompositionLocals);
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    Oscillator.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                // 125 seconds gives 125/60 = 2 and 125%60 = 5, so the text is "2:05"; minutes are
                // not capped, so 3725 seconds shows "62:05".
                String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(secondsLeft / 60), Long.valueOf(secondsLeft % 60)}, 2));
                FontFamily fontFamily = AppFonts.display;
                androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
                long titleSize = TextUnitKt.getSp(48);
                ThemeColors.INSTANCE.getClass();
                TextComposable.Text(format, null, ThemeColors.activeScheme.textPrimary, titleSize, null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                long captionSize = OverlayUtilsKt.spacerWithUnits(modifierCompanion, 10, composer, 6, 14);
                long captionColor = ThemeColors.activeScheme.textSecondary;
                TextComposable.Text("of deep work left", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, 10, 7), captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                // A single endNode closes this row, the only node opened in the active branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(436490948);
                Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
                MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(rowArrangement, verticalAlignment2, composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = Easing.setUpNode(composer, rowMeasurePolicy, setMeasurePolicy, rowLocalMap, setCompositionLocals);
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    Oscillator.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                // Row scope supplies the weight modifier for the spacer below.
                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                String formatMinutes = ThinkingOrbsKt.formatMinutes(minutes);
                FontFamily fontFamily = AppFonts.display;
                androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
                long titleSize = TextUnitKt.getSp(48);
                ThemeColors.INSTANCE.getClass();
                TextComposable.Text(formatMinutes, null, ThemeColors.activeScheme.textPrimary, titleSize, null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                long captionSize = OverlayUtilsKt.spacerWithUnits(modifierCompanion, 10, composer, 6, 14);
                long captionColor = ThemeColors.activeScheme.textSecondary;
                TextComposable.Text("on the screen", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, 10, 7), captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                // Weighted spacer with fill true takes the free width, pushing the presence group
                // to the row's end.
                ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
                Horizontal innerArrangement = Arrangement.INSTANCE.getStart();
                // Inner row centres the bar and the percentage vertically, unlike the
                // bottom-aligned outer row.
                MeasurePolicy presenceMeasurePolicy = RowLayout.rowMeasurePolicy(innerArrangement, Alignments.CenterVertically, composer, 48);
                int presenceKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap presenceLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier presenceModifier = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, 12, 7));
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer presenceUpdater = Easing.setUpNode(composer, presenceMeasurePolicy, setMeasurePolicy, presenceLocalMap, setCompositionLocals);
                if (presenceUpdater.getInserting() || !Intrinsics.areEqual(presenceUpdater.rememberedValue(), Integer.valueOf(presenceKeyHash))) {
                    Oscillator.updateCompositeKeyHash(presenceKeyHash, presenceUpdater, presenceKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(presenceUpdater, presenceModifier, setModifier);
                // Bar sized with 8 through c_2.o, coloured by ThinkingOrbsKt.presenceInk for the
                // current share on a rectangle shape.
                Divider.horizontalDivider(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 8), ThinkingOrbsKt.presenceInk(presenceShare, composer), RectangleShapeKt.getRectangleShape()), composer, 0);
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 6), composer, 6);
                // The share is truncated, not rounded: 0.857 becomes 85 before the "% present"
                // suffix is added.
                TextComposable.Text(Easing.intWithSuffix((int) (presenceShare * 100), "% present"), null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(13), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                // Two endNode calls close the presence row and then the headline row, matching the
                // two nodes opened in this branch.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), composer, 6);
            // Time of the current composition, passed to the strip as its now position.
            long longValue = nowState.getLongValue();
            List<FocusAppRow> rowList = rows;
            // Minutes per app in row order; collectionSizeOrDefault only sets the initial
            // capacity.
            ArrayList minutesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowList, 10));
            for (FocusAppRow focusAppRow : rowList) {
                minutesList.add(Integer.valueOf(focusAppRow.minutes));
            }
            ArrayList colorList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowList, 10));
            for (FocusAppRow focusAppRow : rowList) {
                long color;
                // Rows at their limit take the over-limit colour whatever their position.
                if (ThinkingOrbsKt.isLimitReached(focusAppRow)) {
                    ThemeColors.INSTANCE.getClass();
                    color = ThemeColors.activeScheme.overLimit;
                } else {
                    // indexOf returns the first equal row, so equal rows share that row's colour;
                    // the index is then clamped so rows past the palette reuse its last colour.
                    int indexOf = rowList.indexOf(focusAppRow);
                    int lastIndex = CollectionsKt.getLastIndex(colors);
                    if (indexOf > lastIndex) {
                        indexOf = lastIndex;
                    }
                    color = ((Color2) colors.get(indexOf)).value;
                }
                colorList.add(new Color2(color));
            }
            Iterator it = rowList.iterator();
            int usedMinutes = 0;
            while (it.hasNext()) {
                usedMinutes += ((FocusAppRow) it.next()).minutes;
            }
            // Screen minutes not covered by listed apps, floored at 0: 180 total with 60 + 50
            // listed gives 70, while a 200-minute list sum gives 0.
            int remainingMinutes = minutes - usedMinutes;
            int clampedRemaining = remainingMinutes < 0 ? 0 : remainingMinutes;
            // While active, the strip also gets the fraction of the session left, clamped to [0,
            // 1]: 600000 ms left of 1500000 gives 0.4. While inactive it gets null.
            ThinkingOrbsKt.dayStrip(longValue, dayStart, minutesList, colorList, clampedRemaining, active ? Float.valueOf(UiUtilsKt.coerceInFloat(((float) (endState.getLongValue() - nowState.getLongValue())) / ((float) UiUtilsKt.maxLong(lengthState.getLongValue(), 1L)), 0.0f, 1.0f)) : null, composer, 0);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), composer, 6);
            // Kept as the message whenever a session is active; the branches below replace it only
            // when idle.
            String str = "Phone down. Sage holds everything until the ring closes.";
            if (!active) {
                // The over-limit search walks uiState.apps, not the appRows list used for the
                // strip, and stops at the first row at its limit.
                Iterator appIterator = focusUiState.apps.iterator();
                Object found;
                while (true) {
                    if (!appIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = appIterator.next();
                    if (ThinkingOrbsKt.isLimitReached((FocusAppRow) next)) {
                        found = next;
                        break;
                    }
                }
                FocusAppRow overCap = (FocusAppRow) found;
                if (overCap != null) {
                    Integer cap = overCap.limitMin;
                    // A missing cap counts as 0, so the overage then equals the app's full
                    // minutes.
                    int capValue = cap != null ? cap.intValue() : 0;
                    // 75 minutes against a 60-minute cap gives "15m past its cap".
                    int overBy = overCap.minutes - capValue;
                    str = overCap.appLabel + " is " + overBy + "m past its cap. Close it and do the next real thing.";
                } else if (minutes < 20) {
                    str = "Barely touched it today. Keep it that way.";
                } else if (presenceShare >= 0.85f) {
                    str = "Clean day so far. The work is where your hands are.";
                } else if (presenceShare >= 0.7f) {
                    str = "Holding. One deep block now would make this a good day.";
                } else if (presenceShare >= 0.55f) {
                    str = "The screen is taking the day. Start a session and take it back.";
                } else {
                    str = "More of today went to the glass than to the work. Put it face down.";
                }
            }
            long messageSize = TextUnitKt.getSp(17);
            ThemeColors.INSTANCE.getClass();
            // Message text is 17sp medium with -0.01em letter spacing and 24sp line height, over
            // the full width.
            TextComposable.Text(str, androidx.compose.foundation.layout.a_2.n(8, 0.0f, 2, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f)), ThemeColors.activeScheme.textPrimary, messageSize, null, FontWeight.Medium, null, TextUnitKt.getEm(-0.01d), null, r1.i_2.a(3), TextUnitKt.getSp(24), 0, false, 0, 0, null, null, composer, 199728, 6, 129360);
            // Closes the outer column node opened at the top of the body.
            composer.endNode();
            // Its boolean result decides whether the trace event started above is ended.
            if (WaveMath.spacerAndCheckTrace(modifierCompanion, 12, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

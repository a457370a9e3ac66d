package app.ui.screens3;


import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.code.ui.CodeRoomComponents;
import app.code.ui.CodeSessionRoomKt;
import app.code.ui.CodeTheme;
import app.input.StateUpdateAction;
import app.mast.AwayHoldKt;
import app.mast.StateSetter;
import app.meetings.MeetingShapes;
import app.music.ResetStateAction;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.kit.SurfaceModifier;
import app.worry.KugiriScreenKt;

import global.tar.greatsage.data.code.CodeUsage;
import global.tar.greatsage.data.code.PlanLimit;
import global.tar.greatsage.data.code.TokenKinds;
import global.tar.greatsage.data.code.UsageDay;
import global.tar.greatsage.data.code.UsageRow;
import global.tar.greatsage.data.code.UsageTotal;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;


/**
 * Kept outside the build (this file stays in pending/). These are ScreenLambda5's kinds 2, 3, 4, 5, 8 and 11 with the
 * two methods only they use (usageSheetContent for kind 4, with meterFraction, and meetingSearchItem for kind 11):
 * nothing in the tree constructs ScreenLambda5 with these kinds (its constructions are MeetingsLazyContent's kinds 9
 * and 10, LazyContentBuilder's kinds 6 and 7, and VoiceEnrollContent's button labels, kinds 0 and 1), and they need
 * classes missing from the tree (CodeTheme, CodeSessionRoomKt, MeetingShapes...). They are kept here and go back into
 * its switch once those classes are written.
 */
final class ScreenLambda5UnbuiltKinds {
    public final int $branch;
    public final MutableState $searchQuery$delegate;

    ScreenLambda5UnbuiltKinds(ScreenLambda5 lambda) {
        this.$branch = lambda.$branch;
        this.$searchQuery$delegate = lambda.$searchQuery$delegate;
    }

    /**
     * Search field for the meetings list: a hint while the query is empty, then the text field
     * bound to the same state.
     */
    private final Object meetingSearchItem(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The body is skipped only when the flags mark the inputs as unchanged and the composer
        // allows skipping. Otherwise the whole item is emitted again.
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1543301012, $changed, -1,
                        "global.tar.greatsage.ui.screens.meetings.MeetingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeetingsScreen.kt:195)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 8), $composer, 6);
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.a_2.m(SurfaceModifier.surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                    1.0F), MeetingShapes.field, $composer, 54), 14, 12);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, fieldModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Fails fast when no applier is attached, before any node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created while inserting; otherwise the existing node at this position
            // is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl($composer);
            Updater.set_impl_2(composer1, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is applied only on first insert or when the remembered hash
            // differs from the current one.
            if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
            // The replace group keeps the slot layout stable whether or not the hint is emitted on
            // this pass.
            $composer.startReplaceGroup(-1163834548);
            MutableState searchQuery$delegate = this.$searchQuery$delegate;
            // The hint shows only while the query string is empty. It is emitted before the text
            // field, inside the same node.
            if (((String) searchQuery$delegate.getValue()).length() == 0) {
                TypographyStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                ColorPalette.INSTANCE.getClass();
                w0.u3_2.b("Find a meeting: a name, a word that was said", null, ColorPalette.soft, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer, 390, 1572864, 65530);
            }
            $composer.endReplaceGroup();
            String query = (String) searchQuery$delegate.getValue();
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
            ColorPalette.INSTANCE.getClass();
            long baseColor;
            androidx.compose.ui.text.TextStyle textStyle = g1.K_2.a(bodyLarge, baseColor = ColorPalette.base, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null,
                    16777214);
            androidx.compose.ui.graphics.SolidColor cursorBrush = compat.compose.Brushes.solidColor(baseColor);
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            $composer.startReplaceGroup(-1163828844);
            Object rememberedValue = $composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // Built once for this slot, with no key. If this lambda is later given a different
                // state object, the stored callback keeps writing to the first one. Branch 9
                // rebuilds its callback when the state changes.
                rememberedValue = new StateSetter(searchQuery$delegate, 9);
                $composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) rememberedValue;
            $composer.endReplaceGroup();
            n0.j_2.a(query, onQueryChange, fillMaxWidth, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, $composer,
                    100663728, 24576, 48856);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads a State holding a number as a float. A non-numeric value throws ClassCastException and
     * a null value throws NullPointerException.
     */
    public static final float meterFraction(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Builds the usage sheet: a title row, then a loading view or a scrolling body with plan
     * limits, token totals, token kinds, a day chart, spend and the model and project lists. Every
     * node opened here has to be closed by a matching endNode in the same order, or the
     * composition goes out of balance.
     */
    public void usageSheetContent(androidx.compose.foundation.layout.ColumnScope $this$Sheet, Composer composer, int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Sheet, "$this$Sheet");
        // When the caller left this parameter's change bits unset, they are worked out here: 4 if
        // the composer reports the scope as changed, 2 if not.
        if (($changed & 6) == 0) {
            $changed |= composer.changed($this$Sheet) ? 4 : 2;
        }
        if (($changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(350805431, $changed, -1,
                        "global.tar.greatsage.ui.screens.code.UsageSheet.<anonymous> (CodeSessionRoom.kt:1249)");
            }
            androidx.compose.ui.Alignment.Vertical alignCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy titleRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignCenter, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash = A4.c_2.i(composer1, titleRowPolicy, composer1, currentCompositionLocalMap);
            if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setHash);
            }
            Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
            CodeTheme theme = CodeTheme.INSTANCE;
            theme.getClass();
            long iconColor = CodeTheme.text();
            float dp18 = 18;
            CodeRoomComponents.CodeIcon(2131231051, iconColor, dp18, null, composer, 384, 8);
            long titleSize = TextUnitKt.getSp(15);
            long titleColor = CodeTheme.text();
            androidx.compose.ui.text.font.FontWeight titleWeight = l1.C_2.R;
            w0.u3_2.b("  Usage", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(theme, titleSize, titleColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
            composer.endNode();
            float dp14 = 14;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp14), composer, 6);
            CodeUsage usage = CodeSessionRoomKt.readUsage(this.$searchQuery$delegate);
            composer.startReplaceGroup(1021159770);
            // A null usage means there is nothing to show yet, so only the loading view is emitted
            // and none of the body below runs.
            if (usage == null) {
                CodeRoomComponents.Loading(0L, 0L, composer, 0, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Order matters on this early return: the trace is ended and the replace group
                // closed before leaving. Skipping either would leave the group opened at 180 or
                // the trace started at 140 unmatched, because the return bypasses the closing code
                // at the end of the method.
                composer.endReplaceGroup();
                return;
            }
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier scrollModifier = B.f_2.O0($this$Sheet.weight(companion, 1.0F, true), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangementTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal alignStart = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy sheetColumnPolicy = e0.y_2.a(arrangementTop, alignStart, composer, 0);
            int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized1 = z0.a_2.d(composer, scrollModifier);
            kotlin.jvm.functions.Function0 factory1 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory1);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash1 = A4.c_2.h(composer2, sheetColumnPolicy, composer2, currentCompositionLocalMap1);
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                L0.L_2.u(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setHash1);
            }
            Updater.set_impl_2(composer2, materialized1, ComposeUiNode.Companion.getSetModifier());
            w0.u3_2.b("CLAUDE PLAN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(theme, TextUnitKt.getSp(10.5), CodeTheme.faint(), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
            float dp8 = 8;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp8), composer, 6);
            // An empty plan list shows only the hint text, with no meters.
            boolean empty = usage.getPlan().isEmpty();
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.Alignment.Vertical alignTop = androidx.compose.ui.Alignment.Companion.getTop();
            if (empty) {
                composer.startReplaceGroup(1251973803);
                w0.u3_2.b("Limits appear after Claude's next turn (it reports them as it works).", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(theme, TextUnitKt.getSp(11.5), CodeTheme.muted(), null, TextUnitKt.getSp(17), 4), composer, 6, 0, 65534);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1252176512);
                Map labels = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("five_hour", "5-hour window"), kotlin.TuplesKt.to("seven_day", "Weekly"),
                        kotlin.TuplesKt.to("seven_day_opus", "Weekly \u00b7 Opus"),
                        kotlin.TuplesKt.to("seven_day_sonnet", "Weekly \u00b7 Sonnet"), kotlin.TuplesKt.to("overage", "Extra usage"));
                for (PlanLimit limit : (List<PlanLimit>) kotlin.collections.CollectionsKt.sortedWith(usage.getPlan(), new ScreenComparator(1))) {
                    Double utilization = limit.getUtilization();
                    double fraction;
                    // With no utilization, a "rejected" status counts as a full meter and any
                    // other status as an empty one.
                    if (utilization != null) {
                        fraction = utilization;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(limit.getStatus(), "rejected")) {
                        fraction = 1.0;
                    } else {
                        fraction = 0.0;
                    }
                    // values above 1 are percentages
                    if (fraction > 1.0) {
                        // 42.0 becomes 0.42. A value of exactly 1.0 is not divided, so a reported
                        // 1 percent is read as a full meter.
                        fraction /= 100.0;
                    }
                    float clamped = (float) kotlin.ranges.RangesKt.coerceIn(fraction, 0.0, 1.0);
                    State meter = Y.i_2.b(clamped, Y.f_2.r(0.0F, 60.0F, null, 5), "meter", composer, 3120, 20);
                    long barColor;
                    // Danger when the status is "rejected" or the meter is above 0.9; warning when
                    // the status is "allowed_warning" or the meter is above 0.7; otherwise the
                    // normal color. For example 0.95 gives danger, 0.75 gives warning, and a
                    // rejected limit at 0.2 still gives danger.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(limit.getStatus(), "rejected") && !(clamped > 0.9F)) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(limit.getStatus(), "allowed_warning") && !(clamped > 0.7F)) {
                            CodeTheme.INSTANCE.getClass();
                            barColor = CodeTheme.claude();
                        } else {
                            CodeTheme.INSTANCE.getClass();
                            barColor = CodeTheme.warning();
                        }
                    } else {
                        CodeTheme.INSTANCE.getClass();
                        barColor = CodeTheme.danger();
                    }
                    androidx.compose.ui.Modifier limitPadding = androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 0.0F, 0.0F, 12, 7);
                    androidx.compose.ui.layout.MeasurePolicy limitColumnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignStart, composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, limitPadding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composer3 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setHash2 = A4.c_2.h(composer3, limitColumnPolicy, composer3, currentCompositionLocalMap2);
                    if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                        L0.L_2.u(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setHash2);
                    }
                    Updater.set_impl_2(composer3, materialized2, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.layout.MeasurePolicy labelRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignTop, composer, 0);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized3 = z0.a_2.d(composer, companion);
                    kotlin.jvm.functions.Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    Composer composer4 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setHash3 = A4.c_2.i(composer4, labelRowPolicy, composer4, currentCompositionLocalMap3);
                    if (composer4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer4.rememberedValue(), currentCompositeKeyHash3)) {
                        L0.L_2.u(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, setHash3);
                    }
                    Updater.set_impl_2(composer4, materialized3, ComposeUiNode.Companion.getSetModifier());
                    // An unknown kind has no entry in the label map, so its raw kind string is
                    // shown as the label.
                    String label = (String) labels.get(limit.getKind());
                    if (label == null) {
                        label = limit.getKind();
                    }
                    CodeTheme rowTheme = CodeTheme.INSTANCE;
                    long labelSize = TextUnitKt.getSp(12);
                    rowTheme.getClass();
                    long labelColor = CodeTheme.text();
                    androidx.compose.ui.text.font.FontWeight labelWeight = l1.C_2.R;
                    androidx.compose.ui.text.TextStyle labelStyle = CodeTheme.textStyle$default(rowTheme, labelSize, labelColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8);
                    w0.u3_2.b(label, rowScope.weight(companion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 65532);
                    // The percent text comes from the clamped target and is truncated, so 0.999
                    // shows 99. Without a utilization the raw status string is shown instead, even
                    // when the bar is drawn full for a rejected limit.
                    w0.u3_2.b(limit.getUtilization() != null ? q0.i_2.o((int) (clamped * 100), "%") : limit.getStatus(),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            CodeTheme.textStyle$default(rowTheme, TextUnitKt.getSp(12), barColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 0, 0, 65534);
                    composer.endNode();
                    androidx.compose.ui.Modifier trackHeight = androidx.compose.foundation.layout.c_2.h(A4.c_2.r(companion, 6, composer, 6, companion), dp8);
                    float dp4 = 4;
                    androidx.compose.ui.Modifier track = androidx.compose.foundation.a_2.c(ClipKt.clip(trackHeight, m0.f_2.b(dp4)), CodeTheme.track());
                    androidx.compose.ui.layout.MeasurePolicy trackPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized4 = z0.a_2.d(composer, track);
                    kotlin.jvm.functions.Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    Composer composer5 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setHash4 = A4.c_2.g(composer5, trackPolicy, composer5, currentCompositionLocalMap4);
                    if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash4)) {
                        L0.L_2.u(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, setHash4);
                    }
                    Updater.set_impl_2(composer5, materialized4, ComposeUiNode.Companion.getSetModifier());
                    // The bar width reads the meter state, not clamped, so the width follows
                    // whatever value that state holds at this moment.
                    e0.r_2.a(androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                            meterFraction(meter)), 1.0f), m0.f_2.b(dp4)), barColor), composer, 0);
                    composer.endNode();
                    Number resetsAt = limit.getResetsAt();
                    String resetText;
                    if (resetsAt != null) {
                        long resetMillis = resetsAt.longValue();
                        // timestamps in seconds are turned into milliseconds
                        if (resetMillis < 10000000000L) {
                            // The cut-off 10,000,000,000 lies well above current seconds values
                            // (about 1.7 billion) and well below current millisecond values (about
                            // 1.7 trillion). For example 1,700,000,000 becomes 1,700,000,000,000.
                            resetMillis *= (long) 1000;
                        }
                        long remaining = resetMillis - System.currentTimeMillis();
                        if (remaining > 0L) {
                            // Hours are not capped and minutes are taken modulo 60, because whole
                            // hours are shown separately. 5,430,000 ms left gives 1 hour and 90 %
                            // 60 = 30 minutes, and three days left gives 72 hours. A time already
                            // passed shows "reset".
                            long hours = remaining / 3600000;
                            resetText = Z.v0_2.g(remaining / 60000 % 60, "m", Z.v0_2.p("resets in ", hours, "h "));
                        } else {
                            resetText = "reset";
                        }
                    } else {
                        resetText = null;
                    }
                    String footer = j7.q_2.r1(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{resetText,
                            kotlin.text.StringsKt.replace("as of " + CodeRoomComponents.formatAge(limit.getAt()) + " ago", "now ago", "just now", false)}),
                            "  \u00b7  ", null, null, null, 62);
                    androidx.compose.ui.text.TextStyle footerStyle = CodeTheme.textStyle$default(rowTheme, TextUnitKt.getSp(10), CodeTheme.muted(), null, 0L, 12);
                    w0.u3_2.b(footer, androidx.compose.foundation.layout.a_2.p(companion, 0.0F, dp4, 0.0F, 0.0F, 13), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 48, 0, 65532);
                    // Closes the column for one limit. Its label row and track were closed at 317
                    // and 343.
                    composer.endNode();
                }
                composer.endReplaceGroup();
            }
            float dp10 = 10;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp10), composer, 6);
            CodeTheme tokensTheme = CodeTheme.INSTANCE;
            long sectionSize = TextUnitKt.getSp(10.5);
            tokensTheme.getClass();
            long sectionColor = CodeTheme.faint();
            androidx.compose.ui.text.font.FontWeight tokensWeight = l1.C_2.R;
            w0.u3_2.b("TOKENS", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(tokensTheme, sectionSize, sectionColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp8), composer, 6);
            androidx.compose.ui.Alignment.Vertical alignBottom = androidx.compose.ui.Alignment.Companion.getBottom();
            androidx.compose.ui.layout.MeasurePolicy monthRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignBottom, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash2 = A4.c_2.i(composer3, monthRowPolicy, composer3, currentCompositionLocalMap2);
            if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash2)) {
                L0.L_2.u(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setHash2);
            }
            Updater.set_impl_2(composer3, materialized2, ComposeUiNode.Companion.getSetModifier());
            // The large headline and the "30 days" card both read the month totals.
            w0.u3_2.b(CodeRoomComponents.formatTokens(usage.getMonth().getTokens()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, CodeTheme.textStyle$default(tokensTheme, TextUnitKt.getSp(34), CodeTheme.text(), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 0, 0,
                    65534);
            androidx.compose.ui.text.TextStyle captionStyle = CodeTheme.textStyle$default(tokensTheme, TextUnitKt.getSp(11), CodeTheme.muted(), null, 0L, 12);
            float dp7 = 7;
            w0.u3_2.b("  in 30 days", androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 0.0F, 0.0F, dp7, 7), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 54, 0, 65532);
            k6.i0_2.A(composer, companion, dp10, composer, 6);
            androidx.compose.ui.layout.MeasurePolicy periodRowPolicy = e0.p0_2.b(e0.m_2.h(dp8), alignTop, composer, 6);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized3 = z0.a_2.d(composer, companion);
            kotlin.jvm.functions.Function0 factory3 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory3);
            } else {
                composer.useNode();
            }
            Composer composer4 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash3 = A4.c_2.i(composer4, periodRowPolicy, composer4, currentCompositionLocalMap3);
            if (composer4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer4.rememberedValue(), currentCompositeKeyHash3)) {
                L0.L_2.u(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, setHash3);
            }
            Updater.set_impl_2(composer4, materialized3, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-226570705);
            for (kotlin.Pair period : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{kotlin.TuplesKt.to("Today", usage.getToday()),
                    kotlin.TuplesKt.to("7 days", usage.getWeek()), kotlin.TuplesKt.to("30 days", usage.getMonth())})) {
                String periodLabel = (String) period.component1();
                UsageTotal total = (UsageTotal) period.component2();
                androidx.compose.ui.Modifier cardClip = ClipKt.clip(rowScope.weight(companion, 1.0F, true), m0.f_2.b(dp8));
                CodeTheme cardTheme = CodeTheme.INSTANCE;
                cardTheme.getClass();
                androidx.compose.ui.Modifier card = androidx.compose.foundation.layout.a_2.l(g8.k.S(androidx.compose.foundation.a_2.c(cardClip,
                        CodeTheme.cardBackground()), 1, CodeTheme.cardBorder(), m0.f_2.b(dp8)), dp10);
                androidx.compose.ui.layout.MeasurePolicy cardColumnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignStart, composer, 0);
                int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized4 = z0.a_2.d(composer, card);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory4);
                } else {
                    composer.useNode();
                }
                Composer composer5 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setHash4 = A4.c_2.h(composer5, cardColumnPolicy, composer5, currentCompositionLocalMap4);
                if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash4)) {
                    L0.L_2.u(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, setHash4);
                }
                Updater.set_impl_2(composer5, materialized4, ComposeUiNode.Companion.getSetModifier());
                w0.u3_2.b(periodLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(cardTheme, TextUnitKt.getSp(10), CodeTheme.muted(), null, 0L, 12), composer, 0, 0, 65534);
                String tokensText = CodeRoomComponents.formatTokens(total.getTokens());
                long tokensSize = TextUnitKt.getSp(15);
                long tokensColor = CodeTheme.text();
                androidx.compose.ui.text.font.FontWeight cardWeight = l1.C_2.R;
                w0.u3_2.b(tokensText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(cardTheme, tokensSize, tokensColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 0, 0, 65534);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 5), composer, 6);
                long tokOpencode = total.getTokOpencode();
                // Each provider's segment is its tokens divided by this total. With 300 opencode
                // and 700 Claude tokens the segments get 0.3 and 0.7.
                long totalTokens = kotlin.ranges.RangesKt.coerceAtLeast(total.getTokClaude() + tokOpencode, 1L);
                androidx.compose.ui.Modifier splitBar = androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f),
                        4), m0.f_2.b(2)), CodeTheme.track());
                androidx.compose.ui.layout.MeasurePolicy splitRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignTop, composer, 0);
                int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized5 = z0.a_2.d(composer, splitBar);
                kotlin.jvm.functions.Function0 factory5 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory5);
                } else {
                    composer.useNode();
                }
                Composer composer6 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setHash5 = A4.c_2.i(composer6, splitRowPolicy, composer6, currentCompositionLocalMap5);
                if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), currentCompositeKeyHash5)) {
                    L0.L_2.u(currentCompositeKeyHash5, composer6, currentCompositeKeyHash5, setHash5);
                }
                Updater.set_impl_2(composer6, materialized5, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(1528046386);
                // A provider with 0 tokens emits no segment, so a card with only one provider
                // shows a single segment. The opencode segment is always emitted before the Claude
                // one.
                if (total.getTokOpencode() > 0L) {
                    e0.r_2.a(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScope.weight(
                            companion, (float) total.getTokOpencode() / totalTokens, true), 1.0f), CodeTheme.deepSeek()), composer, 0);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1528050477);
                if (total.getTokClaude() > 0L) {
                    e0.r_2.a(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScope.weight(
                            companion, (float) total.getTokClaude() / totalTokens, true), 1.0f), CodeTheme.claude()), composer, 0);
                }
                m6.d1_2.n(composer);
            }
            k6.i0_2.w(composer, companion, dp8, composer, 6);
            androidx.compose.ui.layout.MeasurePolicy legendRowPolicy = e0.p0_2.b(e0.m_2.h(dp14), alignTop, composer, 6);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized4 = z0.a_2.d(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory4 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory4);
            } else {
                composer.useNode();
            }
            Composer composer5 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash4 = A4.c_2.i(composer5, legendRowPolicy, composer5, currentCompositionLocalMap4);
            if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash4)) {
                L0.L_2.u(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, setHash4);
            }
            Updater.set_impl_2(composer5, materialized4, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy deepSeekItemPolicy = e0.p0_2.b(arrangementStart, alignCenter, composer, 48);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized5 = z0.a_2.d(composer, companion);
            kotlin.jvm.functions.Function0 factory5 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory5);
            } else {
                composer.useNode();
            }
            Composer composer6 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash5 = A4.c_2.i(composer6, deepSeekItemPolicy, composer6, currentCompositionLocalMap5);
            if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), currentCompositeKeyHash5)) {
                L0.L_2.u(currentCompositeKeyHash5, composer6, currentCompositeKeyHash5, setHash5);
            }
            Updater.set_impl_2(composer6, materialized5, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier dotSize = androidx.compose.foundation.layout.c_2.o(companion, dp8);
            float dp2 = 2;
            androidx.compose.ui.Modifier dot = ClipKt.clip(dotSize, m0.f_2.b(dp2));
            CodeTheme legendTheme = CodeTheme.INSTANCE;
            legendTheme.getClass();
            e0.r_2.a(androidx.compose.foundation.a_2.c(dot, CodeTheme.deepSeek()), composer, 0);
            w0.u3_2.b(Z.v0_2.j(" DeepSeek ", CodeRoomComponents.formatTokens(usage.getMonth().getTokOpencode())), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(legendTheme, TextUnitKt.getSp(10), CodeTheme.muted(), null, 0L, 12), composer, 0, 0, 65534);
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy claudeItemPolicy = e0.p0_2.b(arrangementStart, alignCenter, composer, 48);
            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized6 = z0.a_2.d(composer, companion);
            kotlin.jvm.functions.Function0 factory6 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory6);
            } else {
                composer.useNode();
            }
            Composer composer7 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash6 = A4.c_2.i(composer7, claudeItemPolicy, composer7, currentCompositionLocalMap6);
            if (composer7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.rememberedValue(), currentCompositeKeyHash6)) {
                L0.L_2.u(currentCompositeKeyHash6, composer7, currentCompositeKeyHash6, setHash6);
            }
            Updater.set_impl_2(composer7, materialized6, ComposeUiNode.Companion.getSetModifier());
            e0.r_2.a(androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(companion, dp8),
                    m0.f_2.b(dp2)), CodeTheme.claude()), composer, 0);
            w0.u3_2.b(Z.v0_2.j(" Claude ", CodeRoomComponents.formatTokens(usage.getMonth().getTokClaude())), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, CodeTheme.textStyle$default(legendTheme, TextUnitKt.getSp(10), CodeTheme.muted(), null, 0L, 12),
                    composer, 0, 0, 65534);
            composer.endNode();
            // The first endNode closes the Claude legend item and the second closes the legend row
            // opened at 519.
            composer.endNode();
            TokenKinds kinds = usage.getKinds();
            long input = kinds.getInput();
            // These running sums add all five token kinds into the total for the kinds bar. For
            // input 100, output 50, reasoning 0, cache read 800 and cache write 50 the total is
            // 1,000, and cache read takes 0.8.
            long withOutput = kinds.getOutput() + input;
            long withReasoning = kinds.getReasoning() + withOutput;
            long withCacheRead = kinds.getCacheRead() + withReasoning;
            long kindsTotal = kotlin.ranges.RangesKt.coerceAtLeast(kinds.getCacheWrite() + withCacheRead, 1L);
            androidx.compose.ui.Modifier kindsBarHeight = androidx.compose.foundation.layout.c_2.h(A4.c_2.r(companion, 12, composer, 6, companion), dp8);
            float dp4 = 4;
            androidx.compose.ui.Modifier kindsBar = androidx.compose.foundation.a_2.c(ClipKt.clip(kindsBarHeight, m0.f_2.b(dp4)), CodeTheme.track());
            androidx.compose.ui.layout.MeasurePolicy kindsBarPolicy = e0.p0_2.b(arrangementStart, alignTop, composer, 0);
            int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized7 = z0.a_2.d(composer, kindsBar);
            kotlin.jvm.functions.Function0 factory7 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory7);
            } else {
                composer.useNode();
            }
            Composer composer8 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash7 = A4.c_2.i(composer8, kindsBarPolicy, composer8, currentCompositionLocalMap7);
            if (composer8.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer8.rememberedValue(), currentCompositeKeyHash7)) {
                L0.L_2.u(currentCompositeKeyHash7, composer8, currentCompositeKeyHash7, setHash7);
            }
            Updater.set_impl_2(composer8, materialized7, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-226507936);
            // The five segments must cover the same kinds that were summed above, or the fractions
            // no longer fill the bar. Kinds with 0 tokens are skipped at 627.
            for (kotlin.Pair segment : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{kotlin.TuplesKt.to(kinds.getCacheRead(), G0.v_2.a(CodeTheme.cacheRead())),
                    kotlin.TuplesKt.to(kinds.getInput(), G0.v_2.a(CodeTheme.inputTone())),
                    kotlin.TuplesKt.to(kinds.getCacheWrite(), G0.v_2.a(CodeTheme.accent())),
                    kotlin.TuplesKt.to(kinds.getOutput(), G0.v_2.a(CodeTheme.outputTone())),
                    kotlin.TuplesKt.to(kinds.getReasoning(), G0.v_2.a(CodeTheme.warning()))})) {
                long segmentTokens = ((Number) segment.component1()).longValue();
                long segmentColor = ((androidx.compose.ui.graphics.Color) segment.component2()).k();
                composer.startReplaceGroup(-226507016);
                if (segmentTokens > 0L) {
                    e0.r_2.a(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScope.weight(
                            companion, (float) segmentTokens / kindsTotal, true), 1.0f), segmentColor), composer, 0);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            composer.endNode();
            float dp6 = 6;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp6), composer, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical kindsLegendSpacing = e0.m_2.h(dp10);
            androidx.compose.ui.Modifier kindsLegendScroll = B.f_2.n0(companion, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer));
            androidx.compose.ui.layout.MeasurePolicy kindsLegendPolicy = e0.p0_2.b(kindsLegendSpacing, alignTop, composer, 6);
            int currentCompositeKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized8 = z0.a_2.d(composer, kindsLegendScroll);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory8 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory8);
            } else {
                composer.useNode();
            }
            Composer composer9 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash8 = A4.c_2.i(composer9, kindsLegendPolicy, composer9, currentCompositionLocalMap8);
            if (composer9.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer9.rememberedValue(), currentCompositeKeyHash8)) {
                L0.L_2.u(currentCompositeKeyHash8, composer9, currentCompositeKeyHash8, setHash8);
            }
            Updater.set_impl_2(composer9, materialized8, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-226490312);
            // The legend must list the kinds in the same order and with the same colors as the bar
            // segments at 619. Unlike the bar, a kind with 0 tokens still gets a legend entry.
            // Reasoning tokens are labelled "thinking" here.
            kotlin.Triple[] kindEntries = new kotlin.Triple[5];
            Long cacheRead = kinds.getCacheRead();
            CodeTheme.INSTANCE.getClass();
            androidx.compose.ui.graphics.Color cacheReadColor = G0.v_2.a(CodeTheme.cacheRead());
            kindEntries[0] = new kotlin.Triple("cache read", cacheRead, cacheReadColor);
            Long inputTokens = kinds.getInput();
            androidx.compose.ui.graphics.Color inputColor = G0.v_2.a(CodeTheme.inputTone());
            kindEntries[1] = new kotlin.Triple("input", inputTokens, inputColor);
            Long cacheWrite = kinds.getCacheWrite();
            androidx.compose.ui.graphics.Color cacheWriteColor = G0.v_2.a(CodeTheme.accent());
            kindEntries[2] = new kotlin.Triple("cache write", cacheWrite, cacheWriteColor);
            Long output = kinds.getOutput();
            androidx.compose.ui.graphics.Color outputColor = G0.v_2.a(CodeTheme.outputTone());
            kindEntries[3] = new kotlin.Triple("output", output, outputColor);
            Long reasoning = kinds.getReasoning();
            androidx.compose.ui.graphics.Color reasoningColor = G0.v_2.a(CodeTheme.warning());
            kindEntries[4] = new kotlin.Triple("thinking", reasoning, reasoningColor);
            for (kotlin.Triple kindEntry : kotlin.collections.CollectionsKt.listOf(kindEntries)) {
                String kindLabel = (String) kindEntry.component1();
                long kindTokens = ((Number) kindEntry.component2()).longValue();
                long kindColor = ((androidx.compose.ui.graphics.Color) kindEntry.component3()).k();
                androidx.compose.ui.layout.MeasurePolicy kindItemPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignCenter, composer, 48);
                int currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized9 = z0.a_2.d(composer, companion);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory9 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory9);
                } else {
                    composer.useNode();
                }
                Composer composer10 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setHash9 = A4.c_2.i(composer10, kindItemPolicy, composer10, currentCompositionLocalMap9);
                if (composer10.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer10.rememberedValue(), currentCompositeKeyHash9)) {
                    L0.L_2.u(currentCompositeKeyHash9, composer10, currentCompositeKeyHash9, setHash9);
                }
                Updater.set_impl_2(composer10, materialized9, ComposeUiNode.Companion.getSetModifier());
                e0.r_2.a(androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(companion, dp7),
                        m0.f_2.b(dp2)), kindColor), composer, 0);
                String kindText = Z.v0_2.l(" ", kindLabel, " ", CodeRoomComponents.formatTokens(kindTokens));
                CodeTheme kindTheme = CodeTheme.INSTANCE;
                long kindSize = TextUnitKt.getSp(10);
                kindTheme.getClass();
                w0.u3_2.b(kindText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(kindTheme, kindSize, CodeTheme.muted(), null, 0L, 12), composer, 0, 0, 65534);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            float dp16 = 16;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp16), composer, 6);
            // The same list feeds both the scale and the bars below. Because the scale is the
            // largest claude + opencode sum, no day's parts can exceed 1 while token counts are
            // not negative.
            List days = kotlin.collections.CollectionsKt.takeLast(usage.getDays(), 14);
            Iterator iterator = days.iterator();
            // largest daily total, used to scale the day bars
            Long maxDay;
            if (iterator.hasNext()) {
                UsageDay firstDay = (UsageDay) iterator.next();
                long firstOpencode = firstDay.getTokOpencode();
                Long candidate = firstDay.getTokClaude() + firstOpencode;
                // Scans for the largest claude + opencode total. When a later day is larger,
                // `continue scan` jumps back to store it in maxDay, then keeps reading from the
                // same iterator, so each day is looked at once. For totals 300, 900, 500 the
                // result is 900.
                scan: while (true) {
                    maxDay = candidate;
                    while (iterator.hasNext()) {
                        UsageDay nextDay = (UsageDay) iterator.next();
                        long nextOpencode = nextDay.getTokOpencode();
                        candidate = nextDay.getTokClaude() + nextOpencode;
                        if (((Comparable) maxDay).compareTo((Object) candidate) < 0) {
                            continue scan;
                        }
                    }
                    break;
                }
            } else {
                maxDay = null;
            }
            long dayScale;
            if (maxDay != null) {
                // A largest total of 0 or less is treated like no data. The scale then falls back
                // to 1 and no day fraction is divided by zero; an empty list gets the same scale
                // of 1.
                if (maxDay.longValue() <= 0L) {
                    maxDay = null;
                }
                if (maxDay != null) {
                    dayScale = maxDay;
                } else {
                    dayScale = 1L;
                }
            } else {
                dayScale = 1L;
            }
            androidx.compose.ui.Modifier chartModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 96);
            androidx.compose.ui.layout.MeasurePolicy chartPolicy = e0.p0_2.b(e0.m_2.h(dp4), alignBottom, composer, 54);
            int currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized9 = z0.a_2.d(composer, chartModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory9 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory9);
            } else {
                composer.useNode();
            }
            Composer composer10 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash9 = A4.c_2.i(composer10, chartPolicy, composer10, currentCompositionLocalMap9);
            if (composer10.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer10.rememberedValue(), currentCompositeKeyHash9)) {
                L0.L_2.u(currentCompositeKeyHash9, composer10, currentCompositeKeyHash9, setHash9);
            }
            Updater.set_impl_2(composer10, materialized9, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-226469680);
            for (UsageDay day : (List<UsageDay>) days) {
                androidx.compose.ui.Modifier dayColumn = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScope.weight(companion, 1.0F, true), 1.0f);
                androidx.compose.ui.layout.MeasurePolicy dayColumnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom(), alignStart, composer, 6);
                int currentCompositeKeyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap10 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized10 = z0.a_2.d(composer, dayColumn);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory10 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory10);
                } else {
                    composer.useNode();
                }
                Composer composer11 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setHash10 = A4.c_2.h(composer11, dayColumnPolicy, composer11, currentCompositionLocalMap10);
                if (composer11.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer11.rememberedValue(), currentCompositeKeyHash10)) {
                    L0.L_2.u(currentCompositeKeyHash10, composer11, currentCompositeKeyHash10, setHash10);
                }
                Updater.set_impl_2(composer11, materialized10, ComposeUiNode.Companion.getSetModifier());
                float claudeTokens = day.getTokClaude();
                float scale = dayScale;
                // Float division against the largest day. If the busiest day has 2,000 tokens, a
                // day with 500 Claude tokens gets 0.25.
                float claudeFraction = claudeTokens / scale;
                float opencodeFraction = day.getTokOpencode() / scale;
                composer.startReplaceGroup(-833289280);
                float minFraction = 0.03F;
                // A Claude bar is emitted only for a positive share, and it is passed 0.03 as its
                // lower value. A day with no Claude tokens therefore shows only the second bar.
                if (claudeFraction > 0.0F) {
                    androidx.compose.ui.Modifier claudeBar = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f),
                            kotlin.ranges.RangesKt.coerceIn(claudeFraction, 0.03F, 1.0F)), m0.f_2.d(dp2, dp2));
                    CodeTheme.INSTANCE.getClass();
                    e0.r_2.a(androidx.compose.foundation.a_2.c(claudeBar, CodeTheme.claude()), composer, 0);
                }
                composer.endReplaceGroup();
                androidx.compose.ui.Modifier opencodeWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                // The opencode bar is always emitted. With tokens it is passed 0.03 as its lower
                // value and drawn in the deepSeek color. Without tokens it is passed 0.01 and
                // drawn in the card border color, so each day keeps a visible stub.
                if (!(opencodeFraction > 0.0F)) {
                    minFraction = 0.01F;
                }
                androidx.compose.ui.Modifier opencodeBar = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(opencodeWidth, kotlin.ranges.RangesKt.coerceIn(opencodeFraction, minFraction, 1.0F));
                CodeTheme.INSTANCE.getClass();
                e0.r_2.a(androidx.compose.foundation.a_2.c(opencodeBar, opencodeFraction > 0.0F ? CodeTheme.deepSeek() : CodeTheme.cardBorder()), composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            androidx.compose.ui.Modifier axisModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 0.0F,
                    dp4, 0.0F, 0.0F, 13);
            androidx.compose.foundation.layout.Arrangement.Horizontal axisArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy axisPolicy = e0.p0_2.b(axisArrangement, alignTop, composer, 0);
            int currentCompositeKeyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap10 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized10 = z0.a_2.d(composer, axisModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory10 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory10);
            } else {
                composer.useNode();
            }
            Composer composer11 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash10 = A4.c_2.i(composer11, axisPolicy, composer11, currentCompositionLocalMap10);
            if (composer11.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer11.rememberedValue(), currentCompositeKeyHash10)) {
                L0.L_2.u(currentCompositeKeyHash10, composer11, currentCompositeKeyHash10, setHash10);
            }
            Updater.set_impl_2(composer11, materialized10, ComposeUiNode.Companion.getSetModifier());
            UsageDay oldestDay = (UsageDay) kotlin.collections.CollectionsKt.firstOrNull(days);
            String date;
            String startLabel;
            if (oldestDay != null && (date = oldestDay.getDate()) != null) {
                startLabel = kotlin.text.StringsKt.drop(date, 5);
            } else {
                startLabel = "";
            }
            CodeTheme axisTheme = CodeTheme.INSTANCE;
            long axisSize = TextUnitKt.getSp(9.5);
            axisTheme.getClass();
            androidx.compose.ui.text.TextStyle axisStyle = CodeTheme.textStyle$default(axisTheme, axisSize, CodeTheme.faint(), null, 0L, 12);
            w0.u3_2.b(startLabel, rowScope.weight(companion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    axisStyle, composer, 0, 0, 65532);
            w0.u3_2.b("today", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(axisTheme, TextUnitKt.getSp(9.5), CodeTheme.faint(), null, 0L, 12), composer, 6, 0, 65534);
            k6.i0_2.A(composer, companion, dp18, composer, 6);
            long spendSize = TextUnitKt.getSp(10.5);
            long spendColor = CodeTheme.faint();
            androidx.compose.ui.text.font.FontWeight spendWeight = l1.C_2.R;
            w0.u3_2.b("DEEPSEEK SPEND", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(axisTheme, spendSize, spendColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp6), composer, 6);
            androidx.compose.ui.layout.MeasurePolicy spendRowPolicy = e0.p0_2.b(axisArrangement, alignTop, composer, 0);
            int currentCompositeKeyHash11 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap11 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized11 = z0.a_2.d(composer, companion);
            kotlin.jvm.functions.Function0 factory11 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory11);
            } else {
                composer.useNode();
            }
            Composer composer12 = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setHash11 = A4.c_2.i(composer12, spendRowPolicy, composer12, currentCompositionLocalMap11);
            if (composer12.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer12.rememberedValue(), currentCompositeKeyHash11)) {
                L0.L_2.u(currentCompositeKeyHash11, composer12, currentCompositeKeyHash11, setHash11);
            }
            Updater.set_impl_2(composer12, materialized11, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-226431678);
            for (kotlin.Pair spend : kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{kotlin.TuplesKt.to("today", usage.getToday().getOpencode()),
                    kotlin.TuplesKt.to("7 days", usage.getWeek().getOpencode()),
                    kotlin.TuplesKt.to("30 days", usage.getMonth().getOpencode())})) {
                String spendLabel = (String) spend.component1();
                double cost = ((Number) spend.component2()).doubleValue();
                androidx.compose.ui.Modifier spendCell = rowScope.weight(companion, 1.0F, true);
                androidx.compose.ui.layout.MeasurePolicy spendColumnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignStart, composer, 0);
                int currentCompositeKeyHash12 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap12 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized12 = z0.a_2.d(composer, spendCell);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory12 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory12);
                } else {
                    composer.useNode();
                }
                Composer composer13 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setHash12 = A4.c_2.h(composer13, spendColumnPolicy, composer13, currentCompositionLocalMap12);
                if (composer13.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer13.rememberedValue(), currentCompositeKeyHash12)) {
                    L0.L_2.u(currentCompositeKeyHash12, composer13, currentCompositeKeyHash12, setHash12);
                }
                Updater.set_impl_2(composer13, materialized12, ComposeUiNode.Companion.getSetModifier());
                String costText = CodeRoomComponents.formatCost(cost);
                CodeTheme spendTheme = CodeTheme.INSTANCE;
                long costSize = TextUnitKt.getSp(14);
                spendTheme.getClass();
                long costColor = CodeTheme.text();
                androidx.compose.ui.text.font.FontWeight costWeight = l1.C_2.R;
                w0.u3_2.b(costText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(spendTheme, costSize, costColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 0, 0, 65534);
                w0.u3_2.b(spendLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(spendTheme, TextUnitKt.getSp(10), CodeTheme.muted(), null, 0L, 12), composer, 0, 0, 65534);
                composer.endNode();
            }
            k6.i0_2.w(composer, companion, dp6, composer, 6);
            // The Claude figure here is the month's Claude cost shown as an API price; the
            // DeepSeek spend above reads only the opencode costs.
            String claudeNote = Z.v0_2.k("Claude is included in your Max plan. Its tokens this month would cost ",
                    CodeRoomComponents.formatCost(usage.getMonth().getClaude()),
                    " on the API; you pay nothing extra. Watch its limits above instead.");
            CodeTheme noteTheme = CodeTheme.INSTANCE;
            long noteSize = TextUnitKt.getSp(10);
            noteTheme.getClass();
            w0.u3_2.b(claudeNote, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CodeTheme.textStyle$default(noteTheme, noteSize, CodeTheme.muted(), null, TextUnitKt.getSp(15), 4), composer, 0, 0, 65534);
            composer.startReplaceGroup(-652109131);
            // The model section appears only when there are rows. That guard also means the
            // empty-list throw at 950 is not reached unless the list changes between the two
            // calls.
            if (!usage.getModels().isEmpty()) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp16), composer, 6);
                long headerSize = TextUnitKt.getSp(10.5);
                long headerColor = CodeTheme.faint();
                androidx.compose.ui.text.font.FontWeight modelHeaderWeight = l1.C_2.R;
                w0.u3_2.b("BY MODEL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(noteTheme, headerSize, headerColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp6), composer, 6);
                Iterator<UsageRow> modelIterator = usage.getModels().iterator();
                if (!modelIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                long maxTokens = modelIterator.next().getTokens();
                while (modelIterator.hasNext()) {
                    long tokens = modelIterator.next().getTokens();
                    if (maxTokens < tokens) {
                        maxTokens = tokens;
                    }
                }
                // The largest row gets a share of 1.0 and the others are scaled against it. With a
                // largest row of 4,000 tokens, a 1,000-token row gets 0.25.
                long modelScale = kotlin.ranges.RangesKt.coerceAtLeast(maxTokens, 1L);
                for (UsageRow row : usage.getModels()) {
                    String modelName = F7.p_2.e2(row.getName(), '/');
                    float share = (float) row.getTokens() / modelScale;
                    // The engine is compared exactly to "claude". Such rows show "· Max" instead
                    // of a cost. Every other engine value is shown with its cost and drawn in the
                    // deepSeek color.
                    boolean isClaude = kotlin.jvm.internal.Intrinsics.areEqual(row.getEngine(), "claude");
                    long rowTokens = row.getTokens();
                    String detail = isClaude ? Z.v0_2.y(CodeRoomComponents.formatTokens(rowTokens), "  \u00b7 Max")
                            : A4.c_2.m(CodeRoomComponents.formatTokens(rowTokens), "  ", CodeRoomComponents.formatCost(row.getCost()));
                    long rowColor;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(row.getEngine(), "claude")) {
                        CodeTheme.INSTANCE.getClass();
                        rowColor = CodeTheme.claude();
                    } else {
                        CodeTheme.INSTANCE.getClass();
                        rowColor = CodeTheme.deepSeek();
                    }
                    CodeSessionRoomKt.UsageBar(modelName, share, detail, rowColor, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-652092124);
            // Same rules as the model section: shown only when non-empty, and each share is taken
            // against the largest project's tokens.
            if (!usage.getProjects().isEmpty()) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp14), composer, 6);
                CodeTheme projectTheme = CodeTheme.INSTANCE;
                long headerSize = TextUnitKt.getSp(10.5);
                projectTheme.getClass();
                long headerColor = CodeTheme.faint();
                androidx.compose.ui.text.font.FontWeight projectHeaderWeight = l1.C_2.R;
                w0.u3_2.b("BY PROJECT", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        CodeTheme.textStyle$default(projectTheme, headerSize, headerColor, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, 8), composer, 6, 0, 65534);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, dp6), composer, 6);
                Iterator<UsageRow> projectIterator = usage.getProjects().iterator();
                if (!projectIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                long maxTokens = projectIterator.next().getTokens();
                while (projectIterator.hasNext()) {
                    long tokens = projectIterator.next().getTokens();
                    if (maxTokens < tokens) {
                        maxTokens = tokens;
                    }
                }
                long projectScale = kotlin.ranges.RangesKt.coerceAtLeast(maxTokens, 1L);
                for (UsageRow row : usage.getProjects()) {
                    String name = row.getName();
                    float share = (float) row.getTokens() / projectScale;
                    String detail = CodeRoomComponents.formatTokens(row.getTokens()) + "  \u00b7 " + row.getSessions() + " sessions";
                    CodeTheme.INSTANCE.getClass();
                    CodeSessionRoomKt.UsageBar(name, share, detail, CodeTheme.accent(), composer, 0);
                }
            }
            composer.endReplaceGroup();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 20), composer, 6);
            // Closes the scrolling body opened at 201. The title row was already closed at 176.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public final Object invoke(Object o1, Object o2, Object o3) {
        String ellipsis = "...";
        int changedFlag = 4;
        switch (this.$branch) {
            case 2:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    // When the caller left the bits for inner unset, they are derived here: 4 if
                    // the lambda instance changed, 2 if not.
                    if ((6 & $changed) == 0) {
                        $changed |= !$composer.changedInstance(inner) ? 2 : changedFlag;
                    }
                    if ((0x13 & $changed) == 18 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-613936497, $changed, -1,
                                    "global.tar.greatsage.ui.screens.SystemsNameSheet.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:2697)");
                        }
                        State searchQuery$delegate = this.$searchQuery$delegate;
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer1, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
                        $composer.startReplaceGroup(1196947037);
                        if (((String) searchQuery$delegate.getValue()).length() == 0) {
                            long fontSize = TextUnitKt.getSp(14);
                            ThemeColors.INSTANCE.getClass();
                            w0.u3_2.b("Search repos", null, ThemeColors.activeScheme.textSecondary, fontSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, $composer, 3078, 0, 131058);
                        }
                        $composer.endReplaceGroup();
                        // The inner content gets only its own parameter bits (mask 0xe). It is
                        // emitted after the hint, so it follows the hint inside the same node.
                        inner.invoke($composer, 0xe & $changed);
                        $composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((6 & $changed) == 0) {
                        $changed |= !$composer.changedInstance(inner) ? 2 : changedFlag;
                    }
                    if ((0x13 & $changed) == 18 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1178505254, $changed, -1,
                                    "global.tar.greatsage.ui.screens.SystemsNameSheet.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:2734)");
                        }
                        State searchQuery$delegate = this.$searchQuery$delegate;
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer1, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
                        $composer.startReplaceGroup(1197017167);
                        if (((String) searchQuery$delegate.getValue()).length() == 0) {
                            long fontSize = TextUnitKt.getSp(15);
                            ThemeColors.INSTANCE.getClass();
                            w0.u3_2.b("e.g. the KEEL handler blocks the event loop on every webhook", null, ThemeColors.activeScheme.textSecondary,
                                    fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078,
                                    0, 131058);
                        }
                        $composer.endReplaceGroup();
                        inner.invoke($composer, 0xe & $changed);
                        $composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                usageSheetContent((androidx.compose.foundation.layout.ColumnScope) o1, (Composer) o2, ((Number) o3).intValue());
                return kotlin.Unit.INSTANCE;
            case 5:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    if (($changed & 6) == 0) {
                        $changed |= !$composer.changedInstance(inner) ? 2 : changedFlag;
                    }
                    if (($changed & 0x13) == 18 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1483023361, $changed, -1,
                                    "global.tar.greatsage.ui.screens.gallery.NameField.<anonymous> (MuseumScreen.kt:742)");
                        }
                        State nameQuery$delegate = this.$searchQuery$delegate;
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(composer1, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, setCompositionLocals);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(composer1, materialized, setModifier);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap1 = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized1 = z0.a_2.d($composer, companion);
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer2 = app.text2.Strings.setUpNode($composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap1, setCompositionLocals);
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash1)) {
                            L0.L_2.u(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer2, materialized1, setModifier);
                        $composer.startReplaceGroup(-1048301783);
                        if (((String) nameQuery$delegate.getValue()).length() == 0) {
                            l1.E_2 fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getSerif();
                            long fontSize = TextUnitKt.getSp(19);
                            ThemeColors.INSTANCE.getClass();
                            w0.u3_2.b("A name", null, ThemeColors.activeScheme.textSecondary, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0,
                                    0, null, null, $composer, 3078, 0, 130994);
                        }
                        $composer.endReplaceGroup();
                        inner.invoke($composer, 0xe & $changed);
                        $composer.endNode();
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 8), $composer, 6);
                        androidx.compose.ui.Modifier underline = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,
                                1.0F), 1);
                        ThemeColors.INSTANCE.getClass();
                        // The underline is emitted after the field's node has closed, so it is a
                        // sibling in the outer node and not part of the field.
                        e0.r_2.a(androidx.compose.foundation.a_2.b(underline, G0.v_2.c(ThemeColors.activeScheme.outline, 0.5F), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), $composer,
                                0);
                        $composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) o1;
                    Composer $composer = (Composer) o2;
                    int $changed = ((Number) o3).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    if ((6 & $changed) == 0) {
                        $changed |= !$composer.changedInstance(inner) ? 2 : changedFlag;
                    }
                    if ((0x13 & $changed) == 18 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1419344611, $changed, -1,
                                    "global.tar.greatsage.ui.screens.mast.AwayFreeSheet.<anonymous>.<anonymous>.<anonymous> (AwayHold.kt:320)");
                        }
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = z0.a_2.d($composer, companion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if ($composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        Composer composer1 = Updater.constructor_impl($composer);
                        Updater.set_impl_2(composer1, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl_2(composer1, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                            L0.L_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(composer1, materialized, ComposeUiNode.Companion.getSetModifier());
                        $composer.startReplaceGroup(-1501912569);
                        if (((String) this.$searchQuery$delegate.getValue()).length() == 0) {
                            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
                            long fontSize = TextUnitKt.getSp(14);
                            w0.u3_2.b("What for? Church, a dinner, the gym\u2026", null, G0.v_2.c(AwayHoldKt.bodyColor, 0.5F), fontSize,
                                    null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1576326,
                                    0, 130994);
                        }
                        $composer.endReplaceGroup();
                        inner.invoke($composer, 0xe & $changed);
                        $composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                return meetingSearchItem(o1, o2, o3);
            default:
                throw new IllegalStateException("ScreenLambda5 kind " + this.$branch);
        }
    }
}

/*
 * Draws the body of a card from a JSON object inside a Compose UI, plus a few small shared widgets
 * and formatting helpers. CardBody reads the card's "kind" string and switches to one of fifteen
 * layouts. Each layout reads its numbers and strings with fallbacks, and scales most displayed
 * amounts and bars by an eased `progress`, so values count up and fill in as the card animates.
 * The layouts are built from Big, Small, Gauge, Pot, Ride and Spark, which share Compose's
 * change-bit conventions and remember their draw lambdas in composer slots. Every group and node
 * opened on the composer must be closed in reverse order on every path, including early exits.
 */
package island;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.island.FlowBodyKt;
import w0.u3_2;
import app.chart.ShapeDrawLambda;
import app.chart.ShapeDrawer;
import app.island.CallScreenLambda;
import app.island.ClockFaceDrawer;
import app.island.ComposableRefresher;
import app.island.ComposeCallLambda;
import app.island.DrawLambda;
import app.island.LambdaBridge;
import app.island.RingDrawer;
import app.island.TextOrListLambda;
import app.island.ValueLambda;
import widgets.LabelFormatter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holder for static members only: a few constants, the card composables and the formatting
 * helpers. Nothing here keeps per-instance state, so all shared state lives in the composer passed
 * to each call.
 */
public abstract class ArtStyle {
    /**
     * Packed color used by Small whenever its defaults mask has bit 2 set. The journal card also
     * uses it for break-even chips, so changing it affects both places.
     */
    public static final long accentColor = androidx.compose.ui.graphics.ColorKt.Color(2666261493L);
    public static final long faintColor = androidx.compose.ui.graphics.ColorKt.Color(536870911);
    public static final List<String> monthNames = kotlin.collections.CollectionsKt.listOf(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec"});
    /**
     * The fifteen kind strings here match the fifteen cases in CardBody's switch one for one. A
     * kind added to only one of the two makes them disagree: either the set admits a card that
     * CardBody then reports as unhandled, or the switch draws a kind the set does not list.
     */
    public static final Set<String> cardKinds = kotlin.collections.ArraysKt.toSet(new String[]{"mast_status", "mast_preview", "mast_journal",
            "mast_money", "mast_hold", "icarus_trading", "icarus_debt", "icarus_debts", "icarus_payment", "icarus_trade",
            "icarus_snowball", "expenses", "bills", "budget", "bill"});

    /**
     * Bold text with an optional color and size. Bits in `changed` come in 3-bit groups per
     * tracked parameter, in the order text (0xe), color (0x70), size (0x380). In `defaults`, bit 2
     * selects the default color and bit 4 the default size of 32. Example: Big(28, 384, 2, 0L,
     * ...) passes size 28, already marked static by 0x180, and lets the color fall back, so the 0L
     * argument is ignored. Big(0, 0, 6, ...) defaults both and renders at size 32.
     */
    public static final void Big(int size, int changed, int defaults, long color, Composer composer, String text) {
        Composer composer1 = composer.startRestartGroup(2118893218);
        int dirty;
        // Both low bits clear means the caller left the text undecided, so the composer is asked:
        // 4 records a change and 2 records no change, and the caller's other bits are kept as they
        // are.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int colorDefault = defaults & 2;
        // A defaulted color is marked static (0x30). That way it is never compared and never stops
        // the group from being skipped.
        if (colorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(color) ? 32 : 16;
        }
        int sizeDefault = defaults & 4;
        // Same treatment for the size slot: defaulted means static (0x180), otherwise the composer
        // compares it and sets 256 for changed or 128 for same.
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(size) ? 256 : 128;
        }
        // 0x93 selects the force bit (0x1) plus the "same" bit of each of the three slots. A
        // result of 146 means all three are unchanged and nothing forces recomposition. Even then
        // the body is skipped only while the composer is in skipping mode.
        if ((dirty & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // Defaults are resolved only on the executed path. After this point, `color` and
            // `size` hold the values actually drawn and later passed to the restart lambda.
            color = colorDefault != 0 ? G0.v_2.d : color;
            if (sizeDefault != 0) {
                size = 32;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2118893218, dirty, -1, "global.tar.greatsage.ui.island.Big (IslandFaces.kt:90)");
            }
            // The text bits are forwarded unchanged (dirty & 0xe). The color bits move from slot 2
            // to slot 3 (<< 3, masked to 0x380), because color is the third argument of this
            // u3_2.b call. 0x30000 and the trailing constants are fixed masks for the callee.
            u3_2.b(text, null, color, TextUnitKt.getSp(size), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer1, dirty & 0xe | 0x30000 | dirty << 3 & 0x380, 3072, 122834);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup runs on both the skipped and the executed path. A non-null scope
        // receives a lambda built from the current arguments, which the runtime uses to restart
        // just this group.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRefresher(text, color, size, changed, defaults, 0));
        }
    }

    /**
     * Draws the body for one card and returns whether its kind was recognised. It opens a replace
     * group rather than a restart group, so it recomposes with its caller. Each case opens its own
     * replace group under a distinct key, so a change of kind swaps the subtree instead of reusing
     * slots laid out for another kind. A null or unknown kind returns false after emitting an
     * empty group.
     */
    public static final boolean CardBody(kotlinx.serialization.json.JsonObject card, float progress, Composer composer,
            int changed) {
        composer.startReplaceGroup(-2098320080);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2098320080, changed, -1,
                    "global.tar.greatsage.ui.island.CardBody (IslandFaces.kt:144)");
        }
        // `eased` is computed once and drives most amounts and bars. The journal chips, the
        // snowball pots and the bill stamp use the raw `progress` with their own offsets instead.
        float eased = FlowBodyKt.easeIn(progress);
        String kind = FlowBodyKt.getJsonString(card, "kind");
        // Starts true for any non-null kind. Only the default branch clears it, so the result is
        // true exactly for the fifteen listed cases.
        boolean handled = kind != null;
        if (kind != null) {
            androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.Alignment.Vertical bottom = androidx.compose.ui.Alignment.Companion.getBottom();
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            switch (kind) {
                case "expenses": {
                    // Expenses: a row holding an optional budget gauge, then a weighted column
                    // with the eased total and the top three categories.
                    composer.startReplaceGroup(-101741635);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    // Node emission pattern used throughout. A missing applier aborts first. Then
                    // startReusableNode either creates the layout node on first insertion or
                    // reuses the existing one. Every such start must be matched by one endNode,
                    // and nested nodes close innermost first. Here the row is closed by the second
                    // endNode at the end of the case.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    // The composite key hash is re-applied only when the node is new or the hash
                    // remembered on it differs, which skips a redundant update on ordinary
                    // recompositions.
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // "budget" must be a nested JSON object. A missing key or any other JSON type
                    // leaves `ratio` null, which hides the gauge entirely.
                    Object budgetElement = card.get("budget");
                    kotlinx.serialization.json.JsonObject budget;
                    if (budgetElement instanceof kotlinx.serialization.json.JsonObject) {
                        budget = (kotlinx.serialization.json.JsonObject) budgetElement;
                    } else {
                        budget = null;
                    }
                    Double ratio = null;
                    if (budget != null) {
                        Double spentValue = FlowBodyKt.getJsonDouble(budget, "spent");
                        double spent = spentValue != null ? spentValue.doubleValue() : 0.0;
                        Double amountValue = FlowBodyKt.getJsonDouble(budget, "amount");
                        double amount = amountValue != null ? amountValue : 0.0;
                        // A zero or negative amount yields no ratio, so there is no division by
                        // zero. Example: spent 80 with amount 100 gives ratio 0.8. A missing
                        // "spent" counts as 0, giving ratio 0 and a green gauge.
                        if (amount > 0.0) {
                            ratio = spent / amount;
                        }
                    }
                    // The optional gauge lives in its own replace group. When the ratio switches
                    // between null and non-null, only this group changes and the column after it
                    // keeps its slots.
                    composer.startReplaceGroup(-1141235518);
                    if (ratio != null) {
                        // The fill animates toward the ratio: ratio 0.8 with eased 0.5 gives 0.4.
                        // The ratio is not capped here, so spending above the budget passes a
                        // value over 1 to Gauge.
                        float gaugeFill = (float) ratio.doubleValue() * eased;
                        long gaugeColor;
                        // Thresholds: above 0.9 is red, above 0.7 is amber, anything else is
                        // green. Exactly 0.9 is amber and exactly 0.7 is green. For ratio 0.8 the
                        // label comes from formatPercent(80.0).
                        if (ratio > 0.9) {
                            gaugeColor = IslandPalette.red();
                        } else if (ratio > 0.7) {
                            gaugeColor = IslandPalette.amber();
                        } else {
                            gaugeColor = IslandPalette.green();
                        }
                        Gauge(gaugeFill, gaugeColor, formatPercent(ratio * 100), composer, 0);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 14), composer, 6);
                    }
                    composer.endReplaceGroup();
                    // The text column takes the remaining row width through weight 1 with fill,
                    // after the gauge and its gap if they are present.
                    androidx.compose.ui.Modifier weighted = rowScope.weight(base, 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weighted);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double total = FlowBodyKt.getJsonDouble(card, "totalUsd");
                    // A missing totalUsd shows the formatted value of 0 throughout. Big gets size
                    // 28 marked static by 384 and falls back to its default color.
                    Big(28, 384, 2, 0L, composer, formatUsd((total != null ? total.doubleValue() : 0.0) * eased));
                    // Only the first three "cats" objects are listed. Fewer objects simply produce
                    // a shorter caption.
                    List topCategories = kotlin.collections.CollectionsKt.take(FlowBodyKt.getJsonObjectList(card, "cats"), 3);
                    composer.startReplaceGroup(-996066036);
                    // The LabelFormatter takes only a constant argument, so it is remembered
                    // without keys and created once for this slot, on first composition.
                    Object rememberedLabel = composer.rememberedValue();
                    if (rememberedLabel == Composer.Companion.getEmpty()) {
                        rememberedLabel = new LabelFormatter(2);
                        composer.updateRememberedValue(rememberedLabel);
                    }
                    kotlin.jvm.functions.Function1 categoryLabel = (kotlin.jvm.functions.Function1) rememberedLabel;
                    composer.endReplaceGroup();
                    // Small(0, 2, ...) lets the caption fall back to accentColor. The categories
                    // are passed to j7.q_2.r1 with the " · " separator and the remembered
                    // formatter.
                    Small(0, 2, 0L, composer, j7.q_2.r1(topCategories, " \u00b7 ", null, null, categoryLabel, 30));
                    // The first endNode closes the column and the second closes the row, mirroring
                    // the order in which they were started.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "icarus_trading": {
                    // Trading: a bottom-aligned row with a weighted column (eased balance,
                    // win/loss tally) on the left and a sparkline on the right, colored by the
                    // sign of "change".
                    composer.startReplaceGroup(-101850393);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bottom, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    Double change = FlowBodyKt.getJsonDouble(card, "change");
                    // A missing change counts as 0 and therefore as rising, which means green.
                    // Only a strictly negative change turns the curve red.
                    boolean rising = (change != null ? change.doubleValue() : 0.0) >= 0.0;
                    androidx.compose.ui.Modifier weighted = rowScope.weight(base, 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weighted);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double balance = FlowBodyKt.getJsonDouble(card, "balance");
                    // Big(0, 0, 6, ...) defaults both color and size, so the balance renders at
                    // size 32 and counts up from 0 with `eased`.
                    Big(0, 0, 6, 0L, composer, formatUsd((balance != null ? balance.doubleValue() : 0.0) * eased));
                    Double winsValue = FlowBodyKt.getJsonDouble(card, "wins");
                    double wins;
                    if (winsValue != null) {
                        wins = winsValue;
                    } else {
                        wins = 0.0;
                    }
                    Double lossesValue = FlowBodyKt.getJsonDouble(card, "losses");
                    double losses;
                    if (lossesValue != null) {
                        losses = lossesValue;
                    } else {
                        losses = 0.0;
                    }
                    composer.startReplaceGroup(-996184021);
                    // The tally line appears only when at least one result exists. Both counts are
                    // truncated to int, so 2.9 wins shows as 2.
                    if (wins + losses > 0.0) {
                        Small(0, 2, 0L, composer, k6.i0_2.u("W ", (int) wins, (int) losses, "L"));
                    }
                    composer.endReplaceGroup();
                    // Closes only the column. The row stays open, so the sparkline below becomes
                    // the row's second child.
                    composer.endNode();
                    List curve = FlowBodyKt.getJsonDoubleList(card, "curve");
                    long curveColor;
                    if (rising) {
                        curveColor = IslandPalette.green();
                    } else {
                        curveColor = IslandPalette.red();
                    }
                    // 3072 (0xc00) marks the modifier, Spark's fourth parameter, as static. The
                    // points come from "curve" on each pass and are handed to Spark with the eased
                    // progress.
                    Spark(curve, eased, curveColor,
                            androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(base,
                            130), 48), composer, 3072);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "budget": {
                    // Budget: a row with an always-present gauge and a column holding the eased
                    // amount and a spent caption.
                    composer.startReplaceGroup(-101697715);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    Double amountValue = FlowBodyKt.getJsonDouble(card, "amount");
                    double amount;
                    if (amountValue != null) {
                        amount = amountValue;
                    } else {
                        amount = 0.0;
                    }
                    double ratio;
                    // A non-positive amount gives ratio 0 instead of dividing. Unlike the expenses
                    // case, the gauge is still drawn, showing 0 in green.
                    if (amount > 0.0) {
                        Double spent = FlowBodyKt.getJsonDouble(card, "spent");
                        ratio = (spent != null ? spent.doubleValue() : 0.0) / amount;
                    } else {
                        ratio = 0.0;
                    }
                    float gaugeFill = (float) ratio * eased;
                    long gaugeColor;
                    // Only two colors here: above 0.9 is red, everything else is green, with no
                    // amber step.
                    if (ratio > 0.9) {
                        gaugeColor = IslandPalette.red();
                    } else {
                        gaugeColor = IslandPalette.green();
                    }
                    Gauge(gaugeFill, gaugeColor, formatPercent(ratio * 100), composer, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 14), composer, 6);
                    // This column is not weighted, so its width comes from its content rather than
                    // the row's remaining space.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    String currency = FlowBodyKt.getJsonString(card, "currency");
                    // The headline counts the budget amount up from 0 in the card's currency, with
                    // USD when "currency" is missing.
                    Big(28, 384, 2, 0L, composer,
                            FlowBodyKt.formatCurrency(amount * eased, currency == null ? "USD" : currency));
                    Double spentSoFar = FlowBodyKt.getJsonDouble(card, "spent");
                    // The spent caption is always formatted as USD, whatever the card currency,
                    // and is shown at its full value without easing.
                    Small(0, 2, 0L, composer,
                            Z.v0_2.y(formatUsd(spentSoFar != null ? spentSoFar.doubleValue() : 0.0), " spent so far"));
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "icarus_payment": {
                    // Payment: a column with 6 spacing holding an animated remaining-balance
                    // headline and a paid bar.
                    composer.startReplaceGroup(-101799054);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(6), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double amountValue = FlowBodyKt.getJsonDouble(card, "amount");
                    double amount;
                    if (amountValue != null) {
                        amount = amountValue;
                    } else {
                        amount = 0.0;
                    }
                    Double remainingValue = FlowBodyKt.getJsonDouble(card, "remaining");
                    double remaining;
                    if (remainingValue != null) {
                        remaining = remainingValue;
                    } else {
                        remaining = 0.0;
                    }
                    String currency = FlowBodyKt.getJsonString(card, "currency");
                    // counts down from the full debt to what remains as the card animates in
                    double shown = (1 - eased) * amount + remaining;
                    // At eased 0 the headline shows amount + remaining, and at eased 1 just
                    // remaining. Example: amount 200, remaining 800 and eased 0.5 give 0.5 × 200 +
                    // 800 = 900.
                    Big(26, 384, 2, 0L, composer, FlowBodyKt.formatCurrency(shown, currency == null ? "USD" : currency));
                    double total = remaining + amount;
                    // The fill mirrors that countdown. With the same numbers, total is 1000 and
                    // shown 900 gives 1 − 0.9 = 0.1, reaching amount / total = 0.2 at eased 1. A
                    // total of 0 or less shows a full bar (1.0).
                    float paidFill = total > 0.0 ? (float) (1 - shown / total) : 1.0F;
                    FlowBodyKt.Bar(paidFill, 48, 4, IslandPalette.green(), composer, null);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "mast_journal": {
                    // Journal: a row with a weighted strip of up to six outcome chips on the left
                    // and a cumulative profit sparkline on the right.
                    composer.startReplaceGroup(-101932551);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // Keeps the first eight trades and reverses them. With ten trades t0..t9 the
                    // list becomes t7, t6, ..., t0; t8 and t9 are dropped.
                    Iterable trades = kotlin.collections.CollectionsKt.reversed(kotlin.collections.CollectionsKt.take(FlowBodyKt.getJsonObjectList(card, "trades"), 8));
                    androidx.compose.ui.Modifier weighted = rowScope.weight(base, 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy chipsPolicy = e0.p0_2.b(e0.m_2.h(5), top, composer, 6);
                    int chipsHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier chipsModifier = z0.a_2.d(composer, weighted);
                    kotlin.jvm.functions.Function0 chipsFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(chipsFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer chips = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 chipsKeyHash = A4.c_2.i(chips, chipsPolicy, chips, chipsLocals);
                    if (chips.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(chips.rememberedValue(), chipsHash)) {
                        L0.L_2.u(chipsHash, chips, chipsHash, chipsKeyHash);
                    }
                    A4.c_2.t(chips, chipsModifier, composer, -996267304);
                    // Chips use the first six of the reversed list. In the same example that is t7
                    // down to t2, so t1 and t0 appear only in the curve.
                    Iterator iterator = kotlin.collections.CollectionsKt.take(trades, 6).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object trade = iterator.next();
                        int nextIndex = index + 1;
                        // Overflow guard of an indexed loop. With at most six items the index
                        // cannot go negative, so this branch does not run.
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        Double pnlValue = FlowBodyKt.getJsonDouble((kotlinx.serialization.json.JsonObject) trade, "pnl");
                        double pnl;
                        if (pnlValue != null) {
                            pnl = pnlValue;
                        } else {
                            pnl = 0.0;
                        }
                        // each chip fades in a little after the previous one
                        float alpha = FlowBodyKt.clamp01((progress - index * 0.07F) * 3.0F);
                        long chipColor;
                        // Positive pnl is green and negative is red. Exactly zero, including a
                        // missing pnl, uses accentColor.
                        if (pnl > 0.0) {
                            chipColor = IslandPalette.green();
                        } else if (pnl < 0.0) {
                            chipColor = IslandPalette.red();
                        } else {
                            chipColor = ArtStyle.accentColor;
                        }
                        // The chip background uses chipColor with 0.16 × alpha, so it stays faint
                        // even when the chip is fully shown, while the text below uses the full
                        // alpha.
                        androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(ClipKt.clip(base,
                                m0.f_2.b(10)), G0.v_2.c(chipColor, 0.16F * alpha)), 7, 4);
                        androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                        androidx.compose.ui.layout.MeasurePolicy chipPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int chipHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier chipNodeModifier = z0.a_2.d(composer, chipModifier);
                        kotlin.jvm.functions.Function0 chipFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(chipFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer chip = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 chipKeyHash = A4.c_2.h(chip, chipPolicy, chip, chipLocals);
                        if (chip.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(chip.rememberedValue(), chipHash)) {
                            L0.L_2.u(chipHash, chip, chipHash, chipKeyHash);
                        }
                        Updater.set_impl_2(chip, chipNodeModifier, ComposeUiNode.Companion.getSetModifier());
                        // Same sign test as the color: WIN, LOSS, or BE when pnl is exactly zero.
                        String outcome = pnl > 0.0 ? "WIN" : pnl < 0.0 ? "LOSS" : "BE";
                        long outcomeColor = G0.v_2.c(chipColor, alpha);
                        long outcomeSize = TextUnitKt.getSp(10);
                        u3_2.b(outcome, null, outcomeColor, outcomeSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131026);
                        // String.format without a Locale uses the default format locale, so the
                        // decimal separator may be a comma on some devices. In an English locale,
                        // -1.5 gives "-1.50".
                        String pnlText = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(pnl)}, 1));
                        u3_2.b(pnlText, null, G0.v_2.c(G0.P_2.e(), alpha), TextUnitKt.getSp(11), null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endNode();
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // CollectionsKt.plus returns the first list followed by the second, so the 0.0
                    // point ends up after the running totals. Example: reversed pnls 5, −3, 4 give
                    // totals 5, 2, 6 and the curve 5, 2, 6, 0.
                    List startPoint = kotlin.collections.CollectionsKt.listOf(0.0);
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(trades, 10);
                    ArrayList cumulative = new ArrayList<>(capacity);
                    double runningTotal = 0.0;
                    // Totals run over all of the (at most eight) reversed trades, including those
                    // without a chip. A missing pnl adds 0 but still adds a point.
                    for (kotlinx.serialization.json.JsonObject trade : (Iterable<kotlinx.serialization.json.JsonObject>) trades) {
                        Double pnl = FlowBodyKt.getJsonDouble(trade, "pnl");
                        runningTotal += pnl != null ? pnl.doubleValue() : 0.0;
                        cumulative.add(Double.valueOf(runningTotal));
                    }
                    List curve = kotlin.collections.CollectionsKt.plus(cumulative, startPoint);
                    long curveColor;
                    // The curve color depends only on the final total, and exactly 0 counts as
                    // green. With no trades the curve is just [0.0], which Spark skips because it
                    // has fewer than two points.
                    if (runningTotal >= 0.0) {
                        curveColor = IslandPalette.green();
                    } else {
                        curveColor = IslandPalette.red();
                    }
                    Spark(curve, eased, curveColor,
                            androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(base,
                            90), 40), composer, 3072);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "icarus_debt": {
                    // Debt: a column with 8 spacing holding a row (animated headline and "left of"
                    // caption) above a paid bar.
                    composer.startReplaceGroup(-101835971);
                    float gap = 8;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(gap), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double originalValue = FlowBodyKt.getJsonDouble(card, "original");
                    double original;
                    if (originalValue != null) {
                        original = originalValue;
                    } else {
                        original = 0.0;
                    }
                    Double currentValue = FlowBodyKt.getJsonDouble(card, "current");
                    double current = currentValue != null ? currentValue.doubleValue() : 0.0;
                    // When "currency" is missing, USD is used for both the headline and the
                    // caption.
                    String currency = FlowBodyKt.getJsonString(card, "currency");
                    if (currency == null) {
                        currency = "USD";
                    }
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bottom, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // The headline moves from the original down to the current amount. Example:
                    // original 1000, current 600 and eased 0.25 give 1000 − 400 × 0.25 = 900.
                    Big(0, 0, 6, 0L, composer, FlowBodyKt.formatCurrency(original - (original - current) * eased, currency));
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6);
                    // The caption always shows the full original amount, independent of progress.
                    Small(0, 2, 0L, composer, Z.v0_2.j("left of ", FlowBodyKt.formatCurrency(original, currency)));
                    composer.endNode();
                    Double paidPct = FlowBodyKt.getJsonDouble(card, "paid_pct");
                    // paid_pct is a percentage, so 40 becomes 0.4 before multiplying by eased. A
                    // missing value leaves the bar empty.
                    float paidFill = (float) ((paidPct != null ? paidPct.doubleValue() : 0.0) / 100.0) * eased;
                    FlowBodyKt.Bar(paidFill, 48, 4, IslandPalette.green(), composer, null);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "icarus_snowball": {
                    // Snowball: a column of up to three savings pots side by side in a row, then
                    // an optional days-left caption.
                    composer.startReplaceGroup(-101765081);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(8), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(e0.m_2.h(12), top, composer, 6);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    A4.c_2.t(row, rowModifier, composer, -996102697);
                    Double sirenTargetCheck = FlowBodyKt.getJsonDouble(card, "siren_target");
                    // Each pot appears only when its target is above 0. The target is read twice
                    // through getJsonDouble, once for this test and again as the argument, so both
                    // reads must agree for the non-null argument below.
                    if ((sirenTargetCheck != null ? sirenTargetCheck.doubleValue() : 0.0) > 0.0) {
                        Double sirenValue = FlowBodyKt.getJsonDouble(card, "siren");
                        double siren = sirenValue != null ? sirenValue.doubleValue() : 0.0;
                        Double sirenTarget = FlowBodyKt.getJsonDouble(card, "siren_target");
                        // changed << 6 & 0x1c00 moves CardBody's progress bits (slot 2, 0x70) into
                        // Pot's progress slot (slot 4), so Pot can reuse the caller's knowledge
                        // instead of comparing. The 6 marks the constant label as static.
                        Pot("Siren", siren, sirenTarget, progress, rowScope.weight(base, 1.0F, true), composer,
                                changed << 6 & 0x1c00 | 6);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-996098310);
                    Double apartmentTargetCheck = FlowBodyKt.getJsonDouble(card, "apartment_target");
                    if ((apartmentTargetCheck != null ? apartmentTargetCheck.doubleValue() : 0.0) > 0.0) {
                        Double apartmentValue = FlowBodyKt.getJsonDouble(card, "apartment");
                        double apartment = apartmentValue != null ? apartmentValue.doubleValue() : 0.0;
                        Double apartmentTarget = FlowBodyKt.getJsonDouble(card, "apartment_target");
                        // The pots are staggered. At progress 0.25 the values before clamp01 are
                        // 0.25, 0.2 and 0.15, all three meet at 0.5, and at 1.0 they are 1.0, 1.1
                        // and 1.2. Since these two are computed here, only the static-label flag 6
                        // is passed.
                        Pot("Apartment", apartment, apartmentTarget, FlowBodyKt.clamp01(1.2F * progress - 0.1F),
                                rowScope.weight(base, 1.0F, true), composer, 6);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-996092858);
                    Double bookTargetCheck = FlowBodyKt.getJsonDouble(card, "book_target");
                    if ((bookTargetCheck != null ? bookTargetCheck.doubleValue() : 0.0) > 0.0) {
                        Double bookValue = FlowBodyKt.getJsonDouble(card, "book");
                        double book = bookValue != null ? bookValue.doubleValue() : 0.0;
                        Double bookTarget = FlowBodyKt.getJsonDouble(card, "book_target");
                        Pot("Book", book, bookTarget, FlowBodyKt.clamp01(1.4F * progress - 0.2F),
                                rowScope.weight(base, 1.0F, true), composer, 6);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // days_left is optional. When present it is truncated toward zero, so 3.9
                    // shows as 3 days left.
                    Number daysLeft = FlowBodyKt.getJsonDouble(card, "days_left");
                    composer.startReplaceGroup(-1141246536);
                    if (daysLeft != null) {
                        int days = (int) daysLeft.doubleValue();
                        String nextGate = FlowBodyKt.getJsonString(card, "next_gate");
                        String suffix;
                        // The assignment inside the condition never yields null. The empty suffix
                        // is used only when next_gate is missing.
                        if (nextGate == null || (suffix = " \u00b7 next: ".concat(nextGate)) == null) {
                            suffix = "";
                        }
                        Small(0, 2, 0L, composer, L0.L_2.o(days, " days left", suffix));
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "bill": {
                    // Bill: a row with a date tile (colored month band over the day number), the
                    // amount, and a PAID stamp when the action is "pay".
                    composer.startReplaceGroup(-101683439);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    // The due string is returned by A4.c_2.l, called with the row, its modifier,
                    // the card and the key "due". A null skips both parse attempts and leaves
                    // `date` null.
                    String due = A4.c_2.l(row, rowModifier, card, "due");
                    LocalDate date = null;
                    if (due != null) {
                        Object parsed;
                        try {
                            // First attempt: a full ISO instant with offset, converted to a
                            // calendar date in a fixed named zone. The shown day therefore does
                            // not depend on the device's zone.
                            parsed = Instant.parse(due).atZone(ZoneId.of("Africa/Lagos")).toLocalDate();
                        } catch (Throwable e) {
                            // A parse exception is caught and wrapped as a Kotlin Result failure,
                            // so composition continues. The next line narrows the value to a
                            // LocalDate or null.
                            parsed = kotlin.ResultKt.createFailure(e);
                        }
                        date = (LocalDate) (i7.m_2.b(parsed) ? null : parsed);
                        if (date == null) {
                            // fall back to a plain yyyy-MM-dd prefix
                            Object fallback;
                            try {
                                // StringsKt.take returns the whole string when it is shorter than
                                // ten characters, so short inputs still reach LocalDate.parse, and
                                // a failure there is caught the same way.
                                fallback = LocalDate.parse(kotlin.text.StringsKt.take(due, 10));
                            } catch (Throwable e) {
                                fallback = kotlin.ResultKt.createFailure(e);
                            }
                            date = (LocalDate) (i7.m_2.b(fallback) ? null : fallback);
                        }
                    }
                    // The tile is a fixed-size box with rounded corners and a solid background
                    // color. Its column holds the month band first and then the day number.
                    androidx.compose.ui.Modifier tileModifier = androidx.compose.foundation.a_2.c(ClipKt.clip(androidx.compose.foundation.layout.c_2.p(base,
                            56, 60), m0.f_2.b(12)), androidx.compose.ui.graphics.ColorKt.Color(4279637528L));
                    androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy tilePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int tileHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap tileLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier tileNodeModifier = z0.a_2.d(composer, tileModifier);
                    kotlin.jvm.functions.Function0 tileFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(tileFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer tile = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 tileKeyHash = A4.c_2.h(tile, tilePolicy, tile, tileLocals);
                    if (tile.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(tile.rememberedValue(), tileHash)) {
                        L0.L_2.u(tileHash, tile, tileHash, tileKeyHash);
                    }
                    Updater.set_impl_2(tile, tileNodeModifier, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.Modifier bandSize = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f),
                            16);
                    // The month band spans the tile width with IslandPalette.red() as its
                    // background and centers its single child.
                    androidx.compose.ui.Modifier bandModifier = androidx.compose.foundation.a_2.c(bandSize, IslandPalette.red());
                    androidx.compose.ui.layout.MeasurePolicy bandPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int bandHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap bandLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier bandNodeModifier = z0.a_2.d(composer, bandModifier);
                    kotlin.jvm.functions.Function0 bandFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(bandFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer band = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 bandKeyHash = A4.c_2.g(band, bandPolicy, band, bandLocals);
                    if (band.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(band.rememberedValue(), bandHash)) {
                        L0.L_2.u(bandHash, band, bandHash, bandKeyHash);
                    }
                    Updater.set_impl_2(band, bandNodeModifier, ComposeUiNode.Companion.getSetModifier());
                    Month month;
                    String monthName;
                    String monthLabel;
                    // The month label is the first three letters of the enum name, so JANUARY
                    // becomes "JAN". When no date could be parsed, an em dash is shown instead.
                    if (date != null && (month = date.getMonth()) != null && (monthName = month.name()) != null) {
                        monthLabel = kotlin.text.StringsKt.take(monthName, 3);
                    } else {
                        monthLabel = "\u2014";
                    }
                    long white = G0.P_2.e();
                    long monthSize = TextUnitKt.getSp(10);
                    u3_2.b(monthLabel, null, white, monthSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200064, 0, 131026);
                    // Closing the band here makes the day number the tile's second child, below
                    // the band.
                    composer.endNode();
                    // With no date the day text is empty. Otherwise String.valueOf turns the boxed
                    // day, for example 7, into "7".
                    u3_2.b(String.valueOf(date != null ? Integer.valueOf(date.getDayOfMonth()) : ""), null,
                            G0.P_2.e(), TextUnitKt.getSp(22), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200064, 0, 131026);
                    // Closes the tile column, so the spacer and amount that follow belong to the
                    // outer row.
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 14), composer, 6);
                    Double amountValue = FlowBodyKt.getJsonDouble(card, "amount");
                    double amount = amountValue != null ? amountValue.doubleValue() : 0.0;
                    String currency = FlowBodyKt.getJsonString(card, "currency");
                    // The bill amount is shown at its full value with no easing, in the card
                    // currency or USD.
                    Big(26, 384, 2, 0L, composer, FlowBodyKt.formatCurrency(amount, currency == null ? "USD" : currency));
                    composer.startReplaceGroup(-1141156090);
                    // The stamp appears only when "action" equals "pay" exactly. Before it,
                    // e0.f_2.b receives a weight-1 modifier in the row.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(FlowBodyKt.getJsonString(card, "action"), "pay")) {
                        e0.f_2.b(rowScope.weight(base, 1.0F, true), composer, 0);
                        long green = IslandPalette.green();
                        // The stamp fades twice as fast as progress. At progress 0.25, clamp01
                        // gets 0.5 for the text alpha and the background uses 0.14 of that, 0.07.
                        // From progress 0.5 on, the input to clamp01 is at least 1.
                        float stampProgress = 2.0F * progress;
                        long stampColor = G0.v_2.c(green, FlowBodyKt.clamp01(stampProgress));
                        long stampSize = TextUnitKt.getSp(15);
                        androidx.compose.ui.text.font.FontWeight stampWeight = androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold();
                        long stampSpacing = TextUnitKt.getSp(2);
                        u3_2.b("PAID",
                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(ClipKt.clip(base,
                                m0.f_2.b(8)), G0.v_2.c(IslandPalette.green(), FlowBodyKt.clamp01(stampProgress) * 0.14F)),
                                10, 4), stampColor, stampSize, null, stampWeight,
                                null, stampSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0,
                                130896);
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "bills": {
                    // Bills: a full-width timeline canvas of the bills due soon, then a caption
                    // listing up to four of them.
                    composer.startReplaceGroup(1141602441);
                    Iterable items = FlowBodyKt.getJsonObjectList(card, "items");
                    ArrayList dueSoon = new ArrayList<>();
                    for (Object item : items) {
                        Double daysValue = FlowBodyKt.getJsonDouble((kotlinx.serialization.json.JsonObject) item, "days");
                        double days;
                        if (daysValue != null) {
                            days = daysValue;
                        } else {
                            // A missing "days" becomes 99, which lies outside the window and drops
                            // the item.
                            days = 99.0;
                        }
                        // Keeps items due within 0 to 31 days inclusive: 0 and 31 pass, while −2
                        // and 31.5 do not. The input order is preserved.
                        if (0.0 <= days && days <= 31.0) {
                            dueSoon.add(item);
                        }
                    }
                    androidx.compose.ui.Modifier timelineModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f),
                            26);
                    composer.startReplaceGroup(-101717344);
                    // The remembered ClockFaceDrawer is rebuilt when changedInstance reports a
                    // different list or when progress changed. For progress the caller's bits
                    // decide: 0x20 means changed, while 0x10 (same) or 0x30 (static) mean
                    // unchanged. Only an undecided slot, where the xor result is above 32, asks
                    // composer.changed. Java's & binds tighter than ^, so the mask is applied
                    // before the xor.
                    boolean invalid = composer.changedInstance(dueSoon)
                            | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(progress) || (changed & 0x30) == 32);
                    Object rememberedDraw = composer.rememberedValue();
                    if (invalid || rememberedDraw == Composer.Companion.getEmpty()) {
                        rememberedDraw = new ClockFaceDrawer(dueSoon, progress, 0);
                        composer.updateRememberedValue(rememberedDraw);
                    }
                    kotlin.jvm.functions.Function1 drawTimeline = (kotlin.jvm.functions.Function1) rememberedDraw;
                    composer.endReplaceGroup();
                    androidx.compose.foundation.CanvasKt.Canvas(timelineModifier, drawTimeline, composer, 6);
                    // The timeline receives every bill in the window, while the caption lists only
                    // the first four, joined through j7.q_2.r1 with " · ".
                    List firstBills = kotlin.collections.CollectionsKt.take(dueSoon, 4);
                    composer.startReplaceGroup(-101700715);
                    Object rememberedLabel = composer.rememberedValue();
                    if (rememberedLabel == Composer.Companion.getEmpty()) {
                        rememberedLabel = new LabelFormatter(3);
                        composer.updateRememberedValue(rememberedLabel);
                    }
                    kotlin.jvm.functions.Function1 billLabel = (kotlin.jvm.functions.Function1) rememberedLabel;
                    composer.endReplaceGroup();
                    Small(0, 2, 0L, composer, j7.q_2.r1(firstBills, " \u00b7 ", null, null, billLabel, 30));
                    composer.endReplaceGroup();
                    break;
                }
                case "mast_hold": {
                    composer.startReplaceGroup(-101861232);
                    // Hold: a top-aligned row with 18 spacing, showing a stop line and a target
                    // line, each only when its key is present.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(e0.m_2.h(18), top, composer, 6);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    Number stop = FlowBodyKt.getJsonDouble(card, "sl");
                    composer.startReplaceGroup(-1141359490);
                    if (stop != null) {
                        // Plain concatenation uses Double.toString: 1.5 prints "1.5", 2 prints
                        // "2.0", and values of ten million or more switch to forms like "1.0E7".
                        String stopText = "Stop \u2192 " + stop.doubleValue();
                        long stopColor = IslandPalette.red();
                        long stopSize = TextUnitKt.getSp(15);
                        u3_2.b(stopText, null, stopColor, stopSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200064, 0, 131026);
                    }
                    composer.endReplaceGroup();
                    Number target = FlowBodyKt.getJsonDouble(card, "tp");
                    composer.startReplaceGroup(-1141355614);
                    if (target != null) {
                        // The target line follows the same rules as the stop line but is green. It
                        // sits in its own replace group so either line can appear or vanish
                        // independently.
                        String targetText = "Target \u2192 " + target.doubleValue();
                        long targetColor = IslandPalette.green();
                        long targetSize = TextUnitKt.getSp(15);
                        u3_2.b(targetText, null, targetColor, targetSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "mast_status": {
                    // Status: a column holding a row (weighted balance/equity column plus an
                    // optional book-gap caption) followed by up to two Ride rows for open
                    // positions.
                    composer.startReplaceGroup(-102002287);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(10), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bottom, composer, 48);
                    int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer row = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                    if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                        L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                    }
                    Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.Modifier weighted = rowScope.weight(base, 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy innerPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int innerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier innerModifier = z0.a_2.d(composer, weighted);
                    kotlin.jvm.functions.Function0 innerFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(innerFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer inner = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 innerKeyHash = A4.c_2.h(inner, innerPolicy, inner, innerLocals);
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), innerHash)) {
                        L0.L_2.u(innerHash, inner, innerHash, innerKeyHash);
                    }
                    Updater.set_impl_2(inner, innerModifier, ComposeUiNode.Companion.getSetModifier());
                    Double balance = FlowBodyKt.getJsonDouble(card, "balance");
                    // The balance counts up with `eased`, while the equity caption on the next
                    // line is shown at its full value straight away.
                    Big(0, 0, 6, 0L, composer, formatUsd((balance != null ? balance.doubleValue() : 0.0) * eased));
                    Double equity = FlowBodyKt.getJsonDouble(card, "equity");
                    Small(0, 2, 0L, composer, Z.v0_2.j("equity ", formatUsd(equity != null ? equity.doubleValue() : 0.0)));
                    composer.endNode();
                    Double bookGap = FlowBodyKt.getJsonDouble(card, "book_gap");
                    composer.startReplaceGroup(-996334992);
                    if (bookGap != null) {
                        String gapAmount;
                        String gapSuffix;
                        // A gap of exactly 0 counts as over the book. For −250 the amount is
                        // negated to 250 before formatting, and the caption reads as under the
                        // book in amber.
                        if (bookGap >= 0.0) {
                            gapAmount = formatUsd(bookGap);
                            gapSuffix = " over the book";
                        } else {
                            gapAmount = formatUsd(-bookGap);
                            gapSuffix = " under the book";
                        }
                        String gapText = Z.v0_2.y(gapAmount, gapSuffix);
                        long gapColor;
                        if (bookGap >= 0.0) {
                            gapColor = IslandPalette.green();
                        } else {
                            gapColor = IslandPalette.amber();
                        }
                        // Small(0, 0, gapColor, ...) passes an explicit color with undecided bits,
                        // so Small compares it on each pass.
                        Small(0, 0, gapColor, composer, gapText);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.startReplaceGroup(-1141488237);
                    // At most two open positions get a Ride row. A missing side or level becomes
                    // an empty string rather than skipping the row.
                    for (kotlinx.serialization.json.JsonObject position : (List<kotlinx.serialization.json.JsonObject>) kotlin.collections.CollectionsKt.take(FlowBodyKt.getJsonObjectList(card,
                            "open"), 2)) {
                        String side = FlowBodyKt.getJsonString(position, "side");
                        String sideLabel;
                        if (side != null) {
                            // Locale.ROOT keeps upper-casing independent of the device language,
                            // so "i" always maps to "I".
                            sideLabel = side.toUpperCase(Locale.ROOT);
                        } else {
                            sideLabel = "";
                        }
                        String level = FlowBodyKt.getJsonString(position, "level");
                        if (level == null) {
                            level = "";
                        }
                        String rideLabel = A4.c_2.m(sideLabel, " ", level);
                        Double rideProgress = FlowBodyKt.getJsonDouble(position, "progress");
                        // progress is a percentage with 50 as the default: 75 gives 0.75 × eased.
                        // profit may be null, in which case Ride shows no profit text.
                        Ride(rideLabel, (float) ((rideProgress != null ? rideProgress.doubleValue() : 50.0) / 100.0) * eased,
                                FlowBodyKt.getJsonDouble(position, "profit"), composer, 0);
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "mast_preview": {
                    // Preview: a column with 8 spacing holding an optional level chart with SL /
                    // In / TP labels, then a row of optional stats.
                    composer.startReplaceGroup(-101980501);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(8), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double stop = FlowBodyKt.getJsonDouble(card, "sl");
                    Double target = FlowBodyKt.getJsonDouble(card, "tp");
                    Double entry = FlowBodyKt.getJsonDouble(card, "entry");
                    // The entry price comes from "entry", or from "price" only when "entry" is
                    // missing.
                    Double entryPrice = entry == null ? FlowBodyKt.getJsonDouble(card, "price") : entry;
                    composer.startReplaceGroup(-1141476504);
                    // The chart and its labels need all three prices. If any one is missing, only
                    // the stats row below is drawn, and the group keeps the slots of that row
                    // stable.
                    if (stop != null && target != null && entryPrice != null) {
                        androidx.compose.ui.Modifier levelsModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f),
                                22);
                        composer.startReplaceGroup(-1141473628);
                        // All four inputs are compared with composer.changed, so the remembered
                        // RingDrawer is rebuilt whenever any price or `eased` differs from the
                        // last pass.
                        boolean invalid = composer.changed(stop) | composer.changed(target) | composer.changed(entryPrice)
                                | composer.changed(eased);
                        Object rememberedDraw = composer.rememberedValue();
                        if (invalid || rememberedDraw == Composer.Companion.getEmpty()) {
                            rememberedDraw = new RingDrawer(stop, target, entryPrice, eased, 0);
                            composer.updateRememberedValue(rememberedDraw);
                        }
                        kotlin.jvm.functions.Function1 drawLevels = (kotlin.jvm.functions.Function1) rememberedDraw;
                        composer.endReplaceGroup();
                        androidx.compose.foundation.CanvasKt.Canvas(levelsModifier, drawLevels, composer, 6);
                        androidx.compose.ui.Modifier labelsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f);
                        // SpaceBetween spreads the three labels across the full width, with the
                        // first at the start and the last at the end.
                        androidx.compose.ui.layout.MeasurePolicy labelsPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), top, composer, 6);
                        int labelsHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap labelsLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier labelsNodeModifier = z0.a_2.d(composer, labelsModifier);
                        kotlin.jvm.functions.Function0 labelsFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(labelsFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer labels = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 labelsKeyHash = A4.c_2.i(labels, labelsPolicy, labels, labelsLocals);
                        if (labels.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(labels.rememberedValue(), labelsHash)) {
                            L0.L_2.u(labelsHash, labels, labelsHash, labelsKeyHash);
                        }
                        Updater.set_impl_2(labels, labelsNodeModifier, ComposeUiNode.Companion.getSetModifier());
                        // "SL " + stop uses Double.toString, so a stop of 1.25 shows as "SL 1.25".
                        // The 48 passed to each Small marks its explicit color as static.
                        String stopText = "SL " + stop;
                        Small(48, 0, IslandPalette.red(), composer, stopText);
                        String entryText = "In " + entryPrice;
                        Small(48, 0, G0.P_2.e(), composer, entryText);
                        String targetText = "TP " + target;
                        Small(48, 0, IslandPalette.green(), composer, targetText);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // The stats row has 16 spacing and is emitted even when all three stats are
                    // missing, leaving it empty.
                    androidx.compose.ui.layout.MeasurePolicy statsPolicy = e0.p0_2.b(e0.m_2.h(16), top, composer, 6);
                    int statsHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier statsModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 statsFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(statsFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer stats = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 statsKeyHash = A4.c_2.i(stats, statsPolicy, stats, statsLocals);
                    if (stats.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(stats.rememberedValue(), statsHash)) {
                        L0.L_2.u(statsHash, stats, statsHash, statsKeyHash);
                    }
                    Updater.set_impl_2(stats, statsModifier, ComposeUiNode.Companion.getSetModifier());
                    // Each stat appears only when its key is present. Risk is formatted as USD,
                    // and volume uses Double.toString, so 0.1 gives "Lots 0.1".
                    Number risk = FlowBodyKt.getJsonDouble(card, "risk_usd");
                    composer.startReplaceGroup(-996281979);
                    if (risk != null) {
                        String riskText = Z.v0_2.j("Risk ", formatUsd(risk.doubleValue()));
                        Small(48, 0, G0.P_2.e(), composer, riskText);
                    }
                    composer.endReplaceGroup();
                    Number volume = FlowBodyKt.getJsonDouble(card, "volume");
                    composer.startReplaceGroup(-996279714);
                    if (volume != null) {
                        String volumeText = "Lots " + volume.doubleValue();
                        Small(48, 0, G0.P_2.e(), composer, volumeText);
                    }
                    composer.endReplaceGroup();
                    Number rewardRisk = FlowBodyKt.getJsonDouble(card, "rr");
                    composer.startReplaceGroup(-996277776);
                    if (rewardRisk != null) {
                        // rr is formatted with "%.1f" together with "R:R 1:", so 2.345 contributes
                        // "2.3" in an English locale.
                        String rewardRiskText = com.google.mediapipe.tasks.components.containers.a_2.r(new Object[]{rewardRisk.doubleValue()},
                                1, "%.1f", "R:R 1:");
                        Small(48, 0, G0.P_2.e(), composer, rewardRiskText);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                case "icarus_debts": {
                    // Debts: a column with 7 spacing holding the eased total of all debts, then a
                    // row for each of the first three.
                    composer.startReplaceGroup(-101821557);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(7), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Iterable debts = FlowBodyKt.getJsonObjectList(card, "debts");
                    double totalDebt = 0.0;
                    // The total sums "current" over every debt, but only the first three get a
                    // row. Four debts of 100, 200, 300 and 400 show 1000 × eased in the headline
                    // and rows for the first three.
                    for (kotlinx.serialization.json.JsonObject debt : (Iterable<kotlinx.serialization.json.JsonObject>) debts) {
                        Double current = FlowBodyKt.getJsonDouble(debt, "current");
                        totalDebt += current != null ? current.doubleValue() : 0.0;
                    }
                    Big(26, 384, 2, 0L, composer, formatUsd(totalDebt * eased));
                    composer.startReplaceGroup(-1141316404);
                    for (kotlinx.serialization.json.JsonObject debt : (List<kotlinx.serialization.json.JsonObject>) kotlin.collections.CollectionsKt.take(debts,
                            3)) {
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                        kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer row = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                        if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                            L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                        }
                        // The name comes from A4.c_2.l with the row, its modifier, the debt and
                        // "name". A null becomes an empty string, and the text takes the row's
                        // spare width through weight 1.
                        String name = A4.c_2.l(row, rowModifier, debt, "name");
                        String nameText = name == null ? "" : name;
                        long white = G0.P_2.e();
                        long nameSize = TextUnitKt.getSp(13);
                        u3_2.b(nameText, rowScope.weight(base, 1.0F, true), white, nameSize, null, null, null, 0L, null,
                                null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816);
                        Double paidPct = FlowBodyKt.getJsonDouble(debt, "paid_pct");
                        // The bar fill is paid_pct / 100 × eased, while the amount text after it
                        // is the full current balance with no easing, in the debt's own currency
                        // or USD.
                        float paidFill = (float) ((paidPct != null ? paidPct.doubleValue() : 0.0) / 100.0) * eased;
                        FlowBodyKt.Bar(paidFill, 432, 0, IslandPalette.green(), composer,
                                androidx.compose.foundation.layout.c_2.s(base, 90));
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 8), composer, 6);
                        Double currentValue = FlowBodyKt.getJsonDouble(debt, "current");
                        double current = currentValue != null ? currentValue.doubleValue() : 0.0;
                        String currency = FlowBodyKt.getJsonString(debt, "currency");
                        if (currency == null) {
                            currency = "USD";
                        }
                        u3_2.b(FlowBodyKt.formatCurrency(current, currency), null, G0.P_2.e(), TextUnitKt.getSp(13), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        composer.endNode();
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "icarus_trade": {
                    // Trade: a column with two rows comparing the potential profit and the
                    // potential loss as bars on a shared scale.
                    composer.startReplaceGroup(-101786997);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(7), start, composer, 6);
                    int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, base);
                    kotlin.jvm.functions.Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer column = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 columnKeyHash = A4.c_2.h(column, columnPolicy, column, columnLocals);
                    if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                        L0.L_2.u(columnHash, column, columnHash, columnKeyHash);
                    }
                    Updater.set_impl_2(column, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Double profitValue = FlowBodyKt.getJsonDouble(card, "potential_profit");
                    double profit;
                    if (profitValue != null) {
                        profit = profitValue;
                    } else {
                        profit = 0.0;
                    }
                    Double lossValue = FlowBodyKt.getJsonDouble(card, "potential_loss");
                    double loss = lossValue != null ? lossValue.doubleValue() : 0.0;
                    kotlin.Triple[] outcomes = new kotlin.Triple[2];
                    double lossSize = Math.abs(loss);
                    // scale is the larger of the profit and the loss magnitude, with a floor of
                    // 0.01 so the division below never hits zero. Profit 300 and loss −150 give
                    // scale 300 and bar fractions 1.0 and 0.5 before easing; both zero give scale
                    // 0.01 and fractions 0.
                    double scale = Math.max(profit, Math.max(lossSize, 0.01));
                    composer.startReplaceGroup(-1141278961);
                    Double profitBoxed = profit;
                    androidx.compose.ui.graphics.Color profitColor = G0.v_2.a(IslandPalette.green());
                    // Order matters. Index 0 is the profit row and gets "+", index 1 is the loss
                    // row and gets a minus sign (U+2212). The loss is stored as a magnitude, so
                    // the sign comes only from that prefix.
                    outcomes[0] = new kotlin.Triple("If it works", profitBoxed, profitColor);
                    Double lossBoxed = lossSize;
                    androidx.compose.ui.graphics.Color lossColor = G0.v_2.a(IslandPalette.red());
                    outcomes[1] = new kotlin.Triple("If it fails", lossBoxed, lossColor);
                    Iterator iterator = kotlin.collections.CollectionsKt.listOf(outcomes).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        kotlin.Triple outcome = (kotlin.Triple) next;
                        String label = (String) outcome.component1();
                        double value = ((Number) outcome.component2()).doubleValue();
                        long color = G0.v_2.unbox(outcome.component3());
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                        kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer row = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                        if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                            L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                        }
                        Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                        Small(0, 2, 0L, composer, label);
                        float gap = 10;
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6);
                        // The bar takes the row's spare width between two fixed gaps, and its fill
                        // is value / scale × eased.
                        FlowBodyKt.Bar((float) (value / scale) * eased, 0, 0, color, composer,
                                rowScope.weight(base, 1.0F, true));
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6);
                        String amountText = Z.v0_2.y(index == 0 ? "+" : "\u2212", formatUsd(value));
                        long amountSize = TextUnitKt.getSp(13);
                        u3_2.b(amountText, null, color, amountSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131026);
                        composer.endNode();
                        index = nextIndex;
                    }
                    k6.i0_2.v(composer);
                    break;
                }
                case "mast_money": {
                    // Money: the layout depends on "mode". "refused" shows the reason, "watching"
                    // or "window" shows a countdown, and any other value, including a missing
                    // mode, shows two balances side by side.
                    composer.startReplaceGroup(1136128740);
                    String mode = FlowBodyKt.getJsonString(card, "mode");
                    if ("refused".equals(mode)) {
                        composer.startReplaceGroup(-101879466);
                        String reason = FlowBodyKt.getJsonString(card, "reason");
                        // A missing reason shows as an empty caption in accentColor rather than
                        // leaving the group out.
                        Small(0, 2, 0L, composer, reason == null ? "" : reason);
                        composer.endReplaceGroup();
                    } else if ("watching".equals(mode) || "window".equals(mode)) {
                        composer.startReplaceGroup(1136162282);
                        String until = FlowBodyKt.getJsonString(card, "until");
                        long untilMillis;
                        if (until != null) {
                            Object parsed;
                            try {
                                // "until" must be an ISO instant. A missing or unparseable value
                                // becomes 0 ms, which the clamp below turns into 0 seconds left.
                                parsed = Instant.parse(until).toEpochMilli();
                            } catch (Throwable e) {
                                parsed = kotlin.ResultKt.createFailure(e);
                            }
                            Long parsedMillis = (Long) (!i7.m_2.b(parsed) ? parsed : null);
                            if (parsedMillis != null) {
                                untilMillis = parsedMillis;
                            } else {
                                untilMillis = 0L;
                            }
                        } else {
                            untilMillis = 0L;
                        }
                        // Seconds left are computed from the wall clock at composition time and
                        // floored at 0. Integer division truncates, so 1999 ms left is 1 second.
                        // The value only moves when this code is composed again.
                        long secondsLeft = kotlin.ranges.RangesKt.coerceAtLeast((untilMillis - System.currentTimeMillis()) / 1000, 0L);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                        kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer row = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                        if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                            L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                        }
                        Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                        // a window lasts five minutes, a watch forty-five
                        float remainingFill = secondsLeft
                                / (kotlin.jvm.internal.Intrinsics.areEqual(FlowBodyKt.getJsonString(card, "mode"), "window") ? 300.0F : 2700.0F);
                        // Example: 150 s left in a window gives fill 0.5 and an amber bar, while
                        // 1350 s left when watching also gives 0.5 but uses
                        // IslandPalette.secondary().
                        long barColor;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(FlowBodyKt.getJsonString(card, "mode"), "window")) {
                            barColor = IslandPalette.amber();
                        } else {
                            barColor = IslandPalette.secondary();
                        }
                        FlowBodyKt.Bar(remainingFill, 0, 0, barColor, composer, rowScope.weight(base, 1.0F, true));
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 12), composer, 6);
                        Object[] seconds = new Object[1];
                        long sixty = 60;
                        // 65 seconds becomes 1 minute and 5 seconds, shown as "1:05" because %02d
                        // pads to two digits. Minutes are not padded, so 605 seconds gives
                        // "10:05".
                        long minutes = secondsLeft / sixty;
                        seconds[0] = secondsLeft % sixty;
                        Big(22, 384, 2, 0L, composer,
                                minutes + ":" + String.format("%02d", Arrays.copyOf(seconds, 1)));
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-101877626);
                        // Two-balance layout: a weighted left column, a small dot, then a weighted
                        // right column aligned to the end.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, base);
                        kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer row = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 rowKeyHash = A4.c_2.i(row, rowPolicy, row, rowLocals);
                        if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                            L0.L_2.u(rowHash, row, rowHash, rowKeyHash);
                        }
                        Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
                        androidx.compose.ui.Modifier walletWeighted = rowScope.weight(base, 1.0F, true);
                        androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.layout.MeasurePolicy walletPolicy = e0.y_2.a(topArrangement, start, composer, 0);
                        int walletHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap walletLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier walletModifier = z0.a_2.d(composer, walletWeighted);
                        kotlin.jvm.functions.Function0 walletFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(walletFactory);
                        } else {
                            composer.useNode();
                        }
                        Composer walletColumn = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 walletKeyHash = A4.c_2.h(walletColumn, walletPolicy, walletColumn, walletLocals);
                        if (walletColumn.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(walletColumn.rememberedValue(), walletHash)) {
                            L0.L_2.u(walletHash, walletColumn, walletHash, walletKeyHash);
                        }
                        Updater.set_impl_2(walletColumn, walletModifier, ComposeUiNode.Companion.getSetModifier());
                        // Small(6, 2, ...) marks the literal caption as static and lets the color
                        // fall back to accentColor.
                        Small(6, 2, 0L, composer, "Deriv wallet");
                        Object walletElement = card.get("wallet");
                        kotlinx.serialization.json.JsonObject wallet;
                        if (walletElement instanceof kotlinx.serialization.json.JsonObject) {
                            wallet = (kotlinx.serialization.json.JsonObject) walletElement;
                        } else {
                            wallet = null;
                        }
                        Double walletBalanceValue;
                        double walletBalance;
                        // A missing or non-object "wallet", or one without a balance, shows 0.
                        // This balance is not eased.
                        if (wallet != null && (walletBalanceValue = FlowBodyKt.getJsonDouble(wallet, "balance")) != null) {
                            walletBalance = walletBalanceValue;
                        } else {
                            walletBalance = 0.0;
                        }
                        Big(22, 384, 2, 0L, composer, formatUsd(walletBalance));
                        composer.endNode();
                        // A 10-unit circle between the two columns. Its color is built from
                        // IslandPalette.green() and `eased`.
                        androidx.compose.ui.Modifier dotShape = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(base, 10), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                        e0.r_2.a(androidx.compose.foundation.a_2.c(dotShape, G0.v_2.c(IslandPalette.green(), eased)),
                                composer, 0);
                        androidx.compose.ui.Modifier mt5Weighted = rowScope.weight(base, 1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy mt5Policy = e0.y_2.a(topArrangement, androidx.compose.ui.Alignment.Companion.getEnd(), composer, 48);
                        int mt5Hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap mt5Locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier mt5Modifier = z0.a_2.d(composer, mt5Weighted);
                        kotlin.jvm.functions.Function0 mt5Factory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(mt5Factory);
                        } else {
                            composer.useNode();
                        }
                        Composer mt5Column = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 mt5KeyHash = A4.c_2.h(mt5Column, mt5Policy, mt5Column, mt5Locals);
                        if (mt5Column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(mt5Column.rememberedValue(), mt5Hash)) {
                            L0.L_2.u(mt5Hash, mt5Column, mt5Hash, mt5KeyHash);
                        }
                        Updater.set_impl_2(mt5Column, mt5Modifier, ComposeUiNode.Companion.getSetModifier());
                        Small(6, 2, 0L, composer, "MT5");
                        Object mt5Element = card.get("mt5");
                        kotlinx.serialization.json.JsonObject mt5 = null;
                        if (mt5Element instanceof kotlinx.serialization.json.JsonObject) {
                            mt5 = (kotlinx.serialization.json.JsonObject) mt5Element;
                        }
                        // The right-hand balance prefers the nested object's "balance", then the
                        // card's own "balance", then 0. Only this side is eased, and Big gets 432
                        // (color and size static) with an explicit green.
                        double mt5Balance = 0.0;
                        Double mt5BalanceValue;
                        if (mt5 != null && (mt5BalanceValue = FlowBodyKt.getJsonDouble(mt5, "balance")) != null) {
                            mt5Balance = mt5BalanceValue;
                        } else {
                            Double cardBalance = FlowBodyKt.getJsonDouble(card, "balance");
                            if (cardBalance != null) {
                                mt5Balance = cardBalance;
                            }
                        }
                        String mt5Text = formatUsd(mt5Balance * eased);
                        Big(22, 432, 0, IslandPalette.green(), composer, mt5Text);
                        // Closes the right column and then the row, before the mode's replace
                        // group and the case's own group are closed.
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                default:
                    // Unknown kinds clear the flag here. No layout is emitted, only the empty
                    // group below.
                    handled = false;
                    break;
            }
        }
        // An empty replace group under its own key stands in for the body, so an unhandled card
        // still leaves a group at this position.
        if (!handled) {
            composer.startReplaceGroup(1144046140);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at entry. Each case must leave its own groups and nodes balanced
        // before this point, or the composer's group stack is corrupted.
        composer.endReplaceGroup();
        return handled;
    }

    /**
     * Maps a value onto the vertical span of a draw scope. (value − low) / range scales into
     * F0.f_2.e(...) minus the j0(24) term, then the j0(12) term is added as an offset. Example:
     * low 100, range 50 and value 125 land at half that span plus the offset. range must be
     * non-zero, because 0 makes the division infinite or NaN.
     */
    public static final float chartY(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, double low, double range, double value) {
        double topInset = compat.compose.DrawScopes.j0(drawScope, 12);
        return (float) ((value - low) / range * (F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 24)) + topInset);
    }

    /**
     * Circular gauge: a fixed-size box whose measure policy is built from Alignment.Center. It
     * holds a canvas drawn by a remembered ShapeDrawer with the label on top. Tracked slots are
     * fraction (0xe), color (0x70) and label (0x380), and the skip test is the same as in Big.
     */
    public static final void Gauge(float fraction, long color, String label, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-876061176);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(fraction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(label) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-876061176, dirty, -1,
                        "global.tar.greatsage.ui.island.Gauge (IslandFaces.kt:108)");
            }
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            float size = 64;
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.o(base, size);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap boxLocals = composer1.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxNodeModifier = z0.a_2.d(composer1, boxModifier);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer box = Updater.constructor_impl(composer1);
            // Unlike in CardBody, the node setup is written out in full: measure policy, resolved
            // composition locals, the key hash only when new or changed, and then the modifier.
            Updater.set_impl_2(box, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(box, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (box.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(box.rememberedValue(), boxHash)) {
                L0.L_2.u(boxHash, box, boxHash, setKeyHash);
            }
            Updater.set_impl_2(box, boxNodeModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier canvasModifier = androidx.compose.foundation.layout.c_2.o(base, size);
            composer1.startReplaceGroup(1456550871);
            // The drawer is rebuilt only when color (0x70 == 32) or fraction (0xe == 4) was marked
            // changed. The label is not passed to it, so a label change keeps the cached drawer.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object rememberedDraw = composer1.rememberedValue();
            if (invalid != 0 || rememberedDraw == Composer.Companion.getEmpty()) {
                rememberedDraw = new ShapeDrawer(color, fraction, 1);
                composer1.updateRememberedValue(rememberedDraw);
            }
            kotlin.jvm.functions.Function1 drawArc = (kotlin.jvm.functions.Function1) rememberedDraw;
            composer1.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(canvasModifier, drawArc, composer1, 6);
            // dirty >> 6 & 0xe moves the label's bits from slot 3 down to slot 1, the text
            // position of u3_2.b.
            u3_2.b(label, null, G0.v_2.d, TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer1, dirty >> 6 & 0xe | 0x30d80, 0, 131026);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a restart lambda built from the four arguments and the original `changed`, not
        // `dirty`, so a restart re-derives the bits.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextOrListLambda(fraction, color, label, changed));
        }
    }

    /**
     * Labeled savings bar: a row with the label and an eased percentage, a bar, and a "saved of
     * target" caption. The five tracked slots in bit order are label, saved, target, progress and
     * modifier.
     */
    public static final void Pot(String label, double saved, double target, float progress, androidx.compose.ui.Modifier modifier,
            Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(608019842);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(saved) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(target) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer1.changed(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer1.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 tests the force bit plus the "same" bit of all five slots. 9362 = 2 + 16 + 128 +
        // 1024 + 8192 means none changed.
        if ((dirty & 0x2493) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(608019842, dirty, -1, "global.tar.greatsage.ui.island.Pot (IslandFaces.kt:133)");
            }
            // filled is saved / target clamped to [0, 1], or 0 when the target is 0 or less. Saved
            // 250 of 1000 gives 0.25, and saved 1200 of 1000 gives 1.0.
            float filled = target > 0.0 ? kotlin.ranges.RangesKt.coerceIn((float) (saved / target), 0.0F, 1.0F) : 0.0F;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(5), androidx.compose.ui.Alignment.Companion.getStart(), composer1, 6);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap columnLocals = composer1.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer1, modifier);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer column = Updater.constructor_impl(composer1);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(column, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(column, columnLocals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (column.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(column.rememberedValue(), columnHash)) {
                L0.L_2.u(columnHash, column, columnHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(column, columnModifier, setModifier);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer1, 0);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap rowLocals = composer1.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer1, base);
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                // The row reuses the column's node constructor. It is a separate reusable node,
                // closed by the first endNode below, before the bar is added to the column.
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer row = app.text2.Strings.setUpNode(composer1, rowPolicy, setMeasurePolicy, rowLocals, setLocals);
            if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                L0.L_2.u(rowHash, row, rowHash, setKeyHash);
            }
            Updater.set_impl_2(row, rowModifier, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // color starts as the label color and is reused for the bar. The label call must read
            // it before the reassignment below.
            long color = G0.v_2.d;
            long labelSize = TextUnitKt.getSp(12.5);
            androidx.compose.ui.text.font.FontWeight labelWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            u3_2.b(label, rowScope.a(base, 1.0F, true), color, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer1, dirty & 0xe | 0x30d80, 0, 131024);
            // The percentage follows easing. Filled 0.25 with easeIn(progress) at 0.5 gives
            // formatPercent(12.5), which rounds to 13.
            Small(0, 2, 0L, composer1, formatPercent(filled * 100.0 * FlowBodyKt.easeIn(progress)));
            composer1.endNode();
            float barFill = FlowBodyKt.easeIn(progress) * filled;
            // A fully funded pot (filled at 1) switches the bar to IslandPalette.positive.
            // Anything short of that keeps the label color.
            if (filled >= 1.0F) {
                color = IslandPalette.positive;
            }
            FlowBodyKt.Bar(barFill, 0, 4, color, composer1, null);
            // Amounts are always formatted as USD and use the raw saved and target values, neither
            // clamped nor eased, so 1200 of 1000 still reads that way.
            Small(0, 2, 0L, composer1,
                    A4.c_2.m(FlowBodyKt.formatCurrency(saved, "USD"), " of ", FlowBodyKt.formatCurrency(target, "USD")));
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ValueLambda(label, saved, target, progress, modifier, changed));
        }
    }

    /**
     * A row with a label, a 14-high canvas track and an optional signed profit. Tracked slots in
     * bit order are label (0xe), fraction (0x70) and profit (0x380), combined into `dirty` before
     * the usual skip test.
     */
    public static final void Ride(String label, float fraction, Double profit, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-636185189);
        int partial;
        if ((changed & 6) == 0) {
            partial = (composer1.changed(label) ? 4 : 2) | changed;
        } else {
            partial = changed;
        }
        if ((changed & 0x30) == 0) {
            partial |= composer1.changed(fraction) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? partial | (composer1.changed(profit) ? 256 : 128) : partial;
        if ((dirty & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-636185189, dirty, -1,
                        "global.tar.greatsage.ui.island.Ride (IslandFaces.kt:120)");
            }
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer1, 48);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
            CompositionLocalMap rowLocals = composer1.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer1, base);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(factory);
            } else {
                composer1.useNode();
            }
            Composer row = Updater.constructor_impl(composer1);
            Updater.set_impl_2(row, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(row, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (row.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(row.rememberedValue(), rowHash)) {
                L0.L_2.u(rowHash, row, rowHash, setKeyHash);
            }
            Updater.set_impl_2(row, rowModifier, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            long labelColor = G0.v_2.d;
            long labelSize = TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight labelWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            // dirty & 0xe forwards the label's bits to the text slot. The 0x30db0 constant carries
            // fixed bits for the other arguments.
            u3_2.b(label, androidx.compose.foundation.layout.c_2.s(base, 88), labelColor, labelSize, null, labelWeight,
                    null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer1, dirty & 0xe | 0x30db0, 3072, 122832);
            androidx.compose.ui.Modifier trackModifier = androidx.compose.foundation.layout.c_2.h(rowScope.a(base, 1.0F, true), 14);
            composer1.startReplaceGroup(-735217881);
            // Only fraction keys the remembered ShapeDrawLambda, which is rebuilt when that slot
            // reads changed (32).
            int invalid = (dirty & 0x70) != 32 ? 0 : 1;
            Object rememberedDraw = composer1.rememberedValue();
            if (invalid != 0 || rememberedDraw == Composer.Companion.getEmpty()) {
                rememberedDraw = new ShapeDrawLambda(2, fraction);
                composer1.updateRememberedValue(rememberedDraw);
            }
            kotlin.jvm.functions.Function1 drawTrack = (kotlin.jvm.functions.Function1) rememberedDraw;
            composer1.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(trackModifier, drawTrack, composer1, 0);
            composer1.startReplaceGroup(-735209350);
            // The profit spacer and text appear only for a non-null profit, inside their own
            // replace group so rows with and without profit keep matching slots.
            if (profit != null) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 8), composer1, 6);
                // formatSignedUsd adds "+" for zero and above and a minus sign below zero. A
                // profit of 0 is also colored with IslandPalette.positive.
                String profitText = formatSignedUsd(profit);
                long profitColor;
                if (profit >= 0.0) {
                    profitColor = IslandPalette.positive;
                } else {
                    profitColor = IslandPalette.negative;
                }
                u3_2.b(profitText, null, profitColor, TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer1, 199680, 0, 131026);
            }
            if (L0.L_2.w(composer1)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeCallLambda(label, fraction, profit, changed, 0));
        }
    }

    /**
     * Caption text with two tracked slots: text (0xe) and color (0x70). defaults bit 2 replaces
     * the color with accentColor and marks it static. Callers pass 48 to declare an explicit color
     * static, or 6 to declare the text static.
     */
    public static final void Small(int changed, int defaults, long color, Composer composer, String text) {
        Composer composer1 = composer.startRestartGroup(886198360);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer1.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(color) ? 32 : 16;
        }
        // 0x13 checks the force bit plus the "same" bit of both slots, and 18 = 2 + 16 means both
        // are unchanged.
        if ((dirty & 0x13) == 18 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // The color is resolved only on the executed path, so the restart lambda below
            // receives accentColor once a default has applied.
            color = colorDefault != 0 ? accentColor : color;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(886198360, dirty, -1,
                        "global.tar.greatsage.ui.island.Small (IslandFaces.kt:91)");
            }
            // Same bit forwarding as Big: the text bits stay in slot 1 and the color bits shift
            // into slot 3; 0xc00 is a fixed bit for the size argument.
            u3_2.b(text, null, color, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer1, dirty & 0xe | 0xc00 | dirty << 3 & 0x380, 3120, 120818);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaBridge(changed, defaults, 0, color, text));
        }
    }

    /**
     * Sparkline canvas for a list of points. Slots 1 to 4 track list identity (changedInstance),
     * progress, color and modifier, and the skip value 1170 = 2 + 16 + 128 + 1024.
     */
    public static final void Spark(List list, float progress, long color, androidx.compose.ui.Modifier modifier, Composer composer,
            int changed) {
        Composer composer1 = composer.startRestartGroup(1931075974);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer1.changed(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1931075974, dirty, -1,
                        "global.tar.greatsage.ui.island.Spark (IslandFaces.kt:95)");
            }
            // a line needs at least two points
            if (list.size() < 2) {
                // The early exit still ends the trace and the restart group, because a restart
                // group left open would unbalance the composer. The lambda here differs from the
                // normal path's only in its last argument.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = composer1.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new CallScreenLambda(list, progress, color, modifier, changed, 0));
                }
                return;
            }
            composer1.startReplaceGroup(-877904042);
            // Rebuilt when the list is a different instance, or when progress or color is marked
            // changed. The modifier only goes to Canvas, so it is not a key.
            boolean invalid = composer1.changedInstance(list) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object rememberedDraw = composer1.rememberedValue();
            if (invalid || rememberedDraw == Composer.Companion.getEmpty()) {
                rememberedDraw = new DrawLambda(list, progress, color, 0);
                composer1.updateRememberedValue(rememberedDraw);
            }
            kotlin.jvm.functions.Function1 drawLine = (kotlin.jvm.functions.Function1) rememberedDraw;
            composer1.endReplaceGroup();
            // dirty >> 9 & 0xe moves the modifier bits (slot 4, 0x1c00) into Canvas's first slot.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, drawLine, composer1, dirty >> 9 & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallScreenLambda(list, progress, color, modifier, changed, 1));
        }
    }

    /**
     * Returns true only when the key holds a JSON primitive whose booleanOrNull value equals
     * Boolean.TRUE. A missing key, a non-primitive or any other value gives false.
     */
    public static final boolean getBoolean(kotlinx.serialization.json.JsonObject obj, String key) {
        Object element = obj.get(key);
        kotlinx.serialization.json.JsonPrimitive primitive;
        if (element instanceof kotlinx.serialization.json.JsonPrimitive) {
            primitive = (kotlinx.serialization.json.JsonPrimitive) element;
        } else {
            primitive = null;
        }
        return primitive != null ? kotlin.jvm.internal.Intrinsics.areEqual(kotlinx.serialization.json.JsonElementKt.getBooleanOrNull(primitive), Boolean.TRUE) : false;
    }

    /**
     * Returns the field's own set instance, not a copy.
     */
    public static final Set getCardKinds() {
        return cardKinds;
    }

    /**
     * Rounds with Kotlin roundToInt, where ties go toward positive infinity: 12.5 gives 13 and
     * −12.5 gives −12. The integer and "%" are then passed to q0.i_2.o.
     */
    public static final String formatPercent(double d) {
        return q0.i_2.o(kotlin.math.MathKt.roundToInt(d), "%");
    }

    /**
     * Picks "+" for zero and above, including −0.0 because −0.0 >= 0.0 is true, or a minus sign
     * (U+2212) below zero. It then formats the magnitude as USD, so −12.5 is formatted from 12.5.
     */
    public static final String formatSignedUsd(double d) {
        return Z.v0_2.y(d >= 0.0 ? "+" : "\u2212", FlowBodyKt.formatCurrency(Math.abs(d), "USD"));
    }

    /**
     * Formats an amount as USD through FlowBodyKt.formatCurrency; the paths that honour a card's
     * currency call formatCurrency directly.
     */
    public static final String formatUsd(double d) {
        return FlowBodyKt.formatCurrency(d, "USD");
    }
}

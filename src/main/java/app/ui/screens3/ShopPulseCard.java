/*
 * Emits the body of a shopping summary card when called with a Composer and changed flags, using
 * only the values captured by the constructor. It lays out a top row holding a donut ring, with
 * the item count at its centre, beside a details column. That column shows the selected amount to
 * spend, the amounts in the other currencies and a need/want/someday legend. Below come a weekly
 * header with this month's purchases, a chart of weekly totals and a footer with the chart range
 * and the due count. Every layout node follows one order: build its policy, read the key hash and
 * locals, prepare the modifier, create or reuse the node, apply policy, locals, key hash and
 * modifier, emit its children, then end it. The donut drawer is remembered and rebuilt only when
 * one of its eight inputs changes.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import app.chart.ArtImageKt;
import app.ui.screens.TaskScreenKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.components3.IcarusCardsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class ShopPulseCard implements kotlin.jvm.functions.Function3 {
    /**
     * Weekly totals handed straight to the chart.
     */
    public final ArrayList weeklyTotals;
    /**
     * needTotal through somedayColor, together with selectedState, are the donut drawer's inputs
     * and form its remember key.
     */
    public final double needTotal;
    public final long needColor;
    public final double wantTotal;
    public final long wantColor;
    public final double somedayTotal;
    public final double totalAmount;
    public final State selectedState;
    public final long somedayColor;
    /**
     * Only its size is read, for the count shown inside the ring.
     */
    public final ArrayList items;
    /**
     * May be null; when set, its key is the currency code and its value must be a Number, or the
     * cast in invoke throws.
     */
    public final Map.Entry selectedEntry;
    /**
     * Every amount per currency; the one matching selectedEntry's key is left out of the joined
     * line.
     */
    public final LinkedHashMap entries;
    /**
     * Currency used to format the legend totals and the month total, separate from selectedEntry's
     * currency.
     */
    public final String currency;
    public final ArrayList monthPurchases;
    public final double monthTotal;
    public final int dueCount;

    public ShopPulseCard(ArrayList weeklyTotals, double needTotal, long needColor, double wantTotal, long wantColor,
            double somedayTotal, double totalAmount, State selectedState, long somedayColor, ArrayList items,
            Map.Entry selectedEntry, LinkedHashMap entries, String currency, ArrayList monthPurchases,
            double monthTotal, int dueCount) {
        this.weeklyTotals = weeklyTotals;
        this.needTotal = needTotal;
        this.needColor = needColor;
        this.wantTotal = wantTotal;
        this.wantColor = wantColor;
        this.somedayTotal = somedayTotal;
        this.totalAmount = totalAmount;
        this.selectedState = selectedState;
        this.somedayColor = somedayColor;
        this.items = items;
        this.selectedEntry = selectedEntry;
        this.entries = entries;
        this.currency = currency;
        this.monthPurchases = monthPurchases;
        this.monthTotal = monthTotal;
        this.dueCount = dueCount;
    }

    /**
     * The first argument is not read; o1 must be the Composer and o2 an Integer holding the
     * changed bits.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // Masks bit 0 and bit 4: skipping happens only when bit 4 is set, bit 0 is clear and the
        // composer allows it. For example, changed 16 gives 16 & 17 = 16, so the body can skip,
        // while 17 gives 17 and the body runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and traceEventEnd at the bottom closes it
            // under the same condition.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-62479884, changed, -1,
                        "global.tar.greatsage.ui.screens.ShopPulse.<anonymous> (TaskScreen.kt:337)");
            }
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;

            // Top row: ring with item count, then the spending details.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Every node start first checks that the composer has an applier and reports an
            // invalid one before emitting anything.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is made from nodeFactory; on later passes the node
            // already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The call below runs only for a new node or when the remembered hash differs from
            // rowKeyHash, so an unchanged hash is not reapplied.
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            e0.s0 rowScope = e0.s0.a;

            androidx.compose.ui.Modifier ringModifier = androidx.compose.foundation.layout.c_2.o(modifier, 118);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = z0.a_2.d(composer, ringModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The ring box takes the same measure-policy and locals setters the row used.
            Composer boxUpdater = app.text2.Strings.setUpNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                L0.L_2.u(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            Updater.set_impl_2(boxUpdater, boxModifier, setModifier);
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The group key keeps the remembered drawer in a fixed slot across passes.
            composer.startReplaceGroup(636520632);
            // Each composer.changed call stores its argument, so the non-short-circuit | keeps all
            // eight calls running on every pass and the stored values in step.
            boolean invalid = composer.changed(needTotal) | composer.changed(needColor) | composer.changed(wantTotal)
                    | composer.changed(wantColor) | composer.changed(somedayTotal) | composer.changed(totalAmount)
                    | composer.changed(selectedState) | composer.changed(somedayColor);
            Object drawer = composer.rememberedValue();
            // A drawer is built on first composition, when the slot is empty, and whenever any of
            // the eight inputs differs from the last pass; otherwise the stored instance is
            // reused.
            if (invalid || drawer == Composer.Companion.getEmpty()) {
                DonutChartDrawer newDrawer = new DonutChartDrawer(needTotal, needColor, wantTotal, wantColor,
                        somedayTotal, somedayColor, totalAmount, selectedState);
                composer.updateRememberedValue(newDrawer);
                drawer = newDrawer;
            }
            // The remembered object is used as the Canvas draw callback, so whatever is stored
            // there must be a Function1.
            kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) drawer;
            composer.endReplaceGroup();
            // The canvas fills the ring box, and the count column below is laid over it, centred
            // by the box policy.
            androidx.compose.foundation.CanvasKt.Canvas(fillMaxSize, onDraw, composer, 6);

            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.layout.MeasurePolicy countPolicy = e0.y_2.a(top, centerHorizontally, composer, 48);
            int countKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap countLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier countModifier = z0.a_2.d(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer countUpdater = app.text2.Strings.setUpNode(composer, countPolicy, setMeasurePolicy, countLocalMap, setLocalMap);
            if (countUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(countUpdater.rememberedValue(), countKeyHash)) {
                L0.L_2.u(countKeyHash, countUpdater, countKeyHash, setKeyHash);
            }
            Updater.set_impl_2(countUpdater, countModifier, setModifier);
            // The number shown is the size of items, such as 3.
            String countText = String.valueOf(items.size());
            androidx.compose.ui.text.font.FontFamily displayFont = AppFonts.display;
            long countSize = TextUnitKt.getSp(24);
            w0.u3_2.b(countText, null, ThemeColors.activeScheme.textPrimary, countSize, null, null, displayFont, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, composer, 1575936, 3072, 122802);
            // Only exactly one item takes the singular: 1 gives "item", while 0 or 3 give "items".
            String unitText = items.size() == 1 ? "item" : "items";
            long unitSize = TextUnitKt.getSp(10);
            w0.u3_2.b(unitText, null, ThemeColors.activeScheme.textMuted, unitSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // The two endNode calls close the count column and then the ring box, returning to the
            // top row.
            composer.endNode();
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 16), composer, 6);

            androidx.compose.ui.Modifier detailsModifier = rowScope.a(modifier, 1.0F, true);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy detailsPolicy = e0.y_2.a(top, start, composer, 0);
            int detailsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap detailsLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier detailsMaterialized = z0.a_2.d(composer, detailsModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer detailsUpdater = app.text2.Strings.setUpNode(composer, detailsPolicy, setMeasurePolicy, detailsLocalMap,
                    setLocalMap);
            if (detailsUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsKeyHash)) {
                L0.L_2.u(detailsKeyHash, detailsUpdater, detailsKeyHash, setKeyHash);
            }
            Updater.set_impl_2(detailsUpdater, detailsMaterialized, setModifier);
            // The details column starts with a fixed label.
            TaskScreenKt.Label(6, 2, 0L, composer, "TO SPEND");
            String spendText;
            // Falls back to "nothing" when no entry is selected or formatting returns null. For
            // example, a selected entry ("EUR", 12.5) is shown as formatCurrency(12.5, "EUR").
            if (selectedEntry == null || (spendText = IcarusCardsKt.formatCurrency(
                    ((Number) selectedEntry.getValue()).doubleValue(), (String) selectedEntry.getKey())) == null) {
                spendText = "nothing";
            }
            long spendSize = TextUnitKt.getSp(28);
            w0.u3_2.b(spendText, null, ThemeColors.activeScheme.textPrimary, spendSize, null, null, displayFont, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, composer, 1575936, 3072, 122802);

            // Amounts in every other currency, joined into one line.
            LinkedHashMap others = new LinkedHashMap<>();
            // Copies every entry whose key differs from the selected key, keeping the insertion
            // order of entries. With entries {EUR: 10, USD: 5} and EUR selected, others is {USD:
            // 5}. With no selection each key is compared against null, so every entry with a
            // non-null key is kept.
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual((String) entry.getKey(), selectedEntry != null ? (String) selectedEntry.getKey() : null)) {
                    others.put(entry.getKey(), entry.getValue());
                }
            }
            // The optional line sits in its own group so that showing or hiding it does not shift
            // the slots that follow.
            composer.startReplaceGroup(636564372);
            if (!others.isEmpty()) {
                Iterable otherEntries = (Iterable) others.entrySet();
                composer.startReplaceGroup(636566382);
                // The entry formatter takes no inputs, so it is created only when its slot is
                // empty and is then kept for good.
                Object formatter = composer.rememberedValue();
                if (formatter == Composer.Companion.getEmpty()) {
                    formatter = new MergedLambda(12);
                    composer.updateRememberedValue(formatter);
                }
                kotlin.jvm.functions.Function1 entryFormatter = (kotlin.jvm.functions.Function1) formatter;
                composer.endReplaceGroup();
                String othersText = j7.q_2.r1(otherEntries, "  \u00b7  ", null, null, entryFormatter, 30);
                w0.u3_2.b(othersText, null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(12), null, null, null,
                        0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            }
            composer.endReplaceGroup();
            // The legend column below separates its lines by the spacing value.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);

            float spacing = 6;
            androidx.compose.ui.layout.MeasurePolicy legendPolicy = e0.y_2.a(e0.m_2.h(spacing), start, composer, 6);
            int legendKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap legendLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier legendModifier = z0.a_2.d(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer legendUpdater = Updater.constructor_impl(composer);
            Updater.set_impl_2(legendUpdater, legendPolicy, setMeasurePolicy);
            Updater.set_impl_2(legendUpdater, legendLocalMap, setLocalMap);
            if (legendUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(legendUpdater.rememberedValue(), legendKeyHash)) {
                L0.L_2.u(legendKeyHash, legendUpdater, legendKeyHash, setKeyHash);
            }
            Updater.set_impl_2(legendUpdater, legendModifier, setModifier);
            // Each legend line has its own group and shows only for a total above zero. With
            // needTotal 0 and wantTotal 20, only the Want line appears, and a zero or negative
            // total leaves its group empty.
            composer.startReplaceGroup(-441184988);
            if (needTotal > 0.0) {
                TaskScreenKt.RingLine(48, needColor, composer, "Need", IcarusCardsKt.formatCurrency(needTotal, currency));
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-441182684);
            if (wantTotal > 0.0) {
                TaskScreenKt.RingLine(48, wantColor, composer, "Want", IcarusCardsKt.formatCurrency(wantTotal, currency));
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-441180374);
            if (somedayTotal > 0.0) {
                TaskScreenKt.RingLine(54, somedayColor, composer, "Someday",
                        IcarusCardsKt.formatCurrency(somedayTotal, currency));
            }
            composer.endReplaceGroup();
            // The three endNode calls close the legend column, the details column and the top row,
            // in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 14), composer, 6);

            // Weekly header: label and this month's purchases.
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.p0_2.b(arrangementStart, centerVertically, composer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerModifier = z0.a_2.d(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = app.text2.Strings.setUpNode(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerModifier, setModifier);
            // The weekly header row starts with a label.
            TaskScreenKt.Label(6, 2, 0L, composer, "PAID PER WEEK \u00b7 8 WEEKS");
            e0.f_2.b(rowScope.a(modifier, 1.0F, true), composer, 0);
            // An empty monthPurchases list gives fixed text. Otherwise the purchase count, the
            // separator text and monthTotal formatted in currency are combined, such as 3
            // purchases.
            String monthText = monthPurchases.isEmpty() ? "nothing bought this month"
                    : L0.L_2.o(monthPurchases.size(), " bought this month \u00b7 ",
                            IcarusCardsKt.formatCurrency(monthTotal, currency));
            w0.u3_2.b(monthText, null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(11), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null,
                    0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
            k6.i0_2.A(composer, modifier, spacing, composer, 6);
            // The chart is drawn over the full width with the primary text colour.
            ArtImageKt.Chart(weeklyTotals, ThemeColors.activeScheme.textPrimary,
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F),
                            46),
                    composer, 384);

            // Footer: chart range and how many items are due this week.
            androidx.compose.ui.Modifier footerModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 2, 0.0F, 0.0F, 13);
            androidx.compose.ui.layout.MeasurePolicy footerPolicy = e0.p0_2.b(arrangementStart, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int footerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap footerLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier footerMaterialized = z0.a_2.d(composer, footerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer footerUpdater = app.text2.Strings.setUpNode(composer, footerPolicy, setMeasurePolicy, footerLocalMap, setLocalMap);
            if (footerUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(footerUpdater.rememberedValue(), footerKeyHash)) {
                L0.L_2.u(footerKeyHash, footerUpdater, footerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(footerUpdater, footerMaterialized, setModifier);
            long mutedColor = ThemeColors.activeScheme.textMuted;
            long labelSize = TextUnitKt.getSp(10);
            // The left footer label takes the weighted width, pushing the due text to the right
            // end.
            w0.u3_2.b("8 weeks ago", rowScope.a(modifier, 1.0F, true), mutedColor, labelSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            String dueText;
            long dueColor;
            long dueSize;
            int dueFlags;
            // A positive dueCount gives accent-coloured text such as "2 due this week" for 2. Zero
            // or a negative count gives muted "this week". Each branch opens its own group key so
            // the two cases keep separate slots. The shared text call and endReplaceGroup below
            // close whichever group was opened.
            if (dueCount > 0) {
                composer.startReplaceGroup(-1504356112);
                dueText = dueCount + " due this week";
                dueColor = ThemeColors.activeScheme.accent;
                dueSize = TextUnitKt.getSp(10);
                dueFlags = 3072;
            } else {
                composer.startReplaceGroup(-1504353654);
                dueColor = ThemeColors.activeScheme.textMuted;
                dueSize = TextUnitKt.getSp(10);
                dueText = "this week";
                dueFlags = 3078;
            }
            w0.u3_2.b(dueText, null, dueColor, dueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dueFlags, 0, 131058);
            composer.endReplaceGroup();
            // Closes the footer row.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

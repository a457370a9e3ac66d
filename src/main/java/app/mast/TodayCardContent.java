/*
 * Draws the body of a card for one MastStore.Status, which may be null. A top row pairs a
 * stretched column with a RingMeter: the column holds the "Today" label, a status headline and an
 * optional hint line. Rows for trade count, risk and weekly loss follow, each with a label, a bar
 * or segments and a value text. When the status has a non-empty schedule, a last row shows one
 * circle and one day initial per entry. Every layout node is opened with startReusableNode, then
 * created or reused, then given its measure policy, locals, key hash and modifier, and finally
 * closed with endNode; these calls must stay paired and in order.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.MastStore;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.theme.AppFonts;
import app.theme.TextStyles;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose content lambda called with a ColumnScope receiver, a Composer and an Integer of
 * changed-flags; it returns Unit and captures only the status.
 */
public final class TodayCardContent implements kotlin.jvm.functions.Function3 {
    /**
     * Each read below handles null: the headline becomes an ellipsis, numbers become 0, and the
     * trade maximum becomes 2.
     */
    public final MastStore.Status status;

    public TodayCardContent(MastStore.Status status) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object scope, Object composer0, Object changedObj) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composer0;
        int changed = ((Number) changedObj).intValue();
        // Throws if the receiver is null, before any composition work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        // Masks bits 0 and 4. Only when bit 4 is set and bit 0 is clear (changed = 16 gives 16,
        // changed = 17 gives 17) may a skipping composer skip the whole body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with traceEventEnd at the bottom; both run only while a trace is active.
                ComposerKt.traceEventStart(-45742575, changed, -1, "global.tar.greatsage.ui.screens.mast.TodayCard.<anonymous> (MastScreen.kt:230)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Start-arranged, vertically centred row policy; the Trades, Risk and Week rows
            // request the same policy again further down.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = z0.a_2.d(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // This one factory builds every node until the schedule loop, which fetches its own.
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Reports an invalid applier before any node is touched; each later node repeats this
            // check.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is created; on recomposition the node already at
            // this slot is reused, so the same sequence of calls must run each time.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updater, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(updater, modifier, setModifier);
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.Modifier filledModifier = rowScope.a(companion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier2 = z0.a_2.d(composer, filledModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The returned composer is used only to check and store the key hash and to set the
            // modifier, just as with the updater for the outer row.
            Composer composer2 = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, localMap1, setLocalMap);
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash1)) {
                L0.L_2.u(compositeKeyHash1, composer2, compositeKeyHash1, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer2, modifier2, setModifier);
            // First child of the inner column, followed by a gap of 4 and then the status
            // headline.
            MastParts.Label(6, 6, 0L, composer, "Today", null);
            float gap4 = 4;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap4), composer, 6);
            MastStore.Status status = this.status;
            kotlin.Pair statusLabel;
            // The order of these tests decides the headline. Null gives an ellipsis. Not started
            // is checked first, so it wins even if the week is locked. A locked week wins over a
            // trading day. Anything else reads "Rest day".
            if (status == null) {
                RebuildColors.INSTANCE.getClass();
                long darkPanelColor = RebuildColors.darkPanel;
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(darkPanelColor);
                statusLabel = new kotlin.Pair("\u2026", color2);
            } else if (!status.getStarted()) {
                RebuildColors.INSTANCE.getClass();
                long mutedColor = RebuildColors.accentMuted;
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(mutedColor);
                statusLabel = new kotlin.Pair("Not started", color2);
            } else if (status.getWeekLocked()) {
                RebuildColors.INSTANCE.getClass();
                long amberColor = RebuildColors.amber;
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(amberColor);
                statusLabel = new kotlin.Pair("Week closed", color2);
            } else if (status.getTradingDay()) {
                RebuildColors.INSTANCE.getClass();
                long greenColor = RebuildColors.green;
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(greenColor);
                statusLabel = new kotlin.Pair("Trading day", color2);
            } else {
                RebuildColors.INSTANCE.getClass();
                long darkPanelColor2 = RebuildColors.darkPanel;
                androidx.compose.ui.graphics.Color color2 = G0.v_2.a(darkPanelColor2);
                statusLabel = new kotlin.Pair("Rest day", color2);
            }
            String statusText = (String) statusLabel.getFirst();
            // Turns the boxed Color from the pair back into a packed long for the text call.
            long statusColor = G0.v_2.unbox(statusLabel.getSecond());
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            // Headline drawn at 22 sp, semi-bold, in the app font family, coloured by the branch
            // chosen above.
            u3_2.b(statusText, null, statusColor, TextUnitKt.getSp(22), null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
            composer.startReplaceGroup(39860431);
            // Shown for any started status that is not a trading day, including a locked week that
            // is not a trading day; a null status shows no line.
            if (status != null && status.getStarted() && !status.getTradingDay()) {
                LocalDate nextDate = MastScreenKt.parseDate(status.getNextTradingDay());
                String nextDateText;
                // Formats the date as English weekday name, day number and month name. An
                // unparsable or missing date falls back to an em dash, giving "Next: —".
                if (nextDate == null || (nextDateText = nextDate.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH))) == null) {
                    nextDateText = "\u2014";
                }
                String nextLine = "Next: ".concat(nextDateText);
                long nextSize = TextUnitKt.getSp(13);
                RebuildColors.INSTANCE.getClass();
                u3_2.b(nextLine, null, RebuildColors.accentMuted, nextSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(39867871);
            // Only a non-null status that has not started gets this hint; a null status shows
            // neither hint line.
            if (status != null && !status.getStarted()) {
                long startSize = TextUnitKt.getSp(13);
                RebuildColors.INSTANCE.getClass();
                u3_2.b("Tell Sage when you start: that's day one.", null, RebuildColors.accentMuted, startSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            }
            composer.endReplaceGroup();
            // Closes the inner column. The RingMeter below is therefore placed in the outer row
            // beside it.
            composer.endNode();
            double riskCap;
            if (status != null) {
                riskCap = status.getRiskCap();
            } else {
                riskCap = 0.0;
            }
            // Ratio of risk used to risk cap, or 0 when the cap is 0 or below or the status is
            // null. For example, 1.5 used of a 3.0 cap gives 0.5. Nothing clamps the result, so
            // use above the cap gives a value above 1.
            float riskRatio = riskCap > 0.0 ? (float) ((status != null ? status.getRiskUsed() : (double) 0.0F) / riskCap) : 0.0F;
            float meterWidth = 64;
            float meterHeight = 6;
            RebuildColors.INSTANCE.getClass();
            long panelColor = RebuildColors.darkPanel;
            // Dimensions 64 by 6, fixed flags 200112 and a null modifier. The inner content is a
            // lambda remembered under key 969810215 that wraps RiskMeterContent over the same
            // status.
            MastParts.RingMeter(riskRatio, meterWidth, meterHeight, 200112, panelColor, composer, ComposableLambdaKt.rememberComposableLambda(969810215, true, new RiskMeterContent(status), composer, 54), null);
            composer.endNode();
            float gap16 = 16;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap16), composer, 6);
            // Opens the Trades row using the same policy arguments as the outer row.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy1 = e0.p0_2.b(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3 = z0.a_2.d(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer3 = app.text2.Strings.setUpNode(composer, rowPolicy1, setMeasurePolicy, localMap2, setLocalMap);
            if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash2)) {
                L0.L_2.u(compositeKeyHash2, composer3, compositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer3, modifier3, setModifier);
            long labelSize = TextUnitKt.getSp(13);
            long bodyColor = RebuildColors.accentSoft;
            float labelWidth = 70;
            // Every label in the three metric rows is 13 sp in bodyColor and is passed the same 70
            // value, so their bars start at one position.
            u3_2.b("Trades", androidx.compose.foundation.layout.c_2.s(companion, labelWidth), bodyColor, labelSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            // Segments receives today's trade count and the maximum, with 0 and 2 as the null
            // fallbacks; the text on the next line uses the same fallbacks, so the two always
            // agree.
            MastParts.Segments(status != null ? status.getTradesToday() : 0, status != null ? status.getMaxTrades() : 2, rowScope.a(companion, 1.0F, true), composer, 0);
            String tradesText = Z.v0_2.i("  ", status != null ? status.getTradesToday() : 0, status != null ? status.getMaxTrades() : 2, "/");
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularLabelStyle;
            // The value text style is tabularLabelStyle with its size replaced by 12 sp; the mask
            // 16777213 marks which copy arguments are defaults.
            androidx.compose.ui.text.TextStyle tradesStyle = g1.K_2.a(bodyStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long mutedTextColor = RebuildColors.accentMuted;
            float valueWidth = 44;
            u3_2.b(tradesText, androidx.compose.foundation.layout.c_2.s(companion, valueWidth), mutedTextColor, 0L, null, null, null, 0L, null, r1.i_2.a(6), 0L, 0, false, 0, 0, null, tradesStyle, composer, 432, 0, 65016);
            // Closes the Trades row.
            composer.endNode();
            float gap10 = 10;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap10), composer, 6);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = e0.p0_2.b(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier4 = z0.a_2.d(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer4 = app.text2.Strings.setUpNode(composer, rowPolicy2, setMeasurePolicy, localMap3, setLocalMap);
            if (composer4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash3)) {
                L0.L_2.u(compositeKeyHash3, composer4, compositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer4, modifier4, setModifier);
            long riskLabelSize = TextUnitKt.getSp(13);
            u3_2.b("Risk", androidx.compose.foundation.layout.c_2.s(companion, labelWidth), bodyColor, riskLabelSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            float riskFraction;
            if ((status != null ? status.getRiskCap() : (double) 0.0F) > 0.0) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(status);
                riskFraction = (float) (status.getRiskUsed() / status.getRiskCap());
            } else {
                riskFraction = 0.0F;
            }
            // The risk bar uses darkPanel, the same colour given to the RingMeter, so the two show
            // the same ratio in the same colour.
            MastParts.Bar(riskFraction, 0.0F, 48, 8, panelColor, composer, rowScope.a(companion, 1.0F, true));
            androidx.compose.ui.text.TextStyle riskPercentStyle = g1.K_2.a(bodyStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            u3_2.b("  3%", androidx.compose.foundation.layout.c_2.s(companion, valueWidth), mutedTextColor, 0L, null, null, null, 0L, null, r1.i_2.a(6), 0L, 0, false, 0, 0, null, riskPercentStyle, composer, 438, 0, 65016);
            k6.i0_2.A(composer, companion, gap10, composer, 6);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = e0.p0_2.b(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier5 = z0.a_2.d(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer5 = app.text2.Strings.setUpNode(composer, rowPolicy3, setMeasurePolicy, localMap4, setLocalMap);
            if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), compositeKeyHash4)) {
                L0.L_2.u(compositeKeyHash4, composer5, compositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer5, modifier5, setModifier);
            long weekLabelSize = TextUnitKt.getSp(13);
            u3_2.b("Week", androidx.compose.foundation.layout.c_2.s(companion, labelWidth), bodyColor, weekLabelSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            // Counts only losses. A weekly realized value of -45 gives 45, and +20 gives 0.
            // Against a week cap of 90, a loss of 45 gives a fraction of 0.5.
            double weekLoss = kotlin.ranges.RangesKt.coerceAtLeast(-(status != null ? status.getWeekRealized() : 0.0), 0.0);
            float weekFraction;
            if ((status != null ? status.getWeekCap() : (double) 0.0F) > 0.0) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(status);
                weekFraction = (float) (weekLoss / status.getWeekCap());
            } else {
                weekFraction = 0.0F;
            }
            // The weekly loss bar is drawn in amber rather than darkPanel.
            MastParts.Bar(weekFraction, 0.0F, 48, 8, RebuildColors.amber, composer, rowScope.a(companion, 1.0F, true));
            androidx.compose.ui.text.TextStyle weekPercentStyle = g1.K_2.a(bodyStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            u3_2.b("  9%", androidx.compose.foundation.layout.c_2.s(companion, valueWidth), mutedTextColor, 0L, null, null, null, 0L, null, r1.i_2.a(6), 0L, 0, false, 0, 0, null, weekPercentStyle, composer, 438, 0, 65016);
            // Closes the Week row.
            composer.endNode();
            List<? extends kotlin.Pair> schedule;
            // A null status, a null schedule and an empty list all skip the whole schedule block,
            // including its gap of 16.
            if (status == null || (schedule = status.getSchedule()) == null || schedule.isEmpty()) {
                schedule = null;
            }
            if (schedule != null) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap16), composer, 6);
                androidx.compose.ui.Modifier scheduleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                // Spreads the entries evenly across the full width using space-between, and aligns
                // them to the top.
                androidx.compose.ui.layout.MeasurePolicy schedulePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                int compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier6 = z0.a_2.d(composer, scheduleModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer6 = app.text2.Strings.setUpNode(composer, schedulePolicy, setMeasurePolicy, localMap5, setLocalMap);
                if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), compositeKeyHash5)) {
                    L0.L_2.u(compositeKeyHash5, composer6, compositeKeyHash5, setCompositeKeyHash);
                }
                Updater.set_impl_2(composer6, modifier6, setModifier);
                // The replace group spans the whole loop, so the number of entries can change
                // between compositions without misaligning later slots.
                composer.startReplaceGroup(39948105);
                Iterator<? extends kotlin.Pair> iterator = schedule.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // The index only turns negative after integer overflow; that branch ends in a
                    // throw.
                    if (index < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    kotlin.Pair pair = (kotlin.Pair) item;
                    String dateString = (String) pair.getFirst();
                    // Unboxing the second element of the pair throws if it is null.
                    boolean isDone = (Boolean) pair.getSecond();
                    LocalDate date = MastScreenKt.parseDate(dateString);
                    androidx.compose.ui.Alignment.Horizontal alignmentVertical = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignmentVertical, composer, 48);
                    int compositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier7 = z0.a_2.d(composer, companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composer7 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(composer7, columnPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(composer7, localMap6, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.rememberedValue(), compositeKeyHash6)) {
                        L0.L_2.u(compositeKeyHash6, composer7, compositeKeyHash6, setCompositeKeyHash2);
                    }
                    Updater.set_impl_2(composer7, modifier7, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.c_2.o(companion, index == 0 ? (float) 12 : (float) 9);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                    androidx.compose.ui.Modifier shapedModifier = ClipKt.clip(paddedModifier, shape);
                    long fillColor;
                    // A done entry is filled with darkPanel; any other entry uses the colour
                    // stored in G0.v_2.g.
                    if (isDone) {
                        RebuildColors.INSTANCE.getClass();
                        fillColor = RebuildColors.darkPanel;
                    } else {
                        int contentIndex = G0.v_2.i;
                        fillColor = G0.v_2.g;
                    }
                    androidx.compose.ui.Modifier borderedModifier = androidx.compose.foundation.a_2.b(shapedModifier, fillColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    float dividerWidth = 1;
                    long dividerColor;
                    // The border is 1 wide and follows the circle shape. It is darkPanel for done
                    // entries, so they look solid; open entries get an accentFaint outline.
                    if (isDone) {
                        RebuildColors.INSTANCE.getClass();
                        dividerColor = RebuildColors.darkPanel;
                    } else {
                        RebuildColors.INSTANCE.getClass();
                        dividerColor = RebuildColors.accentFaint;
                    }
                    e0.r_2.a(g8.k.S(borderedModifier, dividerWidth, dividerColor, shape), composer, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap4), composer, 6);
                    DayOfWeek dayOfWeek;
                    String dayName;
                    String dayLabel;
                    // Takes the first letter of the enum name, so MONDAY gives "M". An unparsable
                    // date gives an empty label, but the circle is still drawn.
                    if (date != null && (dayOfWeek = date.getDayOfWeek()) != null && (dayName = dayOfWeek.name()) != null) {
                        dayLabel = kotlin.text.StringsKt.take(dayName, 1);
                    } else {
                        dayLabel = "";
                    }
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle dayStyle = g1.K_2.a(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(8), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    RebuildColors.INSTANCE.getClass();
                    // The day initial is 8 sp, in tabularBodyStyle. Index 0 is drawn in darkPanel
                    // and the rest in accentMuted.
                    u3_2.b(dayLabel, null, index == 0 ? RebuildColors.darkPanel : RebuildColors.accentMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dayStyle, composer, 0, 0, 65530);
                    // Closes this entry's column before the index advances.
                    composer.endNode();
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                // Closes the schedule row after its replace group ends; these two closes must stay
                // in this order.
                composer.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composable body for a card that shows a fixed heading followed by one status line built from a
 * MastStore.Status snapshot. invoke first honours the composer's skip request. It then emits the
 * heading and picks the first matching blocker message in a fixed priority order. When no blocker
 * applies, it builds a sentence giving the remaining risk and trade count. Both texts share
 * AppFonts.fontFamily, and the trace calls wrap the body only while tracing is active.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppFonts;

import global.tar.greatsage.data.MastStore;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import w0.u3_2;

/** MastCard content in PositionsTab: "Nothing open" plus a line on whether a trade is allowed today. */
public final class StatusCardContent implements Function3 {
    /**
     * May be null, and the body shows that case as still connecting.
     */
    public final MastStore.Status status;

    public StatusCardContent(MastStore.Status status) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments follow the Function3 shape: obj is not read, obj2 is the Composer and obj3
        // is the change-flag mask.
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the mask ANDed with 17 equals 16 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart here must be paired with the traceEventEnd at the end of this same
            // branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(430860973, intValue, -1, "global.tar.greatsage.ui.screens.mast.PositionsTab.<anonymous>.<anonymous> (MastPositions.kt:64)");
            }
            FontFamily fontFamily = AppFonts.fontFamily;
            // Heading: the fixed text "Nothing open" at 17 sp, semi-bold, in
            // RebuildColors.darkPanel, using the shared font family.
            u3_2.b(
                "Nothing open",
                null,
                RebuildColors.darkPanel,
                TextUnitKt.getSp(17),
                null,
                androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(),
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772934,
                0,
                130962);
            ZoneId zoneId = MastScreenKt.lagosZone;
            MastStore.Status status = this.status;
            // Checks run in order and the first one that matches wins: null status, not connected,
            // not started, rest day, weekly lock, daily trade cap, then risk. A connected, started
            // trading day with 2 of 2 trades done yields "2 trades done today" even when risk
            // remains. On a rest day the next date is formatted as "EEE d MMM" in English; if
            // parseDate returns null, nothing follows "Rest day · next ". A riskLeft of 0.009 or
            // less, for example 0.005, counts as no risk left.
            String string = status == null
                            ? "Connecting…"
                            : !status.getConnected()
                                            ? "MT5 isn't connected"
                                            : !status.getStarted()
                                                            ? "Not started yet"
                                                            : !status.getTradingDay()
                                                                            ? "Rest day · next "
                                                                                            + Optional.ofNullable(MastScreenKt.parseDate(
                                                                                                            status
                                                                                                                    .getNextTradingDay()))
                                                                                            .map(date -> date.format(
                                                                                                            DateTimeFormatter.ofPattern(
                                                                                                                            "EEE d MMM",
                                                                                                                            Locale
                                                                                                                                    .ENGLISH)))
                                                                                            .orElse("")
                                                                            : status.getWeekLocked()
                                                                                            ? "Weekly cap reached"
                                                                                            : status.getTradesToday()
                                                                                                            >= status.getMaxTrades()
                                                                                                            ? status.getMaxTrades()
                                                                                                                            + " trades done today"
                                                                                                            : status.getRiskLeft()
                                                                                                                            <= 0.009
                                                                                                                            ? "No risk left today"
                                                                                                                            : null;
            // A null string means no blocker matched, so the message describes an allowed trade.
            if (string == null) {
                MastStore.Status status2 = this.status;
                double riskLeft = status2 != null ? status2.getRiskLeft() : 0.0d;
                MastStore.Status status3 = this.status;
                int maxTrades = status3 != null ? status3.getMaxTrades() : 2;
                MastStore.Status status4 = this.status;
                // The count left is maxTrades minus tradesToday: 2 allowed with 1 done prints "1
                // left". riskLeft is written through MastParts.formatCurrency.
                string =
                        "Today allows a trade: "
                                + MastParts.formatCurrency(riskLeft)
                                + " of risk, "
                                + (maxTrades
                                        - (status4 != null
                                                ? status4.getTradesToday()
                                                : 0))
                                + " left. Trades are placed with Sage in chat.";
            }
            // Second text: the chosen status line at 13.5 sp in RebuildColors.accentMuted, with a
            // modifier from a_2.p and the shared font family.
            u3_2.b(
                string,
                androidx.compose.foundation.layout.a_2.p(
                        Modifier.Companion,
                        0.0f,
                        4,
                        0.0f,
                        0.0f,
                        13),
                RebuildColors.accentMuted,
                TextUnitKt.getSp(13.5
                        ),
                null,
                null,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1576368,
                0,
                130992);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned from both the skip branch and the render branch, because Function3 must
        // return a value.
        return Unit.INSTANCE;
    }
}

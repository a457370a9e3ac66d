/*
 * Composes the trading card body in a ColumnScope: the TRADING label, the formatted total, a line
 * for today's change, an element weighted to take the remaining height, and a chart. The total and
 * the presence of today's change come from the captured TradingSnapshot. The amount, the
 * percentage and the colours are values supplied by the caller. The chart's draw lambda is a
 * remembered ChartDrawer, rebuilt when the history instance or the change colour changes. When
 * Compose reports the scope unchanged and skipping is allowed, the whole body is skipped.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.ChartDrawer;
import app.theme.TextStyles;

import java.util.Arrays;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Body of the trading card: label, current total, today's change and a chart.
 */
public final class TradingCardContent implements kotlin.jvm.functions.Function3 {
    public final long labelColor;
    public final TradingSnapshot snapshot;
    public final long valueColor;
    /**
     * Used only when snapshot.todayChange is non-null; its sign picks "+" for values at or above
     * 0.0, including -0.0, and the minus sign otherwise.
     */
    public final double change;
    /**
     * A value of exactly 0.0 drops the percentage suffix; any other value is shown with one
     * decimal and an explicit sign.
     */
    public final double changePercent;
    public final long changeColor;
    public final androidx.compose.animation.core.Animatable history;

    public TradingCardContent(long labelColor, TradingSnapshot snapshot, long valueColor, double change,
            double changePercent, long changeColor, androidx.compose.animation.core.Animatable history) {
        this.labelColor = labelColor;
        this.snapshot = snapshot;
        this.valueColor = valueColor;
        this.change = change;
        this.changePercent = changePercent;
        this.changeColor = changeColor;
        this.history = history;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 0b110 are clear, the caller gave no stability information for the scope, so
        // the composer is asked: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // Skips only when the masked value is 18 (0x12), that is, scope unchanged (2), bit 0x10
        // set and bit 1 clear; for example 0x12 skips, while 0x14 (scope changed) or 0x13
        // recomposes.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1473702809, changed, -1,
                        "global.tar.greatsage.service.TradingCard.<anonymous> (QuickStart.kt:716)");
            }
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
            long color = labelColor;
            Composer textComposer;
            Composer cardComposer = textComposer = composer;
            w0.u3_2.b("TRADING", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, textComposer, 390, 1572864, 65530);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 6), cardComposer, 6);
            TradingSnapshot data = snapshot;
            Number total = data.total;
            String totalText;
            // An em dash is shown when the total is null or formatMoney returns null.
            if (total == null || (totalText = QuickStartKt.formatMoney(total.doubleValue())) == null) {
                totalText = "\u2014";
            }
            androidx.compose.ui.text.TextStyle valueStyle = g1.K_2.a(TextStyles.headline, 0L, TextUnitKt.getSp(22), null, null, null, null, 0L, null, null,
                    0, 0L, null, null, 16777213);
            w0.u3_2.b(totalText, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    valueStyle, cardComposer, 384, 3072, 57338);
            Double todayChange = data.todayChange;
            String changeText;
            // With no change data, the line reads "today" in the label colour. Otherwise sign and
            // magnitude are formatted apart, so a negative amount gets U+2212 rather than a
            // hyphen. Example: change -12.5 and changePercent -1.234 give sign "−", amount
            // formatMoney(12.5), and suffix " · -1.2%". String.format uses the default locale, so
            // the decimal separator can vary.
            if (todayChange == null) {
                changeText = "today";
            } else {
                double amount = change;
                String sign = amount >= 0.0 ? "+" : "\u2212";
                String amountText = QuickStartKt.formatMoney(Math.abs(amount));
                double percent = changePercent;
                changeText = L0.L_2.r(sign, amountText, " today",
                        percent == 0.0 ? ""
                        : String.format(" \u00b7 %+.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(percent)}, 1)));
            }
            long fontSize = TextUnitKt.getSp(11);
            long changeTint = changeColor;
            // The change colour applies only when todayChange is present; otherwise the label
            // colour is reused.
            w0.u3_2.b(changeText, null, todayChange == null ? labelColor : changeTint, fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, cardComposer, 3072, 3072, 122866);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.j(8, 0.0F, 2, columnScope.weight(base, 1.0F, true)),
                    cardComposer, 0);
            androidx.compose.ui.Modifier chartModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 34);
            cardComposer.startReplaceGroup(546998033);
            // Both keys are evaluated with a non-short-circuit OR, so each changed() call is made
            // and recorded on every pass.
            boolean invalid = cardComposer.changedInstance(history) | cardComposer.changed(changeTint);
            Object remembered = cardComposer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                long tint = changeColor;
                long lineColor = valueColor;
                androidx.compose.animation.core.Animatable points = history;
                remembered = new ChartDrawer(lineColor, points, tint, 2);
                cardComposer.updateRememberedValue(remembered);
            }
            if (QuickStartCanvas.draw(cardComposer, chartModifier, (kotlin.jvm.functions.Function1) remembered, cardComposer, 6)) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

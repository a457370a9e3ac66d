/*
 * Card body for one debt, written as a composable lambda that takes the card scope, the Composer
 * and a changed-flags int. From top to bottom it shows an eyebrow labelled Debt, the debt's name,
 * the current balance in its currency, the total that balance is left of, a progress bar and a
 * percentage-paid label. The amounts and the percentage are computed by the caller and passed in;
 * the debt JSON is read here only for status and name.
 */
package app.ui.components3;

import compat.compose.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.json.JsonObject;
import app.layout.ContentBox;
import app.ui5.TextComposable;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.ui.unit.TextUnitKt;

public final class DebtCard implements Function3 {
    public final JsonObject debtJson;
    public final double current;
    public final String currency;
    public final double totalAmount;
    public final float paidPercent;

    public DebtCard(JsonObject debtJson, double current, String currency, double totalAmount, float paidPercent) {
        this.debtJson = debtJson;
        this.current = current;
        this.currency = currency;
        this.totalAmount = totalAmount;
        this.paidPercent = paidPercent;
    }

    @Override
    public final Object invoke(Object CardShell, Object obj, Object obj2) {
        String badge;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the changed flags allow it and the composer is skipping, the previous output is
        // kept and none of the body runs.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(726359210, intValue, -1, "global.tar.greatsage.ui.components.DebtCard.<anonymous> (IcarusCards.kt:332)");
            }
            String status = IcarusCardsKt.getStringOrNull(this.debtJson, "status");
            if (status != null) {
                // Locale.ROOT keeps the uppercasing independent of the device language, so "paid
                // off" becomes "PAID OFF"; a missing status shows no badge.
                badge = status.toUpperCase(Locale.ROOT);
            } else {
                badge = null;
            }
            IcarusCardsKt.Eyebrow("Debt", badge, composer, 6, 0);
            Modifier.Companion modifier = Modifier.Companion;
            ContentBox.Spacer(SizeKt.height(modifier, 10), composer, 6);
            String name = IcarusCardsKt.getStringOrNull(this.debtJson, "name");
            if (name == null) {
                // A missing name renders as empty text so the rows below keep their place.
                name = "";
            }
            long sp = TextUnitKt.getSp(16);
            FontWeight fontWeight = app.font.FontWeight.Emphasis;
            TextComposable.Text(name, null, ThemeColors.activeScheme.textPrimary, sp, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
            // The same 6 gap is reused below, between the bar and its label.
            float gap = 6;
            ContentBox.Spacer(SizeKt.height(modifier, gap), composer, 6);
            String formatCurrency = IcarusCardsKt.formatCurrency(this.current, this.currency);
            long sp2 = TextUnitKt.getSp(30);
            long letterSpacing = TextUnitKt.getSp(-0.03d);
            // Copies the shared tabular label style with only the font size, 30sp, and a slightly
            // negative letter spacing overridden.
            androidx.compose.ui.text.TextStyle amountStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, sp2, null, null, null, null, letterSpacing, null, null, 0, 0L, null, null, 16777085);
            TextComposable.Text(formatCurrency, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 0, 0, 65530);
            // The total is formatted in the same currency as the current amount.
            TextComposable.Text("left of " + IcarusCardsKt.formatCurrency(this.totalAmount, this.currency), null, ThemeColors.activeScheme.textTertiary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            ContentBox.Spacer(SizeKt.height(modifier, 12), composer, 6);
            // The bar takes a fraction, so a paidPercent of 37.5 is drawn as 0.375.
            app.mast.MastParts.Bar(this.paidPercent / 100.0f, 6.0f, 0, 12, ThemeColors.activeScheme.accent, composer, null);
            ContentBox.Spacer(SizeKt.height(modifier, gap), composer, 6);
            // %.0f rounds half up, so 37.5 prints as "38% paid".
            String format = String.format("%.0f%% paid", Arrays.copyOf(new Object[]{Float.valueOf(this.paidPercent)}, 1));
            long sp3 = TextUnitKt.getSp(12);
            TextComposable.Text(format, null, ThemeColors.activeScheme.accent, sp3, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

package global.tar.greatsage.ui.screens

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * Used by the expense detail sheet: the currency sign put before an amount and the long form of an
 * expense's date, as the app's other expense views show them (FlowBodyKt.formatCurrency's signs,
 * ExpenseParts' day line).
 */

/** The sign of a currency code: $, €, £, ₦, else the code and a space. */
internal fun currencySymbol(currency: String): String = when (currency.uppercase(Locale.ROOT)) {
    "USD" -> "$"
    "EUR" -> "€"
    "GBP" -> "£"
    "NGN" -> "₦"
    else -> currency.uppercase(Locale.ROOT) + " "
}

/** "Monday 3 March 2025" from an ISO date (only its first ten characters are read); the raw ten otherwise. */
internal fun formatLongDate(date: String): String =
    runCatching {
        LocalDate.parse(date.take(10)).format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH))
    }.getOrDefault(date.take(10))

package app.format

import java.util.Locale

/**
 * Lost from the first commit; written from its caller (app.reader.LambdaDispatcher, which puts "$"
 * before it): an amount with thousands separators and two decimals, 1234.5 giving "1,234.50".
 */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%,.2f", amount)

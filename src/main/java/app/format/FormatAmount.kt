package app.format

import java.util.Locale

/**
 * Used by app.reader.LambdaDispatcher, which puts "$" before it: an amount with thousands
 * separators and two decimals, 1234.5 giving "1,234.50".
 */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%,.2f", amount)

package app.ui.screens3

import app.ui.components3.formatCurrency

/**
 * One-argument formatters remembered by the compiled screens. Kind 12, the shop pulse card's line of the other
 * currencies' totals: a total (a map entry of currency code and amount) as its amount in that currency.
 */
class MergedLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            val entry = value as Map.Entry<*, *>
            formatCurrency((entry.value as Number).toDouble(), entry.key as String?)
        }
    }
}

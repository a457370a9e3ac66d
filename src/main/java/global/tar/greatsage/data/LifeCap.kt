/*
 * Holds optional USD amounts, each null by default, plus two flags that default to false.
 */
package global.tar.greatsage.data

data class LifeCap(
    val weekCapUsd: Double? = null,
    val perTradeUsd: Double? = null,
    val bookUsd: Double? = null,
    val blownLastWeek: Boolean = false,
    val noHistory: Boolean = false,
)

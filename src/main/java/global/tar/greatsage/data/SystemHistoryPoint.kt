/*
 * Records one snapshot: a date string, an ovr value and a map of named integer stats.
 */
package global.tar.greatsage.data

data class SystemHistoryPoint(
    val date: String,
    val ovr: Int,
    val stats: Map<String, Int>
)

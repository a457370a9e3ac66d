/*
 * One history entry recording an exercise on a date, with the achieved count next to its target.
 */
package global.tar.greatsage.data

data class TrainingHistoryRow(
    val date: String,
    val exercise: String,
    val achieved: Int,
    val target: Int,
)

/*
 * All nine Int fields default to zero, so PermissiveMetrics() with no arguments gives an all-zero
 * record.
 */
package global.tar.greatsage.data

data class PermissiveMetrics(
    val words: Int = 0,
    val spokenMs: Int = 0,
    val wpm: Int = 0,
    val fillers: Int = 0,
    val longPauses: Int = 0,
    val blocks: Int = 0,
    val repetitions: Int = 0,
    val turns: Int = 0,
    val fluencyScore: Int = 0
)

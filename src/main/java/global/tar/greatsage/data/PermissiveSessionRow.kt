package global.tar.greatsage.data

/** A past session. */
data class PermissiveSessionRow(
    val id: Long,
    val mode: String,
    val startedAt: String,
    val spokenMs: Int,
    val turns: Int,
    val fluencyScore: Int
)

package global.tar.greatsage.data

// A sigil tier: its key, display name, cost, bonus and optional words.
data class SigilTier(
    val key: String,
    val name: String,
    val cost: Int,
    val bonus: Float,
    val words: String = ""
)

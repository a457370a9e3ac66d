package global.tar.greatsage.data.code

/** One named entry’s spend — a row in the usage breakdown. */
data class UsageRow(val name: String, val engine: String, val cost: Double, val tokens: Long, val sessions: Int)

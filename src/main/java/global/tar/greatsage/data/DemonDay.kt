package global.tar.greatsage.data

/** One day's quests, shards and loot. */
data class DemonDay(
    val day: String,
    val quests: List<Triple<String, String, Int>>?,
    val shards: Int = 0,
    val loot: List<String> = emptyList(),
    val chestCurse: String? = null,
    val luck: String? = null,
)

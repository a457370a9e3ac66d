package global.tar.greatsage.data

/**
 * A quest's **pay**.
 *
 * @property base the base value.
 * @property xp the XP this session earns.
 * @property mood the session's rating word.
 * @property notes key/value receipt labels.
 */
data class QuestPay(
    val id: Long,
    val base: Int,
    val xp: Int,
    val mood: String,
    val notes: List<Pair<String, Boolean>> = emptyList(),
)

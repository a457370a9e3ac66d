package global.tar.greatsage.data

/** A habit, whether it is a core one, and whether it was done today. */
data class CoreHabit(
    val id: String,
    val name: String,
    val icon: String,
    val isCore: Boolean,
    /** whether it was already done today */
    val todayDone: Boolean,
)

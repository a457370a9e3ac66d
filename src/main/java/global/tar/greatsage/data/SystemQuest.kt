/*
 * Holds one quest as an immutable value, with core fields first and then optional physical, meal
 * and reading-plan metadata that default to null, zero, false, an empty list or "daily", so a
 * caller sets only what its quest uses.
 */
package global.tar.greatsage.data

/**
 * As a data class, it gets generated equals, hashCode, toString and copy over every constructor
 * field, so changing a status or progress count means building a new instance with copy.
 */
data class SystemQuest(
    val id: Long,
    val stat: String,
    val title: String,
    val description: String,
    val difficulty: Int,
    val verifyMethod: String,
    val status: String,
    val rewardXp: Int,
    val isPenalty: Boolean,
    // Physical verification metadata
    val exercise: String? = null,
    val target: Int = 0,
    val imageRequired: Boolean = false,
    val lifts: List<PhysicalLift> = emptyList(),
    // Meal-logging metadata
    val mealSlot: String? = null,
    val expectedDish: String? = null,
    val kind: String? = null,
    // Reading-plan metadata
    val subject: String? = null,
    val reference: String? = null,
    val verseText: String? = null,
    val bookSlug: String? = null,
    val bookTitle: String? = null,
    val topicId: String? = null,
    val topicAngle: String? = null,
    val fallback: Boolean = false,
    val pages: Int = 0,
    val schemeN: Int = 0,
    val schemePass: String? = null,
    val horizon: String = "daily",
    val minutes: Int = 0,
    val fingerprint: String? = null,
    val project: String? = null,
    val workerSession: String? = null,
    val reviewerSession: String? = null,
    val progressHave: Int = 0,
    val progressNeed: Int = 0,
)

/*
 * Collects numeric summary figures and an optional JaSchemeInfo; every field defaults to zero, 0.0
 * or null, so an instance can be built with no arguments.
 */
package global.tar.greatsage.data

data class SystemAnalytics(
    val ovr: Int = 0,
    val streakCurrent: Int = 0,
    val streakBest: Int = 0,
    val fullClearRate14: Double = 0.0,
    val mealProofs7d: Int = 0,
    val learnDone30d: Int = 0,
    val recallDone30d: Int = 0,
    val weekSessions: Int = 0,
    val weekReps: Int = 0,
    val penalties14d: Int = 0,
    val japaneseLessonsToday: Int = 0,
    val japaneseScheme: JaSchemeInfo? = null
)

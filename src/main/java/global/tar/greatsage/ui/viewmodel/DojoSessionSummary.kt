package global.tar.greatsage.ui.viewmodel

/** Session result (when lesson is completed) */
data class DojoSessionSummary(
    val sessionId: String,
    val xpEarned: Int,
    val accuracy: Int,
    val streakDays: Int,
    val perfect: Boolean,
    val nextLessonId: String?,
    val nextLessonTitle: String?,
    val nextLessonConcept: String?
)

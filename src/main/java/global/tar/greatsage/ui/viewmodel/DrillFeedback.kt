/*
 * Verdict on one answer with the correct answer and a hint; explanation defaults to null.
 */
package global.tar.greatsage.ui.viewmodel

data class DrillFeedback(
    val correct: Boolean,
    val correctAnswer: String,
    val hint: String,
    val explanation: String? = null,
)

/*
 * Immutable result of checking one exercise: correctness, explanation, expected answer, XP change
 * and streak state.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoFeedbackData(
    val exerciseId: String,
    val correct: Boolean,
    val explanation: String,
    val correctAnswer: String,
    val xpDelta: Int,
    val streakBonus: Boolean,
    val consecutiveCorrect: Int
)

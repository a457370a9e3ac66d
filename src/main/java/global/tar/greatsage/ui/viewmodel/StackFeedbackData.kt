/*
 * Holds an immutable outcome tied to one exercise by exerciseId, with an XP change.
 */
package global.tar.greatsage.ui.viewmodel

data class StackFeedbackData(
    val exerciseId: String,
    val correct: Boolean,
    val explanation: String,
    val correctAnswer: String,
    val xpDelta: Int
)

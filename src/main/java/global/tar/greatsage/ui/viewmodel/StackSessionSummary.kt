/*
 * Data class with value equality holding one session's id, earned XP, accuracy and perfect flag.
 */
package global.tar.greatsage.ui.viewmodel

data class StackSessionSummary(
    val sessionId: String,
    val xpEarned: Int,
    val accuracy: Int,
    val perfect: Boolean,
)

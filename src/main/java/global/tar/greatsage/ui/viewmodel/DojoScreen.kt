/*
 * Because the hierarchy is sealed, a `when` over screens can be exhaustive, and each variant
 * carries only its screen's data.
 */
package global.tar.greatsage.ui.viewmodel

/** Navigation state for the dojo screens */
sealed class DojoScreen {
    /**
     * A single shared instance, since the home screen carries no data.
     */
    object Home : DojoScreen()
    data class LanguagePath(val languageId: String, val displayName: String, val accentColor: String) : DojoScreen()
    /**
     * Bundles the lesson content with its exercise list, tied to a session by sessionId.
     */
    data class Exercise(
        val sessionId: String,
        val lessonId: String,
        val lessonTitle: String,
        val concept: String,
        val explanation: String,
        val exampleCode: String,
        val realWorldContext: String,
        val exercises: List<DojoExerciseData>
    ) : DojoScreen()
    data class SessionComplete(val summary: DojoSessionSummary) : DojoScreen()
}

/*
 * Defines a sealed set of screens, so an exhaustive when over StackScreen must handle all five
 * subclasses.
 */
package global.tar.greatsage.ui.viewmodel

sealed class StackScreen {
    /**
     * Home carries no data, so one shared instance serves every use.
     */
    object Home  : StackScreen()
    data class TechList(
        val categoryId:  String,
        val displayName: String,
        val accentColor: String,
        val iconEmoji:   String
    ) : StackScreen()
    data class TechDetail(
        val techId:      String,
        val techName:    String,
        val accentColor: String
    ) : StackScreen()
    /**
     * Practice carries its whole exercise list.
     */
    data class Practice(
        val sessionId: String,
        val techId:    String,
        val techName:  String,
        val tagline:   String,
        val exercises: List<StackExerciseData>
    ) : StackScreen()
    data class SessionComplete(val summary: StackSessionSummary) : StackScreen()
}

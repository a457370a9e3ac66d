/*
 * Immutable record of one lesson: number, title, concept, completion and current flags.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoLessonData(
    val id: String,
    val lessonNum: Int,
    val title: String,
    val concept: String,
    val completed: Boolean,
    val isCurrent: Boolean
)

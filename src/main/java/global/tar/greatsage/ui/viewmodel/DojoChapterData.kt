/*
 * Immutable value for one chapter: its number, text, difficulty level and its lessons.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoChapterData(
    val id: String,
    val chapterNum: Int,
    val title: String,
    val description: String,
    val difficultyLevel: Int,
    val lessons: List<DojoLessonData>
)

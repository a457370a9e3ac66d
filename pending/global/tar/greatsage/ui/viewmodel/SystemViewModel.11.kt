package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel

// Nested data holders that carry code-run outcomes, coding-check exercises
// and Japanese drill and topic questions to the UI.
class SystemViewModel : ViewModel() {

    // ── Code run results ────────────────────────────────────────────────────────────
    data class CodeRunResult(
        val output: String,
        val error: String?,
        val passed: Boolean,
        val timedOut: Boolean
    )

    // ── Coding check exercises ───────────────────────────────────────────────────
    data class CodingExerciseUi(
        val id: String, val type: String, val prompt: String,
        val codeTemplate: String?, val correctAnswer: String,
        val choices: List<String>, val correctTokens: List<String>,
        val tokenPool: List<String>, val hint: String?,
        val starterCode: String? = null, val expectedOutput: String? = null
    )
    /**
     * Groups the exercises for one concept and language into a single check. Nothing here ties
     * target to exercises.size or limits its range, so any code that reads target must not assume
     * it matches the list length or that the list is non-empty.
     */
    data class CodingCheckUi(val concept: String, val language: String, val target: Int, val exercises: List<CodingExerciseUi>)

    // ── Japanese drill cards ────────────────────────────────────────────────────────
    data class JaDrillCard(
        val vocabId: String, val drillType: String,
        val japanese: String, val reading: String,
        val english: String, val showFurigana: Boolean
    )

    // ── Japanese topic questions ───────────────────────────────────────────────────
    data class JaTopicQuestion(
        val type: String, val prompt: String, val reading: String,
        val choices: List<String>, val answer: String,
        val expected: String, val romaji: String)

}

/*
 * Immutable value for one exercise; the nullable inputs default to null, so a caller passes only
 * those an exercise needs.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoExerciseData(
    val id: String,
    val exerciseNum: Int,
    val type: String,
    val prompt: String,
    val codeTemplate: String? = null,
    val correctTokens: List<String>? = null,
    val tokenPool: List<String>? = null,
    val choices: List<String>? = null,
    val bugLine: Int? = null,
    val hint: String? = null,
    val difficultyLevel: Int,
    val isSkipCandidate: Boolean
)

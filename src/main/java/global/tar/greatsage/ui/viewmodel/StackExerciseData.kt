/*
 * Holds one exercise as an immutable value; every optional field defaults to null, so callers pass
 * only what that exercise uses.
 */
package global.tar.greatsage.ui.viewmodel

data class StackExerciseData(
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
    val difficultyLevel: Int
)

/*
 * Records one answered card by vocab id and drill type, with correctness and the raw user
 * response.
 */
package global.tar.greatsage.ui.viewmodel

data class DrillResult(
    val vocabId: String,
    val drillType: String,
    val correct: Boolean,
    val userResponse: String,
)

/*
 * Every field has a default, so PermissiveHub() yields an empty hub: lists empty, counts zero,
 * nullable metrics and last texts null, and focus a blank PermissiveFocus.
 */
package global.tar.greatsage.data

data class PermissiveHub(
    val focus: PermissiveFocus = PermissiveFocus(),
    val missions: List<PermissiveMission> = emptyList(),
    val patterns: List<PermissivePattern> = emptyList(),
    val wpm: Int? = null,
    val fillerRate: Double? = null,
    val trend: List<PermissiveTrendPoint> = emptyList(),
    val streak: Int = 0,
    val sessions: Int = 0,
    val minutes: Int = 0,
    val vocab: Int = 0,
    val lastHeadline: String? = null,
    val lastStrength: String? = null,
    val lastCarry: String? = null,
)

/*
 * Immutable debrief item pairing what was said with a better version, its reason, an occurrence
 * count and two flags.
 */
package global.tar.greatsage.data

data class PermissiveDebriefCard(
    val kind: String,
    val label: String,
    val said: String,
    val better: String,
    val why: String,
    val count: Int,
    val recurring: Boolean,
    val repaired: Boolean,
)

/*
 * Immutable correction record holding what was said, a better wording and why.
 */
package global.tar.greatsage.data

data class PermissiveFix(
    val kind: String,
    val said: String,
    val better: String,
    val why: String,
)

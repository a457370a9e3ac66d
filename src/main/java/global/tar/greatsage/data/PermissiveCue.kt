/*
 * Holds one cue as an immutable value: a kind tag, spoken text, optional replacement wording,
 * PermissiveFix entries, counters and before/after PermissiveTake snapshots.
 */
package global.tar.greatsage.data

/**
 * Every property has a default, so PermissiveCue() gives kind "none", empty text and fixes, zero
 * counts and nulls; copy() changes only named fields.
 */
data class PermissiveCue(
    val kind: String = "none",
    val insteadOf: String? = null,
    val sayInstead: String? = null,
    val retry: Boolean = false,
    val spoken: String = "",
    val fixes: List<PermissiveFix> = emptyList(),
    val rewrite: String? = null,
    val stage: Int = 0,
    val notes: Int = 0,
    val repairs: Int = 0,
    val said: String? = null,
    val better: String? = null,
    val why: String? = null,
    val label: String? = null,
    val recurring: Boolean = false,
    val seconds: Int? = null,
    val before: PermissiveTake? = null,
    val after: PermissiveTake? = null,
)

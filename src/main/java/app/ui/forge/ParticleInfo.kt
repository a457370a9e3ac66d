package app.ui.forge

/**
 * The review verdict of a forge quest, kept in the quest state as its review: the gate the check
 * stopped at ("review" when the stage passed), the reason, the fix to try, and whether it passed.
 * ForgeParser reads it from the status's forge.lastVerdict; a refused completion builds a failing one.
 */
data class ParticleInfo(
    val gate: String,
    val reason: String,
    val fix: String,
    val passed: Boolean,
)

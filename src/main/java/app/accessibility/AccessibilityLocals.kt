package app.accessibility

import androidx.compose.runtime.ProvidableCompositionLocal
import app.island.LocalReduceMotion

/**
 * The accessibility settings as composition locals: [reduceMotion] is true where looping animations hold still
 * (the island's LocalReduceMotion, the one local of that setting). Used by QuestIcons.livingClock, which
 * freezes its clock when it is set.
 */
object AccessibilityLocals {
    @JvmField
    val reduceMotion: ProvidableCompositionLocal<Boolean> = LocalReduceMotion
}

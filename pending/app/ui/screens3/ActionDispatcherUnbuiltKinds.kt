package app.ui.screens3

import app.ui.components3.HapticShortcuts

/**
 * Kept outside the build (this file stays in pending/). This is ActionDispatcher's kind 27 (the music play
 * haptic), which nothing in the tree constructs (no ActionDispatcher construction with kind 27, Java or Kotlin,
 * in src/main/java or pending/). It is kept here, under the same kind number, and goes back into its `when`
 * once a caller builds it.
 */
internal class ActionDispatcherUnbuiltKinds(
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> {
            HapticShortcuts.play("music-play")
            Unit
        }
        else -> Unit
    }
}

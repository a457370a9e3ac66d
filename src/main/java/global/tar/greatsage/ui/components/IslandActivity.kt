package global.tar.greatsage.ui.components

/**
 * What the dynamic island shows: [Idle] (the idle glyph or rotating logo), or [Busy] with an orb in
 * [Busy.state], a one-line [Busy.label] and, while a tool runs, that tool's name.
 */
sealed interface IslandActivity {
    data object Idle : IslandActivity

    data class Busy(
        val label: String,
        val tool: String? = null,
        val state: ThinkingOrbState,
    ) : IslandActivity
}

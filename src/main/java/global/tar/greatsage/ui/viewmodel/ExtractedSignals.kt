/*
 * Groups four lists of extracted items, each defaulting to empty, so a bare ExtractedSignals() is
 * valid.
 */
package global.tar.greatsage.ui.viewmodel

data class ExtractedSignals(
    val habits: List<ExtractedHabit> = emptyList(),
    val patterns: List<ExtractedSignal> = emptyList(),
    val traits: List<ExtractedSignal> = emptyList(),
    val updates: List<ExtractedUpdate> = emptyList(),
) {
    /**
     * Recomputed on every read, never stored: lists sized 2, 1, 0 and 3 give 6, and all empty
     * gives 0.
     */
    val total: Int get() = habits.size + patterns.size + traits.size + updates.size
}

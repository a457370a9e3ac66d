/*
 * Wraps one of several actions, picked by ordinal, as a no-argument function so
 * IslandManager.runOnMain can run it on the main thread. For most ordinals arg is an island id,
 * but ordinals 6 and 7 take other values, and only ordinal 8 returns something other than Unit.
 */
package app.island

import global.tar.greatsage.data.CrashNotes
import global.tar.greatsage.data.MastStore
import androidx.compose.runtime.mutableStateOf
import app.atlas.AtlasScreenKt
import app.atlas.MarketRepository
import app.code.ui.ErrorState
import app.ui.components3.UpdateStateHolder
import app.reader.LibraryScreenKt
import app.walk.map.WalkQuestManager

class IslandAction(
    private val arg: Any?,
    private val ordinal: Int,
) : () -> Any {
    /**
     * Only branches that use the id read it, and the cast throws if arg is neither a String nor
     * null.
     */
    private val id: String? get() = arg as String?

    override fun invoke(): Any {
        when (ordinal) {
            // Cancels this id's queued show and the auto-hide timer and clears the collapsed flag,
            // but leaves the island in the list.
            0 -> {
                IslandManager.pendingShows.remove(id)
                    ?.let { IslandManager.getHandler().removeCallbacks(it) }
                IslandManager.getHandler().removeCallbacks(IslandManager.autoHideTask)
                IslandManager.collapsed = false
                if (IslandManager.currentId.value == id)
                    IslandManager.setCurrentId(null)
            }
            // Full removal: cancels both queued callbacks for the id, clears the current selection
            // and auto-hide if this island was current, then drops the island and its last event.
            1 -> {
                val islands = IslandManager.islands
                islands.any { it.id == id }.let { if (it) CrashNotes.mark("island - $id") }
                IslandManager.pendingShows.remove(id)
                    ?.let { IslandManager.getHandler().removeCallbacks(it) }
                IslandManager.pendingHides.remove(id)
                    ?.let { IslandManager.getHandler().removeCallbacks(it) }
                if (IslandManager.currentId.value == id) {
                    IslandManager.setCurrentId(null)
                    IslandManager.getHandler().removeCallbacks(IslandManager.autoHideTask)
                }
                islands.removeAll { it.id == id }
                IslandManager.lastEvents.remove(id)
            }
            2 -> {
                // When the id is unknown it falls back to the island with the lowest sortOrder,
                // and with no islands at all nothing happens.
                val island = IslandManager.islands.find { it.id == id }
                    ?: IslandManager.islands.sortedWith(compareBy({ it.sortOrder }))
                        .firstOrNull()
                    ?: return Unit
                // Only an island whose tertiary is non-null becomes current and expanded.
                if (island.tertiary != null) {
                    IslandManager.getHandler().removeCallbacks(IslandManager.autoHideTask)
                    IslandManager.setCurrentId(island.id)
                    IslandManager.collapsed = false
                }
            }
            3 -> IslandManager.removeIsland(id!!)
            4 -> WalkQuestManager.startFreeSession(id!!)
            5 -> { MarketRepository.authToken = id; AtlasScreenKt.nullState.k(null, id) }
            6 -> ErrorState.pendingError.value = arg as Throwable?
            7 -> UpdateStateHolder.pendingUpdate.value = arg as Triple<String, String, List<String>>?
            8 -> return mutableStateOf(id?.let { MastStore.previewOutcomes[it] })
            else -> LibraryScreenKt.placeholderLocal.update(null, id)
        }
        return Unit
    }
}

/*
 * Submits a quest completion for SystemViewModel. It sets loading over the current data, posts
 * either a proof or the items and text on the IO dispatcher, and refetches state. It then picks
 * one outcome: a still-judged result restarts status polling, a refusal sets proofError, and
 * otherwise a notice built from the before and after states is shown with the drops. Any exception
 * ends loading with its message.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.ItemDrop
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SystemNoticeLoader(
    private val viewModel: SystemViewModel,
    private val sinceMillis: Long,
    private val items: List<String>,
    private val text: String?,
    private val name: String?,
    private val message: String?,
) {
    // The verified proof submitProof sends (ProofCompleter) in place of QuestCompleter's images and text.
    private var proof: ProofCompleter? = null

    /**
     * The proof path passes the quest id into the sinceMillis slot and leaves items, text, name
     * and message empty.
     */
    constructor(viewModel: SystemViewModel, questId: Long, proof: ProofCompleter) : this(viewModel, questId, emptyList(), null, null, null) {
        this.proof = proof
    }

    suspend fun run() {
        // Keep existing data visible during the overlay

        val previousState = viewModel.uiState.value
        viewModel._uiState.value = previousState.copy(loading = true)

        try {
            var achievementsVal: List<ItemDrop> = emptyList()
            var retryDuringOverlay = false
            var error: String? = null

            val levelUpVal = withContext(Dispatchers.IO) {
                // QuestCompleter posts the completion and fills these: a 202 (still being judged),
                // the drops, the refusal.
                val accepted = Ref.BooleanRef()
                val drops = Ref.ObjectRef<List<ItemDrop>?>()
                val refused = Ref.ObjectRef<String?>()
                val proof = proof
                // When a proof is held, only the proof is posted; otherwise QuestCompleter runs
                // and its result is read as the nullable level-up value.
                val levelUp = if (proof != null) proof.post(viewModel, sinceMillis, accepted, drops, refused)
                    else QuestCompleter(items, text, name, viewModel, accepted, drops, refused, sinceMillis, message, null).invokeSuspend(Unit) as Int?
                retryDuringOverlay = accepted.element
                achievementsVal = drops.element.orEmpty()
                error = refused.element
                levelUp
            }

            // If the fetch returns null, the current uiState is reused; it still has loading true
            // until a copy below clears it.
            val newState = withContext(Dispatchers.IO) { viewModel.fetchState() }
                ?.let { viewModel.parseState(it) } ?: viewModel.uiState.value

            if (retryDuringOverlay) {
                viewModel._uiState.value = newState.copy(loading = false)

                // Any earlier poll is cancelled first, so only one pollStatus job runs for this
                // view model.
                viewModel.pollJob?.cancel()
                viewModel.pollJob = viewModel.viewModelScope.launch { viewModel.pollStatus(sinceMillis) }
                return
            }

            if (error != null) {
                viewModel._uiState.value = newState.copy(loading = false, proofError = error)
                return
            }

            // Compare against the state from before the check-in to find what changed
            val notice = viewModel.buildNotice(previousState, newState, levelUpVal, sinceMillis)
            val filteredNotice = viewModel.localizeNotice(notice)

            viewModel._uiState.value = newState.copy(
                loading = false,
                lastXpDelta = if (filteredNotice != null) null else levelUpVal,
                pendingDrops = achievementsVal,
                pendingNotice = filteredNotice,
            )
        } catch (e: Exception) {
            // Reads uiState afresh so the loading flag set at the start is cleared; a null
            // exception message becomes "Network error".
            viewModel._uiState.value = viewModel.uiState.value.copy(
                loading = false,
                proofError = e.message ?: "Network error",
            )
        }
    }
}

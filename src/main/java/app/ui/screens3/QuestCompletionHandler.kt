/*
 * Reacts when the selected quest appears in uiState as done or completed. It raises
 * questCompleting for 1.3 seconds, then clears the selection and the view model's message. For a
 * MEAL_PHOTO quest it then selects the unfinished MEAL_PHOTO quest with the lowest difficulty, if
 * there is one.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.data.SystemUiState
import kotlinx.coroutines.delay

internal suspend fun QuestCompletionHandler(
    viewModel: SystemViewModel,
    selectedQuest: MutableState<SystemQuest?>,
    uiState: State<SystemUiState>,
    questCompleting: MutableState<Boolean>
) {
    val completing = selectedQuest.value ?: return
    // The quest is looked up by id in the latest state, because the selected object is an earlier
    // snapshot.
    val completedQuest = uiState.value.quests.firstOrNull { it.id == completing.id }
    if (completedQuest?.status == "done" || completedQuest?.status == "completed") {
        // Computed before the delay, so the decision to pick another quest uses this snapshot even
        // if uiState changes during the wait.
        val mealPhoto = completedQuest?.verifyMethod?.uppercase() == "MEAL_PHOTO"
        questCompleting.value = true
        delay(1_300)
        questCompleting.value = false
        selectedQuest.value = null
        viewModel.clearMessage()
        if (mealPhoto) {
            // Reads uiState again after the delay. For example, remaining quests of difficulty 3
            // and 1 give difficulty 1; if none are left, the selection stays null.
            uiState.value.quests
                .filter { it.id != completedQuest?.id }
                .filter { quest ->
                    quest.verifyMethod.uppercase() == "MEAL_PHOTO" && quest.status != "done" && quest.status != "completed"
                }
                .sortedBy { it.difficulty }
                .firstOrNull()
                ?.let { selectedQuest.value = it }
        }
    }
}

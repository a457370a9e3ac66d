package app.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest

/**
 * The quest card, used by the restart lambdas ScreenContentLambda4 kind 0 and ComposeDispatcher
 * kind 1 reach it as ListUtils.questCard.
 */

/** The quest's title, its stat, difficulty and reward line, and its description. */
@Composable
private fun QuestLines(quest: SystemQuest, showDescription: Boolean) {
    Text(quest.title, style = MaterialTheme.typography.titleMedium)
    Text(
        "${quest.stat} · difficulty ${quest.difficulty} · ${quest.rewardXp} XP · ${quest.status}",
        style = MaterialTheme.typography.bodySmall,
    )
    if (quest.progressNeed > 0) {
        Text("${quest.progressHave} / ${quest.progressNeed}", style = MaterialTheme.typography.bodySmall)
    }
    if (showDescription && quest.description.isNotBlank()) {
        Text(quest.description, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The home list's card (ScreenContentLambda4 kind 0). A tap opens the quest where its kind belongs:
 * a book quest goes to [onBook], a topic quest to [onTopic], a meal quest to [onMeal], a Japanese
 * quest to [onJapanese], a walk ("move") quest to [onWalk], a coding-project quest to [onProject],
 * any other quest to [onSelect]. Refresh runs [onRefresh].
 */
@Composable
fun questCard(
    quest: SystemQuest,
    onRefresh: () -> Unit,
    onSelect: (SystemQuest) -> Unit,
    onBook: (SystemQuest) -> Unit,
    onTopic: (SystemQuest) -> Unit,
    onMeal: (SystemQuest) -> Unit,
    onJapanese: (SystemQuest) -> Unit,
    onWalk: (SystemQuest) -> Unit,
    onProject: (SystemQuest) -> Unit,
) {
    Card(
        Modifier.fillMaxWidth().clickable {
            when {
                quest.bookSlug != null -> onBook(quest)
                quest.topicId != null -> onTopic(quest)
                quest.mealSlot != null || quest.verifyMethod.equals("MEAL_PHOTO", ignoreCase = true) -> onMeal(quest)
                quest.verifyMethod.equals("JAPANESE", ignoreCase = true) -> onJapanese(quest)
                quest.kind == "move" -> onWalk(quest)
                quest.project != null -> onProject(quest)
                else -> onSelect(quest)
            }
        },
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            QuestLines(quest, showDescription = true)
            TextButton(onClick = onRefresh) { Text("Refresh") }
        }
    }
}

/**
 * The system screen's card (ComposeDispatcher kind 1): [label] over the quest, its description
 * while [expanded]; a tap toggles through [onClose]. Start hands the quest and the label to
 * [onStart]; Complete asks the view model to complete the quest. Both wait while [busy].
 */
@Composable
fun questCard(
    quest: SystemQuest,
    label: String,
    expanded: Boolean,
    viewModel: SystemViewModel,
    onStart: (SystemQuest, String) -> Unit,
    onClose: () -> Unit,
    busy: Boolean,
) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClose)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (label.isNotBlank()) Text(label, style = MaterialTheme.typography.labelMedium)
            QuestLines(quest, showDescription = expanded)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onStart(quest, label) }, enabled = !busy) { Text("Start") }
                TextButton(onClick = { viewModel.completeQuest(quest.id) }, enabled = !busy) { Text("Complete") }
            }
        }
    }
}

package app.ui.screens3

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard.ContactItem
import app.dashboard.ContactUiState
import app.dashboard.MealPlanViewModel
import app.dashboard.copy

/**
 * The island that floats at the foot of a list screen. Used by the contacts screen: a pill telling
 * how many entries the screen's lists hold, with the binder button when [showFabs] is set and a
 * dictation button when [showDictation] is set. What is dictated becomes the screen's search, and the
 * list reloads with it (MealPlanViewModel.refresh keeps the search); when a round of dictation ends
 * the island is idle again ([onIdle]). Under the pill a thin band fills to [terraPhase].
 */
@Composable
fun FloatingIsland(
    viewModel: MealPlanViewModel,
    currentScreen: String,
    contacts: List<ContactItem>,
    meals: List<Any?>,
    foods: List<Any?>,
    checkIns: List<Any?>,
    terraPhase: Float,
    onIdle: () -> Unit,
    onOpenBinder: () -> Unit,
    showFabs: Boolean,
    showDictation: Boolean,
) {
    val dictation = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val heard = if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        } else null
        if (!heard.isNullOrBlank()) {
            viewModel.uiState.value = (viewModel.uiState.value as ContactUiState).copy(search = heard)
            viewModel.refresh()
        }
        onIdle()
    }
    val phase by animateFloatAsState(terraPhase.coerceIn(0f, 1f), label = "terraPhase")
    val summary = listOf(
        contacts.size to "contacts",
        meals.size to "meals",
        foods.size to "foods",
        checkIns.size to "check-ins",
    ).filter { (count, name) -> count > 0 || name == currentScreen }
        .joinToString(" \u00b7 ") { (count, name) -> "$count $name" }

    Surface(
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f),
        shadowElevation = 6.dp,
    ) {
        Box {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showFabs) {
                    IconButton(onClick = onOpenBinder) {
                        Icon(Icons.Outlined.Book, contentDescription = "Binder")
                    }
                }
                Text(summary, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
                if (showDictation) {
                    IconButton(onClick = {
                        dictation.launch(
                            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                        )
                    }) {
                        Icon(Icons.Outlined.Mic, contentDescription = "Dictate")
                    }
                }
            }
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth(phase)
                    .height(2.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(MaterialTheme.colorScheme.primary),
            )
        }
    }
}

/** The phase the floating island's band fills to: 0 while the contacts load, 1 once they are in. */
val ContactUiState.terraPhase: Float get() = if (isLoading) 0f else 1f

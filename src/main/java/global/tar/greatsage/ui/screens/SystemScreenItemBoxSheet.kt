/*
 * Builds column content that reads shards, potions and relics from the state's current value while
 * composing. That read lets Compose recompose the item box with new counts, and item actions go to
 * the view model.
 */
package global.tar.greatsage.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.ui.components.SageFeedback
import global.tar.greatsage.ui.screens.system.ItemBox
import app.dashboard.SystemViewModel

/** Vault sheet content showing the item box; using an item plays the done cue, crafting the tap cue. */
internal fun systemScreenItemBoxSheet(
    context: Context,
    viewModel: SystemViewModel,
    uiState: State<SystemUiState>
): @Composable ColumnScope.() -> Unit = {
    ItemBox(
        uiState.value.shards,
        uiState.value.potions,
        uiState.value.relics,
        {
            // The cue plays before the view model call, so it sounds even if useItem then throws.
            SageFeedback.play(context, SageFeedback.Feedback.Done)
            viewModel.useItem(it)
        },
        {
            SageFeedback.play(context, SageFeedback.Feedback.Tap)
            viewModel.craftItem(it)
        }
    )
}

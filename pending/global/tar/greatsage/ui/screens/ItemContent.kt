/*
 * Draws the task at one grid position as a TaskGridCard whose complete and delete callbacks act on
 * that task's id.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import global.tar.greatsage.ui.viewmodel.SageTask
import global.tar.greatsage.ui.viewmodel.TaskViewModel

@Composable
fun LazyGridItemScope.ItemContent(items: List<SageTask>, viewModel: TaskViewModel, index: Int) {
    // An index outside 0 until items.size throws here, before any card is drawn.
    val task = items[index]
    TaskGridCard(
        task = task,
        index = index,
        onComplete = remember(viewModel, task) { completeTaskAction(viewModel, task) },
        onDelete = remember(viewModel, task) { deleteTaskAction(viewModel, task) }
    )
}

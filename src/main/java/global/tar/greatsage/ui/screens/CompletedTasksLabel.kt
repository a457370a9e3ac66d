/*
 * Shows a section heading holding the completed task count: five tasks give "COMPLETED  5".
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.screens3.SectionLabel
import global.tar.greatsage.ui.viewmodel.SageTask

@Composable
fun LazyGridItemScope.CompletedTasksLabel(completedTasks: List<SageTask>) {
    SectionLabel(text = "COMPLETED  ${completedTasks.size}")
}

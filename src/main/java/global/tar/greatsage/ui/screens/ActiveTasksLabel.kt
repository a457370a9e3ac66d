/*
 * Shows a section heading holding the active task count: three tasks give "ACTIVE  3", with two
 * spaces.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.screens3.SectionLabel
import global.tar.greatsage.ui.viewmodel.SageTask

@Composable
fun LazyGridItemScope.ActiveTasksLabel(activeTasks: List<SageTask>) {
    SectionLabel(text = "ACTIVE  ${activeTasks.size}")
}

/*
 * Builds a callback that asks the view model to complete the task by its id.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.SageTask
import global.tar.greatsage.ui.viewmodel.TaskViewModel

fun completeTaskAction(viewModel: TaskViewModel, task: SageTask): () -> Unit = { viewModel.completeTask(task.id) }

/*
 * Builds a callback that deletes a task by id through the view model, with the same body as
 * deleteTaskAction.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.SageTask
import global.tar.greatsage.ui.viewmodel.TaskViewModel

fun deleteCompletedTaskAction(viewModel: TaskViewModel, task: SageTask): () -> Unit = { viewModel.deleteTask(task.id) }

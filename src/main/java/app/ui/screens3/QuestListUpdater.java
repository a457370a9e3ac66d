/*
 * Three TaskViewModel callbacks, chosen by mode: 0 marks a task completed, 1 removes a task, and
 * any other mode removes a shopping item. Each reads the current TaskUiState, builds a new list,
 * publishes a copy of the state to stateFlow at once, and then launches a follow-up job in the
 * view model's scope. Publishing before launching lets the UI show the change without waiting for
 * that job.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;

import app.core.threads.BuildersKt;
import app.dashboard.HideLoadingTask;
import app.dashboard.ReloadHallsJob;
import app.dashboard.RunAndClearLoadingJob;
import app.dashboard.SageTask;
import app.dashboard.ShoppingItem;
import app.dashboard.TaskUiState;
import app.dashboard.TaskViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.voice.flow.MutableStateFlow;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class QuestListUpdater implements Function1 {
    public final int mode;
    public final TaskViewModel viewModel;

    public QuestListUpdater(TaskViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Tasks are matched by id only; the passed task's other fields are not used.
                SageTask task = (SageTask) obj;
                Intrinsics.checkNotNullParameter(task, "it");
                TaskViewModel viewModel = this.viewModel;
                viewModel.getClass();
                String str = task.id;
                MutableStateFlow mutableStateFlow = viewModel.stateFlow;
                TaskUiState taskUiState = (TaskUiState) mutableStateFlow.getValue();
                Iterable iterable = ((TaskUiState) mutableStateFlow.getValue()).tasks;
                // Mapping keeps the list's order and size; its capacity is taken from the source
                // collection when that size is known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SageTask sageTask : (Iterable<SageTask>) iterable) {
                    // Every task with a matching id is rewritten, so duplicate ids are all marked.
                    if (sageTask.id.equals(str)) {
                        String str2 = sageTask.id;
                        String str3 = sageTask.title;
                        String str4 = sageTask.priority;
                        String str5 = sageTask.recurrence;
                        String str6 = sageTask.createdAt;
                        String str7 = sageTask.completedAt;
                        // Copies the task with the literal "completed" in the position between
                        // priority and recurrence; completedAt is carried over unchanged.
                        sageTask = new SageTask(str2, str3, sageTask.deadline, str4, "completed", str5, str6, str7);
                    }
                    arrayList.add(sageTask);
                }
                // Publishes the new task list before the job starts, so the list updates at once.
                mutableStateFlow.updateState(null, TaskUiState.copy(taskUiState, arrayList, null, false, null, false, null, 62));
                // The follow-up job gets only the id, not the rebuilt task.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new HideLoadingTask(viewModel, str, null), 3);
                return Unit.INSTANCE;

            case 1:
                SageTask task2 = (SageTask) obj;
                Intrinsics.checkNotNullParameter(task2, "it");
                TaskViewModel viewModel2 = this.viewModel;
                viewModel2.getClass();
                String str8 = task2.id;
                MutableStateFlow mutableStateFlow2 = viewModel2.stateFlow;
                TaskUiState taskUiState2 = (TaskUiState) mutableStateFlow2.getValue();
                Iterable iterable2 = ((TaskUiState) mutableStateFlow2.getValue()).tasks;
                ArrayList arrayList2 = new ArrayList();
                // Keeps every task whose id differs; if no id matches, the published list has the
                // same contents as before.
                for (Object obj3 : iterable2) {
                    if (!((SageTask) obj3).id.equals(str8)) {
                        arrayList2.add(obj3);
                    }
                }
                mutableStateFlow2.updateState(null, TaskUiState.copy(taskUiState2, arrayList2, null, false, null, false, null, 62));
                // Runs after the task is already gone from the published state.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new RunAndClearLoadingJob(viewModel2, str8, null), 3);
                return Unit.INSTANCE;

            default:
                ShoppingItem item = (ShoppingItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                TaskViewModel viewModel3 = this.viewModel;
                viewModel3.getClass();
                MutableStateFlow mutableStateFlow3 = viewModel3.stateFlow;
                TaskUiState taskUiState3 = (TaskUiState) mutableStateFlow3.getValue();
                Iterable iterable3 = ((TaskUiState) mutableStateFlow3.getValue()).shopping;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : iterable3) {
                    // Shopping items are matched by id, but the whole passed item is handed to
                    // ReloadHallsJob.
                    if (!((ShoppingItem) obj4).id.equals(item.id)) {
                        arrayList3.add(obj4);
                    }
                }
                // Builds the new state from the current one with the filtered shopping list in
                // place of the old one.
                mutableStateFlow3.updateState(null, TaskUiState.copy(taskUiState3, null, arrayList3, false, null, false, null, 61));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, new ReloadHallsJob(viewModel3, item, null), 3);
                return Unit.INSTANCE;
        }
    }
}

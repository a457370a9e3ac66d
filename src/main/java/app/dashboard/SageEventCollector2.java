/*
 * Reacts to each SageEvent from a flow by updating the dashboard. Health, task, task-reminder and
 * schedule-reminder events all call refresh(true). A daily briefing or a nudge instead writes its
 * text into a copy of the current DashboardUiState through copy$default. Event types not listed
 * here are ignored, and emit always returns Unit.
 */
package app.dashboard;

import global.tar.greatsage.data.SageEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SageEventCollector2 implements FlowCollector {

    public SageEventCollector2(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }


    @Override
    public final Object emit(Object value, Continuation continuation) {
        SageEvent event = (SageEvent) value;
        if (event instanceof SageEvent.HealthUpdate) {
            viewModel.refresh(true);
        } else if (event instanceof SageEvent.TaskUpdate) {
            viewModel.refresh(true);
        } else if (event instanceof SageEvent.TaskReminder) {
            viewModel.refresh(true);
        } else if (event instanceof SageEvent.DailyBriefing) {
            // The briefing's full text is the only value taken from the event for this copy, and
            // no refresh follows.
            viewModel.state.setValue(DashboardUiState.copy$default((DashboardUiState) viewModel.state.getValue(), null, null, 0, 0, 0, 0, 0.0f, null, null, null, ((SageEvent.DailyBriefing) event).getFullText(), null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, false, null, 268434431));
        } else if (event instanceof SageEvent.NudgeReminder) {
            DashboardViewModel dashboardViewModel = viewModel;
            // The nudge's message and icon go into one copy, so both change together in a single
            // state write.
            dashboardViewModel.state.setValue(DashboardUiState.copy$default((DashboardUiState) dashboardViewModel.state.getValue(), null, null, 0, 0, 0, 0, 0.0f, null, null, null, null, ((SageEvent.NudgeReminder) event).getMessage(), ((SageEvent.NudgeReminder) event).getIcon(), null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, false, null, 268429311));
        } else if (event instanceof SageEvent.ScheduleReminder) {
            viewModel.refresh(true);
        }
        return Unit.INSTANCE;
    }

    public final DashboardViewModel viewModel;
}

package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coach.SessionLambda;
import app.text2.Strings;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import java.util.ArrayList;
import kotlin.collections.EmptyList;

/**
 * Keeps its state in a state flow and exposes it read-only through uiFlow.
 */
public final class MealPlanViewModel extends ViewModel {
    public final CallFlow<ContactUiState> uiFlow;
    public final L7.U_2 uiState;
    public String baseUrl;
    public String authToken;

    public MealPlanViewModel() {
        L7.U_2 mutableStateFlowCreate = FlowFactory.create(new ContactUiState(null, "", EmptyList.INSTANCE, false));
        this.uiState = mutableStateFlowCreate;
        this.uiFlow = new CallFlow(mutableStateFlowCreate);
        this.baseUrl = "https://api.backend.example";
        this.authToken = "";
    }

    // Builds a JSON object body from the pairs whose value is not blank.
    public static final String toJsonBody(MealPlanViewModel mealPlanViewModel, kotlin.Pair... pairs) {
        ArrayList arrayList = new ArrayList();
        for (kotlin.Pair pair : pairs) {
            if (!F7.p_2.M1((CharSequence) pair.getSecond())) {
                arrayList.add(pair);
            }
        }
        // Each kept pair is rendered by SessionLambda(17), and the pieces are joined with commas
        // inside braces.
        return Strings.concat3("{", j7.q_2.r1(arrayList, ",", null, null, new SessionLambda(17), 30), "}");
    }

    public final void refresh() {
        // Relaunches the load with the current search text, so a reload keeps the active filter.
        I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new LoadContactsJob(this, ((ContactUiState) this.uiState.getValue()).search, null), 3);
    }
}

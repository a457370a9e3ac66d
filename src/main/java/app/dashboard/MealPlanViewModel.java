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
            if (!kotlin.text.StringsKt.isBlank((CharSequence) pair.getSecond())) {
                arrayList.add(new app.util.Pair2(pair.getFirst(), pair.getSecond()));
            }
        }
        // Each kept pair is rendered by SessionLambda(17), and the pieces are joined with commas
        // inside braces.
        return Strings.concat3("{", j7.q_2.r1(arrayList, ",", null, null, new SessionLambda(17), 30), "}");
    }

    /**
     * The JSON object body of a contact request whose fields are built as Pair2 (ContactSaveRequest):
     * the pairs whose value is not blank, each rendered as "key":"value" by SessionLambda(17).
     */
    public static final String toJson(MealPlanViewModel mealPlanViewModel, app.util.Pair2... pairs) {
        ArrayList kept = new ArrayList();
        for (app.util.Pair2 pair : pairs) {
            if (!kotlin.text.StringsKt.isBlank((CharSequence) pair.second)) {
                kept.add(pair);
            }
        }
        return Strings.concat3("{", j7.q_2.r1(kept, ",", null, null, new SessionLambda(17), 30), "}");
    }

    /** The same body from kotlin.Pair fields (SyncContacts builds them from its map's entries). */
    public static final String buildQuery(MealPlanViewModel mealPlanViewModel, kotlin.Pair... pairs) {
        app.util.Pair2[] fields = new app.util.Pair2[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            fields[i] = new app.util.Pair2(pairs[i].getFirst(), pairs[i].getSecond());
        }
        return toJson(mealPlanViewModel, fields);
    }

    public final void refresh() {
        // Relaunches the load with the current search text, so a reload keeps the active filter.
        I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new LoadContactsJob(this, ((ContactUiState) this.uiState.getValue()).search, null), 3);
    }

    /**
     * Runs one of the contacts screen's intents. The tick reloads the list; a new contact is
     * POSTed (ContactSaveRequest) off the main thread, and the list reloads once the request is
     * over (a failed request shows its message as the error); an edited one goes through
     * SyncSettingsJob.
     */
    public final void intent(MealPlanIntent intent) {
        if (intent instanceof MealPlanIntent.SyncTick) {
            refresh();
            return;
        }
        kotlin.jvm.functions.Function2 request;
        if (intent instanceof MealPlanIntent.AddContact) {
            MealPlanIntent.AddContact add = (MealPlanIntent.AddContact) intent;
            request = new ContactSaveRequest(this, add.getName(), add.getDescription(), null, null, null, null, null, add.getRelationship(), null);
        } else if (intent instanceof MealPlanIntent.UpdateContact) {
            MealPlanIntent.UpdateContact update = (MealPlanIntent.UpdateContact) intent;
            java.util.LinkedHashMap<String, String> body = new java.util.LinkedHashMap<>();
            body.put("name", update.getName());
            body.put("description", update.getDescription() == null ? "" : update.getDescription());
            body.put("email", update.getEmail() == null ? "" : update.getEmail());
            body.put("phone", update.getPhone() == null ? "" : update.getPhone());
            body.put("whatsapp", update.getWhatsapp() == null ? "" : update.getWhatsapp());
            body.put("instagram", update.getInstagram() == null ? "" : update.getInstagram());
            body.put("telegram_username", update.getTelegram() == null ? "" : update.getTelegram());
            body.put("relationship", update.getRelationship());
            // The edit is the contact save (syncSettingsJob): the PUT, the reload and, on failure, the
            // message as the error.
            I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new SyncSettingsJob(this, ok -> kotlin.Unit.INSTANCE, body, update.getId(), null), 3);
            return;
        } else {
            return;
        }
        kotlinx.coroutines.CoroutineExceptionHandler onError = kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            this.uiState.setValue(ContactUiState.copy$default((ContactUiState) this.uiState.getValue(), null, false, "Save failed: " + error.getMessage(), null, 9));
            return kotlin.Unit.INSTANCE;
        });
        kotlinx.coroutines.Job job = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                kotlinx.coroutines.Dispatchers.getIO().plus(onError), kotlinx.coroutines.CoroutineStart.DEFAULT, request);
        job.invokeOnCompletion(cause -> {
            if (cause == null) refresh();
            return kotlin.Unit.INSTANCE;
        });
    }
}

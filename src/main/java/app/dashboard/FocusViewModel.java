/*
 * Keeps the schedule event list in a state flow and refreshes it. parseEvents turns a JSON body
 * into ScheduleEvent objects, publishes a new ScheduleUiState with loading false and no error,
 * records the load time, and reschedules alarms when a context is present. refreshIfStale starts
 * StatusUpdater in the view model scope only when the list is empty or the last successful parse
 * is at least five minutes old. events wraps the same flow for readers.
 */
package app.dashboard;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coach.SessionLambda;
import app.core.threads.BuildersKt;
import app.json2.JsonAccess;
import app.quest.alarm.AlarmScheduler;
import app.ui.components.DictateScreenKt;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import global.tar.greatsage.data.SageRepository;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FocusViewModel extends ViewModel {
    /**
     * baseUrl and authToken are mutable, and the constructor gives them defaults, so anything that
     * reads them sees whatever was set last.
     */
    public String authToken;
    public String baseUrl;
    public final Context context;
    public final MutableStateFlow eventsState;
    public final CallFlow events;
    /**
     * Wall-clock milliseconds of the last successful parse. It stays 0 until the first success,
     * and a failed parse does not change it.
     */
    public long lastLoadedAt;

    public FocusViewModel(SageRepository repository, Context context) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.context = context;
        // The initial state has no events, is not loading and has no error, so the first
        // refreshIfStale call always triggers a load.
        this.eventsState = FlowFactory.mutableStateFlow(new ScheduleUiState(EmptyList.INSTANCE, false, null));
        this.events = new CallFlow(this.eventsState);
        this.baseUrl = "https://api.service.example";
        this.authToken = "";
    }

    public static final void parseEvents(FocusViewModel focusViewModel, String body) {
        MutableStateFlow mutableStateFlow = focusViewModel.eventsState;
        try {
            // A new parser is built on every call, and parseToJsonElement throws on malformed
            // text, which lands in the catch below.
            JsonElement root = DictateScreenKt.buildJson(new SessionLambda(29)).parseToJsonElement(body);
            JsonElement jsonElement = (JsonElement) JsonAccess.jsonObject(root).get("events");
            // A missing "events" key produces an empty list rather than an error, so the published
            // state then clears every event.
            JsonArray jsonArray = jsonElement != null ? JsonAccess.jsonArray(jsonElement) : null;
            List eventList = EmptyList.INSTANCE;
            if (jsonArray != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = jsonArray.iterator();
                while (it.hasNext()) {
                    JsonObject obj = JsonAccess.jsonObject((JsonElement) it.next());
                    JsonElement idElement = (JsonElement) obj.get("id");
                    // An entry becomes an event only when both "id" and "title" exist and have
                    // non-null content. Any other entry is silently dropped without failing the
                    // whole list.
                    ScheduleEvent scheduleEvent = null;
                    if (idElement != null) {
                        String id = JsonAccess.jsonPrimitive(idElement).getContent();
                        if (id != null) {
                            JsonElement titleElement = (JsonElement) obj.get("title");
                            if (titleElement != null) {
                                String title = JsonAccess.jsonPrimitive(titleElement).getContent();
                                if (title != null) {
                                    JsonElement startElement = (JsonElement) obj.get("startDate");
                                    String startDate;
                                    // Defaults fill in missing fields: startDate becomes "", and
                                    // further down type becomes "event", recurrence "none" and
                                    // status "upcoming".
                                    if (startElement == null || (startDate = JsonAccess.jsonPrimitive(startElement).getContent()) == null) {
                                        startDate = "";
                                    }
                                    JsonElement endElement = (JsonElement) obj.get("endDate");
                                    // For endDate, description and location, an explicit JSON null
                                    // and an absent key both end up as a null field, rather than
                                    // the text of a null primitive.
                                    String endDate = endElement != null && !(endElement instanceof JsonNull) ? JsonAccess.jsonPrimitive(endElement).getContent() : null;
                                    JsonElement descriptionElement = (JsonElement) obj.get("description");
                                    String description = descriptionElement != null && !(descriptionElement instanceof JsonNull) ? JsonAccess.jsonPrimitive(descriptionElement).getContent() : null;
                                    JsonElement locationElement = (JsonElement) obj.get("location");
                                    String location = null;
                                    if (locationElement != null && !(locationElement instanceof JsonNull)) {
                                        location = JsonAccess.jsonPrimitive(locationElement).getContent();
                                    }
                                    JsonElement typeElement = (JsonElement) obj.get("type");
                                    String type;
                                    if (typeElement == null || (type = JsonAccess.jsonPrimitive(typeElement).getContent()) == null) {
                                        type = "event";
                                    }
                                    JsonElement recurrenceElement = (JsonElement) obj.get("recurrence");
                                    String recurrence;
                                    if (recurrenceElement == null || (recurrence = JsonAccess.jsonPrimitive(recurrenceElement).getContent()) == null) {
                                        recurrence = "none";
                                    }
                                    JsonElement statusElement = (JsonElement) obj.get("status");
                                    String status;
                                    if (statusElement == null || (status = JsonAccess.jsonPrimitive(statusElement).getContent()) == null) {
                                        status = "upcoming";
                                    }
                                    scheduleEvent = new ScheduleEvent(id, title, startDate, endDate, description, location, type, recurrence, status);
                                }
                            }
                        }
                    }
                    if (scheduleEvent != null) {
                        arrayList.add(scheduleEvent);
                    }
                }
                eventList = arrayList;
            }
            // The timestamp is set before the state is published, and only after the whole body
            // has parsed, so a partial failure never marks the data as fresh.
            focusViewModel.lastLoadedAt = System.currentTimeMillis();
            ScheduleUiState scheduleUiState = (ScheduleUiState) mutableStateFlow.getValue();
            scheduleUiState.getClass();
            // The new state replaces the old one outright, with loading false and error null.
            ScheduleUiState scheduleUiState2 = new ScheduleUiState(eventList, false, null);
            mutableStateFlow.getClass();
            mutableStateFlow.updateState(null, scheduleUiState2);
            Context context = focusViewModel.context;
            if (context != null) {
                AlarmScheduler.INSTANCE.getClass();
                // Alarms are rescheduled with the full parsed list, including an empty one, and
                // this happens only when a Context was supplied.
                AlarmScheduler.rescheduleAll(context, eventList);
            }
        } catch (Exception e) {
            mutableStateFlow.updateState(null, ScheduleUiState.copy((ScheduleUiState) mutableStateFlow.getValue(), false, "Parse error: " + e.getMessage(), 1));
        }
    }

    public static void refreshIfStale(FocusViewModel focusViewModel) {
        // 300000 ms is five minutes. For example, if the last load was at t and the list is not
        // empty, a call at t+299999 does nothing, while a call at t+300000 launches StatusUpdater.
        if (((ScheduleUiState) focusViewModel.eventsState.getValue()).events.isEmpty() || System.currentTimeMillis() - focusViewModel.lastLoadedAt >= 300000) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(focusViewModel), null, null, new StatusUpdater(focusViewModel, null), 3);
        }
    }
}

/*
 * Holds the sleep screen's state in a state flow and decides when to reload it. refresh launches
 * FetchStatusJob in the view model scope unless cached data is still fresh, and
 * applyHistoryResponse turns a JSON response into a list of history entries plus an optional last
 * entry, stamping lastFetchedAt so later refresh calls can skip the job. A parse failure falls
 * back to a copy of the current state carrying the error text.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.json2.JsonAccess;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;

public final class SleepViewModel extends ViewModel {
    /**
     * uiFlow is built over the same state object that uiState names, so both refer to one state.
     */
    public final CallFlow uiFlow;
    public final L7.U_2 uiState;
    /**
     * Starts at 0, so the first refresh always finds the age check expired; only
     * applyHistoryResponse updates it, and only after a successful parse.
     */
    public long lastFetchedAt = 0;
    public String baseUrl;
    public String authToken;

    public SleepViewModel() {
        L7.U_2 mutableStateFlowCreate = FlowFactory.create(new SleepUiState(EmptyList.INSTANCE, null, false, null));
        this.uiState = mutableStateFlowCreate;
        this.uiFlow = new CallFlow(mutableStateFlowCreate);
        this.baseUrl = "https://api.backend.example";
        this.authToken = "";
    }

    // Parses the history response into the UI state; on failure keeps the current state and sets an error.
    public static final void applyHistoryResponse(SleepViewModel sleepViewModel, String str) {
        L7.U_2 state = sleepViewModel.uiState;
        try {
            // The whole body must parse as a JSON object; malformed text or another root type
            // throws and lands in the catch below.
            JsonObject root = JsonAccess.jsonObject(kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonConfigBlock(0)).parseToJsonElement(str));
            JsonElement historyElement = (JsonElement) root.get("history");
            List history;
            // A missing history key yields an empty list rather than an error.
            if (historyElement != null) {
                JsonArray historyArray = JsonAccess.jsonArray(historyElement);
                ArrayList entries = new ArrayList();
                history = entries;
                for (JsonElement item : (List<JsonElement>) historyArray) {
                    JsonObject itemObject = JsonAccess.jsonObject(item);
                    JsonElement idElement = (JsonElement) itemObject.get("id");
                    String id;
                    SleepEntry entry;
                    // Items without an id are skipped entirely; other missing fields get defaults:
                    // date and bedtime become "", wakeTime and durationMin stay null, and quality
                    // becomes "ok".
                    if (idElement != null && (id = JsonAccess.jsonPrimitive(idElement).getContent()) != null) {
                        JsonElement dateElement = (JsonElement) itemObject.get("date");
                        String date;
                        if (dateElement == null || (date = JsonAccess.jsonPrimitive(dateElement).getContent()) == null) {
                            date = "";
                        }
                        JsonElement bedtimeElement = (JsonElement) itemObject.get("bedtime");
                        String bedtime;
                        if (bedtimeElement == null || (bedtime = JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(bedtimeElement))) == null) {
                            bedtime = "";
                        }
                        JsonElement wakeTimeElement = (JsonElement) itemObject.get("wakeTime");
                        String wakeTime = wakeTimeElement != null ? JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(wakeTimeElement)) : null;
                        JsonElement durationElement = (JsonElement) itemObject.get("durationMin");
                        String durationText;
                        Integer duration;
                        // For example durationMin 420 or "420" gives 420, while "7.5" or "abc"
                        // gives null instead of failing the whole parse.
                        if (durationElement != null && (durationText = JsonAccess.jsonPrimitive(durationElement).getContent()) != null) {
                            // durationMin is read as text and parsed by toIntOrNull. A
                            // missing field leaves it null.
                            duration = StringsKt.toIntOrNull(durationText);
                        } else {
                            duration = null;
                        }
                        JsonElement qualityElement = (JsonElement) itemObject.get("quality");
                        String quality;
                        if (qualityElement == null || (quality = JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(qualityElement))) == null) {
                            quality = "ok";
                        }
                        entry = new SleepEntry(id, date, bedtime, wakeTime, duration, quality);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
            } else {
                history = EmptyList.INSTANCE;
            }
            JsonElement lastElement = (JsonElement) root.get("last");
            JsonObject lastObject;
            // A missing last key leaves last null; when present it is read with the same defaults
            // as history items, except that a missing id becomes "" instead of dropping the entry.
            if (lastElement != null) {
                lastObject = JsonAccess.jsonObject(lastElement);
            } else {
                lastObject = null;
            }
            SleepEntry last;
            if (lastObject != null) {
                JsonElement idElement = (JsonElement) lastObject.get("id");
                String id;
                if (idElement == null || (id = JsonAccess.jsonPrimitive(idElement).getContent()) == null) {
                    id = "";
                }
                JsonElement dateElement = (JsonElement) lastObject.get("date");
                String date;
                if (dateElement == null || (date = JsonAccess.jsonPrimitive(dateElement).getContent()) == null) {
                    date = "";
                }
                JsonElement bedtimeElement = (JsonElement) lastObject.get("bedtime");
                String bedtime;
                if (bedtimeElement == null || (bedtime = JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(bedtimeElement))) == null) {
                    bedtime = "";
                }
                JsonElement wakeTimeElement = (JsonElement) lastObject.get("wakeTime");
                String wakeTime = wakeTimeElement != null ? JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(wakeTimeElement)) : null;
                JsonElement durationElement = (JsonElement) lastObject.get("durationMin");
                String durationText;
                Integer duration;
                if (durationElement != null && (durationText = JsonAccess.jsonPrimitive(durationElement).getContent()) != null) {
                    duration = StringsKt.toIntOrNull(durationText);
                } else {
                    duration = null;
                }
                JsonElement qualityElement = (JsonElement) lastObject.get("quality");
                String quality;
                if (qualityElement == null || (quality = JsonAccess.getContentOrNull(JsonAccess.jsonPrimitive(qualityElement))) == null) {
                    quality = "ok";
                }
                last = new SleepEntry(id, date, bedtime, wakeTime, duration, quality);
            } else {
                last = null;
            }
            // The timestamp is set only after both history and last have parsed, so a failed parse
            // does not count as a fetch.
            sleepViewModel.lastFetchedAt = System.currentTimeMillis();
            SleepUiState sleepUiState = new SleepUiState(history, last, false, null);
            // The whole state is replaced with freshly built values rather than copied from the
            // old one.
            state.k(null, sleepUiState);
        } catch (Exception e) {
            // Any exception raised while parsing is caught here, and the current state is copied
            // with "Parse error: " followed by the exception message.
            state.k(null, SleepUiState.copy((SleepUiState) state.getValue(), false, "Parse error: " + e.getMessage(), 3));
        }
    }

    // Reloads unless the cached history is non-empty and younger than five minutes, or a reload is forced.
    public final void refresh(boolean z) {
        // With lastFetchedAt at 1,000,000 and a non-empty history, a call at 1,200,000 (200,000 ms
        // later) does nothing, while one at 1,300,000 reloads because 300,000 reaches the limit;
        // an empty history reloads at any age.
        if (z || ((SleepUiState) this.uiState.getValue()).history.isEmpty() || System.currentTimeMillis() - this.lastFetchedAt >= 300000) {
            I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new FetchStatusJob(this, null), 3);
        }
    }
}

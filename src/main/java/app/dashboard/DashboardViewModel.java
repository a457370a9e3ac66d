/*
 * Keeps the dashboard's screen state in one state flow and fills it from three sources: a cached
 * JSON file read in the constructor, local edits such as added water, and JSON text given to
 * parseDashboard. parseDashboard turns the root object's tasks, events, nutrition, evolution,
 * habits and sleep sections into typed records, putting a default in place of each missing or
 * unreadable value. It then writes them into a copy of the current state and reschedules alarms
 * for the events. fetchBody and fetchJson do bearer-authenticated GET requests against baseUrl.
 * Background work runs as coroutines in the view model's scope. refresh uses lastFetchTime to skip
 * fetches that come too soon.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.DashboardHabit;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coach.SessionLambda;
import kotlin.collections.EmptyList;
import app.core.threads.BuildersKt;
import app.json2.JsonAccess;
import okhttp3.ResponseBody;
import app.quest.alarm.AlarmScheduler;
import app.text2.Strings;
import app.ui.components.DictateScreenKt;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import global.tar.greatsage.data.SageRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;

/**
 * Holds all dashboard state for one screen; every update replaces the whole DashboardUiState value
 * through copy$default rather than changing fields in place.
 */
public final class DashboardViewModel extends ViewModel {
    public final SageRepository repository;
    public final Context context;
    /**
     * The single source of truth: the constructor, addWater and parseDashboard all read the
     * current value from it and write back a modified copy.
     */
    public final MutableStateFlow state;
    /**
     * Wraps the same state flow, so anything observing it sees every value set on state.
     */
    public final CallFlow uiState;
    public String baseUrl;
    /**
     * Sent by fetchBody after "Bearer " in the Authorization header of every request.
     */
    public String authToken;
    /**
     * Set only when parseDashboard succeeds and read only by refresh; it starts at 0, so the first
     * non-forced refresh always passes the age check.
     */
    public long lastFetchTime;

    public DashboardViewModel(SageRepository repository, Context context) {
        super();
        this.repository = repository;
        this.context = context;
        // The starting state is all nulls and zeros, so before a cache load or a fetch the board
        // holds no data.
        this.state = FlowFactory.mutableStateFlow(new DashboardUiState(null, null, 0, 0, 0, 0, 0.0f, null, null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, 268435455));
        this.uiState = new CallFlow(this.state);
        this.baseUrl = "https://api.service.example";
        this.authToken = "";
        // Load locally cached dashboard data
        if (context != null) {
            DashboardUiState cached;
            try {
                // The cache lives in the app's private files directory; if the file is missing,
                // the constructor simply starts with the empty initial state.
                File f = new File(context.getFilesDir(), "dashboard-board.json");
                if (f.exists()) {
                    String json = FilesKt.readText(f, kotlin.text.Charsets.UTF_8);
                    // Reading or parsing failures, malformed JSON included, are caught just below
                    // and treated the same as a missing file.
                    cached = DashboardJson.parse(new JSONObject(json));
                } else {
                    cached = null;
                }
            } catch (Exception ignored) {
                cached = null;
            }
            // The state is only replaced when the cache parsed, so a bad file never wipes the
            // initial state.
            if (cached != null) this.state.updateState(null, cached);
        }
        // Started last, after any cached state is already in the flow.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new EventCollector(this, null), 3);
    }

    public final void refresh(boolean force) {
        // A non-forced call returns early only when tasks are already loaded and the last
        // successful parse was under 300000 ms (five minutes) ago. For example, with lastFetchTime
        // 1000000 and now 1180000 the age is 180000, so nothing happens; with an empty task list
        // it refreshes whatever the age.
        if (!force && !((DashboardUiState)this.state.getValue()).tasks.isEmpty() && System.currentTimeMillis() - this.lastFetchTime < 300000L) return;
        // The refresh itself runs as a coroutine in the view model scope, so it is cancelled when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new WidgetRefresher(this, null), 3);
    }

    /**
     * Logs a glass of water: the board shows the new amount at once, and DisconnectTask posts the
     * amount to /health/water (WaterLogRequest) and then refreshes the board.
     */
    public final void addWater(int amountMl) {
        DashboardUiState value = (DashboardUiState)this.state.getValue();
        // The added amount shows on the board at once, before any network call. For example, a
        // board showing 750 ml becomes 1000 ml after addWater(250). The rest of the state is
        // carried over from the current value.
        this.state.setValue(DashboardUiState.copy$default(value, null, null, 0, 0, value.waterMl + amountMl, 0, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, false, null, 268435439));
        // The same amountMl is handed to the background task, which runs after the local state has
        // already changed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, c) -> new DisconnectTask(amountMl, this).run(c), 3);
    }

    /**
     * The home place (the pinned or device city and its zone): the board's /home fetch for it (WeatherFetchJob
     * with the zone id, the city and no fresh tip, as its compiled onPlace, DispatchLambda kind 1, launches it),
     * which brings the home lines, weather and city name.
     */
    public final void setPlace(String city, java.time.ZoneId zone) {
        // zone must be non-null, because its id is read here on the calling thread before the job
        // is launched.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new WeatherFetchJob(this, zone.getId(), city, false, null), 3);
    }

    /** Fetches the given path and parses the body as a JSON object; null on any failure. */
    public static final JsonObject fetchJson(DashboardViewModel viewModel, String path) {
        // Stays null unless a body was fetched and parsed as an object, so callers get null both
        // for a failed request and for an unparseable reply.
        JsonObject result = null;
        try {
            String body = viewModel.fetchBody(path);
            if (body != null) {
                // The whole body must be one JSON object; parse errors and a non-object root both
                // end in the catch below, which leaves result null.
                result = JsonAccess.getJsonObject(DictateScreenKt.buildJson(new SessionLambda(20)).parseToJsonElement(body));
            }
        } catch (Exception ignored) {}
        return result;
    }

    /** Performs a GET on baseUrl + path and returns the response body, or null on failure. */
    public final String fetchBody(String path) {
        try {
            var req = new okhttp3.Request.Builder();
            req.url(this.baseUrl + path);
            // The token goes in the Authorization header, never in the path's query.
            req.header("Authorization", "Bearer " + this.authToken);
            req.get();
            // try-with-resources closes the response even on the early return, which frees the
            // connection.
            try (var resp = JsonFlags.httpClient.newCall(req.build()).execute()) {
                // OkHttp's isSuccessful holds only for status codes 200 to 299, so any other
                // status returns null without reading the body.
                if (!resp.isSuccessful()) return null;
                ResponseBody b = resp.body();
                return b != null ? b.string() : null;
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Parses the full board JSON and replaces the matching parts of the state in one setValue. Any
     * exception during parsing, state update or alarm rescheduling is turned into an error state
     * instead of being thrown to the caller.
     */
    public final void parseDashboard(String json) {
        try {
            // Any top-level section that is missing leaves its defaults in place: empty lists,
            // zero numbers, or null sleep.
            var root = JsonAccess.getJsonObject(DictateScreenKt.buildJson(new SessionLambda(19)).parseToJsonElement(json));

            // Parse tasks with explicit null-safe chains
            List<SageTask> tasks = EmptyList.INSTANCE;
            // If the "tasks" key is absent, tasks stays the shared empty list; if it is present
            // but empty, tasks becomes a new empty ArrayList.
            var tasksElem = root.get("tasks");
            if (tasksElem != null) {
                var tasksArr = JsonAccess.getJsonArray(tasksElem);
                var tMut = new ArrayList<SageTask>();
                Iterator taskIt = ((Iterable)tasksArr).iterator();
                while (taskIt.hasNext()) {
                    var elem = (JsonElement)taskIt.next();
                    var tObj = JsonAccess.getJsonObject(elem);
                    var idElem = tObj.get("id");
                    String id = idElem != null ? JsonAccess.getJsonPrimitive(idElem).getContent() : null;
                    String title = null;
                    // A task is kept only when both id and title are present. If either is
                    // missing, t stays null and the entry is skipped without an error.
                    if (id != null) {
                        var titleElem = tObj.get("title");
                        title = titleElem != null ? JsonAccess.getJsonPrimitive(titleElem).getContent() : null;
                    }
                    SageTask t = null;
                    if (title != null) {
                        var deadlineElem = tObj.get("deadline");
                        // deadline has no default and may stay null, unlike priority, status,
                        // recurrence and createdAt below.
                        String deadline = deadlineElem != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(deadlineElem)) : null;
                        String priority = null;
                        var priorityElem = tObj.get("priority");
                        if (priorityElem != null) priority = JsonAccess.getJsonPrimitive(priorityElem).getContent();
                        // Fallbacks apply when a key is absent: priority "medium", status
                        // "active", recurrence "none", createdAt the empty string.
                        if (priority == null) priority = "medium";
                        String status = null;
                        var statusElem = tObj.get("status");
                        if (statusElem != null) status = JsonAccess.getJsonPrimitive(statusElem).getContent();
                        if (status == null) status = "active";
                        String recurrence = null;
                        var recurrenceElem = tObj.get("recurrence");
                        if (recurrenceElem != null) recurrence = JsonAccess.getJsonPrimitive(recurrenceElem).getContent();
                        if (recurrence == null) recurrence = "none";
                        String createdAt = null;
                        var createdAtElem = tObj.get("createdAt");
                        if (createdAtElem != null) createdAt = JsonAccess.getJsonPrimitive(createdAtElem).getContent();
                        if (createdAt == null) createdAt = "";
                        var completedAtElem = tObj.get("completedAt");
                        String completedAt = completedAtElem != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(completedAtElem)) : null;
                        t = new SageTask(id, title, deadline, priority, status, recurrence, createdAt, completedAt);
                    }
                    if (t != null) tMut.add(t);
                }
                // Entries keep their JSON order; skipped ones leave no gap.
                tasks = tMut;
            }

            // Parse events with explicit null-safe chains
            List<ScheduleEvent> events = EmptyList.INSTANCE;
            var eventsElem = root.get("events");
            if (eventsElem != null) {
                var eventsArr = JsonAccess.getJsonArray(eventsElem);
                var eMut = new ArrayList<ScheduleEvent>();
                Iterator eventIt = ((Iterable)eventsArr).iterator();
                while (eventIt.hasNext()) {
                    var elem = (JsonElement)eventIt.next();
                    var eObj = JsonAccess.getJsonObject(elem);
                    var idElem = eObj.get("id");
                    String id = idElem != null ? JsonAccess.getJsonPrimitive(idElem).getContent() : null;
                    String title = null;
                    // Events follow the same rule as tasks: both id and title are required, or the
                    // entry is dropped.
                    if (id != null) {
                        var titleElem = eObj.get("title");
                        title = titleElem != null ? JsonAccess.getJsonPrimitive(titleElem).getContent() : null;
                    }
                    ScheduleEvent e = null;
                    if (title != null) {
                        String startDate = null;
                        var startElem = eObj.get("startDate");
                        if (startElem != null) startDate = JsonAccess.getJsonPrimitive(startElem).getContent();
                        // startDate falls back to the empty string and endDate may stay null, so
                        // both one-point and ranged events are accepted.
                        if (startDate == null) startDate = "";
                        var endElem = eObj.get("endDate");
                        String endDate = endElem != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(endElem)) : null;
                        String location = null;
                        var locationElem = eObj.get("location");
                        // An explicit JSON null location is skipped here, so location stays null
                        // rather than being read as a primitive.
                        if (locationElem != null && !(locationElem instanceof JsonNull)) {
                            location = JsonAccess.getJsonPrimitive(locationElem).getContent();
                        }
                        String type = null;
                        var typeElem = eObj.get("type");
                        if (typeElem != null) type = JsonAccess.getJsonPrimitive(typeElem).getContent();
                        // Fallbacks when absent: type "event", recurrence "none", status
                        // "upcoming".
                        if (type == null) type = "event";
                        String recurrence = null;
                        var recurElem = eObj.get("recurrence");
                        if (recurElem != null) recurrence = JsonAccess.getJsonPrimitive(recurElem).getContent();
                        if (recurrence == null) recurrence = "none";
                        String status = null;
                        var statusElem = eObj.get("status");
                        if (statusElem != null) status = JsonAccess.getJsonPrimitive(statusElem).getContent();
                        if (status == null) status = "upcoming";
                        // The fifth constructor argument is always null for events built here.
                        e = new ScheduleEvent(id, title, startDate, endDate, null, location, type, recurrence, status);
                    }
                    if (e != null) eMut.add(e);
                }
                events = eMut;
            }

            // Parse nutrition with explicit null-safe chains
            var nutritionElem = root.get("nutrition");
            // Without a "nutrition" object, each value below keeps its default and the workouts
            // array is treated as empty.
            JsonObject nutrition = nutritionElem != null ? JsonAccess.getJsonObject(nutritionElem) : null;
            int calories = 0;
            if (nutrition != null) {
                var calElem = nutrition.get("calories");
                if (calElem != null) {
                    var calStr = JsonAccess.getJsonPrimitive(calElem).getContent();
                    var calInt = calStr != null ? StringsKt.toIntOrNull(calStr) : null;
                    // The value is read as text and converted with toIntOrNull, so both 1850 and
                    // "1850" give 1850, while "1850.5" or "abc" leave calories at 0.
                    if (calInt != null) calories = calInt;
                }
            }
            // The calorie target defaults to 2000 when missing or not an integer.
            int calorieTarget = 2000;
            if (nutrition != null) {
                var targetElem = nutrition.get("calorieTarget");
                if (targetElem != null) {
                    var targetStr = JsonAccess.getJsonPrimitive(targetElem).getContent();
                    var targetInt = targetStr != null ? StringsKt.toIntOrNull(targetStr) : null;
                    if (targetInt != null) calorieTarget = targetInt;
                }
            }
            int waterMl = 0;
            if (nutrition != null) {
                var waterElem = nutrition.get("waterMl");
                if (waterElem != null) {
                    var waterStr = JsonAccess.getJsonPrimitive(waterElem).getContent();
                    var waterInt = waterStr != null ? StringsKt.toIntOrNull(waterStr) : null;
                    if (waterInt != null) waterMl = waterInt;
                }
            }
            // The water target defaults to 2500 ml by the same rule.
            int waterTargetMl = 2500;
            if (nutrition != null) {
                var waterTargetElem = nutrition.get("waterTargetMl");
                if (waterTargetElem != null) {
                    var waterTargetStr = JsonAccess.getJsonPrimitive(waterTargetElem).getContent();
                    var waterTargetInt = waterTargetStr != null ? StringsKt.toIntOrNull(waterTargetStr) : null;
                    if (waterTargetInt != null) waterTargetMl = waterTargetInt;
                }
            }
            float protein = 0.0f;
            if (nutrition != null) {
                var protElem = nutrition.get("protein");
                if (protElem != null) {
                    var protStr = JsonAccess.getJsonPrimitive(protElem).getContent();
                    // protein accepts decimal text, for example "82.5" gives 82.5f; unreadable
                    // text leaves it at 0.
                    var protFloat = protStr != null ? StringsKt.toFloatOrNull(protStr) : null;
                    if (protFloat != null) protein = protFloat;
                }
            }
            float proteinTarget = 0.0f;
            if (nutrition != null) {
                var protTargetElem = nutrition.get("proteinTarget");
                if (protTargetElem != null) {
                    // proteinTarget is read with getFloatOrNull on the primitive rather than by
                    // parsing its text, and defaults to 0 when that gives null.
                    var protTargetFloat = JsonAccess.getFloatOrNull(JsonAccess.getJsonPrimitive(protTargetElem));
                    if (protTargetFloat != null) proteinTarget = protTargetFloat;
                }
            }
            var workoutsElem = nutrition != null ? nutrition.get("workouts") : null;
            // The same workouts array is walked three times: for type names, total minutes and
            // total calories.
            Iterable workoutsArr = workoutsElem != null ? JsonAccess.getJsonArray(workoutsElem) : EmptyList.INSTANCE;
            var workoutNames = new ArrayList<String>();
            Iterator it = workoutsArr.iterator();
            while (it.hasNext()) {
                var elem = (JsonElement)it.next();
                var wObj = JsonAccess.getJsonObject(elem);
                var workoutTypeElem = wObj.get("workoutType");
                String workoutType = null;
                if (workoutTypeElem != null) {
                    workoutType = JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(workoutTypeElem));
                }
                // Workouts without a workoutType add no name but still count in both sums below.
                if (workoutType != null) workoutNames.add(workoutType);
            }
            // Keeps the first four distinct names in order. For example, run, run, swim, yoga,
            // bike, row gives run, swim, yoga, bike.
            var workoutTypes = CollectionsKt.take(CollectionsKt.distinct(workoutNames), 4);
            var workoutMinutesSum = 0;
            var wit = workoutsArr.iterator();
            while (wit.hasNext()) {
                var elem = (JsonElement)wit.next();
                var wObj = JsonAccess.getJsonObject(elem);
                var durationElem = wObj.get("durationMin");
                // A missing or non-integer durationMin counts as 0. For example, durations 30,
                // missing and 45 sum to 75.
                var durationInt = 0;
                if (durationElem != null) {
                    var dv = JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(durationElem));
                    if (dv != null) durationInt = dv;
                }
                workoutMinutesSum += durationInt;
            }
            var workoutCaloriesSum = 0;
            var sit = workoutsArr.iterator();
            while (sit.hasNext()) {
                var elem = (JsonElement)sit.next();
                var wObj = JsonAccess.getJsonObject(elem);
                var burnedElem = wObj.get("caloriesBurned");
                var burnedInt = 0;
                if (burnedElem != null) {
                    var bv = JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(burnedElem));
                    if (bv != null) burnedInt = bv;
                }
                // The burned-calorie total follows the same rule, with caloriesBurned values of
                // 300 and 150 giving 450.
                workoutCaloriesSum += burnedInt;
            }

            // Parse evolution with explicit null-safe chains
            var evolutionElem = root.get("evolution");
            JsonObject evo = evolutionElem != null ? JsonAccess.getJsonObject(evolutionElem) : null;
            // Defaults when "evolution" or a field is missing: level 1, title "Beginner", totalXp
            // 0.
            int level = 1;
            if (evo != null) {
                var levelElem = evo.get("level");
                if (levelElem != null) {
                    var levelStr = JsonAccess.getJsonPrimitive(levelElem).getContent();
                    var levelInt = levelStr != null ? StringsKt.toIntOrNull(levelStr) : null;
                    if (levelInt != null) level = levelInt;
                }
            }
            String title = "Beginner";
            if (evo != null) {
                var titleElem = evo.get("title");
                if (titleElem != null) {
                    var titleStr = JsonAccess.getJsonPrimitive(titleElem).getContent();
                    if (titleStr != null) title = titleStr;
                }
            }
            int totalXp = 0;
            if (evo != null) {
                var xpElem = evo.get("totalXp");
                if (xpElem != null) {
                    var xpStr = JsonAccess.getJsonPrimitive(xpElem).getContent();
                    var xpInt = xpStr != null ? StringsKt.toIntOrNull(xpStr) : null;
                    if (xpInt != null) totalXp = xpInt;
                }
            }
            List<DashboardSkill> recentSkills = EmptyList.INSTANCE;
            var skillsElem = evo != null ? evo.get("recentSkills") : null;
            if (skillsElem != null) {
                var skillsMut = new ArrayList<DashboardSkill>();
                Iterator skillIt = ((Iterable)JsonAccess.getJsonArray(skillsElem)).iterator();
                while (skillIt.hasNext()) {
                    var elem = (JsonElement)skillIt.next();
                    var sObj = JsonAccess.getJsonObject(elem);
                    String skillName = null;
                    var sNameElem = sObj.get("name");
                    if (sNameElem != null) skillName = JsonAccess.getJsonPrimitive(sNameElem).getContent();
                    DashboardSkill s = null;
                    // A skill needs a name; its rarity defaults to "common".
                    if (skillName != null) {
                        String skillRarity = null;
                        var sRarityElem = sObj.get("rarity");
                        if (sRarityElem != null) skillRarity = JsonAccess.getJsonPrimitive(sRarityElem).getContent();
                        s = new DashboardSkill(skillName, skillRarity != null ? skillRarity : "common");
                    }
                    if (s != null) skillsMut.add(s);
                }
                recentSkills = skillsMut;
            }

            List<DashboardTrait> topTraits = EmptyList.INSTANCE;
            var traitsElem = evo != null ? evo.get("topTraits") : null;
            if (traitsElem != null) {
                var traitsMut = new ArrayList<DashboardTrait>();
                Iterator traitIt = ((Iterable)JsonAccess.getJsonArray(traitsElem)).iterator();
                while (traitIt.hasNext()) {
                    var elem = (JsonElement)traitIt.next();
                    var tObj = JsonAccess.getJsonObject(elem);
                    String traitName = null;
                    var tNameElem = tObj.get("name");
                    if (tNameElem != null) traitName = JsonAccess.getJsonPrimitive(tNameElem).getContent();
                    DashboardTrait tr = null;
                    if (traitName != null) {
                        // A trait needs a name; its value defaults to 50 when missing or not an
                        // integer.
                        int traitValueInt = 50;
                        var tValueElem = tObj.get("value");
                        if (tValueElem != null) {
                            var tvStr = JsonAccess.getJsonPrimitive(tValueElem).getContent();
                            var tvInt = tvStr != null ? StringsKt.toIntOrNull(tvStr) : null;
                            if (tvInt != null) traitValueInt = tvInt;
                        }
                        tr = new DashboardTrait(traitName, traitValueInt);
                    }
                    if (tr != null) traitsMut.add(tr);
                }
                topTraits = traitsMut;
            }

            // An evolution record is always built, even with no "evolution" object, so the state
            // never gets a null evolution from this path.
            var evolution = new DashboardEvolution(level, title, totalXp, recentSkills, topTraits);

            // Parse habits with explicit null-safe chains
            List<DashboardHabit> habits = EmptyList.INSTANCE;
            var habitsElem = root.get("habits");
            if (habitsElem != null) {
                var habitsArr = JsonAccess.getJsonArray(habitsElem);
                var hMut = new ArrayList<DashboardHabit>();
                Iterator habitIt = ((Iterable)habitsArr).iterator();
                while (habitIt.hasNext()) {
                    var elem = (JsonElement)habitIt.next();
                    var hObj = JsonAccess.getJsonObject(elem);
                    var habitIdElem = hObj.get("id");
                    String habitId = habitIdElem != null ? JsonAccess.getJsonPrimitive(habitIdElem).getContent() : null;
                    String name = null;
                    // A habit needs both id and name, or it is dropped.
                    if (habitId != null) {
                        var nameElem = hObj.get("name");
                        name = nameElem != null ? JsonAccess.getJsonPrimitive(nameElem).getContent() : null;
                    }
                    DashboardHabit h = null;
                    if (name != null) {
                        String icon = null;
                        var iconElem = hObj.get("icon");
                        if (iconElem != null) icon = JsonAccess.getJsonPrimitive(iconElem).getContent();
                        if (icon == null) icon = "";
                        int currentStreak = 0;
                        var streakElem = hObj.get("currentStreak");
                        if (streakElem != null) {
                            var streakStr = JsonAccess.getJsonPrimitive(streakElem).getContent();
                            var streakInt = streakStr != null ? StringsKt.toIntOrNull(streakStr) : null;
                            if (streakInt != null) currentStreak = streakInt;
                        }
                        boolean todayDone = false;
                        var todayDoneElem = hObj.get("todayDone");
                        if (todayDoneElem != null) {
                            var todayDoneStr = JsonAccess.getJsonPrimitive(todayDoneElem).getContent();
                            // Boolean.parseBoolean is true only for the text "true" in any letter
                            // case; anything else, "1" or "yes" included, gives false.
                            if (todayDoneStr != null) todayDone = Boolean.parseBoolean(todayDoneStr);
                        }
                        int todayCount = 0;
                        var todayCountElem = hObj.get("todayCount");
                        if (todayCountElem != null) {
                            var todayCountStr = JsonAccess.getJsonPrimitive(todayCountElem).getContent();
                            var todayCountInt = todayCountStr != null ? StringsKt.toIntOrNull(todayCountStr) : null;
                            if (todayCountInt != null) todayCount = todayCountInt;
                        }
                        // targetCount defaults to 1, while todayCount and currentStreak default to
                        // 0.
                        int targetCount = 1;
                        var targetCountElem = hObj.get("targetCount");
                        if (targetCountElem != null) {
                            var targetCountStr = JsonAccess.getJsonPrimitive(targetCountElem).getContent();
                            var targetCountInt = targetCountStr != null ? StringsKt.toIntOrNull(targetCountStr) : null;
                            if (targetCountInt != null) targetCount = targetCountInt;
                        }
                        h = new DashboardHabit(habitId, name, icon, currentStreak, todayDone, todayCount, targetCount);
                    }
                    if (h != null) hMut.add(h);
                }
                habits = hMut;
            }

            // Parse sleep with explicit null-safe chains
            SleepRecord sleep = null;
            var sleepElem = root.get("sleep");
            JsonObject sleepObj = null;
            // Both a missing key and an explicit JSON null leave sleep null, which clears any
            // earlier sleep record in the state update below.
            if (sleepElem != null && !(sleepElem instanceof JsonNull)) {
                sleepObj = JsonAccess.getJsonObject(sleepElem);
            }
            if (sleepObj != null) {
                String sleepDate = null;
                var sDateElem = sleepObj.get("date");
                if (sDateElem != null) sleepDate = JsonAccess.getJsonPrimitive(sDateElem).getContent();

                int durationMin = 0;
                var durationElem = sleepObj.get("durationMin");
                if (durationElem != null) {
                    var durationStr = JsonAccess.getJsonPrimitive(durationElem).getContent();
                    var durationInt = durationStr != null ? StringsKt.toIntOrNull(durationStr) : null;
                    if (durationInt != null) durationMin = durationInt;
                }

                String quality = null;
                var qualityElem = sleepObj.get("quality");
                if (qualityElem != null) quality = JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(qualityElem));

                var bedtimeElem = sleepObj.get("bedtime");
                String bedtime = bedtimeElem != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(bedtimeElem)) : null;

                var wakeElem = sleepObj.get("wakeTime");
                String wakeTime = wakeElem != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(wakeElem)) : null;

                // date falls back to the empty string and quality to "unknown"; bedtime and
                // wakeTime may stay null.
                sleep = new SleepRecord(sleepDate != null ? sleepDate : "", quality != null ? quality : "unknown", bedtime, durationMin, wakeTime);
            }

            // Recorded before the state write, so refresh counts this fetch as fresh from this
            // moment.
            this.lastFetchTime = System.currentTimeMillis();
            var value = (DashboardUiState)this.state.getValue();
            // The existing workouts record is reused so its other fields survive; only the fields
            // passed below are replaced.
            var currentWorkouts = ((DashboardUiState)this.state.getValue()).getWorkouts();
            this.state.setValue(DashboardUiState.copy$default(value, tasks, events, calories, calorieTarget, waterMl, waterTargetMl, protein, evolution, habits, sleep, null, null, null, null, null, null, proteinTarget, null, null, null, null, null,
                    DashboardWorkouts.copy$default(currentWorkouts == null ? new DashboardWorkouts() : currentWorkouts, null, 0, workoutMinutesSum, workoutCaloriesSum, workoutTypes, 3),
                    null, null, null, false, null, 62848000));
            Context c = this.context;
            if (c != null) {
                // Alarms are rescheduled for the newly parsed events only when a context exists;
                // an exception here also lands in the catch below, after the state has already
                // been updated.
                AlarmScheduler.rescheduleAll(c, events);
            }
        } catch (Exception e) {
            // On failure the current state is copied with a message made from "Parse error: " and
            // the exception's message, and lastFetchTime is left unchanged, so the next refresh is
            // not held back by the five-minute check.
            this.state.setValue(DashboardUiState.copy$default((DashboardUiState)this.state.getValue(), null, null, 0, 0, 0, 0, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, false, Strings.concat("Parse error: ", e.getMessage()), 67108863));
        }
    }
}

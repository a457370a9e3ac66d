/*
 * Keeps the curse screen's whole UI state as one immutable CurseUiState in a MutableStateFlow,
 * exposed for reading through uiState, and replaces it with a copy on each change. The static
 * fetch helpers send bearer-authenticated GETs to baseUrl and return raw bodies, or null when
 * there is no token. restoreCachedState takes state, grid and trigger-feed bodies and runs
 * parseState and parseDays. It derives the top trigger type, a two-hour peak window and the steps
 * to the next level, then publishes one new state and restarts refreshJob. onCleared cancels that
 * same job.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.PanicPhase;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coach.SessionLambda;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import app.json2.JsonAccess;
import app.math.UiUtilsKt;
import app.text2.Strings;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.WaveMath;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import app.util.Pair2;
import app.core.CodedException;
import app.anim.Lerp;
import okhttp3.Request;
import http.HttpResponse;
import okhttp3.ResponseBody;
import keys.KeyCounter;
import kotlin.collections.EmptyList;
import kotlin.collections.GroupingKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import text.search.StringUtils;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/**
 * Curse screen state, built from the backend's `/curse/state` and
 * `/curse/grid` responses and the trigger feed: the run, the level and XP,
 * the kingdom roster, the day grid and the trigger statistics.
 */
public final class SageViewModel3 extends ViewModel {

    /**
     * Read-side wrapper over state for observers; every write in this class goes through state.
     */
    public final CallFlow<CurseUiState> uiState;
    /**
     * Single holder of the screen state; each method here reads getValue(), builds a copy and
     * writes it back through updateState.
     */
    public final MutableStateFlow state;

    public SharedPreferences cachePrefs;
    public String baseUrl = "https://api.backend.example";
    /**
     * A blank token makes both fetch helpers return null without sending any request.
     */
    public String authToken = "";
    /**
     * Job launched by restoreCachedState, kept so that a later restore or onCleared can cancel it.
     */
    public Job refreshJob;
    // Timestamp passed with the last applied server state.
    public long lastUpdated = 0;

    /**
     * Parser shared by restoreCachedState, parseDays and parseState.
     */
    public final Json json = DictateScreenKt.buildJson(new SessionLambda(18));

    public SageViewModel3() {
        // Starts with no parsed state or grid, zero counters, empty strings and the BREATHING
        // phase.
        state = FlowFactory.createState(new CurseUiState(null, null, 0L, 0L, 0L, false, null, false, PanicPhase.BREATHING, "", "", "", false, "", "", null, null,
        0,
        null,
        "", null, null,
        0.0));
        uiState = new CallFlow(state);
    }

    @Override
    public final void onCleared() {
        // Stops the job started by restoreCachedState so it does not outlive the ViewModel.
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
    }

    // ===== Backend fetches =====

    public static final String fetchStateBody(SageViewModel3 viewModel) {
        // Returns the raw /curse/state body. Every throwable, whether from the request or from the
        // HTTP error built below, leaves through sneakyThrow unwrapped, so callers see its
        // original type.
        try {
            // No token means no request and a null result, not an error.
            if (StringUtils.isNullOrBlank(viewModel.authToken)) {
                return null;
            }
            Request.Builder builder = new Request.Builder();
            Lerp.setUrl(viewModel.baseUrl, "/curse/state", builder);
            // The token is sent as a Bearer Authorization header on each call.
            builder.addHeader("Authorization", "Bearer " + viewModel.authToken);
            builder.get();
            HttpResponse response = WaveMath.execute(builder.build());
            boolean successful = response.isSuccessful();
            ResponseBody body = response.body;
            if (!successful) {
                // Error detail is at most the first 120 characters of the body. The message joins
                // "HTTP " and the code, and adds ": " plus the detail only when the detail is
                // non-blank.
                String detail = body != null ? StringsKt.take(body.string(), 120) : "";
                throw new Exception(Lerp.concat3(new StringBuilder("HTTP "), response.code, !StringUtils.isNullOrBlank(detail) ? ": ".concat(detail) : ""));
            }
            // A successful response without a body returns null.
            return body != null ? body.string() : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String fetchGridBody(SageViewModel3 viewModel) {
        // Same request shape against /curse/grid, but failures are quiet: an unsuccessful response
        // yields null instead of an exception. Exceptions from execute itself are not caught here.
        if (StringUtils.isNullOrBlank(viewModel.authToken)) {
            return null;
        }
        Request.Builder builder = new Request.Builder();
        Lerp.setUrl(viewModel.baseUrl, "/curse/grid", builder);
        builder.addHeader("Authorization", "Bearer " + viewModel.authToken);
        builder.get();
        HttpResponse response = WaveMath.execute(builder.build());
        if (!response.isSuccessful()) {
            // Closes the unread error body before returning null.
            if (response.body != null) {
                response.body.close();
            }
            return null;
        }
        ResponseBody body = response.body;
        // A successful response's body is handed to Y7.D_2 and its p() result is returned; no body
        // gives null.
        return body != null ? new Y7.D_2(body).p() : null;
    }

    // ===== Actions =====

    /** Picks the next routine mode from the current one. */
    public final void cycleMode() {
        MutableStateFlow state = this.state;
        int ordinal = ((CurseUiState) state.getValue()).panicPhase.ordinal();
        PanicPhase nextMode;
        // Ordinal 0 moves to LOG_TRIGGER, and ordinals 1 and 2 move to THROUGH. Any other ordinal
        // throws CodedException before the state is touched.
        if (ordinal != 0) {
            nextMode = PanicPhase.THROUGH;
            if (ordinal != 1 && ordinal != 2) {
                throw new CodedException(false);
            }
        } else {
            nextMode = PanicPhase.LOG_TRIGGER;
        }
        // The new state is a copy$default of the current value with nextMode passed as the phase.
        CurseUiState newState = CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, nextMode, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0, 8388351);
        state.updateState(null, newState);
    }

    // ===== State updates =====

    public final void restoreCachedState(String stateBody, long updatedAt, String gridBody, String feedBody) {
        CurseState parsedState = parseState(stateBody);
        Json json = this.json;
        // stateBody is parsed a second time here, because parseState does not read dailyAward.
        Object dailyAwardElement = JsonAccess.asJsonObject(json.parseToJsonElement(stateBody)).get("dailyAward");
        // A missing or non-object dailyAward leaves da null, so the current award is kept further
        // down.
        JsonObject jsonObj = dailyAwardElement instanceof JsonObject ? (JsonObject) dailyAwardElement : null;
        DailyAward da = null;
        if (jsonObj != null) {
            JsonElement xpEl = (JsonElement) jsonObj.get("xp");
            Integer xpValue = xpEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(xpEl)) : null;
            // Missing or non-integer xp, cleanDay and newLevel default to 0, and leveledUp
            // defaults to false.
            int xp = xpValue != null ? xpValue : 0;
            JsonElement cleanDayEl = (JsonElement) jsonObj.get("cleanDay");
            Integer cleanDayValue = cleanDayEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(cleanDayEl)) : null;
            int cleanDay = cleanDayValue != null ? cleanDayValue.intValue() : 0;
            JsonElement leveledUpEl = (JsonElement) jsonObj.get("leveledUp");
            Boolean leveledUpValue = leveledUpEl != null ? JsonAccess.booleanOrNull(JsonAccess.asPrimitive(leveledUpEl)) : null;
            boolean leveledUp = leveledUpValue != null ? leveledUpValue.booleanValue() : false;
            JsonElement newLevelEl = (JsonElement) jsonObj.get("newLevel");
            Integer newLevelValue = newLevelEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(newLevelEl)) : null;
            da = new DailyAward(xp, cleanDay, leveledUp, newLevelValue != null ? newLevelValue.intValue() : 0);
        }
        // A null gridBody keeps the grid already in the state instead of clearing it.
        CurseGrid grid = gridBody != null ? parseDays(gridBody) : ((CurseUiState) this.state.getValue()).grid;
        Pair2 trigData;
        // The feed yields two lists built side by side: non-blank trigger types and the local
        // hours of loggedAt. A null body or a missing triggers array gives two empty lists.
        if (feedBody != null) {
            Object triggersElement = JsonAccess.asJsonObject(json.parseToJsonElement(feedBody)).get("triggers");
            JsonArray triggers = triggersElement instanceof JsonArray ? (JsonArray) triggersElement : null;
            if (triggers == null) {
                trigData = new Pair2(EmptyList.INSTANCE, EmptyList.INSTANCE);
            } else {
                List<String> typeList = new ArrayList<>();
                List<Integer> hourList = new ArrayList<>();
                for (JsonElement element : triggers) {
                    // Non-object entries are skipped entirely.
                    JsonObject jsonObj2 = element instanceof JsonObject ? (JsonObject) element : null;
                    if (jsonObj2 == null) {
                        continue;
                    }
                    // Types and hours are collected independently, so an entry carrying only one
                    // of the fields still adds to that list, and the two lists can differ in
                    // length.
                    JsonElement triggerTypeEl = (JsonElement) jsonObj2.get("triggerType");
                    if (triggerTypeEl != null) {
                        String typeKey = JsonAccess.asPrimitive(triggerTypeEl).getContent();
                        if (typeKey != null && !StringUtils.isNullOrBlank(typeKey)) {
                            typeList.add(typeKey);
                        }
                    }
                    JsonElement loggedAtEl = (JsonElement) jsonObj2.get("loggedAt");
                    if (loggedAtEl != null) {
                        String loggedAtStr = JsonAccess.asPrimitive(loggedAtEl).getContent();
                        if (loggedAtStr != null) {
                            // Local hour of the trigger; unparsable timestamps are skipped.
                            Object hourResult;
                            try {
                                // The timestamp keeps its own offset and is then moved to the
                                // device zone; 23:30 at offset +00:00, read on a device in a UTC+2
                                // zone, gives hour 1.
                                hourResult = OffsetDateTime.parse(loggedAtStr).atZoneSameInstant(ZoneId.systemDefault()).getHour();
                            } catch (Throwable th) {
                                hourResult = ResultKt.createFailure(th);
                            }
                            if (hourResult instanceof Failure) {
                                hourResult = null;
                            }
                            Integer hour = (Integer) hourResult;
                            if (hour != null) {
                                hourList.add(Integer.valueOf(hour.intValue()));
                            }
                        }
                    }
                }
                trigData = new Pair2(typeList, hourList);
            }
        } else {
            trigData = new Pair2(EmptyList.INSTANCE, EmptyList.INSTANCE);
        }
        List triggerTypes = (List) trigData.first;
        List peakTimes = (List) trigData.second;
        // Whole days in the run, truncated: 200000 seconds gives 2.
        int dayInRun = (int) (parsedState.runSeconds / 86400);
        // Recorded before the new state is published.
        this.lastUpdated = updatedAt;
        CurseUiState current = (CurseUiState) this.state.getValue();
        // Most frequent non-blank trigger type.
        List<Object> nonBlankTypes = new ArrayList<>();
        for (Object type : triggerTypes) {
            if (!StringUtils.isNullOrBlank((String) type)) {
                nonBlankTypes.add(type);
            }
        }
        // Entries from eachCount are scanned for the largest count. A later entry replaces the
        // current one only with a strictly larger count, so ties keep the first one met: with
        // counts a=2, b=2, c=1 in that order, a wins. No entries leaves topTriggerType null.
        Iterator iterator = GroupingKt.eachCount(new KeyCounter(12, nonBlankTypes)).entrySet().iterator();
        Object maxElem;
        if (!iterator.hasNext()) {
            maxElem = null;
        } else {
            maxElem = iterator.next();
            if (iterator.hasNext()) {
                int maxValue = ((Number) ((Map.Entry) maxElem).getValue()).intValue();
                do {
                    Object next = iterator.next();
                    int count = ((Number) ((Map.Entry) next).getValue()).intValue();
                    if (maxValue < count) {
                        maxElem = next;
                        maxValue = count;
                    }
                } while (iterator.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) maxElem;
        String topTriggerType = entry != null ? (String) entry.getKey() : null;
        // Two-hour window with the most triggers, wrapping past midnight.
        String coreTime;
        if (peakTimes.isEmpty()) {
            coreTime = null;
        } else {
            int[] hourCounts = new int[24];
            Iterator hourIterator = peakTimes.iterator();
            while (hourIterator.hasNext()) {
                int h = ((Number) hourIterator.next()).intValue();
                // The guard keeps the index inside hourCounts.
                if (h >= 0 && h < 24) {
                    hourCounts[h]++;
                }
            }
            // bestSum starts at -1 so the window at hour 0 is always taken first. The strict >
            // then keeps the earliest start among equal sums.
            int bestSum = -1;
            int bestStart = 0;
            for (int i2 = 0; i2 < 24; i2++) {
                // Window i covers hours i and i+1, with 23 wrapping into 0. Hours 23, 0, 0 and 14
                // give counts[23]=1, counts[0]=2 and counts[14]=1, so window 23 sums to 3 and
                // beats window 0, which sums to 2.
                int wSum = hourCounts[i2] + hourCounts[(i2 + 1) % 24];
                if (wSum > bestSum) {
                    bestStart = i2;
                    bestSum = wSum;
                }
            }
            String startLabel = ThinkingOrbsKt.formatTwelveHour(bestStart);
            // The label ends two hours after the start, so start 23 gives formatTwelveHour(23), a
            // dash, then formatTwelveHour(1).
            coreTime = Lerp.concatStrings(startLabel, "–", ThinkingOrbsKt.formatTwelveHour((bestStart + 2) % 24));
        }
        // The XP gap to the next level, run through maxLong with 0, is divided by 15 and rounded
        // up. 1000 - 100 = 900 gives 60 steps, and 1000 - 90 = 910 gives 61.
        int stepsToNextLevel = (int) Math.ceil(UiUtilsKt.maxLong(parsedState.nextLevelXp - parsedState.levelXp, 0L) / 15.0);
        CurseKingdom nextKingdom = null;
        // Picks the first kingdom in server order that is still locked; null when every kingdom is
        // unlocked or the list is empty.
        for (Object kingdom : (List) parsedState.kingdoms) {
            if (!((CurseKingdom) kingdom).unlocked) {
                nextKingdom = (CurseKingdom) kingdom;
                break;
            }
        }
        // The message tier depends on whole days: below 7, below 30, below 90, then 90 and up. Day
        // 10 takes the second line.
        String dayMessage = dayInRun < 7 ? Strings.format(dayInRun, "Day ", ". The first week is the hardest.")
                : dayInRun < 30 ? Strings.format(dayInRun, "Day ", ". Stronger than last week.")
                : dayInRun < 90 ? Strings.format(dayInRun, "Day ", ". This is who you are now.") : Strings.format(dayInRun, "Day ", ". Unbroken.");
        // Falls back to the current award when stateBody carried no dailyAward object.
        DailyAward award = da == null ? ((CurseUiState) this.state.getValue()).dailyAward : da;
        // The parsed state, grid, run counters and derived values go into a single copy$default
        // and one updateState, so they change together for observers.
        CurseUiState newState = CurseUiState.copy$default(current, parsedState, grid, parsedState.runSeconds, parsedState.runXp, parsedState.lifetimeXp, false, null, false, null, null,
            null, null, false, null, null, topTriggerType, coreTime, stepsToNextLevel,
            nextKingdom, dayMessage, award, null, 0.0, 6324096);
        this.state.updateState(null, newState);
        // Any job from an earlier restore is cancelled before its replacement is launched.
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        // The new job runs LighthouseScene in viewModelScope and is stored for the next restore or
        // for onCleared.
        this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LighthouseScene(this, null), 3);
    }

    public final void clearTransientFlags() {
        // Writes a copy$default of the current state back through updateState; clearMessages does
        // the same with a different final argument.
        CurseUiState newState = CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null,
        false, null, null, null, null, 0, null, null, null, null, 0.0, 8388479);
        state.updateState(null, newState);
    }

    public final void clearMessages() {
        // Same pattern as clearTransientFlags; only the final copy$default argument differs.
        CurseUiState newState = CurseUiState.copy$default((CurseUiState) state.getValue(), null, null, 0L, 0L, 0L, false, null, false, null, null, null, null,
        false, null, null, null, null, 0, null, null, null, null, 0.0, 8384511);
        state.updateState(null, newState);
    }

    // ===== Parsers =====

    public final CurseGrid parseDays(String body) {
        List days;
        // Reads the top-level "days" array; a missing or non-array value gives an empty grid.
        Object daysElement = JsonAccess.asJsonObject(this.json.parseToJsonElement(body)).get("days");
        JsonArray daysArray = daysElement instanceof JsonArray ? (JsonArray) daysElement : null;
        if (daysArray != null) {
            ArrayList<CurseDayCell> cells = new ArrayList<>();
            days = cells;
            for (JsonElement element : daysArray) {
                JsonObject jsonObj = element instanceof JsonObject ? (JsonObject) element : null;
                CurseDayCell curseDayCell;
                // Non-object entries are dropped rather than kept as blank cells.
                if (jsonObj == null) {
                    curseDayCell = null;
                } else {
                    JsonElement dateEl = (JsonElement) jsonObj.get("date");
                    String date = dateEl != null ? JsonAccess.asPrimitive(dateEl).getContent() : null;
                    JsonElement statusEl = (JsonElement) jsonObj.get("status");
                    String status = statusEl != null ? JsonAccess.asPrimitive(statusEl).getContent() : null;
                    // A cell without a date gets an empty string, and one without a status is
                    // marked "untracked".
                    curseDayCell = new CurseDayCell(date == null ? "" : date, status == null ? "untracked" : status);
                }
                if (curseDayCell != null) {
                    cells.add(curseDayCell);
                }
            }
        } else {
            days = EmptyList.INSTANCE;
        }
        return new CurseGrid(days);
    }

    public final CurseState parseState(String body) {
        // Each field below falls back to a default when it is missing or unreadable. A body of {}
        // gives level 1, nextLevelXp 1000, todayClean true, empty strings, no kingdoms and zeros
        // elsewhere.
        JsonObject asJsonObject = JsonAccess.asJsonObject(this.json.parseToJsonElement(body));
        Object kingdomsElement = asJsonObject.get("kingdoms");
        // Kingdoms keep server order, and non-object entries are skipped.
        JsonArray kingdomsArray = kingdomsElement instanceof JsonArray ? (JsonArray) kingdomsElement : null;
        List kingdoms;
        if (kingdomsArray != null) {
            ArrayList<CurseKingdom> kingdomList = new ArrayList<>();
            kingdoms = kingdomList;
            for (JsonElement element : kingdomsArray) {
                JsonObject jsonObj = element instanceof JsonObject ? (JsonObject) element : null;
                CurseKingdom kingdom;
                if (jsonObj != null) {
                    // A missing id or unlockLevel defaults to 0, name to an empty string and
                    // unlocked to false.
                    JsonElement idEl = (JsonElement) jsonObj.get("id");
                    Integer idValue = idEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(idEl)) : null;
                    int id = idValue != null ? idValue.intValue() : 0;
                    JsonElement nameEl = (JsonElement) jsonObj.get("name");
                    String name = nameEl != null ? JsonAccess.asPrimitive(nameEl).getContent() : null;
                    String nameV = name == null ? "" : name;
                    JsonElement unlockEl = (JsonElement) jsonObj.get("unlockLevel");
                    Integer unlockLevelValue = unlockEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(unlockEl)) : null;
                    int unlockLevel = unlockLevelValue != null ? unlockLevelValue.intValue() : 0;
                    JsonElement unlockedEl = (JsonElement) jsonObj.get("unlocked");
                    Boolean unlockedValue = unlockedEl != null ? JsonAccess.booleanOrNull(JsonAccess.asPrimitive(unlockedEl)) : null;
                    boolean unlocked = unlockedValue != null ? unlockedValue.booleanValue() : false;
                    // The constructor takes id, unlockLevel, name, unlocked, which differs from
                    // the order the fields are read.
                    kingdom = new CurseKingdom(id, unlockLevel, nameV, unlocked);
                } else {
                    kingdom = null;
                }
                if (kingdom != null) {
                    kingdomList.add(kingdom);
                }
            }
        } else {
            kingdoms = EmptyList.INSTANCE;
        }
        JsonElement runStartedAtEl = (JsonElement) asJsonObject.get("runStartedAt");
        String runStartedAt = runStartedAtEl != null ? JsonAccess.asPrimitive(runStartedAtEl).getContent() : null;
        String runStartedAtV = runStartedAt == null ? "" : runStartedAt;
        JsonElement runSecondsEl = (JsonElement) asJsonObject.get("runSeconds");
        Long runSecondsValue = runSecondsEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(runSecondsEl)) : null;
        long runSeconds = runSecondsValue != null ? runSecondsValue.longValue() : 0L;
        JsonElement runXpEl = (JsonElement) asJsonObject.get("runXp");
        Long runXpValue = runXpEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(runXpEl)) : null;
        long runXp = runXpValue != null ? runXpValue.longValue() : 0L;
        JsonElement lifetimeXpEl = (JsonElement) asJsonObject.get("lifetimeXp");
        Long lifetimeXpValue = lifetimeXpEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(lifetimeXpEl)) : null;
        long lifetimeXp = lifetimeXpValue != null ? lifetimeXpValue.longValue() : 0L;
        JsonElement levelEl = (JsonElement) asJsonObject.get("level");
        Integer levelValue = levelEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(levelEl)) : null;
        int level = levelValue != null ? levelValue.intValue() : 1;
        JsonElement levelXpEl = (JsonElement) asJsonObject.get("levelXp");
        Long levelXpValue = levelXpEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(levelXpEl)) : null;
        long levelXp = levelXpValue != null ? levelXpValue.longValue() : 0L;
        JsonElement nextLevelXpEl = (JsonElement) asJsonObject.get("nextLevelXp");
        Long nextLevelXpValue = nextLevelXpEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(nextLevelXpEl)) : null;
        // The 1000 default keeps the XP gap positive when no target is sent, so with levelXp at
        // its default of 0, restoreCachedState shows 67 steps.
        long nextLevelXp = nextLevelXpValue != null ? nextLevelXpValue.longValue() : 1000L;
        JsonElement kingdomsUnlockedEl = (JsonElement) asJsonObject.get("kingdomsUnlocked");
        Integer kingdomsUnlockedValue = kingdomsUnlockedEl != null ? JsonAccess.intOrNull(JsonAccess.asPrimitive(kingdomsUnlockedEl)) : null;
        int kingdomsUnlocked = kingdomsUnlockedValue != null ? kingdomsUnlockedValue.intValue() : 0;
        JsonElement tokensEl = (JsonElement) asJsonObject.get("tokens");
        Long tokensValue = tokensEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(tokensEl)) : null;
        long tokens = tokensValue != null ? tokensValue.longValue() : 0L;
        JsonElement bestStreakEl = (JsonElement) asJsonObject.get("bestStreakSeconds");
        Long bestStreakValue = bestStreakEl != null ? JsonAccess.longOrNull(JsonAccess.asPrimitive(bestStreakEl)) : null;
        long bestStreakSeconds = bestStreakValue != null ? bestStreakValue.longValue() : 0L;
        JsonElement todayCleanEl = (JsonElement) asJsonObject.get("todayClean");
        Boolean todayCleanValue = todayCleanEl != null ? JsonAccess.booleanOrNull(JsonAccess.asPrimitive(todayCleanEl)) : null;
        // todayClean is stored as tonightClean and defaults to true when absent.
        boolean tonightClean = todayCleanValue != null ? todayCleanValue.booleanValue() : true;
        JsonElement trackingStartedAtEl = (JsonElement) asJsonObject.get("trackingStartedAt");
        // trackingStartedAt becomes igniteAt, the last CurseState argument, or an empty string
        // when absent.
        String igniteAt = trackingStartedAtEl != null ? JsonAccess.asPrimitive(trackingStartedAtEl).getContent() : null;
        return new CurseState(runStartedAtV, runSeconds, runXp, lifetimeXp, level, levelXp, nextLevelXp, kingdomsUnlocked, kingdoms, tokens, bestStreakSeconds, tonightClean, igniteAt == null ? "" : igniteAt);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause at the
        // call sites. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // so Java treats that branch as ending.
        throw (T) thrown;
    }
}

/*
 * Holds the nutrition dashboard's screen state and turns server JSON into that state. `_uiState`
 * is the single writable dashboard state, and `summaryData` and `historyData` are separate flows
 * for range summaries and daily history. `refreshDashboard` and `loadSummary` decide whether work
 * is needed, then launch background tasks in `viewModelScope`. The static parsers do the
 * conversion: `parseDashboard` and `parseWeightEntries` write into `_uiState`, while
 * `parseSummary` returns a `NutritionInsights` and lets any failure propagate. `parseDashboard`
 * stamps `lastFetchTime` on success, and `refreshDashboard` reads that stamp to throttle reloads.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coach.SessionLambda;
import app.ui.components.DictateScreenKt;
import global.tar.greatsage.data.SageRepository;
import app.text2.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Every flow is created in the constructor with a starting value, so collectors never see an unset
 * flow. Background work runs as coroutines in `viewModelScope`, which are cancelled when the
 * ViewModel is cleared.
 */
public final class NutritionViewModel extends ViewModel {
    public final SageRepository repository;
    /**
     * The parsers below write through this field, and readers get the `uiState` view, so only code
     * holding the ViewModel can change the state.
     */
    public final MutableStateFlow<NutritionUiState> _uiState;
    public final StateFlow<NutritionUiState> uiState;
    public String baseUrl;
    public String authToken;
    /**
     * Wall-clock milliseconds of the last dashboard parse that succeeded. The value 0 means no
     * parse has succeeded yet, and `refreshDashboard` treats 0 as stale no matter how recent a
     * call was.
     */
    public long lastFetchTime;
    /**
     * Starts as null and stays null until a summary is published, so collectors must handle null
     * as "nothing loaded yet".
     */
    public final MutableStateFlow<NutritionInsights> _summaryData;
    public final StateFlow<NutritionInsights> summaryData;
    /**
     * Keyed by the requested range passed to `loadSummary`, not by the `range` field inside a
     * response. `loadSummary` only reads from this map.
     */
    public final HashMap<Integer, NutritionInsights> summaryCache;
    /**
     * Starts as null like `_summaryData`, so null here means no history has arrived, while an
     * empty list means a load returned no days.
     */
    public final MutableStateFlow<List<IntakeDay>> _historyData;
    public final StateFlow<List<IntakeDay>> historyData;
    // The meal plan item's recipe (the template RecipeFetcher loads), cleared while the next loads.
    public final MutableStateFlow<MealTemplateDetail> _historyState;
    public final StateFlow<MealTemplateDetail> historyState;

    public NutritionViewModel(SageRepository repository) {
        super();
        this.repository = repository;

        List emptyMeals = EmptyList.INSTANCE;
        List emptyWorkouts = EmptyList.INSTANCE;
        // These are the same targets that `parseDashboard` falls back to when a target field is
        // missing. The placeholder and a parsed response with no targets therefore show identical
        // goals.
        NutritionGoal defaultGoal = new NutritionGoal(2000, 150, 250, 65, 2500);

        // Gives the UI a non-null summary before the first load: an empty date, zero intake, no
        // meals, no workouts and no weight entry.
        NutritionSummary emptySummary = new NutritionSummary(
                "", 0, (float) 0.0, (float) 0.0, (float) 0.0, 0,
                emptyMeals, emptyWorkouts, null, defaultGoal
        );

        // The initial state holds the placeholder summary, an empty list, two nulls, two false
        // flags and a null. The parsers later replace it with copies of whatever the flow
        // currently holds.
        this._uiState = StateFlowKt.MutableStateFlow(new NutritionUiState(
                emptySummary, emptyMeals, null, null, false, false, null
        ));
        this.uiState = FlowKt.asStateFlow(this._uiState);

        // Default URL
        this.baseUrl = "https://api.service.example";
        this.authToken = "";

        // Summary state
        this._summaryData = StateFlowKt.MutableStateFlow(null);
        this.summaryData = FlowKt.asStateFlow(this._summaryData);
        this.summaryCache = new HashMap<>();

        // Started once per ViewModel during construction. It runs in `viewModelScope`, so it stops
        // when the ViewModel is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new EventWaiter(this, null)
        );

        // History state
        this._historyData = StateFlowKt.MutableStateFlow(null);
        this.historyData = FlowKt.asStateFlow(this._historyData);

        // Recipe state
        this._historyState = StateFlowKt.MutableStateFlow(null);
        this.historyState = FlowKt.asStateFlow(this._historyState);
    }

    /**
     * When `force` is false, skips the launch if a dashboard parse succeeded within the last
     * 300000 ms (five minutes). When `force` is true, always launches.
     */
    public final void refreshDashboard(boolean force) {
        // Worked example: a parse succeeds at t=1000000. A call at t=1200000 gives 200000 < 300000
        // and returns, while a call at t=1300000 gives exactly 300000 and launches. A failed parse
        // never sets `lastFetchTime`, so after a failure the next call is not throttled.
        if (!force && this.lastFetchTime != 0L && System.currentTimeMillis() - this.lastFetchTime < 300000L) {
            return;
        }
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ResultApplier(this, null)
        );
    }

    /**
     * Publishes a cached summary for `range` at once when one exists and `force` is false.
     * Otherwise it launches a load, and `summaryData` keeps its old value until something else
     * sets it.
     */
    public final void loadSummary(int range, boolean force) {
        if (!force) {
            // The int `range` is boxed to an `Integer` key. A cached entry for 7 is therefore
            // found only by another call with 7.
            NutritionInsights cached = (NutritionInsights) this.summaryCache.get(range);
            if (cached != null) {
                MutableStateFlow<NutritionInsights> flow = this._summaryData;
                // A cache hit publishes the stored object itself and launches no coroutine.
                flow.setValue(cached);
                return;
            }
        }
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PageLoadTask(range, this, null)
        );
    }

    // =========================================================================
    // Dashboard JSON parser
    // =========================================================================

    public static final void parseDashboard(NutritionViewModel vm, String text) {
        // Captured once, and both the success path and the error path derive their new state from
        // its current value.
        MutableStateFlow<NutritionUiState> flow = vm._uiState;
        try {
            Json json = DictateScreenKt.buildJson(new SessionLambda(25));
            // Throws when the text is not valid JSON or the top level is not an object. The catch
            // at the end turns that into the error state.
            JsonObject root = JsonElementKt.getJsonObject(json.parseToJsonElement(text));

            // A missing `meals` key yields an empty list. A `meals` value that is not an array
            // throws and ends the whole parse in the error state.
            JsonElement mealsElement = (JsonElement) root.get("meals");

            List meals;
            if (mealsElement != null) {
                List mealResult = new ArrayList();
                JsonArray mealsArray = JsonElementKt.getJsonArray(mealsElement);
                Iterator mealIter = mealsArray.iterator();
                while (mealIter.hasNext()) {
                    JsonElement mealElem = (JsonElement) mealIter.next();
                    // Each array element must be an object. A number or string element makes
                    // `getJsonObject` throw, which fails the whole dashboard rather than only that
                    // meal.
                    JsonObject mealObj = JsonElementKt.getJsonObject(mealElem);

                    JsonElement idElement = (JsonElement) mealObj.get("id");
                    String mealId = idElement != null ? JsonElementKt.getJsonPrimitive(idElement).getContent() : null;
                    MealEntry mealEntry;
                    // `id` is the only required meal field: a meal object without it is dropped.
                    // Every other field falls back to an empty string or 0.
                    if (mealId != null) {
                        JsonElement mealTypeElem = (JsonElement) mealObj.get("mealType");
                        String mealType = (mealTypeElem != null ? JsonElementKt.getJsonPrimitive(mealTypeElem).getContent() : null);
                        if (mealType == null) mealType = "";

                        JsonElement descElem = (JsonElement) mealObj.get("description");
                        String description = (descElem != null ? JsonElementKt.getJsonPrimitive(descElem).getContent() : null);
                        if (description == null) description = "";

                        JsonElement calElement = (JsonElement) mealObj.get("calories");
                        String calStr = calElement != null ? JsonElementKt.getJsonPrimitive(calElement).getContent() : null;
                        // `toIntOrNull` accepts whole numbers only. `"calories": 412` gives 412,
                        // but `"calories": 412.7` or `"abc"` gives 0, because the text does not
                        // parse as an int.
                        Integer calValue = calStr != null ? StringsKt.toIntOrNull(calStr) : null;
                        int calories = calValue != null ? calValue : 0;

                        JsonElement protElement = (JsonElement) mealObj.get("protein");
                        String protStr = protElement != null ? JsonElementKt.getJsonPrimitive(protElement).getContent() : null;
                        // Macros are read as floats, so `"protein": "31.5"` and `31.5` both become
                        // 31.5f. A value that does not parse becomes 0.
                        Float protValue = protStr != null ? StringsKt.toFloatOrNull(protStr) : null;
                        float protein = protValue != null ? protValue : (float) 0.0;

                        JsonElement carbElement = (JsonElement) mealObj.get("carbs");
                        String carbStr = carbElement != null ? JsonElementKt.getJsonPrimitive(carbElement).getContent() : null;
                        Float carbValue = carbStr != null ? StringsKt.toFloatOrNull(carbStr) : null;
                        float carbs = carbValue != null ? carbValue : (float) 0.0;

                        JsonElement fatElement = (JsonElement) mealObj.get("fat");
                        String fatStr = fatElement != null ? JsonElementKt.getJsonPrimitive(fatElement).getContent() : null;
                        Float fatValue = fatStr != null ? StringsKt.toFloatOrNull(fatStr) : null;
                        float fat = fatValue != null ? fatValue : (float) 0.0;

                        // The camel-case key wins. The snake-case key is tried only when
                        // `photoUrl` is absent entirely. For example, `{"photoUrl": null,
                        // "photo_url": "x"}` finds `photoUrl` as a JSON null, skips the fallback
                        // and ends with no photo.
                        JsonElement photoElem = (JsonElement) mealObj.get("photoUrl");
                        if (photoElem == null) {
                            photoElem = (JsonElement) mealObj.get("photo_url");
                        }
                        // A JSON null is itself a primitive whose content is the text `"null"`.
                        // Without the `JsonNull` test, a null photo would come out as that
                        // four-letter string instead of null.
                        String photoUrl = photoElem != null
                                ? (!(photoElem instanceof JsonNull) ? photoElem : null) != null
                                ? JsonElementKt.getJsonPrimitive(photoElem).getContent() : null : null;
                        // An empty or whitespace-only URL is stored as null, so downstream code
                        // needs to check only for null.
                        if (photoUrl != null && StringsKt.isBlank(photoUrl)) {
                            photoUrl = null;
                        }

                        mealEntry = new MealEntry(mealId, mealType, description, calories, protein, carbs, fat, photoUrl);
                    } else {
                        mealEntry = null;
                    }
                    if (mealEntry != null) {
                        mealResult.add(mealEntry);
                    }
                }
                meals = mealResult;
            } else {
                meals = EmptyList.INSTANCE;
            }

            // workouts
            JsonElement workoutsElement = (JsonElement) root.get("workouts");
            List workouts;
            if (workoutsElement != null) {
                List workoutResult = new ArrayList();
                JsonArray workoutsArray = JsonElementKt.getJsonArray(workoutsElement);
                Iterator workoutIter = workoutsArray.iterator();
                while (workoutIter.hasNext()) {
                    JsonElement wElement = (JsonElement) workoutIter.next();
                    JsonObject wObj = JsonElementKt.getJsonObject(wElement);

                    JsonElement descElem = (JsonElement) wObj.get("description");
                    String desc = (descElem != null ? JsonElementKt.getJsonPrimitive(descElem).getContent() : null);
                    if (desc == null) desc = "";

                    JsonElement typeElem = (JsonElement) wObj.get("workoutType");
                    String wtype = (typeElem != null ? JsonElementKt.getJsonPrimitive(typeElem).getContent() : null);
                    if (wtype == null) wtype = "";

                    JsonElement durElem = (JsonElement) wObj.get("durationMin");
                    String durStr = durElem != null ? JsonElementKt.getJsonPrimitive(durElem).getContent() : null;
                    // Whole minutes only: `"durationMin": 45` gives 45, but `45.5` gives 0.
                    Integer durValue = durStr != null ? StringsKt.toIntOrNull(durStr) : null;
                    int duration = durValue != null ? durValue : 0;

                    JsonElement burnElem = (JsonElement) wObj.get("caloriesBurned");
                    String burnStr = burnElem != null ? JsonElementKt.getJsonPrimitive(burnElem).getContent() : null;
                    Integer burnValue = burnStr != null ? StringsKt.toIntOrNull(burnStr) : null;
                    int caloriesBurned = burnValue != null ? burnValue : 0;

                    workoutResult.add(new WorkoutEntry(desc, wtype, duration, caloriesBurned));
                }
                workouts = workoutResult;
            } else {
                workouts = EmptyList.INSTANCE;
            }

            // weight
            JsonElement weightElement = (JsonElement) root.get("weight");
            // A missing key or a JSON null both mean no weight entry. A value that is neither null
            // nor an object throws and fails the parse.
            JsonObject weightObj = weightElement != null
                    ? ((weightElement instanceof JsonNull) ? null : JsonElementKt.getJsonObject(weightElement))
                    : null;
            WeightEntry weightEntry;
            if (weightObj != null) {
                JsonElement wDateElem = (JsonElement) weightObj.get("date");
                String wDate = wDateElem != null ? JsonElementKt.getJsonPrimitive(wDateElem).getContent() : null;
                // Inside a present weight object, a missing date becomes an empty string and an
                // unparsable `weightKg` becomes 0f, so the entry is still created.
                if (wDate == null) wDate = "";

                JsonElement wKgElem = (JsonElement) weightObj.get("weightKg");
                String wKgStr = wKgElem != null ? JsonElementKt.getJsonPrimitive(wKgElem).getContent() : null;
                Float wKgValue = wKgStr != null ? StringsKt.toFloatOrNull(wKgStr) : null;
                float wKg = wKgValue != null ? wKgValue : (float) 0.0;

                weightEntry = new WeightEntry(wDate, wKg);
            } else {
                weightEntry = null;
            }

            // date
            JsonElement dateElement = (JsonElement) root.get("date");
            // A JSON null date reads as the text `"null"`, because `getContent` of a null
            // primitive is that text. Only a missing key yields the empty string.
            String date = dateElement != null ? JsonElementKt.getJsonPrimitive(dateElement).getContent() : null;
            if (date == null) date = "";

            // calories
            JsonElement calElement = (JsonElement) root.get("calories");
            String calStr = calElement != null ? JsonElementKt.getJsonPrimitive(calElement).getContent() : null;
            Integer calValue = calStr != null ? StringsKt.toIntOrNull(calStr) : null;
            int calories = calValue != null ? calValue : 0;

            // protein
            JsonElement protElement = (JsonElement) root.get("protein");
            String protStr = protElement != null ? JsonElementKt.getJsonPrimitive(protElement).getContent() : null;
            Float protValue = protStr != null ? StringsKt.toFloatOrNull(protStr) : null;
            float protein = protValue != null ? protValue : (float) 0.0;

            // carbs
            JsonElement carbElement = (JsonElement) root.get("carbs");
            String carbStr = carbElement != null ? JsonElementKt.getJsonPrimitive(carbElement).getContent() : null;
            Float carbValue = carbStr != null ? StringsKt.toFloatOrNull(carbStr) : null;
            float carbs = carbValue != null ? carbValue : (float) 0.0;

            // fat
            JsonElement fatElement = (JsonElement) root.get("fat");
            String fatStr = fatElement != null ? JsonElementKt.getJsonPrimitive(fatElement).getContent() : null;
            Float fatValue = fatStr != null ? StringsKt.toFloatOrNull(fatStr) : null;
            float fat = fatValue != null ? fatValue : (float) 0.0;

            // waterMl
            JsonElement waterElement = (JsonElement) root.get("waterMl");
            String waterStr = waterElement != null ? JsonElementKt.getJsonPrimitive(waterElement).getContent() : null;
            Integer waterValue = waterStr != null ? StringsKt.toIntOrNull(waterStr) : null;
            int waterMl = waterValue != null ? waterValue : 0;

            // goal values
            JsonElement calTgtElem = (JsonElement) root.get("calorieTarget");
            String calTgtStr = calTgtElem != null ? JsonElementKt.getJsonPrimitive(calTgtElem).getContent() : null;
            Integer calTgtValue = calTgtStr != null ? StringsKt.toIntOrNull(calTgtStr) : null;
            // The fallbacks 2000, 150, 250, 65 and 2500 match the constructor's default goal. As
            // with the other ints here, a fractional target such as 2000.5 falls back too.
            int calTarget = calTgtValue != null ? calTgtValue : 2000;

            JsonElement protTgtElem = (JsonElement) root.get("proteinTarget");
            String protTgtStr = protTgtElem != null ? JsonElementKt.getJsonPrimitive(protTgtElem).getContent() : null;
            Integer protTgtValue = protTgtStr != null ? StringsKt.toIntOrNull(protTgtStr) : null;
            int protTarget = protTgtValue != null ? protTgtValue : 150;

            JsonElement carbTgtElem = (JsonElement) root.get("carbsTarget");
            String carbTgtStr = carbTgtElem != null ? JsonElementKt.getJsonPrimitive(carbTgtElem).getContent() : null;
            Integer carbTgtValue = carbTgtStr != null ? StringsKt.toIntOrNull(carbTgtStr) : null;
            int carbTarget = carbTgtValue != null ? carbTgtValue : 250;

            JsonElement fatTgtElem = (JsonElement) root.get("fatTarget");
            String fatTgtStr = fatTgtElem != null ? JsonElementKt.getJsonPrimitive(fatTgtElem).getContent() : null;
            Integer fatTgtValue = fatTgtStr != null ? StringsKt.toIntOrNull(fatTgtStr) : null;
            int fatTarget = fatTgtValue != null ? fatTgtValue : 65;

            JsonElement waterTgtElem = (JsonElement) root.get("waterTargetMl");
            String waterTgtStr = waterTgtElem != null ? JsonElementKt.getJsonPrimitive(waterTgtElem).getContent() : null;
            Integer waterTgtValue = waterTgtStr != null ? StringsKt.toIntOrNull(waterTgtStr) : null;
            int waterTarget = waterTgtValue != null ? waterTgtValue : 2500;

            NutritionGoal goal = new NutritionGoal(calTarget, protTarget, carbTarget, fatTarget, waterTarget);

            // Daily totals come from the top-level fields, not from summing the meals list. A
            // response may therefore show totals that differ from its listed meals.
            NutritionSummary summary = new NutritionSummary(
                    date, calories, protein, carbs, fat, waterMl, meals, workouts, weightEntry, goal
            );

            // mealPlan
            JsonElement mealPlanElement = (JsonElement) root.get("mealPlan");
            // As with weight, a missing key or a JSON null means no meal plan. A non-object value
            // throws into the error state.
            JsonObject planObj = mealPlanElement != null
                    ? (!(mealPlanElement instanceof JsonNull) ? JsonElementKt.getJsonObject(mealPlanElement) : null)
                    : null;
            MealPlanInfo mealPlanInfo;
            if (planObj != null) {
                JsonElement planNameElem = (JsonElement) planObj.get("name");
                String planName = planNameElem != null ? JsonElementKt.getJsonPrimitive(planNameElem).getContent() : null;
                if (planName == null) planName = "";

                JsonElement itemsElement = (JsonElement) planObj.get("items");
                List items;
                // A plan without `items` is still published, with its name and an empty item list.
                if (itemsElement != null) {
                    List itemResult = new ArrayList();
                    JsonArray itemsArray = JsonElementKt.getJsonArray(itemsElement);
                    Iterator itemIter = itemsArray.iterator();
                    while (itemIter.hasNext()) {
                        JsonElement iElement = (JsonElement) itemIter.next();
                        JsonObject iObj = JsonElementKt.getJsonObject(iElement);

                        JsonElement mtElem = (JsonElement) iObj.get("mealType");
                        String mealType = mtElem != null ? JsonElementKt.getJsonPrimitive(mtElem).getContent() : null;
                        if (mealType == null) mealType = "";

                        JsonElement tnElem = (JsonElement) iObj.get("templateName");
                        String templateName = tnElem != null ? JsonElementKt.getJsonPrimitive(tnElem).getContent() : null;
                        if (templateName == null) templateName = "";

                        JsonElement icElem = (JsonElement) iObj.get("calories");
                        String icStr = icElem != null ? JsonElementKt.getJsonPrimitive(icElem).getContent() : null;
                        Integer icValue = icStr != null ? StringsKt.toIntOrNull(icStr) : null;
                        int itemCal = icValue != null ? icValue : 0;

                        JsonElement ipElem = (JsonElement) iObj.get("protein");
                        String ipStr = ipElem != null ? JsonElementKt.getJsonPrimitive(ipElem).getContent() : null;
                        Float ipValue = ipStr != null ? StringsKt.toFloatOrNull(ipStr) : null;
                        float itemProtein = ipValue != null ? ipValue : (float) 0.0;

                        JsonElement icarbElem = (JsonElement) iObj.get("carbs");
                        String icarbStr = icarbElem != null ? JsonElementKt.getJsonPrimitive(icarbElem).getContent() : null;
                        Float icarbValue = icarbStr != null ? StringsKt.toFloatOrNull(icarbStr) : null;
                        float itemCarbs = icarbValue != null ? icarbValue : (float) 0.0;

                        JsonElement ifatElem = (JsonElement) iObj.get("fat");
                        String ifatStr = ifatElem != null ? JsonElementKt.getJsonPrimitive(ifatElem).getContent() : null;
                        Float ifatValue = ifatStr != null ? StringsKt.toFloatOrNull(ifatStr) : null;
                        float itemFat = ifatValue != null ? ifatValue : (float) 0.0;

                        JsonElement ipuElem = (JsonElement) iObj.get("photoUrl");
                        // Here a JSON null photo becomes null. Unlike meal photos, a blank string
                        // is kept as is, and there is no snake-case fallback key.
                        String ipUrl = ipuElem != null && !(ipuElem instanceof JsonNull) ? JsonElementKt.getJsonPrimitive(ipuElem).getContent() : null;

                        itemResult.add(new MealPlanItem(
                                mealType, templateName, itemCal, itemProtein, itemCarbs, itemFat, ipUrl
                        ));
                    }
                    items = itemResult;
                } else {
                    items = EmptyList.INSTANCE;
                }

                mealPlanInfo = new MealPlanInfo(planName, items);
            } else {
                mealPlanInfo = null;
            }

            // Stamped only after every field parsed, and before the state is published. A
            // throttled `refreshDashboard` call can rely on a recent stamp meaning the published
            // state came from a successful parse.
            vm.lastFetchTime = System.currentTimeMillis();
            // The new state is copied from the flow's current value with the new summary and meal
            // plan. It is written with a single `setValue`, so collectors never see the summary
            // without its meal plan.
            NutritionUiState newState = NutritionUiState.copy$default(
                    flow.getValue(), summary, null, mealPlanInfo, false, null, 26
            );
            flow.setValue(newState);

        } catch (Exception e) {
            // The error text is built by `Strings.concat` from the prefix and the exception
            // message, which may be null for some exceptions. `lastFetchTime` is left unchanged,
            // so the next non-forced refresh is not throttled by this failure.
            NutritionUiState errState = NutritionUiState.copy$default(
                    flow.getValue(), null, null, null, false, Strings.concat("Parse error: ", e.getMessage()), 31
            );
            flow.setValue(errState);
        }
    }

    // =========================================================================
    // Weight entries parser
    // =========================================================================

    public static final void parseWeightEntries(NutritionViewModel vm, String text) {
        try {
            Json json = DictateScreenKt.buildJson(new SessionLambda(24));
            JsonObject root = JsonElementKt.getJsonObject(json.parseToJsonElement(text));

            JsonElement entriesElement = (JsonElement) root.get("entries");

            List entries;
            // A missing `entries` key publishes an empty list, replacing any readings shown
            // before.
            if (entriesElement != null) {
                List result = new ArrayList();
                JsonArray arr = JsonElementKt.getJsonArray(entriesElement);
                Iterator iterator = arr.iterator();
                while (iterator.hasNext()) {
                    JsonElement element = (JsonElement) iterator.next();
                    JsonObject obj = JsonElementKt.getJsonObject(element);

                    JsonElement dateElem = (JsonElement) obj.get("date");
                    String date = dateElem != null ? JsonElementKt.getJsonPrimitive(dateElem).getContent() : null;
                    WeightEntry entry;
                    // Both `date` and a float-parsable `weightKg` are needed. For example,
                    // `{"weightKg": 80}` is dropped for lacking a date, and `{"date": "d",
                    // "weightKg": "80.2"}` becomes a reading of 80.2f.
                    if (date != null) {
                        JsonElement kgElem = (JsonElement) obj.get("weightKg");
                        String kgStr = kgElem != null ? JsonElementKt.getJsonPrimitive(kgElem).getContent() : null;
                        Float kg = kgStr != null ? StringsKt.toFloatOrNull(kgStr) : null;
                        // Entries without a readable weight are skipped
                        entry = kg != null ? new WeightEntry(date, kg) : null;
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        result.add(entry);
                    }
                }
                entries = result;
            } else {
                entries = EmptyList.INSTANCE;
            }

            // Update weight in uiState
            MutableStateFlow<NutritionUiState> vmFlow = vm._uiState;
            // The copy starts from the current state, so the dashboard summary published by
            // `parseDashboard` stays in place alongside the new readings.
            NutritionUiState newState = NutritionUiState.copy$default(vmFlow.getValue(),
                    null, entries, null, false, null, 125);
            vmFlow.setValue(newState);

        } catch (Exception e) {
            // Silently handle weight parse errors
        }
    }

    // =========================================================================
    // Summary API response parser.
    //
    // Expected shape:
    //   { range,
    //     targets: { calories, protein, carbs, fat, waterMl },
    //     days: [{ date, calories, protein, carbs, fat, meals, waterMl }],
    //     avg:  { calories, protein, carbs, fat, waterMl },
    //     daysLogged, daysOnTarget, daysProtein, streak,
    //     byType: [{ mealType, calories }],
    //     top:    [{ description, count, avgCalories,
    //               protein, carbs, fat, mealType, photoUrl? }] }
    //
    // Numeric values go through getFloat, which reads missing or
    // non-numeric values as 0.
    // =========================================================================

    public static final NutritionInsights parseSummary(NutritionViewModel vm, String text) {
        Json json = DictateScreenKt.buildJson(new SessionLambda(26));
        JsonObject root = JsonElementKt.getJsonObject(json.parseToJsonElement(text));

        JsonElement targetsElement = (JsonElement) root.get("targets");
        // `targets` and `avg` are required objects. Their absence makes `getJsonObject` throw,
        // because it is handed null.
        JsonObject targets = JsonElementKt.getJsonObject(targetsElement);

        JsonElement avgElement = (JsonElement) root.get("avg");
        JsonObject avg = JsonElementKt.getJsonObject(avgElement);

        // The range is taken from the response body, so it can differ from the range the caller
        // asked for and used as the cache key.
        int range = (int) getFloat(root, "range");

        // days[]
        JsonElement daysElement = (JsonElement) root.get("days");
        JsonArray daysArr = JsonElementKt.getJsonArray(daysElement);
        // `JsonArray` is a `List`, so `collectionSizeOrDefault` returns its real size. The 10
        // applies only to non-collections, and the list is presized to the number of days.
        ArrayList daysResult = new ArrayList(CollectionsKt.collectionSizeOrDefault(daysArr, 10));
        Iterator dayIter = daysArr.iterator();
        while (dayIter.hasNext()) {
            JsonObject d = JsonElementKt.getJsonObject((JsonElement) dayIter.next());
            String dayDate = getString(d, "date");
            if (dayDate == null) dayDate = "";
            // Each day's values are read as floats and then cast, so fractions are truncated
            // toward zero. A day sent as `"protein": 87.9` is stored as 87, while the same value
            // on a top meal stays 87.9f.
            daysResult.add(new IntakeDay(
                    dayDate,
                    (int) getFloat(d, "calories"),
                    (int) getFloat(d, "protein"),
                    (int) getFloat(d, "carbs"),
                    (int) getFloat(d, "fat"),
                    (int) getFloat(d, "meals"),
                    (int) getFloat(d, "waterMl")
            ));
        }

        // There are no fallback targets here: a missing or unparsable target becomes 0, unlike
        // `parseDashboard`, which uses 2000, 150, 250, 65 and 2500.
        NutritionGoal goal = new NutritionGoal(
                (int) getFloat(targets, "calories"),
                (int) getFloat(targets, "protein"),
                (int) getFloat(targets, "carbs"),
                (int) getFloat(targets, "fat"),
                (int) getFloat(targets, "waterMl")
        );

        // byType[]
        JsonElement byTypeElement = (JsonElement) root.get("byType");
        List byType;
        // `byType` and `top` are optional. A missing key ends up as an empty list in the result,
        // but a value that is not an array throws.
        if (byTypeElement != null) {
            JsonArray bt = JsonElementKt.getJsonArray(byTypeElement);
            List byTypeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bt, 10));
            Iterator btIter = bt.iterator();
            while (btIter.hasNext()) {
                JsonObject b = JsonElementKt.getJsonObject((JsonElement) btIter.next());
                String mealType = getString(b, "mealType");
                // `getString` returns null for non-string values as well as missing ones. Both
                // `"mealType": 3` and an absent `mealType` therefore become `"snack"`.
                if (mealType == null) mealType = "snack";
                // Boxed so it can sit in a Kotlin `Pair` of type name and calories, for example
                // `("lunch", 640)` from `{"mealType": "lunch", "calories": 640.4}`.
                Integer typeCalories = (int) getFloat(b, "calories");
                byTypeList.add(new Pair(mealType, typeCalories));
            }
            byType = byTypeList;
        } else {
            byType = null;
        }

        // top[]
        JsonElement topElement = (JsonElement) root.get("top");
        List topMeals;
        if (topElement != null) {
            JsonArray ta = JsonElementKt.getJsonArray(topElement);
            List topList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ta, 10));
            Iterator taIter = ta.iterator();
            while (taIter.hasNext()) {
                JsonObject t = JsonElementKt.getJsonObject((JsonElement) taIter.next());
                String desc = getString(t, "description");
                // A top meal without a string description is labelled `"Meal"` instead of being
                // dropped. Count and average calories are truncated like the day values.
                if (desc == null) desc = "Meal";
                String mealType = getString(t, "mealType");
                if (mealType == null) mealType = "snack";
                topList.add(new TopMeal(
                        desc,
                        (int) getFloat(t, "count"),
                        (int) getFloat(t, "avgCalories"),
                        getFloat(t, "protein"),
                        getFloat(t, "carbs"),
                        getFloat(t, "fat"),
                        mealType,
                        getString(t, "photoUrl")
                ));
            }
            topMeals = topList;
        } else {
            topMeals = null;
        }

        // The averages and the day counters (`daysLogged`, `daysOnTarget`, `daysProtein`,
        // `streak`) use the same truncating read: a missing value gives 0 and `"streak": 4.0`
        // gives 4.
        return new NutritionInsights(
                range,
                daysResult,
                goal,
                (int) getFloat(avg, "calories"),
                (int) getFloat(avg, "protein"),
                (int) getFloat(avg, "carbs"),
                (int) getFloat(avg, "fat"),
                (int) getFloat(avg, "waterMl"),
                (int) getFloat(root, "daysLogged"),
                (int) getFloat(root, "daysOnTarget"),
                (int) getFloat(root, "daysProtein"),
                (int) getFloat(root, "streak"),
                byType != null ? byType : EmptyList.INSTANCE,
                topMeals != null ? topMeals : EmptyList.INSTANCE
        );
    }

    // Reads a number that may be sent as a number or a string; 0 when missing or unparsable.
    public static final float getFloat(JsonObject obj, String key) {
        JsonElement element = (JsonElement) obj.get(key);
        if (element != null) {
            // Throws when the value is an object or array, since only primitives have content. A
            // nested value under a numeric key fails the caller instead of reading as 0.
            String content = JsonElementKt.getJsonPrimitive(element).getContent();
            if (content != null) {
                Float value = StringsKt.toFloatOrNull(content);
                if (value != null) {
                    return value;
                }
            }
        }
        return 0.0F;
    }

    // Returns the value only when it is a JSON string, otherwise null.
    public static final String getString(JsonObject obj, String key) {
        JsonElement element = (JsonElement) obj.get(key);
        String value = null;
        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            // `isString` is false for numbers, booleans and JSON null. This test is what keeps
            // `"null"` or `"3"` from leaking out as strings, which `getContent` alone would
            // return.
            if (!primitive.isString()) {
                primitive = null;
            }
            if (primitive != null) {
                value = primitive.getContent();
            }
        }
        return value;
    }
}

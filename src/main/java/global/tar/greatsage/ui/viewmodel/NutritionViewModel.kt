/*
 * Loads a day's nutrition summary, a weight history, meal templates and meal suggestions from an
 * HTTP service, and exposes them to the UI as state flows. Each public fetch launches a coroutine
 * in viewModelScope. The OkHttp call runs on Dispatchers.IO using the current base URL and bearer
 * token. The JSON text is parsed after the call returns, and the result is written as a copied
 * NutritionUiState or into the separate selected-template flow. refreshData skips the request
 * while the last successful summary load is under five minutes old, unless it is forced;
 * repository HealthUpdate events and quickWater always force it.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository is used only as a source of events; all data comes from direct HTTP calls made
 * here.
 */
class NutritionViewModel(private val repository: SageRepository) : ViewModel() {

    /**
     * Every update replaces the whole value with a copy() of the current one, so fields that an
     * operation doesn't touch keep their earlier values.
     */
    private val _uiState = MutableStateFlow(NutritionUiState())
    val uiState: StateFlow<NutritionUiState> = _uiState.asStateFlow()

    /**
     * Read each time a request URL is built, so a call to setBaseUrl affects only requests started
     * afterwards.
     */
    private var baseUrl = "https://api.nutrition-service.example"
    private var authToken = ""

    /**
     * Set only after parseSummary has built the whole summary; 0 means no successful load yet, and
     * refreshData treats that as "always fetch".
     */
    private var lastLoadedMs = 0L
    // Stale after 5 minutes
    private val STALE_MS = 5 * 60 * 1000L

    /**
     * Neither setter triggers a refresh; the new value is used by the next request.
     */
    fun setBaseUrl(url: String) { baseUrl = url }
    fun setAuthToken(token: String) { authToken = token }

    init {
        // Refresh when a health update event arrives
        observeEvents()
    }

    /**
     * Collection runs for the lifetime of viewModelScope and is cancelled with it; event types
     * other than HealthUpdate are ignored.
     */
    private fun observeEvents() {
        viewModelScope.launch {
            repository.events.collect { event ->
                if (event is SageEvent.HealthUpdate) {
                    // Force refresh after event
                    refreshData(force = true)
                }
            }
        }
    }

    fun refreshData(force: Boolean = false) {
        // Unforced calls return early only when a load has succeeded and is under 300000 ms old.
        // Example: a load at time T and a call at T+120000 returns early; a call at T+300000
        // fetches again. A failed request or parse leaves lastLoadedMs unchanged, so the next
        // unforced call retries.
        if (!force && lastLoadedMs != 0L && System.currentTimeMillis() - lastLoadedMs < STALE_MS) return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val json = withContext(Dispatchers.IO) {
                    val url = "$baseUrl/health/today"
                    val request = Request.Builder().url(url).header("Authorization", "Bearer $authToken").get().build()
                    val response = OkHttpClient().newCall(request).execute()
                    // A non-2xx response is closed and turned into an exception, so the catch
                    // below shows it as, for example, "Error: HTTP 404".
                    if (!response.isSuccessful) { response.close(); throw Exception("HTTP ${response.code}") }
                    response.body?.string()
                }
                // After withContext returns, parsing runs back on the launching coroutine's
                // dispatcher, and parseSummary clears isLoading when it finishes.
                if (json != null) parseSummary(json)
            } catch (e: Exception) {
                // The previous summary stays in place next to the error, because only isLoading
                // and error are copied over.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Error: ${e.message}"
                )
            }
        }
    }

    /**
     * Has no staleness check and never touches isLoading or error. Each call asks for the last 30
     * days and changes only weightHistory.
     */
    fun refreshWeightHistory() {
        viewModelScope.launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    val url = "$baseUrl/health/weight?days=30"
                    val request = Request.Builder().url(url).header("Authorization", "Bearer $authToken").get().build()
                    val response = OkHttpClient().newCall(request).execute()
                    if (!response.isSuccessful) { response.close(); throw Exception("HTTP ${response.code}") }
                    response.body?.string()
                }
                if (json != null) parseWeightHistory(json)
            } catch (e: Exception) {
                // Failures are silently ignored
            }
        }
    }

    /**
     * Each number is read as the primitive's text and then parsed, so both 512 and "512" give 512.
     * A value such as 512.5 fails toIntOrNull and falls back to the default. An array element that
     * is not an object makes jsonObject throw, which sends the whole parse to the catch below.
     */
    private fun parseSummary(jsonStr: String) {
        try {
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject

            // Meals without an id are dropped by mapNotNull, while workouts below keep every
            // element.
            val meals = root["meals"]?.jsonArray?.mapNotNull { el ->
                val obj = el.jsonObject
                val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                MealEntry(
                    id = id,
                    mealType = obj["mealType"]?.jsonPrimitive?.content ?: "",
                    description = obj["description"]?.jsonPrimitive?.content ?: "",
                    calories = obj["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    protein = obj["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    carbs = obj["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    fat = obj["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f
                )
            } ?: emptyList()

            val workouts = root["workouts"]?.jsonArray?.map { el ->
                val obj = el.jsonObject
                WorkoutEntry(
                    description = obj["description"]?.jsonPrimitive?.content ?: "",
                    workoutType = obj["workoutType"]?.jsonPrimitive?.content ?: "",
                    durationMin = obj["durationMin"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    caloriesBurned = obj["caloriesBurned"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                )
            } ?: emptyList()

            val weightObj = root["weight"]
            // The JsonNull check is needed because calling jsonObject on a JSON null throws; a
            // missing or null weight becomes Kotlin null.
            val weight = if (weightObj != null && weightObj !is JsonNull) {
                val wObj = weightObj.jsonObject
                WeightEntry(
                    date = wObj["date"]?.jsonPrimitive?.content ?: "",
                    weightKg = wObj["weightKg"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f
                )
            } else null

            // Missing or non-integer targets fall back to 2000 kcal, 150 g protein, 250 g carbs,
            // 65 g fat and 2500 ml water.
            val goal = NutritionGoal(
                calorieTarget = root["calorieTarget"]?.jsonPrimitive?.content?.toIntOrNull() ?: 2000,
                proteinTarget = root["proteinTarget"]?.jsonPrimitive?.content?.toIntOrNull() ?: 150,
                carbsTarget = root["carbsTarget"]?.jsonPrimitive?.content?.toIntOrNull() ?: 250,
                fatTarget = root["fatTarget"]?.jsonPrimitive?.content?.toIntOrNull() ?: 65,
                waterTargetMl = root["waterTargetMl"]?.jsonPrimitive?.content?.toIntOrNull() ?: 2500
            )

            val summary = NutritionSummary(
                date = root["date"]?.jsonPrimitive?.content ?: "",
                calories = root["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                protein = root["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                carbs = root["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                fat = root["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                waterMl = root["waterMl"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                meals = meals,
                workouts = workouts,
                weight = weight,
                goal = goal
            )

            val mealPlanEl = root["mealPlan"]
            val mealPlan = if (mealPlanEl != null && mealPlanEl !is JsonNull) {
                val mp = mealPlanEl.jsonObject
                MealPlanInfo(
                    name = mp["name"]?.jsonPrimitive?.content ?: "",
                    items = mp["items"]?.jsonArray?.map { el ->
                        val obj = el.jsonObject
                        MealPlanItem(
                            mealType = obj["mealType"]?.jsonPrimitive?.content ?: "",
                            templateName = obj["templateName"]?.jsonPrimitive?.content ?: "",
                            calories = obj["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                            protein = obj["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                            carbs = obj["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                            fat = obj["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                            photoUrl = obj["photoUrl"]?.jsonPrimitive?.contentOrNull
                        )
                    } ?: emptyList()
                )
            } else null

            // Stamped only after all parsing has succeeded, so a malformed body does not start the
            // five-minute window.
            lastLoadedMs = System.currentTimeMillis()
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                summary = summary,
                mealPlan = mealPlan,
                error = null
            )
        } catch (e: Exception) {
            // Any parse failure keeps the previous summary and meal plan and sets only the error
            // text.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = "Parse error: ${e.message}"
            )
        }
    }

    /**
     * Entries missing a date or having a weightKg that is not a number are skipped. If parsing
     * fails, the previous history is left as it was.
     */
    private fun parseWeightHistory(jsonStr: String) {
        try {
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            val entries = root["entries"]?.jsonArray?.mapNotNull { el ->
                val obj = el.jsonObject
                val date = obj["date"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val w = obj["weightKg"]?.jsonPrimitive?.content?.toFloatOrNull() ?: return@mapNotNull null
                WeightEntry(date = date, weightKg = w)
            } ?: emptyList()
            _uiState.value = _uiState.value.copy(weightHistory = entries)
        } catch (_: Exception) {}
    }

    // Quick water log — posts via HTTP and refreshes
    fun quickWater(amountMl: Int = 250) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // amountMl is an Int, so the template always gives valid JSON, for example
                    // {"amountMl":250}.
                    val body = """{"amountMl":$amountMl}"""
                    val request = Request.Builder()
                        .url("$baseUrl/health/water")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // The response is closed without being read. If the call itself throws, the
                    // catch skips the refresh below.
                    OkHttpClient().newCall(request).execute().close()
                }
                // This refresh is forced, so it fetches even when the last
                // successful load is under five minutes old. It runs whatever the POST status was,
                // because the response is never checked.
                refreshData(force = true)
            } catch (_: Exception) {}
        }
    }

    // Meal template
    private val _selectedTemplate = MutableStateFlow<MealTemplateDetail?>(null)
    /**
     * Kept apart from uiState so that opening or clearing a template does not copy the nutrition
     * state; null means nothing is selected.
     */
    val selectedTemplate: StateFlow<MealTemplateDetail?> = _selectedTemplate.asStateFlow()

    fun fetchMealTemplate(name: String) {
        viewModelScope.launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    // Form-style encoding turns "Greek yogurt" into "Greek+yogurt" in the query.
                    val encodedName = URLEncoder.encode(name, "UTF-8")
                    val url = "$baseUrl/health/meal-template?name=$encodedName"
                    val request = Request.Builder().url(url).header("Authorization", "Bearer $authToken").get().build()
                    val response = OkHttpClient().newCall(request).execute()
                    // A non-2xx status or an absent body yields null, and the elvis return below
                    // leaves any earlier selection in place.
                    if (response.isSuccessful) response.body?.string() else { response.close(); null }
                } ?: return@launch

                val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(json).jsonObject
                val ingredients = root["ingredients"]?.jsonArray?.mapNotNull { el ->
                    val obj = el.jsonObject
                    TemplateIngredient(
                        name = obj["ingredientName"]?.jsonPrimitive?.content ?: return@mapNotNull null,
                        quantityG = obj["quantityG"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                        calories = obj["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                        protein = obj["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                        carbs = obj["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                        fat = obj["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f
                    )
                } ?: emptyList()
                // Each step must be a JSON primitive. An object or array throws, and the catch
                // leaves the template unchanged.
                val recipeSteps = root["recipeSteps"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
                _selectedTemplate.value = MealTemplateDetail(
                    name = root["name"]?.jsonPrimitive?.content ?: name,
                    mealType = root["mealType"]?.jsonPrimitive?.content ?: "",
                    ingredients = ingredients,
                    recipeSteps = recipeSteps,
                    totalCalories = root["totalCalories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    totalProtein = root["totalProtein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    totalCarbs = root["totalCarbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    totalFat = root["totalFat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f
                )
            } catch (_: Exception) {}
        }
    }

    /**
     * Clearing just resets the flow; a later fetchMealTemplate repopulates it.
     */
    fun clearSelectedTemplate() { _selectedTemplate.value = null }
    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }

    // "What can I eat" — asks the quick chat endpoint for a suggestion based on remaining macros
    fun dismissWhatCanIEat() { _uiState.value = _uiState.value.copy(whatCanIEat = null) }

    /**
     * Needs a loaded summary. If the summary is null, the !! throws inside the try and the fixed
     * fallback suggestion is shown.
     */
    fun fetchWhatCanIEat() {
        viewModelScope.launch {
            // Clears any earlier suggestion before the request, so the UI sees loading rather than
            // the previous answer.
            _uiState.value = _uiState.value.copy(whatCanIEat = null, whatCanIEatLoading = true)
            try {
                val s = _uiState.value.summary!!
                // Remainders can go negative when a target is exceeded. Example: target 2000 and
                // 2300 eaten gives -300. Macros are truncated first, so a protein target of 150
                // with 92.7 g eaten gives 58.
                val remaining = (s.goal.calorieTarget - s.calories)
                val remainProt = (s.goal.proteinTarget - s.protein.toInt())
                val remainCarb = (s.goal.carbsTarget - s.carbs.toInt())
                val remainFat = (s.goal.fatTarget - s.fat.toInt())
                // Holds the logged water amount, not what is left, so the prompt reads, for
                // example, "Water: 1200ml of 2500ml".
                val waterLeft = s.waterMl
                val waterGoal = s.goal.waterTargetMl
                val prompt = "I have $remaining calories left today. Remaining macros: " +
                    "protein ${remainProt}g, carbs ${remainCarb}g, fat ${remainFat}g. " +
                    "Water: ${waterLeft}ml of ${waterGoal}ml. " +
                    "What should I eat next? Give a short, specific suggestion — one meal or snack."
                val result = withContext(Dispatchers.IO) {
                    // buildJsonObject escapes the prompt text, so quotes or dashes in it still
                    // yield a valid body.
                    val body = buildJsonObject {
                        put("message", JsonPrimitive(prompt))
                    }.toString()
                    val request = Request.Builder()
                        .url("$baseUrl/chat/quick")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    // The 15-second callTimeout bounds the whole call, including reading the body,
                    // unlike the other requests here, which use a default client.
                    val resp = OkHttpClient.Builder()
                        .callTimeout(15, TimeUnit.SECONDS)
                        .build()
                        .newCall(request).execute()
                    if (resp.isSuccessful) {
                        // An absent body parses as an empty string, which throws and leads to the
                        // fallback text.
                        val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(resp.body?.string() ?: "").jsonObject
                        // Prefers "reply" and falls back to "message"; if both are missing, result
                        // is null.
                        root["reply"]?.jsonPrimitive?.content ?: root["message"]?.jsonPrimitive?.content
                    } else { resp.close(); null }
                }
                // A null result gets the same fixed fallback as the catch below, so the user
                // always receives some suggestion and loading is always cleared.
                _uiState.value = _uiState.value.copy(
                    whatCanIEat = result ?: "Based on your remaining macros, try something high-protein and light.",
                    whatCanIEatLoading = false
                )
            } catch (_: Exception) {
                _uiState.value = _uiState.value.copy(
                    whatCanIEat = "Based on your remaining macros, try something high-protein and light.",
                    whatCanIEatLoading = false
                )
            }
        }
    }
}

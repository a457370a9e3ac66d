package app.dashboard

import global.tar.greatsage.data.JaSchemeInfo
import global.tar.greatsage.data.SystemAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LoadDashboardStatsJob(
    private val viewModel: SystemViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (StartupLoader): the view model, then the (unused, always null) continuation. */
    constructor(viewModel: SystemViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Any failure, including a null response, leaves the analytics unchanged and shows no error.
     */
    suspend fun run() {
        try {
            val responseBody = withContext(Dispatchers.IO) {
                FetchAnalytics(viewModel, null).invokeSuspend(Unit) as String?
            } ?: return

            val json = viewModel.json.parseToJsonElement(responseBody).jsonObject
            // Each section is optional: an absent section gives 0 for its fields. A section that
            // is not an object throws and skips the whole update.
            val streak = json["streak"]?.jsonObject
            val nutrition = json["nutrition"]?.jsonObject
            val mind = json["mind"]?.jsonObject
            val training = json["training"]?.jsonObject
            val discipline = json["discipline"]?.jsonObject

            // Returns null only when "scheme" is absent. Missing fields inside it become 0 or "".
            fun parseJaScheme(node: JsonElement?): JaSchemeInfo? {
                if (node == null) return null
                val s = node.jsonObject
                return JaSchemeInfo(
                    n = s["n"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    total = s["total"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    done = s["done"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    percent = s["percent"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    lesson = s["lesson"]?.let { it.jsonPrimitive.contentOrNull } ?: "",
                    pass = s["pass"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                )
            }

            // fullClearRate14 is read from the raw content, so 0.85 and "0.85" both give 0.85, and
            // anything unparseable gives 0.0. For int fields, intOrNull yields null for
            // non-integers such as 3.5, so they become 0. The analytics go into the state as it stands at the
            // write: the reload publishes from the IO thread meanwhile, and a copy of the state read before would
            // put its loading and empty quests back.
            viewModel._uiState.update { state -> state.copy(
                analytics = SystemAnalytics(
                    ovr = json["ovr"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    streakCurrent = streak?.get("current")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    streakBest = streak?.get("best")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    fullClearRate14 = json["fullClearRate14"]?.let { it.jsonPrimitive.content }?.let { it.toDoubleOrNull() } ?: 0.0,
                    mealProofs7d = nutrition?.get("mealProofs7d")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    learnDone30d = mind?.get("learnDone30d")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    recallDone30d = mind?.get("recallDone30d")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    weekSessions = training?.get("weekSessions")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    weekReps = training?.get("weekReps")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    penalties14d = discipline?.get("penalties14d")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    japaneseLessonsToday = json["languages"]?.jsonObject?.get("lessonsToday")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    japaneseScheme = json["languages"]?.jsonObject?.get("scheme").let { parseJaScheme(it) }
                )
            ) }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}

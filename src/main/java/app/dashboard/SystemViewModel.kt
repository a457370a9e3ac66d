/*
 * Holds the whole dashboard screen state in one StateFlow and drives it from server calls. Each
 * public action launches a coroutine on viewModelScope, often handing this view model to a job
 * object that calls back into fetchState, getJson, postJson, parseState and buildNotice.
 * parseState turns the /system/state JSON into a SystemUiState copied from the current one, so
 * fields it does not read keep their values, and reloadState also carries the transient overlays
 * across a poll. Quest replies leave notes in three volatile fields through absorbNotes, and
 * buildNotice takes and clears them, so notes reach a notice only when absorbNotes runs first.
 * Item, relic and sanctuary replies become either a RelicResult card or a one-line message.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionLaunch
import global.tar.greatsage.data.ActiveSigil
import global.tar.greatsage.data.InventoryConsumable
import global.tar.greatsage.data.InventoryPotion
import global.tar.greatsage.data.InventoryRelic
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.LifeBands
import global.tar.greatsage.data.LifeCap
import global.tar.greatsage.data.LifeCores
import global.tar.greatsage.data.LifeHorizon
import global.tar.greatsage.data.LifeMeter
import global.tar.greatsage.data.LifeMonth
import global.tar.greatsage.data.LifeWeek
import global.tar.greatsage.data.PermissiveDebrief
import global.tar.greatsage.data.PermissiveDebriefCard
import global.tar.greatsage.data.PermissiveStat
import global.tar.greatsage.data.PermissiveTake
import global.tar.greatsage.data.PhysicalLift
import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.ReliquaryParse
import global.tar.greatsage.data.SanctuaryState
import global.tar.greatsage.data.ShardStack
import global.tar.greatsage.data.StreakState
import global.tar.greatsage.data.SystemAchievement
import global.tar.greatsage.data.SystemLife
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.data.TrainingDash
import global.tar.greatsage.data.TrainingHistoryRow
import global.tar.greatsage.data.TrainingTrack
import global.tar.greatsage.data.UnlockedAchievement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every network call here blocks in OkHttp's execute, so each caller either wraps it in
 * withContext(Dispatchers.IO), launches on Dispatchers.IO, or says in its own doc that callers
 * must.
 */
class SystemViewModel : ViewModel() {

    /**
     * The one writable state. Writers either use update {} or assign a copy of value, and the job
     * objects write to it directly, so it stays public.
     */
    val _uiState = MutableStateFlow(SystemUiState())
    /**
     * Read-only view for the screens. It emits only when a new state is not equal to the last one.
     */
    @JvmField val uiState = _uiState.asStateFlow()

    var pollJob: Job? = null

    // The id of the JAPANESE quest whose lesson opened the permissive screen, waiting for the next permissive start
    // (its questId); the start takes it once and clears it.
    @JvmField var pendingJapaneseScore: Long? = null
    private var lastQuestId: Long? = null
    /**
     * Every request is built as "$baseUrl$path" with paths that begin with "/", so a base ending
     * in "/" would produce "//system/state". prepareSpeech sends its HEAD to this value itself.
     */
    @JvmField var baseUrl: String = "https://api.service.example"
    /**
     * Sent as "Bearer <token>" on the requests built in this class.
     */
    @JvmField var authToken: String = ""

    /**
     * These settings only shape typed decoding through this Json. The parsing in this class walks
     * parseToJsonElement trees, where every key is read by hand with its own fallback.
     */
    @JvmField val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    // The same parser under the name the job classes read.
    @JvmField val jsonParser: Json = json

    /**
     * One client is shared by every call. callTimeout caps the whole call at 120 s, even when the
     * connect, write and read limits would each allow more.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    // Notes from the last quest response; taken into the next notice and then cleared.
    @Volatile
    private var xpNotes: List<Pair<String, Boolean>> = emptyList()

    /**
     * Same lifecycle as xpNotes: absorbNotes fills it and buildNotice reads and empties it.
     * Volatile makes a write visible to other dispatcher threads, but the read and the clear are
     * two separate steps.
     */
    @Volatile
    private var liftedNotes: List<String> = emptyList()

    /**
     * Filled and emptied the same way as liftedNotes.
     */
    @Volatile
    private var gainNotes: List<String> = emptyList()

    /**
     * The two launches run concurrently with no order between them. Both write into _uiState, so
     * neither may assume the other has finished.
     */
    fun refresh() {
        viewModelScope.launch { SystemStateLoadJob(this@SystemViewModel, null).invoke(this) }
        viewModelScope.launch { LoadDashboardStatsJob(this@SystemViewModel).run() }
    }

    /**
     * Poll or refresh of the board. With showLoading it first raises loading and clears
     * proofError. A quiet reload (false) leaves the screen as it is until the new state arrives.
     */
    fun reloadState(showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                _uiState.update { it.copy(loading = true, proofError = null) }
            }
            withContext(Dispatchers.IO) {
                try {
                    // A null body means a non-2xx reply or an empty body. return@withContext
                    // leaves the IO block so nothing is parsed and the old board stays in place.
                    val body = fetchState() ?: run {
                        _uiState.update {
                            it.copy(loading = false, proofError = "Could not reach the System.")
                        }
                        return@withContext
                    }
                    // parseState throws on malformed or non-object JSON. The catch below turns
                    // that into the same "Could not reach" message as a network failure.
                    val state = parseState(body)
                    // The lambda below ignores its argument. It writes the parsed state plus these
                    // overlays, all taken as snapshots before the update, so pendingSession, the
                    // flag and the result survive a poll instead of being reset.
                    val previous = _uiState.value
                    _uiState.update {
                        state.copy(
                            loading = false,
                            // keep transient overlays alive across a poll
                            itemMessage = previous.itemMessage,
                            relicResult = previous.relicResult,
                            pendingNotice = previous.pendingNotice,
                            flag = previous.flag,
                            result = previous.result,
                            pendingSession = previous.pendingSession,
                        )
                    }
                } catch (e: Exception) {
                    // This covers IO errors from execute as well as parse errors. Either way
                    // loading ends, so the spinner never sticks.
                    _uiState.update {
                        it.copy(loading = false, proofError = "Could not reach the System.")
                    }
                }
            }
        }
        viewModelScope.launch { }
    }

    /**
     * PostRequest's result is cast to Response and closed at once without looking at its status.
     * Success here means only that no exception was thrown, and then the board reloads quietly.
     * Any throw is swallowed by runCatching and nothing reloads.
     */
    fun saveSetting(key: String?, value: String?) {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { (PostRequest(this@SystemViewModel, key, value, null).invokeSuspend(Unit) as Response).close() } }
                .onSuccess { reloadState(false) }
        }
    }

    /**
     * The same loader runs with empty proof lists and the optional lockedGoal. completeQuest uses
     * it with no goal.
     */
    fun loadQuest(questId: Long, lockedGoal: String? = null) {
        viewModelScope.launch { SystemNoticeLoader(this@SystemViewModel, questId, emptyList(), null, null, lockedGoal).run() }
    }

    /**
     * Gives Java callers overloads for the trailing defaults. Kotlin callers can leave out the
     * lists and reps.
     */
    @JvmOverloads
    fun submitProof(
        questId: Long,
        verifyStrength: Int,
        verifiedExercises: List<Pair<String, Int>> = emptyList(),
        codingAnswers: List<Pair<String, String>> = emptyList(),
        reps: Int = 0
    ) {
        viewModelScope.launch {
            // ProofCompleter bundles the strength level, the verified exercises as name-to-count
            // pairs, the coding answers as pairs, and the rep count for the loader to send.
            SystemNoticeLoader(this@SystemViewModel, questId, ProofCompleter(verifyStrength, verifiedExercises, codingAnswers, reps)).run()
        }
    }

    fun openChest(day: String, source: String, tier: String) {
        // FetchChestCoroutine takes tier before day and source, which is a different order from
        // this method's parameters. Keep it when editing either side.
        viewModelScope.launch { FetchChestCoroutine(this@SystemViewModel, tier, day, source).invoke(this) }
    }

    /**
     * Local only, with no network call. A null label becomes "". reloadState keeps pendingSession
     * across polls, and only resetState clears it.
     */
    fun startSession(label: String?, questId: Long, session: String) {
        _uiState.value = _uiState.value.copy(pendingSession = SessionLaunch(label ?: "", questId, session))
    }

    fun submitLine(line: KaiwaLine, finished: Boolean) {
        // Each submitted line is its own coroutine, so two quick submissions may finish in either
        // order.
        viewModelScope.launch { BackgroundWorkCoroutine(this@SystemViewModel, line, finished).run() }
    }

    fun craftItem(itemKey: String) {
        // Crafting by item key. The job does the request and the state change.
        viewModelScope.launch { SystemMessageCoroutine(this@SystemViewModel, itemKey).run() }
    }

    fun useItem(itemKey: String) {
        // Using an item. The two nulls are the job's own extra arguments, left unset here.
        viewModelScope.launch { ActionResponseHandler(this@SystemViewModel, itemKey, null, null).run() }
    }

    /**
     * A quest finished outside this screen (the walk) with [xp] already awarded: reload the state
     * and show the notice for it.
     */
    fun claimReward(xp: Int, questId: Long) {
        viewModelScope.launch { SystemNoticeCoroutine(this@SystemViewModel, xp, questId).run() }
    }

    fun placeWager(stake: Int, questId: Long) {
        viewModelScope.launch { WagerResultHandler(this@SystemViewModel, stake).run() }
    }

    fun completeQuest(questId: Long) {
        // Set synchronously before the launch, so the screen disables the button in the same frame
        // as the tap.
        _uiState.value = _uiState.value.copy(submitting = true)
        viewModelScope.launch {
            // The completion with no proof (QuestCompleter); the state it publishes keeps submitting (parseState
            // keeps what it does not read), so it ends here.
            try {
                SystemNoticeLoader(this@SystemViewModel, questId, emptyList(), null, null, null).run()
            } finally {
                // The finally runs on success, failure and cancellation alike. The check skips a
                // write when something else has already cleared the flag.
                if (_uiState.value.submitting) _uiState.value = _uiState.value.copy(submitting = false)
            }
        }
    }

    fun selectLevel(level: Int) {
        // The level change and any reload it needs happen inside the job.
        viewModelScope.launch { StatusUpdateCoroutine(this@SystemViewModel, level).run() }
    }

    /**
     * Each clear method below drops one overlay by copying the current value. None of them touches
     * the network.
     */
    fun clearMessage() { _uiState.value = _uiState.value.copy(itemMessage = null) }
    fun clearNotice() { _uiState.value = _uiState.value.copy(pendingNotice = null) }
    fun clearDrops() { _uiState.value = _uiState.value.copy(pendingDrops = emptyList()) }
    fun clearFlag() { _uiState.value = _uiState.value.copy(flag = null) }
    fun clearResult() { _uiState.value = _uiState.value.copy(result = null) }
    /**
     * pendingSession must be cleared before the reload, because reloadState copies
     * previous.pendingSession into the new state and would otherwise bring it back.
     */
    fun resetState() { _uiState.value = _uiState.value.copy(pendingSession = null); reloadState(false) }

    /**
     * Blocking GET of the full board. A non-2xx reply or a missing body gives null, an IO failure
     * throws from execute, and use closes the response either way.
     */
    fun fetchState(): String? {
        val request = Request.Builder()
            .url("$baseUrl/system/state")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        return httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    /**
     * Same contract as fetchState for any path under baseUrl. For example, getJson("/x") requests
     * "$baseUrl/x".
     */
    fun getJson(path: String): String? {
        val request = Request.Builder()
            .url("$baseUrl$path")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        return httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    /**
     * Unlike the GETs, this returns the body whatever the status, so callers can read "error" keys
     * from 4xx replies, as commandMessage and sanctuaryMessage expect. It is null only when there
     * is no body.
     */
    fun postJson(path: String, body: String): String? {
        val request = Request.Builder()
            .url("$baseUrl$path")
            .header("Authorization", "Bearer $authToken")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return httpClient.newCall(request).execute().use { it.body?.string() }
    }

    // Puts the quest title and new achievement names through a second pass and stores the
    // results next to the originals; any failure or size mismatch keeps the notice as it is.
    suspend fun localizeNotice(notice: SystemNotice?): SystemNotice? {
        if (notice == null) return null
        // The order is fixed: the title first when it is not blank, then each achievement name.
        // The split below depends on that order. With the title "Run" and achievements [A, B],
        // texts is [Run, A, B].
        val texts = buildList {
            if (notice.questTitle.isNotBlank()) add(notice.questTitle)
            for (achievement in notice.achievements) add(achievement.name)
        }
        if (texts.isEmpty()) return notice
        // Any failure becomes an empty list. That can never match texts.size, so the check below
        // returns the notice unchanged.
        val localized = try {
            @Suppress("UNCHECKED_CAST") (withContext(Dispatchers.IO) { TranslateCoroutine(this@SystemViewModel, texts, null).invokeSuspend(Unit) } as List<String>)
        } catch (e: Exception) {
            emptyList()
        }
        // A partial answer is rejected whole rather than mapped line by line. For example, 3 texts
        // and 2 results keep the original notice.
        if (localized.size != texts.size) return notice
        // Continuing [Run, A, B] with results [r, a, b]: questTitleJa is r and achievementsJa is
        // drop(1) = [a, b]. With a blank title, questTitleJa is "" and every result is an
        // achievement name.
        val titleBlank = notice.questTitle.isBlank()
        return notice.copy(
            questTitleJa = if (!titleBlank) localized[0] else "",
            achievementsJa = localized.drop(if (titleBlank) 0 else 1),
        )
    }

    fun buildNotice(before: SystemUiState, after: SystemUiState, xp: Int?, questId: Long): SystemNotice? {
        // xp wins when given. Otherwise the reward is looked up on the quest in the earlier board.
        // When neither exists, the notice is null and the early return comes before the notes are
        // cleared, so they wait for the next notice.
        val reward = xp ?: (before.quests.firstOrNull { it.id == questId }?.rewardXp ?: return null)
        // The three lists are taken and emptied together, so notes appear in exactly one notice.
        val notes = xpNotes
        val lifted = liftedNotes
        val gains = gainNotes
        xpNotes = emptyList()
        liftedNotes = emptyList()
        gainNotes = emptyList()
        // Achievements are matched by name, so an unlock counts as new only when no achievement of
        // that name was unlocked before.
        val unlockedBefore = before.achievements.filter { it.unlocked }.map { it.name }.toSet()
        val newlyUnlocked = after.achievements
            .filter { it.unlocked && !unlockedBefore.contains(it.name) }
            .map { UnlockedAchievement(it.name, it.rarity) }
        // Rank order runs low to high. indexOf gives -1 for an unknown rank, and coerceAtLeast(0)
        // treats it as "E". For example, E to D is 1 > 0, a rank-up, while an unknown rank to E is
        // 0 > 0, not a rank-up.
        val ranks = listOf("E", "D", "C", "B", "A", "S", "M")
        val title = before.quests.firstOrNull { it.id == questId }?.title ?: ""
        val rankUp = ranks.indexOf(after.rank).coerceAtLeast(0) > ranks.indexOf(before.rank).coerceAtLeast(0)
        return SystemNotice(
            title, reward, before.ovr, after.ovr, before.rank, after.rank, rankUp, newlyUnlocked,
            quest = before.quests.firstOrNull { it.id == questId },
            xpNotes = notes,
            lifted = lifted,
            gains = gains,
        )
    }

    /**
     * Each call replaces all three lists. A reply without a key, or with a non-array under it,
     * sets that list to empty and drops any notes left unread.
     */
    fun absorbNotes(data: JsonObject) {
        val notes = runCatching { data["xpNotes"]?.jsonArray }.getOrNull() ?: emptyList()
        // Entries that are not objects, or that lack "text", are dropped. "good" defaults to true,
        // so a note without it shows as good.
        xpNotes = notes.mapNotNull { el ->
            val note = runCatching { el.jsonObject }.getOrNull()
            val text = note?.get("text")?.jsonPrimitive?.contentOrNull
            if (text != null) {
                text to (note["good"]?.jsonPrimitive?.booleanOrNull ?: true)
            } else {
                null
            }
        }
        val lifted = runCatching { data["lifted"]?.jsonArray }.getOrNull() ?: emptyList()
        // Non-primitive entries make jsonPrimitive throw, and runCatching drops them. Strings,
        // numbers and booleans all keep their text.
        liftedNotes = lifted.mapNotNull { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }
        val gains = runCatching { data["gains"]?.jsonArray }.getOrNull() ?: emptyList()
        gainNotes = gains.mapNotNull { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }
    }

    /**
     * Each helper filters JsonNull first. A nested object or array under the key still throws from
     * jsonPrimitive, which parseDebrief's runCatching catches.
     */
    private fun boolField(obj: JsonObject?, key: String): Boolean? =
        obj?.get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.booleanOrNull

    /**
     * A missing key, null, or non-integer value reads as 0.
     */
    private fun intField(obj: JsonObject, key: String): Int =
        obj[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull ?: 0

    /**
     * Accepts a null object, so an absent "focus" or "next" section yields "" for every field.
     */
    private fun stringField(obj: JsonObject?, key: String): String =
        obj?.get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull ?: ""

    /**
     * A missing key, JSON null, or non-object gives null. Everything else is built inside
     * runCatching, so one malformed field returns null for the whole debrief rather than a partial
     * one.
     */
    fun parseDebrief(element: JsonElement?): PermissiveDebrief? {
        val data = element?.takeIf { it !is JsonNull } as? JsonObject ?: return null
        val focus = data["focus"] as? JsonObject
        val next = data["next"] as? JsonObject
        // redo is kept only when non-null. A non-object redo becomes null below, and both takes
        // are then absent.
        val redo = data["redo"]?.takeIf { it !is JsonNull }
        return runCatching {
            val redoObj = redo as? JsonObject
            PermissiveDebrief(
                stringField(data, "headline"),
                stringField(data, "strength"),
                (data["cards"] as? JsonArray)?.mapNotNull { el ->
                    (el as? JsonObject)?.let { card ->
                        PermissiveDebriefCard(
                            stringField(card, "kind"),
                            stringField(card, "label"),
                            stringField(card, "said"),
                            stringField(card, "better"),
                            stringField(card, "why"),
                            intField(card, "count"),
                            boolField(card, "recurring") ?: false,
                            boolField(card, "repaired") ?: false,
                        )
                    }
                } ?: emptyList(),
                stringField(focus, "label"),
                stringField(focus, "line"),
                boolField(focus, "good"),
                (data["stats"] as? JsonArray)?.mapNotNull { el ->
                    (el as? JsonObject)?.let { stat ->
                        PermissiveStat(
                            stringField(stat, "label"),
                            stringField(stat, "value"),
                            stringField(stat, "delta").takeIf { it.isNotBlank() },
                            boolField(stat, "good"),
                        )
                    }
                } ?: emptyList(),
                redoObj?.let { PermissiveTake(intField(it, "beforeWords"), intField(it, "seconds"), intField(it, "beforeFillers")) },
                redoObj?.let { PermissiveTake(intField(it, "afterWords"), intField(it, "seconds"), intField(it, "afterFillers")) },
                intField(data, "notesTotal"),
                intField(data, "selfRepairs"),
                stringField(next, "label"),
                stringField(next, "tip"),
                stringField(data, "nextWhy"),
                stringField(data, "spoken"),
            )
        }.getOrNull()
    }

    /**
     * Less tolerant than the parsers above: a non-array "drops" or a non-object entry throws to
     * the caller. A missing quantity counts as 1, and rarity defaults to "common".
     */
    fun parseDrops(data: JsonObject): List<ItemDrop> =
        data["drops"]?.jsonArray?.map { el ->
            val drop = el.jsonObject
            ItemDrop(
                drop["key"]?.jsonPrimitive?.content ?: "",
                drop["name"]?.jsonPrimitive?.content ?: "",
                drop["type"]?.jsonPrimitive?.content ?: "",
                drop["rarity"]?.jsonPrimitive?.content ?: "common",
                drop["quantity"]?.jsonPrimitive?.intOrNull ?: 1,
            )
        } ?: emptyList()

    /**
     * Maps a relic's effect to its result card. In each line pair, true marks a line that tells
     * the cost or a bad outcome. An effect not listed here gives null.
     */
    fun relicOutcome(itemKey: String, effect: String?, data: JsonObject): RelicResult? {
        return when (effect) {
            "theseus" -> {
                // A missing or non-integer oldRun shows as a run of 0 days.
                val oldRun = data["oldRun"]?.jsonPrimitive?.intOrNull ?: 0
                RelicResult(
                    itemKey, "The keel is laid",
                    listOf(
                        "A run of $oldRun days waits in dry dock." to false,
                        "Seven full boards in a row and it sails again." to false,
                        "One miss and it sinks for good." to true,
                    )
                )
            }
            "ockham" -> RelicResult(
                itemKey, "It is cut",
                listOf(
                    "One quest is off today's board." to false,
                    "Clear every other one, or it returns tomorrow as a penalty at double load." to true,
                )
            )
            "pandora" -> {
                val lines = mutableListOf<Pair<String, Boolean>>()
                // nameOf reads the "name" of the blessing or curse object. Anything else falls
                // back to the generic wording.
                val blessing = nameOf(data["blessing"])
                lines.add("Out came ${blessing ?: "a blessing"}." to false)
                val curse = nameOf(data["curse"])
                lines.add("And with it, ${curse ?: "a curse"}, for three days." to true)
                // The Pardon line is added only when "hope" is exactly true.
                if (data["hope"]?.jsonPrimitive?.booleanOrNull == true) {
                    lines.add("At the bottom, Hope: a Pardon." to false)
                }
                RelicResult(itemKey, "The box is open", lines)
            }
            "laplace" -> {
                // A missing or non-array "days" gives no day lines, but the two fixed lines below
                // still appear.
                val days = runCatching { data["days"]?.jsonArray }.getOrNull() ?: emptyList()
                val lines = days.mapNotNull { el ->
                    val day = runCatching { el.jsonObject }.getOrNull()
                    // Days without a "day" string are skipped. Those that remain keep their order.
                    val date = day?.get("day")?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    val chest = runCatching { day["chest"]?.jsonObject }.getOrNull()
                    val luck = day["luck"]?.jsonPrimitive?.contentOrNull
                    // Shards always come first, even when 0. For example, a chest of {shards: 3,
                    // item: "x_y_z"} with no reliquary entry reads "3 shards, y z".
                    val loot = buildList {
                        add("${chest?.get("shards")?.jsonPrimitive?.intOrNull ?: 0} shards")
                        chest?.get("item")?.jsonPrimitive?.contentOrNull?.let { add(relicName(it)) }
                        chest?.get("artifact")?.jsonPrimitive?.contentOrNull?.let { add(relicName(it)) }
                        if (chest?.get("relic")?.jsonPrimitive?.booleanOrNull == true) add("a relic")
                        // The curse comes last with "and ", so the joined text reads "..., and
                        // <curse>".
                        chest?.get("curse")?.jsonPrimitive?.contentOrNull?.let { add("and " + relicName(it)) }
                    }.joinToString(", ")
                    // A day is marked bad when luck turns or a curse comes with the chest.
                    val bad = luck != null || chest?.get("curse")?.jsonPrimitive?.contentOrNull != null
                    // The luck sentence is appended only when luck is set. Each line ends with one
                    // period.
                    val text = formatDay(date) + ": " + loot +
                        (if (luck != null) ". Luck turns: " + relicName(luck) else "") + "."
                    text to bad
                }
                // The two fixed lines always come before the per-day lines.
                RelicResult(
                    itemKey, "The Demon has read the week",
                    listOf(
                        "Every board for these seven days is being written and locked. Read them in the Reliquary." to false,
                        "A red day's luck lands that morning. Clear its full board and it lifts and gives back what it took." to false,
                    ) + lines
                )
            }
            "cat" -> RelicResult(
                itemKey, "The box is sealed",
                listOf("It opens when that quest lands. Alive pays triple. Dead pays nothing." to false)
            )
            "midas" -> RelicResult(
                itemKey, "The touch is on you",
                listOf(
                    "For a day, money quests pay double." to false,
                    "Anything spent on luxury is taxed double." to true,
                )
            )
            "sisyphus" -> RelicResult(
                itemKey, "The stone is yours",
                listOf(
                    "Seven days: every penalty you clear pays double." to false,
                    "Every penalty that rolls comes back a quarter heavier." to true,
                )
            )
            "maxwell" -> RelicResult(
                itemKey, "The Demon is at the gate",
                listOf(
                    "Until midnight your hardest open quest pays double." to false,
                    "Your easiest pays nothing, whenever you clear it." to true,
                )
            )
            "curse_pardoned" -> {
                val name = data["name"]?.jsonPrimitive?.contentOrNull ?: "The curse"
                // This card is keyed "item_pardon" whatever itemKey was passed. The name falls
                // back to "The curse".
                RelicResult("item_pardon", "Pardoned", listOf("$name is lifted." to false))
            }
            else -> null
        }
    }

    /**
     * Null, empty or non-object bodies all give the "Could not reach" text. A reply with ok true
     * reads as entering Sanctuary when effect is "sanctuary", and as leaving it otherwise.
     */
    fun sanctuaryMessage(body: String?): String {
        val data = runCatching { json.parseToJsonElement(body ?: "").jsonObject }.getOrNull()
            ?: return "Could not reach the System."
        if (data["ok"]?.jsonPrimitive?.booleanOrNull == true) {
            return if (data["effect"]?.jsonPrimitive?.contentOrNull == "sanctuary") {
                "Sanctuary. The System is paused and your run holds. Rest."
            } else {
                "Welcome back. The run picks up from here."
            }
        }
        return when (data["error"]?.jsonPrimitive?.contentOrNull) {
            "not_active" -> "Sanctuary is not on."
            "last_day" -> "Today is the last day. The run picks up tomorrow."
            "active" -> "Sanctuary is already on."
            "cooldown" -> {
                // The date is shown as the server sent it. It does not go through formatDay.
                val availableOn = data["availableOn"]?.jsonPrimitive?.contentOrNull ?: "a later day"
                "Sanctuary is ready again on $availableOn."
            }
            "demon_watching" -> "The Demon is watching. No Sanctuary while it reads."
            else -> "That did not work."
        }
    }

    /**
     * A card is shown only for an ok reply whose effect itemOutcome knows. Every other reply,
     * failures included, becomes a one-line message that commandMessage builds by parsing the body
     * again.
     */
    fun applyItemResponse(body: String?) {
        val data = runCatching { json.parseToJsonElement(body ?: "").jsonObject }.getOrNull()
        val ok = data?.get("ok")?.jsonPrimitive?.booleanOrNull == true
        val result = if (data != null && ok) itemOutcome(data) else null
        _uiState.value = if (result != null) {
            _uiState.value.copy(relicResult = result)
        } else {
            _uiState.value.copy(itemMessage = commandMessage(body))
        }
    }

    /**
     * A null body becomes "" and fails to parse, giving the "Could not reach" text.
     */
    fun commandMessage(body: String?): String {
        val data = runCatching { json.parseToJsonElement(body.orEmpty()).jsonObject }.getOrNull()
            ?: return "Could not reach the System."
        if (data["ok"]?.jsonPrimitive?.booleanOrNull == true) {
            return when (data["effect"]?.jsonPrimitive?.contentOrNull) {
                "double_down" -> "Double Down armed. Your next cleared quest pays double."
                "rest_day" -> "Rest Day taken. Today's quests are rested and the run holds."
                "streak_frozen" -> "Freeze spent. The missed day holds."
                "pardoned" -> "Pardoned. One penalty struck from the board."
                else -> data["stat"]?.jsonPrimitive?.contentOrNull?.let { stat ->
                    val bonus = data["bonus"]?.jsonPrimitive?.doubleOrNull ?: 0.15
                    // toInt truncates. A bonus of 0.15 shows 15%, 0.125 shows 12%, and a missing
                    // bonus uses 0.15. Without a "stat" key, an ok reply says "Done.".
                    val pct = (bonus * 100).toInt()
                    "Sigil forged. +$pct% on ${
                        stat.replaceFirstChar { it.uppercase() }
                    } for 7 days."
                } ?: "Done."
            }
        }
        // Each known error code has fixed wording. Unknown or missing codes share the generic
        // line.
        return when (data["error"]?.jsonPrimitive?.contentOrNull) {
            "no_penalty" -> "No penalty on the board to pardon."
            "nothing_to_rest" -> "Nothing open today to rest."
            "already_armed" -> "A Double Down is already armed."
            "weaker_than_live" -> "A stronger Sigil already burns on that stat."
            "no_gap" -> "No missed day to cover."
            "need_quest" -> "Pick one of today's open quests."
            "not_enough_xp" -> "You do not have that much XP to stake."
            "already_open" -> "That chest is already open."
            "not_enough_shards" -> "Not enough shards yet."
            "key_used_today" -> "One key a day. Tomorrow."
            "wager_open" -> "One wager at a time. The last one is still on the table."
            "no_chest" -> "There is no chest to open."
            "no_curse" -> "That curse is not on you."
            "not_on_penalty" -> "Not on a penalty."
            "already_active" -> "That one is already working."
            "demon_watching" -> "The Demon is watching. No rest while it reads."
            "wager_failed" -> "The wager could not be laid. Nothing was taken."
            "bad_stake" -> "The stake is 50 to 300 XP."
            "no_broken_run" -> "There is no broken run to rebuild."
            "no_item" -> "You don't hold that item."
            else -> "That did not work."
        }
    }

    /**
     * When "effect" is absent or JSON null, textOf gives null and the reply is read as a forged
     * Sigil. Any other unknown effect gives null.
     */
    fun itemOutcome(data: JsonObject): RelicResult? {
        return when (textOf(data, "effect")) {
            "double_down" -> RelicResult(
                "item_double_down", "Double Down is armed",
                listOf("The next quest you clear pays double." to false)
            )
            "rest_day" -> {
                // A missing count shows "0 quests set down".
                val rested = intOf(data, "rested") ?: 0
                RelicResult(
                    "item_rest_day", "Today is a Rest Day",
                    listOf(
                        "$rested quests set down. None of them is missed." to false,
                        "Your run holds tonight." to false,
                    )
                )
            }
            "streak_frozen" -> {
                // Each line is added only when its data is present. The struck line is always
                // added.
                val lines = mutableListOf<Pair<String, Boolean>>()
                val day = textOf(data, "day")
                if (day != null) {
                    lines.add(formatDay(day) + " is frozen. It counts as a kept day." to false)
                }
                val runBefore = intOf(data, "runBefore")
                val runAfter = intOf(data, "runAfter")
                if (runBefore != null && runAfter != null) {
                    // "to" wording only when the run actually grew. For example, 4 and 9 read "4
                    // to 9 days", while 9 and 9 read "stays at 9 days".
                    val text = if (runAfter > runBefore) {
                        "Your run: $runBefore to $runAfter days."
                    } else {
                        "Your run stays at $runAfter days."
                    }
                    lines.add(text to false)
                }
                // Entries whose content is null are dropped. The titles are used only for display
                // below.
                val cleared = (runCatching { data["cleared"]?.jsonArray }.getOrNull() ?: emptyList())
                    .mapNotNull { it.jsonPrimitive.contentOrNull }
                // The server's count wins over the list length. For example, penaltiesCleared 2
                // with an empty list gives "Struck from the board: 2 penalties.", and a count of 1
                // gives "1 penalty".
                val count = intOf(data, "penaltiesCleared") ?: cleared.size
                val struck = if (count == 0) {
                    "No penalty came from that day."
                } else {
                    val joined = cleared.joinToString(", ") {
                        // The longer doubled prefix is removed first, so a title starting with it
                        // never keeps a leftover. A title with neither prefix is shown whole.
                        it.removePrefix("Penalty \u00d72: ").removePrefix("Penalty: ")
                    }
                    "Struck from the board: " +
                        (if (joined.isBlank()) "$count penalt" + (if (count == 1) "y" else "ies") else joined) +
                        "."
                }
                lines.add(struck to false)
                // The Freeze line is added only when "earned" is exactly true.
                if (data["earned"]?.jsonPrimitive?.booleanOrNull == true) {
                    lines.add("The run you got back passed seven days: a new Freeze is on the shelf." to false)
                }
                RelicResult("potion_streak_ward", "The day is frozen", lines)
            }
            "pardoned" -> {
                // The second line is flagged whenever penalties remain. For example, left 2 reads
                // "2 still open." and is flagged, while left 0 is not.
                val left = intOf(data, "left") ?: 0
                val name = textOf(data, "title")
                    ?.removePrefix("Penalty \u00d72: ")
                    ?.removePrefix("Penalty: ")
                    ?.takeIf { it.isNotBlank() }
                    ?: "one penalty"
                RelicResult(
                    "item_pardon", "Penalty struck",
                    listOf(
                        "Gone from the board: $name." to false,
                        (if (left == 0) "No penalty is left open." else "$left still open.") to (left > 0),
                    )
                )
            }
            null -> {
                // Without a stat there is nothing to describe, so there is no card and the caller
                // falls back to a message.
                val stat = textOf(data, "stat") ?: return null
                val tier = textOf(data, "tier") ?: "minor"
                // Defaults to 0.1, which shows as 10%. Truncation works as in commandMessage.
                val bonus = data["bonus"]?.jsonPrimitive?.doubleOrNull ?: 0.1
                val pct = (bonus * 100).toInt()
                val tierName = when (tier) {
                    "grand" -> "Grand Sigil"
                    "sigil" -> "Sigil"
                    else -> "Minor Sigil"
                }
                // Underscores become spaces and the first letter is raised. For example,
                // "deep_work" becomes "Deep work".
                val statName = stat.replace('_', ' ').replaceFirstChar { it.uppercase() }
                RelicResult(
                    "sigil", "$tierName of $statName",
                    listOf(
                        "$statName quests pay $pct% more for seven days." to false,
                        "A banner for it hangs in the Reliquary." to false,
                    )
                )
            }
            else -> null
        }
    }

    /**
     * Null for a missing key, JSON null, or a non-integer value. Throws for an object or array.
     */
    private fun intOf(data: JsonObject, key: String): Int? = data[key]?.jsonPrimitive?.intOrNull

    /**
     * Null for a missing key or JSON null. Numbers and booleans come back as their text.
     */
    private fun textOf(data: JsonObject, key: String): String? = data[key]?.jsonPrimitive?.contentOrNull

    /**
     * Accepts ISO yyyy-MM-dd only. The day and month names follow the default locale. Any text
     * that fails to parse is returned unchanged.
     */
    fun formatDay(day: String): String =
        runCatching { LocalDate.parse(day).format(DateTimeFormatter.ofPattern("EEE d MMM")) }.getOrDefault(day)

    /**
     * Null unless the element is an object with a primitive "name". Failures are caught.
     */
    private fun nameOf(element: JsonElement?): String? =
        element?.let { runCatching { it.jsonObject["name"]?.jsonPrimitive?.contentOrNull }.getOrNull() }

    // Display name from the reliquary, else the key after its first '_' with spaces.
    private fun relicName(key: String): String {
        val reliquary = _uiState.value.reliquary
        if (reliquary != null) {
            // Searches codex, then artifacts, then items. The first entry with the key wins.
            val entry = (reliquary.codex + (reliquary.artifacts + reliquary.items)).firstOrNull { it.key == key }
            entry?.name?.let { return it }
        }
        // Without a match the key is used. For example, "item_double_down" becomes "double down",
        // and a key without '_' comes back whole.
        return key.substringAfter('_', key).replace('_', ' ')
    }

    /**
     * Only the top level is checked leniently. A present cores, horizon, month, week or bands
     * section that is not an object throws out through parseState.
     */
    private fun parseLife(element: JsonElement?): SystemLife? {
        if (element == null || element == JsonNull) return null
        val life = runCatching { element.jsonObject }.getOrNull() ?: return null
        val cores = life["cores"]?.jsonObject
        val lifeCores = LifeCores(
            cores?.get("earning")?.jsonPrimitive?.intOrNull ?: 0,
            cores?.get("capital")?.jsonPrimitive?.intOrNull ?: 0,
            cores?.get("judgment")?.jsonPrimitive?.intOrNull ?: 0,
            cores?.get("health")?.jsonPrimitive?.intOrNull ?: 0,
            cores?.get("emotional")?.jsonPrimitive?.intOrNull ?: 0,
            cores?.get("legal")?.jsonPrimitive?.intOrNull ?: 0,
        )
        val horizon = life["horizon"]?.jsonObject
        val month = horizon?.get("month")?.jsonObject
        val week = horizon?.get("week")?.jsonObject
        // earning and cap may be JSON null. They then stay null and give no meter or no cap,
        // rather than zeros.
        val earning = month?.get("earning")?.takeIf { it !is JsonNull }?.jsonObject
        val cap = week?.get("cap")?.takeIf { it !is JsonNull }?.jsonObject
        val bands = life["bands"]?.jsonObject
        val charisma = bands?.get("charisma")?.jsonObject
        val language = bands?.get("language")?.jsonObject
        val secondary = bands?.get("secondary")?.jsonObject
        val ovr = life["ovr"]?.jsonPrimitive?.intOrNull ?: 0
        // The amounts stay null when absent so the screen can tell "unknown" from 0. Source
        // defaults to "omitted".
        val meter = earning?.let {
            LifeMeter(
                it["targetUsd"]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.doubleOrNull,
                it["mtdUsd"]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.doubleOrNull,
                it["source"]?.jsonPrimitive?.contentOrNull ?: "omitted",
            )
        }
        val runway = month?.get("runwayMonths")?.takeIf { it !is JsonNull }?.jsonPrimitive?.doubleOrNull
        val lifeMonth = LifeMonth(meter, runway)
        val lifeCap = cap?.let {
            LifeCap(
                it["weekCapUsd"]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.doubleOrNull,
                it["perTradeUsd"]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.doubleOrNull,
                it["bookUsd"]?.takeIf { v -> v !is JsonNull }?.jsonPrimitive?.doubleOrNull,
                it["blownLastWeek"]?.jsonPrimitive?.booleanOrNull ?: false,
                it["noHistory"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        }
        val sweepDone = week?.get("sweepDone")?.jsonPrimitive?.booleanOrNull ?: false
        val systemsPasses = week?.get("systemsPasses")?.jsonPrimitive?.intOrNull ?: 0
        val pnl = week?.get("pnlUsd")?.takeIf { it !is JsonNull }?.jsonPrimitive?.doubleOrNull
        val lifeWeek = LifeWeek(lifeCap, sweepDone, systemsPasses, pnl)
        val lifeHorizon = LifeHorizon(lifeMonth, lifeWeek)
        val calibration = charisma?.get("calibration")?.jsonPrimitive?.intOrNull ?: 0
        val reliability = charisma?.get("reliability")?.jsonPrimitive?.intOrNull ?: 0
        val persuasion = charisma?.get("persuasion")?.jsonPrimitive?.intOrNull ?: 0
        val ja = language?.get("ja")?.jsonPrimitive?.intOrNull ?: 0
        // ja defaults to 0. en and the secondary bands stay null when absent or null.
        val en = language?.get("en")?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull
        val adapt = secondary?.get("adapt")?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull
        val network = secondary?.get("network")?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull
        val cook = secondary?.get("cook")?.takeIf { it !is JsonNull }?.jsonPrimitive?.intOrNull
        val lifeBands = LifeBands(calibration, reliability, persuasion, ja, en, adapt, network, cook)
        return SystemLife(lifeCores, ovr, lifeHorizon, lifeBands)
    }

    /**
     * Throws on text that is not a JSON object. Callers catch that. Several keys are read under
     * both camelCase and snake_case names.
     */
    fun parseState(body: String): SystemUiState {
        val root = json.parseToJsonElement(body).jsonObject
        // A config that is JSON null counts as absent, which leaves setup open.
        val config = root["config"]?.takeIf { it != JsonNull }?.jsonObject
        val lockedGoals = config?.get("goals")?.jsonArray
            ?.mapNotNull { it.jsonPrimitive.contentOrNull }
            .orEmpty()
        val priorityStats = config?.get("priority_stats")?.jsonArray
            ?.mapNotNull { it.jsonPrimitive.contentOrNull }
            .orEmpty()
        val goalsLocked = config?.get("goals_locked")?.jsonPrimitive?.booleanOrNull ?: false
        val mealFuelEnabled = config?.get("meal_fuel_enabled")?.jsonPrimitive?.booleanOrNull ?: false
        val active = config?.get("active")?.jsonPrimitive?.booleanOrNull ?: false
        // Setup stays open until the config is active and holds at least one goal.
        val onboarding = !(config != null && active && lockedGoals.isNotEmpty())
        // A non-integer stat reads as 0. A non-primitive value throws.
        val stats = root["stats"]?.jsonObject
            ?.mapValues { it.value.jsonPrimitive.intOrNull ?: 0 }
            ?: emptyMap()
        val quests = root["quests"]?.jsonArray?.map { it.parseQuest() } ?: emptyList()
        val achievements = root["achievements"]?.jsonArray?.map { it.parseAchievement() } ?: emptyList()
        val streak = root["streak"]?.jsonPrimitive?.intOrNull ?: 0
        val inventory = root["inventory"]?.jsonObject
        val shards = inventory?.get("shards")?.jsonPrimitive?.intOrNull ?: 0
        // A missing quantity is 0 here, unlike drops, where it is 1. Rarity defaults to "common".
        // These fields use content, so a JSON null comes back as the text "null".
        val potions = inventory?.get("potions")?.jsonArray?.map { el ->
            val potion = el.jsonObject
            InventoryPotion(
                potion["key"]?.jsonPrimitive?.content ?: "",
                potion["name"]?.jsonPrimitive?.content ?: "",
                potion["rarity"]?.jsonPrimitive?.content ?: "common",
                potion["quantity"]?.jsonPrimitive?.intOrNull ?: 0,
                potion["description"]?.jsonPrimitive?.content ?: "",
                potion["craftCost"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        } ?: emptyList()
        // A relic defaults to not owned with rarity "epic".
        val relics = inventory?.get("relics")?.jsonArray?.map { el ->
            val relic = el.jsonObject
            InventoryRelic(
                relic["key"]?.jsonPrimitive?.content ?: "",
                relic["name"]?.jsonPrimitive?.content ?: "",
                relic["rarity"]?.jsonPrimitive?.content ?: "epic",
                relic["owned"]?.jsonPrimitive?.booleanOrNull ?: false,
                relic["buff"]?.jsonPrimitive?.content ?: "",
            )
        } ?: emptyList()
        // A missing maxStack defaults to 1.
        val consumables = inventory?.get("consumables")?.jsonArray?.map { el ->
            val item = el.jsonObject
            InventoryConsumable(
                item["key"]?.jsonPrimitive?.content ?: "",
                item["name"]?.jsonPrimitive?.content ?: "",
                item["rarity"]?.jsonPrimitive?.content ?: "rare",
                item["quantity"]?.jsonPrimitive?.intOrNull ?: 0,
                item["maxStack"]?.jsonPrimitive?.intOrNull ?: 1,
                item["description"]?.jsonPrimitive?.content ?: "",
                item["earn"]?.jsonPrimitive?.content ?: "",
            )
        } ?: emptyList()
        // forgeAt defaults to 10 when the server omits it.
        val shardList = inventory?.get("shardList")?.jsonArray?.map { el ->
            val stack = el.jsonObject
            ShardStack(
                stack["stat"]?.jsonPrimitive?.content ?: "",
                stack["count"]?.jsonPrimitive?.intOrNull ?: 0,
                stack["forgeAt"]?.jsonPrimitive?.intOrNull ?: 10,
            )
        } ?: emptyList()
        // The bonus is read as text and then parsed, so a number or a numeric string both work.
        // Anything else gives 0.15.
        val sigils = inventory?.get("sigils")?.jsonArray?.map { el ->
            val sigil = el.jsonObject
            ActiveSigil(
                sigil["stat"]?.jsonPrimitive?.content ?: "",
                sigil["expiresAt"]?.jsonPrimitive?.content ?: "",
                sigil["bonus"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0.15f,
            )
        } ?: emptyList()
        // The camelCase key is tried first and snake_case second in each field. training stays
        // null when the section is absent.
        val training = root["training"]?.jsonObject?.let { t ->
            val tracks = t["tracks"]?.jsonArray?.map { el ->
                val track = el.jsonObject
                TrainingTrack(
                    track["exercise"]?.jsonPrimitive?.content ?: track["exercise"]?.toString() ?: "",
                    track["currentTarget"]?.jsonPrimitive?.intOrNull
                        ?: track["current_target"]?.jsonPrimitive?.intOrNull ?: 0,
                    track["hitStreak"]?.jsonPrimitive?.intOrNull
                        ?: track["hit_streak"]?.jsonPrimitive?.intOrNull ?: 0,
                    track["totalSessions"]?.jsonPrimitive?.intOrNull
                        ?: track["total_sessions"]?.jsonPrimitive?.intOrNull ?: 0,
                    track["lastDone"]?.jsonPrimitive?.contentOrNull
                        ?: track["last_done"]?.jsonPrimitive?.contentOrNull,
                )
            } ?: emptyList()
            val weekSessions = t["weekSessions"]?.jsonPrimitive?.intOrNull
                ?: t["week_sessions"]?.jsonPrimitive?.intOrNull ?: 0
            val weekReps = t["weekReps"]?.jsonPrimitive?.intOrNull
                ?: t["week_reps"]?.jsonPrimitive?.intOrNull ?: 0
            val history = t["history"]?.jsonArray?.map { el ->
                val row = el.jsonObject
                TrainingHistoryRow(
                    row["date"]?.jsonPrimitive?.content ?: "",
                    row["exercise"]?.jsonPrimitive?.content ?: "",
                    row["achieved"]?.jsonPrimitive?.intOrNull ?: 0,
                    row["target"]?.jsonPrimitive?.intOrNull ?: 0,
                )
            } ?: emptyList()
            TrainingDash(tracks, weekSessions, weekReps, history)
        }
        // Either key name is accepted. target defaults to 1095.
        val globalStreak = (root["globalStreak"] ?: root["global_streak"])?.jsonObject?.let { s ->
            StreakState(
                s["current"]?.jsonPrimitive?.intOrNull ?: 0,
                s["best"]?.jsonPrimitive?.intOrNull ?: 0,
                s["target"]?.jsonPrimitive?.intOrNull ?: 1095,
                s["todayDone"]?.jsonPrimitive?.intOrNull ?: s["today_done"]?.jsonPrimitive?.intOrNull ?: 0,
                s["todayTotal"]?.jsonPrimitive?.intOrNull ?: s["today_total"]?.jsonPrimitive?.intOrNull ?: 0,
                s["wards"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        }
        // A non-object sanctuary gives null instead of throwing. maxDays defaults to 3.
        val sanctuary = root["sanctuary"]?.let { el -> runCatching { el.jsonObject }.getOrNull() }?.let { s ->
            SanctuaryState(
                s["active"]?.jsonPrimitive?.booleanOrNull ?: false,
                s["day"]?.jsonPrimitive?.intOrNull ?: 0,
                s["days"]?.jsonPrimitive?.intOrNull ?: 0,
                s["resumesOn"]?.jsonPrimitive?.contentOrNull,
                s["availableOn"]?.jsonPrimitive?.contentOrNull,
                s["maxDays"]?.jsonPrimitive?.intOrNull ?: 3,
                s["held"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        }
        val life = parseLife(root["life"])
        // The world level is kept from the current state across a refresh.
        val worldLevel = _uiState.value.worldLevel
        val rank = root["rank"]?.jsonPrimitive?.content ?: "E"
        val ovr = root["ovr"]?.jsonPrimitive?.intOrNull ?: 0
        val reliquary = ReliquaryParse.state(
            runCatching { root["reliquary"]?.jsonObject }.getOrNull()
        )
        // The camelCase name is tried before the snake_case name, with 0 when both are missing.
        val japaneseLessonsToday = root["japaneseLessonsToday"]?.jsonPrimitive?.intOrNull
            ?: root["japanese_lessons_today"]?.jsonPrimitive?.intOrNull ?: 0

        // Built on the current state, so the fields this parse does not read (analytics, habits,
        // workouts, the permissive hub ...) keep what their own loads put there.
        return _uiState.value.copy(
            loading = false,
            rank = rank,
            ovr = ovr,
            stats = stats,
            quests = quests,
            achievements = achievements,
            needsSetup = onboarding,
            proofError = null,
            streak = streak,
            shards = shards,
            potions = potions,
            relics = relics,
            consumables = consumables,
            shardList = shardList,
            sigils = sigils,
            reliquary = reliquary,
            goals = lockedGoals,
            priorityStats = priorityStats,
            globalStreak = globalStreak,
            sanctuary = sanctuary,
            training = training,
            goalsLocked = goalsLocked,
            mealFuelEnabled = mealFuelEnabled,
            japaneseLessonsToday = japaneseLessonsToday,
            life = life,
            worldLevel = worldLevel,
        )
    }

    /**
     * The snake_case names are tried first here. An achievement is unlocked when unlocked_at is
     * present and not null, whatever its value. The target defaults to 1 and the current count to
     * 0.
     */
    private fun JsonElement.parseAchievement(): SystemAchievement {
        val data = jsonObject
        return SystemAchievement(
            data["name"]?.jsonPrimitive?.content ?: "",
            data["description"]?.jsonPrimitive?.content ?: "",
            data["icon"]?.jsonPrimitive?.content ?: "",
            data["rarity"]?.jsonPrimitive?.content ?: "common",
            data["progress_current"]?.jsonPrimitive?.intOrNull
                ?: data["progressCurrent"]?.jsonPrimitive?.intOrNull ?: 0,
            data["progress_target"]?.jsonPrimitive?.intOrNull
                ?: data["progressTarget"]?.jsonPrimitive?.intOrNull ?: 1,
            data["unlocked_at"]?.let { it != JsonNull } ?: false,
        )
    }

    /**
     * The whole quest is read from the object and its verify_params. A non-object element or
     * params object throws out through parseState.
     */
    private fun JsonElement.parseQuest(): SystemQuest {
        val data = jsonObject
        val params = data["verify_params"]?.jsonObject
        val description = data["description"]?.jsonPrimitive?.content ?: ""
        // A quest wants a screenshot when the params say so or the description asks for one.
        val needsImage = params?.get("imageRequired")?.jsonPrimitive?.booleanOrNull == true ||
            params?.get("kind")?.jsonPrimitive?.contentOrNull == "screenshot" ||
            Regex("screenshot|completion screen", RegexOption.IGNORE_CASE).containsMatchIn(description)
        // have and need stay 0 when progress is absent or not an object.
        val progress = runCatching { data["progress"]?.jsonObject }.getOrNull()
        val have = progress?.get("have")?.jsonPrimitive?.intOrNull ?: 0
        val need = progress?.get("need")?.jsonPrimitive?.intOrNull ?: 0
        // The id is read as text and parsed, so 42 and "42" both give 42. A non-numeric id gives
        // 0.
        val id = data["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
        val stat = data["stat"]?.jsonPrimitive?.content ?: ""
        val title = data["title"]?.jsonPrimitive?.content ?: ""
        val difficulty = data["difficulty"]?.jsonPrimitive?.intOrNull ?: 1
        // snake_case is tried first, then camelCase, with "manual" as the default.
        val verifyMethod = data["verify_method"]?.jsonPrimitive?.content
            ?: data["verifyMethod"]?.jsonPrimitive?.content ?: "manual"
        val status = data["status"]?.jsonPrimitive?.content ?: "available"
        val rewardXp = data["reward_xp"]?.jsonPrimitive?.intOrNull
            ?: data["rewardXp"]?.jsonPrimitive?.intOrNull ?: 0
        val isPenalty = data["is_penalty"]?.jsonPrimitive?.booleanOrNull
            ?: data["isPenalty"]?.jsonPrimitive?.booleanOrNull ?: false
        val exercise = params?.get("exercise")?.jsonPrimitive?.contentOrNull
        val target = params?.get("target")?.jsonPrimitive?.intOrNull ?: 0
        // Lifts without an exercise name are dropped. A missing method is "REP".
        val exercises = params?.get("exercises")?.jsonArray?.mapNotNull { el ->
            val lift = el.jsonObject
            val name = lift["exercise"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            PhysicalLift(
                name,
                lift["target"]?.jsonPrimitive?.intOrNull ?: 0,
                lift["method"]?.jsonPrimitive?.contentOrNull ?: "REP",
            )
        } ?: emptyList()
        val mealSlot = params?.get("mealSlot")?.jsonPrimitive?.contentOrNull
        val expectedDish = params?.get("expectedDish")?.jsonPrimitive?.contentOrNull
        val kind = params?.get("kind")?.jsonPrimitive?.contentOrNull
        val subject = params?.get("subject")?.jsonPrimitive?.contentOrNull
        val reference = params?.get("reference")?.jsonPrimitive?.contentOrNull
        val verseText = params?.get("verseText")?.jsonPrimitive?.contentOrNull
        val bookSlug = params?.get("bookSlug")?.jsonPrimitive?.contentOrNull
        val bookTitle = params?.get("bookTitle")?.jsonPrimitive?.contentOrNull
        val topicId = params?.get("topicId")?.jsonPrimitive?.contentOrNull
        val angle = params?.get("angle")?.jsonPrimitive?.contentOrNull
        val fallback = params?.get("fallback")?.jsonPrimitive?.booleanOrNull ?: false
        // pages falls back to target, so a reading quest that only sets target still shows a page
        // count.
        val pages = params?.get("pages")?.jsonPrimitive?.intOrNull
            ?: params?.get("target")?.jsonPrimitive?.intOrNull ?: 0
        val schemeN = params?.get("schemeN")?.jsonPrimitive?.intOrNull ?: 0
        val schemePass = params?.get("schemePass")?.jsonPrimitive?.contentOrNull
        // The quest's own field wins over its params, with "daily" as the default. fingerprint
        // below follows the same order.
        val horizon = data["horizon"]?.jsonPrimitive?.contentOrNull
            ?: params?.get("horizon")?.jsonPrimitive?.contentOrNull ?: "daily"
        val minutes = params?.get("minutes")?.jsonPrimitive?.intOrNull ?: 0
        val fingerprint = data["fingerprint"]?.jsonPrimitive?.contentOrNull
            ?: params?.get("fingerprint")?.jsonPrimitive?.contentOrNull
        val project = params?.get("project")?.jsonPrimitive?.contentOrNull
        val workerSession = params?.get("workerSession")?.jsonPrimitive?.contentOrNull
        val reviewerSession = params?.get("reviewerSession")?.jsonPrimitive?.contentOrNull
        // The constructor is positional. Many neighbours share a type (String?, Int), so
        // reordering SystemQuest's parameters would swap values without a compile error.
        return SystemQuest(
            id, stat, title, description, difficulty, verifyMethod, status, rewardXp, isPenalty,
            exercise, target, needsImage, exercises, mealSlot, expectedDish, kind, subject, reference,
            verseText, bookSlug, bookTitle, topicId, angle, fallback, pages, schemeN, schemePass,
            horizon, minutes, fingerprint, project, workerSession, reviewerSession, have, need,
        )
    }

    // ---- Permissive screen, coding check and Japanese lesson: used by the screens that call them ----

    // The quest of the last level-up notice; dismissing the ceremony reloads the board once for it
    // (loadQuest is the library's summary submit, which would complete it again).
    private var keptQuestId: Long? = null

    // The live permissive session, set when a mission opens it and cleared when it ends.
    @JvmField var permissiveSessionId: Long? = null

    // That session's start (opening, topic, mission, focus, stages, target) as the reply gave it, for the mission room.
    @JvmField var permissiveStart: global.tar.greatsage.data.PermissiveStart? = null

    /**
     * Reloads only once per kept notice. A second call finds null and does nothing.
     */
    fun openQuestKept() {
        if (keptQuestId == null) return
        keptQuestId = null
        reloadState(false)
    }

    /** The body of /permissive/session/end for [sessionId] (SessionEnder); null when the reply has none. */
    fun loadReportJson(sessionId: Long): String? = SessionEnder(this, sessionId, null).invokeSuspend(Unit) as String?

    suspend fun reloadData() { DashboardLoader(this).load() }

    /**
     * Ends the live session: the screen waits (permissiveEnding) until the report arrives;
     * ReportSyncJob asks for it, shows it and reloads.
     */
    fun endPermissiveSession() {
        // With no live session this does nothing. The id is cleared before the launch, so a second
        // tap cannot end the session twice.
        val id = permissiveSessionId ?: return
        permissiveSessionId = null
        _uiState.value = _uiState.value.copy(permissiveEnding = true)
        viewModelScope.launch { ReportSyncJob(id) }
    }

    /**
     * Drops only the report. The rest of the permissive state stays.
     */
    fun closeReport() { _uiState.value = _uiState.value.copy(permissiveReport = null) }

    /**
     * Keeps the reported session in the record and reloads the state; a rank or level change
     * comes back through [onLevelUp], otherwise the report is left through [onBack].
     */
    fun canonSessionView(sessionId: Long, onBack: () -> Unit, onLevelUp: (SystemNotice) -> Unit) {
        viewModelScope.launch {
            // The board is captured before the keep call, so the notice compares the board from
            // before the session with the board after it.
            val before = _uiState.value
            val body = try {
                // The id is a Long, so the hand-built JSON holds only digits. Any failure becomes
                // a null body.
                withContext(Dispatchers.IO) { postJson("/permissive/session/keep", "{\"id\":$sessionId}") }
            } catch (e: Exception) { null }
            val data = body?.let { runCatching { json.parseToJsonElement(it).jsonObject }.getOrNull() }
            val xp = data?.get("xp")?.jsonPrimitive?.intOrNull
            // Accepts a numeric or string questId. A missing one is 0, which later means "no
            // quest".
            val questId = data?.get("questId")?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L
            val after = try {
                withContext(Dispatchers.IO) { fetchState() }?.let { parseState(it) }
            } catch (e: Exception) { null }
            // parseState copied the state before the fetch, so permissiveReport is taken from the
            // state at update time. A report set in between survives.
            if (after != null) _uiState.update { after.copy(permissiveReport = it.permissiveReport) }
            val notice = after?.let { buildNotice(before, it, xp, questId) }
            // Either a rank-up or any rise in OVR counts. For example, 41 to 42 opens the
            // ceremony. With no new board or no notice, onBack runs.
            if (notice != null && (notice.rankUp || notice.ovrTo > notice.ovrFrom)) {
                // The notice's quest id wins. Otherwise questId is used unless it is 0, which
                // leaves nothing to reload after the ceremony.
                keptQuestId = notice.quest?.id ?: questId.takeIf { it != 0L }
                onLevelUp(notice)
            } else onBack()
        }
    }

    /**
     * Starts a session for the mission [key]; [onOpened] runs once the session id is known. The quest a JAPANESE
     * quest's lesson left waiting ([pendingJapaneseScore], set by PaletteMapper kind 19) is taken once and started
     * with, as the compiled mission pick (ActionCallback3 kind 1) takes it.
     */
    fun openPermissiveMission(context: android.content.Context, key: String, onOpened: () -> Unit) {
        // Taken before the launch, so even a start that fails uses it up.
        val questId = pendingJapaneseScore
        pendingJapaneseScore = null
        viewModelScope.launch {
            // Start call (PermissiveSessionStart: POST /permissive/session/start, the reply read into the session's
            // start), in mode "free" with the mission's key, as its StartLoader sends it; a failure opens nothing.
            val start = try {
                withContext(Dispatchers.IO) {
                    PermissiveSessionStart(this@SystemViewModel, "free", questId, key, null).invokeSuspend(Unit) as global.tar.greatsage.data.PermissiveStart?
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope still cancels. In that case onOpened does
                // not run.
                throw e
            } catch (e: Exception) { null }
            // On failure, both fields become null and onOpened still runs. Callers must check
            // permissiveSessionId to know whether a session opened.
            permissiveSessionId = start?.id
            permissiveStart = start
            onOpened()
        }
    }

    /** Asks for a coding check on what was learned for [quest] ([ExerciseLoader]). */
    fun buildCodingCheck(quest: SystemQuest, learned: String, onResult: (Result<CodingCheckUi>) -> Unit) {
        // The loader is the coroutine body itself. A null check becomes a failure carrying the
        // loader's error text, which may be null.
        viewModelScope.launch(block = ExerciseLoader({ check, error ->
            onResult(if (check != null) Result.success(check) else Result.failure(Exception(error)))
        }, this, quest.id, learned))
    }

    /**
     * Runs [code] for [exercise]; the callback gets the run's output and error, the reply's "output" and "error" as
     * runCode (global...viewmodel) reads /system/code/run (or the failure message).
     */
    fun runCode(language: String, exercise: CodingExerciseUi, code: String, onResult: (String?, String?) -> Unit) {
        viewModelScope.launch {
            try {
                val payload = kotlinx.serialization.json.buildJsonObject {
                    put("code", kotlinx.serialization.json.JsonPrimitive(code))
                    // A blank language is sent as "python". expectedOutput is included only when
                    // it is not blank.
                    put("language", kotlinx.serialization.json.JsonPrimitive(language.ifBlank { "python" }))
                    if (!exercise.expectedOutput.isNullOrBlank()) put("expectedOutput", kotlinx.serialization.json.JsonPrimitive(exercise.expectedOutput))
                }.toString()
                val body = withContext(Dispatchers.IO) { postJson("/system/code/run", payload) }
                // postJson returns error bodies too, so a failed run still reports its "output"
                // and "error". A body that is not JSON throws into the catch below.
                val o = body?.let { json.parseToJsonElement(it).jsonObject }
                if (o == null) onResult(null, "No response")
                else onResult(o["output"]?.jsonPrimitive?.contentOrNull, o["error"]?.jsonPrimitive?.contentOrNull)
            } catch (e: Exception) {
                // Network and parse failures reach the callback as an error with no output.
                onResult(null, e.message ?: "Run failed")
            }
        }
    }

    /** Opens the connection to the server ahead of the speech check that follows. */
    fun prepareSpeech() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the side effect matters: an open connection the next call can reuse. The reply
            // is closed unread and any failure is ignored.
            runCatching { httpClient.newCall(Request.Builder().url(baseUrl).head().build()).execute().close() }
        }
    }

    /**
     * Generates a lesson on [topic] (with the learner's active topics) and reports it or an error:
     * the request is [quizGenerateCoroutine].
     */
    fun generateJapaneseLesson(context: android.content.Context, topic: String?, activeTopics: Set<String>, onResult: (List<JaTopicQuestion>?, String?) -> Unit) {
        // A null topic is sent as JSON null. The active topics go as a string array in the set's
        // order.
        val payload = kotlinx.serialization.json.buildJsonObject {
            put("topic", kotlinx.serialization.json.JsonPrimitive(topic))
            put("topics", kotlinx.serialization.json.JsonArray(activeTopics.map { kotlinx.serialization.json.JsonPrimitive(it) }))
        }.toString()
        val request = Request.Builder()
            .url("$baseUrl/japanese/topic-quiz")
            .header("Authorization", "Bearer $authToken")
            .post(payload.toRequestBody("application/json".toMediaType()))
            .build()
        // The request is built here on the caller's thread. The coroutine sends it and reports
        // through onResult.
        viewModelScope.launch { quizGenerateCoroutine(this@SystemViewModel, request, onResult) }
    }

    /**
     * Fire and forget: records one answer of a lesson through [QuizResultSubmitter]
     * (/japanese/quiz-result). A recognition question shows the Japanese and asks its meaning; the
     * others show the English and ask the Japanese.
     */
    fun recordJapaneseAnswer(question: JaTopicQuestion, correct: Boolean) {
        // For example, a recognition question with prompt "ねこ" and answer "cat" records japanese
        // "ねこ" and english "cat". Any other type swaps the roles.
        val recognition = question.type == "recognition"
        val japanese = if (recognition) question.prompt else question.answer
        val english = if (recognition) question.answer else question.prompt
        // Runs on IO with its result ignored, so a lost answer does not reach the screen.
        viewModelScope.launch(Dispatchers.IO) {
            QuizResultSubmitter(this@SystemViewModel, japanese, english, correct, question.type, null).invokeSuspend(Unit)
        }
    }

    /**
     * Checks what was heard against the expected answer: (ok, transcript, feedback), through
     * [SpeakCheckCall] (/japanese/speak-check); when the check cannot be sent or read, the heard text
     * comes back unmatched with the retry line (as its sendChatMessage).
     */
    suspend fun checkJapaneseSpeech(question: JaTopicQuestion, heard: String): Triple<Boolean, String, String> {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) {
            // The call runs on IO. A null result comes from a reply that could not be sent or
            // read.
            SpeakCheckCall(this@SystemViewModel, question.expected, heard, null).invokeSuspend(Unit) as Triple<Boolean, String, String>?
        }
        // The fallback is a failed match that keeps the heard text as the transcript, so the
        // screen can show what was heard beside the retry line.
        return result ?: Triple(false, heard, "Could not send. Try again")
    }

    /**
     * Grades one spoken kaiwa line: the recording goes to /japanese/kaiwa/check with the expected
     * Japanese and its reading ([KaiwaCheckCall]); null when the upload or the reply fails. Blocks:
     * callers run it on Dispatchers.IO.
     */
    fun checkKaiwa(expected: String, reading: String, imageBytes: ByteArray): KaiwaVerdict? =
        KaiwaCheckCall(this, expected, reading, null, imageBytes).invokeSuspend(Unit) as KaiwaVerdict?

    /**
     * A spoken kaiwa free-talk line to text: the recording goes to /japanese/kaiwa/hear
     * ([TranscribeAudio]) off the main thread; null when the upload or the reply fails, "" when
     * nothing was heard.
     */
    suspend fun transcribeAudio(audio: ByteArray): String? =
        withContext(Dispatchers.IO) { TranscribeAudio(this@SystemViewModel, audio, null).invokeSuspend(Unit) as String? }
}

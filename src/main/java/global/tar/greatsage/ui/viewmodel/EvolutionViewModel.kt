/*
 * Holds the evolution screen's state in one StateFlow and fills it from two sources: a repository
 * event stream, collected from construction on, and an on-demand HTTP fetch of the full evolution
 * snapshot. Both paths rebuild the state with copy(), so each change replaces one immutable
 * EvolutionUiState that the screen observes through uiState. Events also trigger side effects:
 * celebration feedback, an overlay, a spoken announcement or a subtle notification. The fetch uses
 * baseUrl and authToken as they stand when refreshEvolutionData runs, so the setters must be
 * called before it.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.theme.SageTrait
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.ui.components.SageFeedbackBus
import global.tar.greatsage.ui.components.SageOverlayEvent
import global.tar.greatsage.ui.components.SageOverlayState
import global.tar.greatsage.ui.components.SubtleNotificationState
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/** Default traits, one per trait category, all starting at zero. */
val DEFAULT_TRAITS: List<EvolutionTrait> = listOf(
    EvolutionTrait("discipline", "DISCIPLINE", 0, SageTrait.of("discipline"), ""),
    EvolutionTrait("physical", "PHYSICAL", 0, SageTrait.of("physical"), ""),
    EvolutionTrait("intellectual", "INTELLECTUAL", 0, SageTrait.of("intellectual"), ""),
    EvolutionTrait("coding", "CODING", 0, SageTrait.of("coding"), ""),
    EvolutionTrait("speaking", "SPEAKING", 0, SageTrait.of("speaking"), ""),
    EvolutionTrait("people", "PEOPLE", 0, SageTrait.of("people"), ""),
    EvolutionTrait("languages", "LANGUAGES", 0, SageTrait.of("languages"), ""),
    EvolutionTrait("financial", "FINANCIAL", 0, SageTrait.of("financial"), ""),
)

/** Map an XP bonus amount to a rarity string. */
fun deriveAchievementRarity(xpBonus: Int): String = when {
    // Thresholds are checked from highest down, so each bonus lands in the first tier it reaches:
    // 500 gives "legendary", 300 gives "epic", 299 gives "rare" and 50 gives "common".
    xpBonus >= 500 -> "legendary"
    xpBonus >= 300 -> "epic"
    xpBonus >= 100 -> "rare"
    else -> "common"
}

/**
 * Needs a repository whose events flow is collected for as long as viewModelScope lives.
 */
class EvolutionViewModel(
    private val repository: SageRepository
) : ViewModel() {

    /**
     * Every writer reads the current value and writes back a copy, so fields a handler does not
     * touch carry over unchanged.
     */
    private val _uiState = MutableStateFlow(EvolutionUiState())
    val uiState: StateFlow<EvolutionUiState> = _uiState.asStateFlow()

    // Configurable through the setters below
    private var baseUrl: String = "https://api.service.example"
    private var authToken: String = ""

    /**
     * Starting collection here means events emitted before the screen asks for a refresh are still
     * reflected in state.
     */
    init {
        observeEvolutionEvents()
    }

    /**
     * Read only when refreshEvolutionData builds its request, so a change affects the next fetch,
     * not one already running.
     */
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    private fun observeEvolutionEvents() {
        // Observe real-time events
        viewModelScope.launch {
            // Each event kind updates only its own slice of state; unlisted kinds fall to the
            // empty else branch and are ignored.
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.SkillAcquired -> {
                        // The acquisition date is taken from the device's local clock at receipt,
                        // not from the event.
                        val newSkill = EvolutionSkill(
                            name = event.skillName,
                            displayName = event.displayName,
                            description = event.description,
                            rarity = event.rarity,
                            tags = event.tags,
                            acquiredAt = LocalDate.now().toString()
                        )
                        // New skills go to the front, so the list stays newest first; no check is
                        // made for a skill of the same name already present.
                        _uiState.value = _uiState.value.copy(
                            skills = listOf(newSkill) + _uiState.value.skills
                        )
                        SageFeedbackBus.celebrate()
                        SageOverlayState.show(SageOverlayEvent.SkillAcquired(event.displayName, event.rarity, event.xpAwarded))
                        // TTS: Sage announces the acquisition aloud
                        SageTTSManager.get()?.announceSkillAcquired(
                            event.japaneseName ?: event.displayName,
                            event.japaneseDescription
                        )
                    }
                    is SageEvent.LevelUp -> {
                        // Only level and title change; totalXp is left as it was, and a null
                        // newRank keeps the current title.
                        _uiState.value = _uiState.value.copy(
                            progress = _uiState.value.progress.copy(
                                currentLevel = event.newLevel,
                                currentTitle = event.newRank ?: _uiState.value.progress.currentTitle
                            )
                        )
                        SageFeedbackBus.celebrate()
                        SageOverlayState.show(SageOverlayEvent.LevelUp(event.newLevel, event.skillName, event.newRank))
                        SageTTSManager.get()?.announceLevelUp(event.newLevel, event.newRank)
                    }
                    is SageEvent.AchievementEarned -> {
                        // Achievements raise feedback only; the achievements list in state is left
                        // unchanged until the next refresh.
                        SageFeedbackBus.celebrate()
                        SageOverlayState.show(SageOverlayEvent.AchievementEarned(event.name, event.icon, event.xpBonus))
                        SageTTSManager.get()?.announceAchievement(event.name)
                    }
                    is SageEvent.TraitUpdate -> {
                        // Replace the matching trait's value
                        val updated = _uiState.value.traits.map { t ->
                            if (t.name == event.trait) t.copy(value = event.newValue) else t
                        }
                        // A trait name not in the current list changes nothing in state, but the
                        // notification below still fires for an increase.
                        _uiState.value = _uiState.value.copy(traits = updated)

                        // Subtle notification on increases
                        if (event.newValue > event.oldValue) {
                            // Only rises are shown; for trait "coding" going from 40 to 45 the
                            // text reads "+5 Coding" in that trait's color.
                            val delta = event.newValue - event.oldValue
                            SubtleNotificationState.show(
                                text = "+$delta ${event.trait.replaceFirstChar { it.uppercase() }}",
                                color = SageTrait.of(event.trait)
                            )
                        }
                    }
                    is SageEvent.SkillProgress -> {
                        // Removing any earlier entry for the same skill and inserting the new one
                        // at index 0 keeps one entry per skill, with the most recently updated
                        // first.
                        val existing = _uiState.value.buildingSkills.filter { it.name != event.skillName }
                        val updated = existing.toMutableList().apply {
                            add(0, SkillProgressUi(
                                name = event.skillName,
                                displayName = event.displayName,
                                progressPct = event.progressPct,
                                rarity = event.rarity
                            ))
                        }
                        _uiState.value = _uiState.value.copy(buildingSkills = updated)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets isLoading, fetches on the IO dispatcher, then parses back in viewModelScope, where
     * parseEvolutionData writes the final state.
     */
    fun refreshEvolutionData() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                // The blocking OkHttp execute call runs off the main thread here; the result
                // string is then handled back in the launching coroutine.
                val json = withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/evolution")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    // use closes the response whether the body is read or an exception is thrown;
                    // a 404 becomes "Error: HTTP 404" in state via the catch below.
                    OkHttpClient().newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                        response.body?.string()
                    }
                }
                // When the body is null nothing is parsed.
                json?.let { parseEvolutionData(it) }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Error: ${e.message}"
                )
            }
        }
    }

    /**
     * Replaces traits, skills, achievements and progress together; buildingSkills is kept from the
     * event stream, and any malformed element makes the whole parse fail into the error state.
     */
    private fun parseEvolutionData(json: String) {
        try {
            // ignoreUnknownKeys has no effect on parseToJsonElement, which keeps every key;
            // unknown keys are simply never read below.
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(json).jsonObject

            // Parse traits
            val traits = root["traits"]?.jsonArray?.mapNotNull { element ->
                val obj = element.jsonObject
                // Traits without a name are dropped; a present traits array replaces the whole
                // list, so categories it omits disappear from state.
                val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val displayName = obj["displayName"]?.jsonPrimitive?.content ?: name.uppercase()
                // A missing or non-numeric value becomes 50, while a missing traits key falls back
                // to DEFAULT_TRAITS, all at zero.
                val value = obj["value"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50
                EvolutionTrait(
                    name = name,
                    displayName = displayName.uppercase(),
                    value = value,
                    color = SageTrait.of(name),
                    ""
                )
            } ?: DEFAULT_TRAITS

            // Parse skills
            val skills = root["skills"]?.jsonArray?.mapNotNull { element ->
                val obj = element.jsonObject
                // Skills need only a name; other fields default, and acquiredAt keeps at most ten
                // characters, trimming a timestamp to its date part.
                val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
                EvolutionSkill(
                    name = name,
                    displayName = obj["displayName"]?.jsonPrimitive?.content ?: name,
                    description = obj["description"]?.jsonPrimitive?.content ?: "",
                    rarity = obj["rarity"]?.jsonPrimitive?.content ?: "common",
                    tags = obj["tags"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList(),
                    acquiredAt = obj["acquiredAt"]?.jsonPrimitive?.content?.take(10) ?: ""
                )
            } ?: emptyList()

            // Parse progress
            val progressObj = root["progress"]?.jsonObject
            // Defaults here match those in EvolutionUiState, so a response without progress resets
            // level to 1 and title to "Beginner".
            val progress = if (progressObj != null) {
                EvolutionProgress(
                    totalXp = progressObj["totalXp"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    currentLevel = progressObj["currentLevel"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
                    currentTitle = progressObj["currentTitle"]?.jsonPrimitive?.content ?: "Beginner"
                )
            } else {
                EvolutionProgress(0, 1, "Beginner")
            }

            // Parse achievements
            val achievements = root["achievements"]?.jsonArray?.mapNotNull { element ->
                val obj = element.jsonObject
                // The elvis return inside the constructor arguments drops an achievement missing
                // either id or name before it is built.
                EvolutionAchievement(
                    id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null,
                    name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null,
                    description = obj["description"]?.jsonPrimitive?.content ?: "",
                    icon = obj["icon"]?.jsonPrimitive?.content ?: "",
                    xpBonus = obj["xpBonus"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50,
                    isUnlocked = obj["unlockedAt"]?.let { it !is JsonNull } == true,
                    unlockedAt = if (obj["unlockedAt"]?.let { it !is JsonNull } == true) {
                        // Unlocked means unlockedAt is present and not JSON null; only then is a
                        // date kept, cut to ten characters.
                        obj["unlockedAt"]?.jsonPrimitive?.content?.take(10)
                    } else null,
                    rarity = deriveAchievementRarity(
                        obj["xpBonus"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50
                    )
                )
            } ?: emptyList()

            // A successful parse clears any earlier error along with isLoading.
            _uiState.value = _uiState.value.copy(
                traits = traits,
                skills = skills,
                achievements = achievements,
                progress = progress,
                isLoading = false,
                error = null
            )
        } catch (e: Exception) {
            // Parse failures keep the previous data and only set the loading flag and message.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = "Failed to parse evolution data: ${e.message}"
            )
        }
    }

    /**
     * Clears only the message; data and isLoading are left as they are.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }
}

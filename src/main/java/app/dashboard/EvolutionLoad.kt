package app.dashboard

import app.ui.components3.AchievementArtFactory
import global.tar.greatsage.ui.viewmodel.deriveAchievementRarity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * DashboardViewModel2.refresh's load (used by its caller and the view model's fields): flags loading, fetches
 * `/evolution` from the view model's base URL with its token (the request SystemViewModel's EvolutionFetch
 * and EvolutionViewModel make) and puts traits, skills, achievements and progress into the state, and the
 * evolution page's sheet when the answer holds a hero (EvolutionParser.parseEvolutionSheet); a failure ends
 * loading with the error shown.
 */
suspend fun loadEvolution(viewModel: DashboardViewModel2) {
    val state = viewModel.state
    // Mask 0x15B: only isLoading replaced.
    state.update(null, EvolutionUiState.copy(state.value as EvolutionUiState, null, null, null, null, null, true, null, 0x15B))
    try {
        // execute() blocks, so the call runs on the IO dispatcher.
        val body = withContext(Dispatchers.IO) {
            val request = Request.Builder().url("${viewModel.baseUrl}/evolution")
                .header("Authorization", "Bearer ${viewModel.authToken}").get().build()
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                response.body?.string()
            }
        } ?: return
        applyEvolution(viewModel, body)
    } catch (e: Exception) {
        // Mask 0x5B: isLoading and error replaced.
        state.update(null, EvolutionUiState.copy(state.value as EvolutionUiState, null, null, null, null, null, false, "Error: ${e.message}", 0x5B))
    }
}

private fun applyEvolution(viewModel: DashboardViewModel2, body: String) {
    val state = viewModel.state
    val current = state.value as EvolutionUiState
    try {
        val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(body).jsonObject
        // Traits without a name are dropped; the default categories stay when the key is absent.
        val traits = root["traits"]?.jsonArray?.mapNotNull { element ->
            val obj = element.jsonObject
            val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val displayName = obj["displayName"]?.jsonPrimitive?.content ?: name
            EvolutionTrait(name, displayName.uppercase(), obj["value"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50,
                app.theme.SkillCategories.getSkillColor(name), "")
        } ?: current.traits
        val skills = root["skills"]?.jsonArray?.mapNotNull { element ->
            val obj = element.jsonObject
            val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
            EvolutionSkill(name, obj["displayName"]?.jsonPrimitive?.content ?: name,
                obj["description"]?.jsonPrimitive?.content ?: "", obj["rarity"]?.jsonPrimitive?.content ?: "common",
                obj["tags"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList<String>(),
                obj["acquiredAt"]?.jsonPrimitive?.content?.take(10) ?: "")
        } ?: emptyList()
        val progressObj = root["progress"]?.jsonObject
        val progress = EvolutionProgress(
            progressObj?.get("totalXp")?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
            progressObj?.get("currentLevel")?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
            progressObj?.get("currentTitle")?.jsonPrimitive?.content ?: "Beginner",
        )
        val achievements = root["achievements"]?.jsonArray?.mapNotNull { element ->
            val obj = element.jsonObject
            val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val name = obj["name"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val xpBonus = obj["xpBonus"]?.jsonPrimitive?.content?.toIntOrNull() ?: 50
            // Unlocked only when unlockedAt is present and not JSON null.
            val unlocked = obj["unlockedAt"]?.let { it !is JsonNull } == true
            EvolutionAchievement(id, name, obj["description"]?.jsonPrimitive?.content ?: "",
                obj["icon"]?.jsonPrimitive?.content ?: "", xpBonus, unlocked,
                if (unlocked) obj["unlockedAt"]?.jsonPrimitive?.content?.take(10) else null,
                deriveAchievementRarity(xpBonus), AchievementArtFactory.fromName(name), null, null, null, null, null)
        } ?: current.achievements
        // The evolution page's sheet (hero, cores, codex, the v2 summary) comes in the same answer; an answer
        // without a hero keeps the sheet shown before.
        val sheet = if (root["hero"] is kotlinx.serialization.json.JsonObject) {
            app.ui.evolution.EvolutionParser.parseEvolutionSheet(root)
        } else {
            current.sheet
        }
        state.update(null, EvolutionUiState(traits, skills, achievements, progress, current.buildingSkills, current.watching,
            sheet, false, null))
    } catch (e: Exception) {
        // A malformed part fails the whole parse and keeps the previous data.
        state.update(null, EvolutionUiState.copy(current, null, null, null, null, null, false,
            "Failed to parse evolution data: ${e.message}", 0x5B))
    }
}

package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import global.tar.greatsage.data.InventoryPotion
import global.tar.greatsage.data.InventoryRelic
import global.tar.greatsage.data.PhysicalLift
import global.tar.greatsage.data.SystemAchievement
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.content
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SystemViewModel : ViewModel() {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Throws if the text is not valid JSON or its root is not an object, so the caller has to
     * catch this. Keys that are missing or hold the wrong primitive fall back to defaults instead
     * of failing.
     */
    private fun parseSystemState(jsonStr: String): global.tar.greatsage.data.SystemUiState {
        val obj = json.parseToJsonElement(jsonStr).jsonObject
        
        // An explicit "config": null counts as no config, because calling jsonObject on JsonNull
        // would throw.
        val configObj = obj["config"]?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.jsonObject
        val configGoals = configObj?.get("goals")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
        val configPriorityStats = configObj?.get("priority_stats")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
        val configGoalsLocked = configObj?.get("goals_locked")?.jsonPrimitive?.booleanOrNull ?: false
        val configMealFuelEnabled = configObj?.get("meal_fuel_enabled")?.jsonPrimitive?.booleanOrNull ?: false
        val configActive = configObj?.get("active")?.jsonPrimitive?.booleanOrNull ?: false

        // Setup is still needed when config is missing, inactive, or has no goals. For example,
        // active=true with goals=[] still needs setup.
        val needsSetup = if (configObj == null || !configActive || configGoals.isEmpty()) true else false

        val statsObj = obj["stats"]?.jsonObject
        // A stat whose value is not an integer is kept with the value 0, so its key still appears
        // in the map.
        val stats = statsObj?.entries?.associate { it.key to (it.value.jsonPrimitive.intOrNull ?: 0) } ?: emptyMap()

        val questsArr = obj["quests"]?.jsonArray
        val quests = questsArr?.map { el ->
            val q = el.jsonObject
            val vp = q["verify_params"]?.jsonObject
            
            // Detects quests whose proof needs a screenshot
            val desc = q["description"]?.jsonPrimitive?.content ?: ""
            // A screenshot is required if any of three signals is present. For example, a
            // description of "Upload the Completion Screen" needs an image even when verify_params
            // has neither imageRequired nor kind.
            val isScreenshotRequired = vp?.get("imageRequired")?.jsonPrimitive?.booleanOrNull == true
            val detectedKind = vp?.get("kind")?.jsonPrimitive?.contentOrNull
            val requiresProofImage = isScreenshotRequired 
                || detectedKind == "screenshot" 
                || desc.contains(Regex("screenshot|completion screen", RegexOption.IGNORE_CASE))

            // The id is read from the primitive's content, so both 42 and "42" give 42L. A
            // non-numeric or missing id becomes 0L. The snake_case key is tried before the
            // camelCase one for each field.
            SystemQuest(
                id = q["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                stat = q["stat"]?.jsonPrimitive?.content ?: "",
                title = q["title"]?.jsonPrimitive?.content ?: "",
                description = desc,
                difficulty = q["difficulty"]?.jsonPrimitive?.intOrNull ?: 1,
                verifyMethod = q["verify_method"]?.jsonPrimitive?.content ?: q["verifyMethod"]?.jsonPrimitive?.content ?: "manual",
                status = q["status"]?.jsonPrimitive?.content ?: "available",
                rewardXp = q["reward_xp"]?.jsonPrimitive?.intOrNull ?: q["rewardXp"]?.jsonPrimitive?.intOrNull ?: 0,
                isPenalty = q["is_penalty"]?.jsonPrimitive?.booleanOrNull ?: q["isPenalty"]?.jsonPrimitive?.booleanOrNull ?: false,
                verifyParamsExercise = vp?.get("exercise")?.jsonPrimitive?.contentOrNull,
                verifyParamsTarget = vp?.get("target")?.jsonPrimitive?.intOrNull ?: 0,
                verifyParamsRequiresImage = requiresProofImage,
                verifyParamsExercises = vp?.get("exercises")?.jsonArray?.mapNotNull { item ->
                    val obj = item.jsonObject
                    // Exercise entries without an exercise name are dropped rather than kept with
                    // an empty name.
                    val ex = obj["exercise"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    PhysicalLift(
                        exercise = ex,
                        target = obj["target"]?.jsonPrimitive?.intOrNull ?: 0,
                        method = obj["method"]?.jsonPrimitive?.contentOrNull ?: "REP"
                    )
                } ?: emptyList(),
                verifyParamsMealSlot = vp?.get("mealSlot")?.jsonPrimitive?.contentOrNull,
                verifyParamsExpectedDish = vp?.get("expectedDish")?.jsonPrimitive?.contentOrNull,
                verifyParamsKind = vp?.get("kind")?.jsonPrimitive?.contentOrNull,
                verifyParamsBookSlug = vp?.get("bookSlug")?.jsonPrimitive?.contentOrNull,
                verifyParamsBookTitle = vp?.get("bookTitle")?.jsonPrimitive?.contentOrNull,
                verifyParamsTopicId = vp?.get("topicId")?.jsonPrimitive?.contentOrNull,
                verifyParamsAngle = vp?.get("angle")?.jsonPrimitive?.contentOrNull,
                verifyParamsFallback = vp?.get("fallback")?.jsonPrimitive?.booleanOrNull ?: false,
                verifyParamsPages = vp?.get("pages")?.jsonPrimitive?.intOrNull ?: vp?.get("target")?.jsonPrimitive?.intOrNull ?: 0
            )
        } ?: emptyList()

        val achievementsArr = obj["achievements"]?.jsonArray
        val achievements = achievementsArr?.map { el ->
            val a = el.jsonObject
            // The achievement counts as unlocked when unlocked_at has any non-null value. Its
            // content is never read.
            SystemAchievement(
                name = a["name"]?.jsonPrimitive?.content ?: "",
                description = a["description"]?.jsonPrimitive?.content ?: "",
                icon = a["icon"]?.jsonPrimitive?.content ?: "",
                rarity = a["rarity"]?.jsonPrimitive?.content ?: "common",
                progressCurrent = a["progress_current"]?.jsonPrimitive?.intOrNull ?: a["progressCurrent"]?.jsonPrimitive?.intOrNull ?: 0,
                progressTarget = a["progress_target"]?.jsonPrimitive?.intOrNull ?: a["progressTarget"]?.jsonPrimitive?.intOrNull ?: 1,
                isUnlocked = a["unlocked_at"] != null && a["unlocked_at"] !is kotlinx.serialization.json.JsonNull
            )
        } ?: emptyList()

        val streak = obj["streak"]?.jsonPrimitive?.intOrNull ?: 0
        
        val inventoryObj = obj["inventory"]?.jsonObject
        // With no inventory object, shards is 0 and both lists are empty.
        val shards = inventoryObj?.get("shards")?.jsonPrimitive?.intOrNull ?: 0
        val potionsArr = inventoryObj?.get("potions")?.jsonArray
        val inventoryPotions = potionsArr?.map { el ->
            val p = el.jsonObject
            InventoryPotion(
                key = p["key"]?.jsonPrimitive?.content ?: "",
                name = p["name"]?.jsonPrimitive?.content ?: "",
                rarity = p["rarity"]?.jsonPrimitive?.content ?: "common",
                quantity = p["quantity"]?.jsonPrimitive?.intOrNull ?: 0,
                description = p["description"]?.jsonPrimitive?.content ?: "",
                craftCost = p["craftCost"]?.jsonPrimitive?.intOrNull ?: 0
            )
        } ?: emptyList()

        val relicsArr = inventoryObj?.get("relics")?.jsonArray
        val relics = relicsArr?.map { el ->
            val r = el.jsonObject
            InventoryRelic(
                key = r["key"]?.jsonPrimitive?.content ?: "",
                name = r["name"]?.jsonPrimitive?.content ?: "",
                rarity = r["rarity"]?.jsonPrimitive?.content ?: "epic",
                owned = r["owned"]?.jsonPrimitive?.booleanOrNull ?: false,
                buff = r["buff"]?.jsonPrimitive?.content ?: ""
            )
        } ?: emptyList()

        // Training dashboard — tracks the actual physical training (exercise targets/streaks)
        val trainingObj = obj["training"]?.jsonObject
        // Training stays null, not empty, when the payload has no training object. Unlike quests,
        // the camelCase key is tried first here, so it wins when both spellings are present.
        val training = trainingObj?.let { t ->
            global.tar.greatsage.data.TrainingDash(
                tracks = t["tracks"]?.jsonArray?.map { el ->
                    val tr = el.jsonObject
                    global.tar.greatsage.data.TrainingTrack(
                        exercise = tr["exercise"]?.jsonPrimitive?.content
                            ?: tr["exercise"]?.toString() ?: "",
                        currentTarget = tr["currentTarget"]?.jsonPrimitive?.intOrNull
                            ?: tr["current_target"]?.jsonPrimitive?.intOrNull ?: 0,
                        hitStreak = tr["hitStreak"]?.jsonPrimitive?.intOrNull
                            ?: tr["hit_streak"]?.jsonPrimitive?.intOrNull ?: 0,
                        totalSessions = tr["totalSessions"]?.jsonPrimitive?.intOrNull
                            ?: tr["total_sessions"]?.jsonPrimitive?.intOrNull ?: 0,
                        lastDone = tr["lastDone"]?.jsonPrimitive?.contentOrNull
                            ?: tr["last_done"]?.jsonPrimitive?.contentOrNull
                    )
                } ?: emptyList(),
                weekSessions = t["weekSessions"]?.jsonPrimitive?.intOrNull
                    ?: t["week_sessions"]?.jsonPrimitive?.intOrNull ?: 0,
                weekReps = t["weekReps"]?.jsonPrimitive?.intOrNull
                    ?: t["week_reps"]?.jsonPrimitive?.intOrNull ?: 0,
                history = t["history"]?.jsonArray?.map { el ->
                    val h = el.jsonObject
                    global.tar.greatsage.data.TrainingHistoryRow(
                        date = h["date"]?.jsonPrimitive?.content ?: "",
                        exercise = h["exercise"]?.jsonPrimitive?.content ?: "",
                        achieved = h["achieved"]?.jsonPrimitive?.intOrNull ?: 0,
                        target = h["target"]?.jsonPrimitive?.intOrNull ?: 0
                    )
                } ?: emptyList()
            )
        }

        // Global long-term streak toward the 3-year target.
        val globalStreakObj = obj["globalStreak"]?.jsonObject ?: obj["global_streak"]?.jsonObject
        // targetDays defaults to 1095, which is 3 × 365 days, matching the three-year target.
        // Today's progress reads the camelCase key first.
        val globalStreak = globalStreakObj?.let { g ->
            global.tar.greatsage.data.StreakState(
                current = g["current"]?.jsonPrimitive?.intOrNull ?: 0,
                best = g["best"]?.jsonPrimitive?.intOrNull ?: 0,
                targetDays = g["target"]?.jsonPrimitive?.intOrNull ?: 1095,
                todayDone = g["todayDone"]?.jsonPrimitive?.intOrNull ?: g["today_done"]?.jsonPrimitive?.intOrNull ?: 0,
                todayTotal = g["todayTotal"]?.jsonPrimitive?.intOrNull ?: g["today_total"]?.jsonPrimitive?.intOrNull ?: 0,
                wards = g["wards"]?.jsonPrimitive?.intOrNull ?: 0
            )
        }

        // A missing rank shows as "E" and a missing ovr as 0.
        val rank = obj["rank"]?.jsonPrimitive?.content ?: "E"
        val ovr = obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0
        // The camelCase key takes precedence over japanese_lessons_today.
        val japaneseLessonsToday = obj["japaneseLessonsToday"]?.jsonPrimitive?.intOrNull ?: obj["japanese_lessons_today"]?.jsonPrimitive?.intOrNull ?: 0

        // A successful parse always clears the loading flag and any error.
        return global.tar.greatsage.data.SystemUiState(
            isLoading = false,
            rank = rank,
            ovr = ovr,
            stats = stats,
            quests = quests,
            achievements = achievements,
            needsSetup = needsSetup,
            error = null,
            streak = streak,
            shards = shards,
            potions = inventoryPotions,
            relics = relics,
            configGoals = configGoals,
            configPriorityStats = configPriorityStats,
            globalStreak = globalStreak,
            training = training,
            configGoalsLocked = configGoalsLocked,
            mealFuelEnabled = configMealFuelEnabled,
            japaneseLessonsToday = japaneseLessonsToday
        )
    }

}

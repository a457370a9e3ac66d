package global.tar.greatsage.data

import app.ui.forge.ForgeOpen

/** Everything the UI observes. */
data class SystemUiState(
    val loading: Boolean = true,
    val rank: String = "E",
    val ovr: Int = 0,
    val stats: Map<String, Int> = emptyMap(),
    val quests: List<SystemQuest> = emptyList(),
    val achievements: List<SystemAchievement> = emptyList(),
    val needsSetup: Boolean = false,
    val lastXpDelta: Int? = null,
    val streak: Int = 0,
    // ---- Shop / inventory ----
    val shards: Int = 0,
    val potions: List<InventoryPotion> = emptyList(),
    val relics: List<InventoryRelic> = emptyList(),
    val consumables: List<InventoryConsumable> = emptyList(),
    val shardList: List<ShardStack> = emptyList(),
    val sigils: List<ActiveSigil> = emptyList(),
    val itemMessage: String? = null,
    val reliquary: ReliquaryState? = null,
    val relicResult: RelicResult? = null,
    val pendingDrops: List<ItemDrop> = emptyList(),
    val streakGap: Boolean = false,
    val history: List<SystemHistoryPoint> = emptyList(),
    val goals: List<String> = emptyList(),
    val priorityStats: List<String> = emptyList(),
    val pendingNotice: SystemNotice? = null,
    val globalStreak: StreakState? = null,
    val sanctuary: SanctuaryState? = null,
    // ---- Core Habits + Training ----
    val habits: List<CoreHabit> = emptyList(),
    val workoutToday: List<WorkoutItem> = emptyList(),
    val workoutRecords: List<WorkoutRecord> = emptyList(),
    val workoutPlan: List<WorkoutPlanEntry> = emptyList(),
    val training: TrainingDash? = null,
    val goalsLocked: Boolean = false,
    // ---- Permissive Mode ----
    val permissiveSessions: List<PermissiveSessionRow> = emptyList(),
    val permissiveReport: PermissiveReport? = null,
    val permissiveHub: PermissiveHub? = null,
    val permissiveEnding: Boolean = false,
    val permissiveVocabCount: Int = 0,
    val proofError: String? = null,
    // ---- Systems ----
    val systemsNaming: SystemsNaming? = null,
    val systemsProgress: SystemsProgress? = null,
    val forgeOpen: ForgeOpen? = null,
    val analytics: SystemAnalytics? = null,
    // ---- Meal Fuel ----
    val mealFuelEnabled: Boolean = false,
    // ---- Japanese lessons ----
    val japaneseLessonsToday: Int = 0,
    // ---- Life ----
    val life: SystemLife? = null,
    // ---- World level ----
    val worldLevel: Int = 1,
)

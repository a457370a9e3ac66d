/*
 * Holds one immutable snapshot of everything the curse screen shows: loaded server data, counters
 * recomputed every second, loading and error flags, and the panic and relapse form fields. The
 * defaults describe the screen before any load, with no state, no grid and no award, and with the
 * panic flow parked at breathing.
 */
package global.tar.greatsage.ui.viewmodel

data class CurseUiState(
    val state: CurseState?      = null,
    val grid: CurseGrid?        = null,

    // Live run timer
    val liveRunSeconds: Long    = 0,

    // Live XP
    val liveRunXp: Long         = 0,
    val liveLifetimeXp: Long    = 0,

    // UI flags
    val isLoading: Boolean      = false,
    val error: String?          = null,

    // Panic flow
    val showPanicOverlay: Boolean   = false,
    val panicPhase: PanicPhase      = PanicPhase.BREATHING,
    val triggerType: String         = "",
    val triggerMood: String         = "",
    val triggerNote: String         = "",

    // Relapse dialog
    val showRelapseDialog: Boolean  = false,
    val relapseNote: String         = "",
    val relapseMood: String         = "",

    // Trigger insights
    val mostCommonTrigger: String? = null,
    val riskiestWindow: String?    = null,

    // Level progress
    val daysToNextLevel: Int        = 0,
    val nextKingdom: CurseKingdom?  = null,

    // Today Line + Daily Award
    val todayLine: String                          = "",
    val dailyAward: global.tar.greatsage.ui.viewmodel.DailyAward? = null,
)

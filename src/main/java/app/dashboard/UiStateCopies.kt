package app.dashboard

import global.tar.greatsage.data.ChatThread
import global.tar.greatsage.data.ToolTrace
import kotlinx.serialization.json.JsonObject
import global.tar.greatsage.data.IcarusRevenueBoard
import global.tar.greatsage.ui.viewmodel.PersonProfile
import global.tar.greatsage.ui.viewmodel.ToolStatusInfo

/*
 * ChatUiState, DashboardUiState, OnboardingUiState, BibleStudyUiState, SleepUiState, GalleryState, BlackBoxUiState, CurseUiState, ExpenseUiState, RevenueUiState and ContactUiState are data classes in their compiled (Java) form: the Kotlin
 * files of this package build them with their defaults and change them with copy(name = ...),
 * which a Java method cannot take. These are the data classes' default constructor and copy,
 * handing on to the Java constructors.
 */

/** An empty chat: no messages, not connected, not loading, no thread. */
fun ChatUiState(): ChatUiState = ChatUiState(
    emptyList<Any?>(), false, false, "", null, null, null, false, null,
    emptyList<Any?>(), emptyMap<Any?, Any?>(), null, null, null, 0L, "", emptyList<Any?>(), null, emptyList<Any?>(),
)

fun ChatUiState.copy(
    messages: List<*> = this.messages,
    isConnected: Boolean = this.isConnected,
    isLoading: Boolean = this.isLoading,
    streamingText: String = this.streamingText,
    sessionId: String? = this.sessionId,
    error: String? = this.error,
    toolStatus: ToolStatusInfo? = this.toolStatus,
    isTtsPlaying: Boolean = this.isTtsPlaying,
    uploadProgress: UploadProgress? = this.uploadProgress,
    inFlightSegments: List<*> = this.inFlightSegments,
    inFlightToolSteps: Map<*, *> = this.inFlightToolSteps,
    pendingActions: List<*>? = this.pendingActions,
    pendingActionsPrompt: String? = this.pendingActionsPrompt,
    pendingActionsContext: String? = this.pendingActionsContext,
    turnStartedAt: Long = this.turnStartedAt,
    reasoning: String = this.reasoning,
    queued: List<*> = this.queued,
    thread: ChatThread? = this.thread,
    threads: List<*> = this.threads,
): ChatUiState = ChatUiState(
    messages, isConnected, isLoading, streamingText, sessionId, error, toolStatus, isTtsPlaying, uploadProgress,
    inFlightSegments, inFlightToolSteps, pendingActions, pendingActionsPrompt, pendingActionsContext, turnStartedAt,
    reasoning, queued, thread, threads,
)

fun OnboardingUiState.copy(
    isLoading: Boolean = this.isLoading,
    isVerified: Boolean = this.isVerified,
    errorMessage: String? = this.errorMessage,
): OnboardingUiState = OnboardingUiState(errorMessage, isLoading, isVerified)

fun BibleStudyUiState.copy(
    dailyVerse: BibleVerse? = this.dailyVerse,
    topicVerses: List<*> = this.topicVerses,
    currentTopic: String? = this.currentTopic,
    studyReply: String? = this.studyReply,
    isLoadingDaily: Boolean = this.isLoadingDaily,
    isLoadingTopic: Boolean = this.isLoadingTopic,
    isLoadingStudy: Boolean = this.isLoadingStudy,
    error: String? = this.error,
): BibleStudyUiState = BibleStudyUiState(dailyVerse, topicVerses, currentTopic, studyReply, isLoadingDaily, isLoadingTopic, isLoadingStudy, error)

fun SleepUiState.copy(
    history: List<*> = this.history,
    last: SleepEntry? = this.last,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): SleepUiState = SleepUiState(history, last, isLoading, error)

fun GalleryState.copy(
    halls: List<*> = this.halls,
    hallId: String? = this.hallId,
    items: List<*> = this.items,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
    uploading: Int = this.uploading,
    uploadTotal: Int = this.uploadTotal,
    notice: String? = this.notice,
): GalleryState = GalleryState(halls, hallId, items, isLoading, error, uploading, uploadTotal, notice)

fun BlackBoxUiState.copy(
    entries: List<*> = this.entries,
    isLoading: Boolean = this.isLoading,
    isSaving: Boolean = this.isSaving,
    isUploadingImage: Boolean = this.isUploadingImage,
    selectedPerson: PersonProfile? = this.selectedPerson,
    isLoadingPerson: Boolean = this.isLoadingPerson,
    error: String? = this.error,
): BlackBoxUiState = BlackBoxUiState(entries, isLoading, isSaving, isUploadingImage, selectedPerson, isLoadingPerson, error)

fun CurseUiState.copy(
    state: CurseState? = this.state,
    grid: CurseGrid? = this.grid,
    liveRunSeconds: Long = this.liveRunSeconds,
    liveRunXp: Long = this.liveRunXp,
    liveLifetimeXp: Long = this.liveLifetimeXp,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
    showPanicOverlay: Boolean = this.showPanicOverlay,
    panicPhase: global.tar.greatsage.ui.viewmodel.PanicPhase = this.panicPhase,
    triggerType: String = this.triggerType,
    triggerMood: String = this.triggerMood,
    triggerNote: String = this.triggerNote,
    showRelapseDialog: Boolean = this.showRelapseDialog,
    relapseNote: String = this.relapseNote,
    relapseMood: String = this.relapseMood,
    mostCommonTrigger: String? = this.mostCommonTrigger,
    riskiestWindow: String? = this.riskiestWindow,
    daysToNextLevel: Int = this.daysToNextLevel,
    nextKingdom: CurseKingdom? = this.nextKingdom,
    todayLine: String = this.todayLine,
    dailyAward: DailyAward? = this.dailyAward,
    blastAtMs: Long? = this.blastAtMs,
    lostDays: Double = this.lostDays,
): CurseUiState = CurseUiState(
    state, grid, liveRunSeconds, liveRunXp, liveLifetimeXp, isLoading, error, showPanicOverlay, panicPhase, triggerType,
    triggerMood, triggerNote, showRelapseDialog, relapseNote, relapseMood, mostCommonTrigger, riskiestWindow,
    daysToNextLevel, nextKingdom, todayLine, dailyAward, blastAtMs, lostDays,
)

fun ExpenseUiState.copy(
    expenses: List<*> = this.expenses,
    totalUsd: Double = this.totalUsd,
    count: Int = this.count,
    byCategory: List<*> = this.byCategory,
    byDay: List<*> = this.byDay,
    byCurrency: List<*> = this.byCurrency,
    budget: ExpenseBudget? = this.budget,
    budgetHistory: List<*> = this.budgetHistory,
    monthlyTrend: List<*> = this.monthlyTrend,
    recurringItems: List<*> = this.recurringItems,
    recurringTotals: RecurringTotals? = this.recurringTotals,
    month: Int = this.month,
    year: Int = this.year,
    page: Int = this.page,
    totalPages: Int = this.totalPages,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): ExpenseUiState = ExpenseUiState(
    expenses, totalUsd, count, byCategory, byDay, byCurrency, budget, budgetHistory, monthlyTrend, recurringItems,
    recurringTotals, month, year, page, totalPages, isLoading, error,
)

fun RevenueUiState.copy(
    board: IcarusRevenueBoard? = this.board,
    overview: kotlinx.serialization.json.JsonObject? = this.overview,
    loading: Boolean = this.loading,
    error: String? = this.error,
): RevenueUiState = RevenueUiState(board, overview, loading, error)

fun ContactUiState.copy(
    error: String? = this.error,
    search: String = this.search,
    contacts: List<*> = this.contacts,
    isLoading: Boolean = this.isLoading,
): ContactUiState = ContactUiState(error, search, contacts, isLoading)

/** The fields the place's weather fetch (WeatherFetchJob.kt) changes; every other field is kept (copy$default's mask). */
fun DashboardUiState.copy(
    homeLines: List<*> = this.homeLines,
    homeCityName: String? = this.homeCityName,
    homeWeather: ui.home.HomeWeather? = this.homeWeather,
): DashboardUiState = DashboardUiState.`copy$default`(
    this, null, null, 0, 0, 0, 0, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f,
    null, null, null, null, null, null, homeLines, homeCityName, homeWeather, false, null, 0xC7FFFFF,
)

/**
 * Every field of the board, for the dashboard's loaders (ProgressLoader, RevenueLoader, LoadBudgetJob ...), which
 * change one section each. A call naming only homeLines, homeCityName or homeWeather still resolves to the copy above.
 */
fun DashboardUiState.copy(
    tasks: List<*> = this.tasks,
    events: List<*> = this.events,
    calories: Int = this.calories,
    calorieTarget: Int = this.calorieTarget,
    waterMl: Int = this.waterMl,
    waterTargetMl: Int = this.waterTargetMl,
    protein: Float = this.protein,
    evolution: DashboardEvolution = this.evolution,
    habits: List<*> = this.habits,
    sleep: SleepRecord? = this.sleep,
    briefingText: String? = this.briefingText,
    nudgeText: String? = this.nudgeText,
    nudgeIcon: String? = this.nudgeIcon,
    subtitle: String? = this.subtitle,
    calorieHistory: List<*> = this.calorieHistory,
    weightHistory: List<*> = this.weightHistory,
    proteinTarget: Float = this.proteinTarget,
    revenue: DashboardRevenue? = this.revenue,
    snowball: DashboardSnowball? = this.snowball,
    trading: DashboardTrading? = this.trading,
    system: DashboardSystem? = this.system,
    expenses: DashboardExpense? = this.expenses,
    workouts: DashboardWorkouts? = this.workouts,
    homeLines: List<*> = this.homeLines,
    homeCityName: String? = this.homeCityName,
    homeWeather: ui.home.HomeWeather? = this.homeWeather,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): DashboardUiState = DashboardUiState(
    tasks, events, calories, calorieTarget, waterMl, waterTargetMl, protein, evolution, habits, sleep, briefingText,
    nudgeText, nudgeIcon, subtitle, calorieHistory, weightHistory, proteinTarget, revenue, snowball, trading, system,
    expenses, workouts, homeLines, homeCityName, homeWeather, isLoading, error,
)

/** The board's workout section, for ExerciseStateLoader (today's lifts and their done count). */
fun DashboardWorkouts.copy(
    lifts: List<*> = this.lifts,
    doneCount: Int = this.doneCount,
    loggedMinutes: Int = this.loggedMinutes,
    loggedCalories: Int = this.loggedCalories,
    loggedTypes: List<*> = this.loggedTypes,
): DashboardWorkouts = DashboardWorkouts(lifts, doneCount, loggedMinutes, loggedCalories, loggedTypes)

/**
 * ToolStep's default constructor as SageEventCollector builds a new step's card (named fields up to the
 * report; count, sources, trace and card start empty). The parameter order keeps it apart from the Java
 * constructors' positional calls.
 */
fun ToolStep(
    stepId: Int,
    tool: String,
    label: String,
    detail: String?,
    status: String,
    phases: List<*>,
    brief: String?,
    report: String?,
    count: Int? = null,
    sources: List<*> = emptyList<Any?>(),
    trace: ToolTrace? = null,
    card: JsonObject? = null,
): ToolStep = ToolStep(stepId, tool, label, detail, status, count, sources, phases, brief, report, trace, card)

fun ToolStep.copy(
    tool: String = this.tool,
    label: String = this.label,
    detail: String? = this.detail,
    status: String = this.status,
    count: Int? = this.count,
    sources: List<*> = this.sources,
    phases: List<*> = this.phases,
    brief: String? = this.brief,
    report: String? = this.report,
    trace: ToolTrace? = this.trace,
    card: JsonObject? = this.card,
): ToolStep = ToolStep(stepId, tool, label, detail, status, count, sources, phases, brief, report, trace, card)

package app.ui.forge

/**
 * The state of one forge quest as QuestApiClient keeps it in its StateFlow: the stage ("building",
 * "passed", "failed"...) and message of the last status, the quest's info, the review verdict, whether
 * the last fetch completed, the reviewer's failure message, the check and preview runs (headline, goal),
 * the reviewer session, and the run in progress. Every change is a copy. Used by QuestApiClient,
 * QuestCompleteTask, ForgePreviewTask, StatusPollLoop, ClockUpdaterWhenActive, TaggedAction,
 * MultiActionRunnable.
 */
data class QuestionSet(
    @JvmField val stage: String,
    @JvmField val message: String,
    @JvmField val info: ForgeInfo,
    @JvmField val review: ParticleInfo?,
    @JvmField val isError: Boolean,
    @JvmField val reviewer: String?,
    @JvmField val headline: ForgeRun?,
    @JvmField val goal: ForgeRun?,
    @JvmField val checkHeadline: String?,
    @JvmField val currentRun: ForgeRun? = null,
) {
    /** The stage, as the status text the progress scene shows. */
    @JvmField
    val text: String = stage

    /** The step reached and the number of steps, from the quest's info. */
    @JvmField
    val metrics: Metrics = Metrics(info.index, info.total)

    /** The run in progress, if any. */
    @JvmField
    val forge: ForgeRun? = currentRun

    /** True while the run in progress is running. */
    val isRunning: Boolean
        get() = currentRun?.isRunning() == true

    /** True while anything of the quest runs: its own run, the check or the preview. */
    fun isActive(): Boolean =
        isRunning || headline?.isRunning() == true || goal?.isRunning() == true

    /** Progress of the quest: the step reached and the number of steps. */
    class Metrics(@JvmField val progress: Int, @JvmField val stepCount: Int)
}

package global.tar.greatsage.ui.components

import android.content.Context

/**
 * SageFeedbackBus — a tiny app-level bus so feedback can fire from anywhere without passing a context
 * around. [attach] stores the application context; every call site then just calls e.g. [done] /
 * [error] / [celebrate]. Calls made before [attach] ever runs are silent no-ops, since
 * [SageFeedback.play] itself needs a context.
 */
object SageFeedbackBus {
    /**
     * Volatile so a context set by [attach] on one thread is seen by [fire] on another.
     */
    @Volatile
    private var appContext: Context? = null

    fun attach(context: Context) {
        // Only the application context is kept, so no Activity stays referenced.
        appContext = context.applicationContext
    }

    private fun fire(f: SageFeedback.Feedback) {
        // Returns silently until [attach] has run.
        val ctx = appContext ?: return
        SageFeedback.play(ctx, f)
    }

    /** Plays [SageFeedback.Feedback.Tap]. */
    fun tap() = fire(SageFeedback.Feedback.Tap)

    /** Plays [SageFeedback.Feedback.Tick], lighter than [tap]. */
    fun tick() = fire(SageFeedback.Feedback.Tick)

    /** Plays [SageFeedback.Feedback.Wake]. */
    fun wake() = fire(SageFeedback.Feedback.Wake)

    /** Plays [SageFeedback.Feedback.Done]. */
    fun done() = fire(SageFeedback.Feedback.Done)

    /** Plays [SageFeedback.Feedback.Error]. */
    fun error() = fire(SageFeedback.Feedback.Error)

    /** Plays [SageFeedback.Feedback.Celebrate]. */
    fun celebrate() = fire(SageFeedback.Feedback.Celebrate)
}

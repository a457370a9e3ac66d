package app.dashboard

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launched form of [systemsStartCoroutine] (used by QuestClickHandler, QuestTapHandler and
 * QuestSubmitAction launch it in the view model's scope with the quest's id, its SessionCallback, and
 * the project and problem, null when not asked yet): runs the start for [questId] and hands the
 * started (directory, session) to [onStarted].
 */
class SystemsStartCoroutine(
    private val viewModel: SystemViewModel,
    private val questId: Long,
    private val onStarted: Function2<String?, String?, Any?>,
    private val project: String?,
    private val problem: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        start.startCoroutineUninterceptedOrReturn(scope, completion)

    private val start: suspend CoroutineScope.() -> Unit = {
        systemsStartCoroutine(viewModel, questId, project, problem) { dir, sid -> onStarted.invoke(dir, sid) }
    }
}

/**
 * The start request of [systemsStartCoroutine]: POSTs the quest's id with the project and problem
 * through [StartSystemQuestJob] and returns the reply's body (null when there is none).
 */
internal suspend fun systemsStartWork(viewModel: SystemViewModel, questId: Long, project: String?, problem: String?): String? {
    @Suppress("UNCHECKED_CAST")
    val post = StartSystemQuestJob(viewModel, questId, project, problem, null) as suspend CoroutineScope.() -> String?
    return kotlinx.coroutines.coroutineScope { post(this) }
}

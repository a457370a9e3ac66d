package app.ui.code

import global.tar.greatsage.data.code.CodeQuestion
import global.tar.greatsage.data.code.SageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Two-capture actions of the forge room, picked by [kind]. Used by ForgeRoomContent: kind 9 is the
 * question card's skip ([first] the project directory, [second] the CodeQuestion), kind 10 the input
 * bar's stop while the agent works ([first] the directory, [second] the session id): the session's
 * running turn is aborted on its engine and the session shown as idle.
 */
class PairLambdas(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> SageCode.skipQuestion(second as CodeQuestion, first as String)
            10 -> {
                val dir = first as String
                val sid = second as String
                scope.launch {
                    try {
                        SageCode.call("POST", SageCode.ses(sid, "/session/$sid/abort", dir))
                        SageCode.setStatus(sid, "idle")
                    } catch (e: Exception) {
                        SageCode.fail(e)
                    }
                }
            }
            else -> throw IllegalArgumentException("PairLambdas kind $kind")
        }
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

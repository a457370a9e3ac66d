/*
 * Hides a pending question optimistically, then rejects it on the server, restoring it on failure.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.flow.update

suspend fun SageCode.skipQuestion(q: CodeQuestion, dir: String) {
    try {
        _state.update { it.copy(questions = it.questions - q.sessionID) }
        val path = oc("/question/${q.id}/reject", dir, engineOf(q.sessionID))
        call("POST", path)
    } catch (e: Exception) {
        // Puts the question back under its session ID, replacing any entry stored meanwhile.
        _state.update { it.copy(questions = it.questions + (q.sessionID to q)) }
        fail(e)
    }
}

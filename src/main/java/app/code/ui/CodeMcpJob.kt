package app.code.ui

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.CodeMcp
import global.tar.greatsage.data.code.SageCode
import global.tar.greatsage.data.code.listMcp
import global.tar.greatsage.data.code.removeMcp
import kotlinx.coroutines.CoroutineScope

/**
 * The remove control of one MCP server row, used by CallbackAction kind 18, the MCP section's row:
 * removes [mcp] from the engine held by [engine] ("oc", "cc"), then fetches the list again into
 * [servers], so the rows show what the engine now reports. Built as the callers build it: its
 * arguments, then the (unused) continuation.
 */
class CodeMcpJob(
    private val mcp: CodeMcp,
    private val engine: MutableState<String>,
    private val servers: MutableState<List<CodeMcp>?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SageCode.removeMcp(engine.value, mcp.name)
        servers.value = SageCode.listMcp(engine.value)
    }
}

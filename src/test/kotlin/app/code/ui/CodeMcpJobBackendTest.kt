package app.code.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.code.CodeMcp
import global.tar.greatsage.data.code.SageCode
import global.tar.greatsage.data.code.addMcp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The MCP row's remove job against the stand-in backend's /code/<engine>/mcp. */
@RunWith(RobolectricTestRunner::class)
class CodeMcpJobBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun removingAServerLeavesTheEngineReportingTheRest() = runBlocking {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        SageCode.attach(context)
        SageCode.addMcp("cc", "github", "npx -y @org/github-mcp")
        SageCode.addMcp("cc", "files", "npx  -y @org/files-mcp /work")
        val engine = mutableStateOf("cc")
        val servers = mutableStateOf<List<CodeMcp>?>(null)

        CodeMcpJob(CodeMcp("github", "failed", "", false), engine, servers, null).invoke(this)

        val left = servers.value!!
        assertEquals(listOf("files"), left.map { it.name })
        assertEquals("failed", left.single().status)
        assertEquals(false, left.single().builtin)
    }
}

package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TaskViewModel's reading of the task list, its refusals, and the one retry after a 401. */
@RunWith(RobolectricTestRunner::class)
class TaskRulesTest {
    private val backend = ScriptedBackend()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() {
        backend.stop()
        AuthStore.writeToken(context, null)
    }

    private fun vm(appContext: Context? = null) = TaskViewModel(SageRepository(), appContext).apply {
        setBaseUrl(backend.url)
        setAuthToken("old")
    }

    @Test
    fun tasksWithoutAnIdOrTitleAreDroppedAndTheRestTakeTheirDefaults() {
        backend.answer(
            "/tasks",
            200 to """{"tasks":[{"title":"no id"},{"id":"t0"},{"id":"t1","title":"call the bank"},
                {"id":"t2","title":"pay rent","priority":"high","status":"completed","recurrence":"monthly"}]}""",
        )
        val vm = vm()
        vm.refreshTasks()
        awaitIdle { vm.uiState.value.tasks.isNotEmpty() }
        val (t1, t2) = vm.uiState.value.tasks
        assertEquals(listOf("t1", "t2"), vm.uiState.value.tasks.map { it.id })
        assertEquals(listOf("medium", "active", "none", ""), listOf(t1.priority, t1.status, t1.recurrence, t1.createdAt))
        assertNull(t1.deadline)
        assertEquals(listOf("high", "completed", "monthly"), listOf(t2.priority, t2.status, t2.recurrence))
    }

    @Test
    fun aServerErrorKeepsTheListAndACompletionShowsAtOnceThoughTheServerRefusesIt() {
        backend.answer("/tasks", 200 to """{"tasks":[{"id":"t1","title":"call the bank"}]}""", 500 to "")
        backend.answer("/tasks/t1/complete", 500 to "")
        val vm = vm()
        vm.refreshTasks()
        awaitIdle { vm.uiState.value.tasks.isNotEmpty() }
        vm.refreshTasks(force = true)
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 500", vm.uiState.value.error)
        assertEquals(listOf("t1"), vm.uiState.value.tasks.map { it.id })

        vm.completeTask("t1")
        assertEquals("completed", vm.uiState.value.tasks.single().status)
        awaitIdle { backend.hitsOf("/tasks/t1/complete", "POST").isNotEmpty() }
        ScriptedBackend.settle()
        assertEquals("completed", vm.uiState.value.tasks.single().status)
    }

    @Test
    fun a401IsRetriedOnceWithTheStoredDeviceTokenAndWithoutOneItIsShown() {
        val payload = Base64.encodeToString("""{"exp":4102444800}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        AuthStore.writeToken(context, "h.$payload.s")
        backend.answer("/tasks", 401 to "", 200 to """{"tasks":[{"id":"t1","title":"call the bank"}]}""")
        val vm = vm(context)
        vm.refreshTasks()
        awaitIdle { vm.uiState.value.tasks.isNotEmpty() }
        assertEquals(listOf("token=old", "token=h.$payload.s"), backend.hitsOf("/tasks").map { it.query })
        assertNull(vm.uiState.value.error)

        AuthStore.writeToken(context, null)
        backend.answer("/tasks", 401 to "")
        vm.refreshTasks(force = true)
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 401", vm.uiState.value.error)
        assertEquals(3, backend.hitsOf("/tasks").size)
    }
}

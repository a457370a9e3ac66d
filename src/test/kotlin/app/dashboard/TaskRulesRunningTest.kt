package app.dashboard

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root's TaskViewModel (the one GreatSageApp builds): its task parse, and its request's token, body and refusals. */
@RunWith(RobolectricTestRunner::class)
class TaskRulesRunningTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = TaskViewModel(SageRepository(), null).apply {
        baseUrl = backend.url
        authToken = "t0"
    }
    private fun ui(vm: TaskViewModel) = vm.stateFlow.value as TaskUiState

    @Test
    fun tasksWithoutAnIdOrTitleAreDroppedAndABrokenBodyKeepsTheList() {
        val vm = vm()
        TaskViewModel.parseTasks(vm, """{"tasks":[{"title":"no id"},{"id":"t0"},{"id":"t1","title":"call the bank"}]}""")
        val t = ui(vm).tasks.single() as SageTask
        assertEquals(listOf("t1", "medium", "active", "none", ""), listOf(t.id, t.priority, t.status, t.recurrence, t.createdAt))
        val stamped = vm.lastFetchMillis
        assertTrue(stamped > 0)

        vm.lastFetchMillis = 1L
        TaskViewModel.parseTasks(vm, """{"tasks":["t2"]}""")
        assertTrue(ui(vm).error!!.startsWith("Failed to parse tasks: "))
        assertEquals("t1", (ui(vm).tasks.single() as SageTask).id)
        assertEquals(1L, vm.lastFetchMillis)
    }

    @Test
    fun nullDatesStayNullAndClearingTheBannerDropsBothNoticeAndError() {
        val vm = vm()
        TaskViewModel.parseTasks(vm, """{"tasks":[{"id":"t1","title":"call","deadline":null,"completedAt":null}]}""")
        val t = ui(vm).tasks.single() as SageTask
        assertEquals(listOf(null, null), listOf(t.deadline, t.completedAt))
        vm.stateFlow.value = TaskUiState(emptyList<Any>(), emptyList<Any>(), false, "Bought", false, "HTTP 500")
        vm.clearError()
        assertEquals(listOf(null, null), listOf(ui(vm).notice, ui(vm).error))
    }

    @Test
    fun theTokenGoesInTheHeaderABodylessPostSendsAnEmptyObjectAndARefusalIsNull() {
        backend.answer("/tasks", 200 to """{"tasks":[]}""")
        backend.answer("/tasks/t1/complete", 200 to """{"ok":true}""")
        backend.answer("/tasks/t9", 404 to "")
        val vm = vm()
        assertEquals("""{"tasks":[]}""", vm.request("GET", "/tasks?status=active", null))
        assertEquals("status=active" to "Bearer t0", backend.hitsOf("/tasks").single().let { it.query to it.auth })
        vm.request("POST", "/tasks/t1/complete", null)
        assertEquals("{}", backend.hitsOf("/tasks/t1/complete", "POST").single().body)
        assertEquals(null to "Bearer t0", backend.hitsOf("/tasks/t1/complete", "POST").single().let { it.query to it.auth })
        assertNull(vm.request("DELETE", "/tasks/t9", null))
        assertEquals(1, backend.hitsOf("/tasks/t9", "DELETE").size)
        vm.baseUrl = "http://127.0.0.1:1"
        assertNull(vm.request("GET", "/tasks", null))
    }
}

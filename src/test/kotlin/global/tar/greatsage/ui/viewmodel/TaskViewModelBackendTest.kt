package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/** TaskViewModel against the stand-in backend at its own default URL (https://backend.example). */
@RunWith(RobolectricTestRunner::class)
class TaskViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun TaskViewModel.task(title: String) = uiState.value.tasks.firstOrNull { it.title == title }

    @Test
    fun aQuickTaskIsListedAndItsCompletionReachesTheServer() {
        val vm = TaskViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.quickAddTask("water the plants", priority = "high")
        awaitIdle { vm.task("water the plants") != null }
        val task = vm.task("water the plants")!!
        assertEquals("high", task.priority)
        assertEquals("active", task.status)

        vm.completeTask(task.id)
        assertEquals("completed", vm.task("water the plants")?.status)
        // The POST runs on Dispatchers.IO; a slow machine may not have sent it within the second below.
        awaitIdle { Store.get("/tasks", task.id)?.str("status") == "completed" }
        awaitIdle(1000) { false }
        vm.refreshTasks(force = true)
        awaitIdle { vm.task("water the plants")?.completedAt != null }
        assertNotNull(vm.task("water the plants")?.completedAt)
    }

    @Test
    fun aSecondQuickTaskIsListedWhileTheListIsFresh() {
        val vm = TaskViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.quickAddTask("first errand")
        awaitIdle { vm.task("first errand") != null }
        vm.quickAddTask("second errand")
        awaitIdle { vm.task("second errand") != null }
        assertNotNull(vm.task("second errand"))
    }

    @Test
    fun aDeletedTaskLeavesAtOnceAndStaysGone() {
        val vm = TaskViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.quickAddTask("old errand")
        awaitIdle { vm.task("old errand") != null }
        vm.quickAddTask("kept errand")
        vm.deleteTask(vm.task("old errand")!!.id)
        assertEquals(null, vm.task("old errand"))
        // Both requests run on Dispatchers.IO; the second view model loads only once both have reached the stand-in.
        awaitIdle {
            Store.list("/tasks").let { tasks -> tasks.none { it.str("title") == "old errand" } && tasks.any { it.str("title") == "kept errand" } }
        }
        awaitIdle(1000) { false }
        val again = TaskViewModel(SageRepository()).apply { setAuthToken("a.b.c") }
        again.refreshTasks(force = true)
        awaitIdle { again.task("kept errand") != null }
        assertEquals(null, again.task("old errand"))
    }

    @Test
    fun theTaskRequestsCarryNoTokenInTheirAddress() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = TaskViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.quickAddTask("post a letter")
        awaitIdle { vm.task("post a letter") != null }
        vm.completeTask(vm.task("post a letter")!!.id)
        vm.deleteTask(vm.task("post a letter")!!.id)
        awaitIdle { seen.toList().count { it.startsWith("/tasks") } >= 4 }
        val all = seen.toList().filter { it.startsWith("/tasks") }
        assertTrue(all.toString(), all.size >= 4 && all.none { "token=" in it })
    }
}

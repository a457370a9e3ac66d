package app.dashboard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import stubs.server.StubServer

/** The dashboard's task list through app.dashboard.TaskViewModel (loadTasks) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskListBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private val TaskViewModel.ui get() = stateFlow.value as TaskUiState

    @Test
    fun aQuickTaskIsListedWithItsDefaultsAndAFailedLoadKeepsTheList() {
        val vm = TaskViewModel(SageRepository(), ApplicationProvider.getApplicationContext())
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        assertNotNull(vm.request("POST", "/tasks/quick", "{\"title\":\"Buy stamps\"}"))
        vm.loadTasks(false)
        awaitIdle { vm.ui.tasks.any { (it as SageTask).title == "Buy stamps" } }
        val task = vm.ui.tasks.map { it as SageTask }.single { it.title == "Buy stamps" }
        assertEquals(listOf("medium", "active", "none"), listOf(task.priority, task.status, task.recurrence))
        assertEquals(null, vm.ui.error)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/tasks") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })

        // The backend cannot be reached: the error shows and the list stays.
        val shown = vm.ui.tasks
        vm.baseUrl = "https://unreachable.invalid"
        vm.loadTasks(true)
        awaitIdle { vm.ui.error != null }
        assertTrue(vm.ui.error!!.startsWith("Error: "))
        assertEquals(shown, vm.ui.tasks)
        assertEquals(false, vm.ui.isLoading)
    }
}

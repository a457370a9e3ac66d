package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** HabitViewModel against the stand-in backend at its own default URL (https://api.habit-service.example). */
@RunWith(RobolectricTestRunner::class)
class HabitViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun HabitViewModel.habit(name: String) = uiState.value.habits.firstOrNull { it.name == name }

    @Test
    fun aCheckInCountsForTodayAndTheStreakUntilItIsTakenBack() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = HabitViewModel()
        vm.setAuthToken("a.b.c")
        vm.createHabit("stretch \"ten\" minutes", icon = "S", notes = " ")
        awaitIdle { vm.habit("stretch \"ten\" minutes") != null }
        val habit = vm.habit("stretch \"ten\" minutes")!!
        assertEquals("S", habit.icon)
        assertNull(habit.notes)
        assertFalse(habit.todayDone)

        vm.checkIn(habit.id)
        awaitIdle { vm.habit(habit.name)?.todayDone == true }
        assertEquals(1, vm.habit(habit.name)?.currentStreak)

        vm.uncheck(habit.id)
        awaitIdle { vm.habit(habit.name)?.todayDone == false }
        assertEquals(0, vm.habit(habit.name)?.currentStreak)

        vm.archiveHabit(habit.id)
        awaitIdle { vm.habit(habit.name) == null }
        assertNull(vm.habit(habit.name))
        val all = seen.toList().filter { it.startsWith("/habits") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }
}

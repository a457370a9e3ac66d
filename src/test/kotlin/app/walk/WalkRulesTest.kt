package app.walk

import app.walk.map.WalkFix
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.copy
import global.tar.greatsage.data.SystemQuest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The walk's rules (WalkQuestManager): the distance a route counts (accuracy filter, jitter floor,
 * speed cap with and without assist, out-of-order fixes), and which quests open the walk and with
 * what goal, a running quest's re-activation keeping its progress.
 */
@RunWith(RobolectricTestRunner::class)
class WalkRulesTest {
    @After
    fun clearWalk() {
        WalkQuestManager.stateFlow.value = null
    }

    /** Metres per degree of latitude on the 6,371 km sphere the distance uses. */
    private val perDegree = Math.toRadians(1.0) * 6_371_000.0

    private fun fix(seconds: Int, metresNorth: Double, accuracy: Float = 10f) =
        WalkFix(seconds * 1000L, 6.5 + metresNorth / perDegree, 3.38, accuracy, false)

    @Test
    fun aRouteCountsOnlyAccurateRealMovesUnderTheSpeedCap() {
        val route = listOf(
            fix(0, 0.0),
            fix(10, 20.0), // 20 m: counted
            fix(15, 500.0, accuracy = 80f), // too coarse: left out
            fix(20, 23.0), // 3 m from the last kept fix: jitter
            fix(40, 90.0), // 70 m in 30 s from the last kept fix: counted
            fix(45, 125.0), // 35 m in 5 s, 7 m/s: a jump on foot, a run with assist
            fix(55, 145.0), // 20 m from the jump's end: counted
            fix(50, 170.0), // earlier than the last kept fix: skipped
        )
        assertEquals(110.0, WalkQuestManager.routeDistanceMeters(route, false), 0.01)
        assertEquals(145.0, WalkQuestManager.routeDistanceMeters(route, true), 0.01)
        assertEquals(0.0, WalkQuestManager.routeDistanceMeters(route.take(1) + fix(5, 50.0, accuracy = 60f), false), 0.0)
    }

    private fun quest(id: Long, title: String, minutes: Int = 0, subject: String? = "walk", verify: String = "GPS_PROOF") =
        SystemQuest(id, "vitality", title, "", 1, verify, "pending", 25, false, kind = "move", subject = subject, minutes = minutes)

    @Test
    fun aMoveQuestOpensTheWalkWithItsGoalAndAReactivationKeepsItsProgress() {
        assertTrue(WalkQuestManager.isMoveProofQuest(quest(1, "Run", subject = "run")))
        assertFalse(WalkQuestManager.isMoveProofQuest(quest(1, "Swim", subject = "swim")))
        assertFalse(WalkQuestManager.isMoveProofQuest(quest(1, "Walk", verify = "SELF_REPORT")))

        // No minutes on the quest: the goal is read from its title, and the title after its dash.
        val walk = quest(7, "Easy 20-minute walk \u2014 Morning loop")
        WalkQuestManager.activateQuest(walk)
        assertEquals(20, WalkQuestManager.state.value!!.minutes)
        assertEquals("Morning loop", WalkQuestManager.state.value!!.title)

        WalkQuestManager.setState { it.copy(phase = WalkPhase.Walking, distanceM = 480.0) }
        WalkQuestManager.activateQuest(walk)
        assertEquals(480.0, WalkQuestManager.state.value!!.distanceM, 0.0)

        // Once done, the same quest starts afresh; a title without minutes gives 30.
        WalkQuestManager.setState { it.copy(phase = WalkPhase.Done) }
        WalkQuestManager.activateQuest(quest(7, "Evening walk"))
        assertEquals(0.0, WalkQuestManager.state.value!!.distanceM, 0.0)
        assertEquals(30, WalkQuestManager.state.value!!.minutes)
    }
}

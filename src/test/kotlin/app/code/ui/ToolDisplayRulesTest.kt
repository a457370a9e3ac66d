package app.code.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The forge's tool rows and its working line rest on ToolDisplay rules beyond the plain verbs
 * GlassToolRowLookTest covers: prefixed tool names, verbs with no running form, statuses other than
 * running or completed, and the duration, count and cost thresholds.
 */
@RunWith(RobolectricTestRunner::class)
class ToolDisplayRulesTest {
    @Test
    fun prefixedAndUnknownToolsAreNamedByTheirOwnNames() {
        // An engine's prefixed tool shows the part after its prefix, underscores as spaces.
        assertEquals("Read file", forTool("mcp_read_file").verb)
        // Too short to be a prefix: the name itself, capitalised.
        assertEquals("_x", forTool("_x").verb)
        assertEquals("Deploy", forTool("deploy").verb)
        // Verbs with no running/done pair keep one label whatever the status.
        assertEquals("Subagent", statusLabel(forTool("task"), "running"))
        assertEquals("Read file", statusLabel(forTool("mcp_read_file"), "completed"))
        // A failed call shows the bare verb, not a done form.
        assertEquals("Run", statusLabel(forTool("bash"), "error"))
        assertEquals("Editing", statusLabel(forTool("apply_patch"), "pending"))
    }

    @Test
    fun durationsCountsAndCostsSwitchFormAtTheirThresholds() {
        assertEquals("59.9s", formatDuration(59_900))
        assertEquals("1m 0s", formatDuration(60_000))
        assertEquals("2m 5s", formatDuration(125_000))
        assertEquals("999", formatCount(999))
        assertEquals("2k", formatCount(2_000))
        assertEquals("1.5k", formatCount(1_500))
        assertEquals("1M", formatCount(1_000_000))
        // Under a cent keeps four decimals so it does not show as $0.00; nothing spent is "$0".
        assertEquals("$0", formatCost(0.0))
        assertEquals("$0.0042", formatCost(0.0042))
        assertEquals("$0.01", formatCost(0.01))
        // An unknown time shows nothing; a clock ahead of the phone's shows "now".
        assertEquals("", formatAge(0))
        assertEquals("now", formatAge(System.currentTimeMillis() + 60_000))
        assertEquals("2h", formatAge(System.currentTimeMillis() - 2 * 3_600_000L - 5_000))
    }
}

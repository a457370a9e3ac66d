package global.tar.greatsage.data

import kotlin.collections.ArrayDeque

/** A tiny in-memory trail of what the app last did, kept to the latest 24 steps. */
object CrashNotes {
    private val trail = ArrayDeque<String>()

    @Synchronized
    fun mark(what: String) {
        // Entries are stored as "millis  step", so repeats are found by the step alone, not the
        // time.
        val last = trail.lastOrNull()?.substringAfter("  ")
        if (last == what) return                      // skip repeats of the last step
        trail.addLast("${System.currentTimeMillis()}  $what")
        while (trail.size > 24) trail.removeFirst()
    }

    /** the trail as lines, each with how many seconds before [now] it was marked */
    @Synchronized
    fun text(now: Long = System.currentTimeMillis()): String = trail.joinToString("\n") { formatTrailLine(now, it) }

    /** one stored "millis  step" entry as a line of [text] */
    @JvmStatic
    fun formatTrailLine(now: Long, it: String): String {
        // An unparsable time falls back to [now], which shows as 0 seconds.
        val at = it.substringBefore("  ").toLongOrNull() ?: now
        return "  -${(now - at) / 1000.0}s  ${it.substringAfter("  ")}"
    }
}

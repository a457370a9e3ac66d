package app.result

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A result carrying a done flag: ResultFlagSetter's block returns one, and the flag is raised once the
 * block has run.
 */
class ResultFlag {
    @JvmField val flag = AtomicBoolean(false)
}

package app.result

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A result carrying a done flag: ResultFlagSetter's block returns one, and the flag is raised once the
 * block has run.
 * Lost from the first commit, written from its callers.
 */
class ResultFlag {
    @JvmField val flag = AtomicBoolean(false)
}

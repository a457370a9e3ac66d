package app.flow

import kotlinx.coroutines.Job

/**
 * One entry of a flow slot: the [job] that produced it and the [value] it produced. A newer entry
 * cancels the job of the one it replaces. Used by flowSlotCollector.
 */
class CompanionHolder<T>(val job: Job, val value: T)

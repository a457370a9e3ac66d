/*
 * Sends fling velocities from a nested-scroll node up to the nearest ancestor SessionHolder, and
 * gives out the coroutine scope for nested scrolling. Both dispatch methods return
 * FlingVelocity(0L) when there is no connection, the connection is detached, or there is no
 * ancestor.
 */
package app.scroll2

import app.base.DispatchingFunction
import app.node.findAncestor
import app.unit.FlingVelocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {

    /**
     * Must be set and attached for either dispatch to reach an ancestor.
     */
    internal var connection: SessionHolder? = null
    internal var scope: CoroutineScope? = null
    internal var scopeProvider: () -> CoroutineScope? = DispatchingFunction(this, 3)

    // Both dispatches go to the ancestor of an attached connection; without one nothing is consumed.
    suspend fun dispatchPreFling(velocity: Long): FlingVelocity =
        connection?.takeIf { it.isAttached }?.let { findAncestor(it) as SessionHolder? }
            ?.onPreFling(velocity) ?: FlingVelocity(0L)

    suspend fun dispatchPostFling(velocityX: Long, velocityY: Long): FlingVelocity =
        connection?.takeIf { it.isAttached }?.let { findAncestor(it) as SessionHolder? }
            ?.onPostFling(velocityX, velocityY) ?: FlingVelocity(0L)

    /**
     * Throws IllegalStateException whenever the provider yields null.
     */
    fun getCoroutineScope(): CoroutineScope =
        scopeProvider() ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}

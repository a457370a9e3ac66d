/*
 * Scrolls the tracker to the position held in its target value.
 */
package app.reader

import app.scroll.ScrollTracker

suspend fun scrollToTarget(tracker: ScrollTracker) {
    tracker.scrollTo(tracker.target.intValue)
}

@file:Suppress("unused")

package app.ui.screens2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background as glanceBackground
import java.io.Closeable

/**
 * Shared pieces of the screens: closing resources, scroll state and scroll modifiers, progression
 * bounds, and small text helpers.
 */
object ScreenComposables {

    /** Closes [resource]; a failure while closing is added to [cause] (kotlin.io.closeFinally). */
    @JvmStatic
    fun closeWithSuppressed(resource: Closeable?, cause: Throwable?) {
        when {
            resource == null -> Unit
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic fun closeFinally(resource: Closeable?, cause: Throwable?) = closeWithSuppressed(resource, cause)

    private val scrollState: @Composable (Int) -> ScrollState = { rememberScrollState(it) }

    /** rememberScrollState(initial), called with its compiled flags before the composer. */
    @JvmStatic
    fun rememberScrollState(initial: Int, changed: Int, defaults: Int, composer: Composer): ScrollState {
        @Suppress("UNCHECKED_CAST")
        return (scrollState as Function3<Int, Composer, Int, ScrollState>).invoke(initial, composer, changed)
    }

    /** Vertical scrolling with the defaults (enabled, default fling, not reversed). */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun clickable(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.horizontalScroll(state)

    /** Last element of start..end stepping by [step] (the guard of a stepped for loop). */
    @JvmStatic
    fun alignDownToStep(start: Int, end: Int, step: Int): Int {
        fun mod(a: Int, b: Int): Int { val m = a % b; return if (m >= 0) m else m + b }
        return if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    }

    @JvmStatic fun progressionLast(start: Int, end: Int, step: Int): Int = alignDownToStep(start, end, step)

    @JvmStatic fun isWhitespaceChar(c: Char): Boolean = c.isWhitespace()

    /** A duration in milliseconds as "1h 05m", "12m" or "40s". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return when {
            hours > 0 -> "${hours}h ${minutes.toString().padStart(2, '0')}m"
            minutes > 0 -> "${minutes}m"
            else -> "${seconds}s"
        }
    }

    /** The widgets' image background (Glance's background(imageProvider), stretched over the element). */
    @JvmStatic
    fun overlay(modifier: GlanceModifier, imageProvider: ImageProvider): GlanceModifier = modifier.glanceBackground(imageProvider)

    /** The widgets' image background, as [overlay]. */
    @JvmStatic
    fun background(modifier: GlanceModifier, imageProvider: ImageProvider): GlanceModifier = modifier.glanceBackground(imageProvider)
}

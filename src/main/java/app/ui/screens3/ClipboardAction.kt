/*
 * Runs click handlers that share one MutableState. Depending on the branch, a handler plays tap
 * feedback and sets a string or flag, clears the flag and saves today's date to preferences, or
 * copies clipboard text into the state. The action is fixed at construction, so each instance
 * always runs the same branch.
 */
package app.ui.screens3

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import java.time.LocalDate

// Several small click actions share this class; `action` selects which one runs.
class ClipboardAction(private val context: Context, private val state: MutableState<Any?>, private val action: Int) : () -> Unit
{
    override fun invoke() {
        when (action) {
            0 -> {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap)
                // This branch stores a string rather than a boolean, so readers of the state must
                // handle both types.
                state.value = "kaiwa"
            }
            1 -> {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap)
                state.value = true
            }
            2 -> {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap)
                state.value = true
            }
            3 -> {
                state.value = false
                // LocalDate.toString yields ISO year-month-day text. apply writes asynchronously,
                // so the flag is already cleared before the date is persisted.
                context.getSharedPreferences("great_sage_settings", Context.MODE_PRIVATE).edit()
                    .putString("system_quest_drop_last_seen_date", LocalDate.now().toString())
                    .apply()
            }
            4 -> {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Tap)
                state.value = true
            }
            5 -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // With no clip, primaryClip is null, so the whole chain yields null and the state
                // keeps its old value.
                val item = clipboard.primaryClip?.getItemAt(0)
                val text = item?.coerceToText(context)?.toString()
                if (text != null) {
                    state.value = text.trim()
                }
            }
            else -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val item = clipboard.primaryClip?.getItemAt(0)
                val text = item?.coerceToText(context)?.toString()?.trim()?.replace("\n", "")
                if (text != null) {
                    state.value = text
                }
            }
        }
    }
}

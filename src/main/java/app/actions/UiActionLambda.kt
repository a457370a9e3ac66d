/*
 * Packs many small UI callbacks into one zero-argument function. caseIndex picks the action, and
 * capturedA and capturedB hold the two values it works on, cast to whatever that case expects. So
 * each index must be built with captures of exactly those types. Some cases return a value, such
 * as a level or a prompt string. Others cause a side effect: starting an activity, copying to the
 * clipboard, writing preferences or changing Compose state.
 */
package app.actions

import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticShortcuts
import app.dashboard.BibleVerse
import app.dashboard.FocusAppRow
import app.dashboard.HomeViewModel
import app.dashboard.KaiwaPreset
import app.dashboard.ShoppingItem
import app.dashboard.MealPlanItem
import app.scene3.GlassSettings
import app.ui.screens3.DictItem
import app.ui.screens3.IconValueItem
import app.ui.screens3.Language
import app.ui.screens3.StudyChatMessage
import app.ui.screens3.Topic
import app.ui.screens3.id
import app.overlay.ScenePlace
import app.voice.VoiceEnrollment
import global.tar.greatsage.data.FileResult
import global.tar.greatsage.data.IcarusProductRevenue
import global.tar.greatsage.data.ImageResult
import global.tar.greatsage.data.SystemUiState

/**
 * The capture names carry no meaning of their own; their roles change with caseIndex.
 */
class UiActionLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Returns the live level from capturedB only while listening or speaking; any
                // other state gives 0f, so the level reads as silent.
                val bite = capturedA as AssistantState
                if (bite == AssistantState.LISTENING || bite == AssistantState.SPEAKING) (capturedB as androidx.compose.runtime.State<Float>).value.toFloat() else 0f
            }
            1 -> {
                // Shares the verse as one line: quoted text, then reference and version.
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(android.content.Intent.EXTRA_TEXT, "“${(capturedB as BibleVerse).text}” — ${(capturedB as BibleVerse).reference} (${(capturedB as BibleVerse).version})")
                }
                (capturedA as android.content.Context).startActivity(android.content.Intent.createChooser(shareIntent, "Share verse").addFlags(
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                ))
            }
            2 -> (capturedA as (String) -> Unit)((capturedB as Topic).label)
            // Deletes the selected entry by id only when a view model was captured; the selection
            // is cleared either way.
            3 -> {
                (capturedA as app.dashboard.CatalogViewModel?)?.let { viewmodel -> (capturedB as androidx.compose.runtime.MutableState<app.dashboard.BlackBoxEntry?>).value!!.let { viewmodel.deleteBlackBoxEntry(it.id) } }
                (capturedB as androidx.compose.runtime.MutableState<app.dashboard.BlackBoxEntry?>).value = null
            }
            4 -> {
                // runCatching swallows failures such as no app able to open the URL, and Unit is
                // returned rather than the Result.
                runCatching {
                    (capturedA as android.content.Context).startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((capturedB as ImageResult).sourceUrl)))
                }
                Unit
            }
            5 -> {
                (capturedA as android.content.Context).startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((capturedB as FileResult).url)))
            }
            6 -> {
                // Copies the cleaned text, or falls back to the raw dictation when the text is
                // blank: text "  " with raw "hello" copies "hello". A success haptic follows.
                val cm = (capturedA as android.content.Context).getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                cm.setPrimaryClip(
                    android.content.ClipData.newPlainText("Dictation", (capturedB as DictItem).text.takeUnless { it.isBlank() } ?: (capturedB as DictItem).raw)
                )
                HapticShortcuts.done()
            }
            7 -> {
                (capturedB as androidx.compose.runtime.MutableState<FocusAppRow?>).value = capturedA as FocusAppRow
            }
            // Resets the in-memory end time and the stored "end" preference to 0 together, so both
            // read the same.
            8 -> {
                (capturedB as androidx.compose.runtime.MutableLongState).longValue = 0L
                (capturedA as android.content.SharedPreferences).edit().putLong("end", 0L).apply()
            }
            9 -> (capturedA as (KaiwaPreset) -> Unit)((capturedB as KaiwaPreset))
            10 -> {
                // The error haptic plays before the meal-plan callback runs.
                HapticShortcuts.error()
                (capturedA as (MealPlanItem) -> Unit)(capturedB as MealPlanItem)
            }
            13 -> (capturedA as (IcarusProductRevenue) -> Unit)(capturedB as IcarusProductRevenue)
            15 -> (capturedA as (String) -> Unit)((capturedB as ScenePlace).id)
            17 -> (capturedA as (String) -> Unit)((capturedB as Language).code)
            18 -> (capturedA as (String) -> Unit)((capturedB as IconValueItem).title)
            // Wipes every preference in the enrollment store, not just one key. It then raises the
            // counter by one (2 becomes 3) so that readers of the counter see a change.
            19 -> {
                (capturedA as VoiceEnrollment).store.prefs.edit().clear().apply()
                android.util.Log.d("VoicePrintStore", "Voiceprint cleared")
                (capturedB as androidx.compose.runtime.MutableIntState).intValue = (capturedB as androidx.compose.runtime.MutableIntState).intValue + 1
            }
            20 -> {
                (capturedA as androidx.compose.runtime.MutableState<Boolean>).value = false
                com.google.mediapipe.tasks.components.containers.a_2.s(capturedB as androidx.compose.runtime.MutableIntState, 1)
            }
            23 -> {
                // Does nothing when there is no familiar.
                val familiar = (capturedA as SystemUiState).reliquary?.familiar
                if (familiar != null) {
                    val ctx = capturedB as android.content.Context
                    // Maps mood names to indices: "glad" gives 1, "sulk" gives 2, and any other
                    // value gives 0.
                    val mood = when (familiar.mood) { "glad" -> 1; "sulk" -> 2; else -> 0 }
                    app.scene2.SceneRenderer7.frameIndex = familiar.stage
                    app.scene2.SceneRenderer7.phaseIndex = mood
                    // The stored mood defaults to -1, which never matches a mapped mood. So the
                    // first run always writes the values and posts the task, and later runs do so
                    // only when stage or mood changed.
                    val p = ctx.getApplicationContext().getSharedPreferences("kitsune", 0)
                    if (p.getInt("stage", -1) != familiar.stage || p.getInt("mood", -1) != mood) {
                        p.edit().putInt("stage", familiar.stage).putInt("mood", mood).apply()
                        app.overlay.OverlayController2.handler.post(app.island.DelayedTask(9))
                    }
                }
                Unit
            }
            25 -> {
                (capturedA as androidx.compose.ui.hapticfeedback.HapticFeedback).performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                (capturedB as androidx.compose.runtime.MutableState<Boolean>).value = true
            }
            26 -> {
                (capturedA as androidx.compose.ui.hapticfeedback.HapticFeedback).performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress)
                (capturedB as () -> Unit)()
            }
            27 -> {
                runCatching {
                    (capturedA as android.content.Context).startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((capturedB as ShoppingItem).url)))
                }
                Unit
            }
            28 -> buildString {
                // The label shows the verse's own version.
                append("${(capturedA as BibleVerse).reference} (${(capturedA as BibleVerse).version}): \"${(capturedA as BibleVerse).text}\"")
                // Only the last 8 messages are kept: out of 12, messages 5 to 12 are used.
                val l = ((capturedB as androidx.compose.runtime.MutableState<List<StudyChatMessage>>).value).takeLast(8)
                if (l.isNotEmpty()) {
                    append("\n\nThe study so far:\n")
                    // A role of "sage" is labelled "Sage: " and any other role "Master: ". Each
                    // message is cut to 500 characters, and the whole result is then cut to 4000.
                    l.forEach { append(if (it.role == "sage") "Sage: " else "Master: ").append(it.text.take(500)).append('\n') }
                }
            }.take(4000)
            else -> {
                (capturedA as app.dashboard.BookReaderViewModel).finishSession()
                (capturedB as () -> Unit)()
            }
        }
    }
}

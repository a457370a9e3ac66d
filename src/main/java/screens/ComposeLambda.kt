/*
 * Builds the settings page body as kind 0. The one public constructor stores its nine inputs in
 * untyped fields, and content casts them back in that same order. invoke runs body through
 * ComposableCalls.invoke with the Composer and changed flags. The page draws a header, a FEATURES
 * section built from all nine inputs, and a VOICE MATCH section that appears only when a voice
 * enrollment reports its model ready.
 */
package screens


import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dashboard.HomeViewModel as SettingsModel
import app.ui.screens3.ComposeBlocks as SectionRows
import app.ui.screens3.SettingsRowsContent
import app.ui.screens3.SettingsSection
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.audio.VoiceMatchEnrollment as VoiceEnrollment

/**
 * kind selects the branch in content, and the nine Any? fields hold the constructor arguments in
 * order.
 */
class ComposeLambda private constructor(
    private val kind: Int,
    private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?, private val fifth: Any?, private val sixth: Any?,
    private val seventh: Any?, private val eighth: Any?, private val ninth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Any change to this parameter order must be mirrored in the casts of branch 0.
     */
    constructor(
        prefs: SharedPreferences,
        requestMicAndEnroll: SettingsModel,
        app: Context,
        savedBeacon: MutableState<Boolean>,
        genreOpen: MutableState<Boolean>,
        pluginsOpen: MutableState<Boolean>,
        nowPlaying: State<SageSettings>,
        enroll: MutableState<Boolean>,
        recreating: MutableState<Boolean>,
    ) : this(0, prefs, requestMicAndEnroll, app, savedBeacon, genreOpen, pluginsOpen, nowPlaying, enroll, recreating)

    /**
     * Kind 0 does not read p1 (ComposeLambdaUnbuiltKinds' kinds 1 and 3 do). p2 must be the
     * Composer and p3 the changed flags, as a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Both casts run before composition, so a wrong p2 or a missing flags value fails here.
        compat.compose.ComposableCalls.invoke(body, p1, p2 as Composer, (p3 as Number).toInt())
    }

    private val body: @Composable (Any?) -> Unit = { p1 -> content(p1) }

    @Composable
    private fun content(p1: Any?) {
        // Only kind 0 has a branch; any other kind composes nothing.
        when (kind) {
            0 -> {
                val prefs = first as SharedPreferences
                val requestMicAndEnroll = second as SettingsModel
                val app = third as Context
                val savedBeacon = fourth as MutableState<Boolean>
                val genreOpen = fifth as MutableState<Boolean>
                val pluginsOpen = sixth as MutableState<Boolean>
                val nowPlaying = seventh as State<SageSettings>
                val enroll = eighth as MutableState<Boolean>
                val recreating = ninth as MutableState<Boolean>
                SettingsHeader()
                Column {
                    // All nine settings inputs are passed straight through to SettingsRowsContent
                    // in constructor order.
                    SettingsSection(
                        "FEATURES",
                        content = rememberComposableLambda(
                            -207473816, true,
                            @Composable {
                                SettingsRowsContent(
                                    prefs, requestMicAndEnroll, app, savedBeacon, genreOpen,
                                    pluginsOpen, nowPlaying, enroll, recreating,
                                )
                            },
                        ),
                    )
                }
                Column {
                    // Remembered once per composition and used here only to check isModelReady.
                    val voice = remember { VoiceEnrollment(app) }
                    if (voice.isModelReady) {
                        // The attempt counter starts at 0 and is handed to SectionRows. Every
                        // change to it makes the line below build a new enrollment.
                        val attempt = remember { mutableIntStateOf(0) }
                        // A fresh enrollment is built each time the attempt counter moves.
                        val v = remember(attempt.intValue) { VoiceEnrollment(app) }
                        // The error flag starts false and is shared with SectionRows along with
                        // the enrollment and the counter.
                        val err = remember { mutableStateOf(false) }
                        SettingsSection(
                            "VOICE MATCH",
                            content = rememberComposableLambda(-622540998, true, SectionRows(v, err, attempt, 3)),
                        )
                    }
                }
            }
        }
    }
}

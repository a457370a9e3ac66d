/*
 * Builds a vertical list of ToggleRow entries whose checked values come from three sources:
 * MutableState flags owned by the caller, fields of the current SageSettings snapshot, and local
 * state seeded once from the "sage_thinking" and "sage_dictate" preference files. Each row's
 * change callback comes from a helper factory (PrefsSetter, SettingsUpdater,
 * PermissionToggleCallback, ActionLambda, DispatchLambda). Each callback is wrapped in remember
 * keyed on its inputs, so recomposition reuses the same instance until those inputs change. Some
 * rows, and the lock-timeout chips, are shown only while a related setting is on, so they appear
 * and vanish as that state changes.
 */
package app.ui.screens3

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.actions.ActionLambda
import app.dashboard.HomeViewModel
import app.island.DispatchLambda
import app.math.UiUtilsKt.createScaledBrush
import app.overlay.DictateSettings
import app.theme.compose.ThemeColors
import app.ui.components3.AppIcons
import app.ui.components3.ExtraIcons
import app.ui.components3.OrbDefaults
import global.tar.greatsage.data.SageSettings

/**
 * Settings rows: the toggles for feedback, island, voice, bubbles,
 * dictation, notifications and app lock, plus the lock timeout chips
 * while app lock is on.
 */
@Composable
fun SettingsRowsContent(
    preferences: SharedPreferences,
    viewModel: HomeViewModel,
    context: Context,
    hapticsState: MutableState<Boolean>,
    islandState: MutableState<Boolean>,
    musicIslandState: MutableState<Boolean>,
    settingsState: State<SageSettings>,
    micState: MutableState<Boolean>,
    bubbleState: MutableState<Boolean>,
) {
    // A bare Modifier, so the column adds no padding, size or background of its own.
    val modifier3 = Modifier
    Column(
        modifier = modifier3,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Checked reads the caller's hapticsState, so the row moves only when that state is
        // written; the setter receives preferences and that same state object.
        ToggleRow(
            title = "Sound & haptics",
            subtitle = "Physical feedback for taps, tools and rewards",
            icon = AppIcons.haptics,
            checked = hapticsState.value,
            onCheckedChange = remember(preferences) { PrefsSetter(preferences, hapticsState, 3) as (Boolean) -> Unit },
        )
        ToggleRow(
            title = "Island",
            subtitle = "Her voice, tools, reminders and timers at the top of the screen, over any app",
            icon = AppIcons.haptics,
            checked = islandState.value,
            onCheckedChange = remember(preferences) { PrefsSetter(preferences, islandState, 6) as (Boolean) -> Unit },
        )
        // Same pattern as the rows above: the row reads musicIslandState, and its remembered
        // setter is rebuilt only if preferences changes.
        ToggleRow(
            title = "Music island slips away",
            subtitle = "While a song plays, the music card at the top leaves after eight quiet seconds. The song keeps playing, and the shade and lock-screen cards stay.",
            icon = AppIcons.music,
            checked = musicIslandState.value,
            onCheckedChange = remember(preferences) { PrefsSetter(preferences, musicIslandState, 7) as (Boolean) -> Unit },
        )
        // Rows backed by settingsState show the latest SageSettings snapshot, and their setters
        // receive only the view model, so the switch moves only when settingsState yields a new
        // value.
        ToggleRow(
            title = "Voice Mode",
            subtitle = "Speech-to-speech conversations",
            icon = AppIcons.voice,
            checked = settingsState.value.voiceEnabled,
            onCheckedChange = remember(viewModel) { SettingsUpdater(viewModel, 2) as (Boolean) -> Unit },
        )
        // Shares PermissionToggleCallback with the floating bubble row below. Both receive
        // micState and bubbleState and differ only in the trailing integer, and the callback is
        // rebuilt if context or viewModel changes.
        ToggleRow(
            title = "Hey Sage",
            subtitle = "Say it and she wakes. Listens only while the screen is on; screen off releases the mic. With the screen off, long-press power instead (Permissions → Digital assistant).",
            icon = AppIcons.wakeWord,
            checked = settingsState.value.voiceListenerEnabled,
            onCheckedChange = remember(context, viewModel) {
                PermissionToggleCallback(context, viewModel, micState, bubbleState, 1) as (Boolean) -> Unit
            },
        )
        ToggleRow(
            title = "Hold volume up for Sage",
            subtitle = "Hold the volume-up button about a second and she opens. A normal press still changes the volume. Works with the screen on and on the lock screen; not with the screen fully off.",
            icon = AppIcons.volumeUp,
            checked = settingsState.value.volumeUpSage,
            onCheckedChange = remember(viewModel) { SettingsUpdater(viewModel, 3) as (Boolean) -> Unit },
        )
        // Shown only while voiceListenerEnabled is true; turning Hey Sage off removes this row but
        // does not itself change listenScreenOff.
        if (settingsState.value.voiceListenerEnabled) {
            ToggleRow(
                title = "Listen with screen off",
                subtitle = "Hey Sage keeps the mic while the screen is off. Hands-free anywhere, at the cost of battery and an always-open mic. Off by default.",
                icon = ExtraIcons.screenOff,
                checked = settingsState.value.listenScreenOff,
                onCheckedChange = remember(viewModel) { SettingsUpdater(viewModel, 0) as (Boolean) -> Unit },
            )
        }
        ToggleRow(
            title = "Floating bubble",
            subtitle = "Tap opens the compact action bar. Accessibility keeps it after a reboot.",
            icon = AppIcons.bubble,
            checked = settingsState.value.wakeWordEnabled,
            onCheckedChange = remember(context, viewModel) {
                PermissionToggleCallback(context, viewModel, micState, bubbleState, 0) as (Boolean) -> Unit
            },
        )
        // Mode 0 is Context.MODE_PRIVATE. The remember has no keys, so the preferences handle is
        // fetched once and kept while this composable stays in the composition.
        val prefThought = remember { context.getSharedPreferences("sage_thinking", 0) }
        // Seeded from the "thinking" key, which defaults to true when absent. Because the remember
        // has no keys, the value is not re-read if the preference changes elsewhere while this
        // screen is shown.
        val thoughtShown = remember {
            mutableStateOf(prefThought.getBoolean("thinking", true))
        }
        // The subtitle follows thoughtShown, so the text switches between the on and off
        // descriptions as soon as that state changes.
        ToggleRow(
            title = "Thoughts",
            subtitle = when {
                (thoughtShown.value) -> "She thinks before answering, and you can open her thoughts under each reply. Chat and voice."
                else -> "Off: no thinking pass, in chat or voice. Faster, shallower."
            },
            icon = ExtraIcons.thoughts,
            checked = thoughtShown.value,
            onCheckedChange = remember(prefThought) { PrefsSetter(prefThought, thoughtShown, 4) as (Boolean) -> Unit },
        )
        val prefDictate = remember { context.getSharedPreferences("sage_dictate", 0) }
        // The initial enabled value comes from DictateSettings rather than from a direct read of
        // prefDictate.
        val dictateShown = remember { mutableStateOf(DictateSettings.isDictateEnabled(context)) }
        // Opens "sage_dictate" again instead of reusing prefDictate; both name the same file, so
        // the "cleanup" read, which defaults to true, sees the same data.
        val cleanupShown = remember {
            mutableStateOf(
                context.getSharedPreferences("sage_dictate", 0).getBoolean("cleanup", true)
            )
        }
        ToggleRow(
            title = "Dictate bubble",
            subtitle = "Tap or hold the fan to talk; your words land in whatever app you are typing in. Needs Accessibility on.",
            icon = ExtraIcons.voiceIcon,
            checked = dictateShown.value,
            onCheckedChange = remember(prefDictate, context) {
                // The callback receives dictateShown, and the cleanup row below is shown or hidden
                // by that same state.
                ActionLambda(prefDictate, context, dictateShown, 12) as (Boolean) -> Unit
            },
        )
        // The cleanup toggle only shows while dictate is on.
        if (dictateShown.value) {
            ToggleRow(
                title = "Clean up dictation",
                subtitle = "Fillers out, punctuation in, self-corrections applied. Off types exactly what was heard.",
                icon = ExtraIcons.cleanup,
                checked = cleanupShown.value,
                onCheckedChange = remember(prefDictate) { PrefsSetter(prefDictate, cleanupShown, 5) as (Boolean) -> Unit },
            )
        }
        // Follows the other SettingsUpdater rows and is told apart only by its integer.
        ToggleRow(
            title = "Notifications",
            subtitle = "Alerts when Sage needs attention",
            icon = AppIcons.notifications,
            checked = settingsState.value.notificationsEnabled,
            onCheckedChange = remember(viewModel) { SettingsUpdater(viewModel, 1) as (Boolean) -> Unit },
        )
        // The cast requires the hosting Context to be a FragmentActivity; any other Context throws
        // ClassCastException during composition.
        val activity2 = context as FragmentActivity
        // DispatchLambda receives the activity and the view model, and the remember keys rebuild
        // it when either of them changes.
        ToggleRow(
            title = "App Lock",
            subtitle = "Require biometrics when resuming app",
            icon = ExtraIcons.lock,
            checked = settingsState.value.appLockEnabled,
            onCheckedChange = remember(activity2, viewModel) { DispatchLambda(12, activity2, viewModel) as (Boolean) -> Unit },
        )
        // The timeout chips exist only while appLockEnabled is true; with app lock off, the stored
        // lockTimeoutMinutes is kept but not shown.
        if (settingsState.value.appLockEnabled) {
            // One 8 dp value sets the gap above the block, the gap below the label and the spacing
            // between chips.
            val spacingTimeout = 8.dp
            Spacer(modifier = Modifier.height(spacingTimeout))
            // Lock delay in minutes and its chip label.
            val labelsAndMinutes = listOf(
                Pair(0, "Now"),
                Pair(1, "1m"),
                Pair(5, "5m"),
                Pair(15, "15m"),
                Pair(30, "30m"),
            )
            Column {
                Text(text = "Lock after", color = ThemeColors.activeScheme.secondaryText, fontSize = 11.sp)
                Spacer(modifier = Modifier.height(spacingTimeout))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacingTimeout),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Destructures each Pair into minutes and label; the list order sets the
                    // left-to-right chip order.
                    for ((minutes, labelTimeout) in labelsAndMinutes) {
                        // Selection is exact equality. With lockTimeoutMinutes = 5, only the "5m"
                        // chip is selected, and a stored value not in the list, such as 10, leaves
                        // every chip unselected.
                        val checkedComponent = settingsState.value.lockTimeoutMinutes == minutes
                        // A selected chip uses the scheme's primary colour; unselected chips use
                        // the accent colour.
                        val containerColorCard = when {
                            checkedComponent -> ThemeColors.activeScheme.primary
                            else -> ThemeColors.accentColor
                        }
                        // Selected chips have no border; unselected ones get a brush built from
                        // the outline colour's packed value, with argument 1.
                        val brushBorder = when {
                            checkedComponent -> null
                            else -> createScaledBrush(ThemeColors.activeScheme.outline.value.toLong(), 1)
                        }
                        // Each chip remembers its own TimeoutUpdateAction keyed on viewModel and
                        // minutes, so tapping "15m" passes 15.
                        Surface(
                            modifier = Modifier.clickable(
                                onClick = remember(viewModel, minutes) { TimeoutUpdateAction(viewModel, minutes, 0) }
                            ),
                            shape = OrbDefaults.spacing12,
                            color = containerColorCard,
                            border = brushBorder,
                        ) {
                            // The chip content is the composable that SettingsItemText returns for
                            // the label and selection flag, invoked with the current composer.
                            SettingsItemText(labelTimeout, 0, checkedComponent).invoke(androidx.compose.runtime.currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

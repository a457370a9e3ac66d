@file:Suppress("unused")

package app.ui.components3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Hearing
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Info

/** The icons of the settings rows, the voice picker, the quiz and the verse study screen. */
@Suppress("DEPRECATION")
object AppIcons {
    @JvmField val haptics: ImageVector = Icons.Filled.Vibration
    @JvmField val person: ImageVector = Icons.Filled.Person
    @JvmField val check: ImageVector = Icons.Filled.Check
    @JvmField val stop: ImageVector = Icons.Filled.Stop
    @JvmField val play: ImageVector = Icons.Filled.PlayArrow
    @JvmField val trailing: ImageVector = Icons.Filled.KeyboardArrowRight
    // The chat bar's past days, the voice-match row and the chat wallpaper row.
    @JvmField val days: ImageVector = Icons.Filled.CalendarMonth
    @JvmField val microphone: ImageVector = Icons.Filled.Mic
    @JvmField val wallpaper: ImageVector = Icons.Filled.Wallpaper
    // The verse study screen's back button, talk button and ask button.
    @JvmField val back: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val mic: ImageVector = Icons.Filled.Mic
    @JvmField val send: ImageVector = Icons.AutoMirrored.Filled.Send
    /** The people page's add-contact button. */
    @JvmField val addIcon: ImageVector = Icons.Filled.Add
    /** The focus screen's time-window chip (the window label beside it). */
    @JvmField val headerIcon: ImageVector = Icons.Filled.Schedule
    // The settings rows (SettingsRowsContent): music island, voice mode, Hey Sage, volume-up hold,
    // floating bubble, notifications.
    @JvmField val music: ImageVector = Icons.Filled.MusicNote
    @JvmField val voice: ImageVector = Icons.Filled.RecordVoiceOver
    @JvmField val wakeWord: ImageVector = Icons.Filled.Hearing
    @JvmField val volumeUp: ImageVector = Icons.AutoMirrored.Filled.VolumeUp
    @JvmField val bubble: ImageVector = Icons.Filled.ChatBubble
    @JvmField val notifications: ImageVector = Icons.Filled.Notifications
    /** The hint beside the cap sheet's note (CapSheetContent). */
    @JvmField val hint: ImageVector = Icons.Outlined.Info
}

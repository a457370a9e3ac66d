package global.tar.greatsage.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.service.SageAccessibilityService
import global.tar.greatsage.service.SageAmbientService
import global.tar.greatsage.service.SageFloatingBubble
import app.overlay.SageOverlayManager
import global.tar.greatsage.service.WakeWordService
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.SettingsViewModel

/**
 * `SettingsScreen` — VOICE & WAKE section (Floating Bubble + Hey Sage wake +
 * wake surface + Ambient memory toggle + ambient quick action).
 *
 * ## Behaviour
 *  - "Floating Bubble" toggle: on → check overlay permission → either send the
 *    user to `Settings.ACTION_MANAGE_OVERLAY_PERMISSION` (and remember the
 *    request via `pendingOverlayPermission`) or enable the setting and then
 *    open the accessibility settings (if the service is not enabled) or show
 *    `SageFloatingBubble`. Off → disable the setting and hide the bubble.
 *  - "Hey Sage wake" toggle: on → check overlay permission → either send the
 *    user to `Settings.ACTION_MANAGE_OVERLAY_PERMISSION` or start
 *    `WakeWordService` and persist `voiceListenerEnabled = true`. Off →
 *    stop service and persist false.
 *  - `WakeSurface` body — only shown while `voiceListenerEnabled` is on.
 *
 * `pendingOverlayPermission` is shared with the parent screen and set to
 * `true` before every `startActivity(...MANAGE_OVERLAY_PERMISSION)` call.
 */
internal class SettingsVoiceSectionItem(
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val settings: State<SageSettings>,
    private val hasOverlayPermission: MutableState<Boolean>,
    private val pendingOverlayPermission: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SettingsSection(title = "VOICE & WAKE", subtitle = "Everything that listens") {
        Column {
        // This row is bound to wakeWordEnabled, not a bubble-named field; the Hey Sage row below
        // uses voiceListenerEnabled.
        ToggleRow(
            icon = IoIcons.ChatBubble,
            title = "Floating Bubble",
            description = if (SageAccessibilityService.isRunning()) "Always-on via accessibility" else "Enable accessibility for always-on",
            isOn = settings.value.wakeWordEnabled,
            onToggle = { isOn -> if (isOn) {
                // This reads the flag cached in the parent's state; no permission query happens at
                // tap time.
                val hasOverlay = hasOverlayPermission.value
                if (!hasOverlay) {
                    // Walk user to overlay permission settings page
                    pendingOverlayPermission.value = true
                    val intent = Intent(
                        android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${context.packageName}")
                    )
                    // Nothing is persisted on this path, so the row stays off; only
                    // pendingOverlayPermission records the request for the parent to act on.
                    context.startActivity(intent)
                } else {
                    // Check if accessibility is enabled (silent always-on)
                    val a11yEnabled = SageAccessibilityService.isEnabled(context)
                    if (!a11yEnabled) {
                        // The setting is saved before leaving for accessibility settings, so it
                        // stays on even if the user backs out without enabling the service; the
                        // bubble is not shown on this path.
                        viewModel.setWakeWordEnabled(true)
                        // Prompt to enable accessibility for silent always-on
                        SageAccessibilityService.openSettings(context)
                    } else {
                        viewModel.setWakeWordEnabled(true)
                        // The bubble is shown here only when both overlay permission and the
                        // accessibility service are enabled.
                        SageFloatingBubble.getInstance(context).show()
                    }
                }
            } else {
                // Off — hide the bubble immediately
                viewModel.setWakeWordEnabled(false)
                // hide() is called whether or not the bubble was showing.
                SageFloatingBubble.getInstance(context).hide()
            } }
        )

        Spacer(Modifier.height(8.dp))

        // Always-listening wake word — opens the immersive Sage overlay
        // when "Hey Sage" is heard.
        ToggleRow(
            icon = IoIcons.Mic,
            title = "Hey Sage wake",
            description = "Always-listening wake. Say \"Hey Sage\" and the immersive overlay opens. Audio stays on this device.",
            isOn = settings.value.voiceListenerEnabled ,
            onToggle = { isOn ->
                if (isOn) {
                    // Same overlay-permission walkthrough as Floating Bubble.
                    if (!hasOverlayPermission.value) {
                        pendingOverlayPermission.value = true
                        val intent = Intent(
                            android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${context.packageName}")
                        )
                        // As with the bubble, the listener is neither persisted nor started here,
                        // so the row stays off until a later toggle succeeds.
                        context.startActivity(intent)
                    } else {
                        // The flag is persisted before the service starts, and cleared before it
                        // stops, so stored state leads the service.
                        viewModel.setVoiceListenerEnabled(true)
                        WakeWordService.start(context)
                    }
                } else {
                    viewModel.setVoiceListenerEnabled(false)
                    WakeWordService.stop(context)
                }
            }
        )

        // Wake surface card — shown only while the wake listener is enabled.
        if (settings.value.voiceListenerEnabled) {
            // This card tracks voiceListenerEnabled, so turning the wake row off removes it on the
            // next recomposition.
            Spacer(Modifier.height(8.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = Ck.panel,
                color = SageColors.bgInput,
                border = BorderStroke(1.dp, SageColors.borderSubtle),
            ) {
                WakeSurface(viewModel = viewModel, settings = settings)
            }
        }

        Spacer(Modifier.height(8.dp))
        // Ambient memory toggle is local UI state seeded from
        // `SageAmbientService.isRunning()`; `SageAmbientService.start/stop`
        // does the work.
        val ambientOn = remember { mutableStateOf(SageAmbientService.isRunning()) }
        // ambientOn is read from isRunning() only on first composition; it then changes only
        // through this toggle, which flips it before calling start or stop.
        ToggleRow(
            icon = IoIcons.Hearing,
            title = "Ambient memory",
            description = "Always-listening capture. 30s segments upload to sage-server, transcribed by Whisper, recallable later. Audio kept 24h, transcripts 90d. Stops Hey Sage wake while on.",
            isOn = ambientOn.value,
            onToggle = { isOn ->
                ambientOn.value = isOn
                if (isOn) SageAmbientService.start(context) else SageAmbientService.stop(context)
            },
            )

        // Ambient memory quick-action — tap opens the immersive overlay.
        Spacer(Modifier.height(8.dp))
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // This opens the ambient overlay whether or not the Ambient memory toggle
                        // above is on.
                        SageOverlayManager.getInstance(context).showOverlay(ambient = true)
                    },
            shape = Ck.panel,
            color = SageColors.bgInput,
            border = BorderStroke(1.dp, SageColors.borderSubtle),
        ) { AmbientMemoryQuickAction() }
    }
    }
}
}

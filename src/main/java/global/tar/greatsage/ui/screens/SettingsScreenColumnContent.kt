/*
 * Renders the settings column: toggles for sound and haptics, voice mode, notifications and app
 * lock, plus a row of lock-timeout chips that appears only while app lock is on. invoke reads
 * settings.value, so the column recomposes whenever the settings state changes. The feedback
 * toggle writes its own MutableState, a global flag and SharedPreferences directly. The other
 * toggles and the chips call SettingsViewModel, and their new values return through settings.
 * Turning app lock on first needs a successful biometric prompt.
 */
package global.tar.greatsage.ui.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import global.tar.greatsage.auth.BiometricLockManager
import global.tar.greatsage.data.SageSettings
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageFeedback
import global.tar.greatsage.ui.components.SageFeedbackBus
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.SettingsViewModel
import app.ui.screens3.ToggleRow

/**
 * feedbackOn is the caller's state holder, so writes made here are seen by everything else that
 * reads it.
 */
internal class SettingsScreenColumnContent(
    private val prefs: SharedPreferences,
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val feedbackOn: MutableState<Boolean>,
    private val settings: State<SageSettings>,
) {
    @Composable
    operator fun invoke() {
        Column {
        ToggleRow(
            icon = IoIcons.spa,
            title = "Sound & haptics",
            subtitle = "Physical feedback for taps, tools and rewards",
            checked = feedbackOn.value,
            onCheckedChange = remember(prefs) { { enabled -> setFeedbackEnabled(prefs, feedbackOn, enabled) } },
        )

        ToggleRow(
            icon = IoIcons.mic,
            title = "Voice Mode",
            subtitle = "Speech-to-speech conversations",
            checked = settings.value.voiceEnabled,
            onCheckedChange = remember(viewModel) { { enabled -> viewModel.setVoiceEnabled(enabled) } },
        )
        Spacer(Modifier.height(8.dp))

        ToggleRow(
            icon = IoIcons.notifications,
            title = "Notifications",
            subtitle = "Alerts when Sage needs attention",
            checked = settings.value.notificationsEnabled,
            onCheckedChange = remember(viewModel) { { enabled -> viewModel.setNotificationsEnabled(enabled) } },
        )
        Spacer(Modifier.height(8.dp))

        // context must be a FragmentActivity or this cast throws; the activity is needed by
        // BiometricLockManager.authenticate.
        val activity = context as FragmentActivity
        ToggleRow(
            icon = CkIcons.fingerprint,
            title = "App Lock",
            subtitle = "Require biometrics when resuming app",
            checked = settings.value.appLockEnabled,
            onCheckedChange = remember(activity, viewModel) {
                { enabled -> toggleAppLock(activity, viewModel, enabled) }
            },
        )

        // Hiding the chips when the lock is off leaves lockTimeoutMinutes as it was, so the old
        // choice returns when the lock is turned back on.
        if (settings.value.appLockEnabled) {
            Spacer(Modifier.height(12.dp))
            Column {
                Text(
                    text = "Lock after",
                    fontSize = 11.sp,
                    color = SageColors.textMuted,
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Lock timeout choices in minutes
                    listOf(0 to "Now", 1 to "1m", 5 to "5m", 15 to "15m", 30 to "30m").forEach { (minutes, label) ->
                        val selected = settings.value.lockTimeoutMinutes == minutes
                        Surface(
                            modifier = Modifier.clickable(
                                onClick = remember(viewModel, minutes) {
                                    { viewModel.setLockTimeoutMinutes(minutes) }
                                },
                            ),
                            shape = Ck.panel,
                            color = if (selected) SageColors.textPrimary else SageColors.bgCard,
                            border = if (!selected) BorderStroke(1.dp, SageColors.borderSubtle) else null,
                        ) {
                            Text(
                                text = label,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                                fontSize = 11.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                                color = if (selected) SageColors.textWhite else SageColors.textPrimary,
                            )
                        }
                    }
                }
            }
        }
        }
    }

    private fun setFeedbackEnabled(
        prefs: SharedPreferences,
        feedbackOn: MutableState<Boolean>,
        enabled: Boolean,
    ) {
        // Updates three places in order: the Compose state for the UI, the global SageFeedback
        // flag that gates feedback, then the stored preference.
        feedbackOn.value = enabled
        SageFeedback.enabled = enabled
        prefs.edit().putBoolean("sage_feedback_enabled", enabled).apply()
        // The tap plays only after the flag is already on, so enabling gives a confirming tap and
        // disabling plays nothing.
        if (enabled) SageFeedbackBus.tap()
    }

    private fun toggleAppLock(
        context: FragmentActivity,
        viewModel: SettingsViewModel,
        enabled: Boolean,
    ) {
        if (enabled) {
            // A failed or cancelled prompt does nothing, so the setting stays off.
            BiometricLockManager.authenticate(
                activity = context,
                onSuccess = { viewModel.setAppLockEnabled(true) },
                onError = {},
            )
        } else {
            // Turning the lock off needs no authentication.
            viewModel.setAppLockEnabled(false)
        }
    }
}

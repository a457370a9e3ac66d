/*
 * Schedules alarms for every quest in the current state and marks alarms as active. It then shows
 * QuestAlarms' description as the scan message, ends the scanning state and plays the Done haptic.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.quest.alarm.QuestAlarms
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import global.tar.greatsage.data.SystemUiState

internal suspend fun QuestFinisher(
    context: Context,
    uiState: State<SystemUiState>,
    questAlarmsActive: MutableState<Boolean>,
    questScanMessage: MutableState<String?>,
    questScanning: MutableState<Boolean>,
) {
    QuestAlarms.scheduleAlarms(context, uiState.value.quests)
    questAlarmsActive.value = true
    // Called after scheduleAlarms, so the description is read once the new alarms are in place.
    questScanMessage.value = QuestAlarms.describeAlarms(context)
    questScanning.value = false
    HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Done)
}

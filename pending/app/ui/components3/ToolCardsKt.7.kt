package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.ThemeColors
import app.ui.screens3.ToolCardContent
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonObject

@Composable
fun ToolCardView(card: JsonObject, modifier: Modifier) {
    // Entrance animation driven once when the card first appears.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, so the fade runs once each time the card enters composition, and
    // recomposition never restarts it. Because progress is remembered, a card that has faded in
    // stays at full alpha.
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }
    // Reading alpha inside the graphicsLayer block means each animation frame only updates the
    // layer and does not recompose the card content.
    Box(modifier = modifier.graphicsLayer { alpha = progress.value }) {
        // A kind listed in knownKeywords but with no branch below matches nothing and leaves an
        // empty box, so that list and these branches must stay in step.
        if (getJsonString(card, "kind") !in knownKeywords) {
            // Kinds without a dedicated card use the generic structured card.
            IcarusCardView(card)
        } else when (getJsonString(card, "kind")) {
            "habits" -> habitsCard(card)
            "water" -> waterCard(card)
            "sleep" -> sleepCard(card)
            "tasks" -> tasksCard(card)
            "meeting" -> meetingCard(card)
            "quests" -> renderQuestsCard(card)
            "memory" -> memoryCard(card)
            "weight" -> weightCard(card)
            "mast_status" -> mastStatusCard(card)
            "mail_list" -> MailListCard(card)
            "mail_message" -> MailMessageCard(card)
            "mail_sent" -> MailSentCard(card)
            "upload" -> UploadCard(card)
            "image" -> generatedImageCard(card)
            "contact" -> contactCard(card)
            "shopping" -> shoppingCard(card)
            "reminders" -> renderRemindersCard(card)
            "alarm" -> alarmCard(card)
            "workout" -> workoutCard(card)
            "link" -> linkCard(card)
            "reminder" -> renderReminderCard(card)
            "expense" -> expenseCard(card)
            "bills" -> billsCard(card)
            "meetings" -> meetingsCard(card)
            "contacts" -> ContactsCard(card)
            "uploads" -> uploadsCard(card)
            "mast_journal" -> showMastJournalCard(card)
            "diagnostics" -> diagnosticsCard(card)
            "three_cs_log" -> threeCsLogCard(card)
            "three_cs" -> threeCsCard(card)
            "meeting_start" -> meetingStartCard(card)
            "expenses" -> expensesCard(card)
            "book" -> bookCard(card)
            "screen_time" -> renderScreenTimeCard(card)
            "health_day" -> healthDayCard(card)
            "sources" -> sourcesCard(card)
            "message_sent" -> messageSentCard(card)
            "event" -> eventCard(card)
            "events" -> eventsCard(card)
            "logs" -> logsCard(card)
            "meal" -> mealCard(card)
            "mast_preview" -> showMastPreviewCard(card)
            "mast_money" -> showMastMoneyCard(card)
            "bug" -> bugCard(card)
            "bugs" -> bugsCard(card)
            "training" -> TrainingCard(card)
        }
    }
}

@Composable
fun ContactsCard(card: JsonObject) {
    shell { ToolCardContent(card, 7) }
}

@Composable
fun TrainingCard(card: JsonObject) {
    shell { ToolCardContent(card, 21) }
}

@Composable
fun DateTile(date: String) {
    // dt may be null. In that case the month line is empty and the day shows an en dash.
    val dt = parseDateTime(date)
    Column(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(10))
            .background(ThemeColors.tileBackground)
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device locale.
        // uppercase() is locale-invariant.
        Text(
            text = dt?.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH))?.uppercase()
                ?: "",
            color = ThemeColors.activeScheme.J,
            style = TextStyles.tabularBodyStyle
        )
        // dayOfMonth has no leading zero, so the fifth prints as 5, not 05.
        Text(
            text = dt?.dayOfMonth?.toString() ?: "\u2013",
            color = ThemeColors.activeScheme.i,
            style = TextStyles.tabularLabelStyle.copy(fontSize = 18.sp)
        )
    }
}

@Composable
fun UploadCard(card: JsonObject) {
    shell { ToolCardContent(card, 22) }
}

package app.ui.components3

import app.theme.TextStyles
import app.theme.ThemeColors.activeScheme
import app.theme.ThemeColors.tertiaryColor
import app.ui.common.AccentStripe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable fun Macro(label: String, value: Double?, max: Double?) {
  Column(Modifier.width(IntrinsicSize.Min)) {
    Text(label.uppercase(), color = activeScheme.textMuted, style = TextStyles.tabularBodyStyle)
    // A null value shows as "0g". toInt truncates, so 12.9 shows as "12g".
    Text("${value?.toInt() ?: 0}g", color = activeScheme.text, style = TextStyles.tabularLabelStyle.copy(fontSize = 15.sp))
    // The bar is drawn only for a positive max, which keeps the division below away from zero and
    // negative targets.
    if (max != null && max > 0) {
      Box(Modifier.width(54.dp).padding(top = 4.dp).height(3.dp).clip(CircleShape).background(tertiaryColor)) {
        // Ratio is clamped to 0.02..1, so a missing or zero value still draws a sliver and an
        // over-target value fills the bar without spilling. For example, 30 of 120 gives 0.25, 0
        // gives 0.02 and 150 of 120 gives 1.
        val f = ((value ?: 0.0) / max).toFloat().coerceIn(0.02f, 1f)
        Box(Modifier.fillMaxHeight().fillMaxWidth(f).clip(CircleShape).background(activeScheme.text))
      }
    }
  }
}

// Primitive content of the key, or null when missing, not a primitive, blank or the literal "null".
fun JsonObject.getString(key: String): String? = (get(key) as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() && it != "null" }

@Composable
fun MailListCard(json: JsonObject) {
  val items = json.objectList("items")
  // The unread count is truncated to an int. Zero or a missing value drops the suffix from the
  // header.
  val unread = json.jsonDouble("unread")?.toInt() ?: 0
  shell {
    SectionHeader(Icons.Default.Email, "Inbox" + if (unread > 0) " ($unread unread)" else "")
    FlatHairline()
    if (items.isEmpty()) {
      Text("No unread mail", style = Font, modifier = Modifier.padding(12.dp))
    } else {
      // At most five rows are shown, with hairlines only between rows and never above the first.
      items.take(5).forEachIndexed { i, m -> if (i > 0) FlatHairline(); MailRow(m) }
    }
  }
}

fun formatMailDate(raw: String?): String {
  // When the value cannot be parsed, up to the first 16 characters of the raw text are shown, and
  // null gives an empty string.
  val dt = parseDateTime(raw) ?: return raw?.take(16) ?: ""
  // Today is taken in the parsed value's own zone, so day boundaries follow that zone rather than
  // the device's.
  val today = LocalDate.now(dt.zone)
  val date = dt.toLocalDate()
  // Branch order matters. Today shows HH:mm and yesterday shows "Yesterday" before the weekday
  // range is tried. Two to six days back shows only the weekday, and the next six days show
  // weekday plus time. Exactly seven days either way, and anything further, falls through to day
  // and month.
  return when {
    date == today -> dt.format(DateTimeFormatter.ofPattern("HH:mm"))
    date == today.minusDays(1) -> "Yesterday"
    // Locale.ENGLISH keeps weekday and month names fixed whatever the device locale.
    date.isAfter(today.minusDays(7)) && date.isBefore(today) -> dt.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH))
    date.isAfter(today) && date.isBefore(today.plusDays(7)) -> dt.format(DateTimeFormatter.ofPattern("EEE HH:mm", Locale.ENGLISH))
    else -> dt.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH))
  }
}

@Composable
fun MailMessageCard(json: JsonObject) {
  // Remembered across recompositions. It starts collapsed, which shows the snippet capped at three
  // lines.
  val replicator = remember { mutableStateOf(false) }
  shell {
    // Read once so the arrow, its highlight, the body text and the line limit all agree within one
    // pass. The click handler inverts this captured value.
    val show = replicator.value
    val attachments = json.objectList("attachments")
    val dateStr = json.getString("date")
    val isThread = getJsonBoolean(json, "thread")
    val fromName = json.getString("from")
    val fromEmail = json.getString("email")

    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text("\uD83D\uDCE7", fontSize = 12.sp, modifier = Modifier.width(22.dp).height(18.dp).background(Color(137,180,208,40), RoundedCornerShape(3.dp)), textAlign = TextAlign.Center)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
          fromName?.let { n ->
            Text(n, style = Font.copy(color = activeScheme.text, fontWeight = FontWeight.W500), maxLines = 1, overflow = TextOverflow.Ellipsis)
          }
          fromEmail?.let { e ->
            Text(e, style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), maxLines = 1, overflow = TextOverflow.Ellipsis)
          }
        }
        dateStr?.let {
          Text(formatMailDate(it), style = Font.copy(color = activeScheme.textMuted))
        }
        Spacer(Modifier.width(8.dp))
        Text(if (show) "\u25B2" else "\u25BC", style = Font.copy(color = TextDim, fontSize = 10.sp),
          modifier = Modifier
            .clip(RoundedCornerShape(3.dp))
            .background(if (show) Color(137,180,208,40) else Color.Transparent, RoundedCornerShape(3.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .clickable { replicator.value = !show }
        )
      }
      json.getString("subject")?.let { Text(it, style = Font.copy(fontSize = 12.sp), maxLines = 2, overflow = TextOverflow.Ellipsis) }
      if (isThread) Text("\u2014 thread \u2014", style = Font.copy(color = Color(181,137,0), fontWeight = FontWeight.W500, letterSpacing = 0.12.em))

      // Expanded shows the full body with no line limit, and collapsed shows the snippet. Either
      // one missing shows a dash.
      Text(if (show) (json.getString("body") ?: "—") else (json.getString("snippet") ?: "—"), style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), lineHeight = 15.sp, maxLines = if (show) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)

      if (attachments.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
          Text("\uD83D\uDCCE", fontSize = 13.sp, color = activeScheme.textMuted)
          // The count covers every attachment, while each name chip is capped at 120dp wide. A
          // missing name shows as "file".
          Text("${attachments.size}", style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp))
          attachments.forEach { attachment ->
            val name = attachment.string("name") ?: "file"
            Text(name, style = Font.copy(color = Info, fontSize = 11.sp, letterSpacing = (-0.1f).em), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.widthIn(max = 120.dp)
              .clip(RoundedCornerShape(3.dp))
              .background(Info.copy(alpha = 0.12f), RoundedCornerShape(3.dp))
            )
          }
        }
      }
    }
  }
}

@Composable
fun MailRow(json: JsonObject) {
  val unread = getJsonBoolean(json, "unread")
  Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.Top) {
    // The avatar falls back to "?" for a missing sender, but the name text below falls back to an
    // empty string.
    personFace(json.getString("from") ?: "?", json.getString("avatar"), 34.dp)
    Spacer(Modifier.width(12.dp))
    Column(Modifier.weight(1f)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(json.getString("from") ?: "", modifier = Modifier.weight(1f), color = activeScheme.text, fontSize = 13.5.sp, fontWeight = if (unread) FontWeight.Bold else FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A missing date yields an empty string from formatMailDate.
        Text(formatMailDate(json.getString("date")), color = if (unread) activeScheme.text else activeScheme.textMuted, style = TextStyles.tabularBodyStyle)
        if (unread) { Spacer(Modifier.width(6.dp)); Box(Modifier.size(7.dp).clip(CircleShape).background(activeScheme.accent)) }
      }
      Text(json.getString("subject") ?: "", color = if (unread) activeScheme.text else activeScheme.textSecondary, fontSize = 13.sp, fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
      json.getString("snippet")?.let { Text(it, color = activeScheme.textMuted, fontSize = 12.sp, lineHeight = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
    }
  }
}

@Composable
fun MailSentCard(json: JsonObject) {
  val isReply = getJsonBoolean(json, "reply")
  Box {
    shell {
      val replyColor = if (isReply) Color(63,81,59) else TextDim
      Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text("📧", fontSize = 12.sp, modifier = Modifier.width(22.dp).height(18.dp).background(replyColor.copy(alpha = 0.15f), RoundedCornerShape(3.dp)), textAlign = TextAlign.Center)
          Spacer(Modifier.width(8.dp))
          if (isReply) Text("REPLY", style = Font.copy(color = replyColor, fontSize = 9.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.15.em), modifier = Modifier.padding(end = 6.dp))
          Text("SENT", style = Font.copy(color = replyColor))
          if (isReply) Text("↩", style = Font.copy(color = replyColor, fontSize = 12.sp), modifier = Modifier.padding(start = 4.dp))
          Spacer(Modifier.weight(1f))
          // The sent card shows the raw date cut to 16 characters instead of going through
          // formatMailDate.
          json.getString("date")?.let { Text(it.take(16), style = Font.copy(color = TextDim)) }
        }
        json.getString("subject")?.let { Text(it, style = Font.copy(fontSize = 12.sp), maxLines = 1, overflow = TextOverflow.Ellipsis) }
        // Replies show the sender and a quoted snippet. Otherwise the card shows the recipient and
        // the preview text.
        if (isReply) {
          json.getString("from")?.let { Text(it, style = Font.copy(color = replyColor, fontSize = 11.sp, fontStyle = FontStyle.Italic), maxLines = 1, overflow = TextOverflow.Ellipsis) }
          json.getString("snippet")?.let { Text("↳ $it", style = Font.copy(color = activeScheme.textMuted, fontSize = 10.sp, lineHeight = 14.sp), maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 8.dp)) }
        } else {
          json.getString("to")?.let { Text("→ $it", style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), maxLines = 1, overflow = TextOverflow.Ellipsis) }
          json.getString("preview")?.let { Text(it, style = Font.copy(color = replyColor, fontSize = 10.sp, lineHeight = 14.sp), maxLines = 2, overflow = TextOverflow.Ellipsis) }
        }
      }
    }
    // Placed after the shell inside the Box so the stripe overlays it, and matchParentSize sizes
    // the stripe to the shell.
    AccentStripe(Modifier.matchParentSize())
  }
}

val knownKeywords = setOf(
  "mail_list", "mail_message", "mail_sent", "message_sent",
  "sources", "link", "image",
  "tasks", "events", "event", "reminder", "reminders", "alarm",
  "water", "meal", "sleep", "health_day", "workout", "weight",
  "habits", "contact", "contacts", "memory", "expense", "expenses", "bills",
  "screen_time", "three_cs", "three_cs_log", "quests", "training",
  "mast_preview", "mast_status", "mast_journal", "mast_money",
  "bug", "bugs", "diagnostics", "shopping", "logs",
  "upload", "uploads", "book", "meetings", "meeting", "meeting_start"
)

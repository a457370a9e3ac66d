package app.island

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.accent.accentinkFor
import kotlin.math.exp
import kotlin.math.max

@Composable
fun IslandFlow(
  step: IslandStep,
  modifier: Modifier = Modifier,
) {
  // The fill eases toward 0.62 over the step's life (`at` onward) and, once
  // `doneAt` has passed, climbs the rest of the way to full.
  // In inspection mode the clock stands past the finish so the settled state shows.
  val finishMs = if (LocalInspectionMode.current) {
    System.currentTimeMillis() + 5_000L
  } else {
    var clock by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on a constant, so one loop runs for as long as this composable stays composed and is
    // cancelled when it leaves.
    LaunchedEffect(true) {
      while (true) {
        clock = System.currentTimeMillis()
        // About 60 ticks a second, so the fill redraws smoothly.
        kotlinx.coroutines.delay(16L)
      }
    }
    clock
  }
  val stepAt = step.at
  // Clamped so a step stamped ahead of the clock counts as not yet started rather than going
  // negative.
  val running = max(0L, finishMs - stepAt).toFloat()
  // The exponential approach reaches about 63% of its way after 900 ms and never gets there. For
  // example, running 900 ms gives traveled of about 0.39.
  val life = 1f - exp(-running / 900f)
  val traveled = life * 0.62f
  val doneAt = step.doneAt
  val settled = if (doneAt != null) {
    // The climb never starts sooner than 750 ms after the step began, even when doneAt is earlier,
    // so the first easing phase always gets some visible time.
    val finishAt = max(doneAt, stepAt + 750L)
    if (finishMs >= finishAt) {
      val p = easeIn(((finishMs - finishAt).toFloat() / 700f))
      // Blends from the current travel toward 1. With traveled 0.4 and p 0.5 this gives 0.7, and p
      // of 1 gives exactly 1.
      p * (1f - traveled) + traveled
    } else {
      traveled
    }
  } else traveled
  // Maps the finishing stretch 0.62..1 onto 0..1. Before doneAt, traveled stays below 0.62, so
  // this is 0. For example, settled 0.81 gives 0.5.
  val fill = clamp01((settled - 0.62f) / 0.38f)
  val tool = step.tool
  // Patterns match anywhere in the tool name, and the first match wins. "manage_shopping" lands in
  // Spend before Checklist, and "set_reminder_event" lands in Reminder before Schedule. Only
  // "revenue" is anchored to the whole name.
  val category = when {
    Regex("web_search|deep_research|fetch_url|brave|research|search_web").containsMatchIn(tool) ->
      SuggestionCategory.Research
    Regex("^revenue$|icarus_books|icarus_pledge").containsMatchIn(tool) -> SuggestionCategory.Money
    Regex("track_expense|company_expense|update_expense|manage_shopping|bills").containsMatchIn(tool) ->
      SuggestionCategory.Spend
    Regex("send_telegram|gmail_send|gmail_reply|send_email|whatsapp|send_message").containsMatchIn(tool) ->
      SuggestionCategory.Message
    Regex("gmail_list|gmail_search|gmail_get|inbox").containsMatchIn(tool) -> SuggestionCategory.Inbox
    Regex("manage_tasks|habits|quests|shopping_list").containsMatchIn(tool) -> SuggestionCategory.Checklist
    Regex("reminder|alarm|timer").containsMatchIn(tool) -> SuggestionCategory.Reminder
    Regex("schedule|calendar|event").containsMatchIn(tool) -> SuggestionCategory.Schedule
    Regex("generate_image|image").containsMatchIn(tool) -> SuggestionCategory.Image
    Regex("track_health|water|meal|workout|weight").containsMatchIn(tool) -> SuggestionCategory.Health
    Regex("remember|memory").containsMatchIn(tool) -> SuggestionCategory.Memory
    else -> SuggestionCategory.Generic
  }
  // The reading state outlasts a finished call until the fill has completed, so the text never
  // switches before the bar is full.
  val isReading = step.status == "running" || settled < 1f
  // The tool's own colour, or white when it has none.
  val phase = accentinkFor(step.tool) ?: ComposeV2IslandColor.White
  Column(modifier = Modifier.fillMaxWidth()) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      flowMark(step, 32.dp, isReading)
      Spacer(Modifier.width(10.dp))
      Column(modifier = Modifier.weight(1f)) {
        Text(text = labelFor(step, category), color = ComposeV2IslandColor.White, fontSize = 15.sp,
          fontWeight = FontWeight.X,
          maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
        val status = when {
          // An error is reported even while the fill is still moving.
          step.status == "error" -> "Didn't work"
          isReading -> when (category) {
            SuggestionCategory.Research -> "Reading sources"
            SuggestionCategory.Money -> "Counting"
            SuggestionCategory.Spend -> "Logging"
            SuggestionCategory.Message -> "Typing"
            SuggestionCategory.Inbox -> "Opening mail"
            SuggestionCategory.Checklist -> "Checking"
            SuggestionCategory.Image -> "Painting"
            SuggestionCategory.Schedule -> "Reading your day"
            else -> step.label
          }
          else -> {
            val card = step.card
            // A card of a known kind summarizes itself; any other card falls
            // back to the loose reading, and without one the category decides.
            val typed = if (card != null) {
              val summary = when (getJsonString(card, "kind")) {
                null -> null
                "expenses" -> "${(getJsonDouble(card, "count") ?: 0.0).toInt()} expenses"
                "icarus_trading" ->
                  "${formatSigned(getJsonDouble(card, "change") ?: 0.0)} over ${getJsonString(card, "range") ?: "30d"}"
                "budget" ->
                  if (getJsonString(card, "action") == "delete") {
                    "Removed"
                  } else {
                    (getJsonString(card, "period") ?: "monthly") +
                      if (getJsonBoolean(card, "recurring")) ", renews" else ""
                  }
                "icarus_payment" ->
                  if ((getJsonDouble(card, "remaining") ?: 0.0) <= 0.0) {
                    "Paid off"
                  } else {
                    formatCurrency(
                      getJsonDouble(card, "remaining") ?: 0.0,
                      getJsonString(card, "currency") ?: "USD"
                    ) + " left"
                  }
                "mast_journal" -> {
                  val trades = getJsonObjectList(card, "trades")
                  var pnl = 0.0
                  for (trade in trades) {
                    // A trade without a pnl counts as zero but still adds to the trade count.
                    pnl += getJsonDouble(trade, "pnl") ?: 0.0
                  }
                  "${trades.size} trades \u00b7 ${formatSigned(pnl)}"
                }
                "icarus_debt" ->
                  if ((getJsonDouble(card, "current") ?: 0.0) <= 0.0) {
                    "Paid off"
                  } else {
                    formatPercent(getJsonDouble(card, "paid_pct") ?: 0.0) + " paid"
                  }
                "icarus_snowball" -> getJsonString(card, "you_are_here") ?: "On the road"
                "bill" -> when (getJsonString(card, "action")) {
                  "pay" -> "Paid"
                  "stop" -> "Stopped"
                  else -> {
                    val every = getJsonString(card, "every") ?: "monthly"
                    val amount = getJsonDouble(card, "amount") ?: 0.0
                    "$every, ${formatCurrency(amount, getJsonString(card, "currency") ?: "USD")}"
                  }
                }
                "bills" -> formatCurrency(getJsonDouble(card, "monthlyUsd") ?: 0.0, "USD") + " a month"
                "mast_hold" -> "Hold the card to confirm"
                "mast_status" ->
                  if (getJsonBoolean(card, "trading_day")) {
                    val maxTrades = (getJsonDouble(card, "max_trades") ?: 2.0).toInt()
                    // Floored at zero, so extra trades read as none left. For example, max 2 with
                    // 3 done gives "0 of 2".
                    val left = (maxTrades - (getJsonDouble(card, "trades_today") ?: 0.0).toInt()).coerceAtLeast(0)
                    "$left of $maxTrades trades left \u00b7 " +
                      formatCurrency(getJsonDouble(card, "risk_left") ?: 0.0, "USD") + " risk left"
                  } else {
                    getJsonString(card, "next_trading_day")?.let { "Next: $it" } ?: "No trades today"
                  }
                "mast_preview" -> "Waiting for your approval"
                "icarus_debts" -> "${getJsonObjectList(card, "debts").size} debts"
                "icarus_trade" -> {
                  val timeframe = getJsonString(card, "timeframe")
                  val riskReward = getJsonString(card, "risk_reward")
                  // With neither field present this is an empty string, not null, so the category
                  // fallback below is not reached.
                  listOfNotNull(timeframe, riskReward?.let { "R:R $it" }).joinToString(" \u00b7 ")
                }
                "mast_money" -> when (getJsonString(card, "mode")) {
                  "funded" -> "Booked as capital, not profit"
                  "window" -> "Copy the address, then send"
                  "watching" -> "It moves into MT5 the moment it lands"
                  "refused" -> getJsonString(card, "reason") ?: "Refused"
                  else -> "Beside MT5"
                }
                else -> null
              }
              summary ?: summarizeLoosely(card)
            } else null
            // Reached only when there is no card summary, so the category chooses a generic
            // wording.
            typed ?: when (category) {
              SuggestionCategory.Research ->
                card?.let { getJsonDouble(it, "total") }?.let { "${it.toInt()} sources" } ?: "Done"
              SuggestionCategory.Money -> card?.let { getJsonString(it, "period") } ?: "Done"
              SuggestionCategory.Spend ->
                listOfNotNull(
                  "Logged",
                  card?.let { getJsonString(it, "category") }
                ).joinToString(" \u00b7 ")
              SuggestionCategory.Inbox ->
                card?.let { getJsonDouble(it, "count") }?.let { "${it.toInt()} emails" } ?: "Done"
              SuggestionCategory.Message -> "Delivered"
              SuggestionCategory.Checklist ->
                card?.let { getJsonDouble(it, "count") }?.let { "${it.toInt()} items" } ?: "Done"
              SuggestionCategory.Reminder -> "Set"
              else -> "Done"
            }
          }
        }
        if (isReading) {
          shimmer(status, 12.5.sp, 220.dp)
        } else {
          Text(text = status, color = if (step.status == "error") ComposeV2IslandColor.Pink else ComposeV2IslandColor.Translucent,
            fontSize = 12.5.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
        }
      }
      rightContent(step, category, fill, isReading)
    }
    Spacer(Modifier.height(10.dp))
    // Keyed by the tool and the moment the call started.
    AnimatedContent(
      targetState = step.tool + ":" + step.at,
      transitionSpec = { fadeIn() togetherWith fadeOut() },
      label = "flowBody",
      content = {             IslandFlowContent(
              step = step,
              category = category,
              card = step.card,
              fill = settled,
              settled = fill,
              accent = phase,
              now = finishMs,
            )
          },
    )
  }
}

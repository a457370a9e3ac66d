/*
 * Builds the short display text for an IslandStep, preferring text derived from the JSON card
 * attached to the step. The card's "kind" picks a case in one of two chained `when` blocks: the
 * first covers the finance and trading kinds, and its null result for any other kind hands off
 * through the elvis to the second block. A non-null result is returned at once. Otherwise,
 * including when the step has no card, a per-category card field is chosen, with the step's own
 * label as the last fallback.
 */
@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import app.ui.components3.formatCurrency
import java.util.regex.Pattern

// Turns a step's card into its display text, falling back to the step's own label.
// Uses these helpers, which are declared elsewhere in this file:
// getJsonString(card: JsonObject, key: String): String?
// getJsonDouble(card: JsonObject, key: String): Double?
// getJsonObjectList(card: JsonObject, key: String): List<JsonObject>
// formatCurrency(amount: Double, currency: String): String
fun labelFor(step: IslandStep, category: SuggestionCategory): String? {
    // A null card skips both `when` blocks, and every category branch below then keeps the step's
    // own label.
    val card = step.card
    // Card-specific label: finance and trading kinds first, then all other kinds
    if (card != null) {
        val months = IslandFaces.monthNames
        // The kind is read again in the second block. A kind that neither block lists yields null,
        // so control falls through to the category choice.
        val fallback = when (getJsonString(card, "kind")) {
            "expenses" -> {
                val month = getJsonDouble(card, "month")
                // The card's month is taken as 1-based against the name list, so 3.0 picks the
                // third name. getOrNull keeps months such as 0 or 13 from throwing, and the name
                // part is then empty.
                if (month != null) "Spending, ${months.getOrNull(month.toInt() - 1) ?: ""}" else "Spending"
            }
            "icarus_trading" -> "Trading balance"
            "budget" -> (getJsonString(card, "category")?.takeIf { it != "all" }?.let { "$it budget" } ?: "Budget").replaceFirstChar { it.uppercase() }
            "icarus_payment" -> {
                // A missing amount is formatted as zero, and the currency defaults to "USD".
                val amount = getJsonDouble(card, "amount") ?: 0.0
                "${formatCurrency(amount, getJsonString(card, "currency") ?: "USD")} to ${getJsonString(card, "debt") ?: "the debt"}"
            }
            "mast_journal" -> "Mast journal"
            "icarus_debt" -> (getJsonString(card, "name") ?: "Debt")
            "icarus_snowball" -> getJsonString(card, "phase_name")?.let { "Snowball \u00b7 $it" } ?: "Snowball"
            "bill" -> (getJsonString(card, "name") ?: "Bill")
            "bills" -> {
                // Only the first item is shown. For example, days 3.0 gives "Rent in 3 days", and
                // a missing days value counts as due today.
                val first = getJsonObjectList(card, "items").firstOrNull()
                if (first != null) {
                    val days = getJsonDouble(first, "days")?.toInt() ?: 0
                    val due = when (days) {
                        0 -> "today"
                        1 -> "tomorrow"
                        else -> "in $days days"
                    }
                    "${getJsonString(first, "name")} $due"
                } else {
                    "Bills"
                }
            }
            "mast_hold" -> when {
                // A "close" action wins even when "tp" is present. Without it, a present "tp"
                // means the target moved, and otherwise the stop moved.
                getJsonString(card, "action") == "close" -> "Close the trade"
                getJsonDouble(card, "tp") != null -> "Move the target"
                else -> "Move the stop"
            }
            "mast_status" -> if (IslandFaces.isFlagSet(card, "trading_day")) "Trading day" else "Rest day"
            "mast_preview" -> "${if (getJsonString(card, "side") == "buy") "Buy" else "Sell"} ${getJsonString(card, "level").orEmpty()}".trim()
            "icarus_debts" -> "What you owe"
            "icarus_trade" -> {
                val asset = getJsonString(card, "asset") ?: "Trade"
                // The pattern is compiled on every call. find() matches anywhere in the text, so
                // "BUY" or "long_entry" count as long. Any other direction, including a missing
                // one, shows as Short.
                val longPattern = Pattern.compile("long|buy", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                val isLong = longPattern.matcher(getJsonString(card, "direction") ?: "").find()
                "$asset \u00b7 ${if (isLong) "Long" else "Short"}"
            }
            "mast_money" -> when (getJsonString(card, "mode")) {
                "funded" -> "${formatCurrency(getJsonDouble(card, "amount") ?: 0.0, "USD")} into MT5"
                "window" -> "Deposit window open"
                "watching" -> "Watching your Deriv wallet"
                "refused" -> "Not now"
                else -> "Deriv wallet"
            }
            else -> null
        } ?: when (getJsonString(card, "kind")) {
            "code_session" -> (getJsonString(card, "title") ?: "Coding session")
            "three_cs" -> (if (getJsonString(card, "verdict") == "NO") "No" else "All three pass")
            "training" -> "Training"
            "contact" -> (getJsonString(card, "name") ?: "Contact")
            "health_day" -> {
                // toInt truncates, so 1850.7 shows as "1850 kcal".
                val kcal = getJsonDouble(card, "kcal") ?: 0.0
                "${kcal.toInt()} kcal"
            }
            "worry" -> {
                val topic = getJsonString(card, "topic")
                if (topic != null) "Parked: $topic" else "Worry time"
            }
            "water" -> {
                // The total is divided by 1000 and shown with two decimals, so 1500 gives "1.50
                // L". String.format uses the default locale, so the decimal separator can differ.
                val total = getJsonDouble(card, "total") ?: 0.0
                "%.2f L".format(total / 1000)
            }
            "study" -> {
                // Study outcomes, checked in this order: graded, made, due
                when {
                    // Each case is chosen only by whether its key is present in the card, not by
                    // the key's value.
                    card.get("graded") != null -> { val correct = flag(card, "correct"); if (correct) "Right" else "Not yet" }
                    card.get("made") != null -> "${getJsonDouble(card, "made")?.toInt()} cards from ${getJsonString(card, "book")}"
                    card.get("due") != null -> "${getJsonDouble(card, "due")?.toInt()} cards today"
                    else -> "Flashcard"
                }
            }
            "sleep" -> {
                // Several nights give their average; otherwise a single night's minutes
                if (card.get("nights") != null) {
                    // Nights without minutes count as zero and pull the average down. An empty
                    // list makes average() return NaN.
                    val avg = getJsonObjectList(card, "nights").map { getJsonDouble(it, "minutes") ?: 0.0 }.average()
                    "${minutesToClock(avg)} a night"
                } else {
                    // Used only when the card has no "nights" key. A missing single value gives
                    // the fixed note instead of a time.
                    val min = getJsonDouble(card, "minutes")
                    if (min != null) minutesToClock(min) else "Bedtime noted"
                }
            }
            "locks" -> "Locked now"
            "hands" -> "${getJsonString(card, "action")?.replaceFirstChar { it.uppercase() } ?: "Working"}${getJsonString(card, "target")?.let { ": $it" } ?: ""}"
            "decks" -> "Your decks"
            "curse" -> {
                if (flag(card, "restarted")) "A new run"
                else {
                    // Whole days are counted by truncation, so 200000 seconds (about 2.3 days)
                    // shows "Day 2", and the first day shows "Day 0".
                    val day = ((getJsonDouble(card, "runSeconds") ?: 0.0) / 86400).toInt()
                    "Day $day"
                }
            }
            "weight" -> "${"%.1f".format(getJsonDouble(card, "kg") ?: 0.0)} kg"
            "meal" -> (getJsonString(card, "title") ?: "Meal")
            "note" -> (getJsonString(card, "title") ?: "Done")
            "workout" -> (getJsonString(card, "title") ?: "Workout")
            "shot" -> if (getJsonString(card, "where") == "web") (getJsonString(card, "target") ?: "The page") else "Your ${getJsonString(card, "where")} screen"
            "clock" -> (formatLocalTime(getJsonString(card, "iso"), getJsonString(card, "tz") ?: "Africa/Lagos") ?: "The time")
            "chart" -> (getJsonString(card, "symbol") ?: "Chart")
            "chain" -> "A chain of steps"
            "file" -> (getJsonString(card, "name") ?: getJsonString(card, "path") ?: "File")
            "logs" -> (getJsonString(card, "service") ?: "Logs")
            "lock" -> "${getJsonString(card, "label") ?: getJsonString(card, "target")} locked"
            "link" -> (getJsonString(card, "title") ?: getJsonString(card, "domain") ?: "Link")
            "http" -> getJsonString(card, "url").orEmpty().removePrefix("https://").removePrefix("http://").take(40)
            "docs" -> (getJsonString(card, "query")?.let { "“$it”" } ?: getJsonString(card, "source") ?: "Archive")
            "screen_time" -> {
                // Missing minutes are passed on as zero rather than skipping the time text.
                val minutes = getJsonDouble(card, "minutes") ?: 0.0
                minutesToClock(minutes)
            }
            "bugs" -> "Open bugs"
            "bug" -> (getJsonString(card, "title") ?: "Bug")
            "diagnostics" -> "Log from your ${getJsonString(card, "device") ?: "phone"}"
            "contacts" -> "People"
            "book" -> (getJsonString(card, "title") ?: "Book")
            "uploads" -> "What you sent"
            "upload" -> (getJsonString(card, "name") ?: "File")
            "quests" -> "Rank ${getJsonString(card, "rank") ?: "?"}"
            "mail_rule" -> "Mail: ${getJsonString(card, "action") ?: "rule"}"
            "minion" -> "A helper on it"
            "recall" -> getJsonString(card, "query")?.let { "“$it”" } ?: "Remembering"
            "memory" -> if (getJsonString(card, "category") == "corrected") "Corrected" else "Remembered"
            "habits" -> "Habits"
            "path" -> (getJsonString(card, "title") ?: "Path")
            "actions" -> "What next"
            "terminal" -> "On ${getJsonString(card, "host") ?: "laptop"}"
            "device" -> "${(getJsonString(card, "action") ?: "").replaceFirstChar { it.uppercase() }}${getJsonString(card, "what")?.let { ": $it" } ?: ""}"
            "forget" -> "Forgotten"
            "answer" -> getJsonString(card, "source") ?: "Answer"
            "thought" -> "Thinking it through"
            "curse_trigger" -> "Trigger noted"
            "deploy" -> "${if (flag(card, "deploy")) "Deploying" else "Restarting"} ${getJsonString(card, "service").orEmpty()}".trim()
            "git" -> getJsonString(card, "message") ?: "${getJsonString(card, "action") ?: "git"} ${getJsonString(card, "repo").orEmpty()}".trim()
            "doc" -> (getJsonString(card, "title") ?: "Document")
            "server" -> getJsonString(card, "service")?.let { "$it on ${getJsonString(card, "host")}" } ?: getJsonString(card, "host") ?: "Server"
            else -> null
        }
        // The only early return. A null here, from an unlisted kind, continues to the
        // category-based choice below.
        if (fallback != null) return fallback
    }

    // Starts as the step's label. Each branch below either replaces it with a card field or keeps
    // it when that field or the card is absent.
    var label = step.label
    when (category) {
        // The title is preferred, then the description.
        SuggestionCategory.Spend -> label = card?.let { getJsonString(it, "title") ?: getJsonString(it, "description") } ?: label
        // Only a "to" value replaces the label, and it is prefixed, for example "To Sam".
        SuggestionCategory.Message -> label = card?.let { getJsonString(it, "to")?.let { to -> "To $to" } } ?: label
        // When a card exists this branch never keeps the step label, because a missing title
        // becomes "Revenue".
        SuggestionCategory.Money -> label = card?.let { getJsonString(it, "title") ?: "Revenue" } ?: label
        // The reminder's "text" field is used as the label on its own, with no prefix.
        SuggestionCategory.Reminder -> label = card?.let { getJsonString(it, "text") } ?: label
        // Research shows the raw query text, unlike the quoted query used for the "docs" and
        // "recall" kinds.
        SuggestionCategory.Research -> label = card?.let { getJsonString(it, "query") } ?: label
        else -> label = card?.let { getJsonString(it, "title") } ?: label
    }
    // This may still be null when the step's own label is null and no card field applied.
    return label
}
